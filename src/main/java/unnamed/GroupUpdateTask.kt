package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine ChannelGroupViewModel launches: blocks or unblocks the channels of the group's
 * list (all channels of a playlist, 0 for every playlist; its favourites; one group).
 */
class GroupUpdateTask(
    private val group: ChannelGroupData,
    private val blocked: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channelDao = TvPlayerDatabase.getInstance(appContext).channelDao
        when (group.type) {
            ChannelListType.ALL_CHANNELS -> channelDao.setBlockedInPlaylist(group.playlistId, blocked)
            ChannelListType.FAVORITES -> channelDao.setBlockedFavoritesInPlaylist(group.playlistId, blocked)
            ChannelListType.GROUP -> channelDao.blockGroup(group.playlistId, group.groupName, blocked)
            else -> throw IllegalStateException("Unhandled channel group type: ${group.type}")
        }
    }
}
