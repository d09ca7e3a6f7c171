/*
 * Holds image-load settings in a self-typed fluent builder: each setter writes a field, records a
 * bit in flags and returns this typed as T, so subclasses can chain calls without casts. The flags
 * bits record which settings were set explicitly, which lets apply copy only those settings from
 * another instance. Mutation is guarded by two states: locked makes setters throw, while
 * mutateOnChange, turned on by autoLock, redirects every setter to a fresh clone so a shared
 * instance stays unchanged. clone gives the copy its own Options and transformation map, while
 * drawables, theme and signature stay shared.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;

public abstract class LoadOptions<T extends LoadOptions<T>> implements Cloneable
{
    public Resources.Theme theme;
    public Drawable placeholderDrawable;
    public Drawable errorDrawable;
    public Drawable fallbackDrawable;
    public int errorId;
    public int fallbackId;
    public int placeholderId;
    public int overrideHeight;
    public int overrideWidth;
    /**
     * Bits record which settings were set: 2 size multiplier, 4 disk cache strategy, 8 priority,
     * 16 and 32 placeholder drawable or id, 64 and 128 fallback drawable or id, 256 animate, 512
     * override size, 1024 signature, 2048 transformations, 4096 resource class, 8192 and 16384
     * error drawable or id, 32768 theme, 65536 transformation allowed, 131072 transformation
     * required, 262144 cache-only, 524288 hardware, 1048576 unlimited pool.
     */
    public int flags;
    public float sizeMultiplier;
    public Options options;
    public Class<?> resourceClass;
    public Priority priority;
    public DiskCacheStrategy diskCacheStrategy;
    public Map<Class<?>, Transformation<?>> transformations;
    public DigestUpdatable signature;
    public boolean isDefaultTransformation;
    public boolean isTransformationAllowed;
    public boolean onlyRetrieveFromCache;
    public boolean allowHardware;
    /**
     * When set, the end of each setter throws instead of returning.
     */
    public boolean locked;
    /**
     * When set, setters act on a clone rather than on this instance.
     */
    public boolean mutateOnChange;
    public boolean isTransformationRequired;
    public boolean animate;
    public boolean useUnlimitedPool;

    /**
     * The defaults set here record no flag bits, so apply never copies them from another instance
     * unless a setter changed them.
     */
    public LoadOptions()
    {
        this.sizeMultiplier = 1.0F;
        this.diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        this.priority = Priority.NORMAL;
        this.animate = true;
        this.overrideHeight = -1;
        this.overrideWidth = -1;
        this.signature = EmptySignature.INSTANCE;
        this.isTransformationAllowed = true;
        this.options = new Options();
        this.transformations = new TransformationMap<>();
        this.resourceClass = Object.class;
        this.isDefaultTransformation = true;
    }

    @Override
    public boolean equals(Object other)
    {
        boolean result;
        byte matches;
        LoadOptions that;
        check:
        {
            if (other instanceof LoadOptions)
            {
                that = (LoadOptions) other;
                // flags, locked, mutateOnChange, useUnlimitedPool and isDefaultTransformation are
                // not compared, so instances differing only in those are equal. Float.compare
                // treats 0.0 and -0.0 as different multipliers.
                if (Float.compare(that.sizeMultiplier, this.sizeMultiplier) == 0 && this.placeholderId == that.placeholderId && BitmapUtil.areEquals(this.placeholderDrawable, that.placeholderDrawable) && this.fallbackId == that.fallbackId && BitmapUtil.areEquals(this.fallbackDrawable, that.fallbackDrawable) && this.errorId == that.errorId && BitmapUtil.areEquals(this.errorDrawable, that.errorDrawable) && this.animate == that.animate && this.overrideHeight == that.overrideHeight && this.overrideWidth == that.overrideWidth && this.isTransformationRequired == that.isTransformationRequired && this.isTransformationAllowed == that.isTransformationAllowed && this.onlyRetrieveFromCache == that.onlyRetrieveFromCache && this.allowHardware == that.allowHardware && this.diskCacheStrategy.equals(that.diskCacheStrategy) && this.priority == that.priority && this.options.equals(that.options) && this.transformations.equals(that.transformations) && this.resourceClass.equals(that.resourceClass) && BitmapUtil.areEquals(this.signature, that.signature) && BitmapUtil.areEquals(this.theme, that.theme))
                {
                    matches = 1;
                } else
                {
                    matches = 0;
                }

                if (matches != 0)
                {
                    result = true;
                    break check;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        // Folds the same fields that equals compares, in the same order, with each step taking the
        // previous accumulator, so equal instances get equal hashes.
        int hash = BitmapUtil.hashCode(this.sizeMultiplier) * 31 + this.placeholderId;
        int withPlaceholder = BitmapUtil.hashCode(this.placeholderDrawable, hash) * 31 + this.fallbackId;
        int withFallback = BitmapUtil.hashCode(this.fallbackDrawable, withPlaceholder) * 31 + this.errorId;
        int withFlags = ((((((BitmapUtil.hashCode(this.errorDrawable, withFallback) * 31 + (this.animate ? 1 : 0)) * 31
                + this.overrideHeight) * 31 + this.overrideWidth) * 31 + (this.isTransformationRequired ? 1 : 0)) * 31
                + (this.isTransformationAllowed ? 1 : 0)) * 31 + (this.onlyRetrieveFromCache ? 1 : 0)) * 31
                + (this.allowHardware ? 1 : 0);
        int withStrategy = BitmapUtil.hashCode(this.diskCacheStrategy, withFlags);
        int withPriority = BitmapUtil.hashCode(this.priority, withStrategy);
        int withOptions = BitmapUtil.hashCode(this.options, withPriority);
        int withTransformations = BitmapUtil.hashCode(this.transformations, withOptions);
        int withResourceClass = BitmapUtil.hashCode(this.resourceClass, withTransformations);
        int withSignature = BitmapUtil.hashCode(this.signature, withResourceClass);
        return BitmapUtil.hashCode(this.theme, withSignature);
    }

    public T setSizeMultiplier(float multiplier)
    {
        T result;
        if (this.mutateOnChange)
        {
            // The clone has mutateOnChange false, so the recursive call takes the direct branch
            // and recurses only once; the clone, not this, is returned.
            result = this.clone().setSizeMultiplier(multiplier);
        } else
        {
            // Inclusive range: 0.5 and 1.0 are accepted, while 1.5 or -0.1 throw before anything
            // is written.
            if (multiplier < 0.0F || multiplier > 1.0F)
            {
                throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
            }

            this.sizeMultiplier = multiplier;
            this.flags |= 2;
            result = this.throwIfLocked();
        }

        return result;
    }

    public T setAllowHardware(boolean enabled)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().setAllowHardware(enabled);
        } else
        {
            this.allowHardware = enabled;
            this.flags |= 0x80000;
            result = this.throwIfLocked();
        }

        return result;
    }

    public T lock()
    {
        this.locked = true;
        return (T) this;
    }

    public T applyFitCenter()
    {
        // Unlike applyCenterCrop and applyCenterInside, this leaves isDefaultTransformation false
        // after the transformation is added.
        return this.downsample(DownsampleStrategy.centerOutside, new FitCenter());
    }

    public T applyCenterCrop()
    {
        T result = this.downsample(DownsampleStrategy.centerInside, new CenterCrop());
        // Set on the returned object, which may be a clone, because transformFor has just cleared
        // the flag and this call marks the center-crop as a default.
        result.isDefaultTransformation = true;
        return result;
    }

    public T applyCenterInside()
    {
        T result = this.downsample(DownsampleStrategy.centerInsideStrategy, new CenterInside());
        result.isDefaultTransformation = true;
        return result;
    }

    public final T throwIfLocked()
    {
        // Called at the end of each setter; returns this cast to T when unlocked.
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        } else {
            return (T) this;
        }
    }

    @Override
    public T clone()
    {
        try
        {
            LoadOptions copy = (LoadOptions) super.clone();
            // super.clone is shallow, so the two maps are replaced with new containers; otherwise
            // edits to the copy would change the source's maps.
            copy.options = new Options();
            copy.options.putAll(this.options);
            copy.transformations = new TransformationMap<>();
            copy.transformations.putAll(this.transformations);
            // The copy starts unlocked and without clone-on-change, so it can be edited directly
            // even when the source was auto-locked.
            copy.locked = false;
            copy.mutateOnChange = false;
            return (T) copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }

    public final boolean isAnimate()
    {
        return this.animate;
    }

    public T setDiskCacheStrategy(DiskCacheStrategy strategy)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().setDiskCacheStrategy(strategy);
        } else
        {
            ByteUtils.checkNotNull(strategy, "Argument must not be null");
            this.diskCacheStrategy = strategy;
            this.flags |= 4;
            result = this.throwIfLocked();
        }

        return result;
    }

    public T setPriority(Priority newPriority)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().setPriority(newPriority);
        } else
        {
            ByteUtils.checkNotNull(newPriority, "Argument must not be null");
            this.priority = newPriority;
            this.flags |= 8;
            result = this.throwIfLocked();
        }

        return result;
    }

    public T setPlaceholderDrawable(Drawable drawable)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().setPlaceholderDrawable(drawable);
        } else
        {
            this.placeholderDrawable = drawable;
            this.flags |= 0x10;
            // A drawable and an id are exclusive: setting the drawable zeroes the id and clears
            // bit 32, which is 0xFFFFFFDF inverted.
            this.placeholderId = 0;
            this.flags &= 0xFFFFFFDF;
            result = this.throwIfLocked();
        }

        return result;
    }

    public T setDontAnimate(boolean dontAnimate)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().setDontAnimate(dontAnimate);
        } else
        {
            // Stored inverted: passing true gives animate false.
            this.animate = dontAnimate ^ true;
            this.flags |= 256;
            result = this.throwIfLocked();
        }

        return result;
    }

    public T override(int width, int height)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().override(width, height);
        } else
        {
            this.overrideWidth = width;
            this.overrideHeight = height;
            this.flags |= 512;
            result = this.throwIfLocked();
        }

        return result;
    }

    public T override(int size)
    {
        // Uses the same value for width and height.
        return this.override(size, size);
    }

    public T signature(DigestUpdatable key)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().signature(key);
        } else
        {
            ByteUtils.checkNotNull(key, "Argument must not be null");
            this.signature = key;
            this.flags |= 1024;
            result = this.throwIfLocked();
        }

        return result;
    }

    public <Y> T set(Option<Y> option, Y value)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().set(option, value);
        } else
        {
            ByteUtils.checkNotNull(option, "Argument must not be null");
            ByteUtils.checkNotNull(value, "Argument must not be null");
            // Writes to the map directly and sets no flag bit; apply instead merges all options
            // regardless of flags.
            this.options.values.put(option, value);
            result = this.throwIfLocked();
        }

        return result;
    }

    public T setResourceClass(Class<?> type)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().setResourceClass(type);
        } else
        {
            ByteUtils.checkNotNull(type, "Argument must not be null");
            this.resourceClass = type;
            this.flags |= 0x1000;
            result = this.throwIfLocked();
        }
        return result;
    }

    public T downsample(DownsampleStrategy strategy)
    {
        // Stored as a plain option under DownsampleStrategy.option, so it follows the same
        // clone-on-change path as set.
        Option option = DownsampleStrategy.option;
        ByteUtils.checkNotNull(strategy, "Argument must not be null");
        return (T) this.set(option, (Object) strategy);
    }

    public final T downsample(DownsampleStrategy strategy, Transformation<Bitmap> transformation)
    {
        if (this.mutateOnChange)
        {
            // Redirecting before either step makes both the strategy and the transformation land
            // on the same clone.
            return this.clone().downsample(strategy, transformation);
        }
        this.downsample(strategy);
        // Passes required false, so a downsample transformation never marks the options as
        // requiring one.
        return this.transform(transformation, false);
    }

    public T transform(Transformation<Bitmap> transformation)
    {
        return this.transform(transformation, true);
    }

    public T transform(Transformation<Bitmap> transformation, boolean required)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().transform(transformation, required);
        } else
        {
            // One Bitmap transformation is registered under four resource classes: Drawable and
            // BitmapDrawable share one wrapper, and GifDrawable gets its own.
            DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, required);
            this.transformFor(Bitmap.class, transformation, required);
            this.transformFor(Drawable.class, drawableTransformation, required);
            this.transformFor(BitmapDrawable.class, drawableTransformation, required);
            this.transformFor(GifDrawable.class, new GifDrawableTransformation(transformation), required);
            result = this.throwIfLocked();
        }

        return result;
    }

    public <Y> T transformFor(Class<Y> type, Transformation<Y> transformation, boolean required)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().transformFor(type, transformation, required);
        } else
        {
            ByteUtils.checkNotNull(type, "Argument must not be null");
            ByteUtils.checkNotNull(transformation, "Argument must not be null");
            // Replaces any earlier transformation for the same class, so the last call for a type
            // wins.
            this.transformations.put(type, transformation);
            this.flags |= 0x800;
            this.isTransformationAllowed = true;
            this.flags |= 0x10000;
            this.isDefaultTransformation = false;
            // Passing false never clears a required flag set by an earlier call.
            if (required)
            {
                this.flags |= 0x20000;
                this.isTransformationRequired = true;
            }

            result = this.throwIfLocked();
        }

        return result;
    }

    public T apply(LoadOptions<?> other)
    {
        T result;
        if (this.mutateOnChange)
        {
            result = this.clone().apply(other);
        } else
        {
            // Each block copies a setting only when other set its bit, so other's untouched
            // defaults do not overwrite values here.
            if (isSet(other.flags, 2))
            {
                this.sizeMultiplier = other.sizeMultiplier;
            }

            if (isSet(other.flags, 262144))
            {
                this.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
            }

            if (isSet(other.flags, 1048576))
            {
                this.useUnlimitedPool = other.useUnlimitedPool;
            }

            if (isSet(other.flags, 4))
            {
                this.diskCacheStrategy = other.diskCacheStrategy;
            }

            if (isSet(other.flags, 8))
            {
                this.priority = other.priority;
            }

            if (isSet(other.flags, 16))
            {
                this.placeholderDrawable = other.placeholderDrawable;
                this.placeholderId = 0;
                // Copying the drawable clears this object's id bit, and the id branch below clears
                // the drawable bit. If other had both bits, the id, which is handled later, wins.
                this.flags &= 0xFFFFFFDF;
            }

            if (isSet(other.flags, 32))
            {
                this.placeholderId = other.placeholderId;
                this.placeholderDrawable = null;
                this.flags &= 0xFFFFFFEF;
            }

            if (isSet(other.flags, 64))
            {
                this.fallbackDrawable = other.fallbackDrawable;
                this.fallbackId = 0;
                this.flags &= 0xFFFFFF7F;
            }

            if (isSet(other.flags, 128))
            {
                this.fallbackId = other.fallbackId;
                this.fallbackDrawable = null;
                this.flags &= 0xFFFFFFBF;
            }

            if (isSet(other.flags, 256))
            {
                this.animate = other.animate;
            }

            if (isSet(other.flags, 512))
            {
                this.overrideWidth = other.overrideWidth;
                this.overrideHeight = other.overrideHeight;
            }

            if (isSet(other.flags, 1024))
            {
                this.signature = other.signature;
            }

            if (isSet(other.flags, 4096))
            {
                this.resourceClass = other.resourceClass;
            }

            if (isSet(other.flags, 8192))
            {
                this.errorDrawable = other.errorDrawable;
                this.errorId = 0;
                this.flags &= 0xFFFFBFFF;
            }

            if (isSet(other.flags, 16384))
            {
                this.errorId = other.errorId;
                this.errorDrawable = null;
                this.flags &= 0xFFFFDFFF;
            }

            if (isSet(other.flags, 32768))
            {
                this.theme = other.theme;
            }

            if (isSet(other.flags, 65536))
            {
                this.isTransformationAllowed = other.isTransformationAllowed;
            }

            if (isSet(other.flags, 131072))
            {
                this.isTransformationRequired = other.isTransformationRequired;
            }

            if (isSet(other.flags, 2048))
            {
                // Merged rather than replaced: transformations registered here for other resource
                // classes remain.
                this.transformations.putAll(other.transformations);
                this.isDefaultTransformation = other.isDefaultTransformation;
            }

            if (isSet(other.flags, 524288))
            {
                this.allowHardware = other.allowHardware;
            }

            // Tested after all copies, so a disallow taken from other also wipes transformations
            // that were just merged.
            if (!this.isTransformationAllowed)
            {
                this.transformations.clear();
                this.flags &= 0xFFFFF7FF;
                this.isTransformationRequired = false;
                this.flags &= 0xFFFDFFFF;
                this.isDefaultTransformation = true;
            }

            // Runs last, so other's bits are added even where the blocks above cleared this
            // object's matching bits.
            this.flags |= other.flags;
            this.options.putAll(other.options);
            result = this.throwIfLocked();
        }

        return result;
    }

    public T autoLock()
    {
        // A second autoLock is accepted, because mutateOnChange is already true, but locking a
        // plainly locked instance is rejected.
        if (this.locked && !this.mutateOnChange)
        {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        } else
        {
            // From now on every modification is applied to a clone
            this.mutateOnChange = true;
            return this.lock();
        }
    }

    /**
     * True when any bit of flag is set in value; for example, isSet(6, 2) is true and isSet(4, 2)
     * is false.
     */
    public static boolean isSet(int value, int flag)
    {
        boolean result;
        if ((value & flag) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
