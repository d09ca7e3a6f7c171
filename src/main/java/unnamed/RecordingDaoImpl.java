/*
 * Implements the recordings DAO over Room's RoomDatabase. Reads acquire a pooled RoomSQLiteQuery,
 * run it through DBUtil.query, and close the cursor and release the query in finally. Writes run
 * an adapter, a shared statement or a statement compiled for that call inside a transaction, which
 * is marked successful only when nothing throws. bindRecording, readRecording and the insert and
 * update SQL all depend on the column order of COLUMNS. Each method first asserts that it is not
 * running inside a suspending Room transaction.
 */
package unnamed;

import android.database.Cursor;

import ar.zalvilin.core.data.database.entities.RecordingForPush;

import java.util.ArrayList;
import java.util.List;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes the recordings table; every SQL statement here names only that table. Status
 * and flag are stored by ordinal.
 */
final public class RecordingDaoImpl implements RecordingDao {

    public final RoomDatabase db;

    public final EntityInsertionAdapter<Recording> insertionAdapter;

    /**
     * Overwrites every column of the row whose id matches the given recording.
     */
    public final EntityDeletionOrUpdateAdapter<Recording> updateAdapter;

    /**
     * Both shared statements are compiled once and reused: each caller acquires one, binds it,
     * runs it and releases it.
     */
    public final SharedSQLiteStatement setFilePathStatement;

    public final SharedSQLiteStatement setStatusStatement;

    /**
     * This order fixes parameters 1 to 20 in bindRecording and cursor indexes 0 to 19 in
     * readRecording, so a column that is added or moved must change all three, and the UPDATE
     * text, together.
     */
    static final String COLUMNS = "`id`,`program_id`,`start_seconds`,`stop_seconds`,`file_path`,`channel_id`,`custom_name`,"
            + "`program_start_seconds`,`program_stop_seconds`,`program_title`,`program_desc`,`program_category`,`program_image`,"
            + "`file_size`,`status`,`stream_url`,`channel_name`,`file_name`,`flag`,`repeat_rules`";

    public RecordingDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Recording>(db) {
            public void bind(SupportSQLiteStatement statement, Recording value) {
                bindRecording(statement, value);
            }

            public String createQuery() {
                // An id of 0 is stored as NULL, so SQLite assigns the next one.
                return "INSERT OR ABORT INTO `recordings` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Recording>(db) {
            public void bind(SupportSQLiteStatement statement, Recording value) {
                bindRecording(statement, value);
                // Parameters 1 to 20 are bound as for the insert, and the id again as parameter 21
                // for the WHERE clause, so the SET writes id with its own value.
                statement.bindLong(21, value.getId());
            }

            public String createQuery() {
                return "UPDATE OR ABORT `recordings` SET `id` = ?,`program_id` = ?,`start_seconds` = ?,`stop_seconds` = ?,`file_path` = ?,"
                        + "`channel_id` = ?,`custom_name` = ?,`program_start_seconds` = ?,`program_stop_seconds` = ?,`program_title` = ?,"
                        + "`program_desc` = ?,`program_category` = ?,`program_image` = ?,`file_size` = ?,`status` = ?,`stream_url` = ?,"
                        + "`channel_name` = ?,`file_name` = ?,`flag` = ?,`repeat_rules` = ? WHERE `id` = ?";
            }
        };
        this.setFilePathStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE recordings SET file_path = ? WHERE id = ?";
            }
        };
        this.setStatusStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE recordings SET status = ? WHERE id = ?";
            }
        };
    }

    /**
     * Status and flag are stored as enum ordinals (the third constant stores 2), so reordering
     * those enums changes what the stored rows mean; nullable fields go through the null-aware
     * helpers below.
     */
    static void bindRecording(SupportSQLiteStatement statement, Recording value) {
        statement.bindLong(1, value.getId());
        bindLong(statement, 2, value.getProgramId());
        statement.bindLong(3, value.getStartTime());
        statement.bindLong(4, value.getEndTime());
        bindString(statement, 5, value.getPath());
        bindLong(statement, 6, value.getChannelId());
        bindString(statement, 7, value.getTitle());
        bindLong(statement, 8, value.getProgramStart());
        bindLong(statement, 9, value.getProgramEnd());
        bindString(statement, 10, value.getProgramTitle());
        bindString(statement, 11, value.getProgramDescription());
        bindString(statement, 12, value.getProgramCategory());
        bindString(statement, 13, value.getProgramIconUrl());
        statement.bindLong(14, value.getFileSize());
        statement.bindLong(15, value.getStatus().ordinal());
        bindString(statement, 16, value.getStreamUrl());
        bindString(statement, 17, value.getChannelName());
        bindString(statement, 18, value.getFileName());
        statement.bindLong(19, value.getFlag().ordinal());
        bindString(statement, 20, value.getRepeatRules());
    }

    /**
     * Binds SQL NULL for a null value instead of unboxing it, which would throw.
     */
    static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Checks isNull first because Cursor.getLong returns a plain long and cannot report NULL, so a
     * NULL program_id or channel_id stays null instead of becoming a number.
     */
    static Long getLong(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /** Reads a row whose columns come in the order of COLUMNS. */
    static Recording readRecording(Cursor cursor) {
        // Enum columns are looked up by ordinal, and a stored number outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        return new Recording(cursor.getLong(0), getLong(cursor, 1), cursor.getLong(2), cursor.getLong(3), cursor.getString(4),
                getLong(cursor, 5), cursor.getString(6), getLong(cursor, 7), getLong(cursor, 8), cursor.getString(9),
                cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getLong(13),
                RecordingStatus.values()[cursor.getInt(14)], cursor.getString(15), cursor.getString(16), cursor.getString(17),
                RecordingFlag.values()[cursor.getInt(18)], cursor.getString(19));
    }

    @Override
    public Recording getRecording(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM recordings WHERE id = ?", 1);
        query.bindLong(1, id);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Only the first row is read; when there is none, the result is null.
            return cursor.moveToFirst() ? readRecording(cursor) : null;
        } finally {
            // release returns the query object to Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getFilePath(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT file_path FROM recordings WHERE id = ?", 1);
        query.bindLong(1, id);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The result is null both when no row matches and when that row's file_path is NULL.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void setFilePath(long id, String path) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = setFilePathStatement.acquire();
        // A null path clears file_path to NULL.
        bindString(statement, 1, path);
        statement.bindLong(2, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The statement is released in finally, even when the update throws, so the shared
            // statement can be acquired again.
            setFilePathStatement.release(statement);
        }
    }

    /** A finished recording is COMPLETED when it succeeded, FAILED otherwise. */
    @Override
    public void setFinished(long id, boolean success) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = setStatusStatement.acquire();
        // Only COMPLETED or FAILED can be written here; for example, success false stores FAILED's
        // ordinal. An id with no row changes nothing.
        statement.bindLong(1, (success ? RecordingStatus.COMPLETED : RecordingStatus.FAILED).ordinal());
        statement.bindLong(2, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setStatusStatement.release(statement);
        }
    }

    @Override
    public void update(Recording recording) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // An id that matches no row updates nothing and raises no error.
            updateAdapter.handle(recording);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(Recording recording) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the row id, which SQLite assigns when the recording's id is 0; an id already
            // stored makes OR ABORT fail the insert with an exception, and the transaction rolls
            // back.
            long id = insertionAdapter.insertAndReturnId(recording);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(List<Recording> recordings) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All rows share one transaction: if any row fails, setTransactionSuccessful is
            // skipped and none of the rows is kept.
            insertionAdapter.insert(recordings);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** A recording's channel address and name are those of its channel, else its own. */
    @Override
    public List<RecordingForPush> getRecordingsForPush(String folder) {
        // The left join keeps recordings whose channel row is gone, and the '' fallback means the
        // name is never null. The path test matches the folder followed by a slash: folder /rec
        // takes /rec/a.ts and /rec/x/b.ts but not /records/a.ts, and a NULL file_path never
        // matches.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT r.start_seconds, r.stop_seconds, r.file_path, c.playlist_id,"
                + " coalesce(c.url, r.stream_url), coalesce(c.name, r.channel_name, ''), r.program_start_seconds, r.program_stop_seconds,"
                + " r.program_title, r.program_desc, r.custom_name, r.repeat_rules"
                + " FROM recordings r LEFT OUTER JOIN channels c ON r.channel_id = c.id"
                + " WHERE r.status = ? AND substr(r.file_path, 1, length(?) + 1) = ? || '/'", 3);
        query.bindLong(1, RecordingStatus.COMPLETED.ordinal());
        query.bindString(2, folder);
        // The folder is bound twice because the SQL uses it twice, once for its length and once
        // for the comparison.
        query.bindString(3, folder);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final List<RecordingForPush> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Cursor columns 0 to 11 fill the arguments in order, with null in the fifth
                // place, which no selected column fills.
                result.add(new RecordingForPush(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), getLong(cursor, 3), null,
                        cursor.getString(4), cursor.getString(5), getLong(cursor, 6), getLong(cursor, 7), cursor.getString(8),
                        cursor.getString(9), cursor.getString(10), cursor.getString(11)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Recording> getRecordings(String folder) {
        // Uses the same path test as getRecordingsForPush, but returns full rows of any status.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM recordings"
                + " WHERE substr(file_path, 1, length(?) + 1) = ? || '/'", 2);
        query.bindString(1, folder);
        query.bindString(2, folder);
        return readRecordings(query);
    }

    /** Runs query and reads its rows as recordings. */
    private List<Recording> readRecordings(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            final List<Recording> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readRecording(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteByIds(List<Long> ids) {
        db.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM recordings WHERE id IN (");
        // Adds one placeholder per id, so three ids give IN (?,?,?); the statement is compiled for
        // this call alone, not shared.
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        final SupportSQLiteStatement statement = db.compileStatement(sql.toString());
        int index = 1;
        for (Long id : ids) {
            // A null element in ids throws NullPointerException when it is unboxed.
            statement.bindLong(index++, id);
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The recordings still waiting for their start, earliest first. */
    @Override
    public List<Recording> getScheduledRecordings() {
        // Selects only SCHEDULED rows, whatever their start time, so a recording whose start has
        // already passed is still returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM recordings WHERE status = ? ORDER BY start_seconds", 1);
        query.bindLong(1, RecordingStatus.SCHEDULED.ordinal());
        return readRecordings(query);
    }
}
