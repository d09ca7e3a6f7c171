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
 * Room-style DAO for the channels table. Reads map cursor rows into ChannelDetails or
 * ChannelForIndex, and writes reuse the prepared statements held in the fields below. Every read
 * looks columns up by name, so the SQL aliases and the lookup strings must change together.
 */
public final class ChannelDaoImpl implements ChannelDao {
  public final RoomDatabase database;

  /**
   * This converts the stored integers and strings into CatchupType, LogoPriority,
   * TrackSelectionKey and DisplayMode values during reads.
   */
  public final Converters converters2 = new Converters();

  public final EntityInsertionAdapter<Channel3> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Channel3> deleteAdapter;

  public final SharedSQLiteStatement clearPlaylistStatement;

  public final SharedSQLiteStatement setBlockedTvgIdsStatement;

  public final SharedSQLiteStatement clearFavoritesInPlaylistStatement;

  public final SharedSQLiteStatement resetManualPositionStatement;

  public final SharedSQLiteStatement showGroupStatement;

  @Override
  public ChannelDetails getChannelWithPlaylist(final long channelId) {
    // The INNER JOIN on playlists means a channel whose playlist row is missing yields no row, so
    // the method returns null. The other joins are outer joins, so the tvg binding, tvg channel
    // and tvg source may each be absent, giving NULL columns. If a channel has more than one row
    // in channel_tvg_bindings, the query returns several rows, and only the first is used below.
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
            + "        WHERE c.id == ?\n"
            + "        ";
    // One placeholder, the channel id in WHERE c.id == ?.
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Lookups use the SQL aliases (playlist_url, logo_from_tvg, tvg_source_time_offset and so
      // on), not the underlying column names. Renaming an alias in the query breaks the matching
      // lookup.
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
      // The query must backtick group because GROUP is an SQL keyword. The result column is still
      // named plain group.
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
      final ChannelDetails _result;
      // Only the first row is read, and no row at all gives a null result. Callers must handle
      // null for an unknown id.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlaylistUrl;
        _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
        final String _tmpPlaylistName;
        _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        final int _tmpPlaylistTvgShift;
        _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
        // Nullable integer columns are checked with isNull first, so SQL NULL stays null in the
        // Integer. Otherwise it would become whatever getInt returns for NULL.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPlaylistCatchupType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPlaylistCatchupType);
        }
        final CatchupType _tmpPlaylistCatchupType;
        // A null from a NULL column goes into toCatchupType unchanged, so the converter receives
        // the NULL case.
        _tmpPlaylistCatchupType = converters2.toCatchupType(_tmp);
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
        _tmpPlaylistUserCatchupType = converters2.toCatchupType(_tmp_1);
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
        // This is null when the channel has no tvg binding, because b is an outer join.
        final Long _tmpTvgChannelId;
        if (_cursor.isNull(_cursorIndexOfTvgChannelId)) {
          _tmpTvgChannelId = null;
        } else {
          _tmpTvgChannelId = _cursor.getLong(_cursorIndexOfTvgChannelId);
        }
        // This is null when any of the binding, the tvg channel or its source is missing, since
        // each is an outer join.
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
        _tmpCatchupType = converters2.toCatchupType(_tmp_2);
        final Integer _tmpCatchupDays;
        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
          _tmpCatchupDays = null;
        } else {
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
        }
        // Any non-zero stored value counts as true, not just 1.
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLogosPriority);
        final LogoPriority _tmpLogosPriority;
        _tmpLogosPriority = converters2.toLogoPriority(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAudioTrackSelection);
        final TrackSelectionKey _tmpAudioTrackSelection;
        _tmpAudioTrackSelection = converters2.toTrackSelectionKey(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
        final TrackSelectionKey _tmpClosedCaptionsSelection;
        _tmpClosedCaptionsSelection = converters2.toTrackSelectionKey(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayMode);
        final DisplayMode _tmpDisplayMode;
        _tmpDisplayMode = converters2.toDisplayMode(_tmp_8);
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
        // These two flags are tri-state. NULL stays a null Boolean, distinct from false, and only
        // a non-null value is tested against 0.
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
        }
        final Boolean _tmpIsAmlogicFixEnabled;
        if(_tmp_9 == null) {
          _tmpIsAmlogicFixEnabled = null;
        } else {
          _tmpIsAmlogicFixEnabled = _tmp_9 != 0;
        }
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
        }
        final Boolean _tmpUseExternalPlayer;
        if(_tmp_10 == null) {
          _tmpUseExternalPlayer = null;
        } else {
          _tmpUseExternalPlayer = _tmp_10 != 0;
        }
        // Arguments are positional and must follow the ChannelDetails constructor order. Many
        // neighbours share a type, for example the playlist and user catchup days are both
        // Integer, so a swap still compiles.
        _result = new ChannelDetails(_tmpId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupDays,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType,_tmpCatchupDays,_tmpIsFavorite,_tmpIsBlocked,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority,_tmpAudioTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block runs whether mapping succeeds, returns null or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setCustomName(final long channelId, final String customName) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setBlockedTvgIdsStatement.acquire();
    int _argIndex = 1;
    // A null customName takes the one-argument call instead of being passed as a string value.
    if (customName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customName);
    }
    // Index 2 is the channel id.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    database.beginTransaction();
    final SupportSQLiteStatement _updateStmt = (SupportSQLiteStatement) _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back so it can be reused
      setBlockedTvgIdsStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ChannelForIndex>> observeFavoriteChannels(final long playlistId,
      final boolean isForPictureInPicture) {
    // The three LEFT OUTER JOINs carry their filters in ON, not WHERE, so a channel with no manual
    // position or group option still appears, with NULLs in those columns. o2 is matched on
    // playlist id and type only. If more than one such row exists, every channel row repeats once
    // per match. With playlistId 0, the CASE keeps channels of every playlist with
    // is_visible_in_all_favorites set. With any other id, it keeps only that playlist.
    final String _sql = "\n"
            + "        SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position,\n"
            + "        c.position_in_playlist, m.position manual_position, c.watch_time\n"
            + "        FROM channels c\n"
            + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
            + "        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n"
            + "            AND m.type == 3\n"
            + "            AND m.playlist_id == ?\n"
            + "        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n"
            + "            AND o.type == 4\n"
            + "            AND o.group_name == c.`group`\n"
            + "        LEFT OUTER JOIN channel_group_options o2 ON o2.playlist_id == ?\n"
            + "            AND o2.type == 3\n"
            + "        WHERE p.is_enabled == 1\n"
            + "            AND (c.is_visible == 1 OR ? == 0)\n"
            + "            AND (c.is_favorite == 1 AND ? == 1)\n"
            + "            AND CASE WHEN ? == 0\n"
            + "                THEN p.is_visible_in_all_favorites == 1\n"
            + "                ELSE p.id == ?\n"
            + "                END\n"
            + "            AND (o.is_visible IS NULL OR o.is_visible == 1\n"
            + "                OR (o2.show_channels_from_hidden_groups IS NOT NULL AND o2.show_channels_from_hidden_groups == 1)\n"
            + "                OR ? == 0)\n"
            + "        ";
    // Seven positional placeholders, bound in order: 1 m.playlist_id, 2 o2.playlist_id, 3 the
    // is_visible test, 4 the is_favorite test, 5 the CASE test, 6 p.id, 7 the group-visibility
    // test. Adding or moving a ? in the SQL shifts every later index. _argCount must equal the
    // number of ? marks.
    final int _argCount = 7;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    // The flag is bound as 1 or 0 because the SQL compares it with == 0 and == 1. A false flag
    // lets hidden channels through the is_visible test.
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    _argIndex = 4;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    // The table names listed here are exactly the four tables the query joins. Keep them in step
    // if a join is added or removed.
    return database.getInvalidationTracker().createLiveData(new String[]{"channels","playlists","channel_manual_positions","channel_group_options"}, false, new Callable<List<ChannelForIndex>>() {
      @Override
      public List<ChannelForIndex> call() throws Exception {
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
          // The list is pre-sized to the row count. No matching rows gives an empty list, never
          // null.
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
            // playlist_position may be NULL and is kept as null.
            if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
              _tmpPlaylistPosition = null;
            } else {
              _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
            }
            final int _tmpPositionInPlaylist;
            _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
            final Integer _tmpManualPosition;
            // manual_position is NULL whenever the outer join on channel_manual_positions found no
            // row for this channel and list.
            if (_cursor.isNull(_cursorIndexOfManualPosition)) {
              _tmpManualPosition = null;
            } else {
              _tmpManualPosition = _cursor.getInt(_cursorIndexOfManualPosition);
            }
            final long _tmpWatchTime;
            _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
            // ChannelForIndex takes its values by position. playlistPosition and manualPosition
            // are both Integer and can be swapped without a compile error.
            _item = new ChannelForIndex(_tmpId,_tmpName,_tmpCustomName,_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpPositionInPlaylist,_tmpManualPosition,_tmpWatchTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound _statement is used by every run of call(), so it is handled here rather
      // than in call()'s finally. Each run's cursor is closed separately.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteChannel(final long channelId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearFavoritesInPlaylistStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, channelId);
    database.beginTransaction();
    final SupportSQLiteStatement _updateStmt = (SupportSQLiteStatement) _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back so it can be reused
      clearFavoritesInPlaylistStatement.release(_stmt);
    }
  }

  @Override
  public void resetManualPosition(final long playlistId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = resetManualPositionStatement.acquire();
    int _argIndex = 1;
    // Both placeholders take the same playlistId.
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playlistId);
    database.beginTransaction();
    final SupportSQLiteStatement _updateStmt = (SupportSQLiteStatement) _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back so it can be reused
      resetManualPositionStatement.release(_stmt);
    }
  }

  @Override
  public List<ChannelForIndex> getFavoriteChannels(final long playlistId,
      final boolean isForPictureInPicture) {
    // The SQL and bindings are identical to observeFavoriteChannels. The two must be changed
    // together, or the one-shot and observed lists will disagree.
    final String _sql = "\n"
            + "        SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position,\n"
            + "        c.position_in_playlist, m.position manual_position, c.watch_time\n"
            + "        FROM channels c\n"
            + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
            + "        LEFT OUTER JOIN channel_manual_positions m ON c.id == m.channel_id\n"
            + "            AND m.type == 3\n"
            + "            AND m.playlist_id == ?\n"
            + "        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n"
            + "            AND o.type == 4\n"
            + "            AND o.group_name == c.`group`\n"
            + "        LEFT OUTER JOIN channel_group_options o2 ON o2.playlist_id == ?\n"
            + "            AND o2.type == 3\n"
            + "        WHERE p.is_enabled == 1\n"
            + "            AND (c.is_visible == 1 OR ? == 0)\n"
            + "            AND (c.is_favorite == 1 AND ? == 1)\n"
            + "            AND CASE WHEN ? == 0\n"
            + "                THEN p.is_visible_in_all_favorites == 1\n"
            + "                ELSE p.id == ?\n"
            + "                END\n"
            + "            AND (o.is_visible IS NULL OR o.is_visible == 1\n"
            + "                OR (o2.show_channels_from_hidden_groups IS NOT NULL AND o2.show_channels_from_hidden_groups == 1)\n"
            + "                OR ? == 0)\n"
            + "        ";
    // Same seven-placeholder order as observeFavoriteChannels: two playlist ids for the joins, the
    // visibility flag, the favorite flag, playlistId twice for the CASE, then the group flag.
    final int _argCount = 7;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    _argIndex = 4;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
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
      // Each row yields one item in cursor order. The SQL has no ORDER BY, so any ordering is up
      // to the caller.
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
      _statement.release();
    }
  }

  @Override
  public void updateChannelGroup(final long playlistId, final String groupName) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = showGroupStatement.acquire();
    int _argIndex = 1;
    // Index 1 is the playlist id and index 2 the group name. The order must match the statement's
    // placeholders.
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // A null groupName takes the one-argument call rather than being bound as a string.
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    database.beginTransaction();
    final SupportSQLiteStatement _updateStmt = (SupportSQLiteStatement) _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // hand the shared statement back so it can be reused
      showGroupStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ChannelForIndex>> observeAllChannels(final long playlistId,
      final boolean isForPictureInPicture) {
    // This differs from the favorites query in the m and o2 type values, the
    // is_visible_in_all_channels column and the missing is_favorite test. The o join uses the same
    // type value in both queries. playlistId 0 selects every playlist shown in all channels, and
    // any other id selects just that playlist.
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
    // Six placeholders, one fewer than the favorites query because there is no is_favorite test.
    // Order: 1 m.playlist_id, 2 o2.playlist_id, 3 the is_visible test, 4 the CASE test, 5 p.id, 6
    // the group-visibility test.
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    _argIndex = 4;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    // The table list covers the same four tables the query joins.
    return database.getInvalidationTracker().createLiveData(new String[]{"channels","playlists","channel_manual_positions","channel_group_options"}, false, new Callable<List<ChannelForIndex>>() {
      @Override
      public List<ChannelForIndex> call() throws Exception {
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
          // The list is sized from getCount(). An empty result gives an empty list.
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

      // _statement outlives each call() because it is shared by all of them.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
