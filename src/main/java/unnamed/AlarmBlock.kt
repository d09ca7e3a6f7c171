package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import ar.zalvilin.core.domain2.RecordingWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body RecordingAlarmReceiver launches: the recording of the alarm starts as
 * RecordingWorker (unique work per recording), then the broadcast is finished.
 */
class AlarmBlock(
    private val intent: Intent,
    private val pendingResult: BroadcastReceiver.PendingResult?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val recordingId = intent.getLongExtra(RecordingAlarms.EXTRA_RECORDING_ID, 0L)
            if (recordingId != 0L) {
                val request = OneTimeWorkRequest.Builder(RecordingWorker::class.java)
                    .setInputData(workDataOf("recording_id" to recordingId))
                    .build()
                WorkManager.getInstance(AppContextHolder.getAppContext())
                    .enqueueUniqueWork("recording_$recordingId", androidx.work.ExistingWorkPolicy.KEEP, request)
            }
        } finally {
            pendingResult?.finish()
        }
    }
}
