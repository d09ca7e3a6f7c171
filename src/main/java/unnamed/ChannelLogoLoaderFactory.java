package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Builds the UriModelLoader for channel logo models over whatever loads Uris as InputStreams.
 */
public final class ChannelLogoLoaderFactory implements ModelLoaderFactory<ChannelLogoModel, InputStream> {
    @Override
    public ModelLoader<ChannelLogoModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new UriModelLoader(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }
}
