package unnamed

import androidx.core.os.bundleOf
import ar.zalvilin.tv.R

/**
 * The transparency of the channels list (forChannels) or of the player panels: one row per level,
 * the stored level checked; a click stores the level and goes back to the screen that opened it.
 */
class TransparencyFragment : ChoicePreferenceFragment(
    R.string.pref_transparency, 0..TransparencyDefaults.MAX step TransparencyDefaults.STEP
) {
    private val forChannels: Boolean by lazy { requireArguments().getBoolean(ARG_FOR_CHANNELS) }

    override val current: Int
        get() {
            val settings = AppSettings.INSTANCE
            return settings.convertTransparency(
                if (forChannels) settings.channelsTransparency else settings.playerPanelsTransparency
            )
        }

    override fun store(value: Int) {
        if (forChannels) {
            AppSettings.INSTANCE.channelsTransparency = value
        } else {
            AppSettings.INSTANCE.playerPanelsTransparency = value
        }
    }

    companion object {
        private const val ARG_FOR_CHANNELS = "forChannels"

        fun newInstance(forChannels: Boolean) = TransparencyFragment().apply {
            arguments = bundleOf(ARG_FOR_CHANNELS to forChannels)
        }
    }
}
