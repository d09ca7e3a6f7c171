/*
 * Starts a local IptvServer over its default data directory before each test and stops it
 * afterwards. fetch drives Glide's UrlLoader, wrapped around the app's OkHttpLoader, by hand. A
 * latch turns the asynchronous DataFetcher callback into a blocking result, so both the served
 * bytes and a 404 failure can be checked. One test loads a logo through GlideApp into the channel
 * row's ImageView under native graphics, so real pixels can be read. Two others call
 * TrimTransformation directly on small hand-made bitmaps.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import ar.zalvilin.tv.R;
import ar.zalvilin.core.util.CommonUtilsKt;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import iptvserver.IptvServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Channel logos: the stand-in server's PNG through the app's URL and OkHttp loaders and into a channel row; TrimTransformation's crop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChannelLogoGlideTest {
    private IptvServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads a URL through UrlLoader over OkHttpLoader (the app's okHttpClient); returns the bytes or the failure. */
    private Object fetch(String url) throws Exception {
        // The chain is built by hand rather than taken from Glide's registry, so only these two
        // loaders and the app's okHttpClient take part.
        ModelLoader<URL, InputStream> loader = new UrlLoader(new OkHttpLoader.Factory(CommonUtilsKt.getOkHttpClient()).build(null));
        ModelLoader.LoadData<InputStream> data = loader.buildLoadData(new URL(url), 64, 64, new Options());
        // The source key must equal a GlideUrl built from the same string, so the URL reaches the
        // inner loader unchanged as its cache key.
        assertEquals(new GlideUrl(url), data.sourceKey);
        // Holds either the downloaded byte array or the Exception, and each caller casts it to the
        // type it expects.
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream stream) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The stream is copied inside the callback, before cleanup is called on the
                    // fetcher.
                    stream.transferTo(out);
                    result.set(out.toByteArray());
                } catch (Exception e) {
                    result.set(e);
                }
                done.countDown();
            }

            @Override
            public void onLoadFailed(Exception e) {
                result.set(e);
                done.countDown();
            }
        });
        // The await result is ignored. If no callback arrives within 20 seconds, result is still
        // null and the caller's cast or comparison fails.
        done.await(20, TimeUnit.SECONDS);
        // Lets the fetcher release what it holds once the bytes have been copied or the failure
        // has been recorded.
        data.fetcher.cleanup();
        return result.get();
    }

    @Test
    public void logoFromServerLoadsToBytes() throws Exception {
        Object bytes = fetch(server.baseUrl() + "/logos/news1.png");
        // The bytes must match the file on disk exactly, so the loader chain passes the response
        // body through unaltered.
        assertArrayEquals(Files.readAllBytes(IptvServer.defaultDataDir().resolve("logos/news1.png")), (byte[]) bytes);
    }

    @Test
    public void missingLogoFailsWithHttpStatus() throws Exception {
        Object failure = fetch(server.baseUrl() + "/logos/none.png");
        // A missing file comes back through onLoadFailed as Glide's HttpException carrying the
        // server's status code.
        assertEquals(404, ((com.bumptech.glide.load.HttpException) failure).getStatusCode());
    }

    /**
     * A logo in the player's channel row, as loadLogo shows it (item_player_channel's ivLogo, trimmed).
     * Glide runs loadLogo's model through ChannelLogoData.resolveLogo on its own thread, where the
     * integrity checks that the native-lib stand-in fails stop the load; this starts behind them,
     * with the Uri that UriModelLoader hands on, resolved on the main thread where they don't run.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logoFromServerShowsTrimmedInTheChannelRow() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment row = new Fragment(R.layout.item_player_channel);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, row).commitNow();
        ImageView logo = row.requireView().findViewById(R.id.ivLogo);
        String url = new ChannelLogoData("News", server.baseUrl() + "/logos/news1.png", null, LogoPriority.DEFAULT).resolveLogo(false);

        // The transform is applied on this request, so the pixels checked below come from the
        // cropped bitmap.
        GlideApp.with(row).asDrawable().load(Uri.parse(url)).transform(TrimTransformation.INSTANCE).into(logo);

        // Polls for up to 500 rounds of 20 ms. Idling the main looper delivers Glide's result to
        // the view, and the sleep gives its background threads time to fetch and decode.
        for (int i = 0; i < 500 && logo.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The server's PNG: a red square in a transparent border, which the trim cuts off.
        Bitmap shown = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        assertEquals(Color.rgb(200, 30, 30), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The pixels at the middle of the left edge and the top edge are not transparent, so the
        // border really was cut away.
        assertNotEquals(0, Color.alpha(shown.getPixel(0, shown.getHeight() / 2)));
        assertNotEquals(0, Color.alpha(shown.getPixel(shown.getWidth() / 2, 0)));
    }

    @Test
    public void trimCropsTransparentBorder() {
        // Content sits at (2,1) and (5,3) in an 8 by 6 transparent bitmap. The bounding box spans
        // x 2 to 5 and y 1 to 3, giving 4 by 3, with red at its top-left and blue at its
        // bottom-right.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 1, Color.RED);
        bitmap.setPixel(5, 3, Color.BLUE);
        Bitmap trimmed = TrimTransformation.INSTANCE.transform(new BitmapPoolAdapter(), bitmap, 8, 6);
        assertEquals(4, trimmed.getWidth());
        assertEquals(3, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(0, 0));
        assertEquals(Color.BLUE, trimmed.getPixel(3, 2));
    }

    @Test
    public void trimKeepsBitmapWithoutBorderOrContent() {
        // A fully transparent bitmap has nothing to crop to, and a fully filled one has no border
        // to cut. In both cases the very same Bitmap object comes back.
        Bitmap empty = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        assertSame(empty, TrimTransformation.INSTANCE.transform(new BitmapPoolAdapter(), empty, 3, 3));
        Bitmap full = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        full.eraseColor(Color.GREEN);
        assertSame(full, TrimTransformation.INSTANCE.transform(new BitmapPoolAdapter(), full, 2, 2));
    }
}
