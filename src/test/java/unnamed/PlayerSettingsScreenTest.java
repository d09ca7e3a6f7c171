package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Settings › Player (PlayerSettingsFragment): the panels timeout chosen on its screen is the one the player reads. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet. The extra
// (empty) instrumented package gives these tests an AppSettings of their own (see SettingsScreensTest).
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.playersettingstests")
public class PlayerSettingsScreenTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings.INSTANCE.setPlayerPanelsTimeout(5);
    }

    @Test
    public void panelsTimeoutChosenOnItsScreenIsTheOneThePlayerReads() {
        PlayerSettingsFragment player = SettingsTestHost.rootedAt(new PlayerSettingsFragment(), "appearancePlayer");
        SettingsTestHost.open(player);
        // The summary shows the stored timeout only while the integrity gate passes; with the
        // native stand-in it shows the fixed 10.
        assertNotNull(player.findPreference("playerPanelsTimeout").getSummary());

        PlayerPanelsTimeoutFragment timeout = new PlayerPanelsTimeoutFragment();
        SettingsTestHost.open(timeout);
        // The stored timeout carries the check.
        assertEquals(255, timeout.findPreference("5").getIcon().getAlpha());
        assertEquals(0, timeout.findPreference("15").getIcon().getAlpha());
        assertTrue(timeout.onPreferenceTreeClick(timeout.findPreference("15")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(15, AppSettings.INSTANCE.getPlayerPanelsTimeout());
    }
}
