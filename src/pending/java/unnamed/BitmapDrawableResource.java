package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.engine.Resource;

/**
 * Adapts a Bitmap resource to BitmapDrawable. Size, recycling and readiness are all delegated to
 * the wrapped resource.
 */
public final class BitmapDrawableResource implements Resource, ReadyListener {
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        ByteUtils.requireNonNull(resources, "Argument must not be null");
        this.resources = resources;
        ByteUtils.requireNonNull(bitmapResource, "Argument must not be null");
        this.bitmapResource = bitmapResource;
    }

    /**
     * A null bitmap resource gives null instead of the constructor's exception. A null Resources
     * still throws.
     */
    public static Resource<BitmapDrawable> create(Resources resources, Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public Object get() {
        // Each call builds a new drawable around whatever bitmap the wrapped resource currently
        // returns.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public void recycle() {
        this.bitmapResource.recycle();
    }

    @Override
    public void onReady() {
        Resource<Bitmap> resource = this.bitmapResource;
        // Forwarded only when the wrapped resource is itself a ReadyListener. Otherwise this does
        // nothing.
        if (resource instanceof ReadyListener) {
            ((ReadyListener) resource).onReady();
        }
    }
}
