package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * Sets the audio decoder priority for the channel with the specified [channelId].
 */
suspend fun setAudioDecoderPriority(channelId: Long, priority: Int?) {
    // A null priority is passed to the DAO as given.
    TvPlayerDatabase.getInstance(appContext).channelDao.setAudioDecoderPriority(channelId, priority)
}
