package unnamed;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import org.robolectric.Robolectric;

import ar.zalvilin.tv.R;

import static org.robolectric.Shadows.shadowOf;

/** The settings host of the screens under test; it records what the PIN dialog let through. */
public class SettingsTestHost extends BasePreferenceFragment2 implements PinEntryFragment.OnSettingsSelectedListener {
    Fragment first;
    int selectedScreen = -1;

    /** Shows the host in an activity with the app theme, with screen (if any) as its first screen. */
    static SettingsTestHost open(Fragment screen) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_App);
        SettingsTestHost host = new SettingsTestHost();
        host.first = screen;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** A screen opened at rootKey, as the settings host opens it. */
    static <T extends Fragment> T rootedAt(T screen, String rootKey) {
        Bundle args = new Bundle();
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, rootKey);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onPreferenceStartInitialScreen() {
        if (first != null) {
            startPreferenceFragment(first);
        }
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        return false;
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        return false;
    }

    @Override
    public void onSettingsSelected(int screen, boolean flag) {
        selectedScreen = screen;
    }

    @Override
    public void onPinEntryCancelled() {
    }
}
