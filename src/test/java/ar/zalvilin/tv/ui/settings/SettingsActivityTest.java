/*
 * Robolectric tests that open SettingsActivity the way the main menu does and walk its preference
 * screens. setUp resets AppSettings to no PIN, no device id, no PIN check time and both
 * requirePinFor switches off; each test then sets only what it needs. openFromMainMenu captures
 * the intent started by openSettings, launches it and keeps the SettingsFragment host in settings.
 * screen, click and pinDialog then read or drive whichever child screen or PIN dialog that host
 * shows at the moment.
 */
package ar.zalvilin.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.preference.PreferenceManager;

import kotlin.properties.ReadWriteProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.settings.general.SelectBackupActivity;

import unnamed.AmlogicPrefsFragment;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AudioDecoderPreferenceFragment;
import unnamed.AutoFrameRateFragment;
import unnamed.BasePreferenceFragment2;
import unnamed.DrawableResolver;
import unnamed.ExternalPlayerPrefsFragment;
import unnamed.GeneralSettingsFragment;
import unnamed.GroupsSortingFragment;
import unnamed.MainSettingsFragment;
import unnamed.OpenSettingsKt;
import unnamed.ParentalControlsFragment;
import unnamed.PinEntryFragment;
import unnamed.PlayerBufferSettingsFragment;
import unnamed.PlayerPreferenceFragment;
import unnamed.SettingsFragment;
import unnamed.SettingsFragment2;
import unnamed.ViewIds;

/**
 * The settings chain: the main menu's settings entry opens SettingsActivity, whose list opens a
 * screen by its key; the parental controls ask the PIN first once one is set (a premium feature,
 * so that test starts behind the premium check, as an activated device).
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet. The extra
// (empty) instrumented package gives this test a sandbox of its own, as AppSettings keeps the
// preferences of the first application it meets.
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.settingsactivitytests")
public class SettingsActivityTest {
    /**
     * Host fragment of the launched SettingsActivity, set by openFromMainMenu; each child screen
     * is looked up under it.
     */
    private SettingsFragment settings;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Each test starts with no PIN, no device id and no recorded PIN check.
        AppSettings.INSTANCE.setParentalControlsPin("");
        AppSettings.INSTANCE.setDeviceObjectId("");
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
        // Both PIN switches start off; the TV guide test turns its switch on before opening.
        requirePin(AppSettings.requirePinForSettingsDelegate, 111, false);
        requirePin(AppSettings.requirePinForTvGuideDelegate, 113, false);
    }

    /**
     * The requirePinFor* switches have no setter: their value goes through AppSettings' own
     * delegate, which keeps the preferences of the first application of this sandbox.
     */
    private static void requirePin(ReadWriteProperty delegate, int property, boolean required) {
        // Writes through the Kotlin delegate, using the property found in AppSettings.PROPERTIES
        // at the given index.
        delegate.setValue(AppSettings.INSTANCE, AppSettings.PROPERTIES[property], required);
    }

    /** SettingsActivity as the main menu's settings entry starts it. */
    private void openFromMainMenu() {
        // openSettings starts from a fragment, so a bare FragmentActivity hosts an empty one.
        // commitNow attaches it at once, so it has an activity when openSettings runs.
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment entry = new Fragment();
        menu.getSupportFragmentManager().beginTransaction().add(entry, null).commitNow();
        OpenSettingsKt.openSettings(entry);
        // Robolectric only records the start, so the test relaunches the recorded intent itself
        // and its extras reach SettingsActivity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The host sits in the content container, and screens open as its children.
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Idles first so a transaction queued by the last click is committed, then returns the screen
     * shown under the preference tag.
     */
    private Fragment screen() {
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
    }

    /**
     * A missing key fails with the key as the message instead of a null dereference.
     */
    private void click(String key) {
        Preference preference = ((PreferenceFragmentCompat) screen()).findPreference(key);
        assertNotNull(key, preference);
        preference.performClick();
    }

    /**
     * Returns null when no PIN dialog is attached to the host.
     */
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

        // The PIN dialog is shown and the list stays on the main screen, so the TV guide screen
        // does not open before the PIN is entered.
        assertTrue(pinDialog() instanceof PinEntryFragment);
        assertTrue(screen() instanceof MainSettingsFragment);
    }

    @Test
    public void theParentalControlsOpenWithoutThePinWhilePremiumIsLocked() {
        AppSettings.INSTANCE.setParentalControlsPin("1234");
        openFromMainMenu();

        click("parentalControls");

        // Without a device id the set PIN is not asked for, and the screen opens at once.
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

    /** key opens screen, rooted at key (choice is one of its rows); back returns. */
    private void opens(String key, Class<?> screen, String choice) {
        click(key);
        assertTrue(key, screen.isInstance(screen()));
        assertNotNull(choice, ((PreferenceFragmentCompat) screen()).findPreference(choice));
        // Popping right away returns to the parent screen, so the next opens call clicks a row of
        // that same screen.
        settings.getChildFragmentManager().popBackStackImmediate();
    }

    @Test
    public void theRowsOfPlaybackAndGroupsSortingOpenTheirScreens() {
        openFromMainMenu();
        click("playback");
        assertTrue(screen() instanceof SettingsFragment2);

        opens("autoFrameRate", AutoFrameRateFragment.class, "isAutoFrameRateEnabled");
        opens("amlogicFix", AmlogicPrefsFragment.class, "amlogicFixOff");
        opens("audioDecoderPriority", AudioDecoderPreferenceFragment.class, "audioDecoderPrioritySoftware");
        opens("videoDecoderPriority", PlayerPreferenceFragment.class, "videoDecoderPrioritySoftware");
        opens("useExternalPlayer", ExternalPlayerPrefsFragment.class, "useExternalPlayerVod");
        opens("playerBufferSize", PlayerBufferSettingsFragment.class, "playerBufferSizeVeryLarge");

        // Pops the playback screen to return to the main list, before walking into appearance and
        // then its groups screen.
        settings.getChildFragmentManager().popBackStackImmediate();
        click("appearance");
        click("appearanceGroups");
        opens("groupsSorting", GroupsSortingFragment.class, "groupsSortingByName");
    }

    @Test
    public void theBackupRowOfTheGeneralScreenOpensTheBackupScreen() {
        openFromMainMenu();
        click("general");

        click("backup");

        // Backup is a separate activity, not a child screen, so it shows up as a started intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectBackupActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Clicks the PIN row of the parental controls screen and returns the dialog. That dialog is
     * attached to the screen's own child manager, not to the host's manager that pinDialog reads.
     */
    private PinEntryFragment pinRow() {
        click("parentalControlsPin");
        shadowOf(Looper.getMainLooper()).idle();
        return (PinEntryFragment) screen().getChildFragmentManager().findFragmentByTag(DrawableResolver.PIN_DIALOG_TAG);
    }

    /**
     * Clicks one digit button per character by its offset from btn0, so 7 clicks btn0 + 7. This
     * relies on the digit ids following each other and on the PIN holding only digits.
     */
    private static void type(PinEntryFragment dialog, String pin) {
        for (char c : pin.toCharArray()) {
            dialog.findCachedViewById(ViewIds.btn0 + (c - '0')).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void behindThePremiumCheckTheParentalControlsTurnOnAndSetThenChangeThePin() {
        AppSettings.INSTANCE.setDeviceObjectId("device");
        AppSettings.INSTANCE.setPinInputMethod(1);
        openFromMainMenu();
        click("parentalControls");

        click("isParentalControlsEnabled");
        // Stored under the key AppSettings reads (which keeps the preferences of this sandbox's
        // first application: SettingsScreensTest reads every switch back through it).
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("isParentalControlsEnabled", false));

        PinEntryFragment set = pinRow();
        // No PIN is stored yet, so the dialog asks for a new one.
        assertEquals(PinEntryFragment.PinMode.NEW_PIN, set.mode);
        type(set, "1234");
        assertEquals("1234", AppSettings.INSTANCE.getParentalControlsPin());
        // Four digits complete the entry, store the PIN and remove the dialog.
        assertFalse(set.isAdded());

        PinEntryFragment change = pinRow();
        // Once a PIN exists, the row first asks for the current one.
        assertEquals(PinEntryFragment.PinMode.OLD_PIN, change.mode);
        type(change, "9999");
        // A wrong current PIN is refused: still asked, nothing stored.
        assertEquals(PinEntryFragment.PinMode.OLD_PIN, change.mode);
        type(change, "1234");
        // After the right current PIN, the same dialog takes the new one, 5678, which replaces
        // 1234.
        type(change, "5678");
        assertEquals("5678", AppSettings.INSTANCE.getParentalControlsPin());
        assertFalse(change.isAdded());
        // Closing the dialog leaves the parental controls screen shown.
        assertTrue(screen() instanceof ParentalControlsFragment);
    }
}
