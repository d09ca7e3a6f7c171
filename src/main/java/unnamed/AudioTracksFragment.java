package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Host of the audio track picker (AudioTracksActivity): its one screen is AudioTracksSettingsFragment.
 */
public final class AudioTracksFragment extends BasePreferenceFragment2 {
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
        startPreferenceFragment(new AudioTracksSettingsFragment());
    }

    /**
     * Called when the picker is left with back: while the track list shows, the track chosen on it
     * is handed to the player's callback (DrawableResolver.pendingClick). With no callback or no
     * choice there is nothing to report.
     */
    public final void handleBack() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Fragment first = fragments.isEmpty() ? null : fragments.get(0);
        if (first instanceof AudioTracksSettingsFragment) {
            Function1<? super TrackSelectionKey, Unit> pendingClick = DrawableResolver.pendingClick;
            TrackSelectionKey key = TrackSelectionKey.Companion.parse(((AudioTracksSettingsFragment) first).selectedKey);
            if (pendingClick != null && key != null) {
                pendingClick.invoke(key);
            }
        }
    }
}
