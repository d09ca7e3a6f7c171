/*
 * Preference fragment that reports nested-screen and sub-fragment start requests as unhandled by
 * returning false. On its initial screen it opens SettingsFragment through
 * startPreferenceFragment.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import java.util.HashMap;
import androidx.preference.PreferenceFragmentCompat;

public final class TvSettingsFragment extends BasePreferenceFragment2 {
    public HashMap _$_findViewCache;

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        return false;
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        return false;
    }

    @Override
    public void onPreferenceStartInitialScreen() {
        this.startPreferenceFragment(new SettingsFragment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache map may never have been created, so it is cleared only when non-null, after
        // the superclass has torn down the view.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
