package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The display mode picker's "apply to all channels": the channels' own modes are reset, so every
 * channel plays in the mode just stored as the default. Launched by PlayerModeFragment.
 */
class ApplyModeToAllChannelsTask(completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { withContext(Dispatchers.IO) { resetDisplayMode() } }.startCoroutineUninterceptedOrReturn(completion)
}
