package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the settings screens. Each screen is a child of a settings host fragment, so the host,
 * not the activity, receives the preference callbacks (a PreferenceScreen opened, a fragment
 * preference clicked).
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public Fragment getCallbackFragment() {
        return getParentFragment();
    }
}
