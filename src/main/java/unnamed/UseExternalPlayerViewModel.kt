package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.Channel3 as Channel

/**
 * Channel options > external player: the channel as stored, and the choice written for it (null
 * keeps the app's setting).
 */
open class UseExternalPlayerViewModel(channelId: Long) : ViewModel() {
    val channel: LiveData<Channel> = TvPlayerDatabase.getInstance(appContext).channelDao.observeChannel(channelId)

    fun setUseExternalPlayer(channelId: Long, useExternalPlayer: Boolean?) {
        // The screen closes right after the click, so the write must outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            setUseExternalPlayerCoroutine(channelId, useExternalPlayer)
        }
    }
}
