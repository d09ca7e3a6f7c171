package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * What a deleted playlist leaves behind once its row and its group options are gone: the manual
 * channel positions kept for its groups.
 */
object PlaylistCleanup {
    @JvmStatic
    fun onPlaylistDeleted(playlistId: Long) {
        TvPlayerDatabase.instance!!.channelManualPositionDao.deleteByPlaylistId(playlistId)
    }
}
