/*
 * Decodes android.resource URIs into drawables through the given decoder, then converts them to
 * bitmap resources at the requested size using the bitmap pool. handles accepts only that scheme.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class UriResourceLoader implements ContentDecoder {
    public final BitmapPool bitmapPool;
    public final DrawableDecoder loader;

    public UriResourceLoader(DrawableDecoder loader, BitmapPool bitmapPool) {
        this.loader = loader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource decode(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        Resource resource = this.loader.decode(uri);
        // Returns null when the drawable decoder yields no resource, so callers must handle a null
        // result.
        return resource == null ? null : DrawableToBitmapConverter.convert(this.bitmapPool, (Drawable)resource.get(), width, height);
    }

    @Override
    public boolean handles(Object model, Options options) {
        return "android.resource".equals(((Uri) model).getScheme());
    }
}
