package unnamed;

import android.os.Bundle;

/**
 * Settings > Appearance > Player > Clock.
 * The settings tree (R.xml.settings) opened at the key it is started with; its entries are
 * stored under their keys, which AppSettings reads.
 */
public final class ClockPositionPreference extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(2132017155, rootKey);
    }
}
