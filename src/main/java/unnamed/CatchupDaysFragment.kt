package unnamed

import android.os.Parcelable
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.tv.R
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A playlist's catch-up days (Settings > Playlists, beside its catch-up type and time offset): how
 * many days back its archive plays, 0 for none (isCatchupAvailable, ChannelDetails.formatFor), up to
 * the 30 days that catch-up resume points are kept. The playlist's days (the user's, else its own)
 * are checked; a click stores the choice as the user's days and goes back.
 */
class CatchupDaysFragment : ChoicePreferenceFragment(R.string.catchup_days, 0..MAX_DAYS) {
    private val args by lazy { getArgs<Args>() }

    override val current get() = args.catchupDays

    override fun label(value: Int): String = if (value == 0) getString(R.string.off) else getString(R.string.catchup_days_value, value)

    override fun store(value: Int) {
        // Only a change is stored; the write outlives the screen, which closes at once.
        if (value != args.catchupDays) {
            GlobalScope.launch(Dispatchers.IO, block = SetUserCatchupDaysAction(args.playlistId, value))
        }
    }

    @Parcelize
    data class Args(val playlistId: Long, val catchupDays: Int) : Parcelable

    companion object {
        private const val MAX_DAYS = 30
    }
}
