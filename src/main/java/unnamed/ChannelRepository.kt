package unnamed

import androidx.lifecycle.LiveData
import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The channels and groups the screens show, read from the app's database as LiveData (opened
 * through TvPlayerDatabase.getInstance when none is open yet).
 */
object ChannelRepository {
    private val channelDao: ChannelDao
        get() = TvPlayerDatabase.getInstance(appContext).channelDao

    /** The channel with this id, or null; a blocking read. */
    fun getChannel(channelId: Long): Channel3? = channelDao.getChannelById(channelId)

    fun getChannelDetails(channelId: Long): LiveData<ChannelDetails> = channelDao.observeChannelDetails(channelId)

    /**
     * The channels numbered number in the group the player plays from (the numbers count from 1
     * in the group's order, as the player's channel list shows them).
     */
    suspend fun getChannelsByNumber(number: Int): List<ChannelForIndex> = withContext(Dispatchers.IO) {
        val playlistId = AppSettings.INSTANCE.lastGroupPlaylistId
        val group = AppSettings.INSTANCE.lastGroupName
        val channels = if (!group.isNullOrEmpty()) {
            channelDao.getChannelsByGroup(playlistId, group, true)
        } else {
            channelDao.getChannelsForIndex(playlistId, false)
        }
        listOfNotNull(channels.getOrNull(number - 1))
    }

    /** The visible channels of the enabled playlists whose name holds text (the search screen's results). */
    suspend fun searchChannels(text: String): List<ChannelForIndex> = withContext(Dispatchers.IO) {
        channelDao.searchChannels(text)
    }

    /** The groups of one playlist, with their options. */
    fun observeGroups(playlistId: Long): LiveData<List<ChannelGroup>> = channelDao.getPlaylistGroups(playlistId)

    /** The groups of every enabled playlist. */
    fun getChannelGroups(): LiveData<List<ChannelGroup>> = channelDao.observePlaylistGroups()

    /** The number of favourite channels of a playlist (a playlist's own list opens on them when it has any). */
    fun getPlaylistCount(playlistId: Long): Int = channelDao.getFavoriteChannels(playlistId, true).size

    /**
     * The channels of a list: all channels of a playlist (0: of every playlist shown in all
     * channels), its favourites (channelIdsToInclude stay in the list after being unmarked), or
     * one group. Hidden channels and channels of hidden groups are left out.
     */
    fun channelsForList(
        group: ChannelGroupData,
        refreshData: Boolean,
        channelIdsToInclude: Collection<Long>
    ): LiveData<List<ChannelForList>> {
        return when (group.resolvedType) {
            ChannelListType.FAVORITES ->
                channelDao.observeChannelsForList(group.playlistId, false, channelIdsToInclude, true)
            ChannelListType.GROUP ->
                channelDao.observeChannelsInGroup(group.playlistId, group.groupName, false, true)
            else ->
                channelDao.observeChannelsForPlaylist(group.playlistId, false, true)
        }
    }
}

/** Binds the channel to the guide channel tvgId of its playlist's main or additional guide source. */
internal suspend fun setUserTvgId(channelId: Long, tvgId: String, tvgSourceType: ChannelType) = withContext(Dispatchers.IO) {
    TvPlayerDatabase.getInstance(appContext).channelDao.setUserTvgId(channelId, tvgId, tvgSourceType)
}
