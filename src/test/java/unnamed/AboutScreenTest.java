/*
 * Exercises two entries of the About settings screen while ParseStandIn runs: sending logs and
 * checking for an update. Each test opens AboutFragment through SettingsTestHost, clicks a
 * preference and waits with ParseStandIn.waitFor for a visible result. It then checks either the
 * objects and files the server stored or the intent the fragment started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import ar.zalvilin.tv.ui.UpdateAppActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "television")
public class AboutScreenTest {
    private ParseStandIn parse;

    @Before
    public void setUp() throws Exception {
        // A new ParseStandIn for each test, stopped in tearDown, keeps objects stored by one test
        // out of the next.
        parse = new ParseStandIn();
    }

    @After
    public void tearDown() throws Exception {
        parse.stop();
    }

    private static AboutFragment openAbout() {
        AboutFragment about = SettingsTestHost.rootedAt(new AboutFragment(), "about");
        SettingsTestHost.open(about);
        return about;
    }

    @Test
    public void sendLogsStoresALogObjectWithTheLogcatDumpOnTheServer() throws Exception {
        // Writes a known line to logcat first, so the uploaded dump can be searched for it.
        Log.i("AboutScreenTest", "a line before the logs are sent");
        AboutFragment about = openAbout();

        about.onPreferenceTreeClick(about.findPreference("sendLogs"));
        // The upload runs asynchronously; the "Logs sent" toast marks its end.
        ParseStandIn.waitFor(() -> "Logs sent".equals(ShadowToast.getTextOfLatestToast()));

        List<JSONObject> logs = parse.server.objects("Log");
        // Exactly one Log object is expected, carrying versionCode 1600.
        assertEquals(1, logs.size());
        assertEquals(1600, logs.get(0).getInt("versionCode"));
        String stored = logs.get(0).getJSONObject("logFile").getString("name");
        // logFile names a stored file, whose bytes, decoded as UTF-8, must contain the line
        // written above.
        assertTrue(new String(parse.server.file(stored), StandardCharsets.UTF_8).contains("a line before the logs are sent"));
    }

    @Test
    public void checkForUpdateOpensTheUpdateScreenWithTheVersionFound() throws Exception {
        AboutFragment about = openAbout();

        about.onPreferenceTreeClick(about.findPreference("checkForUpdate"));
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        ParseStandIn.waitFor(() -> shadowOf(about.requireActivity()).peekNextStartedActivity() != null);

        Intent opened = shadowOf(about.requireActivity()).getNextStartedActivity();
        assertEquals(UpdateAppActivity.class.getName(), opened.getComponent().getClassName());
        UpdateAppActivity.Args args = opened.getParcelableExtra("ar.zalvilin.tv.Args");
        assertEquals("1.6.1", args.newVersionName);
        // The APK address must end with the versioned file name; the full URL is the failure
        // message.
        assertTrue(args.newApkUrl, args.newApkUrl.endsWith("/apk/tvplayer-1601.apk"));
    }
}
