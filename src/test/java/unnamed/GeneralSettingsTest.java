/*
 * Opens GeneralSettingsFragment through SettingsTestHost at its "general" screen and clicks
 * preferences by key, to check what each stores and which services or activities it starts.
 * click() fails with the key as the message when no preference has that key, and it idles the main
 * looper so posted work finishes before the assertions. The Robolectric application records
 * started and stopped services and activities, and the tests read them in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.tv.HdmiService;
import ar.zalvilin.tv.base.ScreenOnService;
import ar.zalvilin.tv.ui.unlock.UnlockPremiumActivity;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet. The extra
// (empty) instrumented package gives this test a sandbox of its own, as AppSettings keeps the
// preferences of the first application it meets.
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.generalsettingstests")
public class GeneralSettingsTest {
    private Application app;
    private GeneralSettingsFragment screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // The screen is rooted at the key "general" and opened before any test looks up a
        // preference.
        screen = SettingsTestHost.rootedAt(new GeneralSettingsFragment(), "general");
        SettingsTestHost.open(screen);
    }

    private void click(String key) {
        Preference preference = screen.findPreference(key);
        assertNotNull(key, preference);
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWakeUpSwitchIsStoredAndStartsThenStopsTheHdmiWatcher() {
        // The switch starts off, so the first click turns it on.
        click("shouldAutoStartAppOnWakeUp");

        assertTrue(AppSettings.INSTANCE.getShouldAutoStartAppOnWakeUp());
        // The settings change starts the screen-on watcher, the click the HDMI one.
        assertEquals(ScreenOnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(HdmiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second click turns it off and stops both services in the same order.
        click("shouldAutoStartAppOnWakeUp");

        assertFalse(AppSettings.INSTANCE.getShouldAutoStartAppOnWakeUp());
        assertEquals(ScreenOnService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(HdmiService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withoutPremiumTheLastChannelSwitchIsOffAndUnlockOpensTheUnlockScreen() {
        TwoStatePreference lastChannel = screen.findPreference("shouldAutoStartLastChannel");
        // Premium is not unlocked here, so the switch is disabled and the premium section is
        // visible.
        assertFalse(lastChannel.isEnabled());
        assertTrue(screen.findPreference("premiumSettings").isVisible());

        click("unlockPremium");

        // The unlock row's start is recorded on the application shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(UnlockPremiumActivity.class.getName(), started.getComponent().getClassName());
    }
}
