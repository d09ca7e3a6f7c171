/*
 * Stores and reads TV guide programmes in the tvg_programs table through the Room library. The
 * constructor builds one insert adapter, one update adapter and four shared statements, all tied
 * to the database passed in. Every write runs inside a transaction that is marked successful only
 * after the statement returns, so an exception rolls back the whole call. Window queries add a
 * caller-given offset in seconds to the stored start and stop times, both in the filter and as
 * extra selected columns. Deletes by a list of channels build their IN clause when called, and
 * pooled queries, shared statements and cursors are released in finally blocks.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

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
 * Implements TvgProgramDao over the RoomDatabase given to the constructor; the adapters and
 * statements below stay bound to that database for the life of the object.
 */
public final class ProgramDao implements TvgProgramDao {
    /**
     * Database that every query, statement and transaction of this object goes through.
     */
    public final RoomDatabase __db;

    /**
     * Used only by insertAll; binds each TvgProgram into the ten-column INSERT built below.
     */
    public final EntityInsertionAdapter
            <TvgProgram> __insertionAdapterOfTvgProgram;

    /**
     * Used only by updateAll; finds a row by id and rewrites all ten of its columns.
     */
    public final EntityDeletionOrUpdateAdapter
            <TvgProgram> __updateAdapterOfTvgProgram;

    /**
     * A shared statement reuses one compiled statement across calls. Each method that uses one
     * acquires it, binds its arguments, executes it and releases it in finally, so the next call
     * can acquire it again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByChannelBefore;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfUpdateStopSeconds;

    public ProgramDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTvgProgram = new EntityInsertionAdapter<TvgProgram>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so the table can assign one; any other id
                // is inserted as given. OR ABORT makes a constraint conflict fail the statement
                // with an exception instead of replacing the row.
                return "INSERT OR ABORT INTO `tvg_programs` (`id`,`tvg_channel_id`,`start_epoch_seconds`,`stop_epoch_seconds`,`title`,`desc`,`category`,`country`,`title_length`,`desc_length`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TvgProgram value) {
                // Parameters 1 to 4 are primitives and are always bound; parameters 5 to 10 may be
                // null and are then bound as SQL NULL. The numbering follows the column list of
                // the INSERT above.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getTvgChannelId());
                stmt.bindLong(3, value.startSeconds);
                stmt.bindLong(4, value.stopSeconds);
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.desc == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.desc);
                }
                if (value.category == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.category);
                }
                if (value.country == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.country);
                }
                if (value.titleLength == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.titleLength);
                }
                if (value.descLength == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.descLength);
                }
            }
        };
        this.__updateAdapterOfTvgProgram = new EntityDeletionOrUpdateAdapter<TvgProgram>(__db) {
            @Override
            public String createQuery() {
                // id appears both in SET (parameter 1) and in WHERE (parameter 11). Both get the
                // same value, so an update never moves a row to another id.
                return "UPDATE OR ABORT `tvg_programs` SET `id` = ?,`tvg_channel_id` = ?,`start_epoch_seconds` = ?,`stop_epoch_seconds` = ?,`title` = ?,`desc` = ?,`category` = ?,`country` = ?,`title_length` = ?,`desc_length` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TvgProgram value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getTvgChannelId());
                stmt.bindLong(3, value.startSeconds);
                stmt.bindLong(4, value.stopSeconds);
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.desc == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.desc);
                }
                if (value.category == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.category);
                }
                if (value.country == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.country);
                }
                if (value.titleLength == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.titleLength);
                }
                if (value.descLength == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.descLength);
                }
                // WHERE key: an entity whose id matches no row changes nothing and raises no
                // error.
                stmt.bindLong(11, value.id);
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strict less-than: a programme that starts exactly at the bound is kept. This
                // applies to all channels.
                final String _query = "DELETE FROM tvg_programs WHERE start_epoch_seconds < ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByChannelBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same cut as deleteBefore, but limited to the channel bound first.
                final String _query = "\n"
                        + "        DELETE FROM tvg_programs\n"
                        + "        WHERE tvg_channel_id == ? AND start_epoch_seconds < ?\n"
                        + "        ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tvg_programs";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStopSeconds = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clips programmes on one channel that are running at the given moment. For
                // example, with epochSeconds 300, a programme from 100 to 500 gets its stop set to
                // 300. A programme starting at 300, or one ending at 300 or earlier, is left
                // alone.
                final String _query = "\n"
                        + "        UPDATE tvg_programs SET stop_epoch_seconds = ?\n"
                        + "        WHERE tvg_channel_id == ?\n"
                        + "        AND start_epoch_seconds < ?\n"
                        + "        AND stop_epoch_seconds > ?\n"
                        + "        ";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<TvgProgram> values) {
        // Room check on the calling context before blocking database work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction. If any row hits an ABORT conflict, the
            // exception skips setTransactionSuccessful, endTransaction rolls back, and none of the
            // list is kept. For example, if the second of three rows conflicts, the first is
            // undone as well.
            __insertionAdapterOfTvgProgram.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<TvgProgram> values) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once for each entity and discards the affected-row count. An abort
            // on any entity rolls back the updates already made in this call.
            __updateAdapterOfTvgProgram.handleMultiple(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public TvgProgram getProgramById(final long id, final long playlistStartOverride) {
        // Adds playlistStartOverride to both times as extra result columns under the stored column
        // names. The WHERE uses the raw id with no offset.
        final String _sql = "\n"
                + "        SELECT *, (start_epoch_seconds + ?) 'start_epoch_seconds',\n"
                + "        (stop_epoch_seconds + ?) 'stop_epoch_seconds'\n"
                + "        FROM tvg_programs\n"
                + "        WHERE id = ?\n"
                + "        ";
        // Three argument slots, filled in placeholder order: the offset twice, then the id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 2;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 3;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a name is absent from the result, so a renamed
            // column fails here instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTvgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_channel_id");
            final int _cursorIndexOfStartSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfTitleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "title_length");
            final int _cursorIndexOfDescLength = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_length");
            final int _cursorIndexOfStartSeconds_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            final TvgProgram _result;
            // Only the first row is read. With no match the method returns null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpTvgChannelId;
                _tmpTvgChannelId = _cursor.getLong(_cursorIndexOfTvgChannelId);
                final long _tmpStartSeconds;
                _tmpStartSeconds = _cursor.getLong(_cursorIndexOfStartSeconds);
                final long _tmpStopSeconds;
                _tmpStopSeconds = _cursor.getLong(_cursorIndexOfStopSeconds);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final Integer _tmpTitleLength;
                // NULL lengths stay null. Reading them with getInt would give 0, which could not
                // be told apart from a real length of 0.
                if (_cursor.isNull(_cursorIndexOfTitleLength)) {
                    _tmpTitleLength = null;
                } else {
                    _tmpTitleLength = _cursor.getInt(_cursorIndexOfTitleLength);
                }
                final Integer _tmpDescLength;
                if (_cursor.isNull(_cursorIndexOfDescLength)) {
                    _tmpDescLength = null;
                } else {
                    _tmpDescLength = _cursor.getInt(_cursorIndexOfDescLength);
                }
                final long _tmpStartEpochSeconds;
                _tmpStartEpochSeconds = _cursor.getLong(_cursorIndexOfStartSeconds_1);
                final long _tmpStopEpochSeconds;
                _tmpStopEpochSeconds = _cursor.getLong(_cursorIndexOfStopSeconds_1);
                _result = new TvgProgram(_tmpId,_tmpTvgChannelId,_tmpStartSeconds,_tmpStopSeconds,_tmpTitle,_tmpDesc,_tmpCategory,_tmpCountry,_tmpTitleLength,_tmpDescLength);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, both on return
            // and when an exception is thrown.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getTitleById(final long id) {
        // Returns null both when no row has this id and when the row's title is NULL; callers
        // cannot tell these cases apart.
        final String _sql = "SELECT title FROM tvg_programs WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                final String _tmpResult;
                _tmpResult = _cursor.getString(0);
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TvgProgram> getPrograms(final long tvgChannelId, final long epochSeconds,
            final long until, final long playlistStartOverride, final int limit) {
        // Selects programmes whose shifted span overlaps the open window (epochSeconds, until).
        // With offset 3600, a stored programme from 1000 to 2000 becomes 4600 to 5600. For a
        // window from 5000 to 6000, the test 5600 > 5000 and 4600 < 6000 holds, so it is returned.
        // A shifted stop exactly equal to epochSeconds is excluded. Ties on start time put the
        // higher id first.
        final String _sql = "\n"
                + "        SELECT *, (start_epoch_seconds + ?) 'start_epoch_seconds',\n"
                + "        (stop_epoch_seconds + ?) 'stop_epoch_seconds'\n"
                + "        FROM tvg_programs\n"
                + "        WHERE tvg_channel_id == ?\n"
                + "        AND stop_epoch_seconds + ? > ?\n"
                + "        AND start_epoch_seconds + ? < ?\n"
                + "        ORDER BY start_epoch_seconds, id DESC\n"
                + "        LIMIT ?\n"
                + "        ";
        // Eight slots in placeholder order: offset, offset, channel, offset, window start, offset,
        // window end, limit. The offset must be bound at every position where it appears.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 2;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 3;
        _statement.bindLong(_argIndex, tvgChannelId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 5;
        _statement.bindLong(_argIndex, epochSeconds);
        _argIndex = 6;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 7;
        _statement.bindLong(_argIndex, until);
        _argIndex = 8;
        // SQLite treats a negative LIMIT as no upper bound, so a negative limit returns every
        // matching row.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTvgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_channel_id");
            final int _cursorIndexOfStartSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfTitleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "title_length");
            final int _cursorIndexOfDescLength = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_length");
            final int _cursorIndexOfStartSeconds_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            // Presized to the row count. An empty result gives an empty list, never null.
            final List<TvgProgram> _result = new ArrayList<TvgProgram>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TvgProgram _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpTvgChannelId;
                _tmpTvgChannelId = _cursor.getLong(_cursorIndexOfTvgChannelId);
                final long _tmpStartSeconds;
                _tmpStartSeconds = _cursor.getLong(_cursorIndexOfStartSeconds);
                final long _tmpStopSeconds;
                _tmpStopSeconds = _cursor.getLong(_cursorIndexOfStopSeconds);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final Integer _tmpTitleLength;
                if (_cursor.isNull(_cursorIndexOfTitleLength)) {
                    _tmpTitleLength = null;
                } else {
                    _tmpTitleLength = _cursor.getInt(_cursorIndexOfTitleLength);
                }
                final Integer _tmpDescLength;
                if (_cursor.isNull(_cursorIndexOfDescLength)) {
                    _tmpDescLength = null;
                } else {
                    _tmpDescLength = _cursor.getInt(_cursorIndexOfDescLength);
                }
                final long _tmpStartEpochSeconds;
                _tmpStartEpochSeconds = _cursor.getLong(_cursorIndexOfStartSeconds_1);
                final long _tmpStopEpochSeconds;
                _tmpStopEpochSeconds = _cursor.getLong(_cursorIndexOfStopSeconds_1);
                _item = new TvgProgram(_tmpId,_tmpTvgChannelId,_tmpStartSeconds,_tmpStopSeconds,_tmpTitle,_tmpDesc,_tmpCategory,_tmpCountry,_tmpTitleLength,_tmpDescLength);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TvgProgram> getProgramsDesc(final long tvgChannelId, final long epochSeconds,
            final long until, final long playlistStartOverride, final int limit) {
        // Same filter and binding order as getPrograms, but starts are sorted newest first. With
        // LIMIT this keeps the latest N programmes in the window instead of the earliest. For
        // example, with limit 2 and programmes starting at 10, 20 and 30, the result is 30 then
        // 20.
        final String _sql = "\n"
                + "        SELECT *, (start_epoch_seconds + ?) 'start_epoch_seconds',\n"
                + "        (stop_epoch_seconds + ?) 'stop_epoch_seconds'\n"
                + "        FROM tvg_programs\n"
                + "        WHERE tvg_channel_id == ?\n"
                + "        AND stop_epoch_seconds + ? > ?\n"
                + "        AND start_epoch_seconds + ? < ?\n"
                + "        ORDER BY start_epoch_seconds DESC, id DESC\n"
                + "        LIMIT ?\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 2;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 3;
        _statement.bindLong(_argIndex, tvgChannelId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 5;
        _statement.bindLong(_argIndex, epochSeconds);
        _argIndex = 6;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 7;
        _statement.bindLong(_argIndex, until);
        _argIndex = 8;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTvgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_channel_id");
            final int _cursorIndexOfStartSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfTitleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "title_length");
            final int _cursorIndexOfDescLength = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_length");
            final int _cursorIndexOfStartSeconds_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            final List<TvgProgram> _result = new ArrayList<TvgProgram>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TvgProgram _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpTvgChannelId;
                _tmpTvgChannelId = _cursor.getLong(_cursorIndexOfTvgChannelId);
                final long _tmpStartSeconds;
                _tmpStartSeconds = _cursor.getLong(_cursorIndexOfStartSeconds);
                final long _tmpStopSeconds;
                _tmpStopSeconds = _cursor.getLong(_cursorIndexOfStopSeconds);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final Integer _tmpTitleLength;
                if (_cursor.isNull(_cursorIndexOfTitleLength)) {
                    _tmpTitleLength = null;
                } else {
                    _tmpTitleLength = _cursor.getInt(_cursorIndexOfTitleLength);
                }
                final Integer _tmpDescLength;
                if (_cursor.isNull(_cursorIndexOfDescLength)) {
                    _tmpDescLength = null;
                } else {
                    _tmpDescLength = _cursor.getInt(_cursorIndexOfDescLength);
                }
                final long _tmpStartEpochSeconds;
                _tmpStartEpochSeconds = _cursor.getLong(_cursorIndexOfStartSeconds_1);
                final long _tmpStopEpochSeconds;
                _tmpStopEpochSeconds = _cursor.getLong(_cursorIndexOfStopSeconds_1);
                _item = new TvgProgram(_tmpId,_tmpTvgChannelId,_tmpStartSeconds,_tmpStopSeconds,_tmpTitle,_tmpDesc,_tmpCategory,_tmpCountry,_tmpTitleLength,_tmpDescLength);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ProgramSummary> getProgramSummaries(final long tvgChannelId,
            final long epochSeconds) {
        // Unlike the window queries, no offset is applied, the start bound is inclusive (>=), and
        // there is no ORDER BY, so row order is whatever SQLite returns.
        final String _sql = "\n"
                + "        SELECT id, start_epoch_seconds, stop_epoch_seconds, title_length, desc_length\n"
                + "        FROM tvg_programs\n"
                + "        WHERE tvg_channel_id == ? AND start_epoch_seconds >= ?\n"
                + "        ";
        // Two slots: channel first, then the start bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tvgChannelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, epochSeconds);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStartSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            final int _cursorIndexOfTitleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "title_length");
            final int _cursorIndexOfDescLength = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_length");
            // Title and description lengths are read as nullable Integers below. A row with no
            // stored length yields null, not 0.
            final List<ProgramSummary> _result = new ArrayList<ProgramSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProgramSummary _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpStartSeconds;
                _tmpStartSeconds = _cursor.getLong(_cursorIndexOfStartSeconds);
                final long _tmpStopSeconds;
                _tmpStopSeconds = _cursor.getLong(_cursorIndexOfStopSeconds);
                final Integer _tmpTitleLength;
                if (_cursor.isNull(_cursorIndexOfTitleLength)) {
                    _tmpTitleLength = null;
                } else {
                    _tmpTitleLength = _cursor.getInt(_cursorIndexOfTitleLength);
                }
                final Integer _tmpDescLength;
                if (_cursor.isNull(_cursorIndexOfDescLength)) {
                    _tmpDescLength = null;
                } else {
                    _tmpDescLength = _cursor.getInt(_cursorIndexOfDescLength);
                }
                _item = new ProgramSummary(_tmpId,_tmpStartSeconds,_tmpStopSeconds,_tmpTitleLength,_tmpDescLength);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ProgramTimeSpan> getProgramTimeSpans(final long tvgChannelId, final long after,
            final long until, final long playlistStartOverride) {
        // Same overlap window and ordering as getPrograms, but with no LIMIT and only id and the
        // shifted times selected. The result therefore covers every matching programme in the
        // window.
        final String _sql = "\n"
                + "        SELECT id, (start_epoch_seconds + ?) 'start_epoch_seconds',\n"
                + "        (stop_epoch_seconds + ?) 'stop_epoch_seconds'\n"
                + "        FROM tvg_programs\n"
                + "        WHERE tvg_channel_id == ?\n"
                + "        AND stop_epoch_seconds + ? > ?\n"
                + "        AND start_epoch_seconds + ? < ?\n"
                + "        ORDER BY start_epoch_seconds, id DESC\n"
                + "        ";
        // Seven slots: the eight of getPrograms without the trailing limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 2;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 3;
        _statement.bindLong(_argIndex, tvgChannelId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 5;
        _statement.bindLong(_argIndex, after);
        _argIndex = 6;
        _statement.bindLong(_argIndex, playlistStartOverride);
        _argIndex = 7;
        _statement.bindLong(_argIndex, until);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStartSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_epoch_seconds");
            final int _cursorIndexOfStopSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_epoch_seconds");
            final List<ProgramTimeSpan> _result = new ArrayList<ProgramTimeSpan>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProgramTimeSpan _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpStartSeconds;
                _tmpStartSeconds = _cursor.getLong(_cursorIndexOfStartSeconds);
                final long _tmpStopSeconds;
                _tmpStopSeconds = _cursor.getLong(_cursorIndexOfStopSeconds);
                _item = new ProgramTimeSpan(_tmpId,_tmpStartSeconds,_tmpStopSeconds);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteByChannelBefore(final long tvgChannelId, final long epochSeconds) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and released in finally
        // after it ends. A failed delete still returns the statement for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannelBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tvgChannelId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, epochSeconds);
        __db.beginTransaction();
        try {
            // Returns the number of rows deleted; 0 means nothing on that channel started before
            // epochSeconds.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByChannelBefore.release(_stmt);
        }
    }

    @Override
    public int deleteBefore(final long epochSeconds) {
        // Same pattern as deleteByChannelBefore, with a single argument and no channel filter.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, epochSeconds);
        __db.beginTransaction();
        try {
            // Count of deleted rows, across all channels.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBefore.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The affected-row count is discarded; the method returns nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updateStopSeconds(final long tvgChannelId, final long epochSeconds) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopSeconds.acquire();
        int _argIndex = 1;
        // Bind order follows the SQL: the new stop value first, then the channel, then the same
        // moment twice, once for the start test and once for the stop test.
        _stmt.bindLong(_argIndex, epochSeconds);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, tvgChannelId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, epochSeconds);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, epochSeconds);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStopSeconds.release(_stmt);
        }
    }

    @Override
    public List<Long> getTvgChannelIds() {
        // No arguments. DISTINCT gives one entry per channel that has at least one programme, and
        // there is no ORDER BY, so the order is unspecified.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT tvg_channel_id FROM tvg_programs", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
    public void deleteByChannelIds(final List<Long> tvgChannelIds) {
        // Builds one placeholder per id. For example, [5, 7] gives "DELETE FROM tvg_programs WHERE
        // tvg_channel_id IN (?,?)". SQLite accepts an empty IN () list, which matches no row.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM tvg_programs WHERE tvg_channel_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, tvgChannelIds.size());
        _stringBuilder.append(")");
        // A null last value means no extra parameter follows the ids.
        executeDelete(_stringBuilder.toString(), tvgChannelIds, null);
    }

    /** Deletes at most 1000 programmes of the channels that started before epochSeconds; gives the count. */
    @Override
    public int deleteStartedBefore(final List<Long> tvgChannelIds, final long epochSeconds) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM tvg_programs WHERE id IN (SELECT id FROM tvg_programs WHERE tvg_channel_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, tvgChannelIds.size());
        // The subquery caps one call at 1000 rows. A return of 1000 therefore means more matching
        // rows may remain, while a smaller count means the channels have none left. epochSeconds
        // binds after the ids because its placeholder comes after the IN list.
        _stringBuilder.append(") AND start_epoch_seconds < ? LIMIT 1000)");
        return executeDelete(_stringBuilder.toString(), tvgChannelIds, epochSeconds);
    }

    /**
     * Binds the ids in list order to placeholders 1 to n and, when last is non-null, binds it at n
     * + 1. It then runs the delete in its own transaction and returns the deleted-row count.
     */
    private int executeDelete(final String _sql, final List<Long> ids, final Long last) {
        __db.assertNotSuspendingTransaction();
        // The SQL text depends on the list size, so a new statement is compiled for each call
        // instead of using a shared one.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Elements must not be null, because each is unboxed to a long for bindLong.
        for (Long _item : ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        if (last != null) {
            _stmt.bindLong(_argIndex, last);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ProgramTitle> getTitlesByIds(final List<Long> programIds) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT id, title FROM tvg_programs WHERE id IN (");
        // The number of placeholders and the number of argument slots both come from this size, so
        // they always match.
        final int _inputSize = programIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : programIds) {
            // Unlike executeDelete, null ids are bound as SQL NULL. Under IN, a NULL id matches no
            // row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // Ids with no row are left out and duplicates in the input do not repeat rows. With no
            // ORDER BY, the result order need not follow the input.
            final List<ProgramTitle> _result = new ArrayList<ProgramTitle>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProgramTitle _item_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item_1 = new ProgramTitle(_tmpId,_tmpTitle);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
