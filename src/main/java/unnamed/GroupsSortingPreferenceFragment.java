/*
 * Shows a preference screen and keeps the "groupsSorting" entry's summary set to the text from
 * DrawableResolver.resolveGroupsSortingSummary. The summary is set once after the screen is
 * inflated and again whenever AppSettings reports a change to that key. The fragment registers
 * itself as a listener in onCreate and unregisters in onDestroy, so callbacks can arrive while no
 * view exists, and the update step skips quietly when the preference cannot be found.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GroupsSortingPreferenceFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.INSTANCE.registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSettings.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache may be null, so it is cleared only when present.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (sharedPreferences == null) {
            // A null prefs or key makes checkParameterIsNotNull throw, so the throw null after it
            // is not reached.
            Intrinsics.checkParameterIsNotNull(sharedPreferences, "prefs");
            throw null;
        } else if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            throw null;
        } else if (Intrinsics.areEqual((Object) key, (Object) "groupsSorting")) {
            updateGroupsSortingSummary();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(2132017155, rootKey);
        // Sets the summary at once, since no change callback fires for the value already stored.
        updateGroupsSortingSummary();
    }

    public final void updateGroupsSortingSummary() {
        Preference groupsSortingPref;
        PreferenceManager preferenceManager = getPreferenceManager();
        // Without a preference manager the lookup is skipped and the summary is left unchanged.
        if (preferenceManager == null) {
            groupsSortingPref = null;
        } else {
            groupsSortingPref = preferenceManager.findPreference("groupsSorting");
        }
        if (groupsSortingPref != null) {
            groupsSortingPref.setSummary((CharSequence) DrawableResolver.resolveGroupsSortingSummary(this));
        }
    }
}
