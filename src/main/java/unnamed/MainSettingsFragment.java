package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import java.util.HashMap;
import androidx.fragment.app.FragmentManager;

/**
 * Top-level settings screen, built from a preference XML resource. It handles a click on the
 * "playlists" key itself and leaves other keys to the base class. Depending on DrawableResolver
 * availability checks, that click either pushes a DefaultSettingsFragment through the parent
 * SettingsFragment or navigates with the parent's child FragmentManager.
 */
public final class MainSettingsFragment extends BasePreferenceFragment {
    /**
     * Cleared, not dropped, when the view is destroyed, so the same map can be filled again if the
     * view is recreated.
     */
    public HashMap summaryCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = this.summaryCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(2132017155, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        if (pref == null) {
            Intrinsics.throwParameterIsNullNPE("pref");
            throw null;
        }
        // When the base class handles the click, the method returns true without the "playlists"
        // logic.
        boolean isClicked = super.onPreferenceTreeClick(pref);
        if (!isClicked) {
            if (Intrinsics.areEqual(pref.getKey(), "playlists")) {
                // The DefaultSettingsFragment path is taken when SETTINGS is available, when
                // PLAYLISTS is not, or when DrawableResolver.isAvailable(false, 1) is false; only
                // if none of these holds does the else branch navigate.
                if (DrawableResolver.isAvailable(MainMenuItem.SETTINGS)
                        || !DrawableResolver.isAvailable(MainMenuItem.PLAYLISTS)
                        || !DrawableResolver.isAvailable(false, 1)) {
                    Fragment parent = getParentFragment();
                    // A parent that is not a SettingsFragment becomes null, so the click is still
                    // reported as handled but opens nothing.
                    Object casted = parent instanceof SettingsFragment ? parent : null;
                    BasePreferenceFragment2 settingsFragment = (SettingsFragment) casted;
                    if (settingsFragment != null) {
                        settingsFragment.startPreferenceFragment(new DefaultSettingsFragment());
                    }
                } else {
                    Fragment parent = getParentFragment();
                    if (parent != null) {
                        FragmentManager fm = parent.getChildFragmentManager();
                        if (fm != null) {
                            DrawableResolver.navigate(fm, true, 1, false, 4);
                        }
                    }
                }
            } else {
                // Only the "playlists" key is handled here; any other key not handled by the base
                // class returns false.
                return false;
            }
        }
        return true;
    }
}
