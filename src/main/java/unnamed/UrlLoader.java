package unnamed;

import java.io.InputStream;
import java.net.URL;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * An {@link ModelLoader} for translating {@link URL} models to {@link InputStream} data by
 * using an underlying {@link ModelLoader} for {@link GlideUrl GlideUrls}.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(URL model, int width, int height,
                                               Options options) {
        // The URL is only wrapped. The delegate does all loading, with width, height and options
        // passed through unchanged.
        GlideUrl progressUrl = new GlideUrl(model);
        return delegate.buildLoadData(progressUrl, width, height, options);
    }

    /**
     * Accepts every URL here. Any failure to load surfaces from the delegate's load data.
     */
    @Override
    public boolean handles(URL model) {
        // Handle all URLs.
        return true;
    }

    /**
     * Factory for loading {@link InputStream}s from {@link URL} models.
     */
    public static class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up once, when this loader is built. It is whatever
            // multiFactory registers for GlideUrl to InputStream.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
