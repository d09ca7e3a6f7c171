/*
 * An options subclass whose overrides delegate to BaseOptions and cast the result back to
 * GlideRequestOptions, so chained calls keep this type. Only two methods differ: lock sets
 * isLocked itself and returns this, and the one-argument transform calls the two-argument
 * transform with true.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Option;

/**
 * A {@link BaseOptions} subclass for applying options to individual loads.
 */
public final class GlideRequestOptions extends BaseOptions implements Cloneable {
  /**
   * Applies another {@link LoadOptions} object to this {@link GlideRequestOptions}.
   *
   * @param other  Another {@link LoadOptions} object to apply to these options.
   */
  @Override public GlideRequestOptions apply(LoadOptions<?> other) {
    // The cast assumes super.apply returns this object or another GlideRequestOptions; any other
    // BaseOptions type would throw ClassCastException.
    return (GlideRequestOptions) super.apply(other);
  }

  @Override public LoadOptions lock() {
    // Sets the flag directly instead of calling super.lock, and returns the same instance for
    // chaining.
    isLocked = true;
    return this;
  }

  @Override
  public LoadOptions transform(ResourceTransformation transformation) {
    // Forwards to the inherited two-argument transform with the flag set to true, then casts the
    // result back like the other overrides.
    return (GlideRequestOptions) transform(transformation, true);
  }

  @Override public LoadOptions setAnimate(boolean animate) {
    return (GlideRequestOptions) super.setAnimate(animate);
  }

  @Override
  public LoadOptions setAllowHardware(boolean allowHardware) {
    return (GlideRequestOptions) super.setAllowHardware(allowHardware);
  }

  @Override public LoadOptions set(Option option, Object value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override public LoadOptions setDownsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.setDownsample(strategy);
  }

  @Override public LoadOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override public LoadOptions setSignature(DigestUpdatable signature) {
    return (GlideRequestOptions) super.setSignature(signature);
  }

  @Override public LoadOptions setDiskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.setDiskCacheStrategy(strategy);
  }

  @Override public LoadOptions setResourceClass(Class resourceClass) {
    return (GlideRequestOptions) super.setResourceClass(resourceClass);
  }

  @Override public LoadOptions setSizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.setSizeMultiplier(sizeMultiplier);
  }

  @Override public LoadOptions applyCenterInside() {
    return (GlideRequestOptions) super.applyCenterInside();
  }

  @Override public LoadOptions applyCenterCrop() {
    return (GlideRequestOptions) super.applyCenterCrop();
  }

  @Override public LoadOptions applyFitCenter() {
    return (GlideRequestOptions) super.applyFitCenter();
  }

  @Override public GlideRequestOptions setTransformation(Transformation transformation) {
    return (GlideRequestOptions) super.setTransformation(transformation);
  }

  @Override public LoadOptions setPlaceholder(Drawable placeholderDrawable) {
    return (GlideRequestOptions) super.setPlaceholder(placeholderDrawable);
  }

  @Override public LoadOptions setPlaceholderId(int placeholderId) {
    return (GlideRequestOptions) super.setPlaceholderId(placeholderId);
  }

  @Override public LoadOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override public LoadOptions clone() {
    // The cast holds only if the base clone returns an object of this runtime class, which every
    // override here relies on.
    return (GlideRequestOptions) super.clone();
  }
}
