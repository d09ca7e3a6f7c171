package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * Marks a channel as favourite or not (ChannelsListViewModel.toggleFavorite).
 */
suspend fun setChannelFavorite(channelId: Long, favorite: Boolean) {
    openTvPlayerDatabase().channelDao.setFavorite(channelId, favorite)
}

/** The app's database, opened on first use with every migration (TvPlayerDatabase.getInstance). */
internal fun openTvPlayerDatabase(): TvPlayerDatabase = TvPlayerDatabase.getInstance(appContext)
