package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.TwoStatePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet. The extra
// (empty) instrumented package gives this test a sandbox of its own, as AppSettings keeps the
// preferences of the first application it meets.
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.parentalcontrolstests")
public class ParentalControlsScreenTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSwitchesOfTheParentalControlsScreenAreWhatThePinQuestionsRead() {
        ParentalControlsFragment screen = SettingsTestHost.rootedAt(new ParentalControlsFragment(), "parentalControls");
        SettingsTestHost.open(screen);
        assertFalse(DrawableResolver.isAvailable(MainMenuItem.SETTINGS));

        TwoStatePreference settings = screen.findPreference("requirePinForSettings");
        settings.performClick();
        TwoStatePreference channelsOnly = screen.findPreference("dontRequireForChannelsOnly");
        channelsOnly.performClick();

        assertTrue(AppSettings.INSTANCE.getRequirePinForSettings());
        assertTrue(DrawableResolver.isAvailable(MainMenuItem.SETTINGS));
        assertFalse(DrawableResolver.isAvailable(MainMenuItem.PLAYLISTS));
        assertTrue(AppSettings.INSTANCE.getDontRequireForChannelsOnly());
        // With "only for channels", the PIN is asked again for every screen that is not a channel.
        assertTrue(DrawableResolver.isAvailable(false, 0));
    }
}
