package unnamed;

/**
 * Room DAO of the reminders table. ReminderDaoImpl implements it.
 */
public interface ReminderDao {
    Reminder getReminder(long id);

    long insert(Reminder reminder);
}
