/*
 * Glide resource around a Drawable whose size is estimated from its intrinsic dimensions.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {
    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        // Four bytes per pixel, at least 1. Example: 100x50 gives 20000; an intrinsic dimension of
        // -1 makes the product non-positive, so 1 is returned.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    public static Resource<Drawable> wrap(Drawable drawable) {
        // Null in gives null out, so callers can pass a decode failure straight through.
        return drawable != null ? (Resource<Drawable>) (new DrawableResource(drawable)) : null;
    }
}
