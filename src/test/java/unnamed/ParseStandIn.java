package unnamed;

import android.app.Application;
import android.os.Looper;

import com.parse.Parse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import parseserver.ParseServer;

/**
 * Test support: the stand-in Parse Server (stubs/parse-server) and Parse initialized against it,
 * as the app's start does with back4app_server_url, but on the stand-in's free port.
 */
public final class ParseStandIn {
    public final ParseServer server;

    public ParseStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // Parse sends the app's version name in a header; Robolectric's package has none.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "test";
        server = ParseServer.start(ParseServer.defaultDataDir());
        Parse.initialize(new Parse.Configuration.Builder(app)
                .applicationId("test-app-id")
                .clientKey("test-client-key")
                .server(server.serverUrl())
                .build());
    }

    public void stop() throws Exception {
        // Parse keeps its set-up in statics; it is reset so the next test initializes it afresh.
        // Its offline command queue never started its connectivity listener under Robolectric.
        java.lang.reflect.Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        java.lang.reflect.Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
        server.stop();
    }

    /** Runs the main looper until the condition holds (Parse answers on the main thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
