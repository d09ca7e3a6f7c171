/*
 * Applies a bitmap transformation to an animated GIF drawable. It transforms the first frame, then
 * passes the transformation and the transformed frame to the drawable's frame loader. Equality,
 * hash code and disk cache key all delegate to the wrapped transformation, so two wrappers around
 * equal transformations produce the same cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GifDrawableTransformation implements ResourceTransformation<GifDrawable> {
    public final ResourceTransformation<Bitmap> transformation;

    public GifDrawableTransformation(ResourceTransformation<Bitmap> argument) {
        ByteUtils.checkNotNull(argument, "Argument must not be null");
        this.transformation = argument;
    }

    @Override
    public boolean equals(Object o) {
if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
return transformation.equals(other.transformation);
}

return false;
    }

    @Override
    public int hashCode() {
return transformation.hashCode();
    }

    @Override
    public Resource<GifDrawable> transform(Context c, Resource<GifDrawable> previous, int index, int outHeight) {
GifDrawable gifDrawable = previous.get();
BitmapPool bitmapPool = ImageLoader.get(c).bitmapPool;
Bitmap firstFrame = gifDrawable.getFirstFrame();
BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
Resource<Bitmap> transformed = this.transformation.transform(c, bitmapResource, index, outHeight);
// The temporary first-frame resource is recycled only when the transformation returned a different
// resource. If the same resource came back, it is still in use as the transformed frame.
if (!bitmapResource.equals(transformed)) {
bitmapResource.recycle();
}

Bitmap transformedFirstFrame = transformed.get();
gifDrawable.state.frameLoader.setFrameTransformation(this.transformation, transformedFirstFrame);
// The original GIF resource is returned; its frame loader was updated in place rather than
// replaced.
return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
transformation.updateDiskCacheKey(messageDigest);
    }
}
