package unnamed

import ar.zalvilin.tv.R

/**
 * How many seconds the player panels stay up without a key press: one row per choice, the stored
 * one checked; a click stores it and goes back to the player settings.
 */
class PlayerPanelsTimeoutFragment : ChoicePreferenceFragment() {
    override val titleRes get() = R.string.pref_player_panels_timeout
    override val values get() = TIMEOUTS
    override val current get() = AppSettings.INSTANCE.playerPanelsTimeout

    override fun store(value: Int) {
        AppSettings.INSTANCE.playerPanelsTimeout = value
    }

    companion object {
        /** The choices, in seconds; 5 is the stored default. */
        private val TIMEOUTS = listOf(3, 5, 10, 15, 30)
    }
}
