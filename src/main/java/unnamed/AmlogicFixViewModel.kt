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
 * Channel options > Amlogic fix: the channel as stored, and the choice written for it (null keeps
 * the app's setting).
 */
class AmlogicFixViewModel(channelId: Long) : ViewModel() {
    val liveData: LiveData<Channel> = TvPlayerDatabase.getInstance(appContext).channelDao.observeChannel(channelId)

    fun setAmlogicFix(channelId: Long, enabled: Boolean?) {
        // The screen closes right after the click, so the write must outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            setAmlogicFixEnabledCoroutine(channelId, enabled)
        }
    }
}

/** Builds the AmlogicFixViewModel of the channel that ChannelOptionsActivity was opened for. */
class AmlogicFixViewModelFactory(private val fragment: AmlogicFixFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AmlogicFixViewModel((fragment.requireActivity() as ChannelOptionsActivity).args.channelId) as T
}
