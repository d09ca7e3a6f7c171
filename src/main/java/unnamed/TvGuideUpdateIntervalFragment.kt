package unnamed

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.R

/**
 * Settings > TV guide > Update interval: the days between scheduled guide updates
 * (AppSettings.tvGuideUpdateIntervalDays, which TvGuideRepository.scheduleTvGuideUpdate reads).
 * The current choice carries the check; a click stores the choice and goes back.
 */
class TvGuideUpdateIntervalFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
            title = getString(R.string.tv_guide_update_interval)
        }
        val current = AppSettings.INSTANCE.tvGuideUpdateIntervalDays
        for (days in 1..7) {
            MediaSessionCompat.addPreference(
                this, days.toString(), getString(R.string.tv_guide_update_interval_days, days),
                null, null, true, days == current, 0, 4 or 8 or 64
            )
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (super.onPreferenceTreeClick(preference)) {
            return true
        }
        AppSettings.INSTANCE.tvGuideUpdateIntervalDays = preference.key.toInt()
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
        return true
    }
}
