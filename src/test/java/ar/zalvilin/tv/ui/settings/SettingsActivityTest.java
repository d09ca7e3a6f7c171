package ar.zalvilin.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import kotlin.properties.ReadWriteProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.tv.R;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.BasePreferenceFragment2;
import unnamed.DrawableResolver;
import unnamed.GeneralSettingsFragment;
import unnamed.MainSettingsFragment;
import unnamed.OpenSettingsKt;
import unnamed.ParentalControlsFragment;
import unnamed.PinEntryFragment;
import unnamed.SettingsFragment;
import unnamed.ShadowBaseGridView;

/**
 * The settings chain: the main menu's settings entry opens SettingsActivity, whose list opens a
 * screen by its key; the parental controls ask the PIN first once one is set (a premium feature,
 * so that test starts behind the premium check, as an activated device).
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet. The extra
// (empty) instrumented package gives this test a sandbox of its own, as AppSettings keeps the
// preferences of the first application it meets.
// The PIN dialog's picker is leanback's grid: ShadowBaseGridView lets it be built on Android 15.
@Config(application = android.app.Application.class, qualifiers = "television",
        shadows = ShadowBaseGridView.class,
        instrumentedPackages = {"unnamed.settingsactivitytests", "androidx.leanback.widget"})
public class SettingsActivityTest {
    private SettingsFragment settings;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings.INSTANCE.setParentalControlsPin("");
        AppSettings.INSTANCE.setDeviceObjectId("");
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
        requirePin(AppSettings.requirePinForSettingsDelegate, 111, false);
        requirePin(AppSettings.requirePinForTvGuideDelegate, 113, false);
    }

    /**
     * The requirePinFor* switches have no setter: their value goes through AppSettings' own
     * delegate, which keeps the preferences of the first application of this sandbox.
     */
    private static void requirePin(ReadWriteProperty delegate, int property, boolean required) {
        delegate.setValue(AppSettings.INSTANCE, AppSettings.PROPERTIES[property], required);
    }

    /** SettingsActivity as the main menu's settings entry starts it. */
    private void openFromMainMenu() {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment entry = new Fragment();
        menu.getSupportFragmentManager().beginTransaction().add(entry, null).commitNow();
        OpenSettingsKt.openSettings(entry);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private Fragment screen() {
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
    }

    private void click(String key) {
        Preference preference = ((PreferenceFragmentCompat) screen()).findPreference(key);
        assertNotNull(key, preference);
        preference.performClick();
    }

    private Fragment pinDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getChildFragmentManager().findFragmentByTag(DrawableResolver.PIN_DIALOG_TAG);
    }

    @Test
    public void theMainMenuEntryShowsTheSettingsListAndAKeyOpensItsScreen() {
        openFromMainMenu();
        assertTrue(screen() instanceof MainSettingsFragment);

        click("general");

        assertTrue(screen() instanceof GeneralSettingsFragment);
        assertNotNull(((PreferenceFragmentCompat) screen()).findPreference("shouldAutoStartAppOnWakeUp"));
    }

    @Test
    public void requirePinForTvGuideAsksThePinBeforeTheTvGuideSettings() {
        requirePin(AppSettings.requirePinForTvGuideDelegate, 113, true);
        openFromMainMenu();

        click("tvGuide");

        assertTrue(pinDialog() instanceof PinEntryFragment);
        assertTrue(screen() instanceof MainSettingsFragment);
    }

    @Test
    public void theParentalControlsOpenWithoutThePinWhilePremiumIsLocked() {
        AppSettings.INSTANCE.setParentalControlsPin("1234");
        openFromMainMenu();

        click("parentalControls");

        assertNull(pinDialog());
        assertTrue(screen() instanceof ParentalControlsFragment);
    }

    @Test
    public void behindThePremiumCheckASetPinIsAskedBeforeTheParentalControls() {
        AppSettings.INSTANCE.setParentalControlsPin("1234");
        // An activated device (its Parse device id stored): the test starts behind the check.
        AppSettings.INSTANCE.setDeviceObjectId("device");
        openFromMainMenu();

        click("parentalControls");

        assertTrue(pinDialog() instanceof PinEntryFragment);
        assertTrue(screen() instanceof MainSettingsFragment);
    }
}
