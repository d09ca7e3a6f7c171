/*
 * Opens CaptionsSettingsFragment as the first screen when the host asks for its initial one, and
 * answers false to both requests to start a nested fragment or preference screen, so neither is
 * handled here.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/**
 * Host of the subtitles picker (ClosedCaptionsActivity): its one screen is CaptionsSettingsFragment.
 */
public final class ClosedCaptionsFragment extends BasePreferenceFragment2 {
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        return false;
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        return false;
    }

    @Override
    public void onPreferenceStartInitialScreen() {
        startPreferenceFragment(new CaptionsSettingsFragment());
    }
}
