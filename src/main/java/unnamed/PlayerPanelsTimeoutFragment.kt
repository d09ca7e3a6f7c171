package unnamed

import android.os.Bundle
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.R

/**
 * How many seconds the player panels stay up without a key press: one row per choice, the stored
 * one checked; a click stores it and goes back to the player settings.
 */
class PlayerPanelsTimeoutFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(context).also {
            it.title = getString(R.string.pref_player_panels_timeout)
        }
        val current = AppSettings.INSTANCE.playerPanelsTimeout
        for (seconds in TIMEOUTS) {
            val key = seconds.toString()
            addPreference(this, key, key, icon = DrawableResolver.resolve(this, seconds == current, 0))
            if (seconds == current) {
                scrollToPreference(key)
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (super.onPreferenceTreeClick(preference)) {
            return true
        }
        AppSettings.INSTANCE.playerPanelsTimeout = preference.key.toInt()
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
        return true
    }

    companion object {
        /** The choices, in seconds; 5 is the stored default. */
        private val TIMEOUTS = intArrayOf(3, 5, 10, 15, 30)
    }
}
