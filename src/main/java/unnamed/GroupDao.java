/*
 * Reads and writes the per-group display options of a playlist's channel list in
 * channel_group_options, through Room's SQLite wrappers. The lookup and the LiveData observer
 * share one query builder (groupOptionsQuery) and one row mapper (readOptions), so a column change
 * has to be made in the mapper, the insert SQL and its bind together. Each setter changes one
 * column of the row with a given id through a shared prepared statement, which it acquires, binds,
 * runs in a transaction and releases, in that order. All calls run synchronously on the caller's
 * thread; only observeGroup's query runs again later, on each change to the table.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * ChannelGroupOptionsDao on the channel_group_options table. Each write runs in its own
 * transaction. An insert replaces the row the unique (type, playlist_id, group_name) index
 * already holds for that group.
 */
public final class GroupDao implements ChannelGroupOptionsDao {
    /**
     * Database that every statement here is compiled on and every transaction here runs in.
     */
    public final RoomDatabase __db;

    /**
     * Maps the enum columns (type, prev_sorting, sorting) to and from the integers stored in the
     * table, both when binding and when reading.
     */
    public final Converters __converters = new Converters();

    /**
     * Writes whole rows; its bind must follow the twelve-column order of its SQL.
     */
    public final EntityInsertionAdapter<ChannelGroupOptions> __insertionAdapterOfChannelGroupOptions;

    /**
     * Each shared statement keeps one compiled UPDATE or DELETE for reuse; a caller must release
     * it after use so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetCustomGroupName;

    public final SharedSQLiteStatement __preparedStmtOfSetUseExternalPlayer;
    public final SharedSQLiteStatement __preparedStmtOfSetFavoritesOnly;
    public final SharedSQLiteStatement __preparedStmtOfSetShowChannelsFromHiddenGroups;
    public final SharedSQLiteStatement __preparedStmtOfSetVisible;
    public final SharedSQLiteStatement __preparedStmtOfSetPosition;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylistId;

    /**
     * Only builds the statement holders; each one compiles its SQL when it is first acquired, not
     * here.
     */
    public GroupDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChannelGroupOptions = new EntityInsertionAdapter<ChannelGroupOptions>(__db) {
            @Override
            public String createQuery() {
                // On a clash with the unique (type, playlist_id, group_name) index, SQLite REPLACE
                // deletes the old row and inserts this one, so no columns are merged: inserting id
                // 0 for a group already stored as id 5 removes row 5 and stores the new values
                // under a newly assigned id. nullif binds an id of 0 as NULL so that the database
                // picks the id.
                return "INSERT OR REPLACE INTO `channel_group_options` (`id`,`type`,`playlist_id`,`group_name`,`custom_group_name`,`prev_sorting`,`sorting`,`is_visible`,`are_favorites_only`,`use_external_player`,`show_channels_from_hidden_groups`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChannelGroupOptions value) {
                // Indexes 1 to 12 follow the column list of createQuery; a shifted index writes a
                // value into the neighbouring column.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, __converters.fromChannelListType(value.type));
                stmt.bindLong(3, value.playlistId);
                // Nullable strings go through bindNull, because the statement API does not accept
                // a null string in bindString.
                if (value.groupName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.groupName);
                }
                if (value.customGroupName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.customGroupName);
                }
                stmt.bindLong(6, __converters.fromChannelSortOrder(value.prevSorting));
                stmt.bindLong(7, __converters.fromChannelSortOrder(value.sorting));
                // Booleans are stored as 1 or 0, and readOptions turns any nonzero value back into
                // true.
                stmt.bindLong(8, value.isVisible ? 1 : 0);
                stmt.bindLong(9, value.favoritesOnly ? 1 : 0);
                // useExternalPlayer and position keep a third state: null is stored as NULL, not
                // as false or 0, and is read back as null.
                if (value.useExternalPlayer == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.useExternalPlayer ? 1 : 0);
                }
                stmt.bindLong(11, value.showChannelsFromHiddenGroups ? 1 : 0);
                if (value.position == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.position);
                }
            }
        };
        this.__preparedStmtOfSetCustomGroupName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE channel_group_options SET custom_group_name = ? WHERE id == ?";
            }
        };
        this.__preparedStmtOfSetUseExternalPlayer = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE channel_group_options SET use_external_player = ? WHERE id == ?";
            }
        };
        this.__preparedStmtOfSetFavoritesOnly = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE channel_group_options SET are_favorites_only = ? WHERE id == ?";
            }
        };
        this.__preparedStmtOfSetShowChannelsFromHiddenGroups = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE channel_group_options SET show_channels_from_hidden_groups = ? WHERE id == ?";
            }
        };
        this.__preparedStmtOfSetVisible = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE channel_group_options SET is_visible = ? WHERE id == ?";
            }
        };
        this.__preparedStmtOfSetPosition = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE channel_group_options SET position = ? WHERE id == ?";
            }
        };
        // Matches every group row of the playlist, whatever its list type.
        this.__preparedStmtOfDeleteByPlaylistId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM channel_group_options WHERE playlist_id == ?";
            }
        };
    }

    /** The options row of one group (list type, playlist id, group name), or null. */
    @Override
    public ChannelGroupOptions getGroupOptions(final ChannelListType type, final long playlistId, final String groupName) {
        // Built fresh for each call and released in the finally block, so the pooled query object
        // goes back to the pool even when reading throws.
        final RoomSQLiteQuery _statement = groupOptionsQuery(type, playlistId, groupName);
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first row is read, since the unique index allows at most one match; an
            // empty cursor yields null.
            return _cursor.moveToFirst() ? readOptions(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<ChannelGroupOptions> observeGroup(final ChannelListType type, final long playlistId, final String groupName) {
        final RoomSQLiteQuery _statement = groupOptionsQuery(type, playlistId, groupName);
        // While observed, the LiveData runs call() again after every write to
        // channel_group_options, including writes to other groups' rows, and delivers the current
        // row or null.
        return __db.getInvalidationTracker().createLiveData(new String[]{"channel_group_options"}, false, new Callable<ChannelGroupOptions>() {
            @Override
            public ChannelGroupOptions call() {
                // The same bound statement serves every rerun, so it is not released here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? readOptions(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is garbage collected, because any later change
                // to the table may run the query again.
                _statement.release();
            }
        });
    }

    private RoomSQLiteQuery groupOptionsQuery(ChannelListType type, long playlistId, String groupName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM channel_group_options WHERE type == ? AND playlist_id == ? AND group_name == ?", 3);
        _statement.bindLong(1, __converters.fromChannelListType(type));
        _statement.bindLong(2, playlistId);
        // With a null group name the condition group_name == NULL is never true in SQL, so a
        // lookup for a null name finds no row, even if a row was stored with a NULL name.
        if (groupName == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, groupName);
        }
        return _statement;
    }

    private ChannelGroupOptions readOptions(Cursor _cursor) {
        // These two indexes are kept because each of these columns is read twice, first to test
        // for NULL and then for its value.
        final int _cursorIndexOfUseExternalPlayer = _cursor.getColumnIndexOrThrow("use_external_player");
        final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
        // Arguments must stay in the ChannelGroupOptions constructor order; neighbouring values of
        // the same type, such as the boolean flags, would swap without a compile error.
        return new ChannelGroupOptions(
                _cursor.getLong(_cursor.getColumnIndexOrThrow("id")),
                __converters.toChannelListType(_cursor.getInt(_cursor.getColumnIndexOrThrow("type"))),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("playlist_id")),
                _cursor.getString(_cursor.getColumnIndexOrThrow("group_name")),
                _cursor.getString(_cursor.getColumnIndexOrThrow("custom_group_name")),
                __converters.toChannelSortOrder(_cursor.getInt(_cursor.getColumnIndexOrThrow("prev_sorting"))),
                __converters.toChannelSortOrder(_cursor.getInt(_cursor.getColumnIndexOrThrow("sorting"))),
                _cursor.getInt(_cursor.getColumnIndexOrThrow("is_visible")) != 0,
                _cursor.getInt(_cursor.getColumnIndexOrThrow("are_favorites_only")) != 0,
                _cursor.isNull(_cursorIndexOfUseExternalPlayer) ? null : _cursor.getInt(_cursorIndexOfUseExternalPlayer) != 0,
                _cursor.getInt(_cursor.getColumnIndexOrThrow("show_channels_from_hidden_groups")) != 0,
                _cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getInt(_cursorIndexOfPosition));
    }

    @Override
    public void insert(final ChannelGroupOptions options) {
        __db.assertNotSuspendingTransaction();
        // The commit happens only if setTransactionSuccessful is reached; if the insert throws,
        // endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChannelGroupOptions.insert(options);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<ChannelGroupOptions> options) {
        __db.assertNotSuspendingTransaction();
        // The whole list is one transaction: if any row throws, endTransaction runs without the
        // success mark and rolls back the rows already inserted, so none of them are stored.
        // Entries for the same group replace one another, so the last one in the list is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChannelGroupOptions.insert(options);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setCustomGroupName(final long id, final String customGroupName) {
        __db.assertNotSuspendingTransaction();
        // Binding happens before beginTransaction, so the update is the only work done inside the
        // transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCustomGroupName.acquire();
        if (customGroupName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, customGroupName);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            // An id that matches no row changes nothing and raises no error, because the returned
            // row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, even on failure, so the shared statement is free for
            // the next call.
            __preparedStmtOfSetCustomGroupName.release(_stmt);
        }
    }

    @Override
    public void setUseExternalPlayer(final long id, final Boolean useExternalPlayer) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUseExternalPlayer.acquire();
        // A null choice is stored as NULL, which is distinct from false, so the column has three
        // states.
        if (useExternalPlayer == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, useExternalPlayer ? 1 : 0);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetUseExternalPlayer.release(_stmt);
        }
    }

    @Override
    public void setFavoritesOnly(final long id, final boolean favoritesOnly) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavoritesOnly.acquire();
        _stmt.bindLong(1, favoritesOnly ? 1 : 0);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetFavoritesOnly.release(_stmt);
        }
    }

    @Override
    public void setShowChannelsFromHiddenGroups(final long id, final boolean showChannelsFromHiddenGroups) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetShowChannelsFromHiddenGroups.acquire();
        _stmt.bindLong(1, showChannelsFromHiddenGroups ? 1 : 0);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetShowChannelsFromHiddenGroups.release(_stmt);
        }
    }

    /** The options of every group of one playlist; the table has no foreign key to playlists. */
    @Override
    public void deleteByPlaylistId(final long playlistId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylistId.acquire();
        _stmt.bindLong(1, playlistId);
        __db.beginTransaction();
        try {
            // A playlist with no group rows deletes nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByPlaylistId.release(_stmt);
        }
    }

    @Override
    public void setVisible(final long id, final boolean isVisible) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetVisible.acquire();
        _stmt.bindLong(1, isVisible ? 1 : 0);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetVisible.release(_stmt);
        }
    }

    @Override
    public void setPosition(final long id, final int position) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPosition.acquire();
        // The position is bound as a long here, but readOptions reads it back with getInt.
        _stmt.bindLong(1, position);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetPosition.release(_stmt);
        }
    }
}
