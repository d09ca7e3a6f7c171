package unnamed

import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine body the Application launches at start: deletes the catch-up resume points
 * (last_played_positions) not updated for 30 days, when their programmes have left any archive.
 */
class DeleteOldPositionsCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            openTvPlayerDatabase().playbackPositionDao.deleteOlderThan(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30))
        }
    }
}
