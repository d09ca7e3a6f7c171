/*
 * Runs the two deletes of TvgBindingDao through Room's shared statements. Each method acquires its
 * prepared statement, binds any argument, executes it inside a transaction and releases the
 * statement in finally, so later calls can reuse it. Both statements are built once per instance
 * in the constructor.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * TvgBindingDao on the channel_tvg_bindings table; the delete runs in its own transaction.
 */
public final class TvgBindingDaoImpl implements TvgBindingDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByChannelId;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TvgBindingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteByChannelId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM channel_tvg_bindings WHERE channel_id == ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM channel_tvg_bindings";
            }
        };
    }

    @Override
    public void deleteByChannelId(final long channelId) {
        // Room throws here if the call comes from inside a suspending transaction, so these
        // blocking deletes must run outside one.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannelId.acquire();
        _stmt.bindLong(1, channelId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception from
            // the delete rolls it back; the statement is released either way.
            __db.endTransaction();
            __preparedStmtOfDeleteByChannelId.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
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
