package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.Preference;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.settings.logos.LogosFolderActivity;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet. The extra
// (empty) instrumented package gives this test a sandbox of its own, as AppSettings keeps the
// preferences of the first application it meets (so the logos screen's listener, registered on the
// current application's preferences, hears the change only in a class's first test).
@Config(application = android.app.Application.class, qualifiers = "television-dpad",
        instrumentedPackages = "unnamed.logosprioritytests")
public class LogosPriorityTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings.INSTANCE.setLogosFolder("/storage/old");
        AppSettings.INSTANCE.setLogosPriority(0);
    }

    @Test
    public void theLogosScreenSummarisesTheFolderAndThePriorityChosenOnItsScreen() {
        LogosFragment logos = SettingsTestHost.rootedAt(new LogosFragment(), "logos");
        SettingsTestHost.open(logos);
        assertEquals("/storage/old", logos.findPreference("logosFolder").getSummary().toString());
        assertEquals("Playlist first", logos.findPreference("logosPriority").getSummary().toString());

        LogosPriorityFragment priority = SettingsTestHost.rootedAt(new LogosPriorityFragment(), "logosPriority");
        SettingsTestHost.open(priority);
        Preference tvGuide = priority.findPreference("logosPriorityTvGuide");
        assertTrue(priority.onPreferenceTreeClick(tvGuide));

        assertEquals(2, AppSettings.INSTANCE.getLogosPriority());
        assertEquals(LogoPriority.TV_GUIDE, LogoPriority.DEFAULT.resolve());
        assertEquals("TV guide first", logos.findPreference("logosPriority").getSummary().toString());
    }
}
