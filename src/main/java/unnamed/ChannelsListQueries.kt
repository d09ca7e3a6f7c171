package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

/** Replaces the manual channel order of a list (ChannelsListViewModel.saveManualPositions). */
suspend fun saveChannelManualPositions(group: ChannelGroupData, positions: List<ChannelManualPosition>) {
    deleteChannelManualPositions(group)
    TvPlayerDatabase.getInstance(appContext).channelManualPositionDao.insert(positions)
}

/** The number of playlists. */
fun countPlaylists(): Int = TvPlayerDatabase.getInstance(appContext).playlistDao.count()
