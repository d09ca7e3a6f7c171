package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * ChannelGroupOptionsDao on the channel_group_options table. Each write runs in its own
 * transaction. An insert replaces the row the unique (type, playlist_id, group_name) index
 * already holds for that group.
 */
public final class GroupDao implements ChannelGroupOptionsDao {
    public final RoomDatabase __db;

    public final Converters __converters = new Converters();

    public final EntityInsertionAdapter<ChannelGroupOptions> __insertionAdapterOfChannelGroupOptions;

    public final SharedSQLiteStatement __preparedStmtOfSetCustomGroupName;

    public final SharedSQLiteStatement __preparedStmtOfSetUseExternalPlayer;
    public final SharedSQLiteStatement __preparedStmtOfSetFavoritesOnly;
    public final SharedSQLiteStatement __preparedStmtOfSetVisible;
    public final SharedSQLiteStatement __preparedStmtOfSetPosition;

    public GroupDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChannelGroupOptions = new EntityInsertionAdapter<ChannelGroupOptions>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `channel_group_options` (`id`,`type`,`playlist_id`,`group_name`,`custom_group_name`,`prev_sorting`,`sorting`,`is_visible`,`are_favorites_only`,`use_external_player`,`show_channels_from_hidden_groups`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChannelGroupOptions value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, __converters.fromChannelListType(value.type));
                stmt.bindLong(3, value.playlistId);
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
                stmt.bindLong(8, value.isVisible ? 1 : 0);
                stmt.bindLong(9, value.favoritesOnly ? 1 : 0);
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
    }

    @Override
    public void insert(final ChannelGroupOptions options) {
        __db.assertNotSuspendingTransaction();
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCustomGroupName.acquire();
        if (customGroupName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, customGroupName);
        }
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetCustomGroupName.release(_stmt);
        }
    }

    @Override
    public void setUseExternalPlayer(final long id, final Boolean useExternalPlayer) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUseExternalPlayer.acquire();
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
