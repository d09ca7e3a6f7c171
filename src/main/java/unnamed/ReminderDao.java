package unnamed;

import java.util.List;

/**
 * Room DAO of the reminders table. ReminderDaoImpl implements it.
 */
public interface ReminderDao {
    Reminder getReminder(long id);

    long insert(Reminder reminder);

    /** The reminders whose programme starts after the given time (seconds), earliest first. */
    List<Reminder> getFutureReminders(long afterSeconds);
}
