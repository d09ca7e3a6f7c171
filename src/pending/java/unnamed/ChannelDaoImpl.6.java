package unnamed;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style data access for channels. Read queries return LiveData that re-runs when a listed
 * table changes. Writes run one prepared shared statement inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ChannelEntity> channelInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter<ChannelEntity> channelDeletionAdapter;

  public final EntityDeletionOrUpdateAdapter<ChannelEntity> channelUpdateAdapterOnConflictUpdate;

  public final SharedSQLiteStatement deleteChannelsByPlaylistStatement;

  public final SharedSQLiteStatement setUserTvgIdForChannelStatement;

  public final SharedSQLiteStatement setLastTurnOnStatement;

  public final SharedSQLiteStatement clearChannelFavoritesStatement;

  // Maps enum-like columns to and from their stored integer codes for the rows read here.
  public final Converters __converters = new Converters();

  // Lists the channels of one group in one enabled playlist. Manual positions come only from rows
  // of type 4 saved for this same playlist and group.
  public LiveData<List<ChannelForIndex>> observeChannelsByGroup(long playlistId, String group,
      boolean showHidden) {
    // The manual-position and group-option filters sit in the ON clauses, not in WHERE. A channel
    // without such a row still appears, with NULL manual_position and NULL option columns.
    final String _sql = "\n"
            + "        SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position,\n"
            + "        c.position_in_playlist, m.position manual_position, c.watch_time\n"
            + "        FROM channels c\n"
            + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
            + "        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n"
            + "            AND m.type == 4\n"
            + "            AND m.playlist_id == ?\n"
            + "            AND m.group_name == ?\n"
            + "        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n"
            + "            AND o.type == 4\n"
            + "            AND o.group_name == c.`group`\n"
            + "        WHERE p.is_enabled == 1\n"
            + "            AND (c.is_visible == 1 OR ? == 0)\n"
            + "            AND p.id == ?\n"
            + "            AND c.`group` == ?\n"
            + "            AND (o.is_visible IS NULL OR o.is_visible == 1 OR ? == 0)\n"
            + "            AND (o.are_favorites_only IS NULL OR o.are_favorites_only == 0 OR c.is_favorite == 1 OR ? == 0)\n"
            + "        ";
    // Placeholders are bound in the order they appear in the SQL. 1 and 2 are the manual-position
    // playlist and group. 3 is the channel visibility flag, 4 and 5 are the playlist and group
    // filter, and 6 and 7 are the group-visibility and favorites-only flags.
    final int _argCount = 7;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // A null group binds NULL, and in SQL "== NULL" is never true. The c.`group` filter then
    // matches nothing, so the list is empty.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 3;
    // Each flag clause reads "... OR ? == 0". A bound 0 lets every row through that clause, and a
    // bound 1 keeps the column check in force.
    final int _tmp = showHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 5;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 6;
    final int _tmp_1 = showHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 7;
    final int _tmp_2 = showHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // Every table the query reads must be listed here. A change to an unlisted table would not
    // re-run the query or refresh observers.
    return database.getInvalidationTracker().createLiveData(new String[]{"channels", "playlists",
        "channel_manual_positions", "channel_group_options"}, false, new Callable<List<ChannelForIndex>>() {
      @Override
      public List<ChannelForIndex> call() {
        // Runs again on each invalidation with the same bound statement, so the bindings above are
        // fixed for the life of this LiveData.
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
          // Presized to the row count so the list does not regrow while filling.
          final List<ChannelForIndex> _result = new ArrayList<ChannelForIndex>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelForIndex _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            final Integer _tmpPlaylistPosition;
            // Nullable columns are checked with isNull first, because getInt cannot report NULL
            // and would give a number instead.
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-run, so it is released only when the callable itself
      // is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists one row per (enabled playlist, group) with that group's options.
  public LiveData<List<ChannelGroup>> observePlaylistGroups() {
    // The LEFT join to channels keeps playlists with no channels: they give a single row whose
    // group, url and position are NULL. In SQLite, a bare column in a query with one MIN() takes
    // its value from the row holding that minimum. So url belongs to the channel with the lowest
    // position_in_playlist in the group.
    final String _sql = "\n"
            + "        SELECT p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,\n"
            + "        p.prev_groups_sorting, p.groups_sorting, c.`group`, o.custom_group_name, c.url,\n"
            + "        MIN(c.position_in_playlist) position_in_playlist, o.is_visible, o.position manual_position,\n"
            + "        o.id options_id\n"
            + "        FROM playlists p\n"
            + "        LEFT OUTER JOIN channels c ON p.id == c.playlist_id\n"
            + "        LEFT OUTER JOIN channel_group_options o ON p.id == o.playlist_id\n"
            + "        AND o.type == 4 AND o.group_name == c.`group`\n"
            + "        WHERE p.is_enabled == 1\n"
            + "        GROUP BY p.id, c.`group`\n"
            + "        ";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return database.getInvalidationTracker().createLiveData(new String[]{"playlists", "channels",
        "channel_group_options"}, false, new Callable<List<ChannelGroup>>() {
      @Override
      public List<ChannelGroup> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPlaylistId = MediaSessionCompat.ؠ(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = MediaSessionCompat.ؠ(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = MediaSessionCompat.ؠ(_cursor, "playlist_position");
          final int _cursorIndexOfIsExpanded = MediaSessionCompat.ؠ(_cursor, "is_expanded");
          final int _cursorIndexOfPrevGroupsSorting = MediaSessionCompat.ؠ(_cursor, "prev_groups_sorting");
          final int _cursorIndexOfGroupsSorting = MediaSessionCompat.ؠ(_cursor, "groups_sorting");
          // The alias is the unqualified column name, since the SELECT names c.`group` without
          // renaming it.
          final int _cursorIndexOfGroup = MediaSessionCompat.ؠ(_cursor, "group");
          final int _cursorIndexOfCustomGroupName = MediaSessionCompat.ؠ(_cursor, "custom_group_name");
          final int _cursorIndexOfUrl = MediaSessionCompat.ؠ(_cursor, "url");
          final int _cursorIndexOfPositionInPlaylist = MediaSessionCompat.ؠ(_cursor, "position_in_playlist");
          final int _cursorIndexOfIsVisible = MediaSessionCompat.ؠ(_cursor, "is_visible");
          final int _cursorIndexOfManualPosition = MediaSessionCompat.ؠ(_cursor, "manual_position");
          final int _cursorIndexOfOptionsId = MediaSessionCompat.ؠ(_cursor, "options_id");
          final List<ChannelGroup> _result = new ArrayList<ChannelGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelGroup _item;
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            final Integer _tmpPlaylistPosition;
            if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
              _tmpPlaylistPosition = null;
            } else {
              _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
            }
            final boolean _tmpIsExpanded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExpanded);
            // Any nonzero stored value reads as true.
            _tmpIsExpanded = _tmp != 0;
            final GroupEntry _tmpPrevGroupsSorting;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
            _tmpPrevGroupsSorting = __converters.toSortOrder(_tmp_1);
            final GroupEntry _tmpGroupsSorting;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGroupsSorting);
            _tmpGroupsSorting = __converters.toSortOrder(_tmp_2);
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final String _tmpCustomGroupName;
            _tmpCustomGroupName = _cursor.getString(_cursorIndexOfCustomGroupName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final Integer _tmpPositionInPlaylist;
            // NULL here means the playlist has no channels, so MIN had no rows.
            if (_cursor.isNull(_cursorIndexOfPositionInPlaylist)) {
              _tmpPositionInPlaylist = null;
            } else {
              _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
            }
            // Tri-state: null when the group has no options row, otherwise the stored flag.
            final Boolean _tmpIsVisible;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsVisible)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisible);
            }
            if (_tmp_3 == null) {
              _tmpIsVisible = null;
            } else {
              _tmpIsVisible = _tmp_3 != 0;
            }
            final Integer _tmpManualPosition;
            if (_cursor.isNull(_cursorIndexOfManualPosition)) {
              _tmpManualPosition = null;
            } else {
              _tmpManualPosition = _cursor.getInt(_cursorIndexOfManualPosition);
            }
            // Null when no options row of type 4 exists for this group.
            final Long _tmpOptionsId;
            if (_cursor.isNull(_cursorIndexOfOptionsId)) {
              _tmpOptionsId = null;
            } else {
              _tmpOptionsId = _cursor.getLong(_cursorIndexOfOptionsId);
            }
            _item = new ChannelGroup(_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpIsExpanded,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpGroup,_tmpCustomGroupName,_tmpUrl,_tmpPositionInPlaylist,_tmpIsVisible,_tmpManualPosition,_tmpOptionsId);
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

  // Blocking read of channels in the given playlists whose TVG binding is missing or not yet
  // marked updated.
  public List<ChannelForTvg> getChannelTvgInfo(List<Long> playlistIds) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT c.id, c.name, c.tvg_id, c.tvg_name, c.user_tvg_id, c.blocked_tvg_ids");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM channels c");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE playlist_id IN (");
    // One placeholder per id. An empty list yields "IN ()", which SQLite accepts and which matches
    // nothing, so the result is empty. SQLite limits the number of bound parameters, so a very
    // long list can fail when the statement is prepared.
    final int _inputSize = playlistIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (b.is_tvg_updated IS NULL OR b.is_tvg_updated == 0)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Only the IN list has placeholders. For example, three ids give three arguments at positions
    // 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : playlistIds) {
      // A null id binds NULL, which matches no playlist_id.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This call blocks the calling thread. The assertion refuses to run it inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "id");
      final int _cursorIndexOfName = MediaSessionCompat.ؠ(_cursor, "name");
      final int _cursorIndexOfTvgId = MediaSessionCompat.ؠ(_cursor, "tvg_id");
      final int _cursorIndexOfTvgName = MediaSessionCompat.ؠ(_cursor, "tvg_name");
      final int _cursorIndexOfUserTvgId = MediaSessionCompat.ؠ(_cursor, "user_tvg_id");
      final int _cursorIndexOfBlockedTvgIds = MediaSessionCompat.ؠ(_cursor, "blocked_tvg_ids");
      final List<ChannelForTvg> _result = new ArrayList<ChannelForTvg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelForTvg _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTvgId;
        _tmpTvgId = _cursor.getString(_cursorIndexOfTvgId);
        final String _tmpTvgName;
        _tmpTvgName = _cursor.getString(_cursorIndexOfTvgName);
        final String _tmpUserTvgId;
        _tmpUserTvgId = _cursor.getString(_cursorIndexOfUserTvgId);
        final String _tmpBlockedTvgIds;
        _tmpBlockedTvgIds = _cursor.getString(_cursorIndexOfBlockedTvgIds);
        _item_1 = new ChannelForTvg(_tmpId,_tmpName,_tmpTvgId,_tmpTvgName,_tmpUserTvgId,_tmpBlockedTvgIds);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists channels for the channel list, either for one playlist or, with playlistId 0, across
  // playlists flagged visible in all favorites.
  public LiveData<List<ChannelForList>> observeChannelsForList(long playlistId, boolean showHidden,
      Collection<Long> favoriteChannelIds, boolean favoritesOnly) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        p.tvg_shift playlist_tvg_shift, p.catchup_type playlist_catchup_type,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        p.catchup_days playlist_catchup_days, p.user_catchup_type playlist_user_catchup_type,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        p.user_catchup_days playlist_user_catchup_days, c.name, c.custom_name, c.logo,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        t.icon_url logo_from_tvg, c.tvg_shift, b.tvg_channel_id tvg_channel_id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        s.time_offset tvg_source_time_offset, c.user_tvg_time_offset, c.catchup_days,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        c.position_in_playlist, m.position manual_position, c.is_visible, c.is_blocked, c.is_favorite,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        c.watch_time, p.logos_priority, c.use_external_player");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM channels c");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN playlists p ON c.playlist_id == p.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND m.type == 3");
    _stringBuilder.append("\n");
    // The bound playlistId selects which manual order of type 3 applies. For the cross-playlist
    // view this is the order saved under id 0.
    _stringBuilder.append("            AND m.playlist_id == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND o.type == 4");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND o.group_name == c.`group`");
    _stringBuilder.append("\n");
    // o2 is matched by playlist alone, not by channel. Its show_channels_from_hidden_groups
    // setting therefore applies to every channel row.
    _stringBuilder.append("        LEFT OUTER JOIN channel_group_options o2 ON o2.playlist_id == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND o2.type == 3");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE p.is_enabled == 1");
    _stringBuilder.append("\n");
    // A channel that is not visible still passes when the first flag (showHidden) is 1 or the
    // second (favoritesOnly) is 0.
    _stringBuilder.append("            AND (c.is_visible == 1 OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 1 OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 0)");
    _stringBuilder.append("\n");
    // A channel counts as a favorite if flagged in the table or if its id is in the passed
    // collection. An empty collection adds nothing, because "IN ()" matches no id.
    _stringBuilder.append("            AND ((c.is_favorite == 1 OR c.id IN (");
    final int _inputSize = favoriteChannelIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 1)");
    _stringBuilder.append("\n");
    // playlistId 0 takes the first branch and selects by the playlist's all-favorites flag. Any
    // other id restricts rows to that playlist.
    _stringBuilder.append("            AND CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                THEN p.is_visible_in_all_favorites == 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ELSE p.id == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("                END");
    _stringBuilder.append("\n");
    // A group hidden by its own options still shows when the playlist-wide option allows channels
    // from hidden groups, or when the last flag is 0.
    _stringBuilder.append("            AND (o.is_visible IS NULL OR o.is_visible == 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("                OR (o2.show_channels_from_hidden_groups IS NOT NULL AND o2.show_channels_from_hidden_groups == 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("                OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 0)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Eight fixed placeholders plus the IN list. For example, with 3 favorite ids: positions 1 to
    // 4 are fixed, 5 to 7 are the ids, 8 to 11 are the trailing four, and _argCount is 11.
    final int _argCount = 8 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    final int _tmp = showHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = favoritesOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    // Ids fill positions from 5 onward in iteration order. A null id binds NULL and matches
    // nothing.
    for (Long _item : favoriteChannelIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Positions after the IN list are shifted by its size. This holds whatever the loop did,
    // including for an empty collection.
    _argIndex = 5 + _inputSize;
    final int _tmp_2 = favoritesOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 6 + _inputSize;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 7 + _inputSize;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 8 + _inputSize;
    final int _tmp_3 = favoritesOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    return database.getInvalidationTracker().createLiveData(new String[]{"channels", "playlists",
        "channel_tvg_bindings", "tvg_channels", "tvg_sources", "channel_manual_positions",
        "channel_group_options"}, false, new Callable<List<ChannelForList>>() {
      @Override
      public List<ChannelForList> call() {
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
            final ChannelForList _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            final Integer _tmpPlaylistPosition;
            if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
              _tmpPlaylistPosition = null;
            } else {
              _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
            }
            final int _tmpPlaylistTvgShift;
            _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
            final CatchupType _tmpPlaylistCatchupType;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPlaylistCatchupType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPlaylistCatchupType);
            }
            _tmpPlaylistCatchupType = __converters.toCatchupType(_tmp);
            final Integer _tmpPlaylistCatchupDays;
            if (_cursor.isNull(_cursorIndexOfPlaylistCatchupDays)) {
              _tmpPlaylistCatchupDays = null;
            } else {
              _tmpPlaylistCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistCatchupDays);
            }
            final CatchupType _tmpPlaylistUserCatchupType;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupType);
            }
            _tmpPlaylistUserCatchupType = __converters.toCatchupType(_tmp_1);
            final Integer _tmpPlaylistUserCatchupDays;
            if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupDays)) {
              _tmpPlaylistUserCatchupDays = null;
            } else {
              _tmpPlaylistUserCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupDays);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpLogoFromTvg;
            _tmpLogoFromTvg = _cursor.getString(_cursorIndexOfLogoFromTvg);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_2 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_3 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final long _tmpWatchTime;
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
            final LogoPriority _tmpLogosPriority;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLogosPriority);
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_5);
            final Boolean _tmpUseExternalPlayer;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
            }
            if (_tmp_6 == null) {
              _tmpUseExternalPlayer = null;
            } else {
              _tmpUseExternalPlayer = _tmp_6 != 0;
            }
            _item_1 = new ChannelForList(_tmpId,_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupDays,_tmpName,_tmpCustomName,_tmpLogo,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpManualPosition,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpWatchTime,_tmpLogosPriority,_tmpUseExternalPlayer);
            _result.add(_item_1);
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

  // Sets or clears the user TVG id of one channel. The bind order is the new id, the type code,
  // then the channel id. A null userTvgId stores NULL.
  public void setUserTvgId(long id, String userTvgId, ChannelType type) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setUserTvgIdForChannelStatement.acquire();
    int _argIndex = 1;
    if (userTvgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userTvgId);
    }
    _argIndex = 2;
    // A type with no code binds NULL.
    final Integer _tmp = __converters.toStoredInt(type);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp.intValue());
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    // The single update runs in a transaction so it commits through the database and observers are
    // told. If execution throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back.
    database.beginTransaction();
    final SupportSQLiteStatement _executable = (SupportSQLiteStatement) _stmt;
    try {
      _executable.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back for reuse
      if (_stmt == setUserTvgIdForChannelStatement.statement) {
        // acquire can hand out a statement other than the shared one. Only the shared one carries
        // the lock flag, so only it is unlocked here.
        setUserTvgIdForChannelStatement.lock.set(false);
      }
    }
  }

  // Records the last turn-on of one channel. The bind order is timestamp, type, watchTime, then
  // the channel id.
  public void setLastTurnOn(long id, long timestamp, int type, long watchTime) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setLastTurnOnStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, watchTime);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    final SupportSQLiteStatement _executable = (SupportSQLiteStatement) _stmt;
    try {
      _executable.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back for reuse
      if (_stmt == setLastTurnOnStatement.statement) {
        setLastTurnOnStatement.lock.set(false);
      }
    }
  }

  // Runs a statement with no bound arguments, inside a transaction like the other writes.
  public void clearFavorites() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearChannelFavoritesStatement.acquire();
    database.beginTransaction();
    final SupportSQLiteStatement _executable = (SupportSQLiteStatement) _stmt;
    try {
      _executable.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Runs even when the update throws, so the shared statement is always handed back.
      clearChannelFavoritesStatement.release(_stmt);
    }
  }
}
