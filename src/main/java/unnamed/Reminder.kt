package unnamed

/**
 * A row of the reminders table: a programme the user wants to be told about when it starts.
 * ReminderAlarmReceiver's alarm opens ReminderPopupActivity, which shows it.
 */
data class Reminder(
    val id: Long,
    val programId: Long?,
    val channelId: Long?,
    val channelName: String?,
    val programTitle: String?,
    val startTime: Long,
    val endTime: Long
)
