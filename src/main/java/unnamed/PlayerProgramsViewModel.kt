package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The programmes that the player's programmes list (PlayerProgramsFragment) shows: those of the
 * guide channel of the channel selected in the channel list, from tvg_programs, their times moved
 * by the channel's time offsets, earliest first.
 */
class PlayerProgramsViewModel : ViewModel() {
    /** The channel whose programmes are loaded or being loaded. */
    var channel: ChannelForList? = null

    /** The load under way, cancelled when another channel is selected. */
    var loadJob: Job? = null

    val state = MutableLiveData<State>()

    /** Reads the programmes of channel (none without a guide channel) and shows them. */
    suspend fun loadPrograms(number: Int, channel: ChannelForList) {
        val tvgChannelId = channel.tvgChannelId
        val programs = if (tvgChannelId == null) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) {
                TvPlayerDatabase.getInstance(appContext).tvgProgramDao
                    .getProgramTimeSpans(tvgChannelId, 0L, Long.MAX_VALUE, channel.tvgOffsetTotal)
            }.map { ProgramTimeSlot(it.id, it.startSeconds, it.stopSeconds) }
        }
        state.value = State(number, channel, programs)
    }

    /** The channel's playlist and group names, as the channel list's heading shows them. */
    suspend fun getPlaylistAndGroupName(channel: ChannelForList): String {
        val details = withContext(Dispatchers.IO) {
            TvPlayerDatabase.getInstance(appContext).channelDao.getChannelWithPlaylist(channel.id)
        } ?: return ""
        val playlistName = details.playlistName.orEmpty()
        val groupName = details.group.orEmpty()
        return if (playlistName.isNotEmpty() && groupName.isNotEmpty()) "$playlistName \u2022 $groupName" else playlistName + groupName
    }

    class State(val number: Int, val channel: ChannelForList, val programs: List<ProgramTimeSlot>)
}
