/*
 * Reads reminders from the reminders table and inserts new ones through a Room database handle.
 * Both reads share one column list and go through readReminders, which maps each cursor row to a
 * Reminder by column position. Each insert runs in its own transaction and returns the row id.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the reminders table.
 */
final public class ReminderDaoImpl implements ReminderDao {

    public final RoomDatabase db;

    public final EntityInsertionAdapter<Reminder> insertionAdapter;

    /**
     * readReminders reads these columns by index 0 to 6 in Reminder's constructor order, so a
     * column added or moved here must be matched there.
     */
    private static final String SELECT = "SELECT id, program_id, channel_id, channel_name, program_title, start_seconds, stop_seconds FROM reminders";

    public ReminderDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Reminder>(db) {
            // Bind positions 1 to 7 follow the placeholders of createQuery's VALUES list in order.
            public void bind(SupportSQLiteStatement statement, Reminder value) {
                statement.bindLong(1, value.getId());
                RecordingDaoImpl.bindLong(statement, 2, value.getProgramId());
                RecordingDaoImpl.bindLong(statement, 3, value.getChannelId());
                RecordingDaoImpl.bindString(statement, 4, value.getChannelName());
                RecordingDaoImpl.bindString(statement, 5, value.getProgramTitle());
                statement.bindLong(6, value.getStartTime());
                statement.bindLong(7, value.getEndTime());
            }

            public String createQuery() {
                // An id of 0 is stored as NULL, so SQLite assigns the next one.
                return "INSERT OR ABORT INTO `reminders` (`id`,`program_id`,`channel_id`,`channel_name`,`program_title`,`start_seconds`,`stop_seconds`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public Reminder getReminder(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT + " WHERE id = ?", 1);
        query.bindLong(1, id);
        List<Reminder> reminders = readReminders(query);
        // The first matching row, or null when no row has that id; ReminderPopupFragment then
        // closes itself.
        return reminders.isEmpty() ? null : reminders.get(0);
    }

    @Override
    public List<Reminder> getFutureReminders(long afterSeconds) {
        // The comparison is strict: with afterSeconds 1000, a reminder starting at 1000 is left
        // out and one at 1001 is kept.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT + " WHERE start_seconds > ? ORDER BY start_seconds", 1);
        query.bindLong(1, afterSeconds);
        return readReminders(query);
    }

    /** Runs query and reads its rows as reminders. */
    private List<Reminder> readReminders(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<Reminder> reminders = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                reminders.add(new Reminder(cursor.getLong(0), RecordingDaoImpl.getLong(cursor, 1), RecordingDaoImpl.getLong(cursor, 2),
                        cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6)));
            }
            return reminders;
        } finally {
            // The cursor is closed and the acquired query released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insert(Reminder reminder) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert did not throw; otherwise
            // endTransaction rolls the insert back, as when INSERT OR ABORT hits an existing id.
            long id = insertionAdapter.insertAndReturnId(reminder);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }
}
