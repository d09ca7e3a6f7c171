/*
 * Sets one exact wake-up alarm for each recording stored as scheduled and for each reminder that
 * starts after now, each alarm a broadcast carrying its row id; schedule and scheduleReminders
 * both pass their intent, id and start time in epoch seconds to setAlarm.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import ar.zalvilin.core.data.repositories.RecordingAlarmReceiver
import ar.zalvilin.core.data.repositories.ReminderAlarmReceiver
import ar.zalvilin.core.data.room.TvPlayerDatabase

/**
 * Sets an exact alarm (RecordingAlarmReceiver) at the start of each recording still waiting, and
 * one (ReminderAlarmReceiver) at the start of each reminder still to come.
 */
object RecordingAlarms {
    const val EXTRA_RECORDING_ID = "ar.zalvilin.core.RecordingId"

    fun schedule() {
        val context = AppContextHolder.getAppContext()
        for (recording in TvPlayerDatabase.instance.recordingDao().scheduledRecordings) {
            val intent = Intent(context, RecordingAlarmReceiver::class.java)
                .putExtra(EXTRA_RECORDING_ID, recording.id)
            setAlarm(intent, recording.id, recording.startTime)
        }
    }

    fun scheduleReminders() {
        val context = AppContextHolder.getAppContext()
        for (reminder in TvPlayerDatabase.instance.reminderDao().getFutureReminders(System.currentTimeMillis() / 1000L)) {
            val intent = Intent(context, ReminderAlarmReceiver::class.java)
                .putExtra(AlarmBlock.EXTRA_REMINDER_ID, reminder.id)
            setAlarm(intent, reminder.id, reminder.startTime)
        }
    }

    private fun setAlarm(intent: Intent, id: Long, startSeconds: Long) {
        val context = AppContextHolder.getAppContext()
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        // Intents for one receiver differ only in their extras, so the same id gives the same
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes its extras, and setting it again replaces
        // the earlier alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, id.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Start times are in seconds, but RTC_WAKEUP takes wall-clock milliseconds, so a start of
        // 1000 s becomes 1000000 ms; the alarm also fires while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startSeconds * 1000L, pendingIntent)
    }
}
