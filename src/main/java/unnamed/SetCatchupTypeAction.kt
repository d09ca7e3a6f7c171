package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine CatchupTypeFragment launches: stores the catch-up type the user chose for the playlist. */
class SetCatchupTypeAction(
    private val playlistId: Long,
    private val catchupType: CatchupType,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setUserCatchupType(playlistId, catchupType)
    }
}
