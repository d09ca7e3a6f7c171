package unnamed

import ar.zalvilin.tv.R

/**
 * Settings > TV guide > Update interval: the days between scheduled guide updates
 * (AppSettings.tvGuideUpdateIntervalDays, which TvGuideRepository.scheduleTvGuideUpdate reads).
 * The current choice carries the check; a click stores the choice and goes back.
 */
class TvGuideUpdateIntervalFragment : ChoicePreferenceFragment(R.string.tv_guide_update_interval, 1..7) {
    override val current get() = AppSettings.INSTANCE.tvGuideUpdateIntervalDays
    override val scrollsToCurrent = false

    override fun label(value: Int): String = getString(R.string.tv_guide_update_interval_days, value)

    override fun store(value: Int) {
        AppSettings.INSTANCE.tvGuideUpdateIntervalDays = value
    }
}
