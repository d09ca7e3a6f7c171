package unnamed;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao {
  public final RoomDatabase __db;

  public final Converters __converters = new Converters();

  // Lists the channels of one group in one enabled playlist, each with its manual position for
  // that group, if it has one. With visibleOnly false, all three visibility and favorites filters
  // are switched off.
  @Override
  public List<ChannelForIndex> getChannelsByGroup(final long id, final String groupName,
      final boolean visibleOnly) {
    // The m and o filters sit in the ON clauses, not in WHERE. That way a channel with no matching
    // manual-position or group-options row is still returned, with NULL in those columns. Moved
    // into WHERE, the m filters would drop every channel that has no manual position.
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
    // The seven placeholders are bound in the order they appear in the text. The values are 1 id,
    // 2 groupName, 3 visibleOnly, 4 id, 5 groupName, 6 visibleOnly and 7 visibleOnly, so adding or
    // moving a ? in the SQL shifts every later index.
    final RoomSQLiteQuery _statementArgs = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statementArgs.bind(_argIndex, id);
    _argIndex = 2;
    // A null groupName is bound as SQL NULL. Since "c.`group` == NULL" is never true in SQL, a
    // null group returns an empty list rather than every group.
    if (groupName == null) {
      _statementArgs.bind(_argIndex);
    } else {
      _statementArgs.bind(_argIndex, groupName);
    }
    _argIndex = 3;
    // Each "? == 0" turns its filter off when 0 is bound. For example, with visibleOnly false,
    // "c.is_visible == 1 OR 0 == 0" is true for every row.
    _statementArgs.bind(_argIndex, visibleOnly ? 1L : 0L);
    _argIndex = 4;
    _statementArgs.bind(_argIndex, id);
    _argIndex = 5;
    if (groupName == null) {
      _statementArgs.bind(_argIndex);
    } else {
      _statementArgs.bind(_argIndex, groupName);
    }
    _argIndex = 6;
    _statementArgs.bind(_argIndex, visibleOnly ? 1L : 0L);
    _argIndex = 7;
    _statementArgs.bind(_argIndex, visibleOnly ? 1L : 0L);
    // The query must not run inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statementArgs, false, null);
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
      // The SQL has no ORDER BY, so rows come back in no defined order. Any ordering by manual
      // position or position_in_playlist is left to the caller.
      final List<ChannelForIndex> _result = new ArrayList<ChannelForIndex>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // The value stays null when the column is NULL, rather than being read as 0.
        if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
          _tmpPlaylistPosition = null;
        } else {
          _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
        }
        final int _tmpPositionInPlaylist;
        _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
        final Integer _tmpManualPosition;
        // This is NULL when the channel has no manual-position row for this playlist and group.
        // That null is kept apart from a stored position of 0.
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
      // The cursor is closed before the statement args go back to the pool. The finally block
      // returns them even when a read or a constructor throws.
      _cursor.close();
      _statementArgs.recycle();
    }
  }

  // Returns one page of up to 10 recently turned-on channels, newest first. Channels never turned
  // on (last_turn_on_time 0 or less) are left out. An offset of 20 gives the third page, rows 21
  // to 30.
  @Override
  public List<ChannelDetails> getAllChannelDetails(final boolean visibleOnly, final int offset) {
    // Playlist columns are aliased (playlist_name, playlist_url and so on) because the cursor is
    // read by column name. An unaliased p.name would clash with c.name. `group` is quoted because
    // GROUP is an SQL keyword.
    final String _sql = "\n"
            + "        SELECT c.id, p.url playlist_url, p.name playlist_name, p.tvg_shift playlist_tvg_shift,\n"
            + "        p.catchup_type playlist_catchup_type, p.catchup_days playlist_catchup_days,\n"
            + "        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_days playlist_user_catchup_days,\n"
            + "        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,\n"
            + "        p.server_timezone, c.name, c.custom_name, c.url, c.logo, c.`group`, t.icon_url logo_from_tvg,\n"
            + "        c.tvg_shift, b.tvg_channel_id tvg_channel_id, s.time_offset tvg_source_time_offset, c.user_tvg_time_offset,\n"
            + "        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_days, c.is_favorite, c.is_blocked,\n"
            + "        c.last_group_type_id, c.last_group_playlist_id, p.logos_priority, c.audio_track_selection,\n"
            + "        c.closed_captions_selection, c.display_mode, c.audio_offset, c.audio_decoder_priority,\n"
            + "        c.video_decoder_priority, c.is_amlogic_fix_enabled, c.use_external_player\n"
            + "        FROM channels c\n"
            + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
            + "        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n"
            + "        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n"
            + "        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n"
            + "        WHERE p.is_enabled == 1\n"
            + "            AND (c.is_visible == 1 OR ? == 0)\n"
            + "            AND c.last_turn_on_time > 0\n"
            + "        ORDER BY c.last_turn_on_time DESC\n"
            + "        LIMIT 10 OFFSET ?\n"
            + "        ";
    final RoomSQLiteQuery _statementArgs = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statementArgs.bind(_argIndex, visibleOnly ? 1L : 0L);
    _argIndex = 2;
    // The offset counts rows, not pages.
    _statementArgs.bind(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statementArgs, false, null);
    try {
      final int _cursorIndexOfId = MediaSessionCompat.ؠ(_cursor, "id");
      final int _cursorIndexOfPlaylistUrl = MediaSessionCompat.ؠ(_cursor, "playlist_url");
      final int _cursorIndexOfPlaylistName = MediaSessionCompat.ؠ(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistTvgShift = MediaSessionCompat.ؠ(_cursor, "playlist_tvg_shift");
      final int _cursorIndexOfPlaylistCatchupType = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_type");
      final int _cursorIndexOfPlaylistCatchupDays = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_days");
      final int _cursorIndexOfPlaylistUserCatchupType = MediaSessionCompat.ؠ(_cursor, "playlist_user_catchup_type");
      final int _cursorIndexOfPlaylistUserCatchupDays = MediaSessionCompat.ؠ(_cursor, "playlist_user_catchup_days");
      final int _cursorIndexOfPlaylistCatchupSource = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_source");
      final int _cursorIndexOfPlaylistCatchupTimeOffset = MediaSessionCompat.ؠ(_cursor, "playlist_catchup_time_offset");
      final int _cursorIndexOfServerTimezone = MediaSessionCompat.ؠ(_cursor, "server_timezone");
      final int _cursorIndexOfName = MediaSessionCompat.ؠ(_cursor, "name");
      final int _cursorIndexOfCustomName = MediaSessionCompat.ؠ(_cursor, "custom_name");
      final int _cursorIndexOfUrl = MediaSessionCompat.ؠ(_cursor, "url");
      final int _cursorIndexOfLogo = MediaSessionCompat.ؠ(_cursor, "logo");
      final int _cursorIndexOfGroup = MediaSessionCompat.ؠ(_cursor, "group");
      final int _cursorIndexOfLogoFromTvg = MediaSessionCompat.ؠ(_cursor, "logo_from_tvg");
      final int _cursorIndexOfTvgShift = MediaSessionCompat.ؠ(_cursor, "tvg_shift");
      final int _cursorIndexOfTvgChannelId = MediaSessionCompat.ؠ(_cursor, "tvg_channel_id");
      final int _cursorIndexOfTvgSourceTimeOffset = MediaSessionCompat.ؠ(_cursor, "tvg_source_time_offset");
      final int _cursorIndexOfUserTvgTimeOffset = MediaSessionCompat.ؠ(_cursor, "user_tvg_time_offset");
      final int _cursorIndexOfDrmScheme = MediaSessionCompat.ؠ(_cursor, "drm_scheme");
      final int _cursorIndexOfDrmLicenseUrl = MediaSessionCompat.ؠ(_cursor, "drm_license_url");
      final int _cursorIndexOfCatchupType = MediaSessionCompat.ؠ(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = MediaSessionCompat.ؠ(_cursor, "catchup_days");
      final int _cursorIndexOfIsFavorite = MediaSessionCompat.ؠ(_cursor, "is_favorite");
      final int _cursorIndexOfIsBlocked = MediaSessionCompat.ؠ(_cursor, "is_blocked");
      final int _cursorIndexOfLastGroupTypeId = MediaSessionCompat.ؠ(_cursor, "last_group_type_id");
      final int _cursorIndexOfLastGroupPlaylistId = MediaSessionCompat.ؠ(_cursor, "last_group_playlist_id");
      final int _cursorIndexOfLogosPriority = MediaSessionCompat.ؠ(_cursor, "logos_priority");
      final int _cursorIndexOfAudioTrackSelection = MediaSessionCompat.ؠ(_cursor, "audio_track_selection");
      final int _cursorIndexOfClosedCaptionsSelection = MediaSessionCompat.ؠ(_cursor, "closed_captions_selection");
      final int _cursorIndexOfDisplayMode = MediaSessionCompat.ؠ(_cursor, "display_mode");
      final int _cursorIndexOfAudioOffset = MediaSessionCompat.ؠ(_cursor, "audio_offset");
      final int _cursorIndexOfAudioDecoderPriority = MediaSessionCompat.ؠ(_cursor, "audio_decoder_priority");
      final int _cursorIndexOfVideoDecoderPriority = MediaSessionCompat.ؠ(_cursor, "video_decoder_priority");
      final int _cursorIndexOfIsAmlogicFixEnabled = MediaSessionCompat.ؠ(_cursor, "is_amlogic_fix_enabled");
      final int _cursorIndexOfUseExternalPlayer = MediaSessionCompat.ؠ(_cursor, "use_external_player");
      final List<ChannelDetails> _result = new ArrayList<ChannelDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChannelDetails _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlaylistUrl;
        _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
        final String _tmpPlaylistName;
        _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        final int _tmpPlaylistTvgShift;
        _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
        // A NULL catchup type is handed to the converter as null, not as 0. The playlist value,
        // the user value and the channel value are each read this way.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPlaylistCatchupType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPlaylistCatchupType);
        }
        final CatchupType _tmpPlaylistCatchupType;
        _tmpPlaylistCatchupType = __converters.toCatchupType(_tmp);
        final Integer _tmpPlaylistCatchupDays;
        if (_cursor.isNull(_cursorIndexOfPlaylistCatchupDays)) {
          _tmpPlaylistCatchupDays = null;
        } else {
          _tmpPlaylistCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistCatchupDays);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupType);
        }
        final CatchupType _tmpPlaylistUserCatchupType;
        _tmpPlaylistUserCatchupType = __converters.toCatchupType(_tmp_1);
        final Integer _tmpPlaylistUserCatchupDays;
        if (_cursor.isNull(_cursorIndexOfPlaylistUserCatchupDays)) {
          _tmpPlaylistUserCatchupDays = null;
        } else {
          _tmpPlaylistUserCatchupDays = _cursor.getInt(_cursorIndexOfPlaylistUserCatchupDays);
        }
        final String _tmpPlaylistCatchupSource;
        _tmpPlaylistCatchupSource = _cursor.getString(_cursorIndexOfPlaylistCatchupSource);
        final Integer _tmpPlaylistCatchupTimeOffset;
        if (_cursor.isNull(_cursorIndexOfPlaylistCatchupTimeOffset)) {
          _tmpPlaylistCatchupTimeOffset = null;
        } else {
          _tmpPlaylistCatchupTimeOffset = _cursor.getInt(_cursorIndexOfPlaylistCatchupTimeOffset);
        }
        final String _tmpServerTimezone;
        _tmpServerTimezone = _cursor.getString(_cursorIndexOfServerTimezone);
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
        final String _tmpLogoFromTvg;
        _tmpLogoFromTvg = _cursor.getString(_cursorIndexOfLogoFromTvg);
        final int _tmpTvgShift;
        _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
        // These three columns come from the outer joins. They are null whenever the channel has no
        // binding, and tvg_source_time_offset is also null when the bound tvg channel has no
        // source.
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
        final String _tmpDrmScheme;
        _tmpDrmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        final String _tmpDrmLicenseUrl;
        _tmpDrmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCatchupType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCatchupType);
        }
        final CatchupType _tmpCatchupType;
        _tmpCatchupType = __converters.toCatchupType(_tmp_2);
        final Integer _tmpCatchupDays;
        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
          _tmpCatchupDays = null;
        } else {
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
        }
        // Any non-zero stored value counts as true.
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        final boolean _tmpIsBlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_4 != 0;
        final int _tmpLastGroupTypeId;
        _tmpLastGroupTypeId = _cursor.getInt(_cursorIndexOfLastGroupTypeId);
        final long _tmpLastGroupPlaylistId;
        _tmpLastGroupPlaylistId = _cursor.getLong(_cursorIndexOfLastGroupPlaylistId);
        final int _tmpLogosPriority;
        _tmpLogosPriority = _cursor.getInt(_cursorIndexOfLogosPriority);
        final LogoPriority _tmpLogosPriority_1;
        _tmpLogosPriority_1 = __converters.toLogoPriority(_tmpLogosPriority);
        final String _tmpAudioTrackSelection;
        _tmpAudioTrackSelection = _cursor.getString(_cursorIndexOfAudioTrackSelection);
        final TrackSelectionKey _tmpAudioTrackSelection_1;
        _tmpAudioTrackSelection_1 = __converters.toTrackSelectionKey(_tmpAudioTrackSelection);
        final String _tmpClosedCaptionsSelection;
        _tmpClosedCaptionsSelection = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
        final TrackSelectionKey _tmpClosedCaptionsSelection_1;
        _tmpClosedCaptionsSelection_1 = __converters.toTrackSelectionKey(_tmpClosedCaptionsSelection);
        final int _tmpDisplayMode;
        _tmpDisplayMode = _cursor.getInt(_cursorIndexOfDisplayMode);
        final DisplayMode _tmpDisplayMode_1;
        _tmpDisplayMode_1 = __converters.toDisplayMode(_tmpDisplayMode);
        final Integer _tmpAudioOffset;
        if (_cursor.isNull(_cursorIndexOfAudioOffset)) {
          _tmpAudioOffset = null;
        } else {
          _tmpAudioOffset = _cursor.getInt(_cursorIndexOfAudioOffset);
        }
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
        // These two flags are three-state: null means no value is stored for the channel, which is
        // kept apart from false. Any non-zero value is true.
        final Boolean _tmpIsAmlogicFixEnabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
        }
        if (_tmp_5 == null) {
          _tmpIsAmlogicFixEnabled = null;
        } else {
          _tmpIsAmlogicFixEnabled = _tmp_5 != 0;
        }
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
        _item = new ChannelDetails(_tmpId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupDays,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType,_tmpCatchupDays,_tmpIsFavorite,_tmpIsBlocked,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority_1,_tmpAudioTrackSelection_1,_tmpClosedCaptionsSelection_1,_tmpDisplayMode_1,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statementArgs.recycle();
    }
  }

}
