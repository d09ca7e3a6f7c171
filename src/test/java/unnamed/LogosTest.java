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
// (empty) instrumented package gives these tests a sandbox of their own, as AppSettings keeps the
// preferences of the first application it meets.
@Config(application = android.app.Application.class, qualifiers = "television-dpad",
        instrumentedPackages = "unnamed.logostests")
public class LogosTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings.INSTANCE.setLogosFolder("/storage/old");
        AppSettings.INSTANCE.setLogosPriority(0);
    }

    private static LogosFolderStepFragment openFolderStep() {
        ActivityController<LogosFolderActivity> controller = Robolectric.buildActivity(LogosFolderActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        controller.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (LogosFolderStepFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theFolderTypedOnTheFolderStepIsStoredTrimmed() {
        LogosFolderStepFragment step = openFolderStep();
        assertEquals("/storage/old", step.findActionById(100L).getDescription().toString());

        step.findActionById(100L).setDescription("  /storage/logos  ");
        step.onGuidedActionClicked(step.findButtonActionById(0L));

        assertEquals("/storage/logos", AppSettings.INSTANCE.getLogosFolder());
        assertTrue(step.requireActivity().isFinishing());
    }

    @Test
    public void theContinueButtonSavesAndCancelKeepsTheStoredFolder() {
        LogosFolderStepFragment step = openFolderStep();
        assertEquals("Continue", step.findButtonActionById(0L).getTitle().toString());
        assertEquals("Cancel", step.findButtonActionById(1L).getTitle().toString());

        step.findActionById(100L).setDescription("/storage/other");
        step.onGuidedActionClicked(step.findButtonActionById(1L));

        assertEquals("/storage/old", AppSettings.INSTANCE.getLogosFolder());
        assertTrue(step.requireActivity().isFinishing());
    }

    @Test
    public void theStoredPriorityCarriesTheCheck() {
        AppSettings.INSTANCE.setLogosPriority(1);
        LogosPriorityFragment priority = SettingsTestHost.rootedAt(new LogosPriorityFragment(), "logosPriority");
        SettingsTestHost.open(priority);

        assertEquals(255, priority.findPreference("logosPriorityFolder").getIcon().getAlpha());
        assertEquals(0, priority.findPreference("logosPriorityPlaylist").getIcon().getAlpha());
    }

    @Test
    public void clearingTheCacheForgetsTheLogosFolderIndexAndSaysSo() throws Exception {
        LogosFragment logos = SettingsTestHost.rootedAt(new LogosFragment(), "logos");
        SettingsTestHost.open(logos);
        UriResolver.logosByBaseName = new HashMap<>();
        UriResolver.logosByCompactName = new HashMap<>();

        assertTrue(logos.onPreferenceTreeClick(logos.findPreference("clearLogosCache")));

        assertEquals("Logo cache cleared", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 500 && UriResolver.logosByBaseName != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(UriResolver.logosByBaseName);
        assertNull(UriResolver.logosByCompactName);
    }
}
