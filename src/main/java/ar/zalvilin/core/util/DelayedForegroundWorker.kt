package ar.zalvilin.core.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base worker that runs a block on the IO dispatcher (IoDispatchers). Subclasses supply their work
 * through performWork.
 */
abstract class DelayedForegroundWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    /** The notification WorkManager shows while the work runs in the foreground. */
    abstract val foregroundInfo: ForegroundInfo

    override suspend fun getForegroundInfo(): ForegroundInfo = foregroundInfo

    final override suspend fun doWork(): Result {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        return withContext(dispatcher) { performWork(this) }
    }

    /**
     * Subclass work runs in the given scope and reports its result through the continuation.
     */
    abstract suspend fun performWork(session: CoroutineScope): Result

}
