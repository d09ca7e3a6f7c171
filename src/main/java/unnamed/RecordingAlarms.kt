package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import ar.zalvilin.core.data.repositories.RecordingAlarmReceiver
import ar.zalvilin.core.data.room.TvPlayerDatabase

/** Sets an exact alarm (RecordingAlarmReceiver) at the start of each recording still waiting. */
object RecordingAlarms {
    const val EXTRA_RECORDING_ID = "ar.zalvilin.core.RecordingId"

    fun schedule() {
        val context = AppContextHolder.getAppContext()
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        for (recording in TvPlayerDatabase.instance.recordingDao().scheduledRecordings) {
            val intent = Intent(context, RecordingAlarmReceiver::class.java)
                .putExtra(EXTRA_RECORDING_ID, recording.id)
            val pendingIntent = PendingIntent.getBroadcast(
                context, recording.id.toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, recording.startTime * 1000L, pendingIntent)
        }
    }
}
