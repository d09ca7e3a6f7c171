package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;

import java.util.Arrays;
import java.util.List;

/**
 * Settings > Appearance > Logos > Logos priority: where a channel's logo is looked for first. Each
 * row stores its index in AppSettings.logosPriority (0 playlist, 1 folder, 2 TV guide, as
 * LogoPriority.resolve reads it); the stored row carries the check, and a choice closes the
 * screen.
 */
public final class LogosPriorityFragment extends BasePreferenceFragment {
    private static final List<String> KEYS = Arrays.asList("logosPriorityPlaylist", "logosPriorityFolder", "logosPriorityTvGuide");

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_logos, rootKey);
        int priority = AppSettings.INSTANCE.getLogosPriority();
        for (int i = 0; i < KEYS.size(); i++) {
            Preference row = findPreference(KEYS.get(i));
            if (row != null) {
                row.setIcon(DrawableResolver.resolve(this, i == priority, 0));
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        int priority = KEYS.indexOf(preference.getKey());
        if (priority < 0) {
            return super.onPreferenceTreeClick(preference);
        }
        AppSettings.INSTANCE.setLogosPriority(priority);
        getParentFragmentManager().popBackStack();
        return true;
    }
}
