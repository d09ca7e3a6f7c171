package unnamed;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Channel queries and updates. Statements bind their arguments by 1-based "?" position, and result
 * columns are read back by name. The update and clear statements are fields shared across calls.
 * Each SELECT builds its own statement per call.
 */
public final class ChannelDaoImpl implements ChannelDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Channel3> insertionAdapter;

  public final SharedSQLiteStatement clearPlaylistStatement;

  public final SharedSQLiteStatement clearFavoritesInGroupStatement;

  public final EntityDeletionOrUpdateAdapter<Channel3> updateAdapter;

  public final SharedSQLiteStatement deleteByPlaylistStatement;

  /**
   * Converts stored integers into CatchupType and LogoPriority while rows are read.
   */
  public final Converters converters2 = new Converters();

  /**
   * Runs one shared prepared statement with playlistId in slot 1 and the group in slot 2. A null
   * group is bound through the one-argument form.
   */
  @Override
  public void clearFavoritesInGroup(long playlistId, String group) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = clearFavoritesInGroupStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    if (group == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, group);
    }
    database.beginTransaction();
    // The shared statement is cast to SupportSQLiteStatement to run it. The statement handed out must therefore be
    // of that type.
    SupportSQLiteStatement _frameworkStmt = (SupportSQLiteStatement) _stmt;
    // Whatever the statement does, the finally block always runs database.endTransaction() and hands the
    // statement back. A failure therefore never leaves the shared statement taken.
    try {
      _frameworkStmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back only if it is the one this call acquired
      clearFavoritesInGroupStatement.release(_stmt);
    }
  }

  /**
   * Runs the shared delete statement for one playlist. The statement's SQL has two placeholders,
   * and both receive playlistId.
   */
  @Override
  public void deleteByPlaylist(long playlistId) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteByPlaylistStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    // Slot 2 repeats playlistId. Leaving it out would leave the second placeholder unbound.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playlistId);
    database.beginTransaction();
    SupportSQLiteStatement _frameworkStmt = (SupportSQLiteStatement) _stmt;
    try {
      _frameworkStmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back only if it is the one this call acquired
      deleteByPlaylistStatement.release(_stmt);
    }
  }

  /**
   * Watches the channel list of one playlist, or of every playlist when playlistId is 0. The CASE
   * in the WHERE clause picks the mode. With playlistId 0 it keeps channels whose playlist has
   * is_visible_in_all_channels == 1. With playlistId 7 it keeps only channels of playlist 7.
   */
  @Override
  public LiveData<List<ChannelForList>> observeChannelsForPlaylist(long playlistId,
      boolean isGlobal, boolean showHiddenChannelsAndGroups) {
    // p.name, p.tvg_shift and p.catchup_days are given playlist_ aliases because channels has
    // columns with the same names. Without the aliases, the by-name lookups below could not tell
    // "name" or "tvg_shift" from the channel's own column. `group` is in backticks because GROUP
    // is an SQL keyword.
    final String _sql = "\n"
        + "        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position,\n"
        + "        p.tvg_shift playlist_tvg_shift, p.catchup_type playlist_catchup_type,\n"
        + "        p.catchup_days playlist_catchup_days, p.user_catchup_type playlist_user_catchup_type,\n"
        + "        p.user_catchup_days playlist_user_catchup_days, c.name, c.custom_name, c.logo,\n"
        + "        t.icon_url logo_from_tvg, c.tvg_shift, b.tvg_channel_id tvg_channel_id,\n"
        + "        s.time_offset tvg_source_time_offset, c.user_tvg_time_offset, c.catchup_days,\n"
        + "        c.position_in_playlist, m.position manual_position, c.is_visible, c.is_blocked, c.is_favorite,\n"
        + "        c.watch_time, p.logos_priority, c.use_external_player\n"
        + "        FROM channels c\n"
        + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
        + "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n"
        + "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n"
        + "        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n"
        + "        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n"
        + "            AND m.type == 2\n"
        + "            AND m.playlist_id == ?\n"
        + "        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n"
        + "            AND o.type == 4\n"
        + "            AND o.group_name == c.`group`\n"
        + "        LEFT OUTER JOIN channel_group_options o2 ON o2.playlist_id == ?\n"
        + "            AND o2.type == 2\n"
        + "        WHERE p.is_enabled == 1\n"
        + "            AND (c.is_visible == 1 OR ? == 1 OR ? == 0)\n"
        + "            AND CASE WHEN ? == 0\n"
        + "                THEN p.is_visible_in_all_channels == 1\n"
        + "                ELSE p.id == ?\n"
        + "                END\n"
        + "            AND (o.is_visible IS NULL OR o.is_visible == 1\n"
        + "                OR (o2.show_channels_from_hidden_groups IS NOT NULL AND o2.show_channels_from_hidden_groups == 1)\n"
        + "                OR ? == 0)\n"
        + "        ";
    // The count 7 must equal the number of "?" in the SQL. Slots are bound by 1-based position in
    // text order, so moving a condition in the SQL means renumbering every slot after it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // Slot 1 filters manual positions (m.playlist_id) and slot 2 filters the o2 options, both by
    // the requested playlistId. With playlistId 0 these read rows stored under playlist id 0.
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    final long _tmp = isGlobal ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp);
    // showHiddenChannelsAndGroups fills both slot 4 and slot 7. Each is tested as "? == 0", so the
    // channel test and the group test read the same flag.
    _argIndex = 4;
    final long _tmp_1 = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_1);
    // Slot 5 feeds the CASE test "? == 0", and it gets playlistId rather than a flag. That makes
    // playlistId 0 the all-playlists switch. Example: playlistId 0 takes the THEN branch;
    // playlistId 7 takes ELSE p.id == 7.
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 7;
    final long _tmp_2 = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_2);
    // This array lists every table the SQL reads. Adding a join to the query without adding its
    // table here leaves that table out of the list.
    return database.getInvalidationTracker().createLiveData(new String[]{"channels",
        "playlists",
        "channel_tvg_bindings",
        "tvg_channels",
        "tvg_sources",
        "channel_manual_positions",
        "channel_group_options"}, false, new Callable<List<ChannelForList>>() {
      @Override
      public List<ChannelForList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by result name, not position. The SELECT aliases (playlist_name,
          // logo_from_tvg, manual_position, ...) must keep exactly these spellings.
          final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "id");
          final int _cursorIndexOfPlaylistId = MediaSessionCompat.ؠ(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = MediaSessionCompat.ؠ(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = MediaSessionCompat.ؠ(_cursor, "playlist_position");
          final int _cursorIndexOfPlaylistTvgShift = MediaSessionCompat.ؠ(_cursor, "playlist_tvg_shift");
          final int _cursorIndexOfPlaylistCatchupType = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_type");
          final int _cursorIndexOfPlaylistCatchupDays = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_days");
          final int _cursorIndexOfPlaylistUserCatchupType = MediaSessionCompat.ؠ(_cursor, "playlist_user_catchup_type");
          final int _cursorIndexOfPlaylistUserCatchupDays = MediaSessionCompat.ؠ(_cursor, "playlist_user_catchup_days");
          final int _cursorIndexOfName = MediaSessionCompat.ؠ(_cursor, "name");
          final int _cursorIndexOfCustomName = MediaSessionCompat.ؠ(_cursor, "custom_name");
          final int _cursorIndexOfLogo = MediaSessionCompat.ؠ(_cursor, "logo");
          final int _cursorIndexOfLogoFromTvg = MediaSessionCompat.ؠ(_cursor, "logo_from_tvg");
          final int _cursorIndexOfTvgShift = MediaSessionCompat.ؠ(_cursor, "tvg_shift");
          final int _cursorIndexOfTvgChannelId = MediaSessionCompat.ؠ(_cursor, "tvg_channel_id");
          final int _cursorIndexOfTvgSourceTimeOffset = MediaSessionCompat.ؠ(_cursor, "tvg_source_time_offset");
          final int _cursorIndexOfUserTvgTimeOffset = MediaSessionCompat.ؠ(_cursor, "user_tvg_time_offset");
          final int _cursorIndexOfCatchupDays = MediaSessionCompat.ؠ(_cursor, "catchup_days");
          final int _cursorIndexOfPositionInPlaylist = MediaSessionCompat.ؠ(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = MediaSessionCompat.ؠ(_cursor, "manual_position");
          final int _cursorIndexOfIsVisible = MediaSessionCompat.ؠ(_cursor, "is_visible");
          final int _cursorIndexOfIsBlocked = MediaSessionCompat.ؠ(_cursor, "is_blocked");
          final int _cursorIndexOfIsFavorite = MediaSessionCompat.ؠ(_cursor, "is_favorite");
          final int _cursorIndexOfWatchTime = MediaSessionCompat.ؠ(_cursor, "watch_time");
          final int _cursorIndexOfLogosPriority = MediaSessionCompat.ؠ(_cursor, "logos_priority");
          final int _cursorIndexOfUseExternalPlayer = MediaSessionCompat.ؠ(_cursor, "use_external_player");
          // getCount() presizes the list to the row count, so no resize happens while filling it.
          final List<ChannelForList> _result = new ArrayList<ChannelForList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelForList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
              _tmpPlaylistName = null;
            } else {
              _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            }
            final Integer _tmpPlaylistPosition;
            if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
              _tmpPlaylistPosition = null;
            } else {
              _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
            }
            final int _tmpPlaylistTvgShift;
            // Read without an isNull check, so this column is taken as never NULL. The same holds
            // for tvg_shift, position_in_playlist, the three is_* flags, watch_time and
            // logos_priority.
            _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
            final Integer _tmpPlaylistCatchupType;
            if (_cursor.isNull(_cursorIndexOfPlaylistCatchupType)) {
              _tmpPlaylistCatchupType = null;
            } else {
              _tmpPlaylistCatchupType = _cursor.getInt(_cursorIndexOfPlaylistCatchupType);
            }
            final CatchupType _tmpPlaylistCatchupType_1;
            // A NULL catchup_type reaches toCatchupType as a null Integer, unchanged. The
            // user_catchup_type column is handled the same way below.
            _tmpPlaylistCatchupType_1 = converters2.toCatchupType(_tmpPlaylistCatchupType);
            final Integer _tmpPlaylistCatchupDays;
            if (_cursor.isNull(_cursorIndexOfPlaylistCatchupDays)) {
              _tmpPlaylistCatchupDays = null;
            } else {
              _tmpPlaylistCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistCatchupDays);
            }
            final Integer _tmpPlaylistUserCatchupType;
            if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupType)) {
              _tmpPlaylistUserCatchupType = null;
            } else {
              _tmpPlaylistUserCatchupType = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupType);
            }
            final CatchupType _tmpPlaylistUserCatchupType_1;
            _tmpPlaylistUserCatchupType_1 = converters2.toCatchupType(_tmpPlaylistUserCatchupType);
            final Integer _tmpPlaylistUserCatchupDays;
            if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupDays)) {
              _tmpPlaylistUserCatchupDays = null;
            } else {
              _tmpPlaylistUserCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupDays);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpLogoFromTvg;
            if (_cursor.isNull(_cursorIndexOfLogoFromTvg)) {
              _tmpLogoFromTvg = null;
            } else {
              _tmpLogoFromTvg = _cursor.getString(_cursorIndexOfLogoFromTvg);
            }
            final int _tmpTvgShift;
            _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
            // tvg_channel_id, tvg_source_time_offset, logo_from_tvg and manual_position come from
            // LEFT OUTER JOINs. They are NULL whenever the channel has no binding or no manual
            // position, hence the boxed types.
            final Long _tmpTvgChannelId;
            if (_cursor.isNull(_cursorIndexOfTvgChannelId)) {
              _tmpTvgChannelId = null;
            } else {
              _tmpTvgChannelId = _cursor.getLong(_cursorIndexOfTvgChannelId);
            }
            final Integer _tmpTvgSourceTimeOffset;
            if (_cursor.isNull(_cursorIndexOfTvgSourceTimeOffset)) {
              _tmpTvgSourceTimeOffset = null;
            } else {
              _tmpTvgSourceTimeOffset = _cursor.getInt(_cursorIndexOfTvgSourceTimeOffset);
            }
            final Integer _tmpUserTvgTimeOffset;
            if (_cursor.isNull(_cursorIndexOfUserTvgTimeOffset)) {
              _tmpUserTvgTimeOffset = null;
            } else {
              _tmpUserTvgTimeOffset = _cursor.getInt(_cursorIndexOfUserTvgTimeOffset);
            }
            final Integer _tmpCatchupDays;
            if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
              _tmpCatchupDays = null;
            } else {
              _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
            }
            final int _tmpPositionInPlaylist;
            _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
            final Integer _tmpManualPosition;
            if (_cursor.isNull(_cursorIndexOfManualPosition)) {
              _tmpManualPosition = null;
            } else {
              _tmpManualPosition = _cursor.getInt(_cursorIndexOfManualPosition);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final long _tmpWatchTime;
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
            final LogoPriority _tmpLogosPriority;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLogosPriority);
            _tmpLogosPriority = converters2.toLogoPriority(_tmp_3);
            // Tri-state value: a NULL column stays null (not set), 0 becomes false, and any other
            // number becomes true.
            final Boolean _tmpUse_external_player;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
            }
            if (_tmp_4 == null) {
              _tmpUse_external_player = null;
            } else {
              _tmpUse_external_player = _tmp_4 != 0;
            }
            _item = new ChannelForList(_tmpId,_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType_1,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType_1,_tmpPlaylistUserCatchupDays,_tmpName,_tmpCustomName,_tmpLogo,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpManualPosition,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpWatchTime,_tmpLogosPriority,_tmpUse_external_player);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound _statement serves every run of call(). It is dealt with here rather than
      // after the cursor closes in each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches one group of one playlist. A channel appears only when c.`group` equals the given
   * group and p.id equals playlistId. Manual positions come from m rows of type 4 for that same
   * playlist and group.
   */
  @Override
  public LiveData<List<ChannelForList>> observeChannelsInGroup(long playlistId, String group,
      boolean isGrouped, boolean isAll) {
    final String _sql = "\n"
        + "        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position,\n"
        + "        p.tvg_shift playlist_tvg_shift, p.catchup_type playlist_catchup_type,\n"
        + "        p.catchup_days playlist_catchup_days, p.user_catchup_type playlist_user_catchup_type,\n"
        + "        p.user_catchup_days playlist_user_catchup_days, c.name, c.custom_name, c.logo,\n"
        + "        t.icon_url logo_from_tvg, c.tvg_shift, b.tvg_channel_id tvg_channel_id,\n"
        + "        s.time_offset tvg_source_time_offset, c.user_tvg_time_offset, c.catchup_days,\n"
        + "        c.position_in_playlist, m.position manual_position, c.is_visible, c.is_blocked, c.is_favorite,\n"
        + "        c.watch_time, p.logos_priority, c.use_external_player\n"
        + "        FROM channels c\n"
        + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
        + "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n"
        + "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n"
        + "        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n"
        + "        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n"
        + "            AND m.type == 4\n"
        + "            AND m.playlist_id == ?\n"
        + "            AND m.group_name == ?\n"
        + "        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n"
        + "            AND o.type == 4\n"
        + "            AND o.group_name == c.`group`\n"
        + "        WHERE p.is_enabled == 1\n"
        + "            AND (c.is_visible == 1 OR ? == 1 OR ? == 0)\n"
        + "            AND p.id == ?\n"
        + "            AND c.`group` == ?\n"
        + "            AND (o.is_visible IS NULL OR o.is_visible == 1 OR ? == 0)\n"
        + "            AND (o.are_favorites_only IS NULL OR o.are_favorites_only == 0 OR c.is_favorite == 1 OR ? == 0)\n"
        + "        ";
    // The count 8 must equal the number of "?" in the SQL. Slots 1 and 2 serve the m join, and
    // slots 5 and 6 serve the WHERE clause. Each pair takes the same playlistId and group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // A null group is bound as a NULL slot. Since "== NULL" never matches in SQL, c.`group` == ?
    // excludes every row, and a null group yields an empty list. The m join with a null group
    // finds no rows either.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // isGrouped is used only in slot 3, tested as "? == 1". When it is true, a channel with
    // is_visible 0 still passes that condition.
    _argIndex = 3;
    final long _tmp = isGrouped ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp);
    // isAll fills slots 4, 7 and 8, which are all tested as "? == 0". Example: isAll false binds 0
    // to all three. The hidden-channel, hidden-group and favorites-only conditions then all pass,
    // so every channel of the group is kept.
    _argIndex = 4;
    final long _tmp_1 = isAll ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 7;
    final long _tmp_2 = isAll ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 8;
    final long _tmp_3 = isAll ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_3);
    return database.getInvalidationTracker().createLiveData(new String[]{"channels",
        "playlists",
        "channel_tvg_bindings",
        "tvg_channels",
        "tvg_sources",
        "channel_manual_positions",
        "channel_group_options"}, false, new Callable<List<ChannelForList>>() {
      @Override
      public List<ChannelForList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "id");
          final int _cursorIndexOfPlaylistId = MediaSessionCompat.ؠ(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = MediaSessionCompat.ؠ(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = MediaSessionCompat.ؠ(_cursor, "playlist_position");
          final int _cursorIndexOfPlaylistTvgShift = MediaSessionCompat.ؠ(_cursor, "playlist_tvg_shift");
          final int _cursorIndexOfPlaylistCatchupType = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_type");
          final int _cursorIndexOfPlaylistCatchupDays = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_days");
          final int _cursorIndexOfPlaylistUserCatchupType = MediaSessionCompat.ؠ(_cursor, "playlist_user_catchup_type");
          final int _cursorIndexOfPlaylistUserCatchupDays = MediaSessionCompat.ؠ(_cursor, "playlist_user_catchup_days");
          final int _cursorIndexOfName = MediaSessionCompat.ؠ(_cursor, "name");
          final int _cursorIndexOfCustomName = MediaSessionCompat.ؠ(_cursor, "custom_name");
          final int _cursorIndexOfLogo = MediaSessionCompat.ؠ(_cursor, "logo");
          final int _cursorIndexOfLogoFromTvg = MediaSessionCompat.ؠ(_cursor, "logo_from_tvg");
          final int _cursorIndexOfTvgShift = MediaSessionCompat.ؠ(_cursor, "tvg_shift");
          final int _cursorIndexOfTvgChannelId = MediaSessionCompat.ؠ(_cursor, "tvg_channel_id");
          final int _cursorIndexOfTvgSourceTimeOffset = MediaSessionCompat.ؠ(_cursor, "tvg_source_time_offset");
          final int _cursorIndexOfUserTvgTimeOffset = MediaSessionCompat.ؠ(_cursor, "user_tvg_time_offset");
          final int _cursorIndexOfCatchupDays = MediaSessionCompat.ؠ(_cursor, "catchup_days");
          final int _cursorIndexOfPositionInPlaylist = MediaSessionCompat.ؠ(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = MediaSessionCompat.ؠ(_cursor, "manual_position");
          final int _cursorIndexOfIsVisible = MediaSessionCompat.ؠ(_cursor, "is_visible");
          final int _cursorIndexOfIsBlocked = MediaSessionCompat.ؠ(_cursor, "is_blocked");
          final int _cursorIndexOfIsFavorite = MediaSessionCompat.ؠ(_cursor, "is_favorite");
          final int _cursorIndexOfWatchTime = MediaSessionCompat.ؠ(_cursor, "watch_time");
          final int _cursorIndexOfLogosPriority = MediaSessionCompat.ؠ(_cursor, "logos_priority");
          final int _cursorIndexOfUseExternalPlayer = MediaSessionCompat.ؠ(_cursor, "use_external_player");
          final List<ChannelForList> _result = new ArrayList<ChannelForList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelForList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
              _tmpPlaylistName = null;
            } else {
              _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            }
            final Integer _tmpPlaylistPosition;
            if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
              _tmpPlaylistPosition = null;
            } else {
              _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
            }
            final int _tmpPlaylistTvgShift;
            _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
            final Integer _tmpPlaylistCatchupType;
            if (_cursor.isNull(_cursorIndexOfPlaylistCatchupType)) {
              _tmpPlaylistCatchupType = null;
            } else {
              _tmpPlaylistCatchupType = _cursor.getInt(_cursorIndexOfPlaylistCatchupType);
            }
            final CatchupType _tmpPlaylistCatchupType_1;
            _tmpPlaylistCatchupType_1 = converters2.toCatchupType(_tmpPlaylistCatchupType);
            final Integer _tmpPlaylistCatchupDays;
            if (_cursor.isNull(_cursorIndexOfPlaylistCatchupDays)) {
              _tmpPlaylistCatchupDays = null;
            } else {
              _tmpPlaylistCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistCatchupDays);
            }
            final Integer _tmpPlaylistUserCatchupType;
            if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupType)) {
              _tmpPlaylistUserCatchupType = null;
            } else {
              _tmpPlaylistUserCatchupType = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupType);
            }
            final CatchupType _tmpPlaylistUserCatchupType_1;
            _tmpPlaylistUserCatchupType_1 = converters2.toCatchupType(_tmpPlaylistUserCatchupType);
            final Integer _tmpPlaylistUserCatchupDays;
            if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupDays)) {
              _tmpPlaylistUserCatchupDays = null;
            } else {
              _tmpPlaylistUserCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupDays);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpLogoFromTvg;
            if (_cursor.isNull(_cursorIndexOfLogoFromTvg)) {
              _tmpLogoFromTvg = null;
            } else {
              _tmpLogoFromTvg = _cursor.getString(_cursorIndexOfLogoFromTvg);
            }
            final int _tmpTvgShift;
            _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
            final Long _tmpTvgChannelId;
            if (_cursor.isNull(_cursorIndexOfTvgChannelId)) {
              _tmpTvgChannelId = null;
            } else {
              _tmpTvgChannelId = _cursor.getLong(_cursorIndexOfTvgChannelId);
            }
            final Integer _tmpTvgSourceTimeOffset;
            if (_cursor.isNull(_cursorIndexOfTvgSourceTimeOffset)) {
              _tmpTvgSourceTimeOffset = null;
            } else {
              _tmpTvgSourceTimeOffset = _cursor.getInt(_cursorIndexOfTvgSourceTimeOffset);
            }
            final Integer _tmpUserTvgTimeOffset;
            if (_cursor.isNull(_cursorIndexOfUserTvgTimeOffset)) {
              _tmpUserTvgTimeOffset = null;
            } else {
              _tmpUserTvgTimeOffset = _cursor.getInt(_cursorIndexOfUserTvgTimeOffset);
            }
            final Integer _tmpCatchupDays;
            if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
              _tmpCatchupDays = null;
            } else {
              _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
            }
            final int _tmpPositionInPlaylist;
            _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
            final Integer _tmpManualPosition;
            if (_cursor.isNull(_cursorIndexOfManualPosition)) {
              _tmpManualPosition = null;
            } else {
              _tmpManualPosition = _cursor.getInt(_cursorIndexOfManualPosition);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final long _tmpWatchTime;
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
            final LogoPriority _tmpLogosPriority;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLogosPriority);
            _tmpLogosPriority = converters2.toLogoPriority(_tmp_3);
            final Boolean _tmpUse_external_player;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
            }
            if (_tmp_4 == null) {
              _tmpUse_external_player = null;
            } else {
              _tmpUse_external_player = _tmp_4 != 0;
            }
            _item = new ChannelForList(_tmpId,_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType_1,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType_1,_tmpPlaylistUserCatchupDays,_tmpName,_tmpCustomName,_tmpLogo,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpManualPosition,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpWatchTime,_tmpLogosPriority,_tmpUse_external_player);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous form of the all-playlists query, with fewer columns. It has 6 slots and no
   * isGlobal slot, so its channel-visibility test is just "c.is_visible == 1 OR ? == 0".
   * playlistId 0 again selects the all-playlists branch through slot 4.
   */
  @Override
  public List<ChannelForIndex> getChannelsForIndex(long playlistId,
      boolean showHiddenChannelsAndGroups) {
    final String _sql = "\n"
        + "        SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position,\n"
        + "        c.position_in_playlist, m.position manual_position, c.watch_time\n"
        + "        FROM channels c\n"
        + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
        + "        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n"
        + "            AND m.type == 2\n"
        + "            AND m.playlist_id == ?\n"
        + "        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n"
        + "            AND o.type == 4\n"
        + "            AND o.group_name == c.`group`\n"
        + "        LEFT OUTER JOIN channel_group_options o2 ON o2.playlist_id == ?\n"
        + "            AND o2.type == 2\n"
        + "        WHERE p.is_enabled == 1\n"
        + "            AND (c.is_visible == 1 OR ? == 0)\n"
        + "            AND CASE WHEN ? == 0\n"
        + "                THEN p.is_visible_in_all_channels == 1\n"
        + "                ELSE p.id == ?\n"
        + "                END\n"
        + "            AND (o.is_visible IS NULL OR o.is_visible == 1\n"
        + "                OR (o2.show_channels_from_hidden_groups IS NOT NULL AND o2.show_channels_from_hidden_groups == 1)\n"
        + "                OR ? == 0)\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    final long _tmp = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // Slot 4 is the CASE test and slot 5 the p.id match. Both take playlistId, as in
    // observeChannelsForPlaylist.
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    final long _tmp_1 = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_1);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "id");
      final int _cursorIndexOfName = MediaSessionCompat.ؠ(_cursor, "name");
      final int _cursorIndexOfCustomName = MediaSessionCompat.ؠ(_cursor, "custom_name");
      final int _cursorIndexOfPlaylistId = MediaSessionCompat.ؠ(_cursor, "playlist_id");
      final int _cursorIndexOfPlaylistName = MediaSessionCompat.ؠ(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistPosition = MediaSessionCompat.ؠ(_cursor, "playlist_position");
      final int _cursorIndexOfPositionInPlaylist = MediaSessionCompat.ؠ(_cursor, "position_in_playlist");
      final int _cursorIndexOfManualPosition = MediaSessionCompat.ؠ(_cursor, "manual_position");
      final int _cursorIndexOfWatchTime = MediaSessionCompat.ؠ(_cursor, "watch_time");
      // Presized from getCount(), as in the LiveData queries.
      final List<ChannelForIndex> _result = new ArrayList<ChannelForIndex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelForIndex _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCustomName;
        if (_cursor.isNull(_cursorIndexOfCustomName)) {
          _tmpCustomName = null;
        } else {
          _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        }
        final long _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final Integer _tmpPlaylistPosition;
        if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
          _tmpPlaylistPosition = null;
        } else {
          _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
        }
        final int _tmpPositionInPlaylist;
        _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
        final Integer _tmpManualPosition;
        if (_cursor.isNull(_cursorIndexOfManualPosition)) {
          _tmpManualPosition = null;
        } else {
          _tmpManualPosition = _cursor.getInt(_cursorIndexOfManualPosition);
        }
        final long _tmpWatchTime;
        _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
        _item = new ChannelForIndex(_tmpId,_tmpName,_tmpCustomName,_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpPositionInPlaylist,_tmpManualPosition,_tmpWatchTime);
        _result.add(_item);
      }
      // Returns an empty list, never null, when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
