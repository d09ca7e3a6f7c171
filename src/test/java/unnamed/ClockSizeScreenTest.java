/*
 * ClockSizePreferenceFragment is opened inside SettingsTestHost at "playerClockSize". A known row
 * stores its size index in AppSettings, while a row with an unknown key throws
 * IllegalStateException and leaves the stored size at 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.preference.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class ClockSizeScreenTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Both tests start from size 0, so the refused click can be checked as leaving it
        // unchanged.
        AppSettings.INSTANCE.setPlayerClockSize(0);
    }

    @Test
    public void theClockSizeChosenOnItsScreenIsWhatAppSettingsReturns() {
        ClockSizePreferenceFragment screen = SettingsTestHost.rootedAt(new ClockSizePreferenceFragment(), "playerClockSize");
        SettingsTestHost.open(screen);
        // With 0 stored, the Small row's icon is fully opaque (alpha 255), which marks it as the
        // current choice.
        assertEquals(255, screen.findPreference("playerClockSizeSmall").getIcon().getAlpha());

        // The Large row stores 2, and the click reports it was handled.
        assertTrue(screen.onPreferenceTreeClick(screen.findPreference("playerClockSizeLarge")));

        assertEquals(2, AppSettings.INSTANCE.getPlayerClockSize());
    }

    @Test
    public void aRowThatIsNoClockSizeIsRefused() {
        ClockSizePreferenceFragment screen = SettingsTestHost.rootedAt(new ClockSizePreferenceFragment(), "playerClockSize");
        SettingsTestHost.open(screen);
        // A row the screen does not contain, whose key matches no size.
        Preference other = new Preference(screen.requireContext());
        other.setKey("playerClockSizeHuge");
        try {
            screen.onPreferenceTreeClick(other);
            fail("an unknown size was taken");
        } catch (IllegalStateException expected) {
            // The message names the refused key.
            assertEquals("Unhandled preference, key: playerClockSizeHuge", expected.getMessage());
        }
        // The refusal happens before anything is stored.
        assertEquals(0, AppSettings.INSTANCE.getPlayerClockSize());
    }
}
