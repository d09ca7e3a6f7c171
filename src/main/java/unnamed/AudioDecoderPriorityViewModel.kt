package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.tv.ui.channeloptions.ChannelOptionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.Channel3 as Channel

/**
 * Channel options > audio decoder: the channel as stored, and the priority written for it (0
 * hardware first, 1 software first, null the app's setting).
 */
class AudioDecoderPriorityViewModel(channelId: Long) : ViewModel() {
    val channelLiveData: LiveData<Channel> = TvPlayerDatabase.getInstance(appContext).channelDao.observeChannel(channelId)

    fun setDecoderPriority(channelId: Long, priority: Int?) {
        // The screen closes right after the click, so the write must outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            setAudioDecoderPriority(channelId, priority)
        }
    }
}

/** Builds the AudioDecoderPriorityViewModel of the channel in args. */
class AudioDecoderPriorityViewModelFactory(private val args: ChannelOptionsActivity.Args) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioDecoderPriorityViewModel(args.channelId) as T
}
