package ar.zalvilin.core.util;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.ChannelLogoLoaderFactory;
import unnamed.ChannelLogoModel;
import unnamed.GlideInstance;
import unnamed.Intrinsics;
import unnamed.ModuleBase;
import unnamed.OkHttpLoader;
import unnamed.UrlWrapper;

public final class TvPlayerGlideModule extends ModuleBase {
    @Override
    public void registerComponents(Context context, GlideInstance glideInstance, Registry registry) {
        // All three arguments are required; a null throws with that parameter's name before
        // anything is registered.
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        } else if (glideInstance == null) {
            Intrinsics.throwParameterIsNullException("glide");
            throw null;
        } else if (registry != null) {
            // UrlWrapper models load as InputStreams through the OkHttp client from CommonUtilsKt.
            OkHttpLoader.Factory factory = new OkHttpLoader.Factory(CommonUtilsKt.getOkHttpClient());
            registry.modelLoaderRegistry.ހ(UrlWrapper.class, InputStream.class, factory);
            // Channel logo models get their own loader factory.
            ChannelLogoLoaderFactory channelLogoFactory = new ChannelLogoLoaderFactory();
            registry.modelLoaderRegistry.ؠ(ChannelLogoModel.class, InputStream.class, channelLogoFactory);
        } else {
            Intrinsics.throwParameterIsNullException("registry");
            throw null;
        }
    }
}
