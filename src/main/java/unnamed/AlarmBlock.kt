package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.domain2.RecordingWorker
import ar.zalvilin.tv.reminders.ui.ReminderPopupActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body the alarm receivers launch, then the broadcast is finished.
 * RecordingAlarmReceiver's (no context): the recording of the alarm starts as RecordingWorker
 * (unique work per recording). ReminderAlarmReceiver's (with its context): the reminder of the
 * alarm opens ReminderPopupActivity.
 */
class AlarmBlock(
    private val intent: Intent,
    private val pendingResult: BroadcastReceiver.PendingResult?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    private var context: Context? = null

    constructor(
        intent: Intent,
        pendingResult: BroadcastReceiver.PendingResult?,
        context: Context,
        completion: Continuation<*>?
    ) : this(intent, pendingResult, completion) {
        this.context = context
    }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val context = context
            if (context != null) {
                showReminder(context)
                return
            }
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

    /** A reminder that is gone (deleted since its alarm was set) shows nothing. */
    private fun showReminder(context: Context) {
        val reminderId = intent.getLongExtra(EXTRA_REMINDER_ID, 0L)
        if (reminderId == 0L || TvPlayerDatabase.instance.reminderDao().getReminder(reminderId) == null) {
            return
        }
        context.startActivity(
            Intent(context, ReminderPopupActivity::class.java)
                .putExtra(EXTRA_REMINDER_ID, reminderId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        const val EXTRA_REMINDER_ID = "ar.zalvilin.core.ReminderId"
    }
}
