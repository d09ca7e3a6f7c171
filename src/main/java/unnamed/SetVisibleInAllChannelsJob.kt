/*
 * Stores visibleInAll for the playlist with the given id in the Room database.
 */
package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

suspend fun setVisibleInAllChannelsJob(playlistId: Long, visibleInAll: Boolean) {
    TvPlayerDatabase.getInstance(appContext).playlistDao.updateVisibleInChannels(playlistId, visibleInAll)
}
