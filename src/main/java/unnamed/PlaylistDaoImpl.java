/*
 * Maps rows of the playlists table to Playlist objects and back, and runs every read and write the
 * playlist screens and the TV guide need through one RoomDatabase. Full-row writes go through an
 * insertion adapter and an update adapter that bind all 32 columns in one fixed order, while
 * single-column changes reuse shared prepared statements that are acquired, bound, run inside a
 * transaction and released. Reads open a cursor, look up each column index by name, convert 0/1
 * integers to booleans and stored integers to enums through one Converters instance, and build
 * Playlist, PlaylistForTvGuide or PlaylistForSettings objects. The observe methods wrap the same
 * mapping in LiveData that re-runs the query whenever the invalidation tracker reports a change to
 * the watched tables. Placeholder numbers in each SQL string must stay in step with the bind
 * calls, so editing a query without its binding code corrupts rows silently or fails at run time.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements PlaylistDao against the database passed to the constructor; it keeps no playlist data
 * of its own, only the database handle, prepared statements and converters, so every call reads or
 * writes the table directly.
 */
public final class PlaylistDaoImpl implements PlaylistDao {
  /**
   * The one database handle used for transactions, cursor queries and the invalidation tracker
   * behind every LiveData returned here; all adapters and shared statements below are built
   * against this same handle.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole Playlist as a new row; its bind method fills 32 placeholders in the order of
   * the column list in its INSERT text.
   */
  public final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  /**
   * Rewrites every column of an existing row chosen by id; its bind method fills 33 placeholders,
   * the 32 column values and then the id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<Playlist> __updateAdapterOfPlaylist;

  /**
   * Each SharedSQLiteStatement field holds one reusable compiled statement for a fixed UPDATE or
   * DELETE; methods acquire it, bind it, run it and release it in a finally block so the next
   * caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateEnabled;

  public final SharedSQLiteStatement __preparedStmtOfUpdateName;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAutoUpdate;

  public final SharedSQLiteStatement __preparedStmtOfUpdateExpanded;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTvgSource;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAdditionalTvgSource;

  public final SharedSQLiteStatement __preparedStmtOfUpdateVisibleInChannels;

  public final SharedSQLiteStatement __preparedStmtOfUpdateVisibleInFavorites;

  /**
   * The logos priority statement takes the stored priority number at placeholder 1 and the
   * playlist id at placeholder 2.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLogosPriority;

  /**
   * The groups sorting statement has three placeholders: the previous sort order, the current sort
   * order, then the playlist id, so both sorting columns change in a single statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateGroupsSorting;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserCatchupType;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserCatchupDays;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserCatchupTimeOffset;

  /**
   * The delete statement takes only the playlist id; a missing id deletes nothing and raises no
   * error.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * One converter instance shared by all bind and read code here, so the number written for an
   * enum by toStoredInt, fromLogoPriority or fromSortOrder is the number read back by
   * toCatchupType, toLogoPriority or toSortOrder.
   */
  public final Converters __converters = new Converters();

  /**
   * Builds the adapters and shared statements as anonymous subclasses tied to the given database;
   * nothing is run against the database here, each createQuery text is only asked for when its
   * statement is first compiled.
   */
  public PlaylistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose SQL text and bind order must list the same 32 columns in the same
    // order; adding a column means changing both.
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a key or constraint conflict fail the statement with an exception
        // instead of replacing the row. nullif(?, 0) turns an id of 0 into NULL, so a playlist
        // built with id 0 is stored with an id the database assigns: id 0 becomes NULL, while id
        // 12 stays 12 and fails if row 12 already exists.
        return "INSERT OR ABORT INTO `playlists` (`id`,`name`,`url`,`is_enabled`,`auto_update`,`include_vod`,`is_expanded`,`channel_count`,`tvg_urls`,`tvg_shift`,`audio_track`,`aspect_ratio`,`cache`,`autoLoad`,`deinterlace`,`server_timezone`,`catchup_type`,`catchup_days`,`catchup_source`,`user_catchup_type`,`user_catchup_days`,`user_catchup_time_offset`,`is_visible_in_all_channels`,`is_visible_in_all_favorites`,`logos_priority`,`prev_groups_sorting`,`groups_sorting`,`main_tvg_source_id`,`additional_tvg_source_id`,`use_default_as_main_tvg_source`,`use_default_as_additional_tvg_source`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers are positions in the column list above: 1 is id, 2 name, 3 url, up to
      // 32 position. Moving a bind call without moving its column writes the value into the wrong
      // column.
      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // The raw id goes in; the nullif in the SQL, not this code, is what turns 0 into NULL.
        stmt.bindLong(1, value.id);
        // String fields that are null are stored as SQL NULL, since bindString cannot take null;
        // the read methods get them back as null through getString.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        // Booleans are stored as integers: true becomes 1 and false 0. The read code treats any
        // non-zero as true, and observeEnabled filters on is_enabled == 1, so writers must keep
        // using 1 for true.
        final int _tmp;
        _tmp = value.isEnabled ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.autoUpdate ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.includeVod ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isExpanded ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        // channel_count is a primitive int field and is bound without a NULL branch, so this
        // column always receives a number.
        stmt.bindLong(8, value.channelCount);
        if (value.tvgUrls == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.tvgUrls);
        }
        // tvg_shift, cache and deinterlace are read through getters here but rebuilt through the
        // Playlist constructor on read, so the getter values and the constructor arguments must
        // describe the same thing.
        stmt.bindLong(10, value.getTvgShift());
        if (value.audioTrack == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.audioTrack);
        }
        if (value.aspectRatio == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.aspectRatio);
        }
        stmt.bindLong(13, value.getCache());
        final int _tmp_4;
        _tmp_4 = value.getAutoLoad() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        stmt.bindLong(15, value.getDeinterlace());
        if (value.serverTimezone == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.serverTimezone);
        }
        // The catch-up type is turned into a nullable Integer by the converter; a null result is
        // stored as NULL, and on read a NULL column is passed back to toCatchupType as null.
        final Integer _tmp_5;
        _tmp_5 = __converters.toStoredInt(value.getCatchupType());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        // catchup_days is a boxed Integer, so a missing value stays NULL in the column rather than
        // becoming 0.
        if (value.catchupDays == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.catchupDays);
        }
        if (value.catchupSource == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.catchupSource);
        }
        // The user's own catch-up type uses the same converter as the playlist's catch-up type, so
        // both columns share one numbering.
        final Integer _tmp_6;
        _tmp_6 = __converters.toStoredInt(value.userCatchupType);
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        if (value.userCatchupDays == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.userCatchupDays);
        }
        if (value.userCatchupTimeOffset == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.userCatchupTimeOffset);
        }
        // The two visibility flags follow the same 1/0 rule as the other booleans.
        final int _tmp_7;
        _tmp_7 = value.isVisibleInAllChannels ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isVisibleInAllFavorites ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        // Logo priority and both sort orders are bound without a NULL branch, so these columns
        // always hold the number the converter returns for the enum.
        stmt.bindLong(25, __converters.fromLogoPriority(value.logosPriority));
        // Previous and current group sorting are separate columns, both mapped through
        // fromSortOrder; the reads map both back through toSortOrder.
        stmt.bindLong(26, __converters.fromSortOrder(value.prevGroupsSorting));
        stmt.bindLong(27, __converters.fromSortOrder(value.groupsSorting));
        // Source ids are nullable Longs: null means no source is chosen and is stored as NULL,
        // which the joined queries then match to no tvg_sources row.
        if (value.mainTvgSourceId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.mainTvgSourceId);
        }
        if (value.additionalTvgSourceId == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.additionalTvgSourceId);
        }
        // The use-default flags are stored next to the source ids; updateSource writes the pair
        // together for the main or additional source.
        final int _tmp_9;
        _tmp_9 = value.useDefaultAsMainTvgSource ? 1 : 0;
        stmt.bindLong(30, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.useDefaultAsAdditionalTvgSource ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        // position is the last column and the last placeholder; a null position is stored as NULL
        // and read back as null.
        if (value.position == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.position);
        }
      }
    };
    // Update adapter used by update(); it matches the row by the playlist's own id and overwrites
    // all 32 columns.
    this.__updateAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails on a constraint conflict instead of ignoring or replacing. The id
        // appears twice: SET id = ? at placeholder 1 and WHERE id = ? at placeholder 33, both
        // bound from the same field, so for a playlist with id 9 the row 9 is rewritten and keeps
        // id 9.
        return "UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`url` = ?,`is_enabled` = ?,`auto_update` = ?,`include_vod` = ?,`is_expanded` = ?,`channel_count` = ?,`tvg_urls` = ?,`tvg_shift` = ?,`audio_track` = ?,`aspect_ratio` = ?,`cache` = ?,`autoLoad` = ?,`deinterlace` = ?,`server_timezone` = ?,`catchup_type` = ?,`catchup_days` = ?,`catchup_source` = ?,`user_catchup_type` = ?,`user_catchup_days` = ?,`user_catchup_time_offset` = ?,`is_visible_in_all_channels` = ?,`is_visible_in_all_favorites` = ?,`logos_priority` = ?,`prev_groups_sorting` = ?,`groups_sorting` = ?,`main_tvg_source_id` = ?,`additional_tvg_source_id` = ?,`use_default_as_main_tvg_source` = ?,`use_default_as_additional_tvg_source` = ?,`position` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 32 are bound exactly as in the insertion adapter; only placeholder 33,
      // the WHERE id, is extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // Binding the id into SET as well keeps the column list identical to the insert; the value
        // never changes because it equals the WHERE id.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        final int _tmp;
        _tmp = value.isEnabled ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.autoUpdate ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.includeVod ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isExpanded ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        stmt.bindLong(8, value.channelCount);
        if (value.tvgUrls == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.tvgUrls);
        }
        stmt.bindLong(10, value.getTvgShift());
        if (value.audioTrack == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.audioTrack);
        }
        if (value.aspectRatio == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.aspectRatio);
        }
        stmt.bindLong(13, value.getCache());
        final int _tmp_4;
        _tmp_4 = value.getAutoLoad() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        stmt.bindLong(15, value.getDeinterlace());
        if (value.serverTimezone == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.serverTimezone);
        }
        // The same toStoredInt call as on insert, so a playlist written by insert and later by
        // update stores the same number for the same catch-up type.
        final Integer _tmp_5;
        _tmp_5 = __converters.toStoredInt(value.getCatchupType());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        if (value.catchupDays == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.catchupDays);
        }
        if (value.catchupSource == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.catchupSource);
        }
        final Integer _tmp_6;
        // The user catch-up type is converted again here for its own column, placeholder 20.
        _tmp_6 = __converters.toStoredInt(value.userCatchupType);
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        if (value.userCatchupDays == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.userCatchupDays);
        }
        if (value.userCatchupTimeOffset == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.userCatchupTimeOffset);
        }
        final int _tmp_7;
        _tmp_7 = value.isVisibleInAllChannels ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isVisibleInAllFavorites ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        // Logo priority and the two sort orders are converted with the same calls as on insert,
        // keeping the stored numbers consistent across both write paths.
        stmt.bindLong(25, __converters.fromLogoPriority(value.logosPriority));
        stmt.bindLong(26, __converters.fromSortOrder(value.prevGroupsSorting));
        stmt.bindLong(27, __converters.fromSortOrder(value.groupsSorting));
        if (value.mainTvgSourceId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.mainTvgSourceId);
        }
        if (value.additionalTvgSourceId == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.additionalTvgSourceId);
        }
        final int _tmp_9;
        _tmp_9 = value.useDefaultAsMainTvgSource ? 1 : 0;
        stmt.bindLong(30, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.useDefaultAsAdditionalTvgSource ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        if (value.position == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.position);
        }
        // Placeholder 33 is the WHERE id; if no row has this id the statement changes nothing and
        // raises no error.
        stmt.bindLong(33, value.id);
      }
    };
    // Statement used by setEnabled: placeholder 1 is the 1/0 flag, placeholder 2 the playlist id.
    this.__preparedStmtOfUpdateEnabled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET is_enabled = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by updateName: the new name or NULL, then the id.
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET name = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by updateAutoUpdate: the 1/0 flag, then the id.
    this.__preparedStmtOfUpdateAutoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET auto_update = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by setExpanded: the 1/0 flag, then the id.
    this.__preparedStmtOfUpdateExpanded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET is_expanded = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by setPosition: the position, then the id.
    this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET position = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement shared through updateSource for the main guide source: source id, use-default
    // flag, playlist id.
    this.__preparedStmtOfUpdateTvgSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The line breaks and spaces in the text do not affect the statement; only the order of
        // the three placeholders matters to the bind code.
        final String _query = "\n"
                + "        UPDATE playlists\n"
                + "        SET main_tvg_source_id = ?, use_default_as_main_tvg_source = ?\n"
                + "        WHERE id == ?\n"
                + "        ";
        return _query;
      }
    };
    // Same shape as the main source statement, but for the additional source columns; updateSource
    // binds both the same way.
    this.__preparedStmtOfUpdateAdditionalTvgSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE playlists\n"
                + "        SET additional_tvg_source_id = ?, use_default_as_additional_tvg_source = ?\n"
                + "        WHERE id == ?\n"
                + "        ";
        return _query;
      }
    };
    // Statement used through updateVisible for the all-channels flag: the flag, then the id.
    this.__preparedStmtOfUpdateVisibleInChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET is_visible_in_all_channels = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used through updateVisible for the all-favorites flag: the flag, then the id.
    this.__preparedStmtOfUpdateVisibleInFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET is_visible_in_all_favorites = ? WHERE id == ?";
        return _query;
      }
    };
    // Logo priority statement: the stored priority number, then the id.
    this.__preparedStmtOfUpdateLogosPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET logos_priority = ? WHERE id == ?";
        return _query;
      }
    };
    // Updates both sorting columns together: placeholder 1 sets prev_groups_sorting, placeholder 2
    // groups_sorting, placeholder 3 is the id.
    this.__preparedStmtOfUpdateGroupsSorting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET prev_groups_sorting = ?, groups_sorting = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by setUserCatchupType: the stored type or NULL, then the id.
    this.__preparedStmtOfUpdateUserCatchupType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET user_catchup_type = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by updateUserCatchupDays: days or NULL, then the id.
    this.__preparedStmtOfUpdateUserCatchupDays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET user_catchup_days = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by updateUserCatchupTimeOffset: offset or NULL, then the id.
    this.__preparedStmtOfUpdateUserCatchupTimeOffset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlists SET user_catchup_time_offset = ? WHERE id == ?";
        return _query;
      }
    };
    // Statement used by delete; the id is its only placeholder.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlists WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one playlist and returns the row id chosen by the database, which differs from
   * playlist.id when that was 0 and nullif made it NULL.
   */
  public long insert(final Playlist playlist) {
    // Checks that the caller is not inside a suspending transaction, which this blocking call
    // cannot join; the check comes before any database work.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction, so an abort on conflict leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the playlist through the adapter's bind method, runs the INSERT
      // and returns the new row id.
      final long _result = __insertionAdapterOfPlaylist.insertAndReturnId(playlist);
      // Marked successful only after the insert returned; if it threw, this line is skipped and
      // the transaction is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction commits when it was marked successful and rolls back otherwise; it
      // runs on both normal return and exception.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row whose id equals p.id with every field of p; a playlist whose id is
   * not in the table changes nothing.
   */
  public void update(final Playlist p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 33 placeholders and runs the UPDATE; its count of changed rows is not
      // used here.
      __updateAdapterOfPlaylist.handle(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets is_enabled for one playlist: setEnabled(4, false) binds 0 then 4 and runs UPDATE
   * playlists SET is_enabled = 0 WHERE id == 4.
   */
  public void setEnabled(final long id, final boolean isEnabled) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it, otherwise a
    // fresh one, so two threads never bind into the same statement at once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnabled.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0, matching the convention of the adapters and the == 1 filter in
    // observeEnabled.
    _tmp = isEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Placeholder 2 is the WHERE id; the order follows the SQL text of the statement.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction starts; only the execution is inside it.
    __db.beginTransaction();
    try {
      ((SupportSQLiteStatement) _stmt).executeUpdateDelete();
      // Marked successful after the update ran; an exception skips this and the update is rolled
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back for reuse
      // The lock is cleared only when acquire handed out the cached instance, and only from the
      // finally block, so a throwing update does not leave the shared statement marked busy for
      // later callers.
      __preparedStmtOfUpdateEnabled.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, run, release sequence as setEnabled, for the is_expanded column.
   */
  @Override
  public void setExpanded(final long id, final boolean isExpanded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpanded.acquire();
    // true is stored as 1, false as 0.
    _stmt.bindLong(1, isExpanded ? 1 : 0);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block so a failing update does not keep the shared statement held.
      __preparedStmtOfUpdateExpanded.release(_stmt);
    }
  }

  /**
   * Sets the main guide source for a playlist by passing the main-source statement to
   * updateSource.
   */
  @Override
  public void updateTvgSource(final long playlistId, final Long tvgSourceId, final boolean useDefault) {
    updateSource(__preparedStmtOfUpdateTvgSource, playlistId, tvgSourceId, useDefault);
  }

  /**
   * Same as updateTvgSource, but for the additional source columns, through the additional-source
   * statement.
   */
  @Override
  public void updateAdditionalTvgSource(final long playlistId, final Long tvgSourceId, final boolean useDefault) {
    updateSource(__preparedStmtOfUpdateAdditionalTvgSource, playlistId, tvgSourceId, useDefault);
  }

  /** Binds source id, use-default flag and playlist id, in the statements' order. */
  private void updateSource(final SharedSQLiteStatement statement, final long playlistId, final Long tvgSourceId, final boolean useDefault) {
    // Shared body for both source updates: the statement decides which pair of columns changes,
    // and the three binds follow the placeholder order both statements have.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // A null source id clears the choice by storing NULL; for example updateTvgSource(7, null,
    // true) binds NULL, 1, 7 and leaves row 7 with no main source id and the use-default flag set
    // to 1.
    if (tvgSourceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, tvgSourceId);
    }
    // The use-default flag is stored as 1 or 0 beside the id, written in the same statement so the
    // pair changes together.
    _stmt.bindLong(2, useDefault ? 1 : 0);
    // The playlist id fills placeholder 3, the WHERE clause of both statements.
    _stmt.bindLong(3, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement passed in is the one released, so each call returns its own statement to its
      // own cache.
      statement.release(_stmt);
    }
  }

  /**
   * Sets whether a playlist shows among all channels, through updateVisible with the all-channels
   * statement.
   */
  @Override
  public void updateVisibleInChannels(final long playlistId, final boolean isVisible) {
    updateVisible(__preparedStmtOfUpdateVisibleInChannels, playlistId, isVisible);
  }

  /**
   * Sets whether a playlist shows among all favorites, through updateVisible with the
   * all-favorites statement.
   */
  @Override
  public void updateVisibleInFavorites(final long playlistId, final boolean isVisible) {
    updateVisible(__preparedStmtOfUpdateVisibleInFavorites, playlistId, isVisible);
  }

  /**
   * Shared body for both visibility updates; the statement chooses the column, and both statements
   * take the flag first and the id second.
   */
  private void updateVisible(final SharedSQLiteStatement statement, final long playlistId, final boolean isVisible) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Visible becomes 1 and hidden 0, matching the != 0 test on read.
    _stmt.bindLong(1, isVisible ? 1 : 0);
    _stmt.bindLong(2, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  /**
   * Renames one playlist; a null name is allowed and stored as NULL.
   */
  @Override
  public void updateName(final long id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    // bindString cannot take null, so a null name goes through bindNull instead.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  /** Over the given auto_update statement: the flag as 1 or 0, then the playlist id. */
  @Override
  public void updateAutoUpdate(final boolean autoUpdate, final long id) {
    // The parameters arrive as flag first and id second, unlike the other setters, but the bind
    // order below still follows the SQL: flag at 1, id at 2.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoUpdate.acquire();
    _stmt.bindLong(1, autoUpdate ? 1 : 0);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoUpdate.release(_stmt);
    }
  }

  /** Over the given position statement: the position, then the playlist id. */
  @Override
  public void setPosition(final long id, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
    // The int position is widened to long for binding; position is nullable in the column but this
    // setter always writes a number.
    _stmt.bindLong(1, position);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePosition.release(_stmt);
    }
  }

  /** Over the given user catch-up statement: the value (NULL for none), then the playlist id. */
  @Override
  public void setUserCatchupType(final long playlistId, final CatchupType catchupType) {
    // A catch-up type that the converter maps to null is stored as NULL; otherwise its stored
    // integer is written.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserCatchupType.acquire();
    // Uses the same toStoredInt conversion as the adapters, so reads see the same enum that was
    // written here.
    final Integer _tmp = __converters.toStoredInt(catchupType);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    _stmt.bindLong(2, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserCatchupType.release(_stmt);
    }
  }

  /** Over the given user catch-up statement: the value (NULL for none), then the playlist id. */
  @Override
  public void updateUserCatchupDays(final long playlistId, final Integer catchupDays) {
    // Passing null for catchupDays clears the user's value to NULL.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserCatchupDays.acquire();
    // Null goes through bindNull; a number is widened to long.
    if (catchupDays == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, catchupDays);
    }
    _stmt.bindLong(2, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserCatchupDays.release(_stmt);
    }
  }

  /** Over the given user catch-up statement: the value (NULL for none), then the playlist id. */
  @Override
  public void updateUserCatchupTimeOffset(final long playlistId, final Integer timeOffset) {
    // Passing null for timeOffset clears the user's offset to NULL.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserCatchupTimeOffset.acquire();
    // Null is bound as NULL; otherwise the offset is widened to long and bound.
    if (timeOffset == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, timeOffset);
    }
    _stmt.bindLong(2, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserCatchupTimeOffset.release(_stmt);
    }
  }

  /**
   * Deletes the playlist with this id; rows in other tables are not touched by this statement.
   */
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is the only placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      ((SupportSQLiteStatement) _stmt).executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back for reuse
      // The same rule as in setEnabled applies: only the cached delete statement is marked free
      // again, and this happens even if the delete threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding the playlist with this id, or null when no such row exists, and
   * refreshes it whenever the playlists table changes.
   */
  public LiveData<Playlist> observeById(final long id) {
    final String _sql = "SELECT * FROM playlists WHERE id == ?";
    // Takes a pooled query object sized for one argument; it is bound once here and reused by
    // every later re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The tracker re-runs the Callable when the playlists table is reported changed, not only when
    // this row changes; false means the query is not wrapped in a transaction. No
    // assertNotSuspendingTransaction here, since the query runs later on the database's query
    // executor, not on the caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlists"}, false, new Callable<Playlist>() {
      @Override
      public Playlist call() {
        // Each run opens a fresh cursor over the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name, so the order of columns in the table does not
          // matter, but a missing column throws at this point.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_update");
          final int _cursorIndexOfIncludeVod = CursorUtil.getColumnIndexOrThrow(_cursor, "include_vod");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count");
          final int _cursorIndexOfTvgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_urls");
          final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
          final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
          final int _cursorIndexOfAutoLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLoad");
          final int _cursorIndexOfDeinterlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deinterlace");
          final int _cursorIndexOfServerTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "server_timezone");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
          final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_source");
          final int _cursorIndexOfUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_type");
          final int _cursorIndexOfUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_days");
          final int _cursorIndexOfUserCatchupTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_time_offset");
          final int _cursorIndexOfIsVisibleInAllChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_channels");
          final int _cursorIndexOfIsVisibleInAllFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_favorites");
          final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
          final int _cursorIndexOfPrevGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_groups_sorting");
          final int _cursorIndexOfGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_sorting");
          final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
          final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
          final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
          final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final Playlist _result;
          // At most one row is read; if none matches, the LiveData gets null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            // Any non-zero stored value reads as true, so only an exact 0 is false.
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final boolean _tmpAutoUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoUpdate);
            _tmpAutoUpdate = _tmp_1 != 0;
            final boolean _tmpIncludeVod;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIncludeVod);
            _tmpIncludeVod = _tmp_2 != 0;
            final boolean _tmpIsExpanded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_3 != 0;
            final int _tmpChannelCount;
            _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
            final String _tmpTvgUrls;
            _tmpTvgUrls = _cursor.getString(_cursorIndexOfTvgUrls);
            final int _tmpTvgShift;
            _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
            final String _tmpAudioTrack;
            _tmpAudioTrack = _cursor.getString(_cursorIndexOfAudioTrack);
            final String _tmpAspectRatio;
            _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
            final int _tmpCache;
            _tmpCache = _cursor.getInt(_cursorIndexOfCache);
            final boolean _tmpAutoLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLoad);
            _tmpAutoLoad = _tmp_4 != 0;
            final int _tmpDeinterlace;
            _tmpDeinterlace = _cursor.getInt(_cursorIndexOfDeinterlace);
            final String _tmpServerTimezone;
            _tmpServerTimezone = _cursor.getString(_cursorIndexOfServerTimezone);
            final CatchupType _tmpCatchupType;
            final Integer _tmp_5;
            // Nullable integer columns are checked with isNull first because getInt would give a
            // number for NULL; this keeps NULL as a null Integer.
            if (_cursor.isNull(_cursorIndexOfCatchupType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupType);
            }
            // The converter turns the stored integer, or null, back into a CatchupType.
            _tmpCatchupType = __converters.toCatchupType(_tmp_5);
            final Integer _tmpCatchupDays;
            if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
              _tmpCatchupDays = null;
            } else {
              _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
            }
            final String _tmpCatchupSource;
            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
            final CatchupType _tmpUserCatchupType;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUserCatchupType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUserCatchupType);
            }
            _tmpUserCatchupType = __converters.toCatchupType(_tmp_6);
            final Integer _tmpUserCatchupDays;
            if (_cursor.isNull(_cursorIndexOfUserCatchupDays)) {
              _tmpUserCatchupDays = null;
            } else {
              _tmpUserCatchupDays = _cursor.getInt(_cursorIndexOfUserCatchupDays);
            }
            final Integer _tmpUserCatchupTimeOffset;
            if (_cursor.isNull(_cursorIndexOfUserCatchupTimeOffset)) {
              _tmpUserCatchupTimeOffset = null;
            } else {
              _tmpUserCatchupTimeOffset = _cursor.getInt(_cursorIndexOfUserCatchupTimeOffset);
            }
            final boolean _tmpIsVisibleInAllChannels;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsVisibleInAllChannels);
            _tmpIsVisibleInAllChannels = _tmp_7 != 0;
            final boolean _tmpIsVisibleInAllFavorites;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisibleInAllFavorites);
            _tmpIsVisibleInAllFavorites = _tmp_8 != 0;
            final LogoPriority _tmpLogosPriority;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLogosPriority);
            // Logo priority and sort orders are read with getInt without a NULL check, matching
            // the writes, which always store a number for them.
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_9);
            final SortOrder _tmpPrevGroupsSorting;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
            _tmpPrevGroupsSorting = __converters.toSortOrder(_tmp_10);
            final SortOrder _tmpGroupsSorting;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfGroupsSorting);
            _tmpGroupsSorting = __converters.toSortOrder(_tmp_11);
            final Long _tmpMainTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
              _tmpMainTvgSourceId = null;
            } else {
              _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
            }
            final Long _tmpAdditionalTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
              _tmpAdditionalTvgSourceId = null;
            } else {
              _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
            }
            final boolean _tmpUseDefaultAsMainTvgSource;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
            _tmpUseDefaultAsMainTvgSource = _tmp_12 != 0;
            final boolean _tmpUseDefaultAsAdditionalTvgSource;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
            _tmpUseDefaultAsAdditionalTvgSource = _tmp_13 != 0;
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // Constructor arguments follow the same field order as the table columns; changing the
            // Playlist constructor means changing every call like this one in the file.
            _result = new Playlist(_tmpId,_tmpName,_tmpUrl,_tmpIsEnabled,_tmpAutoUpdate,_tmpIncludeVod,_tmpIsExpanded,_tmpChannelCount,_tmpTvgUrls,_tmpTvgShift,_tmpAudioTrack,_tmpAspectRatio,_tmpCache,_tmpAutoLoad,_tmpDeinterlace,_tmpServerTimezone,_tmpCatchupType,_tmpCatchupDays,_tmpCatchupSource,_tmpUserCatchupType,_tmpUserCatchupDays,_tmpUserCatchupTimeOffset,_tmpIsVisibleInAllChannels,_tmpIsVisibleInAllFavorites,_tmpLogosPriority,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpPosition);
          } else {
            // No row found gives a null result instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the pooled query is kept for the next run.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized by the garbage
      // collector, because every refresh of the LiveData needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads one playlist by id on the calling thread and returns null when no row has that id.
   */
  public Playlist getById(final long id) {
    final String _sql = "SELECT * FROM playlists WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before querying; this blocking read cannot run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_update");
      final int _cursorIndexOfIncludeVod = CursorUtil.getColumnIndexOrThrow(_cursor, "include_vod");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count");
      final int _cursorIndexOfTvgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_urls");
      final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
      final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfAutoLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLoad");
      final int _cursorIndexOfDeinterlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deinterlace");
      final int _cursorIndexOfServerTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "server_timezone");
      final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
      final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_source");
      final int _cursorIndexOfUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_type");
      final int _cursorIndexOfUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_days");
      final int _cursorIndexOfUserCatchupTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_time_offset");
      final int _cursorIndexOfIsVisibleInAllChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_channels");
      final int _cursorIndexOfIsVisibleInAllFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_favorites");
      final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
      final int _cursorIndexOfPrevGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_groups_sorting");
      final int _cursorIndexOfGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_sorting");
      final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
      final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
      final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
      final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final Playlist _result;
      // moveToFirst fails on an empty result, which sends the method to the null branch.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final boolean _tmpAutoUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoUpdate);
        _tmpAutoUpdate = _tmp_1 != 0;
        final boolean _tmpIncludeVod;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIncludeVod);
        _tmpIncludeVod = _tmp_2 != 0;
        final boolean _tmpIsExpanded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _tmpIsExpanded = _tmp_3 != 0;
        final int _tmpChannelCount;
        _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
        final String _tmpTvgUrls;
        _tmpTvgUrls = _cursor.getString(_cursorIndexOfTvgUrls);
        final int _tmpTvgShift;
        _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
        final String _tmpAudioTrack;
        _tmpAudioTrack = _cursor.getString(_cursorIndexOfAudioTrack);
        final String _tmpAspectRatio;
        _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        final int _tmpCache;
        _tmpCache = _cursor.getInt(_cursorIndexOfCache);
        final boolean _tmpAutoLoad;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLoad);
        _tmpAutoLoad = _tmp_4 != 0;
        final int _tmpDeinterlace;
        _tmpDeinterlace = _cursor.getInt(_cursorIndexOfDeinterlace);
        final String _tmpServerTimezone;
        _tmpServerTimezone = _cursor.getString(_cursorIndexOfServerTimezone);
        final CatchupType _tmpCatchupType;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCatchupType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupType);
        }
        _tmpCatchupType = __converters.toCatchupType(_tmp_5);
        final Integer _tmpCatchupDays;
        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
          _tmpCatchupDays = null;
        } else {
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
        }
        final String _tmpCatchupSource;
        _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
        final CatchupType _tmpUserCatchupType;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserCatchupType)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserCatchupType);
        }
        _tmpUserCatchupType = __converters.toCatchupType(_tmp_6);
        final Integer _tmpUserCatchupDays;
        if (_cursor.isNull(_cursorIndexOfUserCatchupDays)) {
          _tmpUserCatchupDays = null;
        } else {
          _tmpUserCatchupDays = _cursor.getInt(_cursorIndexOfUserCatchupDays);
        }
        final Integer _tmpUserCatchupTimeOffset;
        if (_cursor.isNull(_cursorIndexOfUserCatchupTimeOffset)) {
          _tmpUserCatchupTimeOffset = null;
        } else {
          _tmpUserCatchupTimeOffset = _cursor.getInt(_cursorIndexOfUserCatchupTimeOffset);
        }
        final boolean _tmpIsVisibleInAllChannels;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsVisibleInAllChannels);
        _tmpIsVisibleInAllChannels = _tmp_7 != 0;
        final boolean _tmpIsVisibleInAllFavorites;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisibleInAllFavorites);
        _tmpIsVisibleInAllFavorites = _tmp_8 != 0;
        final LogoPriority _tmpLogosPriority;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfLogosPriority);
        _tmpLogosPriority = __converters.toLogoPriority(_tmp_9);
        final SortOrder _tmpPrevGroupsSorting;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
        _tmpPrevGroupsSorting = __converters.toSortOrder(_tmp_10);
        final SortOrder _tmpGroupsSorting;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfGroupsSorting);
        _tmpGroupsSorting = __converters.toSortOrder(_tmp_11);
        final Long _tmpMainTvgSourceId;
        if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
          _tmpMainTvgSourceId = null;
        } else {
          _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
        }
        final Long _tmpAdditionalTvgSourceId;
        if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
          _tmpAdditionalTvgSourceId = null;
        } else {
          _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
        }
        final boolean _tmpUseDefaultAsMainTvgSource;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
        _tmpUseDefaultAsMainTvgSource = _tmp_12 != 0;
        final boolean _tmpUseDefaultAsAdditionalTvgSource;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
        _tmpUseDefaultAsAdditionalTvgSource = _tmp_13 != 0;
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        // Builds the Playlist from the 32 values in column order, exactly as observeById does.
        _result = new Playlist(_tmpId,_tmpName,_tmpUrl,_tmpIsEnabled,_tmpAutoUpdate,_tmpIncludeVod,_tmpIsExpanded,_tmpChannelCount,_tmpTvgUrls,_tmpTvgShift,_tmpAudioTrack,_tmpAspectRatio,_tmpCache,_tmpAutoLoad,_tmpDeinterlace,_tmpServerTimezone,_tmpCatchupType,_tmpCatchupDays,_tmpCatchupSource,_tmpUserCatchupType,_tmpUserCatchupDays,_tmpUserCatchupTimeOffset,_tmpIsVisibleInAllChannels,_tmpIsVisibleInAllFavorites,_tmpLogosPriority,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so a column
      // lookup that throws does not leak either.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every playlist on the calling thread in the order the database returns them, since the
   * query has no ORDER BY; an empty table gives an empty list, never null.
   */
  public List<Playlist> getAll() {
    final String _sql = "SELECT * FROM playlists";
    // No placeholders, so the pooled query is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_update");
      final int _cursorIndexOfIncludeVod = CursorUtil.getColumnIndexOrThrow(_cursor, "include_vod");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count");
      final int _cursorIndexOfTvgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_urls");
      final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
      final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
      final int _cursorIndexOfAutoLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLoad");
      final int _cursorIndexOfDeinterlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deinterlace");
      final int _cursorIndexOfServerTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "server_timezone");
      final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
      final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_source");
      final int _cursorIndexOfUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_type");
      final int _cursorIndexOfUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_days");
      final int _cursorIndexOfUserCatchupTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_time_offset");
      final int _cursorIndexOfIsVisibleInAllChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_channels");
      final int _cursorIndexOfIsVisibleInAllFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_favorites");
      final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
      final int _cursorIndexOfPrevGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_groups_sorting");
      final int _cursorIndexOfGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_sorting");
      final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
      final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
      final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
      final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // The list is sized to the row count up front; with 3 rows it starts with capacity 3 and
      // ends with 3 items.
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and is skipped
      // entirely for an empty table.
      while(_cursor.moveToNext()) {
        final Playlist _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final boolean _tmpAutoUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoUpdate);
        _tmpAutoUpdate = _tmp_1 != 0;
        final boolean _tmpIncludeVod;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIncludeVod);
        _tmpIncludeVod = _tmp_2 != 0;
        final boolean _tmpIsExpanded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsExpanded);
        _tmpIsExpanded = _tmp_3 != 0;
        final int _tmpChannelCount;
        _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
        final String _tmpTvgUrls;
        _tmpTvgUrls = _cursor.getString(_cursorIndexOfTvgUrls);
        final int _tmpTvgShift;
        _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
        final String _tmpAudioTrack;
        _tmpAudioTrack = _cursor.getString(_cursorIndexOfAudioTrack);
        final String _tmpAspectRatio;
        _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        final int _tmpCache;
        _tmpCache = _cursor.getInt(_cursorIndexOfCache);
        final boolean _tmpAutoLoad;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLoad);
        _tmpAutoLoad = _tmp_4 != 0;
        final int _tmpDeinterlace;
        _tmpDeinterlace = _cursor.getInt(_cursorIndexOfDeinterlace);
        final String _tmpServerTimezone;
        _tmpServerTimezone = _cursor.getString(_cursorIndexOfServerTimezone);
        final CatchupType _tmpCatchupType;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCatchupType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupType);
        }
        _tmpCatchupType = __converters.toCatchupType(_tmp_5);
        final Integer _tmpCatchupDays;
        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
          _tmpCatchupDays = null;
        } else {
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
        }
        final String _tmpCatchupSource;
        _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
        final CatchupType _tmpUserCatchupType;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserCatchupType)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserCatchupType);
        }
        _tmpUserCatchupType = __converters.toCatchupType(_tmp_6);
        final Integer _tmpUserCatchupDays;
        if (_cursor.isNull(_cursorIndexOfUserCatchupDays)) {
          _tmpUserCatchupDays = null;
        } else {
          _tmpUserCatchupDays = _cursor.getInt(_cursorIndexOfUserCatchupDays);
        }
        final Integer _tmpUserCatchupTimeOffset;
        if (_cursor.isNull(_cursorIndexOfUserCatchupTimeOffset)) {
          _tmpUserCatchupTimeOffset = null;
        } else {
          _tmpUserCatchupTimeOffset = _cursor.getInt(_cursorIndexOfUserCatchupTimeOffset);
        }
        final boolean _tmpIsVisibleInAllChannels;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsVisibleInAllChannels);
        _tmpIsVisibleInAllChannels = _tmp_7 != 0;
        final boolean _tmpIsVisibleInAllFavorites;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisibleInAllFavorites);
        _tmpIsVisibleInAllFavorites = _tmp_8 != 0;
        final LogoPriority _tmpLogosPriority;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfLogosPriority);
        _tmpLogosPriority = __converters.toLogoPriority(_tmp_9);
        final SortOrder _tmpPrevGroupsSorting;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
        _tmpPrevGroupsSorting = __converters.toSortOrder(_tmp_10);
        final SortOrder _tmpGroupsSorting;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfGroupsSorting);
        _tmpGroupsSorting = __converters.toSortOrder(_tmp_11);
        final Long _tmpMainTvgSourceId;
        if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
          _tmpMainTvgSourceId = null;
        } else {
          _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
        }
        final Long _tmpAdditionalTvgSourceId;
        if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
          _tmpAdditionalTvgSourceId = null;
        } else {
          _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
        }
        final boolean _tmpUseDefaultAsMainTvgSource;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
        _tmpUseDefaultAsMainTvgSource = _tmp_12 != 0;
        final boolean _tmpUseDefaultAsAdditionalTvgSource;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
        _tmpUseDefaultAsAdditionalTvgSource = _tmp_13 != 0;
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item = new Playlist(_tmpId,_tmpName,_tmpUrl,_tmpIsEnabled,_tmpAutoUpdate,_tmpIncludeVod,_tmpIsExpanded,_tmpChannelCount,_tmpTvgUrls,_tmpTvgShift,_tmpAudioTrack,_tmpAspectRatio,_tmpCache,_tmpAutoLoad,_tmpDeinterlace,_tmpServerTimezone,_tmpCatchupType,_tmpCatchupDays,_tmpCatchupSource,_tmpUserCatchupType,_tmpUserCatchupDays,_tmpUserCatchupTimeOffset,_tmpIsVisibleInAllChannels,_tmpIsVisibleInAllFavorites,_tmpLogosPriority,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpPosition);
        // Each row becomes one Playlist built the same way as in getById.
        _result.add(_item);
      }
      // The returned list is a new ArrayList filled from the cursor, so later table changes do not
      // show up in it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData with the full list of playlists, re-queried every time the playlists table is
   * reported changed.
   */
  public LiveData<List<Playlist>> observeAll() {
    final String _sql = "SELECT * FROM playlists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name list tells the invalidation tracker which writes should trigger a refresh;
    // only playlists is watched here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlists"}, false, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_update");
          final int _cursorIndexOfIncludeVod = CursorUtil.getColumnIndexOrThrow(_cursor, "include_vod");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count");
          final int _cursorIndexOfTvgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_urls");
          final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
          final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
          final int _cursorIndexOfAutoLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLoad");
          final int _cursorIndexOfDeinterlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deinterlace");
          final int _cursorIndexOfServerTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "server_timezone");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
          final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_source");
          final int _cursorIndexOfUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_type");
          final int _cursorIndexOfUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_days");
          final int _cursorIndexOfUserCatchupTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_time_offset");
          final int _cursorIndexOfIsVisibleInAllChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_channels");
          final int _cursorIndexOfIsVisibleInAllFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_favorites");
          final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
          final int _cursorIndexOfPrevGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_groups_sorting");
          final int _cursorIndexOfGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_sorting");
          final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
          final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
          final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
          final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Each refresh builds a new list, so observers receive a fresh list object on every
          // change.
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playlist _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final boolean _tmpAutoUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoUpdate);
            _tmpAutoUpdate = _tmp_1 != 0;
            final boolean _tmpIncludeVod;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIncludeVod);
            _tmpIncludeVod = _tmp_2 != 0;
            final boolean _tmpIsExpanded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_3 != 0;
            final int _tmpChannelCount;
            _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
            final String _tmpTvgUrls;
            _tmpTvgUrls = _cursor.getString(_cursorIndexOfTvgUrls);
            final int _tmpTvgShift;
            _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
            final String _tmpAudioTrack;
            _tmpAudioTrack = _cursor.getString(_cursorIndexOfAudioTrack);
            final String _tmpAspectRatio;
            _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
            final int _tmpCache;
            _tmpCache = _cursor.getInt(_cursorIndexOfCache);
            final boolean _tmpAutoLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLoad);
            _tmpAutoLoad = _tmp_4 != 0;
            final int _tmpDeinterlace;
            _tmpDeinterlace = _cursor.getInt(_cursorIndexOfDeinterlace);
            final String _tmpServerTimezone;
            _tmpServerTimezone = _cursor.getString(_cursorIndexOfServerTimezone);
            final CatchupType _tmpCatchupType;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCatchupType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupType);
            }
            _tmpCatchupType = __converters.toCatchupType(_tmp_5);
            final Integer _tmpCatchupDays;
            if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
              _tmpCatchupDays = null;
            } else {
              _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
            }
            final String _tmpCatchupSource;
            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
            final CatchupType _tmpUserCatchupType;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUserCatchupType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUserCatchupType);
            }
            _tmpUserCatchupType = __converters.toCatchupType(_tmp_6);
            final Integer _tmpUserCatchupDays;
            if (_cursor.isNull(_cursorIndexOfUserCatchupDays)) {
              _tmpUserCatchupDays = null;
            } else {
              _tmpUserCatchupDays = _cursor.getInt(_cursorIndexOfUserCatchupDays);
            }
            final Integer _tmpUserCatchupTimeOffset;
            if (_cursor.isNull(_cursorIndexOfUserCatchupTimeOffset)) {
              _tmpUserCatchupTimeOffset = null;
            } else {
              _tmpUserCatchupTimeOffset = _cursor.getInt(_cursorIndexOfUserCatchupTimeOffset);
            }
            final boolean _tmpIsVisibleInAllChannels;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsVisibleInAllChannels);
            _tmpIsVisibleInAllChannels = _tmp_7 != 0;
            final boolean _tmpIsVisibleInAllFavorites;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisibleInAllFavorites);
            _tmpIsVisibleInAllFavorites = _tmp_8 != 0;
            final LogoPriority _tmpLogosPriority;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLogosPriority);
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_9);
            final SortOrder _tmpPrevGroupsSorting;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
            _tmpPrevGroupsSorting = __converters.toSortOrder(_tmp_10);
            final SortOrder _tmpGroupsSorting;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfGroupsSorting);
            _tmpGroupsSorting = __converters.toSortOrder(_tmp_11);
            final Long _tmpMainTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
              _tmpMainTvgSourceId = null;
            } else {
              _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
            }
            final Long _tmpAdditionalTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
              _tmpAdditionalTvgSourceId = null;
            } else {
              _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
            }
            final boolean _tmpUseDefaultAsMainTvgSource;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
            _tmpUseDefaultAsMainTvgSource = _tmp_12 != 0;
            final boolean _tmpUseDefaultAsAdditionalTvgSource;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
            _tmpUseDefaultAsAdditionalTvgSource = _tmp_13 != 0;
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            _item = new Playlist(_tmpId,_tmpName,_tmpUrl,_tmpIsEnabled,_tmpAutoUpdate,_tmpIncludeVod,_tmpIsExpanded,_tmpChannelCount,_tmpTvgUrls,_tmpTvgShift,_tmpAudioTrack,_tmpAspectRatio,_tmpCache,_tmpAutoLoad,_tmpDeinterlace,_tmpServerTimezone,_tmpCatchupType,_tmpCatchupDays,_tmpCatchupSource,_tmpUserCatchupType,_tmpUserCatchupDays,_tmpUserCatchupTimeOffset,_tmpIsVisibleInAllChannels,_tmpIsVisibleInAllFavorites,_tmpLogosPriority,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object lives on with the LiveData.
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is finalized, as in observeById.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData with the enabled playlists, refreshed on every change to the playlists table.
   */
  public LiveData<List<Playlist>> observeEnabled() {
    // Only rows storing exactly 1 in is_enabled match; the setters and adapters here always write
    // 1 for true, so every enabled playlist is included.
    final String _sql = "SELECT * FROM playlists WHERE is_enabled == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Disabling a playlist through setEnabled changes the playlists table, which triggers a
    // refresh that drops it from this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlists"}, false, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_update");
          final int _cursorIndexOfIncludeVod = CursorUtil.getColumnIndexOrThrow(_cursor, "include_vod");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count");
          final int _cursorIndexOfTvgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_urls");
          final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
          final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
          final int _cursorIndexOfCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
          final int _cursorIndexOfAutoLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLoad");
          final int _cursorIndexOfDeinterlace = CursorUtil.getColumnIndexOrThrow(_cursor, "deinterlace");
          final int _cursorIndexOfServerTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "server_timezone");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
          final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_source");
          final int _cursorIndexOfUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_type");
          final int _cursorIndexOfUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_days");
          final int _cursorIndexOfUserCatchupTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_time_offset");
          final int _cursorIndexOfIsVisibleInAllChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_channels");
          final int _cursorIndexOfIsVisibleInAllFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_in_all_favorites");
          final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
          final int _cursorIndexOfPrevGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_groups_sorting");
          final int _cursorIndexOfGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_sorting");
          final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
          final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
          final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
          final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playlist _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final boolean _tmpAutoUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoUpdate);
            _tmpAutoUpdate = _tmp_1 != 0;
            final boolean _tmpIncludeVod;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIncludeVod);
            _tmpIncludeVod = _tmp_2 != 0;
            final boolean _tmpIsExpanded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_3 != 0;
            final int _tmpChannelCount;
            _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
            final String _tmpTvgUrls;
            _tmpTvgUrls = _cursor.getString(_cursorIndexOfTvgUrls);
            final int _tmpTvgShift;
            _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
            final String _tmpAudioTrack;
            _tmpAudioTrack = _cursor.getString(_cursorIndexOfAudioTrack);
            final String _tmpAspectRatio;
            _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
            final int _tmpCache;
            _tmpCache = _cursor.getInt(_cursorIndexOfCache);
            final boolean _tmpAutoLoad;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLoad);
            _tmpAutoLoad = _tmp_4 != 0;
            final int _tmpDeinterlace;
            _tmpDeinterlace = _cursor.getInt(_cursorIndexOfDeinterlace);
            final String _tmpServerTimezone;
            _tmpServerTimezone = _cursor.getString(_cursorIndexOfServerTimezone);
            final CatchupType _tmpCatchupType;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCatchupType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupType);
            }
            _tmpCatchupType = __converters.toCatchupType(_tmp_5);
            final Integer _tmpCatchupDays;
            if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
              _tmpCatchupDays = null;
            } else {
              _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
            }
            final String _tmpCatchupSource;
            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
            final CatchupType _tmpUserCatchupType;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUserCatchupType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUserCatchupType);
            }
            _tmpUserCatchupType = __converters.toCatchupType(_tmp_6);
            final Integer _tmpUserCatchupDays;
            if (_cursor.isNull(_cursorIndexOfUserCatchupDays)) {
              _tmpUserCatchupDays = null;
            } else {
              _tmpUserCatchupDays = _cursor.getInt(_cursorIndexOfUserCatchupDays);
            }
            final Integer _tmpUserCatchupTimeOffset;
            if (_cursor.isNull(_cursorIndexOfUserCatchupTimeOffset)) {
              _tmpUserCatchupTimeOffset = null;
            } else {
              _tmpUserCatchupTimeOffset = _cursor.getInt(_cursorIndexOfUserCatchupTimeOffset);
            }
            final boolean _tmpIsVisibleInAllChannels;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsVisibleInAllChannels);
            _tmpIsVisibleInAllChannels = _tmp_7 != 0;
            final boolean _tmpIsVisibleInAllFavorites;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisibleInAllFavorites);
            _tmpIsVisibleInAllFavorites = _tmp_8 != 0;
            final LogoPriority _tmpLogosPriority;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLogosPriority);
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_9);
            final SortOrder _tmpPrevGroupsSorting;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
            _tmpPrevGroupsSorting = __converters.toSortOrder(_tmp_10);
            final SortOrder _tmpGroupsSorting;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfGroupsSorting);
            _tmpGroupsSorting = __converters.toSortOrder(_tmp_11);
            final Long _tmpMainTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
              _tmpMainTvgSourceId = null;
            } else {
              _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
            }
            final Long _tmpAdditionalTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
              _tmpAdditionalTvgSourceId = null;
            } else {
              _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
            }
            final boolean _tmpUseDefaultAsMainTvgSource;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
            _tmpUseDefaultAsMainTvgSource = _tmp_12 != 0;
            final boolean _tmpUseDefaultAsAdditionalTvgSource;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
            _tmpUseDefaultAsAdditionalTvgSource = _tmp_13 != 0;
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            _item = new Playlist(_tmpId,_tmpName,_tmpUrl,_tmpIsEnabled,_tmpAutoUpdate,_tmpIncludeVod,_tmpIsExpanded,_tmpChannelCount,_tmpTvgUrls,_tmpTvgShift,_tmpAudioTrack,_tmpAspectRatio,_tmpCache,_tmpAutoLoad,_tmpDeinterlace,_tmpServerTimezone,_tmpCatchupType,_tmpCatchupDays,_tmpCatchupSource,_tmpUserCatchupType,_tmpUserCatchupDays,_tmpUserCatchupTimeOffset,_tmpIsVisibleInAllChannels,_tmpIsVisibleInAllFavorites,_tmpLogosPriority,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when this Callable is finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the number of rows in the playlists table, read on the calling thread.
   */
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM playlists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so the first column of that row holds the count: 3 playlists
      // give 3, an empty table gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // The 0 fallback covers a cursor with no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each enabled playlist with the ids, urls and names of its main, additional and default
   * guide sources, where the default source is the one whose id is passed in.
   */
  public List<PlaylistForTvGuide> getEnabledTvgSources(final long defaultTvgSourceId) {
    // The outer joins keep a playlist even when a source id is NULL or points to no tvg_sources
    // row; the missing source's url and name then come back NULL. The t3 join compares the bound
    // id to each source row, so the same default url and name appear on every row, or NULL on all
    // of them when no source has that id.
    final String _sql = "\n"
            + "        SELECT p.id, p.main_tvg_source_id, p.additional_tvg_source_id, t1.url main_tvg_source_url,\n"
            + "        t2.url additional_tvg_source_url, t3.url default_tvg_source_url, p.use_default_as_main_tvg_source,\n"
            + "        p.use_default_as_additional_tvg_source, t1.name main_tvg_source_name,\n"
            + "        t2.name additional_tvg_source_name, t3.name default_tvg_source_name\n"
            + "        FROM playlists p\n"
            + "        LEFT OUTER JOIN tvg_sources t1 ON p.main_tvg_source_id == t1.id\n"
            + "        LEFT OUTER JOIN tvg_sources t2 ON p.additional_tvg_source_id == t2.id\n"
            + "        LEFT OUTER JOIN tvg_sources t3 ON ? == t3.id\n"
            + "        WHERE p.is_enabled == 1\n"
            + "        ";
    // One placeholder, the default source id inside the t3 join.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the default source id; the enabled filter in the WHERE clause is fixed in the SQL text
    // and takes no argument.
    _statement.bindLong(_argIndex, defaultTvgSourceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
      final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
      final int _cursorIndexOfMainTvgSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_url");
      final int _cursorIndexOfAdditionalTvgSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_url");
      final int _cursorIndexOfDefaultTvgSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tvg_source_url");
      final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
      final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
      final int _cursorIndexOfMainTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_name");
      final int _cursorIndexOfAdditionalTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_name");
      final int _cursorIndexOfDefaultTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tvg_source_name");
      // Presized to the row count; with no enabled playlists the list is empty.
      final List<PlaylistForTvGuide> _result = new ArrayList<PlaylistForTvGuide>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaylistForTvGuide _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpMainTvgSourceId;
        // The source id is read from the playlist row, so it stays set even when the join found no
        // source: a playlist with main_tvg_source_id 10 and no source row 10 gives id 10 with a
        // null main url.
        if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
          _tmpMainTvgSourceId = null;
        } else {
          _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
        }
        final Long _tmpAdditionalTvgSourceId;
        if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
          _tmpAdditionalTvgSourceId = null;
        } else {
          _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
        }
        final String _tmpMainTvgSourceUrl;
        // getString gives null when the outer join found no matching source.
        _tmpMainTvgSourceUrl = _cursor.getString(_cursorIndexOfMainTvgSourceUrl);
        final String _tmpAdditionalTvgSourceUrl;
        _tmpAdditionalTvgSourceUrl = _cursor.getString(_cursorIndexOfAdditionalTvgSourceUrl);
        final String _tmpDefaultTvgSourceUrl;
        _tmpDefaultTvgSourceUrl = _cursor.getString(_cursorIndexOfDefaultTvgSourceUrl);
        final boolean _tmpUseDefaultAsMainTvgSource;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
        // The use-default flags read as true for any non-zero value.
        _tmpUseDefaultAsMainTvgSource = _tmp != 0;
        final boolean _tmpUseDefaultAsAdditionalTvgSource;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
        _tmpUseDefaultAsAdditionalTvgSource = _tmp_1 != 0;
        final String _tmpMainTvgSourceName;
        _tmpMainTvgSourceName = _cursor.getString(_cursorIndexOfMainTvgSourceName);
        final String _tmpAdditionalTvgSourceName;
        _tmpAdditionalTvgSourceName = _cursor.getString(_cursorIndexOfAdditionalTvgSourceName);
        final String _tmpDefaultTvgSourceName;
        _tmpDefaultTvgSourceName = _cursor.getString(_cursorIndexOfDefaultTvgSourceName);
        // One PlaylistForTvGuide per enabled playlist, with arguments in the order of the selected
        // columns.
        _item = new PlaylistForTvGuide(_tmpId,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpMainTvgSourceUrl,_tmpAdditionalTvgSourceUrl,_tmpDefaultTvgSourceUrl,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpMainTvgSourceName,_tmpAdditionalTvgSourceName,_tmpDefaultTvgSourceName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same joined query as getEnabledTvgSources, but for one playlist chosen by id whether enabled
   * or not; returns null when no playlist has that id.
   */
  public PlaylistForTvGuide getPlaylistWithTvgSources(final long id,
      final long defaultTvgSourceId) {
    final String _sql = "\n"
            + "        SELECT p.id, p.main_tvg_source_id, p.additional_tvg_source_id, t1.url main_tvg_source_url,\n"
            + "        t2.url additional_tvg_source_url, t3.url default_tvg_source_url, p.use_default_as_main_tvg_source,\n"
            + "        p.use_default_as_additional_tvg_source, t1.name main_tvg_source_name,\n"
            + "        t2.name additional_tvg_source_name, t3.name default_tvg_source_name\n"
            + "        FROM playlists p\n"
            + "        LEFT OUTER JOIN tvg_sources t1 ON p.main_tvg_source_id == t1.id\n"
            + "        LEFT OUTER JOIN tvg_sources t2 ON p.additional_tvg_source_id == t2.id\n"
            + "        LEFT OUTER JOIN tvg_sources t3 ON ? == t3.id\n"
            + "        WHERE p.id == ?\n"
            + "        ";
    // Two placeholders: the default source id in the t3 join comes first in the SQL text, the
    // playlist id in the WHERE clause second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered by their position in the text, so the default id is bound first:
    // for id 5 and default 2, 2 goes to placeholder 1 and 5 to placeholder 2. Swapping the binds
    // would look up playlist 2 with source 5 as default.
    _statement.bindLong(_argIndex, defaultTvgSourceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
      final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
      final int _cursorIndexOfMainTvgSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_url");
      final int _cursorIndexOfAdditionalTvgSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_url");
      final int _cursorIndexOfDefaultTvgSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tvg_source_url");
      final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
      final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
      final int _cursorIndexOfMainTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_name");
      final int _cursorIndexOfAdditionalTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_name");
      final int _cursorIndexOfDefaultTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tvg_source_name");
      final PlaylistForTvGuide _result;
      // A missing playlist gives an empty result and a null return; a missing source only nulls
      // its url and name.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpMainTvgSourceId;
        if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
          _tmpMainTvgSourceId = null;
        } else {
          _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
        }
        final Long _tmpAdditionalTvgSourceId;
        if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
          _tmpAdditionalTvgSourceId = null;
        } else {
          _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
        }
        final String _tmpMainTvgSourceUrl;
        _tmpMainTvgSourceUrl = _cursor.getString(_cursorIndexOfMainTvgSourceUrl);
        final String _tmpAdditionalTvgSourceUrl;
        _tmpAdditionalTvgSourceUrl = _cursor.getString(_cursorIndexOfAdditionalTvgSourceUrl);
        final String _tmpDefaultTvgSourceUrl;
        _tmpDefaultTvgSourceUrl = _cursor.getString(_cursorIndexOfDefaultTvgSourceUrl);
        final boolean _tmpUseDefaultAsMainTvgSource;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
        _tmpUseDefaultAsMainTvgSource = _tmp != 0;
        final boolean _tmpUseDefaultAsAdditionalTvgSource;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
        _tmpUseDefaultAsAdditionalTvgSource = _tmp_1 != 0;
        final String _tmpMainTvgSourceName;
        _tmpMainTvgSourceName = _cursor.getString(_cursorIndexOfMainTvgSourceName);
        final String _tmpAdditionalTvgSourceName;
        _tmpAdditionalTvgSourceName = _cursor.getString(_cursorIndexOfAdditionalTvgSourceName);
        final String _tmpDefaultTvgSourceName;
        _tmpDefaultTvgSourceName = _cursor.getString(_cursorIndexOfDefaultTvgSourceName);
        _result = new PlaylistForTvGuide(_tmpId,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpMainTvgSourceUrl,_tmpAdditionalTvgSourceUrl,_tmpDefaultTvgSourceUrl,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpMainTvgSourceName,_tmpAdditionalTvgSourceName,_tmpDefaultTvgSourceName);
      } else {
        // No matching playlist row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right after this single read, unlike the observe methods that
      // keep theirs.
      _statement.release();
    }
  }

  /**
   * Returns LiveData with the settings view of one playlist: its own fields, the names of its
   * main, additional and default guide sources, and both catch-up types; it is null when no
   * playlist has that id.
   */
  public LiveData<PlaylistForSettings> observePlaylistWithTvgSources(final long id,
      final long defaultTvgSourceId) {
    // name and url here are the playlist's own columns, while the source names are aliased, so the
    // unaliased column names stay unambiguous in the cursor.
    final String _sql = "\n"
            + "        SELECT p.id, p.name, p.url, p.is_enabled, p.auto_update, p.include_vod, p.logos_priority,\n"
            + "        p.main_tvg_source_id, p.additional_tvg_source_id, p.use_default_as_main_tvg_source,\n"
            + "        p.use_default_as_additional_tvg_source, t1.name main_tvg_source_name,\n"
            + "        t2.name additional_tvg_source_name, t3.name default_tvg_source_name, p.catchup_type, p.user_catchup_type\n"
            + "        FROM playlists p\n"
            + "        LEFT OUTER JOIN tvg_sources t1 ON p.main_tvg_source_id == t1.id\n"
            + "        LEFT OUTER JOIN tvg_sources t2 ON p.additional_tvg_source_id == t2.id\n"
            + "        LEFT OUTER JOIN tvg_sources t3 ON ? == t3.id\n"
            + "        WHERE p.id == ?\n"
            + "        ";
    // Same two placeholders as getPlaylistWithTvgSources: the default source id first, then the
    // playlist id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, defaultTvgSourceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // Both tables are watched, so renaming or removing a guide source refreshes this LiveData as
    // well as a change to the playlist itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlists",
        "tvg_sources"}, false, new Callable<PlaylistForSettings>() {
      @Override
      public PlaylistForSettings call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_update");
          final int _cursorIndexOfIncludeVod = CursorUtil.getColumnIndexOrThrow(_cursor, "include_vod");
          // logos_priority is read with getInt without a NULL check and mapped through
          // toLogoPriority, as in the full Playlist reads.
          final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
          final int _cursorIndexOfMainTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_id");
          final int _cursorIndexOfAdditionalTvgSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_id");
          final int _cursorIndexOfUseDefaultAsMainTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_main_tvg_source");
          final int _cursorIndexOfUseDefaultAsAdditionalTvgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "use_default_as_additional_tvg_source");
          final int _cursorIndexOfMainTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "main_tvg_source_name");
          final int _cursorIndexOfAdditionalTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_tvg_source_name");
          final int _cursorIndexOfDefaultTvgSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tvg_source_name");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
          final int _cursorIndexOfUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_catchup_type");
          final PlaylistForSettings _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final boolean _tmpAutoUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoUpdate);
            _tmpAutoUpdate = _tmp_1 != 0;
            final boolean _tmpIncludeVod;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIncludeVod);
            _tmpIncludeVod = _tmp_2 != 0;
            final LogoPriority _tmpLogosPriority;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLogosPriority);
            // The converter gives back the same LogoPriority the writers stored through
            // fromLogoPriority.
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_3);
            final Long _tmpMainTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfMainTvgSourceId)) {
              _tmpMainTvgSourceId = null;
            } else {
              _tmpMainTvgSourceId = _cursor.getLong(_cursorIndexOfMainTvgSourceId);
            }
            final Long _tmpAdditionalTvgSourceId;
            if (_cursor.isNull(_cursorIndexOfAdditionalTvgSourceId)) {
              _tmpAdditionalTvgSourceId = null;
            } else {
              _tmpAdditionalTvgSourceId = _cursor.getLong(_cursorIndexOfAdditionalTvgSourceId);
            }
            final boolean _tmpUseDefaultAsMainTvgSource;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseDefaultAsMainTvgSource);
            _tmpUseDefaultAsMainTvgSource = _tmp_4 != 0;
            final boolean _tmpUseDefaultAsAdditionalTvgSource;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseDefaultAsAdditionalTvgSource);
            _tmpUseDefaultAsAdditionalTvgSource = _tmp_5 != 0;
            final String _tmpMainTvgSourceName;
            _tmpMainTvgSourceName = _cursor.getString(_cursorIndexOfMainTvgSourceName);
            final String _tmpAdditionalTvgSourceName;
            _tmpAdditionalTvgSourceName = _cursor.getString(_cursorIndexOfAdditionalTvgSourceName);
            final String _tmpDefaultTvgSourceName;
            _tmpDefaultTvgSourceName = _cursor.getString(_cursorIndexOfDefaultTvgSourceName);
            final CatchupType _tmpCatchupType;
            final Integer _tmp_6;
            // Both catch-up types are nullable and go through isNull before conversion, so a NULL
            // column reaches toCatchupType as null.
            if (_cursor.isNull(_cursorIndexOfCatchupType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCatchupType);
            }
            _tmpCatchupType = __converters.toCatchupType(_tmp_6);
            final CatchupType _tmpUserCatchupType;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUserCatchupType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfUserCatchupType);
            }
            _tmpUserCatchupType = __converters.toCatchupType(_tmp_7);
            // Arguments follow the order of the selected columns; a change to PlaylistForSettings
            // must be matched here.
            _result = new PlaylistForSettings(_tmpId,_tmpName,_tmpUrl,_tmpIsEnabled,_tmpAutoUpdate,_tmpIncludeVod,_tmpLogosPriority,_tmpMainTvgSourceId,_tmpAdditionalTvgSourceId,_tmpUseDefaultAsMainTvgSource,_tmpUseDefaultAsAdditionalTvgSource,_tmpMainTvgSourceName,_tmpAdditionalTvgSourceName,_tmpDefaultTvgSourceName,_tmpCatchupType,_tmpUserCatchupType);
          } else {
            // No row for the id leaves the LiveData value null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query holding both bound ids is released when this Callable is finalized,
        // since every refresh reuses it.
        _statement.release();
      }
    });
  }
}
