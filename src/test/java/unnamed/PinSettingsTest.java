/*
 * Tests the PIN settings screens and the PinEntryFragment dialog inside a SettingsTestHost. The
 * screen tests click a preference row and check the value stored in AppSettings. The dialog tests
 * show the dialog in the host's child fragment manager, either directly or through
 * DrawableResolver.navigate. They find it by PIN_DIALOG_TAG after idling, type digits by clicking
 * its buttons, and read host.selectedScreen to see whether navigation went through. setUp resets
 * the PIN state every test depends on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.tv.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
// AppSettings keeps the preferences of the application it first meets; the extra (empty)
// instrumented package gives these tests a sandbox of their own, so they don't hand theirs to
// AppSettingsTest.
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.settingstests")
public class PinSettingsTest {

    /**
     * Set by open, and read by pinDialog and the tests, so open must run before any dialog is
     * looked up.
     */
    private SettingsTestHost host;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // AppSettings is a process-wide singleton: its values outlive a test.
        AppSettings.INSTANCE.setPinInputMethod(0);
        // An empty PIN and a check time of 0 stop a PIN or an unlock time from an earlier test
        // from leaking into this one.
        AppSettings.INSTANCE.setParentalControlsPin("");
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
    }

    /**
     * The root key goes under PreferenceFragmentCompat's preference-root argument, so the fragment
     * shows only that sub-screen. With null, the host opens with no screen and is used only to
     * hold dialogs.
     */
    private SettingsTestHost open(Fragment screen, String rootKey) {
        if (screen != null) {
            Bundle args = new Bundle();
            args.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", rootKey);
            screen.setArguments(args);
        }
        host = SettingsTestHost.open(screen);
        return host;
    }

    private PinEntryFragment pinDialog() {
        // DialogFragment.show commits its transaction later, so idling is needed before the
        // lookup. The lookup returns null once the dialog has been dismissed, which the tests
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        return (PinEntryFragment) host.getChildFragmentManager().findFragmentByTag(DrawableResolver.PIN_DIALOG_TAG);
    }

    private void type(PinEntryFragment dialog, String pin) {
        for (char c : pin.toCharArray()) {
            // A digit picks its button by offset from btn0, for example '7' gives btn0 + 7. This
            // needs the ten button ids to be consecutive and the text to hold only digits.
            dialog.findCachedViewById(ViewIds.btn0 + (c - '0')).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dontRequirePinChoiceIsStoredInAppSettings() {
        PinSettingsFragment screen = new PinSettingsFragment();
        open(screen, "dontRequirePinAfterUnlocking");
        Preference oneHour = screen.findPreference("dontRequirePinDuring1h");
        assertNotNull(oneHour);

        // onPreferenceTreeClick returns true when the row is handled. The one-hour row is expected
        // to store 5.
        assertTrue(screen.onPreferenceTreeClick(oneHour));

        assertEquals(5, AppSettings.INSTANCE.getDontRequirePinAfterUnlocking());
    }

    @Test
    public void pinInputMethodChoiceIsStoredInAppSettings() {
        PinPreferenceFragment screen = new PinPreferenceFragment();
        open(screen, "pinInputMethod");

        screen.onPreferenceTreeClick(screen.findPreference("pinInputMethodKeyboard"));

        assertEquals(1, AppSettings.INSTANCE.getPinInputMethod());
    }

    @Test
    public void pinIsSetThenChangedThenAskedAndOnlyTheRightOneLetsThrough() {
        // Method 1 is used for every dialog in this test, while the picker test keeps method 0
        // from setUp.
        AppSettings.INSTANCE.setPinInputMethod(1);
        open(null, null);

        PinEntryFragment.newInstance(PinEntryFragment.PinMode.NEW_PIN, 0).show(host.getChildFragmentManager(), DrawableResolver.PIN_DIALOG_TAG);
        type(pinDialog(), "1234");
        assertEquals("1234", AppSettings.INSTANCE.getParentalControlsPin());

        PinEntryFragment.newInstance(PinEntryFragment.PinMode.OLD_PIN, 0).show(host.getChildFragmentManager(), DrawableResolver.PIN_DIALOG_TAG);
        PinEntryFragment change = pinDialog();
        // A wrong old PIN leaves the same dialog in OLD_PIN mode. The right old PIN "1234", then
        // "5678", then sets the new PIN in that same dialog.
        type(change, "9999");
        assertEquals(PinEntryFragment.PinMode.OLD_PIN, change.mode);
        type(change, "1234");
        type(change, "5678");
        assertEquals("5678", AppSettings.INSTANCE.getParentalControlsPin());

        // -1 is a value navigation never gives here, so any change proves that navigation
        // happened.
        host.selectedScreen = -1;
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
        DrawableResolver.navigate(host.getChildFragmentManager(), true, 2, false, 4);
        PinEntryFragment enter = pinDialog();
        // The old PIN is now wrong: navigation does not happen, the dialog stays open and the
        // check time stays 0.
        type(enter, "1234");
        assertEquals(-1, host.selectedScreen);
        assertNotNull(pinDialog());
        assertEquals(0L, AppSettings.INSTANCE.getLastPinCheckedTime());

        // The right PIN navigates to screen 2, dismisses the dialog and records a check time above
        // 0.
        type(enter, "5678");
        assertEquals(2, host.selectedScreen);
        assertNull(pinDialog());
        assertTrue(AppSettings.INSTANCE.getLastPinCheckedTime() > 0);
    }

    @Test
    public void pickerSubmitsItsDigits() {
        // With method 0 the picker is shown. Submitting it untouched must match "0000", as the
        // navigation to screen 0 and the dismissal below show.
        AppSettings.INSTANCE.setParentalControlsPin("0000");
        open(null, null);
        DrawableResolver.navigate(host.getChildFragmentManager(), true, 0, false, 4);
        PinEntryFragment enter = pinDialog();
        assertEquals(View.VISIBLE, enter.findCachedViewById(ViewIds.pinPicker).getVisibility());

        enter.findCachedViewById(ViewIds.btnEnterPin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, host.selectedScreen);
        assertFalse(enter.isAdded());
    }
}
