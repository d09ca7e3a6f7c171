package ar.zalvilin.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ar.zalvilin.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContextHolder;
import unnamed.AppSettings;

/**
 * Back on the main screen with "confirm exit by a second Back" on: the first press only tells how
 * to leave, a second one within two seconds leaves. (A class of its own: a player opened in the same
 * process runs integrity checks off the main thread, whose failure with the native stand-in turns
 * the confirmation off, as written.)
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the main screen runs on the test's own database, without the app's start.
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class MainActivityBackTest {
    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // The daily app-info check ran just now, so the start sends no request.
        AppSettings.INSTANCE.setLastCheckAppInfoTime(System.currentTimeMillis());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        AppSettings.INSTANCE.getPreferences().edit().putBoolean("confirmExitBySecondBack", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.toast_press_back_again), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // A task's root activity is moved to the back on Android 12 and later; any other finishes.
        assertTrue(activity.isFinishing() || shadowOf(activity).isTaskMovedToBack());
    }
}
