package unnamed

import ar.zalvilin.tv.R

/**
 * How many seconds the player panels stay up without a key press (5 is the stored default): one row
 * per choice, the stored one checked; a click stores it and goes back to the player settings.
 */
class PlayerPanelsTimeoutFragment : ChoicePreferenceFragment(R.string.pref_player_panels_timeout, listOf(3, 5, 10, 15, 30)) {
    override val current get() = AppSettings.INSTANCE.playerPanelsTimeout

    override fun store(value: Int) {
        AppSettings.INSTANCE.playerPanelsTimeout = value
    }
}
