package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block MainActivity launches in the guide's scope when it puts the guide back over a player it
 * has just opened: the guide shows its channels list with the focus on the channel being played.
 */
class TvGuideReturnTask(
    private val fragment: TvGuideFragment,
    private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.show(TvGuideFragment.Pane.CHANNELS_LIST, false)
        fragment.getListViewModel().restoreFocus()
        return Unit
    }
}
