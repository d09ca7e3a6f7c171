package unnamed

import android.content.BroadcastReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ScheduleExactAlarmPermissionReceiver launches when the exact alarm
 * permission changes: the alarms of the recordings still waiting and of the reminders still to
 * come are set again, then the broadcast is finished.
 */
class ScheduleExactAlarmBlock(
    private val pendingResult: BroadcastReceiver.PendingResult?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") code: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            RecordingAlarms.schedule()
            RecordingAlarms.scheduleReminders()
        } finally {
            pendingResult?.finish()
        }
    }
}
