package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao {
  public final Converters __converters = new Converters();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Channel3> __insertionAdapterOfChannel3;

  public final EntityDeletionOrUpdateAdapter<Channel3> __deletionAdapterOfChannel3;

  public final EntityDeletionOrUpdateAdapter<Channel3> __updateAdapterOfChannel3;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public final SharedSQLiteStatement __preparedStmtOfClearPlaylist;

  public final SharedSQLiteStatement __preparedStmtOfBlockAllInPlaylist;

  public final SharedSQLiteStatement __preparedStmtOfBlockFavoritesInPlaylist;

  public final SharedSQLiteStatement __preparedStmtOfBlockGroup;

  public final SharedSQLiteStatement __preparedStmtOfSetBlockedByGroup;

  public final SharedSQLiteStatement __preparedStmtOfSetCustomName;

  public final SharedSQLiteStatement __preparedStmtOfSetUserTvgId;

  public final SharedSQLiteStatement __preparedStmtOfSetUserTvgTimeOffset;

  public final SharedSQLiteStatement __preparedStmtOfSetBlockedTvgIds;

  public final SharedSQLiteStatement __preparedStmtOfSetLastTurnOn;

  public final SharedSQLiteStatement __preparedStmtOfResetLastTurnOn;

  public final SharedSQLiteStatement __preparedStmtOfAddWatchTime;

  public final SharedSQLiteStatement __preparedStmtOfResetWatchTime;

  public final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

  public final SharedSQLiteStatement __preparedStmtOfClearFavorites;

  public final SharedSQLiteStatement __preparedStmtOfClearFavoritesInPlaylist;

  public final SharedSQLiteStatement __preparedStmtOfClearFavoritesInGroup;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylist;

  public final SharedSQLiteStatement __preparedStmtOfResetManualPosition;

  public final SharedSQLiteStatement __preparedStmtOfShowGroup;

  public final SharedSQLiteStatement __preparedStmtOfSetAudioTrackSelection;

  public final SharedSQLiteStatement __preparedStmtOfSetClosedCaptionsSelection;

  public final SharedSQLiteStatement __preparedStmtOfSetDisplayMode;

  public final SharedSQLiteStatement __preparedStmtOfResetDisplayMode;

  public final SharedSQLiteStatement __preparedStmtOfSetAudioOffset;

  public final SharedSQLiteStatement __preparedStmtOfResetAudioOffset;

  public final SharedSQLiteStatement __preparedStmtOfSetAudioDecoderPriority;

  public final SharedSQLiteStatement __preparedStmtOfSetVideoDecoderPriority;

  public final SharedSQLiteStatement __preparedStmtOfSetAmlogicFix;

  public final SharedSQLiteStatement __preparedStmtOfSetExternalPlayer;

  public ChannelDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannel3 = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Channel3 whose id is still 0 is inserted
        // without an explicit id; if `id` is an INTEGER PRIMARY KEY, SQLite then assigns the next
        // rowid. OR ABORT makes a constraint conflict fail this one statement and undo its
        // changes.
        return "INSERT OR ABORT INTO `channels` (`id`,`playlist_id`,`name`,`custom_name`,`url`,`logo`,`group`,`tvg_id`,`tvg_name`,`tvg_shift`,`tvg_ch_no`,`audio_track`,`aspect_ratio`,`drm_scheme`,`drm_license_url`,`catchup_type`,`catchup_days`,`position_in_playlist`,`is_visible`,`is_blocked`,`is_favorite`,`last_turn_on_time`,`last_group_type_id`,`last_group_playlist_id`,`watch_time`,`audio_track_selection`,`closed_captions_selection`,`display_mode`,`audio_offset`,`user_tvg_id`,`user_tvg_source_type`,`user_tvg_time_offset`,`blocked_tvg_ids`,`audio_decoder_priority`,`video_decoder_priority`,`is_amlogic_fix_enabled`,`use_external_player`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object object) {
        final Channel3 value = (Channel3) object;
        // Bind positions must follow the column list in the INSERT string exactly: 37
        // placeholders, 1-based. Adding or moving a column means shifting every later index, here
        // and in the update adapter.
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.playlistId);
        // For nullable fields the single-argument call is used when the value is null and the
        // two-argument call otherwise; every nullable column below follows this pattern.
        if (value.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.name);
        }
        if (value.customName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.customName);
        }
        if (value.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.url);
        }
        if (value.logo == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.logo);
        }
        if (value.group == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.group);
        }
        if (value.tvgId == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.tvgId);
        }
        if (value.tvgName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.tvgName);
        }
        // tvgShift, tvgChNo and positionInPlaylist come from getters and are bound without a null
        // branch.
        statement.bindLong(10, value.getTvgShift());
        statement.bindLong(11, value.getTvgChNo());
        if (value.audioTrack == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.audioTrack);
        }
        if (value.aspectRatio == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.aspectRatio);
        }
        if (value.drmScheme == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.drmScheme);
        }
        if (value.drmLicenseUrl == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.drmLicenseUrl);
        }
        // The converter's stored form is what gets written, so insert and update share one
        // Converters instance and store identical values.
        final Integer _tmp = __converters.toStoredInt(value.getCatchupType());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp.intValue());
        }
        if (value.catchupDays == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.catchupDays.intValue());
        }
        statement.bindLong(18, value.getPositionInPlaylist());
        // Primitive booleans are always stored as 1 or 0, never null; queries here compare
        // is_favorite with 1.
        final long _tmp_1 = value.isVisible ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        final long _tmp_2 = value.isBlocked ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        final long _tmp_3 = value.isFavorite ? 1 : 0;
        statement.bindLong(21, _tmp_3);
        statement.bindLong(22, value.lastTurnOnTime);
        statement.bindLong(23, value.lastGroupTypeId);
        statement.bindLong(24, value.lastGroupPlaylistId);
        statement.bindLong(25, value.watchTime);
        final String _tmp_4 = __converters.toStoredString(value.audioTrackSelection);
        if (_tmp_4 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_4);
        }
        final String _tmp_5 = __converters.toStoredString(value.closedCaptionsSelection);
        if (_tmp_5 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_5);
        }
        statement.bindLong(28, __converters.toStoredInt(value.displayMode));
        if (value.audioOffset == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, value.audioOffset.intValue());
        }
        if (value.userTvgId == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.userTvgId);
        }
        final Integer _tmp_6 = __converters.toStoredInt(value.userTvgSourceType);
        if (_tmp_6 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_6.intValue());
        }
        if (value.userTvgTimeOffset == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, value.userTvgTimeOffset.intValue());
        }
        if (value.blockedTvgIds == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.blockedTvgIds);
        }
        if (value.audioDecoderPriority == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, value.audioDecoderPriority.intValue());
        }
        if (value.videoDecoderPriority == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, value.videoDecoderPriority.intValue());
        }
        final Integer _tmp_7;
        // A nullable Boolean keeps three states: null stays null, true is stored as 1, false as 0.
        // Unboxing it directly would throw on null.
        final Boolean _tmp_8 = value.amlogicFixEnabled;
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_7.intValue());
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = value.useExternalPlayer;
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_9.intValue());
        }
      }
    };
    this.__deletionAdapterOfChannel3 = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; the other fields of the passed object are ignored.
        return "DELETE FROM `channels` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object object) {
        statement.bindLong(1, ((Channel3) object).id);
      }
    };
    this.__updateAdapterOfChannel3 = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 37 follow the insert's column order, and 38 is the WHERE id. The
        // adapter binds value.id to both 1 and 38, so the row keeps its id.
        return "UPDATE OR ABORT `channels` SET `id` = ?,`playlist_id` = ?,`name` = ?,`custom_name` = ?,`url` = ?,`logo` = ?,`group` = ?,`tvg_id` = ?,`tvg_name` = ?,`tvg_shift` = ?,`tvg_ch_no` = ?,`audio_track` = ?,`aspect_ratio` = ?,`drm_scheme` = ?,`drm_license_url` = ?,`catchup_type` = ?,`catchup_days` = ?,`position_in_playlist` = ?,`is_visible` = ?,`is_blocked` = ?,`is_favorite` = ?,`last_turn_on_time` = ?,`last_group_type_id` = ?,`last_group_playlist_id` = ?,`watch_time` = ?,`audio_track_selection` = ?,`closed_captions_selection` = ?,`display_mode` = ?,`audio_offset` = ?,`user_tvg_id` = ?,`user_tvg_source_type` = ?,`user_tvg_time_offset` = ?,`blocked_tvg_ids` = ?,`audio_decoder_priority` = ?,`video_decoder_priority` = ?,`is_amlogic_fix_enabled` = ?,`use_external_player` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object object) {
        final Channel3 value = (Channel3) object;
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.playlistId);
        if (value.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.name);
        }
        if (value.customName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.customName);
        }
        if (value.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.url);
        }
        if (value.logo == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.logo);
        }
        if (value.group == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.group);
        }
        if (value.tvgId == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.tvgId);
        }
        if (value.tvgName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.tvgName);
        }
        statement.bindLong(10, value.getTvgShift());
        statement.bindLong(11, value.getTvgChNo());
        if (value.audioTrack == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.audioTrack);
        }
        if (value.aspectRatio == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.aspectRatio);
        }
        if (value.drmScheme == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.drmScheme);
        }
        if (value.drmLicenseUrl == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.drmLicenseUrl);
        }
        final Integer _tmp = __converters.toStoredInt(value.getCatchupType());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp.intValue());
        }
        if (value.catchupDays == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.catchupDays.intValue());
        }
        statement.bindLong(18, value.getPositionInPlaylist());
        final long _tmp_1 = value.isVisible ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        final long _tmp_2 = value.isBlocked ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        final long _tmp_3 = value.isFavorite ? 1 : 0;
        statement.bindLong(21, _tmp_3);
        statement.bindLong(22, value.lastTurnOnTime);
        statement.bindLong(23, value.lastGroupTypeId);
        statement.bindLong(24, value.lastGroupPlaylistId);
        statement.bindLong(25, value.watchTime);
        final String _tmp_4 = __converters.toStoredString(value.audioTrackSelection);
        if (_tmp_4 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_4);
        }
        final String _tmp_5 = __converters.toStoredString(value.closedCaptionsSelection);
        if (_tmp_5 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_5);
        }
        statement.bindLong(28, __converters.toStoredInt(value.displayMode));
        if (value.audioOffset == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, value.audioOffset.intValue());
        }
        if (value.userTvgId == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.userTvgId);
        }
        final Integer _tmp_6 = __converters.toStoredInt(value.userTvgSourceType);
        if (_tmp_6 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_6.intValue());
        }
        if (value.userTvgTimeOffset == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, value.userTvgTimeOffset.intValue());
        }
        if (value.blockedTvgIds == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.blockedTvgIds);
        }
        if (value.audioDecoderPriority == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, value.audioDecoderPriority.intValue());
        }
        if (value.videoDecoderPriority == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, value.videoDecoderPriority.intValue());
        }
        final Integer _tmp_7;
        final Boolean _tmp_8 = value.amlogicFixEnabled;
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_7.intValue());
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = value.useExternalPlayer;
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_9.intValue());
        }
        statement.bindLong(38, value.id);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets is_visible for one channel; bind the flag, then the id.
        final String _query = "UPDATE channels SET is_visible = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets is_blocked for one channel; bind the flag, then the id.
        final String _query = "UPDATE channels SET is_blocked = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfBlockAllInPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A bound playlist id of 0 matches every row; any other value matches only that playlist.
        // The id must be bound twice, at positions 2 and 3, e.g. (1, 0, 0) blocks every channel
        // and (1, 5, 5) blocks only playlist 5.
        final String _query = "\n"
                + "        UPDATE channels SET is_blocked = ?\n"
                + "        WHERE CASE WHEN ? == 0\n"
                + "            THEN 1\n"
                + "            ELSE playlist_id == ?\n"
                + "            END\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfBlockFavoritesInPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same playlist rule as the block-all query, limited to rows with is_favorite 1. Bind the
        // flag, then the playlist id twice; 0 means every playlist.
        final String _query = "\n"
                + "        UPDATE channels SET is_blocked = ?\n"
                + "        WHERE is_favorite == 1\n"
                + "        AND CASE WHEN ? == 0\n"
                + "            THEN 1\n"
                + "            ELSE playlist_id == ?\n"
                + "            END\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfBlockGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is the flag, the playlist id, then the group name. A NULL group never
        // matches, because == with NULL is never true.
        final String _query = "\n"
                + "        UPDATE channels SET is_blocked = ?\n"
                + "        WHERE playlist_id == ? AND `group` == ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfSetBlockedByGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets is_favorite for one channel; bind the flag, then the id.
        final String _query = "UPDATE channels SET is_favorite = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCustomName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET custom_name = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserTvgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the user tvg id and its source type in one statement, so the two columns never
        // disagree after a partial write.
        final String _query = "\n"
                + "        UPDATE channels\n"
                + "        SET user_tvg_id = ?, user_tvg_source_type = ?\n"
                + "        WHERE id == ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserTvgTimeOffset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET user_tvg_time_offset = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetBlockedTvgIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET blocked_tvg_ids = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastTurnOn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three values are written together; bind the time, the group type id and the group
        // playlist id, then the channel id last.
        final String _query = "\n"
                + "        UPDATE channels SET last_turn_on_time = ?, last_group_type_id = ?,\n"
                + "        last_group_playlist_id = ? WHERE id == ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfResetLastTurnOn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears last_turn_on_time for only the bound channel; the other columns are unchanged.
        final String _query = "UPDATE channels SET last_turn_on_time = 0 WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddWatchTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds the bound amount to the stored total rather than replacing it, e.g. 120 stored plus
        // 30 gives 150. A NULL watch_time stays NULL, since NULL plus a number is NULL in SQLite.
        final String _query = "UPDATE channels SET watch_time = watch_time + ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetWatchTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: zeroes watch_time on every channel.
        final String _query = "UPDATE channels SET watch_time = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets last_turn_on_time to 0 on every channel except the bound id; that row keeps its
        // current value.
        final String _query = "UPDATE channels SET last_turn_on_time = 0 WHERE id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears favorites in every playlist.
        final String _query = "UPDATE channels SET is_favorite = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoritesInPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET is_favorite = 0 WHERE playlist_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoritesInGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `group` is quoted because GROUP is an SQL keyword; a row matches only when both playlist
        // and group equal the bound values.
        final String _query = "UPDATE channels SET is_favorite = 0 WHERE playlist_id == ? AND `group` == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Makes channels visible, with no flag parameter: playlist id 0 matches all rows,
        // otherwise only that playlist. The same id is bound at positions 1 and 2.
        final String _query = "\n"
                + "        UPDATE channels SET is_visible = 1\n"
                + "        WHERE CASE WHEN ? == 0\n"
                + "            THEN 1\n"
                + "            ELSE playlist_id == ?\n"
                + "            END\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfResetManualPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets is_visible to 1 only for favorites, with the same 0-means-all playlist rule. Both
        // placeholders take the playlist id.
        final String _query = "\n"
                + "        UPDATE channels SET is_visible = 1\n"
                + "        WHERE is_favorite == 1\n"
                + "        AND CASE WHEN ? == 0\n"
                + "            THEN 1\n"
                + "            ELSE playlist_id == ?\n"
                + "            END\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfShowGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Makes a whole group visible; the playlist id comes first, then the group name.
        final String _query = "\n"
                + "        UPDATE channels SET is_visible = 1\n"
                + "        WHERE playlist_id == ? AND `group` == ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfSetAudioTrackSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET audio_track_selection = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetClosedCaptionsSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET closed_captions_selection = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET display_mode = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetDisplayMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets display_mode on all rows to 1, not to NULL.
        final String _query = "UPDATE channels SET display_mode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetAudioOffset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET audio_offset = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAudioOffset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears audio_offset on all rows to NULL.
        final String _query = "UPDATE channels SET audio_offset = NULL";
        return _query;
      }
    };
    this.__preparedStmtOfSetAudioDecoderPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET audio_decoder_priority = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetVideoDecoderPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET video_decoder_priority = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAmlogicFix = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET is_amlogic_fix_enabled = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetExternalPlayer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET use_external_player = ? WHERE id == ?";
        return _query;
      }
    };
  }

}
