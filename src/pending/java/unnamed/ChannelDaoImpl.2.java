/*
 * Reads and writes channel rows in an SQLite-backed store: two queries that select channels by a
 * list of ids, a bulk insert, and four single-channel updates. The queries build their SQL text at
 * call time because the IN list needs one placeholder per input element. They then map each cursor
 * row into a ChannelDetails or ChannelForTvg, using the shared converters for enum and key
 * columns. The writes take a statement from a StatementPool field, bind arguments, run it between
 * the ހ and ނ calls on the shared database, and give the pooled statement back in a finally block,
 * so a failing write still releases it.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set once, and all per-call state lives in locals, apart from the lock
 * inside each StatementPool that the write methods clear.
 */
public final class ChannelDaoImpl implements ChannelDao2 {
  /**
   * Shared database handle. Every method below calls ؠ on it before touching a cursor or
   * statement, and the writes bracket their work with ހ, ފ and ނ on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  /**
   * Turns stored ints and strings into CatchupType, LogoPriority, TrackSelectionKey and
   * DisplayMode while reading ChannelDetails rows; one instance serves every row of every call.
   */
  public final Converters __converters = new Converters();

  public final ProgramUpdateAdapter<ChannelEntity> __deletionAdapterOfChannelEntity;

  public final ProgramUpdateAdapter<ChannelEntity> __updateAdapterOfChannelEntity;

  /**
   * Each StatementPool holds one reusable statement, reached through acquire and a statement
   * field, and a lock flag that the matching write method clears in its finally block.
   */
  public final StatementPool __preparedStmtOfDeleteByPlaylist;

  public final StatementPool __preparedStmtOfBlockAllInPlaylist;

  /**
   * Its statement takes three parameters, filled by updateFavorite with the flag and then the
   * channel id twice.
   */
  public final StatementPool __preparedStmtOfUpdateFavorite;

  /**
   * Also three parameters, filled by updateHidden the same way as the favorite statement.
   */
  public final StatementPool __preparedStmtOfUpdateHidden;

  /**
   * Two parameters: the flag, then the channel id.
   */
  public final StatementPool __preparedStmtOfUpdateBlocked;

  /**
   * Two parameters: the custom name, which may be null, then the channel id.
   */
  public final StatementPool __preparedStmtOfSetCustomName;

  /**
   * Returns one ChannelDetails per matched channel id, combining the channel's own columns with
   * its playlist's settings and, when a TVG binding exists, the bound TVG channel's logo and its
   * source's time offset. Ids with no channel row, or whose playlist row is missing, yield no
   * element, so the result can be shorter than ids. With no ORDER BY, the order is whatever SQLite
   * returns, not the order of ids.
   */
  @Override
  public List<ChannelDetails> getChannelDetails(final Collection<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    // Playlist columns get a playlist_ prefix because channels has columns with the same names
    // (tvg_shift, catchup_type, catchup_days). Without the aliases, the cursor lookups by name
    // below would be ambiguous.
    _stringBuilder.append("        SELECT c.id, p.url playlist_url, p.name playlist_name, p.tvg_shift playlist_tvg_shift,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        p.catchup_type playlist_catchup_type, p.catchup_days playlist_catchup_days,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_days playlist_user_catchup_days,");
    _stringBuilder.append("\n");
    // p.user_catchup_time_offset is exposed as playlist_catchup_time_offset, so that is the name
    // the cursor lookup below must use.
    _stringBuilder.append("        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,");
    _stringBuilder.append("\n");
    // group is quoted with backticks because GROUP is an SQL keyword, yet the cursor still names
    // the column plain group.
    _stringBuilder.append("        p.server_timezone, c.name, c.custom_name, c.url, c.logo, c.`group`, t.icon_url logo_from_tvg,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        c.tvg_shift, b.tvg_channel_id tvg_channel_id, s.time_offset tvg_source_time_offset, c.user_tvg_time_offset,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_days, c.is_favorite, c.is_blocked,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        c.last_group_type_id, c.last_group_playlist_id, p.logos_priority, c.audio_track_selection,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        c.closed_captions_selection, c.display_mode, c.audio_offset, c.audio_decoder_priority,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        c.video_decoder_priority, c.is_amlogic_fix_enabled, c.use_external_player");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM channels c");
    _stringBuilder.append("\n");
    // The inner join drops a channel whose playlist_id matches no playlist. The three outer joins
    // keep channels that have no TVG binding: for such a channel b, t and s are all NULL, so
    // tvg_channel_id, logo_from_tvg and tvg_source_time_offset come back NULL.
    _stringBuilder.append("        INNER JOIN playlists p ON c.playlist_id == p.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE c.id IN (");
    final int _inputSize = ids.size();
    // one bind placeholder per id
    u1f7.֏(_stringBuilder, _inputSize);
    // The placeholders written inside these parentheses must number exactly _inputSize, or the
    // binding loop below would not line up with them.
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    // Only the IN list contributes arguments, so the count equals ids.size(); for three ids it is
    // 3, bound at indices 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final u10c3 _statement = u10c3.֏(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // Binding follows the collection's iteration order, which is also the placeholder order;
    // indices start at 1, as SQLite parameters do.
    for (Long _item : ids) {
      // A null element takes the one-argument call, since calling longValue on it would throw
      // NullPointerException.
      if (_item == null) {
        _statement.֏(_argIndex);
      } else {
        _statement.֏(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    __db.ؠ();
    final Cursor _cursor = u3bb.֏(__db, _statement, false, null);
    try {
      // Indices are looked up by the names and aliases in the SQL text above. Renaming one there
      // without changing the matching string here makes getColumnIndexOrThrow throw before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_url");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_tvg_shift");
      final int _cursorIndexOfPlaylistCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_type");
      final int _cursorIndexOfPlaylistCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_days");
      final int _cursorIndexOfPlaylistUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_type");
      final int _cursorIndexOfPlaylistUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_days");
      final int _cursorIndexOfPlaylistCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_source");
      final int _cursorIndexOfPlaylistCatchupTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_time_offset");
      final int _cursorIndexOfServerTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "server_timezone");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfLogoFromTvg = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_from_tvg");
      final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
      final int _cursorIndexOfTvgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_channel_id");
      final int _cursorIndexOfTvgSourceTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_source_time_offset");
      final int _cursorIndexOfUserTvgTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_time_offset");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfLastGroupTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_type_id");
      final int _cursorIndexOfLastGroupPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_playlist_id");
      final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
      final int _cursorIndexOfAudioTrackSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track_selection");
      final int _cursorIndexOfClosedCaptionsSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_captions_selection");
      final int _cursorIndexOfDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "display_mode");
      final int _cursorIndexOfAudioOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_offset");
      final int _cursorIndexOfAudioDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_decoder_priority");
      final int _cursorIndexOfVideoDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "video_decoder_priority");
      final int _cursorIndexOfIsAmlogicFixEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_amlogic_fix_enabled");
      final int _cursorIndexOfUseExternalPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "use_external_player");
      // Presized to the row count so the list does not have to grow while it fills.
      final List<ChannelDetails> _result = new ArrayList<ChannelDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChannelDetails _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlaylistUrl;
        _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
        final String _tmpPlaylistName;
        _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        final int _tmpPlaylistTvgShift;
        _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
        final CatchupType _tmpPlaylistCatchupType;
        // The isNull check keeps NULL apart from 0, because getInt returns a primitive that cannot
        // carry null; the converter then receives null for a missing catchup type.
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
        final Long _tmpTvgChannelId;
        // tvg_channel_id is NULL whenever the channel has no binding row, which the outer join
        // allows, so it is held as a nullable Long.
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
        final CatchupType _tmpCatchupType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCatchupType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCatchupType);
        }
        _tmpCatchupType = __converters.toCatchupType(_tmp_2);
        final Integer _tmpCatchupDays;
        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
          _tmpCatchupDays = null;
        } else {
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
        }
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Stored as an integer: any nonzero value counts as true, so 1 and 2 both give true and
        // only 0 gives false.
        _tmpIsFavorite = _tmp_3 != 0;
        final boolean _tmpIsBlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_4 != 0;
        final int _tmpLastGroupTypeId;
        _tmpLastGroupTypeId = _cursor.getInt(_cursorIndexOfLastGroupTypeId);
        final long _tmpLastGroupPlaylistId;
        _tmpLastGroupPlaylistId = _cursor.getLong(_cursorIndexOfLastGroupPlaylistId);
        final LogoPriority _tmpLogosPriority;
        // logos_priority comes from the playlist row and goes to the converter straight from
        // getInt.
        _tmpLogosPriority = __converters.toLogoPriority(_cursor.getInt(_cursorIndexOfLogosPriority));
        final TrackSelectionKey _tmpAudioTrackSelection;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAudioTrackSelection);
        // The track selection is stored as text and passed to the converter exactly as read, null
        // included.
        _tmpAudioTrackSelection = __converters.toTrackSelectionKey(_tmp_5);
        final TrackSelectionKey _tmpClosedCaptionsSelection;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
        _tmpClosedCaptionsSelection = __converters.toTrackSelectionKey(_tmp_6);
        final DisplayMode _tmpDisplayMode;
        _tmpDisplayMode = __converters.toDisplayMode(_cursor.getInt(_cursorIndexOfDisplayMode));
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
        final Boolean _tmpIsAmlogicFixEnabled;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
        }
        // Tri-state flag: NULL stays null, 0 becomes false and any other integer becomes true, so
        // a stored 1 yields Boolean.TRUE.
        _tmpIsAmlogicFixEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpUseExternalPlayer;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
        }
        _tmpUseExternalPlayer = _tmp_8 == null ? null : _tmp_8 != 0;
        // Arguments are positional and must follow the ChannelDetails constructor's order. Several
        // neighbours share a type, such as the Integer days and offsets, so a swap would still
        // compile while silently misplacing values.
        _item_1 = new ChannelDetails(_tmpId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupDays,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType,_tmpCatchupDays,_tmpIsFavorite,_tmpIsBlocked,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority,_tmpAudioTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing here runs on every exit, including an exception from a column lookup or a
      // converter, so the cursor never outlives the call.
      _cursor.close();
      // hands the query back to its pool
      _statement.ؠ();
    }
  }

  /**
   * Lists TVG matching data (names, TVG ids, user TVG id and blocked TVG ids) for the channels in
   * the given playlists, reading only the channels table with no joins. A playlist id given twice
   * still yields each channel once, because IN tests membership, and a playlist with no channels
   * adds nothing.
   */
  @Override
  public List<ChannelForTvg> getChannelTvgInfo(final List<Long> playlists) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT id, name, tvg_id, tvg_name, user_tvg_id, blocked_tvg_ids");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM channels");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE playlist_id IN (");
    final int _inputSize = playlists.size();
    // one bind placeholder per playlist id
    u1f7.֏(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Only channels whose user_tvg_source_type is NULL or 1 qualify. A channel with value 2, for
    // example, is left out even though its playlist is listed.
    _stringBuilder.append("        AND (user_tvg_source_type IS NULL OR user_tvg_source_type == 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final int _argCount = 0 + _inputSize;
    final u10c3 _statement = u10c3.֏(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // Same 1-based binding as in getChannelDetails, one index per playlist id in list order, with
    // null elements kept off longValue.
    for (Long _item : playlists) {
      if (_item == null) {
        _statement.֏(_argIndex);
      } else {
        _statement.֏(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    __db.ؠ();
    final Cursor _cursor = u3bb.֏(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_id");
      final int _cursorIndexOfTvgName = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_name");
      final int _cursorIndexOfUserTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_id");
      final int _cursorIndexOfBlockedTvgIds = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_tvg_ids");
      final List<ChannelForTvg> _result = new ArrayList<ChannelForTvg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // blocked_tvg_ids is passed on as one string; nothing here splits or parses it.
        _tmpBlockedTvgIds = _cursor.getString(_cursorIndexOfBlockedTvgIds);
        _item_1 = new ChannelForTvg(_tmpId,_tmpName,_tmpTvgId,_tmpTvgName,_tmpUserTvgId,_tmpBlockedTvgIds);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.ؠ();
    }
  }

  /**
   * Inserts the whole list through the insertion adapter in one bracketed block, rather than one
   * separate block per row.
   */
  @Override
  public void insertAll(final List<ChannelEntity> channels) {
    __db.ؠ();
    // begin, mark successful and end the transaction
    __db.ހ();
    try {
      // ފ follows the insert inside try, so it is reached only when the adapter returns normally,
      // while ނ in finally runs either way; a failing insert therefore skips the mark but still
      // ends the block.
      __insertionAdapterOfChannelEntity.֏(channels);
      __db.ފ();
    } finally {
      __db.ނ();
    }
  }

  /**
   * Sets or clears one channel's custom name through the pooled statement. The statement is
   * acquired and bound before ހ, so any failure while binding happens before the transaction
   * starts.
   */
  @Override
  public void updateCustomName(final long channel, final String name) {
    __db.ؠ();
    final ueaf _stmt = __preparedStmtOfSetCustomName.acquire();
    int _argIndex = 1;
    // A null name takes the one-argument call, the same path the queries use for null elements.
    if (name == null) {
      _stmt.֏(_argIndex);
    } else {
      _stmt.֏(_argIndex, name);
    }
    // The channel id is bound second, after the name, matching the statement's parameter order.
    _argIndex = 2;
    _stmt.֏(_argIndex, channel);
    __db.ހ();
    // The cast requires that the object acquire returns is also a SupportSQLiteStatement;
    // otherwise a ClassCastException is thrown at this line.
    final SupportSQLiteStatement _executableStmt = (SupportSQLiteStatement) _stmt;
    try {
      _executableStmt.ؠ();
      __db.ފ();
    } finally {
      // ނ runs before the release below, so the pooled statement stays locked until the
      // transaction has ended.
      __db.ނ();
      // frees the shared statement if it was the pooled one
      final StatementPool _pool = __preparedStmtOfSetCustomName;
      // The comparison is by reference, not equals, so only the very object stored in the pool
      // gets its lock cleared.
      if (_stmt == _pool.statement) {
        _pool.lock.set(false);
      }
    }
  }

  /**
   * Writes one channel's favorite flag in a single-statement transaction. For channel 42 marked
   * favorite, the bindings are 1, 42 and 42.
   */
  @Override
  public void updateFavorite(final long channel, final boolean isFavorite) {
    __db.ؠ();
    final ueaf _stmt = __preparedStmtOfUpdateFavorite.acquire();
    _stmt.֏(1, isFavorite ? 1L : 0L);
    _stmt.֏(2, channel);
    // The statement's third parameter is also the channel id, so both slots get the same value.
    _stmt.֏(3, channel);
    __db.ހ();
    final SupportSQLiteStatement _executableStmt = (SupportSQLiteStatement) _stmt;
    try {
      _executableStmt.ؠ();
      __db.ފ();
    } finally {
      __db.ނ();
      // The release mirrors updateCustomName: the lock is cleared only when the pooled statement
      // itself was used, and only after ނ has run.
      final StatementPool _pool = __preparedStmtOfUpdateFavorite;
      if (_stmt == _pool.statement) {
        _pool.lock.set(false);
      }
    }
  }

  /**
   * Writes one channel's blocked flag, bound first as 1 for true or 0 for false, with the channel
   * id second; blocking channel 7 binds 1 and then 7.
   */
  @Override
  public void updateBlocked(final long channel, final boolean isBlocked) {
    __db.ؠ();
    final ueaf _stmt = __preparedStmtOfUpdateBlocked.acquire();
    _stmt.֏(1, isBlocked ? 1L : 0L);
    _stmt.֏(2, channel);
    __db.ހ();
    final SupportSQLiteStatement _executableStmt = (SupportSQLiteStatement) _stmt;
    try {
      _executableStmt.ؠ();
      __db.ފ();
    } finally {
      __db.ނ();
      final StatementPool _pool = __preparedStmtOfUpdateBlocked;
      if (_stmt == _pool.statement) {
        _pool.lock.set(false);
      }
    }
  }

  /**
   * Writes the value of its isBlocked parameter through the pool in __preparedStmtOfUpdateHidden,
   * not the one updateBlocked uses. It binds three values like updateFavorite: the flag as 1 or 0,
   * then the channel id twice.
   */
  @Override
  public void updateHidden(final long channel, final boolean isBlocked) {
    __db.ؠ();
    final ueaf _stmt = __preparedStmtOfUpdateHidden.acquire();
    _stmt.֏(1, isBlocked ? 1L : 0L);
    _stmt.֏(2, channel);
    _stmt.֏(3, channel);
    __db.ހ();
    final SupportSQLiteStatement _executableStmt = (SupportSQLiteStatement) _stmt;
    try {
      _executableStmt.ؠ();
      __db.ފ();
    } finally {
      __db.ނ();
      final StatementPool _pool = __preparedStmtOfUpdateHidden;
      // As in the other writes, an exception from execution still reaches this release through
      // finally.
      if (_stmt == _pool.statement) {
        _pool.lock.set(false);
      }
    }
  }

}
