package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * How long the guide keeps past programmes: as long as the longest catch-up archive of the enabled
 * playlists (the user's days over the playlist's own), and at least a day.
 */
object GuideRetention {
    /** Programmes that started before this (epoch seconds) are pruned. */
    @JvmStatic
    fun cutoffEpochSeconds(): Long {
        val days = TvPlayerDatabase.getInstance(AppContextHolder.getAppContext()).playlistDao.all
            .filter { it.isEnabled }
            .maxOfOrNull { it.userCatchupDays ?: it.catchupDays ?: 0 } ?: 0
        return System.currentTimeMillis() / 1000 - maxOf(days, 1) * 86400L
    }
}
