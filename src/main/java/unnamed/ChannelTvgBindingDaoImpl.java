/*
 * Runs the SQL behind ChannelTvgBindingDao on one Room database: it inserts guide channels and
 * channel-to-guide bindings, and it finds, counts and deletes guide channels. Each write opens its
 * own transaction and commits it only when the statement succeeds. getIdsToRemove and deleteByIds
 * do in two steps what deleteUnused does in one, which lets a caller see the ids before they go.
 * The fixed statements are built once in the constructor. Each call borrows one with acquire and
 * returns it with release in finally, after the transaction has ended.
 */
package unnamed;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * ChannelTvgBindingDao of a TvPlayer database.
 */
public final class ChannelTvgBindingDaoImpl implements ChannelTvgBindingDao {
    /**
     * Every method first calls assertNotSuspendingTransaction on it, which fails when the call is
     * made from within Room's suspending transaction block.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TvgChannel> __insertionAdapterOfTvgChannel;

    /**
     * Shared across calls: acquire hands out the compiled statement, and release lets the next
     * call reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfInsertBinding;

    public final SharedSQLiteStatement __preparedStmtOfDeleteUnused;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChannelTvgBindingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTvgChannel = new EntityInsertionAdapter<TvgChannel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any
                // other id is inserted as given, and OR ABORT makes the insert fail when a row
                // already has that id.
                return "INSERT OR ABORT INTO `tvg_channels` (`id`,`xmltv_channel_id`,`icon_url`,`tvg_source_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TvgChannel value) {
                stmt.bindLong(1, value.id);
                // bindString rejects null on Android, so xmltvChannelId and iconUrl must be
                // non-null. Only tvgSourceId may be null.
                stmt.bindString(2, value.xmltvChannelId);
                stmt.bindString(3, value.iconUrl);
                if (value.tvgSourceId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.tvgSourceId);
                }
            }
        };
        this.__preparedStmtOfInsertBinding = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "INSERT INTO channel_tvg_bindings (channel_id, tvg_channel_id, is_tvg_updated) VALUES (?, ?, ?)";
            }
        };
        this.__preparedStmtOfDeleteUnused = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A guide channel no binding points to any more; its programmes go with it
                // (ON DELETE CASCADE).
                return "DELETE FROM tvg_channels WHERE id NOT IN (SELECT tvg_channel_id FROM channel_tvg_bindings)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tvg_channels";
            }
        };
    }

    @Override
    public long insertChannel(final TvgChannel channel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the row id that was written: a fresh one that SQLite chose
            // when channel.id is 0, or channel.id itself otherwise.
            long _result = __insertionAdapterOfTvgChannel.insertAndReturnId(channel);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertBinding(final long channelId, final long tvgChannelId, final boolean isTvgUpdated) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts. It is released in finally even
        // when the insert throws, so it stays reusable.
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertBinding.acquire();
        _stmt.bindLong(1, channelId);
        _stmt.bindLong(2, tvgChannelId);
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        _stmt.bindLong(3, isTvgUpdated ? 1 : 0);
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertBinding.release(_stmt);
        }
    }

    @Override
    public int deleteUnused() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnused.acquire();
        __db.beginTransaction();
        try {
            // The result is the number of guide channels removed. It is 0 when every one of them
            // still has a binding.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUnused.release(_stmt);
        }
    }

    /** The guide channels that no binding points to (those deleteUnused removes). */
    @Override
    public List<Long> getIdsToRemove() {
        // Uses the same subquery as deleteUnused, so the returned ids are those deleteUnused would
        // remove, as long as no binding changes between the two calls.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT id FROM tvg_channels WHERE id NOT IN (SELECT tvg_channel_id FROM channel_tvg_bindings)", 0);
        __db.assertNotSuspendingTransaction();
        // maybeCopy false and no cancellation signal: rows are read straight from the database
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count. An empty result gives an empty list, never null.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getLong(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByIds(final List<Long> ids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM tvg_channels WHERE id IN (");
        // One placeholder per id: ids [3, 7, 9] give "IN (?,?,?)". An empty list gives "IN ()",
        // which SQLite accepts and which matches no row. A list longer than SQLite's limit on
        // bound parameters makes the compile fail.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        __db.assertNotSuspendingTransaction();
        // Compiled fresh on each call, because the number of placeholders depends on the list
        // size, so it cannot be a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
            // Each Long is unboxed here, so a null element throws NullPointerException before
            // anything is deleted.
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countChannels() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tvg_channels", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) always yields one row. The 0 fallback only covers a cursor with no rows.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // Unlike deleteUnused, this ignores the bindings and removes every guide channel.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
