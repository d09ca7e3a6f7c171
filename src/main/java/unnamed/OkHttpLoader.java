/*
 * Plugs an OkHttp Call.Factory into Glide as the loader for GlideUrl models. Factory makes a
 * loader around the client it was given. For each request, buildLoadData gives a new Fetcher,
 * which sends the URL and its headers as an asynchronous call. The Fetcher then hands the response
 * body stream to Glide, or an error. Glide calls cleanup to close the body and cancel to stop the
 * call.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads GlideUrl models as InputStreams through the given OkHttp client, so logos share the app's
 * client and its settings.
 */
public final class OkHttpLoader implements ModelLoader<GlideUrl, InputStream> {
    public final Call.Factory client;

    public OkHttpLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The GlideUrl itself is the cache key. Each load gets its own Fetcher, so the call, the
        // body and the callback are never shared between requests.
        return new LoadData<>(model, new Fetcher(client, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Claims every GlideUrl, whatever its scheme or host.
        return true;
    }

    /** Fetches one URL; the body stream is closed in cleanup, the call cancelled in cancel. */
    static final class Fetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        /**
         * The field is volatile because cancel can be called on another thread than loadData.
         * Without it, cancel might not see the call that was just created.
         */
        private volatile Call call;
        private ResponseBody body;
        private DataCallback<? super InputStream> callback;

        Fetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // The callback is stored before enqueue, so onFailure or onResponse finds it even when
            // the call completes at once.
            this.callback = callback;
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // This also runs when the call fails after cancel, so Glide gets a failure for a
            // cancelled load.
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            // The body is kept even for an error response, so cleanup closes it. For example, a
            // 404 with a body is still closed.
            body = response.body();
            if (response.isSuccessful() && body != null) {
                callback.onDataReady(body.byteStream());
            } else {
                // Non-2xx responses and missing bodies are both reported as an HttpException with
                // the status message and code.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
            callback = null;
        }

        @Override
        public void cancel() {
            // Reads the volatile field once into a local variable, so the check for null and the
            // cancel use the same Call. Before loadData runs, this does nothing.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        /**
         * Takes an OkHttpClient but stores it only as a Call.Factory. teardown leaves the client
         * alone, so whoever passed it in still owns it.
         */
        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpLoader(client);
        }

        @Override
        public void teardown() {
        }
    }
}
