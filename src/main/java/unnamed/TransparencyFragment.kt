package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.R

/**
 * The transparency of the channels list (forChannels) or of the player panels: one row per level,
 * the stored level checked; a click stores the level and goes back to the screen that opened it.
 */
class TransparencyFragment : BasePreferenceFragment() {
    private val forChannels: Boolean by lazy { requireArguments().getBoolean(ARG_FOR_CHANNELS) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(context).also {
            it.title = getString(R.string.pref_transparency)
        }
        val settings = AppSettings.INSTANCE
        val current = settings.convertTransparency(
            if (forChannels) settings.channelsTransparency else settings.playerPanelsTransparency
        )
        for (level in 0..TransparencyDefaults.MAX step TransparencyDefaults.STEP) {
            val key = level.toString()
            addPreference(this, key, key, icon = DrawableResolver.resolve(this, level == current, 0))
            if (level == current) {
                scrollToPreference(key)
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (super.onPreferenceTreeClick(preference)) {
            return true
        }
        val level = preference.key.toInt()
        if (forChannels) {
            AppSettings.INSTANCE.channelsTransparency = level
        } else {
            AppSettings.INSTANCE.playerPanelsTransparency = level
        }
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
        return true
    }

    companion object {
        private const val ARG_FOR_CHANNELS = "forChannels"

        fun newInstance(forChannels: Boolean) = TransparencyFragment().apply {
            arguments = bundleOf(ARG_FOR_CHANNELS to forChannels)
        }
    }
}
