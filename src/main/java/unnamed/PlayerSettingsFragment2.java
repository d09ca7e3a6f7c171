/*
 * Settings screen host that routes nested preference screens to dedicated fragments. When a
 * preference screen is opened, its key picks one of four fragment classes. That fragment is told
 * to show that screen as its root and is started with startPreferenceFragment. Requests to open a
 * fragment directly are declined. The first screen shown is a channel options fragment.
 */
package unnamed;

import androidx.core.os.BundleKt;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import java.util.HashMap;
import kotlin.Pair;
import androidx.preference.PreferenceFragmentCompat;

public final class PlayerSettingsFragment2 extends BasePreferenceFragment2 {
    public HashMap cache;

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen preference) {
        // Null arguments go to the check helper. If that helper returns, throw null still ends the
        // call with a NullPointerException.
        if (caller == null) {
            Intrinsics.checkNotNullParameter("caller");
            throw null;
        }
        if (preference == null) {
            Intrinsics.checkNotNullParameter("pref");
            throw null;
        }

        String key = preference.getKey();
        // A null key skips the lookup and falls through to the IllegalStateException below.
        if (key != null) {
            Fragment fragment = null;
            // Only these four keys are handled. Any other key leaves fragment null and ends in the
            // exception.
            switch (key) {
                case "amlogicFix":
                    fragment = new AmlogicFixFragment();
                    break;
                case "useExternalPlayer":
                    fragment = new UseExternalPlayerFragment();
                    break;
                case "audioDecoderPriority":
                    fragment = new AudioDecoderPriorityFragment();
                    break;
                case "videoDecoderPriority":
                    fragment = new VideoDecoderPriorityFragment();
                    break;
            }
            if (fragment != null) {
                Pair[] args = new Pair[1];
                // Under this argument key, PreferenceFragmentCompat uses the preference with the
                // given key as its root screen. For example, key "amlogicFix" makes the new
                // fragment open on that sub-screen.
                args[0] = new Pair<>("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", preference.getKey());
                fragment.setArguments(BundleKt.bundleOf(args));
                startPreferenceFragment(fragment);
                return true;
            }
        }

        // Reached for a null key or any key not matched above. The message includes the key, which
        // may print as "null".
        throw new IllegalStateException(new StringBuilder("Unhandled preference, key: ").append(preference.getKey()).toString());
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference preference) {
        if (caller == null) {
            Intrinsics.checkNotNullParameter("caller");
            throw null;
        } else if (preference == null) {
            Intrinsics.checkNotNullParameter("pref");
            throw null;
        } else {
            // Returning false for every non-null pair tells the preference library this host did
            // not handle the fragment request.
            return false;
        }
    }

    @Override
    public void onPreferenceStartInitialScreen() {
        ChannelOptionsFragment fragment = new ChannelOptionsFragment();
        startPreferenceFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared only when one exists; the null check stops a crash when none was
        // ever created.
        if (this.cache != null) {
            this.cache.clear();
        }
    }
}
