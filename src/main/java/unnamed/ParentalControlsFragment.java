package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;

/**
 * Settings > Parental controls.
 * The settings tree (R.xml.settings) opened at the key it is started with; its entries are
 * stored under their keys, which AppSettings reads. The PIN row asks a new PIN when none is set,
 * else the current one and then the new one.
 */
public final class ParentalControlsFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(2132017155, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (!"parentalControlsPin".equals(preference.getKey())) {
            return super.onPreferenceTreeClick(preference);
        }
        PinEntryFragment.PinMode mode = AppSettings.INSTANCE.getParentalControlsPin().isEmpty()
                ? PinEntryFragment.PinMode.NEW_PIN : PinEntryFragment.PinMode.OLD_PIN;
        // Shown over this screen: no host hears of it, the screen stays as it is.
        PinEntryFragment.newInstance(mode, 0).show(getChildFragmentManager(), DrawableResolver.PIN_DIALOG_TAG);
        return true;
    }
}
