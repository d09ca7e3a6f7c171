/*
 * A Glide module, found through the annotation, that changes loaders while Glide is set up. It
 * routes GlideUrl requests through the OkHttp client from CommonUtilsKt and adds a loader for
 * ChannelLogoModel, with both loaders producing InputStreams.
 */
package ar.zalvilin.core.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import unnamed.ChannelLogoLoaderFactory;
import unnamed.ChannelLogoModel;
import unnamed.Intrinsics;
import unnamed.OkHttpLoader;

@GlideModule
public final class TvPlayerGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glideInstance, Registry registry) {
        // Arguments are checked in order: context, then glide, then registry, whose null case sits
        // in the final branch.
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        } else if (glideInstance == null) {
            Intrinsics.throwParameterIsNullException("glide");
            throw null;
        } else if (registry != null) {
            // GlideUrl models load as InputStreams through the OkHttp client from CommonUtilsKt.
            OkHttpLoader.Factory factory = new OkHttpLoader.Factory(CommonUtilsKt.getOkHttpClient());
            // replace removes existing GlideUrl-to-InputStream loaders, so every such request goes
            // through this factory.
            registry.replace(GlideUrl.class, InputStream.class, factory);
            ChannelLogoLoaderFactory channelLogoFactory = new ChannelLogoLoaderFactory();
            // append places this loader after any already registered for ChannelLogoModel, so
            // those earlier loaders are tried first.
            registry.append(ChannelLogoModel.class, InputStream.class, channelLogoFactory);
        } else {
            Intrinsics.throwParameterIsNullException("registry");
            throw null;
        }
    }
}
