/*
 * Drives UpdateAppActivity under Robolectric in a television configuration, using an update found
 * by a real UpdateChecker run against the server that ParseStandIn starts. downloadTheUpdateFound
 * runs the check, opens the activity with its result, accepts the offer dialog and idles the main
 * looper so the download begins. Before that call, each test sets the package manager's
 * install-permission answer, and afterwards it watches what the activity starts, shows or toasts.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import ar.zalvilin.tv.ui.UpdateAppActivity;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import parseserver.ParseServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "television")
public class UpdateAppActivityTest {
    /**
     * A new one is created for every test and stopped in tearDown, so each test gets its own
     * server.
     */
    private ParseStandIn parse;
    private Application app;

    @Before
    public void setUp() throws Exception {
        parse = new ParseStandIn();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots in a static cache; each test has a files folder of its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // get(null) works because the field is static; the map is cleared before any activity asks
        // the provider for a file.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        parse.stop();
    }

    /** The update checkAppInfo_v2 finds, opened in UpdateAppActivity and its download started. */
    private UpdateAppActivity downloadTheUpdateFound() throws Exception {
        // A last-check time of 0 makes the daily check due, so checkAppInfo sends its request.
        AppSettings.INSTANCE.setLastCheckAppInfoTime(0L);
        UpdateChecker checker = new UpdateChecker();
        checker.checkAppInfo();
        // The answer arrives asynchronously, so this polls until getAppInfoChecked holds an event.
        ParseStandIn.waitFor(() -> checker.getAppInfoChecked().getValue() != null);
        UpdateChecker.AppInfoCheckedEvent found = checker.getAppInfoChecked().getValue();

        Intent intent = new Intent(app, UpdateAppActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new UpdateAppActivity.Args(found.newApkUrl, found.newVersionName));
        // setup() takes the activity through create, start and resume, after which the offer
        // dialog is the latest one shown.
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class, intent).setup().get();
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("1.6.1"));
        // Accepting the offer starts the download, and idling runs the work it posted to the main
        // looper.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theDownloadedApkIsHandedToTheInstallerThroughTheFileProvider() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        UpdateAppActivity activity = downloadTheUpdateFound();
        // The download runs in the background, so this waits until some activity has been started.
        ParseStandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        // The uri joins the provider authority, the apk root name and the downloaded file's name.
        assertEquals("content://ar.zalvilin.tv.fileprovider/apk/" + activity.apkFile().getName(), install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The saved file must match the server's apk byte for byte.
        assertArrayEquals(Files.readAllBytes(ParseServer.defaultDataDir().resolve("apk").resolve("tvplayer-1601.apk")),
                Files.readAllBytes(activity.apkFile().toPath()));
        // The activity closes itself once the installer has been launched.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoInstallerToTakeTheApkTheScreenSaysSoAndCloses() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // With checkActivities on, Robolectric makes startActivity throw ActivityNotFoundException
        // for any intent that nothing resolves, as happens when no installer is present.
        shadowOf(app).checkActivities(true);

        UpdateAppActivity activity = downloadTheUpdateFound();
        ParseStandIn.waitFor(activity::isFinishing);

        // The failure ends with the install-failed toast and, as waited for above, a finishing
        // activity.
        assertEquals(app.getString(ar.zalvilin.tv.R.string.update_failed_to_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheInstallPermissionItAsksForItInsteadOfInstalling() throws Exception {
        // Robolectric keeps this setting between the tests of a class.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        UpdateAppActivity activity = downloadTheUpdateFound();
        // Waits until the offer dialog is gone from the activity and the dialog on screen is the
        // permission request.
        ParseStandIn.waitFor(() -> activity.dialog == null
                && ShadowAlertDialog.getLatestDialog() != null && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).isShowing()
                && shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()
                        .equals(app.getString(ar.zalvilin.tv.R.string.update_install_permission_message)));

        // Nothing is started before the user confirms the request.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Confirming opens the unknown-sources setting for this package, which is passed as a
        // package: uri.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }
}
