package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;

/**
 * Glide module whose only registry change adds the UrlWrapper loader.
 */
public final class GlideLoaderModule extends BaseGlideModule {

    /**
     * Registers the loader that serves UrlWrapper models as input streams.
     * */
    @Override
    public void registerComponents(Context context, GlideBuilder builder, Registry registry) {
        registry.֏.ހ(UrlWrapper.class, InputStream.class, new UrlLoader.Factory());
    }
}
