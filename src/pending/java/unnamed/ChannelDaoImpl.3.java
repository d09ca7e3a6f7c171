package unnamed;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * Room-style data access object for the channels table and its joins with playlists and guide
 * data. The queries shown here use pooled statement arguments that must be recycled exactly once.
 */
public final class ChannelDaoImpl implements ChannelDao {
    public final RoomDatabase database;

    /**
     * One converter instance per object, used to map stored ints and strings to enum and key types
     * in both queries.
     */
    public final Converters converters = new Converters();

    public final EntityInsertionAdapter<Channel> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<Channel> updateAdapter;

    public final SharedSQLiteStatement clearPlaylistStatement;

    public final SharedSQLiteStatement blockAllInPlaylistStatement;

    public final SharedSQLiteStatement blockFavoritesInPlaylistStatement;

    public final SharedSQLiteStatement blockGroupStatement;

    /**
     * Returns a LiveData holding the joined channel, playlist and guide details for one channel
     * id. It re-queries whenever any of the listed tables changes, and holds null when nothing
     * matches.
     */
    @Override
    public LiveData<ChannelDetails> observeChannelDetails(long channelId) {
        // Playlist columns are aliased with a playlist_ prefix because channels has columns of the
        // same names (url, name, tvg_shift, catchup_type, catchup_days). Without the aliases the
        // result would hold two columns called url or name. Note that p.user_catchup_time_offset
        // comes back as playlist_catchup_time_offset, and that name is the one read below.
        final String _sql = "\n        SELECT c.id, p.url playlist_url, p.name playlist_name, p.tvg_shift playlist_tvg_shift,\n        p.catchup_type playlist_catchup_type, p.catchup_days playlist_catchup_days,\n        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_days playlist_user_catchup_days,\n        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,\n        p.server_timezone, c.name, c.custom_name, c.url, c.logo, c.`group`, t.icon_url logo_from_tvg,\n        c.tvg_shift, b.tvg_channel_id tvg_channel_id, s.time_offset tvg_source_time_offset, c.user_tvg_time_offset,\n        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_days, c.is_favorite, c.is_blocked,\n        c.last_group_type_id, c.last_group_playlist_id, p.logos_priority, c.audio_track_selection,\n        c.closed_captions_selection, c.display_mode, c.audio_offset, c.audio_decoder_priority,\n        c.video_decoder_priority, c.is_amlogic_fix_enabled, c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        WHERE c.id == ?\n        ";
        // The arguments are taken from a pool sized for one parameter. Index 1 is the first
        // placeholder, as SQL parameters start at 1.
        final RoomSQLiteQuery statementArgs = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statementArgs.bindLong(_argIndex, channelId);
        // This table list must name every table the query reads, or the LiveData will not re-run
        // when that table changes. For example, dropping tvg_sources would leave a stale time
        // offset after an EPG source is edited.
        return database.getInvalidationTracker().createLiveData(new String[]{"channels",
                "playlists", "channel_tvg_bindings", "tvg_channels", "tvg_sources"}, false, new Callable<ChannelDetails>() {
            @Override
            public ChannelDetails call() throws Exception {
                // The same bound arguments are reused every time the tracker re-runs this query,
                // so they must not be recycled here.
                final Cursor _cursor = DBUtil.query(database, statementArgs, false, null);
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
                    // The query escapes `group` with backticks because GROUP is an SQL keyword.
                    // The result column itself is named plain group.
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
                    // Only the first row is read. A channel with more than one row in
                    // channel_tvg_bindings would yield several rows here, and only the first
                    // decides tvg_channel_id, logo_from_tvg and tvg_source_time_offset.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPlaylistUrl;
                        _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
                        final String _tmpPlaylistName;
                        _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                        // This is read as a plain int, so a NULL playlist tvg_shift arrives as 0.
                        final int _tmpPlaylistTvgShift;
                        _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
                        final Integer _tmpPlaylistCatchupType;
                        // The isNull check keeps an unset value apart from a stored 0, because
                        // reading NULL as an int gives 0. The converter then receives null, not 0.
                        if (_cursor.isNull(_cursorIndexOfPlaylistCatchupType)) {
                            _tmpPlaylistCatchupType = null;
                        } else {
                            _tmpPlaylistCatchupType = _cursor.getInt(_cursorIndexOfPlaylistCatchupType);
                        }
                        final CatchupType _tmpPlaylistCatchupType_1;
                        _tmpPlaylistCatchupType_1 = converters.toCatchupType(_tmpPlaylistCatchupType);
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
                        _tmpPlaylistUserCatchupType_1 = converters.toCatchupType(_tmpPlaylistUserCatchupType);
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
                        // This comes from a LEFT OUTER JOIN, so NULL here means the channel has no
                        // guide binding. Reading it with getLong alone would turn that into id 0.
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
                        final Integer _tmpCatchupType;
                        if (_cursor.isNull(_cursorIndexOfCatchupType)) {
                            _tmpCatchupType = null;
                        } else {
                            _tmpCatchupType = _cursor.getInt(_cursorIndexOfCatchupType);
                        }
                        final CatchupType _tmpCatchupType_1;
                        _tmpCatchupType_1 = converters.toCatchupType(_tmpCatchupType);
                        final Integer _tmpCatchupDays;
                        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
                            _tmpCatchupDays = null;
                        } else {
                            _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
                        }
                        // Any non-zero value counts as true, so 2 or -1 are favorites just as 1
                        // is.
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_1 != 0;
                        final int _tmpLastGroupTypeId;
                        _tmpLastGroupTypeId = _cursor.getInt(_cursorIndexOfLastGroupTypeId);
                        final long _tmpLastGroupPlaylistId;
                        _tmpLastGroupPlaylistId = _cursor.getLong(_cursorIndexOfLastGroupPlaylistId);
                        final int _tmpLogosPriority;
                        _tmpLogosPriority = _cursor.getInt(_cursorIndexOfLogosPriority);
                        final LogoPriority _tmpLogosPriority_1;
                        // logos_priority is read as a plain int with no NULL check, so a NULL
                        // value reaches the converter as 0.
                        _tmpLogosPriority_1 = converters.toLogoPriority(_tmpLogosPriority);
                        final String _tmpAudioTrackSelection;
                        _tmpAudioTrackSelection = _cursor.getString(_cursorIndexOfAudioTrackSelection);
                        final TrackSelectionKey _tmpAudioTrackSelection_1;
                        _tmpAudioTrackSelection_1 = converters.toTrackSelectionKey(_tmpAudioTrackSelection);
                        final String _tmpClosedCaptionsSelection;
                        _tmpClosedCaptionsSelection = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
                        final TrackSelectionKey _tmpClosedCaptionsSelection_1;
                        _tmpClosedCaptionsSelection_1 = converters.toTrackSelectionKey(_tmpClosedCaptionsSelection);
                        final int _tmpDisplayMode;
                        _tmpDisplayMode = _cursor.getInt(_cursorIndexOfDisplayMode);
                        final DisplayMode _tmpDisplayMode_1;
                        _tmpDisplayMode_1 = converters.toDisplayMode(_tmpDisplayMode);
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
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
                        }
                        // This is a three-state flag. NULL stays null, meaning no per-channel
                        // choice, while any stored number maps to true or false, so 1 gives true
                        // and 0 gives false.
                        _tmpIsAmlogicFixEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUseExternalPlayer;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
                        }
                        _tmpUseExternalPlayer = _tmp_3 == null ? null : _tmp_3 != 0;
                        _result = new ChannelDetails(_tmpId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType_1,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType_1,_tmpPlaylistUserCatchupDays,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType_1,_tmpCatchupDays,_tmpIsFavorite,_tmpIsBlocked,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority_1,_tmpAudioTrackSelection_1,_tmpClosedCaptionsSelection_1,_tmpDisplayMode_1,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
                    } else {
                        // No matching row, because the channel was deleted or its playlist is
                        // gone, emits null to observers instead of throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, including when mapping throws. The
                    // statement arguments stay alive for the next run.
                    _cursor.close();
                }
            }

            // The pooled statement is given back only once the LiveData drops this callable.
            @Override
            public void finalize() {
                statementArgs.recycle();
            }
        });
    }

    /**
     * Reads one channel's group name and the custom name stored for that group, if any, in one
     * blocking call.
     */
    @Override
    public ChannelGroup getChannelGroup(long channelId) {
        // The option row must match on playlist, type and group name together. If none matches,
        // the row is still returned with custom_group_name NULL. If several match, only the first
        // is used.
        final String _sql = "\n        SELECT c.`group`, o.custom_group_name\n        FROM channels c\n        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n            AND o.type == 4\n            AND o.group_name == c.`group`\n        WHERE c.id == ?\n        ";
        final RoomSQLiteQuery statementArgs = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statementArgs.bindLong(_argIndex, channelId);
        // This query runs on the calling thread and returns its result directly.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statementArgs, false, null);
        try {
            final int _cursorIndexOfGroup = MediaSessionCompat.ؠ(_cursor, "group");
            final int _cursorIndexOfCustomGroupName = MediaSessionCompat.ؠ(_cursor, "custom_group_name");
            // The result is null when no channel has this id.
            final ChannelGroup _result;
            if (_cursor.moveToFirst()) {
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final String _tmpCustomGroupName;
                _tmpCustomGroupName = _cursor.getString(_cursorIndexOfCustomGroupName);
                _result = new ChannelGroup(_tmpGroup,_tmpCustomGroupName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement arguments are returned to the pool, and
            // both happen even when reading fails. The arguments must not be used after this.
            _cursor.close();
            statementArgs.recycle();
        }
    }

    /**
     * Returns a LiveData holding the full channels row for this id. It re-runs only when the
     * channels table changes, and holds null once the row is gone.
     */
    @Override
    public LiveData<Channel> observeChannel(long id) {
        // SELECT * ties this mapping to the channels table: every column read below must exist
        // there, or the mapping breaks.
        final String _sql = "SELECT * FROM channels WHERE id = ?";
        final RoomSQLiteQuery _statementArgs = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statementArgs.bindLong(_argIndex, id);
        // Only channels is watched, because this query reads no other table.
        return database.getInvalidationTracker().createLiveData(new String[]{"channels"}, false, new Callable<Channel>() {
            @Override
            public Channel call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statementArgs, false, null);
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
                    final Channel _result;
                    if (_cursor.moveToFirst()) {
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
                        _tmpCatchupType_1 = converters.toCatchupType(_tmpCatchupType);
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
                        // last_turn_on_time and watch_time are read as long with no NULL check, so
                        // a NULL value arrives as 0.
                        final long _tmpLastTurnOnTime;
                        _tmpLastTurnOnTime = _cursor.getLong(_cursorIndexOfLastTurnOnTime);
                        final int _tmpLastGroupTypeId;
                        _tmpLastGroupTypeId = _cursor.getInt(_cursorIndexOfLastGroupTypeId);
                        final long _tmpLastGroupPlaylistId;
                        _tmpLastGroupPlaylistId = _cursor.getLong(_cursorIndexOfLastGroupPlaylistId);
                        final long _tmpWatchTime;
                        _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
                        final String _tmpAudioTrackSelection;
                        _tmpAudioTrackSelection = _cursor.getString(_cursorIndexOfAudioTrackSelection);
                        final TrackSelectionKey _tmpAudioTrackSelection_1;
                        _tmpAudioTrackSelection_1 = converters.toTrackSelectionKey(_tmpAudioTrackSelection);
                        final String _tmpClosedCaptionsSelection;
                        _tmpClosedCaptionsSelection = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
                        final TrackSelectionKey _tmpClosedCaptionsSelection_1;
                        _tmpClosedCaptionsSelection_1 = converters.toTrackSelectionKey(_tmpClosedCaptionsSelection);
                        final int _tmpDisplayMode;
                        _tmpDisplayMode = _cursor.getInt(_cursorIndexOfDisplayMode);
                        final DisplayMode _tmpDisplayMode_1;
                        _tmpDisplayMode_1 = converters.toDisplayMode(_tmpDisplayMode);
                        final Integer _tmpAudioOffset;
                        if (_cursor.isNull(_cursorIndexOfAudioOffset)) {
                            _tmpAudioOffset = null;
                        } else {
                            _tmpAudioOffset = _cursor.getInt(_cursorIndexOfAudioOffset);
                        }
                        final String _tmpUserTvgId;
                        _tmpUserTvgId = _cursor.getString(_cursorIndexOfUserTvgId);
                        // A NULL source type reaches the converter as null, not 0, so an unset
                        // override stays distinct from any stored type.
                        final Integer _tmpUserTvgSourceType;
                        if (_cursor.isNull(_cursorIndexOfUserTvgSourceType)) {
                            _tmpUserTvgSourceType = null;
                        } else {
                            _tmpUserTvgSourceType = _cursor.getInt(_cursorIndexOfUserTvgSourceType);
                        }
                        final ChannelType _tmpUserTvgSourceType_1;
                        _tmpUserTvgSourceType_1 = converters.toChannelType(_tmpUserTvgSourceType);
                        final Integer _tmpUserTvgTimeOffset;
                        if (_cursor.isNull(_cursorIndexOfUserTvgTimeOffset)) {
                            _tmpUserTvgTimeOffset = null;
                        } else {
                            _tmpUserTvgTimeOffset = _cursor.getInt(_cursorIndexOfUserTvgTimeOffset);
                        }
                        // blocked_tvg_ids is kept as the raw stored string, with no conversion
                        // here.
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
                        final Boolean _tmpIsAmlogicFixEnabled;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
                        }
                        _tmpIsAmlogicFixEnabled = _tmp_3 == null ? null : _tmp_3 != 0;
                        final Boolean _tmpUseExternalPlayer;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
                        }
                        _tmpUseExternalPlayer = _tmp_4 == null ? null : _tmp_4 != 0;
                        _result = new Channel(_tmpId,_tmpPlaylistId,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpTvgId,_tmpTvgName,_tmpTvgShift,_tmpTvgChNo,_tmpAudioTrack,_tmpAspectRatio,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType_1,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpLastTurnOnTime,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpWatchTime,_tmpAudioTrackSelection_1,_tmpClosedCaptionsSelection_1,_tmpDisplayMode_1,_tmpAudioOffset,_tmpUserTvgId,_tmpUserTvgSourceType_1,_tmpUserTvgTimeOffset,_tmpBlockedTvgIds,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is given back only once the LiveData drops this callable.
            @Override
            public void finalize() {
                _statementArgs.recycle();
            }
        });
    }
}
