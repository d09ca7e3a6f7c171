package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Expands or collapses one playlist in the channel groups (MainViewModel launches it). */
class SetPlaylistExpandedCoroutine(
    private val playlistId: Long,
    private val isExpanded: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        openTvPlayerDatabase().playlistDao.setExpanded(playlistId, isExpanded)
    }
}
