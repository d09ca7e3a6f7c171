/*
 * A Glide model loader that turns a channel logo model into an image stream request. It resolves
 * the model's logo string to a Uri and delegates to the wrapped Uri loader. An http-prefixed URL
 * is parsed directly; otherwise the resolver is asked, and after that the alternate logo string is
 * tried. When no Uri results, there is no load data.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import kotlin.text.StringsKt;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public final class UriModelLoader implements ModelLoader<ChannelLogoModel, InputStream> {
    public final ModelLoader<Uri, InputStream> uriLoader;

    public UriModelLoader(ModelLoader<Uri, InputStream> modelLoader) {
        // A null wrapped loader is reported by parameter name before any field is set.
        if (modelLoader == null) {
            Intrinsics.throwParameterIsNull("uriLoader");
            throw null;
        }
        this.uriLoader = modelLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(ChannelLogoModel obj, int i, int i2, Options options) {
        Uri uri;
        ChannelLogoModel channelLogoModel = obj;
        if (channelLogoModel == null) {
            Intrinsics.throwParameterIsNull("model");
            throw null;
        } else if (options == null) {
            Intrinsics.throwParameterIsNull("options");
            throw null;
        } else {
            ChannelLogoData data = channelLogoModel.logoData;
            String url = data.resolveLogo(false);
            // An empty primary logo yields no Uri, and neither the resolver nor the alternate logo
            // is consulted.
            if ((url.length() == 0 ? 1 : 0) != 0) {
                uri = null;
            } else if (StringsKt.startsWith(url, "http", true)) {
                uri = Uri.parse(url);
            } else {
                // Not an http URL: try the resolver, then the alternate URL if that one is http
                uri = UriResolver.INSTANCE.getLogoUri(url);
                if (uri == null) {
                    String fallbackUrl = data.resolveLogo(true);
                    // The alternate logo is used only when it is itself http-prefixed; it is never
                    // passed to the resolver.
                    if (StringsKt.startsWith(fallbackUrl, "http", true)) {
                        uri = Uri.parse(fallbackUrl);
                    }
                }
            }
            if (uri != null) {
                return this.uriLoader.buildLoadData(uri, i, i2, options);
            }
            // Returning null tells Glide this loader has nothing to fetch for the model.
            return null;
        }
    }

    @Override
    public boolean handles(ChannelLogoModel obj) {
        ChannelLogoModel channelLogoModel = obj;
        if (channelLogoModel != null) {
            // Every non-null model is claimed, even one that buildLoadData later turns into null.
            return true;
        }
        Intrinsics.throwParameterIsNull("model");
        throw null;
    }
}
