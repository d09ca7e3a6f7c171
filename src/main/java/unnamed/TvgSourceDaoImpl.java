/*
 * Runs the SQL for the tvg_sources table through Room: an insert, three single-column updates and
 * a delete, each keyed by id, plus lookups and a count. The write statements are compiled into
 * pooled SharedSQLiteStatement objects in the constructor, bound on each call, run inside a
 * transaction and released in finally. The two observe methods return LiveData built by the
 * invalidation tracker, which reruns the query whenever tvg_sources changes. Every blocking method
 * first calls assertNotSuspendingTransaction.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

final public class TvgSourceDaoImpl implements TvgSourceDao {

    public final RoomDatabase db;

    public final EntityInsertionAdapter<TvgSource> insertionAdapter;

    public final SharedSQLiteStatement updateNameStatement;

    public final SharedSQLiteStatement updateUrlStatement;

    public final SharedSQLiteStatement updateOffsetStatement;

    public final SharedSQLiteStatement deleteStatement;

    public TvgSourceDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = (EntityInsertionAdapter) (new EntityInsertionAdapter<TvgSource>(db) {
            // Values are bound in the same order as the placeholders: id, name, url, time_offset.
            public void bind(SupportSQLiteStatement statement, TvgSource value) {
                // id is bound even when it is 0. The query's nullif(?, 0) turns 0 into NULL, so a
                // TvgSource built with id 0 leaves the id for the database to fill in.
                statement.bindLong(1, (long) value.id);
                // A null name or url is written as SQL NULL through bindNull.
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.url);
                }

                statement.bindLong(4, (long) value.timeOffset);
            }

            public String createQuery() {
                // With OR IGNORE, a row that conflicts with an existing one is skipped rather than
                // replaced, and insertAndReturnId then gives -1 instead of a new id.
                return "INSERT OR IGNORE INTO `tvg_sources` (`id`,`name`,`url`,`time_offset`) VALUES (nullif(?, 0),?,?,?)";
            }
        });
        // Each update statement and the delete are handed out by acquire, so every caller has to
        // give back the statement it took through release.
        this.updateNameStatement = (SharedSQLiteStatement) (new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE tvg_sources SET name = ? WHERE id == ?";
            }
        });
        this.updateUrlStatement = (SharedSQLiteStatement) (new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE tvg_sources SET url = ? WHERE id == ?";
            }
        });
        this.updateOffsetStatement = (SharedSQLiteStatement) (new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE tvg_sources SET time_offset = ? WHERE id == ?";
            }
        });
        this.deleteStatement = (SharedSQLiteStatement) (new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM tvg_sources WHERE id == ?";
            }
        });
    }

    public LiveData<TvgSource> observeById(long id) {
        // This query object belongs to the returned LiveData's callable and is released in its
        // finalize, not after each run, because the same bound query is rerun every time the table
        // changes.
        final RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM tvg_sources WHERE id == ?", 1);
        args.bindLong(1, id);
        InvalidationTracker tracker = this.db.getInvalidationTracker();
        final String[] tvg_sources = new String[]{"tvg_sources"};
        final boolean shouldNotify = false;
        // Any change to tvg_sources reruns call(). The false argument means the query runs outside
        // a transaction.
        return tracker.createLiveData(tvg_sources, shouldNotify, new Callable<TvgSource>() {
            public TvgSource call() {
                Cursor queryResult = DBUtil.query(db, args, false, null);
                TvgSource source;
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    int name = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
                    int url = CursorUtil.getColumnIndexOrThrow(queryResult, "url");
                    int timeOffset = CursorUtil.getColumnIndexOrThrow(queryResult, "time_offset");
                    TvgSource result;
                    // Only the first row is read. When no row has this id, the LiveData emits
                    // null, for example after delete(id) removes the row.
                    if (queryResult.moveToFirst()) {
                        long id1 = queryResult.getLong(id);
                        String name1 = queryResult.getString(name);
                        String url1 = queryResult.getString(url);
                        int timeOffset1 = queryResult.getInt(timeOffset);
                        result = new TvgSource(id1, name1, url1, timeOffset1);
                    } else {
                        result = null;
                    }

                    source = result;
                } finally {
                    queryResult.close();
                }

                return source;
            }

            @Override
            public void finalize() {
                args.release();
            }
        });
    }

    public String getUrlById(long id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT url FROM tvg_sources WHERE id == ?", 1);
        statement.bindLong(1, id);
        // Reads column 0 of the first row. An id with no row returns null, and so does a row whose
        // url is NULL, because getString returns null for NULL.
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, statement, false, null);
        String result;
        try {
            if (cursor.moveToFirst()) {
                String url = cursor.getString(0);
                return url;
            } else {
                result = null;
                return result;
            }
        } finally {
            // The cursor is closed and the pooled query released on both return paths and on
            // exceptions.
            cursor.close();
            statement.release();
        }
    }

    public long insert(TvgSource source) {
        this.db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
        this.db.beginTransaction();

        long result;
        try {
            result = this.insertionAdapter.insertAndReturnId(source);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return result;
    }

    public LiveData<List<TvgSource>> observeAll() {
        // There are no bind arguments, so the same query object serves every rerun until finalize
        // releases it.
        final RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT * FROM tvg_sources", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"tvg_sources"}, false, (Callable) (new Callable() {
            public List call() {
                Cursor cursor = DBUtil.query(db, args, false, null);
                List result;

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "time_offset");
                    // The size from getCount is only a capacity hint. An empty table yields an
                    // empty list, never null.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        String name = cursor.getString(columnIndexOrThrow2);
                        String url = cursor.getString(columnIndexOrThrow3);
                        int timeOffset = cursor.getInt(columnIndexOrThrow4);
                        result.add(new TvgSource(id, name, url, timeOffset));
                    }
                } finally {
                    cursor.close();
                }

                return result;
            }

            @Override
            public void finalize() {
                args.release();
            }
        }));
    }

    public void updateUrl(long id, String url) {
        this.db.assertNotSuspendingTransaction();

        // Arguments are bound before the transaction starts. The statement returns to the pool in
        // finally after endTransaction, whether or not the update succeeded.
        SupportSQLiteStatement statement = (SupportSQLiteStatement) this.updateUrlStatement.acquire();
        if (url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, url);
        }

        statement.bindLong(2, id);
        this.db.beginTransaction();

        try {
            // An id with no row changes nothing and raises no error, because the affected-row
            // count is discarded.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateUrlStatement.release(statement);
        }
    }

    public void setName(long id, String name) {
        this.db.assertNotSuspendingTransaction();

        SupportSQLiteStatement statement = (SupportSQLiteStatement) this.updateNameStatement.acquire();
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }

        statement.bindLong(2, id);
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateNameStatement.release(statement);
        }
    }

    /**
     * The offset comes before the id in this signature, unlike setName and updateUrl. The int is
     * widened to a long for binding.
     */
    public void updateTvgSourceTimeOffset(int timeOffset, long id) {
        this.db.assertNotSuspendingTransaction();

        SupportSQLiteStatement statement = (SupportSQLiteStatement) this.updateOffsetStatement.acquire();
        statement.bindLong(1, (long) timeOffset);
        statement.bindLong(2, id);
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateOffsetStatement.release(statement);
        }
    }

    public void delete(long id) {
        this.db.assertNotSuspendingTransaction();

        SupportSQLiteStatement statement = (SupportSQLiteStatement) this.deleteStatement.acquire();

        statement.bindLong(1, id);
        this.db.beginTransaction();
        try {
            // Deleting an id that has no row changes nothing and does not fail.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();

            this.deleteStatement.release(statement);
        }
    }

    /**
     * A null url binds NULL, and url == NULL is never true in SQL, so that case returns null. If
     * several rows share a url, the id of the first returned row is taken.
     */
    public Long getIdByUrl(String url) {
        RoomSQLiteQuery args = RoomSQLiteQuery.acquire("SELECT id FROM tvg_sources WHERE url == ?", 1);
        if (url == null) {
            args.bindNull(1);
        } else {
            args.bindString(1, url);
        }

        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, args, false, null);

        Long id;
        try {
            if (cursor.moveToFirst()) {
                // The isNull check keeps a NULL id as null rather than the 0 that getLong would
                // return.
                boolean isNull = cursor.isNull(0);
                boolean hasValue = isNull ^ true;
                Long result = null;
                if (hasValue) {
                    result = cursor.getLong(0);
                }

                id = result;
            } else {
                id = null;
            }
        } finally {
            cursor.close();
            args.release();
        }
        return id;
    }

    public int count() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tvg_sources", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, statement, false, null);

        int count;
        try {
            // COUNT(*) returns one row even for an empty table, where it holds 0. The fallback
            // covers a cursor that has no row.
            boolean hasRow = cursor.moveToFirst();
            int fallback = 0;
            int value;
            if (hasRow) {
                value = cursor.getInt(0);
            } else {
                value = fallback;
            }

            count = value;
        } finally {
            cursor.close();
            statement.release();
        }

        return count;
    }
}
