/*
 * Starts a suspend block on the caller's continuation that writes the channel's display mode
 * through the channel DAO on the IO dispatcher.
 */
package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the display mode chosen in the picker for one channel. Launched by PlayerModeFragment. */
class SetChannelDisplayModeTask(
    private val channelId: Long,
    private val displayMode: DisplayMode,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Returns COROUTINE_SUSPENDED while the write is pending, otherwise the block's own result;
     * the scope argument is unused.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            withContext(Dispatchers.IO) {
                TvPlayerDatabase.getInstance(appContext).channelDao.setDisplayMode(channelId, displayMode)
            }
        }.startCoroutineUninterceptedOrReturn(completion)
}
