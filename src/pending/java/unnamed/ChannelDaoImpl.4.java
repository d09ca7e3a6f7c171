package unnamed;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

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
 * Room access to the channels table. Reads map cursor rows to Channel3 or ChannelGroup. Writes go
 * through shared prepared statements, each run in its own transaction and released in finally.
 */
public final class ChannelDaoImpl implements ChannelDao {
  public final RoomDatabase __db;

  /**
   * One converter instance serves all queries, mapping stored ints and strings to SortOrder,
   * CatchupType, TrackSelectionKey, DisplayMode and ChannelType.
   */
  public final Converters __converters = new Converters();

  public final EntityInsertionAdapter<Channel3> __insertionAdapterOfChannel3;

  public final EntityDeletionOrUpdateAdapter<Channel3> __deletionAdapterOfChannel3;

  public final EntityDeletionOrUpdateAdapter<Channel3> __updateAdapterOfChannel3;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public final SharedSQLiteStatement __preparedStmtOfClearPlaylist;

  public final SharedSQLiteStatement __preparedStmtOfBlockGroup;

  public final SharedSQLiteStatement __preparedStmtOfSetBlockedByGroup;

  public final SharedSQLiteStatement __preparedStmtOfSetCustomName;

  public final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

  @Override
  public LiveData<List<ChannelGroup>> getPlaylistGroups(final long playlistId) {
    // One row per channel group of the playlist. MIN() is the only aggregate, so SQLite takes the
    // bare columns (c.url and the o.* columns) from the channel row with the smallest
    // position_in_playlist in each group. That makes url the group's first channel by position.
    // Adding another aggregate or swapping MIN for something else loses that link. Both joins are
    // outer and the type and name filters sit in the ON clause. So a playlist with no channels
    // still yields one row with a null group, url and position. A group without a matching options
    // row yields null is_visible, manual_position and options_id. Moving those filters into WHERE
    // would drop such rows. Channels whose group is NULL fall into a single group. An unknown
    // playlistId gives an empty list.
    final String _sql = "\n"
            + "        SELECT p.id playlist_id, p.name playlist_name, p.position playlist_position, p.is_expanded,\n"
            + "        p.prev_groups_sorting, p.groups_sorting, c.`group`, o.custom_group_name, c.url,\n"
            + "        MIN(c.position_in_playlist) position_in_playlist, o.is_visible, o.position manual_position,\n"
            + "        o.id options_id\n"
            + "        FROM playlists p\n"
            + "        LEFT OUTER JOIN channels c ON p.id == c.playlist_id\n"
            + "        LEFT OUTER JOIN channel_group_options o ON p.id == o.playlist_id\n"
            + "        AND o.type == 4 AND o.group_name == c.`group`\n"
            + "        WHERE p.id == ?\n"
            + "        GROUP BY c.`group`\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    // The table list must name every table the query reads. A write to any of the three re-runs
    // call() and posts a fresh list, so leaving one out would let the list go stale after changes
    // to that table. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"playlists","channels","channel_group_options"}, false, new Callable<List<ChannelGroup>>() {
      @Override
      public List<ChannelGroup> call() throws Exception {
        // call() runs again on the same bound statement after every invalidation. For that reason
        // only the cursor is closed here, not the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaylistId = MediaSessionCompat.ؠ(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = MediaSessionCompat.ؠ(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = MediaSessionCompat.ؠ(_cursor, "playlist_position");
          final int _cursorIndexOfIsExpanded = MediaSessionCompat.ؠ(_cursor, "is_expanded");
          final int _cursorIndexOfPrevGroupsSorting = MediaSessionCompat.ؠ(_cursor, "prev_groups_sorting");
          final int _cursorIndexOfGroupsSorting = MediaSessionCompat.ؠ(_cursor, "groups_sorting");
          final int _cursorIndexOfGroup = MediaSessionCompat.ؠ(_cursor, "group");
          final int _cursorIndexOfCustomGroupName = MediaSessionCompat.ؠ(_cursor, "custom_group_name");
          final int _cursorIndexOfUrl = MediaSessionCompat.ؠ(_cursor, "url");
          final int _cursorIndexOfPositionInPlaylist = MediaSessionCompat.ؠ(_cursor, "position_in_playlist");
          final int _cursorIndexOfVisible = MediaSessionCompat.ؠ(_cursor, "is_visible");
          final int _cursorIndexOfPosition = MediaSessionCompat.ؠ(_cursor, "manual_position");
          final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "options_id");
          final List<ChannelGroup> _result = new ArrayList<ChannelGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelGroup _item;
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            final Integer _tmpPlaylistPosition;
            // Read as Integer so a NULL column stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
              _tmpPlaylistPosition = null;
            } else {
              _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
            }
            final boolean _tmpIsExpanded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExpanded);
            // Any nonzero stored value counts as true, e.g. a stored 2 reads as expanded.
            _tmpIsExpanded = _tmp != 0;
            final SortOrder _tmpPrevGroupsSorting;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
            _tmpPrevGroupsSorting = __converters.toSortOrder(_tmp_1);
            final SortOrder _tmpGroupsSorting;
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
            // position_in_playlist comes from MIN() over outer-joined channels, so it is NULL when
            // the playlist has no channels.
            if (_cursor.isNull(_cursorIndexOfPositionInPlaylist)) {
              _tmpPositionInPlaylist = null;
            } else {
              _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
            }
            // is_visible, manual_position and options_id come from the outer-joined options table
            // and are NULL when the group has no matching options row. is_visible keeps that null
            // as a Boolean instead of reading it as false.
            final Integer _tmpVisible;
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _tmpVisible = null;
            } else {
              _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
            }
            final Boolean _tmpIsVisible;
            if (_tmpVisible == null) {
              _tmpIsVisible = null;
            } else {
              _tmpIsVisible = _tmpVisible != 0;
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // Arguments are positional and must follow the ChannelGroup constructor order.
            // Swapping two of the same type still compiles but puts data in the wrong fields.
            _item = new ChannelGroup(_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpIsExpanded,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpGroup,_tmpCustomGroupName,_tmpUrl,_tmpPositionInPlaylist,_tmpIsVisible,_tmpPosition,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because any later
      // invalidation still needs it. When that happens depends on the collector.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Binding is positional: index 1 gets the blocked flag as 0 or 1, index 2 the channel id, and
   * index 3 the id string or NULL. This order must match the placeholder order in the shared
   * statement's SQL.
   */
  public void updateChannelSetting(long channelId, String blockedTvgIds, boolean blocked) {
    // This blocking call must not run inside a suspending transaction; Room checks that before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfBlockGroup.acquire();
    int _argIndex = 1;
    final int _tmp = blocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    _argIndex = 3;
    // bindString cannot take null, so NULL is bound explicitly.
    if (blockedTvgIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, blockedTvgIds);
    }
    // The update runs in its own transaction. It commits only after setTransactionSuccessful; if
    // execution throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Both steps sit in finally so a failed update still ends its transaction and hands the
      // shared statement back for the next acquire.
      __db.endTransaction();
      __preparedStmtOfBlockGroup.release(_stmt);
    }
  }

  /**
   * No ORDER BY, so rows come back in whatever order SQLite returns them; callers that need
   * position order must sort. A playlist with no channels gives an empty list.
   */
  @Override
  public List<Channel3> getChannelsByPlaylistId(final long playlistId) {
    final String _sql = "SELECT * FROM channels WHERE playlist_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    __db.assertNotSuspendingTransaction();
    // The cursor and statement are both released in finally, even if a converter throws partway
    // through the rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "id");
      final int _cursorIndexOfPlaylistId = MediaSessionCompat.ؠ(_cursor, "playlist_id");
      final int _cursorIndexOfName = MediaSessionCompat.ؠ(_cursor, "name");
      final int _cursorIndexOfCustomName = MediaSessionCompat.ؠ(_cursor, "custom_name");
      final int _cursorIndexOfUrl = MediaSessionCompat.ؠ(_cursor, "url");
      final int _cursorIndexOfLogo = MediaSessionCompat.ؠ(_cursor, "logo");
      final int _cursorIndexOfGroup = MediaSessionCompat.ؠ(_cursor, "group");
      final int _cursorIndexOfTvgId = MediaSessionCompat.ؠ(_cursor, "tvg_id");
      final int _cursorIndexOfTvgName = MediaSessionCompat.ؠ(_cursor, "tvg_name");
      final int _cursorIndexOfTvgShift = MediaSessionCompat.ؠ(_cursor, "tvg_shift");
      final int _cursorIndexOfTvgChNo = MediaSessionCompat.ؠ(_cursor, "tvg_ch_no");
      final int _cursorIndexOfAudioTrack = MediaSessionCompat.ؠ(_cursor, "audio_track");
      final int _cursorIndexOfAspectRatio = MediaSessionCompat.ؠ(_cursor, "aspect_ratio");
      final int _cursorIndexOfDrmScheme = MediaSessionCompat.ؠ(_cursor, "drm_scheme");
      final int _cursorIndexOfDrmLicenseUrl = MediaSessionCompat.ؠ(_cursor, "drm_license_url");
      final int _cursorIndexOfCatchupType = MediaSessionCompat.ؠ(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = MediaSessionCompat.ؠ(_cursor, "catchup_days");
      final int _cursorIndexOfPositionInPlaylist = MediaSessionCompat.ؠ(_cursor, "position_in_playlist");
      final int _cursorIndexOfIsVisible = MediaSessionCompat.ؠ(_cursor, "is_visible");
      final int _cursorIndexOfIsBlocked = MediaSessionCompat.ؠ(_cursor, "is_blocked");
      final int _cursorIndexOfIsFavorite = MediaSessionCompat.ؠ(_cursor, "is_favorite");
      final int _cursorIndexOfLastTurnOnTime = MediaSessionCompat.ؠ(_cursor, "last_turn_on_time");
      final int _cursorIndexOfLastGroupTypeId = MediaSessionCompat.ؠ(_cursor, "last_group_type_id");
      final int _cursorIndexOfLastGroupPlaylistId = MediaSessionCompat.ؠ(_cursor, "last_group_playlist_id");
      final int _cursorIndexOfWatchTime = MediaSessionCompat.ؠ(_cursor, "watch_time");
      final int _cursorIndexOfAudioTrackSelection = MediaSessionCompat.ؠ(_cursor, "audio_track_selection");
      final int _cursorIndexOfClosedCaptionsSelection = MediaSessionCompat.ؠ(_cursor, "closed_captions_selection");
      final int _cursorIndexOfDisplayMode = MediaSessionCompat.ؠ(_cursor, "display_mode");
      final int _cursorIndexOfAudioOffset = MediaSessionCompat.ؠ(_cursor, "audio_offset");
      final int _cursorIndexOfUserTvgId = MediaSessionCompat.ؠ(_cursor, "user_tvg_id");
      final int _cursorIndexOfUserTvgSourceType = MediaSessionCompat.ؠ(_cursor, "user_tvg_source_type");
      final int _cursorIndexOfUserTvgTimeOffset = MediaSessionCompat.ؠ(_cursor, "user_tvg_time_offset");
      final int _cursorIndexOfBlockedTvgIds = MediaSessionCompat.ؠ(_cursor, "blocked_tvg_ids");
      final int _cursorIndexOfAudioDecoderPriority = MediaSessionCompat.ؠ(_cursor, "audio_decoder_priority");
      final int _cursorIndexOfVideoDecoderPriority = MediaSessionCompat.ؠ(_cursor, "video_decoder_priority");
      final int _cursorIndexOfIsAmlogicFixEnabled = MediaSessionCompat.ؠ(_cursor, "is_amlogic_fix_enabled");
      final int _cursorIndexOfUseExternalPlayer = MediaSessionCompat.ؠ(_cursor, "use_external_player");
      // Capacity is taken from the row count so the list never has to grow.
      final List<Channel3> _result = new ArrayList<Channel3>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Channel3 _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCustomName;
        _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        final String _tmpTvgId;
        _tmpTvgId = _cursor.getString(_cursorIndexOfTvgId);
        final String _tmpTvgName;
        _tmpTvgName = _cursor.getString(_cursorIndexOfTvgName);
        final int _tmpTvgShift;
        _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
        final int _tmpTvgChNo;
        _tmpTvgChNo = _cursor.getInt(_cursorIndexOfTvgChNo);
        final String _tmpAudioTrack;
        _tmpAudioTrack = _cursor.getString(_cursorIndexOfAudioTrack);
        final String _tmpAspectRatio;
        _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        final String _tmpDrmScheme;
        _tmpDrmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        final String _tmpDrmLicenseUrl;
        _tmpDrmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        // Nullable columns are checked with isNull before getInt, so a NULL column reaches the
        // converter as null rather than 0. toCatchupType and toChannelType therefore must handle
        // null.
        final Integer _tmpCatchupType;
        if (_cursor.isNull(_cursorIndexOfCatchupType)) {
          _tmpCatchupType = null;
        } else {
          _tmpCatchupType = _cursor.getInt(_cursorIndexOfCatchupType);
        }
        final CatchupType _tmpCatchupType_1;
        _tmpCatchupType_1 = __converters.toCatchupType(_tmpCatchupType);
        final Integer _tmpCatchupDays;
        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
          _tmpCatchupDays = null;
        } else {
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
        }
        final int _tmpPositionInPlaylist;
        _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        // Flags are stored as integers, and any nonzero value is true.
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpIsBlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_1 != 0;
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        final long _tmpLastTurnOnTime;
        _tmpLastTurnOnTime = _cursor.getLong(_cursorIndexOfLastTurnOnTime);
        final int _tmpLastGroupTypeId;
        _tmpLastGroupTypeId = _cursor.getInt(_cursorIndexOfLastGroupTypeId);
        final long _tmpLastGroupPlaylistId;
        _tmpLastGroupPlaylistId = _cursor.getLong(_cursorIndexOfLastGroupPlaylistId);
        final long _tmpWatchTime;
        _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
        final TrackSelectionKey _tmpAudioTrackSelection;
        final String _tmp_3;
        // Track selections are stored as text and rebuilt by the converter; a NULL column passes
        // null to toTrackSelectionKey.
        _tmp_3 = _cursor.getString(_cursorIndexOfAudioTrackSelection);
        _tmpAudioTrackSelection = __converters.toTrackSelectionKey(_tmp_3);
        final TrackSelectionKey _tmpClosedCaptionsSelection;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
        _tmpClosedCaptionsSelection = __converters.toTrackSelectionKey(_tmp_4);
        final DisplayMode _tmpDisplayMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDisplayMode);
        _tmpDisplayMode = __converters.toDisplayMode(_tmp_5);
        final Integer _tmpAudioOffset;
        if (_cursor.isNull(_cursorIndexOfAudioOffset)) {
          _tmpAudioOffset = null;
        } else {
          _tmpAudioOffset = _cursor.getInt(_cursorIndexOfAudioOffset);
        }
        final String _tmpUserTvgId;
        _tmpUserTvgId = _cursor.getString(_cursorIndexOfUserTvgId);
        final Integer _tmpUserTvgSourceType;
        if (_cursor.isNull(_cursorIndexOfUserTvgSourceType)) {
          _tmpUserTvgSourceType = null;
        } else {
          _tmpUserTvgSourceType = _cursor.getInt(_cursorIndexOfUserTvgSourceType);
        }
        final ChannelType _tmpUserTvgSourceType_1;
        _tmpUserTvgSourceType_1 = __converters.toChannelType(_tmpUserTvgSourceType);
        final Integer _tmpUserTvgTimeOffset;
        if (_cursor.isNull(_cursorIndexOfUserTvgTimeOffset)) {
          _tmpUserTvgTimeOffset = null;
        } else {
          _tmpUserTvgTimeOffset = _cursor.getInt(_cursorIndexOfUserTvgTimeOffset);
        }
        final String _tmpBlockedTvgIds;
        _tmpBlockedTvgIds = _cursor.getString(_cursorIndexOfBlockedTvgIds);
        final Integer _tmpAudioDecoderPriority;
        if (_cursor.isNull(_cursorIndexOfAudioDecoderPriority)) {
          _tmpAudioDecoderPriority = null;
        } else {
          _tmpAudioDecoderPriority = _cursor.getInt(_cursorIndexOfAudioDecoderPriority);
        }
        final Integer _tmpVideoDecoderPriority;
        if (_cursor.isNull(_cursorIndexOfVideoDecoderPriority)) {
          _tmpVideoDecoderPriority = null;
        } else {
          _tmpVideoDecoderPriority = _cursor.getInt(_cursorIndexOfVideoDecoderPriority);
        }
        final Integer _tmpIsAmlogicFixEnabled;
        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
          _tmpIsAmlogicFixEnabled = null;
        } else {
          _tmpIsAmlogicFixEnabled = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
        }
        // is_amlogic_fix_enabled and use_external_player are tri-state: NULL stays null, 0 is
        // false, and any other value is true.
        final Boolean _tmpIsAmlogicFixEnabled_1;
        if (_tmpIsAmlogicFixEnabled == null) {
          _tmpIsAmlogicFixEnabled_1 = null;
        } else {
          _tmpIsAmlogicFixEnabled_1 = _tmpIsAmlogicFixEnabled != 0;
        }
        final Integer _tmpUseExternalPlayer;
        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
          _tmpUseExternalPlayer = null;
        } else {
          _tmpUseExternalPlayer = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
        }
        final Boolean _tmpUseExternalPlayer_1;
        if (_tmpUseExternalPlayer == null) {
          _tmpUseExternalPlayer_1 = null;
        } else {
          _tmpUseExternalPlayer_1 = _tmpUseExternalPlayer != 0;
        }
        // All 37 arguments are positional and must stay in Channel3 constructor order. SELECT *
        // returns every column, but a column with no index lookup above is simply not read into
        // the entity.
        _item = new Channel3(_tmpId,_tmpPlaylistId,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpTvgId,_tmpTvgName,_tmpTvgShift,_tmpTvgChNo,_tmpAudioTrack,_tmpAspectRatio,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType_1,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpLastTurnOnTime,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpWatchTime,_tmpAudioTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpUserTvgId,_tmpUserTvgSourceType_1,_tmpUserTvgTimeOffset,_tmpBlockedTvgIds,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled_1,_tmpUseExternalPlayer_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no channel has this id. Only the first row is read.
   */
  @Override
  public Channel3 getChannelById(final long channelId) {
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "id");
      final int _cursorIndexOfPlaylistId = MediaSessionCompat.ؠ(_cursor, "playlist_id");
      final int _cursorIndexOfName = MediaSessionCompat.ؠ(_cursor, "name");
      final int _cursorIndexOfCustomName = MediaSessionCompat.ؠ(_cursor, "custom_name");
      final int _cursorIndexOfUrl = MediaSessionCompat.ؠ(_cursor, "url");
      final int _cursorIndexOfLogo = MediaSessionCompat.ؠ(_cursor, "logo");
      final int _cursorIndexOfGroup = MediaSessionCompat.ؠ(_cursor, "group");
      final int _cursorIndexOfTvgId = MediaSessionCompat.ؠ(_cursor, "tvg_id");
      final int _cursorIndexOfTvgName = MediaSessionCompat.ؠ(_cursor, "tvg_name");
      final int _cursorIndexOfTvgShift = MediaSessionCompat.ؠ(_cursor, "tvg_shift");
      final int _cursorIndexOfTvgChNo = MediaSessionCompat.ؠ(_cursor, "tvg_ch_no");
      final int _cursorIndexOfAudioTrack = MediaSessionCompat.ؠ(_cursor, "audio_track");
      final int _cursorIndexOfAspectRatio = MediaSessionCompat.ؠ(_cursor, "aspect_ratio");
      final int _cursorIndexOfDrmScheme = MediaSessionCompat.ؠ(_cursor, "drm_scheme");
      final int _cursorIndexOfDrmLicenseUrl = MediaSessionCompat.ؠ(_cursor, "drm_license_url");
      final int _cursorIndexOfCatchupType = MediaSessionCompat.ؠ(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = MediaSessionCompat.ؠ(_cursor, "catchup_days");
      final int _cursorIndexOfPositionInPlaylist = MediaSessionCompat.ؠ(_cursor, "position_in_playlist");
      final int _cursorIndexOfIsVisible = MediaSessionCompat.ؠ(_cursor, "is_visible");
      final int _cursorIndexOfIsBlocked = MediaSessionCompat.ؠ(_cursor, "is_blocked");
      final int _cursorIndexOfIsFavorite = MediaSessionCompat.ؠ(_cursor, "is_favorite");
      final int _cursorIndexOfLastTurnOnTime = MediaSessionCompat.ؠ(_cursor, "last_turn_on_time");
      final int _cursorIndexOfLastGroupTypeId = MediaSessionCompat.ؠ(_cursor, "last_group_type_id");
      final int _cursorIndexOfLastGroupPlaylistId = MediaSessionCompat.ؠ(_cursor, "last_group_playlist_id");
      final int _cursorIndexOfWatchTime = MediaSessionCompat.ؠ(_cursor, "watch_time");
      final int _cursorIndexOfAudioTrackSelection = MediaSessionCompat.ؠ(_cursor, "audio_track_selection");
      final int _cursorIndexOfClosedCaptionsSelection = MediaSessionCompat.ؠ(_cursor, "closed_captions_selection");
      final int _cursorIndexOfDisplayMode = MediaSessionCompat.ؠ(_cursor, "display_mode");
      final int _cursorIndexOfAudioOffset = MediaSessionCompat.ؠ(_cursor, "audio_offset");
      final int _cursorIndexOfUserTvgId = MediaSessionCompat.ؠ(_cursor, "user_tvg_id");
      final int _cursorIndexOfUserTvgSourceType = MediaSessionCompat.ؠ(_cursor, "user_tvg_source_type");
      final int _cursorIndexOfUserTvgTimeOffset = MediaSessionCompat.ؠ(_cursor, "user_tvg_time_offset");
      final int _cursorIndexOfBlockedTvgIds = MediaSessionCompat.ؠ(_cursor, "blocked_tvg_ids");
      final int _cursorIndexOfAudioDecoderPriority = MediaSessionCompat.ؠ(_cursor, "audio_decoder_priority");
      final int _cursorIndexOfVideoDecoderPriority = MediaSessionCompat.ؠ(_cursor, "video_decoder_priority");
      final int _cursorIndexOfIsAmlogicFixEnabled = MediaSessionCompat.ؠ(_cursor, "is_amlogic_fix_enabled");
      final int _cursorIndexOfUseExternalPlayer = MediaSessionCompat.ؠ(_cursor, "use_external_player");
      final Channel3 _result;
      // No row means the result is null; no exception is raised.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCustomName;
        _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        final String _tmpTvgId;
        _tmpTvgId = _cursor.getString(_cursorIndexOfTvgId);
        final String _tmpTvgName;
        _tmpTvgName = _cursor.getString(_cursorIndexOfTvgName);
        final int _tmpTvgShift;
        _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
        final int _tmpTvgChNo;
        _tmpTvgChNo = _cursor.getInt(_cursorIndexOfTvgChNo);
        final String _tmpAudioTrack;
        _tmpAudioTrack = _cursor.getString(_cursorIndexOfAudioTrack);
        final String _tmpAspectRatio;
        _tmpAspectRatio = _cursor.getString(_cursorIndexOfAspectRatio);
        final String _tmpDrmScheme;
        _tmpDrmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        final String _tmpDrmLicenseUrl;
        _tmpDrmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        final Integer _tmpCatchupType;
        if (_cursor.isNull(_cursorIndexOfCatchupType)) {
          _tmpCatchupType = null;
        } else {
          _tmpCatchupType = _cursor.getInt(_cursorIndexOfCatchupType);
        }
        final CatchupType _tmpCatchupType_1;
        _tmpCatchupType_1 = __converters.toCatchupType(_tmpCatchupType);
        final Integer _tmpCatchupDays;
        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
          _tmpCatchupDays = null;
        } else {
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
        }
        final int _tmpPositionInPlaylist;
        _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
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
        final long _tmpLastTurnOnTime;
        _tmpLastTurnOnTime = _cursor.getLong(_cursorIndexOfLastTurnOnTime);
        final int _tmpLastGroupTypeId;
        _tmpLastGroupTypeId = _cursor.getInt(_cursorIndexOfLastGroupTypeId);
        final long _tmpLastGroupPlaylistId;
        _tmpLastGroupPlaylistId = _cursor.getLong(_cursorIndexOfLastGroupPlaylistId);
        final long _tmpWatchTime;
        _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
        final TrackSelectionKey _tmpAudioTrackSelection;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAudioTrackSelection);
        _tmpAudioTrackSelection = __converters.toTrackSelectionKey(_tmp_3);
        final TrackSelectionKey _tmpClosedCaptionsSelection;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
        _tmpClosedCaptionsSelection = __converters.toTrackSelectionKey(_tmp_4);
        final DisplayMode _tmpDisplayMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDisplayMode);
        _tmpDisplayMode = __converters.toDisplayMode(_tmp_5);
        final Integer _tmpAudioOffset;
        if (_cursor.isNull(_cursorIndexOfAudioOffset)) {
          _tmpAudioOffset = null;
        } else {
          _tmpAudioOffset = _cursor.getInt(_cursorIndexOfAudioOffset);
        }
        final String _tmpUserTvgId;
        _tmpUserTvgId = _cursor.getString(_cursorIndexOfUserTvgId);
        final Integer _tmpUserTvgSourceType;
        if (_cursor.isNull(_cursorIndexOfUserTvgSourceType)) {
          _tmpUserTvgSourceType = null;
        } else {
          _tmpUserTvgSourceType = _cursor.getInt(_cursorIndexOfUserTvgSourceType);
        }
        final ChannelType _tmpUserTvgSourceType_1;
        _tmpUserTvgSourceType_1 = __converters.toChannelType(_tmpUserTvgSourceType);
        final Integer _tmpUserTvgTimeOffset;
        if (_cursor.isNull(_cursorIndexOfUserTvgTimeOffset)) {
          _tmpUserTvgTimeOffset = null;
        } else {
          _tmpUserTvgTimeOffset = _cursor.getInt(_cursorIndexOfUserTvgTimeOffset);
        }
        final String _tmpBlockedTvgIds;
        _tmpBlockedTvgIds = _cursor.getString(_cursorIndexOfBlockedTvgIds);
        final Integer _tmpAudioDecoderPriority;
        if (_cursor.isNull(_cursorIndexOfAudioDecoderPriority)) {
          _tmpAudioDecoderPriority = null;
        } else {
          _tmpAudioDecoderPriority = _cursor.getInt(_cursorIndexOfAudioDecoderPriority);
        }
        final Integer _tmpVideoDecoderPriority;
        if (_cursor.isNull(_cursorIndexOfVideoDecoderPriority)) {
          _tmpVideoDecoderPriority = null;
        } else {
          _tmpVideoDecoderPriority = _cursor.getInt(_cursorIndexOfVideoDecoderPriority);
        }
        final Integer _tmpIsAmlogicFixEnabled;
        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
          _tmpIsAmlogicFixEnabled = null;
        } else {
          _tmpIsAmlogicFixEnabled = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
        }
        final Boolean _tmpIsAmlogicFixEnabled_1;
        if (_tmpIsAmlogicFixEnabled == null) {
          _tmpIsAmlogicFixEnabled_1 = null;
        } else {
          _tmpIsAmlogicFixEnabled_1 = _tmpIsAmlogicFixEnabled != 0;
        }
        final Integer _tmpUseExternalPlayer;
        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
          _tmpUseExternalPlayer = null;
        } else {
          _tmpUseExternalPlayer = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
        }
        final Boolean _tmpUseExternalPlayer_1;
        if (_tmpUseExternalPlayer == null) {
          _tmpUseExternalPlayer_1 = null;
        } else {
          _tmpUseExternalPlayer_1 = _tmpUseExternalPlayer != 0;
        }
        _result = new Channel3(_tmpId,_tmpPlaylistId,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpTvgId,_tmpTvgName,_tmpTvgShift,_tmpTvgChNo,_tmpAudioTrack,_tmpAspectRatio,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType_1,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpLastTurnOnTime,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpWatchTime,_tmpAudioTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpUserTvgId,_tmpUserTvgSourceType_1,_tmpUserTvgTimeOffset,_tmpBlockedTvgIds,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled_1,_tmpUseExternalPlayer_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the row with this id. An unknown id changes nothing and does not throw.
   */
  @Override
  public void deleteChannelById(final long channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChannel.release(_stmt);
    }
  }

  /**
   * Returns null both when the channel does not exist and when its blocked_tvg_ids column is NULL.
   * Callers cannot tell the two cases apart from this value.
   */
  @Override
  public String getBlockedTvgIds(final long channelId) {
    final String _sql = "SELECT blocked_tvg_ids FROM channels WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is the only selected column.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
