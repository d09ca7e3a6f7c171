/*
 * Maps channel rows to and from SQL: each method binds arguments by position to a query on the
 * channels table, often joined with playlists, tvg tables, manual positions and group options, and
 * turns cursor rows into value objects. The constructor builds an insertion adapter, delete and
 * update adapters and reusable SharedSQLiteStatement objects. Every write runs inside a __db
 * transaction and returns any statement it acquired in finally. Synchronous reads release their
 * pooled RoomSQLiteQuery in finally, while LiveData reads keep it bound and re-run it whenever a
 * listed table changes. One Converters instance maps enums and selection keys to stored ints and
 * strings.
 */
package unnamed;

import androidx.room.util.CursorUtil;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao {
  // One converter instance is shared by every bind and every read below. Its toStored* methods
  // turn CatchupType, ChannelType, DisplayMode and TrackSelectionKey values into the int or string
  // written to a column, and its to* methods turn the stored value back. A mapping change here
  // therefore affects writes and reads alike, and existing rows must still decode.
  public final Converters __converters = new Converters();

  // Every statement runs against this database. Its invalidation tracker drives the LiveData
  // readers, and its beginTransaction, setTransactionSuccessful and endTransaction calls wrap each
  // write so that a thrown write rolls back.
  public final RoomDatabase __db;

  // Inserts whole Channel3 rows with the 37-column INSERT built in the constructor. In this class
  // only insertAll calls it, always inside a transaction.
  public final EntityInsertionAdapter<Channel3> __insertionAdapterOfChannel3;

  // Deletes one row by primary key. deleteChannelById acquires its statement and binds a bare id
  // itself. delete(List) instead lets the adapter bind the id of each Channel3.
  public final EntityDeletionOrUpdateAdapter<Channel3> __deletionAdapterOfChannel3;

  public final EntityDeletionOrUpdateAdapter<Channel3> __updateAdapterOfChannel3;

  // Holds the single-channel UPDATE of is_visible (flag at index 1, channel id at index 2).
  // setVisible is the method that runs it.
  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Holds the single-channel UPDATE of is_blocked (flag at index 1, channel id at index 2).
  // setChannelBlocked is the method that runs it.
  public final SharedSQLiteStatement __preparedStmtOfClearPlaylist;

  // Holds an is_blocked UPDATE over one playlist, or over every row when the bound playlist id is
  // 0. setBlockedInPlaylist runs it through executeBlocking.
  public final SharedSQLiteStatement __preparedStmtOfBlockAllInPlaylist;

  // Holds the same 0-means-all is_blocked UPDATE, limited to rows with is_favorite == 1.
  // setBlockedFavoritesInPlaylist runs it through executeBlocking.
  public final SharedSQLiteStatement __preparedStmtOfBlockFavoritesInPlaylist;

  // Holds the is_blocked UPDATE for every channel whose playlist and group both match. blockGroup
  // binds flag, playlist id and group name in that order.
  public final SharedSQLiteStatement __preparedStmtOfBlockGroup;

  // Holds the single-channel UPDATE of is_favorite (flag, then channel id). setFavorite is the
  // method that acquires it.
  public final SharedSQLiteStatement __preparedStmtOfSetBlockedByGroup;

  // Holds the custom_name UPDATE for one channel, which updateCustomName binds with the name or
  // NULL and then the channel id.
  public final SharedSQLiteStatement __preparedStmtOfSetCustomName;

  // Holds the UPDATE that writes user_tvg_id and user_tvg_source_type of one channel in a single
  // statement. setUserTvgId runs it.
  public final SharedSQLiteStatement __preparedStmtOfSetUserTvgId;

  public final SharedSQLiteStatement __preparedStmtOfSetUserTvgTimeOffset;

  // Holds the blocked_tvg_ids UPDATE for one channel, used by setBlockedTvgIds.
  public final SharedSQLiteStatement __preparedStmtOfSetBlockedTvgIds;

  // Holds the UPDATE that records last_turn_on_time, last_group_type_id and last_group_playlist_id
  // for one channel. setLastTurnOn binds it in that column order, with the id last.
  public final SharedSQLiteStatement __preparedStmtOfSetLastTurnOn;

  // Holds the UPDATE that zeroes last_turn_on_time for one channel. This drops the channel from
  // getAllChannelDetails, whose query requires a value above 0.
  public final SharedSQLiteStatement __preparedStmtOfResetLastTurnOn;

  // Holds the UPDATE that adds a delta to watch_time inside SQL, so no read of the old value is
  // needed. addWatchTime runs it.
  public final SharedSQLiteStatement __preparedStmtOfAddWatchTime;

  // Holds a watch_time reset with no WHERE clause, so it covers every channel of every playlist.
  // resetWatchTime runs it.
  public final SharedSQLiteStatement __preparedStmtOfResetWatchTime;

  public final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

  // Holds the is_favorite = 0 UPDATE without a WHERE clause, run by clearFavorites over the whole
  // table.
  public final SharedSQLiteStatement __preparedStmtOfClearFavorites;

  // Holds the is_favorite = 0 UPDATE restricted to one playlist_id, used by
  // clearFavoritesInPlaylist.
  public final SharedSQLiteStatement __preparedStmtOfClearFavoritesInPlaylist;

  // Holds the is_favorite = 0 UPDATE restricted to one playlist and one group name, used by
  // clearFavoritesInGroup.
  public final SharedSQLiteStatement __preparedStmtOfClearFavoritesInGroup;

  // Holds an is_visible = 1 UPDATE over one playlist, or over every row when the bound id is 0.
  // deleteByPlaylist runs it; the SQL only updates, it removes nothing.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPlaylist;

  // Holds the 0-means-all is_visible = 1 UPDATE, limited to favourite channels.
  // resetManualPosition runs it.
  public final SharedSQLiteStatement __preparedStmtOfResetManualPosition;

  // Holds the is_visible = 1 UPDATE for one group of one playlist. updateChannelGroup runs it.
  public final SharedSQLiteStatement __preparedStmtOfShowGroup;

  // Holds the audio_track_selection UPDATE for one channel, which setAudioTrackSelection binds
  // with the converter's string.
  public final SharedSQLiteStatement __preparedStmtOfSetAudioTrackSelection;

  // Holds the closed_captions_selection UPDATE for one channel, which setClosedCaptionsSelection
  // binds with the converter's string.
  public final SharedSQLiteStatement __preparedStmtOfSetClosedCaptionsSelection;

  // Holds the display_mode UPDATE for one channel, used by setDisplayMode.
  public final SharedSQLiteStatement __preparedStmtOfSetDisplayMode;

  // Holds the table-wide display_mode reset run by resetDisplayMode.
  public final SharedSQLiteStatement __preparedStmtOfResetDisplayMode;

  // Holds the audio_offset UPDATE for one channel, used by setAudioOffset.
  public final SharedSQLiteStatement __preparedStmtOfSetAudioOffset;

  // Holds the table-wide audio_offset = NULL reset run by resetAudioOffset.
  public final SharedSQLiteStatement __preparedStmtOfResetAudioOffset;

  // Holds the audio_decoder_priority UPDATE for one channel, which may bind NULL.
  public final SharedSQLiteStatement __preparedStmtOfSetAudioDecoderPriority;

  // Holds the video_decoder_priority UPDATE for one channel, which may bind NULL.
  public final SharedSQLiteStatement __preparedStmtOfSetVideoDecoderPriority;

  // Holds the is_amlogic_fix_enabled UPDATE for one channel, which takes NULL, 0 or 1.
  public final SharedSQLiteStatement __preparedStmtOfSetAmlogicFix;

  // Holds the use_external_player UPDATE for one channel, which takes NULL, 0 or 1.
  public final SharedSQLiteStatement __preparedStmtOfSetExternalPlayer;

  // Builds every adapter and shared statement up front. Each anonymous class only supplies its SQL
  // through createQuery, plus a bind for the adapters, so Room compiles a statement only when it
  // is first acquired or an insert first needs it. The __db passed in must be the one whose
  // transactions and tracker the methods below use.
  public ChannelDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint clash fail the statement with an exception instead of
    // replacing or skipping the row. insertAll's transaction then rolls back the whole batch, not
    // just the failing row.
    this.__insertionAdapterOfChannel3 = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The 37 placeholders follow the column list in order, and bind below must fill the same
        // indices. nullif(?, 0) turns an id of 0 into NULL: a new channel with id 0 is inserted
        // with a NULL key, which a SQLite INTEGER PRIMARY KEY replaces with a fresh rowid. A
        // channel with id 42 is inserted with 42.
        return "INSERT OR ABORT INTO `channels` (`id`,`playlist_id`,`name`,`custom_name`,`url`,`logo`,`group`,`tvg_id`,`tvg_name`,`tvg_shift`,`tvg_ch_no`,`audio_track`,`aspect_ratio`,`drm_scheme`,`drm_license_url`,`catchup_type`,`catchup_days`,`position_in_playlist`,`is_visible`,`is_blocked`,`is_favorite`,`last_turn_on_time`,`last_group_type_id`,`last_group_playlist_id`,`watch_time`,`audio_track_selection`,`closed_captions_selection`,`display_mode`,`audio_offset`,`user_tvg_id`,`user_tvg_source_type`,`user_tvg_time_offset`,`blocked_tvg_ids`,`audio_decoder_priority`,`video_decoder_priority`,`is_amlogic_fix_enabled`,`use_external_player`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object object) {
        // The anonymous adapter is raw-typed, so the row arrives as Object and is cast here.
        // Anything other than a Channel3 would fail with ClassCastException before any column is
        // bound.
        final Channel3 value = (Channel3) object;
        // Index 1 meets nullif(?, 0) in the SQL, so binding the primitive id directly is enough: 0
        // asks for a new key and any other value is kept as given.
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.playlistId);
        // Each nullable String gets an explicit bindNull, because the framework statement rejects
        // a null passed to bindString. The same pattern covers indices 3 to 9 and 12 to 15, and
        // readers get null back from getString.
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
        // tvg_shift and tvg_ch_no come from getters and go straight to bindLong with no NULL
        // branch. Readers take them back with getInt as plain ints.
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
        // The catchup type is converted first, and the converter's Integer decides the branch:
        // null is stored as SQL NULL and any other value as that int. Readers check isNull before
        // getInt so the null survives the round trip into toCatchupType.
        final Integer _tmp = __converters.toStoredInt(value.getCatchupType());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp.intValue());
        }
        // catchupDays is a nullable Integer. Unboxing happens only in the else branch, so a null
        // value never reaches intValue().
        if (value.catchupDays == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.catchupDays.intValue());
        }
        // The playlist position is a primitive getter value. Readers take it back with getInt and
        // sort index rows by it.
        statement.bindLong(18, value.getPositionInPlaylist());
        // Primitive booleans are stored as 0 or 1, so these three columns always get a number; for
        // example isVisible true binds 1 at index 19. Readers compare with 0, so any non-zero
        // value would read back as true.
        final long _tmp_1 = value.isVisible ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        final long _tmp_2 = value.isBlocked ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        final long _tmp_3 = value.isFavorite ? 1 : 0;
        statement.bindLong(21, _tmp_3);
        // The three long fields and watch time at 22 to 25 are primitives bound as-is. A
        // last_turn_on_time of 0 keeps the channel out of the recent list read by
        // getAllChannelDetails.
        statement.bindLong(22, value.lastTurnOnTime);
        statement.bindLong(23, value.lastGroupTypeId);
        statement.bindLong(24, value.lastGroupPlaylistId);
        statement.bindLong(25, value.watchTime);
        // Track selections are serialized to strings by the converter. A null string stores NULL,
        // and readers pass the raw string, null included, back through toTrackSelectionKey.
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
        // display_mode goes through bindLong with no NULL branch, which matches the readers: they
        // take it with getInt and hand the int to toDisplayMode.
        statement.bindLong(28, __converters.toStoredInt(value.displayMode));
        // audioOffset keeps NULL distinct from 0, and resetAudioOffset later writes NULL to every
        // row. Readers therefore null-check before getInt.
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
        // The user tvg source type is converted to a nullable Integer. Readers map it back with
        // toChannelType after their own isNull check, so NULL round-trips as null.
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
        // blocked_tvg_ids is stored as one opaque string. getBlockedTvgIds and getChannelTvgInfo
        // return it unparsed.
        if (value.blockedTvgIds == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.blockedTvgIds);
        }
        // Decoder priorities are nullable Integers, so NULL (no priority set) stays distinct from
        // any number, including 0.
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
        // A nullable Boolean becomes a nullable Integer in two steps: null gives NULL, true gives
        // 1, false gives 0. The column can therefore tell an unset value from an explicit off, and
        // every reader in this class decodes the same three states.
        final Integer _tmp_7;
        final Boolean _tmp_8 = value.isAmlogicFixEnabled;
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
        // use_external_player uses the same three-state encoding as the Amlogic flag at 36 and
        // fills 37, the last placeholder of the INSERT.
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
    // The DELETE matches only the primary key, so every other field of the Channel3 handed in is
    // ignored. A row already gone is not an error; the statement simply affects nothing.
    this.__deletionAdapterOfChannel3 = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `channels` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object object) {
        // delete(List) reaches this bind once per element through handleMultiple.
        // deleteChannelById acquires the same compiled statement but binds the id itself, so it
        // never calls this method.
        statement.bindLong(1, ((Channel3) object).id);
      }
    };
    this.__updateAdapterOfChannel3 = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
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
        final Boolean _tmp_8 = value.isAmlogicFixEnabled;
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
        // Two placeholders, flag first and channel id second. setVisible binds them in that order,
        // so the flag takes 1 or 0 and the id selects at most one row.
        final String _query = "UPDATE channels SET is_visible = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the visibility statement: index 1 is the new is_blocked flag and index 2
        // the channel id, bound by setChannelBlocked.
        final String _query = "UPDATE channels SET is_blocked = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfBlockAllInPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // CASE WHEN ? == 0 THEN 1 ELSE playlist_id == ? END needs the playlist id twice, at
        // indices 2 and 3. Playlist 0 makes the condition true for every row, while playlist 7
        // keeps only rows whose playlist_id is 7. The surrounding newlines and spaces in the
        // string do not change the SQL.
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
        // The same 0-means-all CASE, ANDed with is_favorite == 1, so only favourite channels
        // change. For example, playlist 0 with blocked true sets is_blocked = 1 on every favourite
        // in every playlist.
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
        // `group` is back-quoted because GROUP is an SQL keyword. The name is compared with ==, so
        // a NULL group name matches no row: NULL == NULL is not true in SQL, and blockGroup with a
        // null name then changes nothing.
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
        // Single-row is_favorite write: the flag at index 1 and the channel id at index 2.
        // setFavorite is the method that binds it.
        final String _query = "UPDATE channels SET is_favorite = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCustomName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound at index 1 clears the custom name. Readers then see null for custom_name
        // while name keeps the playlist's original value.
        final String _query = "UPDATE channels SET custom_name = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserTvgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // user_tvg_id and user_tvg_source_type change together in this one statement. Indices 1, 2
        // and 3 take the id string, the converted type and the channel id.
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
        // The whole blocked list is replaced in one write; this statement never appends to the old
        // value.
        final String _query = "UPDATE channels SET blocked_tvg_ids = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastTurnOn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: timestamp, group type id, playlist id, and the channel id in WHERE.
        // setLastTurnOn binds them in exactly this order.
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
        // The reset writes a literal 0. Because getAllChannelDetails requires last_turn_on_time >
        // 0, this removes the channel from the recent list without touching its other columns.
        final String _query = "UPDATE channels SET last_turn_on_time = 0 WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddWatchTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The addition happens in SQL rather than as a read-modify-write in Java, so the new total
        // comes from the single statement; for example, watch_time 120 plus a delta of 30 stores
        // 150. A negative delta lowers the total.
        final String _query = "UPDATE channels SET watch_time = watch_time + ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetWatchTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row's watch_time goes back to 0 and the statement binds
        // nothing.
        final String _query = "UPDATE channels SET watch_time = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET last_turn_on_time = 0 WHERE id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every channel of every playlist loses its favourite flag.
        final String _query = "UPDATE channels SET is_favorite = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoritesInPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Limits the clear to one playlist. The bound id is compared directly, so 0 matches only
        // rows whose playlist_id is actually 0.
        final String _query = "UPDATE channels SET is_favorite = 0 WHERE playlist_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoritesInGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Playlist and group must both match. As with blockGroup, a NULL group bound at index 2
        // matches no row.
        final String _query = "UPDATE channels SET is_favorite = 0 WHERE playlist_id == ? AND `group` == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets is_visible = 1 and does not delete rows. The CASE takes the playlist id at 1
        // and 2: an id of 0 makes every channel visible, and an id of 3 only the channels of
        // playlist 3.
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
        // The same 0-means-all is_visible = 1 update, narrowed to is_favorite == 1, so hidden
        // non-favourite channels stay hidden.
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
        // Makes every channel of one group in one playlist visible again. The playlist goes at
        // index 1 and the group name at index 2.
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
        // Index 1 takes the converter's string or NULL and index 2 the channel id;
        // setAudioTrackSelection binds both.
        final String _query = "UPDATE channels SET audio_track_selection = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetClosedCaptionsSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the audio selection write, for the closed-caption track of one channel.
        final String _query = "UPDATE channels SET closed_captions_selection = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 is the converted display mode (or NULL from setDisplayMode), and index 2 the
        // channel id.
        final String _query = "UPDATE channels SET display_mode = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetDisplayMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row gets display_mode 1 and nothing is bound.
        final String _query = "UPDATE channels SET display_mode = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetAudioOffset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 is the offset as a number and index 2 the channel id; setAudioOffset always
        // binds a number here.
        final String _query = "UPDATE channels SET audio_offset = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAudioOffset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every channel's offset becomes NULL, which readers return as a
        // null Integer.
        final String _query = "UPDATE channels SET audio_offset = NULL";
        return _query;
      }
    };
    this.__preparedStmtOfSetAudioDecoderPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL at index 1 clears the channel's audio decoder priority; index 2 is the channel
        // id.
        final String _query = "UPDATE channels SET audio_decoder_priority = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetVideoDecoderPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL at index 1 clears the channel's video decoder priority; index 2 is the channel
        // id.
        final String _query = "UPDATE channels SET video_decoder_priority = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAmlogicFix = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 takes NULL, 0 or 1 from setAmlogicFixEnabled, and index 2 the channel id.
        final String _query = "UPDATE channels SET is_amlogic_fix_enabled = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetExternalPlayer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 takes NULL, 0 or 1 from setUseExternalPlayer, and index 2 the channel id.
        final String _query = "UPDATE channels SET use_external_player = ? WHERE id == ?";
        return _query;
      }
    };
  }


    // Returns LiveData for one channel's details, joining its playlist and, through an optional
    // guide binding, the guide channel and guide source. The query is acquired and bound once here
    // and reused on every re-run. The tracker re-runs call() whenever any of the five listed
    // tables changes, and a missing channel yields null.
    @Override
    public LiveData<ChannelDetails> observeChannelDetails(long channelId) {
        // The INNER JOIN drops the channel when its playlist row is absent. The LEFT OUTER JOINs
        // keep it, with NULL logo_from_tvg, tvg_channel_id and tvg_source_time_offset, when no
        // binding exists. Every alias here must equal a name looked up with getColumnIndexOrThrow
        // below.
        final String _sql = "\n        SELECT c.id, p.url playlist_url, p.name playlist_name, p.tvg_shift playlist_tvg_shift,\n        p.catchup_type playlist_catchup_type, p.catchup_days playlist_catchup_days,\n        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_days playlist_user_catchup_days,\n        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,\n        p.server_timezone, c.name, c.custom_name, c.url, c.logo, c.`group`, t.icon_url logo_from_tvg,\n        c.tvg_shift, b.tvg_channel_id tvg_channel_id, s.time_offset tvg_source_time_offset, c.user_tvg_time_offset,\n        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_days, c.is_favorite, c.is_blocked,\n        c.last_group_type_id, c.last_group_playlist_id, p.logos_priority, c.audio_track_selection,\n        c.closed_captions_selection, c.display_mode, c.audio_offset, c.audio_decoder_priority,\n        c.video_decoder_priority, c.is_amlogic_fix_enabled, c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        WHERE c.id == ?\n        ";
        final RoomSQLiteQuery statementArgs = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statementArgs.bindLong(_argIndex, channelId);
        // The table array has to name every table in the FROM clause, because a change to a table
        // left out would not refresh observers. The false argument means call() is not wrapped in
        // a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"channels",
                "playlists", "channel_tvg_bindings", "tvg_channels", "tvg_sources"}, false, new Callable<ChannelDetails>() {
            @Override
            public ChannelDetails call() throws Exception {
                // maySort is false and there is no cancellation signal. Every return path closes
                // the cursor in the finally block.
                final Cursor _cursor = DBUtil.query(__db, statementArgs, false, null);
                try {
                    // Column indices are resolved by name on each run. getColumnIndexOrThrow
                    // throws if an alias in the SQL is renamed without the matching name here.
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
                    final ChannelDetails _result;
                    // Only the first row is mapped. WHERE c.id == ? gives one row per guide
                    // binding of the channel, so if several bindings join, the extra rows are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPlaylistUrl;
                        _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
                        final String _tmpPlaylistName;
                        _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                        final int _tmpPlaylistTvgShift;
                        // playlist_tvg_shift is read with getInt and no isNull check, so on an
                        // Android SQLite cursor a NULL value arrives as 0.
                        _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
                        final Integer _tmpPlaylistCatchupType;
                        // isNull is checked before getInt, so a NULL catchup type reaches the
                        // converter as null rather than as 0.
                        if (_cursor.isNull(_cursorIndexOfPlaylistCatchupType)) {
                            _tmpPlaylistCatchupType = null;
                        } else {
                            _tmpPlaylistCatchupType = _cursor.getInt(_cursorIndexOfPlaylistCatchupType);
                        }
                        final CatchupType _tmpPlaylistCatchupType_1;
                        // The converter decodes the stored int, or the null, into the CatchupType
                        // that ChannelDetails expects. The same call decodes the playlist's user
                        // override and the channel's own value further down.
                        _tmpPlaylistCatchupType_1 = __converters.toCatchupType(_tmpPlaylistCatchupType);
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
                        _tmpPlaylistUserCatchupType_1 = __converters.toCatchupType(_tmpPlaylistUserCatchupType);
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
                        // logo_from_tvg is null whenever the channel has no guide binding or the
                        // bound guide channel has no icon url, because both come through LEFT
                        // OUTER JOINs.
                        _tmpLogoFromTvg = _cursor.getString(_cursorIndexOfLogoFromTvg);
                        final int _tmpTvgShift;
                        _tmpTvgShift = _cursor.getInt(_cursorIndexOfTvgShift);
                        final Long _tmpTvgChannelId;
                        // Kept as a nullable Long, so a channel without a binding reports null
                        // instead of a channel id of 0.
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
                        _tmpCatchupType_1 = __converters.toCatchupType(_tmpCatchupType);
                        final Integer _tmpCatchupDays;
                        if (_cursor.isNull(_cursorIndexOfCatchupDays)) {
                            _tmpCatchupDays = null;
                        } else {
                            _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        // Stored flags become booleans by comparison with 0, so any non-zero value
                        // reads as true.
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
                        // The logos priority is a plain int column, read without a NULL check and
                        // decoded by the shared converter into LogoPriority.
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
                        final Boolean _tmpIsAmlogicFixEnabled;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
                        }
                        // This is a three-state read: NULL stays null, 0 becomes false and any
                        // other value true. It mirrors the NULL/0/1 write in the insertion
                        // adapter.
                        _tmpIsAmlogicFixEnabled = _tmp_2 == null ? null : _tmp_2 != 0;
                        final Boolean _tmpUseExternalPlayer;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
                        }
                        _tmpUseExternalPlayer = _tmp_3 == null ? null : _tmp_3 != 0;
                        // The arguments must follow the ChannelDetails constructor order exactly.
                        // Many neighbours share a type, several Integers and Strings, so a swap
                        // would compile and quietly put values in the wrong fields.
                        _result = new ChannelDetails(_tmpId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType_1,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType_1,_tmpPlaylistUserCatchupDays,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType_1,_tmpCatchupDays,_tmpIsFavorite,_tmpIsBlocked,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority_1,_tmpAudioTrackSelection_1,_tmpClosedCaptionsSelection_1,_tmpDisplayMode_1,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
                    } else {
                        // No row means the id matched nothing, or the channel's playlist is
                        // missing because of the INNER JOIN; in either case observers receive
                        // null.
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
                statementArgs.release();
            }
        });
    }

    // Blocking read of a channel's raw group name together with any custom name from the
    // playlist's type-4 option row for that group. The synchronous result means callers must run
    // it off the main thread.
    @Override
    public ChannelGroupName getChannelGroup(long channelId) {
        // The option join is LEFT OUTER, so custom_group_name is null when no option row exists. A
        // channel with a NULL group never satisfies o.group_name == c.`group`, so its custom name
        // is null too.
        final String _sql = "\n        SELECT c.`group`, o.custom_group_name\n        FROM channels c\n        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n            AND o.type == 4\n            AND o.group_name == c.`group`\n        WHERE c.id == ?\n        ";
        final RoomSQLiteQuery statementArgs = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statementArgs.bindLong(_argIndex, channelId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, statementArgs, false, null);
        try {
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfCustomGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_group_name");
            final ChannelGroupName _result;
            // A null result means the channel id matched no row. A channel that exists but has no
            // group still produces an object, with a null group.
            if (_cursor.moveToFirst()) {
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final String _tmpCustomGroupName;
                _tmpCustomGroupName = _cursor.getString(_cursorIndexOfCustomGroupName);
                _result = new ChannelGroupName(_tmpGroup,_tmpCustomGroupName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Both cleanups sit in finally, cursor first and then the query, so a mapping
            // exception still returns the query object to Room's pool.
            statementArgs.release();
        }
    }

    // LiveData of the full Channel3 row, tracked on the channels table only, so changes to
    // playlists or tvg tables never re-run it. A deleted or absent id emits null.
    @Override
    public LiveData<Channel3> observeChannel(long id) {
        // SELECT * is safe here because each column is resolved by name below, so the order of
        // columns in the table does not matter.
        final String _sql = "SELECT * FROM channels WHERE id = ?";
        final RoomSQLiteQuery _statementArgs = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statementArgs.bindLong(_argIndex, id);
        return __db.getInvalidationTracker().createLiveData(new String[]{"channels"}, false, new Callable<Channel3>() {
            @Override
            public Channel3 call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statementArgs, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                    final int _cursorIndexOfTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_id");
                    final int _cursorIndexOfTvgName = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_name");
                    final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
                    final int _cursorIndexOfTvgChNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_ch_no");
                    final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
                    final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
                    final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
                    final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
                    final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
                    final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
                    final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
                    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfLastTurnOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_turn_on_time");
                    final int _cursorIndexOfLastGroupTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_type_id");
                    final int _cursorIndexOfLastGroupPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_playlist_id");
                    final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
                    final int _cursorIndexOfAudioTrackSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track_selection");
                    final int _cursorIndexOfClosedCaptionsSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_captions_selection");
                    final int _cursorIndexOfDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "display_mode");
                    final int _cursorIndexOfAudioOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_offset");
                    final int _cursorIndexOfUserTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_id");
                    final int _cursorIndexOfUserTvgSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_source_type");
                    final int _cursorIndexOfUserTvgTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_time_offset");
                    final int _cursorIndexOfBlockedTvgIds = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_tvg_ids");
                    final int _cursorIndexOfAudioDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_decoder_priority");
                    final int _cursorIndexOfVideoDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "video_decoder_priority");
                    final int _cursorIndexOfIsAmlogicFixEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_amlogic_fix_enabled");
                    final int _cursorIndexOfUseExternalPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "use_external_player");
                    final Channel3 _result;
                    // WHERE id = ? matches the key, so at most one row exists and moveToFirst
                    // picks it.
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
                        // Null-checked before decoding, so an unset catchup type stays null
                        // through toCatchupType and is not mistaken for the value stored as 0.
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
                        // A non-zero is_visible means visible. The insertion adapter only ever
                        // writes 0 or 1, so the comparison is exact for rows this class stores.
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
                        final String _tmpUserTvgId;
                        _tmpUserTvgId = _cursor.getString(_cursorIndexOfUserTvgId);
                        final Integer _tmpUserTvgSourceType;
                        if (_cursor.isNull(_cursorIndexOfUserTvgSourceType)) {
                            _tmpUserTvgSourceType = null;
                        } else {
                            _tmpUserTvgSourceType = _cursor.getInt(_cursorIndexOfUserTvgSourceType);
                        }
                        final ChannelType _tmpUserTvgSourceType_1;
                        // The user tvg source type is decoded only after the isNull check, so a
                        // channel with no user choice passes null to toChannelType.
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
                        final Boolean _tmpIsAmlogicFixEnabled;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsAmlogicFixEnabled)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmlogicFixEnabled);
                        }
                        // Same NULL/false/true decoding as the details readers, so an unset
                        // Amlogic flag stays distinguishable from an explicit false.
                        _tmpIsAmlogicFixEnabled = _tmp_3 == null ? null : _tmp_3 != 0;
                        final Boolean _tmpUseExternalPlayer;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
                        }
                        _tmpUseExternalPlayer = _tmp_4 == null ? null : _tmp_4 != 0;
                        // The constructor argument order matches the INSERT column order in the
                        // adapter. Keeping the two aligned makes a column change easy to trace
                        // through both directions.
                        _result = new Channel3(_tmpId,_tmpPlaylistId,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpTvgId,_tmpTvgName,_tmpTvgShift,_tmpTvgChNo,_tmpAudioTrack,_tmpAspectRatio,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType_1,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpLastTurnOnTime,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpWatchTime,_tmpAudioTrackSelection_1,_tmpClosedCaptionsSelection_1,_tmpDisplayMode_1,_tmpAudioOffset,_tmpUserTvgId,_tmpUserTvgSourceType_1,_tmpUserTvgTimeOffset,_tmpBlockedTvgIds,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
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
                _statementArgs.release();
            }
        });
    }


  // Gives one row per group of one playlist, with that group's option row and the lowest channel
  // position as its place in the playlist. The LiveData re-runs when playlists, channels or group
  // options change.
  @Override
  public LiveData<List<ChannelGroup>> getPlaylistGroups(final long playlistId) {
    // GROUP BY c.`group` with MIN(c.position_in_playlist): SQLite fills the other bare columns,
    // such as c.url, from the row holding that minimum. For example, positions 5, 2 and 9 in one
    // group give position 2 and that channel's url. A playlist with no channels still yields one
    // row with a NULL group from the LEFT OUTER JOIN.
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"playlists","channels","channel_group_options"}, false, new Callable<List<ChannelGroup>>() {
      @Override
      public List<ChannelGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfPrevGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_groups_sorting");
          final int _cursorIndexOfGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_sorting");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfCustomGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_group_name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "options_id");
          // The list is presized with the cursor's row count, so adding the groups in the loop
          // does not grow it.
          final List<ChannelGroup> _result = new ArrayList<ChannelGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelGroup _item;
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            final Integer _tmpPlaylistPosition;
            // p.position may be NULL, so it is kept as an Integer instead of collapsing to 0.
            if (_cursor.isNull(_cursorIndexOfPlaylistPosition)) {
              _tmpPlaylistPosition = null;
            } else {
              _tmpPlaylistPosition = _cursor.getInt(_cursorIndexOfPlaylistPosition);
            }
            final boolean _tmpIsExpanded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp != 0;
            final SortOrder _tmpPrevGroupsSorting;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPrevGroupsSorting);
            // Both sort orders are plain int columns decoded by the converter. prev_groups_sorting
            // and groups_sorting are read independently, so callers receive both values.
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
            // MIN over the empty group of a channel-less playlist gives NULL, so the position is
            // nullable here.
            if (_cursor.isNull(_cursorIndexOfPositionInPlaylist)) {
              _tmpPositionInPlaylist = null;
            } else {
              _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
            }
            // o.is_visible is NULL when the group has no option row. Keeping it null instead of
            // false separates "no option row" from "hidden".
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
            // options_id is null exactly when no type-4 option row joined for this group.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // ChannelGroup takes thirteen values in this fixed order. The last three (visibility,
            // manual position, options id) all come from the option row and are null together when
            // it is missing.
            _item = new ChannelGroup(_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPosition,_tmpIsExpanded,_tmpPrevGroupsSorting,_tmpGroupsSorting,_tmpGroup,_tmpCustomGroupName,_tmpUrl,_tmpPositionInPlaylist,_tmpIsVisible,_tmpPosition,_tmpId);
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
   * Binding is positional: index 1 gets the blocked flag as 0 or 1, index 2 the playlist id, and
   * index 3 the group name or NULL. This order must match the placeholder order in the shared
   * statement's SQL.
   */
  public void blockGroup(long playlistId, String groupName, boolean blocked) {
    // This blocking call must not run inside a suspending transaction; Room checks that before
    // touching the __db.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it.
    // It must be released in finally for the next caller to reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfBlockGroup.acquire();
    int _argIndex = 1;
    final int _tmp = blocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    // A null group name is bound as NULL. Since `group` == NULL is never true in SQL, the update
    // then touches no rows and raises no error.
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    // The transaction starts only after binding, because binding touches just the statement. It
    // wraps only the write, so a throw there rolls it back.
    __db.beginTransaction();
    try {
      // The number of changed rows is not returned to the caller, so blocking a group that does
      // not exist looks the same as a successful block.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the same finally, so the statement goes back to the pool
      // even when the update throws.
      __preparedStmtOfBlockGroup.release(_stmt);
    }
  }

  /** is_blocked for every channel of a playlist (0: of every playlist). */
  @Override
  public void setBlockedInPlaylist(final long playlistId, final boolean blocked) {
    // For example, playlistId 0 with blocked true sets is_blocked = 1 on every channel, while
    // playlistId 5 limits the change to playlist 5.
    executeBlocking(__preparedStmtOfBlockAllInPlaylist, playlistId, blocked);
  }

  /** is_blocked for the favourite channels of a playlist (0: of every playlist). */
  @Override
  public void setBlockedFavoritesInPlaylist(final long playlistId, final boolean blocked) {
    // For example, playlistId 0 with blocked false unblocks the favourites of every playlist and
    // leaves non-favourite channels as they are.
    executeBlocking(__preparedStmtOfBlockFavoritesInPlaylist, playlistId, blocked);
  }

  // Binds the flag, then the playlist id twice (the statements' 0-means-all rule).
  private void executeBlocking(final SharedSQLiteStatement statement, final long playlistId, final boolean blocked) {
    // Same guard as every other blocking write: Room makes it fail fast when it is called from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Index 1 is the new flag, index 2 the value CASE WHEN tests against 0, and index 3 the value
    // ELSE compares with playlist_id. Both statements passed in share this placeholder layout,
    // which is why one helper serves them.
    _stmt.bindLong(1, blocked ? 1 : 0);
    _stmt.bindLong(2, playlistId);
    // Binding the same id at 2 and 3 is what gives the 0 rule: with id 0 the THEN branch returns 1
    // for all rows, and the ELSE branch is never reached.
    _stmt.bindLong(3, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement that was passed in is the one released, so each SharedSQLiteStatement gets
      // back exactly the object it handed out.
      statement.release(_stmt);
    }
  }

  // Blocking read of every full channel row of one playlist. There is no ORDER BY, so the order is
  // whatever SQLite returns, and an unknown playlist gives an empty list.
  @Override
  public List<Channel3> getChannelsByPlaylistId(final long playlistId) {
    final String _sql = "SELECT * FROM channels WHERE playlist_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_id");
      final int _cursorIndexOfTvgName = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_name");
      final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
      final int _cursorIndexOfTvgChNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_ch_no");
      final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
      final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastTurnOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_turn_on_time");
      final int _cursorIndexOfLastGroupTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_type_id");
      final int _cursorIndexOfLastGroupPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_playlist_id");
      final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
      final int _cursorIndexOfAudioTrackSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track_selection");
      final int _cursorIndexOfClosedCaptionsSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_captions_selection");
      final int _cursorIndexOfDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "display_mode");
      final int _cursorIndexOfAudioOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_offset");
      final int _cursorIndexOfUserTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_id");
      final int _cursorIndexOfUserTvgSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_source_type");
      final int _cursorIndexOfUserTvgTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_time_offset");
      final int _cursorIndexOfBlockedTvgIds = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_tvg_ids");
      final int _cursorIndexOfAudioDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_decoder_priority");
      final int _cursorIndexOfVideoDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "video_decoder_priority");
      final int _cursorIndexOfIsAmlogicFixEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_amlogic_fix_enabled");
      final int _cursorIndexOfUseExternalPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "use_external_player");
      // The result list is sized from the cursor count, and one Channel3 is built per row in
      // cursor order.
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
        // The raw string is handed to the converter even when null, so toTrackSelectionKey decides
        // how a missing selection is represented.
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
        // The stored int is first kept as a nullable Integer and then turned into a Boolean, so
        // NULL, 0 and 1 map to null, false and true.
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
        // The arguments follow the same order as the other Channel3 readers and the insert column
        // list.
        _item = new Channel3(_tmpId,_tmpPlaylistId,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpTvgId,_tmpTvgName,_tmpTvgShift,_tmpTvgChNo,_tmpAudioTrack,_tmpAspectRatio,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType_1,_tmpCatchupDays,_tmpPositionInPlaylist,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpLastTurnOnTime,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpWatchTime,_tmpAudioTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpUserTvgId,_tmpUserTvgSourceType_1,_tmpUserTvgTimeOffset,_tmpBlockedTvgIds,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled_1,_tmpUseExternalPlayer_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor closes, and both steps run even when mapping
      // throws.
      _statement.release();
    }
  }

  /**
   * The guide channel bound to the channel (its first binding), or null when it has none.
   */
  @Override
  public TvgChannel findChannel(final long channelId) {
    // Columns are read by position below, so their order here (id, xmltv channel id, icon url,
    // source id) must match indices 0 to 3. With no ORDER BY, LIMIT 1 takes whichever joined
    // binding SQLite reaches first.
    final String _sql = "SELECT t.id, t.xmltv_channel_id, t.icon_url, t.tvg_source_id FROM tvg_channels t"
            + " JOIN channel_tvg_bindings b ON b.tvg_channel_id = t.id WHERE b.channel_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With no binding for the channel, or with an unknown channel id, the method returns null
      // before reading any column; finally still cleans up.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // tvg_source_id is the only nullable number in this row, so it alone needs an isNull check;
      // getString already returns null for NULL text.
      return new TvgChannel(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2),
              _cursor.isNull(3) ? null : _cursor.getLong(3));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking counterpart of observeChannel, with the same SQL and the same mapping. Returns null
  // when no row has the id.
  @Override
  public Channel3 getChannelById(final long channelId) {
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_id");
      final int _cursorIndexOfTvgName = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_name");
      final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
      final int _cursorIndexOfTvgChNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_ch_no");
      final int _cursorIndexOfAudioTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_type");
      final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
      final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastTurnOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_turn_on_time");
      final int _cursorIndexOfLastGroupTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_type_id");
      final int _cursorIndexOfLastGroupPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_group_playlist_id");
      final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
      final int _cursorIndexOfAudioTrackSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_track_selection");
      final int _cursorIndexOfClosedCaptionsSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_captions_selection");
      final int _cursorIndexOfDisplayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "display_mode");
      final int _cursorIndexOfAudioOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_offset");
      final int _cursorIndexOfUserTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_id");
      final int _cursorIndexOfUserTvgSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_source_type");
      final int _cursorIndexOfUserTvgTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_time_offset");
      final int _cursorIndexOfBlockedTvgIds = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_tvg_ids");
      final int _cursorIndexOfAudioDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_decoder_priority");
      final int _cursorIndexOfVideoDecoderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "video_decoder_priority");
      final int _cursorIndexOfIsAmlogicFixEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_amlogic_fix_enabled");
      final int _cursorIndexOfUseExternalPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "use_external_player");
      final Channel3 _result;
      // The id is the primary key, so at most one row can match and only moveToFirst is needed.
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
      // The query goes back to the pool only after the cursor is closed, on every path out of the
      // try.
      _statement.release();
    }
  }

  // Reuses the deletion adapter's compiled DELETE but binds the id directly, so no Channel3 object
  // is needed. Deleting a missing id changes nothing and raises no error.
  @Override
  public void deleteChannelById(final long channelId) {
    __db.assertNotSuspendingTransaction();
    // EntityDeletionOrUpdateAdapter is a SharedSQLiteStatement, so acquire and release here behave
    // as they do for the other shared statements.
    final SupportSQLiteStatement _stmt = __deletionAdapterOfChannel3.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally keeps the adapter usable for delete(List) even after a failed single
      // delete.
      __deletionAdapterOfChannel3.release(_stmt);
    }
  }

  // Returns the raw blocked_tvg_ids string. A missing channel and a NULL column both give null, so
  // the result cannot tell them apart.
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
        // Only one column is selected, so it is read by position 0 instead of by name.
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


  // Blocking form of observeChannelDetails, with the same SQL and the same column mapping. Returns
  // the first joined row or null.
  @Override
  public ChannelDetails getChannelWithPlaylist(final long channelId) {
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
    // One argument, the channel id. The value must match the single ? in WHERE c.id == ? because
    // the bind arrays are sized from it.
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final ChannelDetails _result;
      // Several guide bindings for one channel would give several rows; only the first is mapped,
      // as in the LiveData version.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlaylistUrl;
        _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
        final String _tmpPlaylistName;
        _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        final int _tmpPlaylistTvgShift;
        _tmpPlaylistTvgShift = _cursor.getInt(_cursorIndexOfPlaylistTvgShift);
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
        _tmpLogosPriority = __converters.toLogoPriority(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAudioTrackSelection);
        final TrackSelectionKey _tmpAudioTrackSelection;
        _tmpAudioTrackSelection = __converters.toTrackSelectionKey(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfClosedCaptionsSelection);
        final TrackSelectionKey _tmpClosedCaptionsSelection;
        _tmpClosedCaptionsSelection = __converters.toTrackSelectionKey(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDisplayMode);
        final DisplayMode _tmpDisplayMode;
        _tmpDisplayMode = __converters.toDisplayMode(_tmp_8);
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
        // The argument order matches observeChannelDetails, so the blocking and observed reads
        // yield the same ChannelDetails for the same row.
        _result = new ChannelDetails(_tmpId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupDays,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType,_tmpCatchupDays,_tmpIsFavorite,_tmpIsBlocked,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority,_tmpAudioTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes blocked_tvg_ids for one channel. The string is stored as given, with no parsing or
  // merging with the previous value.
  @Override
  public void setBlockedTvgIds(final long channelId, final String blockedTvgIds) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBlockedTvgIds.acquire();
    int _argIndex = 1;
    // A null blockedTvgIds takes the one-argument call instead of being passed as a string value.
    if (blockedTvgIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, blockedTvgIds);
    }
    _argIndex = 2;
    // The channel id goes second, matching WHERE id == ? after the SET placeholder.
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the statement is not handed to
      // another caller while this write is still open.
      __db.endTransaction();
      // hand the shared statement back so it can be reused
      __preparedStmtOfSetBlockedTvgIds.release(_stmt);
    }
  }

  // LiveData of favourite channels for the index, with type-3 manual positions for the given
  // playlist. It re-runs when channels, playlists, manual positions or group options change.
  @Override
  public LiveData<List<ChannelForIndex>> observeFavoriteChannels(final long playlistId,
      final boolean isForPictureInPicture) {
    // There are seven placeholders in text order: m.playlist_id, o2.playlist_id, the is_visible
    // test, the favourite test, the CASE test, the ELSE playlist match and the hidden-group test.
    // o joins the channel's own group options; o2 joins the requested playlist's type-3 options,
    // whose show_channels_from_hidden_groups flag can let channels of hidden groups through.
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
    // The count must equal the number of ? in _sql, because RoomSQLiteQuery sizes its bind arrays
    // from it.
    final int _argCount = 7;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // playlistId goes to indices 1, 2, 5 and 6, and the 0/1 of isForPictureInPicture to 3, 4 and
    // 7. With playlistId 0 the CASE falls back to p.is_visible_in_all_favorites, so favourites
    // come from every playlist that enables it.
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
    // This query also joins channel_manual_positions, so that table is tracked too; a reorder
    // therefore refreshes observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channels","playlists","channel_manual_positions","channel_group_options"}, false, new Callable<List<ChannelForIndex>>() {
      @Override
      public List<ChannelForIndex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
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
            // manual_position is null when the channel has no type-3 manual position row for the
            // playlist bound at index 1.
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Unsets is_favorite for every channel of one playlist; favourites in other playlists stay as
  // they are.
  @Override
  public void clearFavoritesInPlaylist(final long playlistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavoritesInPlaylist.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back so it can be reused
      __preparedStmtOfClearFavoritesInPlaylist.release(_stmt);
    }
  }

  // Runs the favourites-only is_visible = 1 update with playlistId bound at both CASE positions.
  // An id of 0 covers the favourites of every playlist.
  @Override
  public void resetManualPosition(final long playlistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetManualPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playlistId);
    __db.beginTransaction();
    // The cast returns the same object as _stmt, so the statement released below is the one that
    // was executed.
    final SupportSQLiteStatement _updateStmt = (SupportSQLiteStatement) _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back so it can be reused
      __preparedStmtOfResetManualPosition.release(_stmt);
    }
  }

  // Blocking form of observeFavoriteChannels, with identical SQL and the same seven-argument bind
  // order.
  @Override
  public List<ChannelForIndex> getFavoriteChannels(final long playlistId,
      final boolean isForPictureInPicture) {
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
    // Seven arguments, one per ? in _sql, in the same layout as observeFavoriteChannels.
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
    // The guard runs after binding, which only touches the query object, and before the first
    // database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
      final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
      final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
      final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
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

  // Sets is_visible = 1 on every channel of one group in one playlist through the ShowGroup
  // statement. Index 1 takes the playlist and index 2 the group name.
  @Override
  public void updateChannelGroup(final long playlistId, final String groupName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfShowGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // A null group binds NULL, and no row's `group` equals NULL in SQL, so nothing becomes
    // visible.
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    __db.beginTransaction();
    final SupportSQLiteStatement _updateStmt = (SupportSQLiteStatement) _stmt;
    try {
      _updateStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back so it can be reused
      __preparedStmtOfShowGroup.release(_stmt);
    }
  }

  // LiveData for the all-channels index. Manual positions and the global option row use type 2,
  // and the CASE test falls back to p.is_visible_in_all_channels when playlistId is 0.
  @Override
  public LiveData<List<ChannelForIndex>> observeAllChannels(final long playlistId,
      final boolean isForPictureInPicture) {
    // There are six placeholders: m.playlist_id, o2.playlist_id, the is_visible test, the CASE
    // test, the ELSE playlist match and the hidden-group test. There is no favourite condition,
    // which is why this list has one argument fewer than the favourites queries.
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
    // Six arguments, matching the six ? in _sql.
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    // isForPictureInPicture goes to 3 and 6, and playlistId fills 1, 2, 4 and 5. For example,
    // playlistId 0 with the flag true binds 0, 0, 1, 0, 0, 1.
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    _argIndex = 4;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, (long) (isForPictureInPicture ? 1 : 0));
    return __db.getInvalidationTracker().createLiveData(new String[]{"channels","playlists","channel_manual_positions","channel_group_options"}, false, new Callable<List<ChannelForIndex>>() {
      @Override
      public List<ChannelForIndex> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }


  // LiveData of one group's channels, with type-4 manual positions matched on playlist and group
  // name. showHidden is bound as 0/1 at 3, 6 and 7, and each of those three conditions passes
  // every row when the bound value is 0.
  public LiveData<List<ChannelForIndex>> observeChannelsByGroup(long playlistId, String group,
      boolean showHidden) {
    // The group name appears twice, at 2 for the manual-position join and at 5 for the group
    // filter. The last condition lets through non-favourites of an are_favorites_only group only
    // when no option row exists, the option is 0, or the bound value is 0.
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
    // Seven arguments: playlist and group twice each, and showHidden three times.
    final int _argCount = 7;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // With a null group both the join at 2 and the filter at 5 get NULL, so c.`group` == NULL
    // fails and the list is empty.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 3;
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
    // Four tables are tracked, the same set that appears in the FROM clause.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channels", "playlists",
        "channel_manual_positions", "channel_group_options"}, false, new Callable<List<ChannelForIndex>>() {
      @Override
      public List<ChannelForIndex> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Groups of every enabled playlist. GROUP BY p.id, c.`group` keeps one row per playlist and
  // group, so the same group name in two playlists gives two rows.
  public LiveData<List<ChannelGroup>> observePlaylistGroups() {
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
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Only the three joined tables are tracked. The query does not change between re-runs, so one
    // acquired object serves the whole LiveData lifetime.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlists", "channels",
        "channel_group_options"}, false, new Callable<List<ChannelGroup>>() {
      @Override
      public List<ChannelGroup> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expanded");
          final int _cursorIndexOfPrevGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_groups_sorting");
          final int _cursorIndexOfGroupsSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_sorting");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfCustomGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_group_name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfOptionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "options_id");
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
            if (_cursor.isNull(_cursorIndexOfPositionInPlaylist)) {
              _tmpPositionInPlaylist = null;
            } else {
              _tmpPositionInPlaylist = _cursor.getInt(_cursorIndexOfPositionInPlaylist);
            }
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

  // Lists channels of the given playlists that have no guide binding or whose binding is not
  // marked updated, with the names and ids used for guide matching. The SQL is built per call
  // because the IN list length varies.
  public List<ChannelForTvg> getChannelTvgInfo(List<Long> playlistIds) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT c.id, c.name, c.tvg_id, c.tvg_name, c.user_tvg_id, c.blocked_tvg_ids");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM channels c");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id");
    _stringBuilder.append("\n");
    // The IN list follows directly, and its placeholders are written by appendPlaceholders after
    // this opening parenthesis.
    _stringBuilder.append("        WHERE playlist_id IN (");
    final int _inputSize = playlistIds.size();
    // One ? is written per id, comma-separated; for example, three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // b.is_tvg_updated IS NULL covers channels with no binding row at all, because the LEFT OUTER
    // JOIN fills b's columns with NULL.
    _stringBuilder.append(") AND (b.is_tvg_updated IS NULL OR b.is_tvg_updated == 0)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, only one per id; three ids give an argument count of 3, and
    // binding runs over indices 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : playlistIds) {
      // A null id binds NULL, and playlist_id IN (NULL) matches nothing, so that element
      // contributes no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_id");
      final int _cursorIndexOfTvgName = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_name");
      final int _cursorIndexOfUserTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_id");
      final int _cursorIndexOfBlockedTvgIds = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_tvg_ids");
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

  // Builds its SQL at call time because the favourite id list has a variable length. The LiveData
  // keeps that one bound query for all re-runs, so a changed id list needs a new call.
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
    _stringBuilder.append("            AND m.playlist_id == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND o.type == 4");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND o.group_name == c.`group`");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN channel_group_options o2 ON o2.playlist_id == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND o2.type == 3");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE p.is_enabled == 1");
    _stringBuilder.append("\n");
    // The first placeholders after the two joins land at 3 and 4: the value at 3 is compared with
    // 1 and the value at 4 with 0, so either can let rows with is_visible 0 through.
    _stringBuilder.append("            AND (c.is_visible == 1 OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 1 OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 0)");
    _stringBuilder.append("\n");
    // Rows pass this test either by their is_favorite flag or by their id appearing in
    // favoriteChannelIds, so a channel whose stored flag is 0 can still count here.
    _stringBuilder.append("            AND ((c.is_favorite == 1 OR c.id IN (");
    final int _inputSize = favoriteChannelIds.size();
    // One ? per id, written right inside the IN parentheses; size 3 gives IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == 1)");
    _stringBuilder.append("\n");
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
    // Eight fixed placeholders plus one per id; for example, three ids give 11.
    final int _argCount = 8 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Indices 1 and 2 feed the m and o2 joins, before any value that depends on the list length.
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
    // The ids fill 5 through 4 + size in iteration order, and a null element binds NULL, which no
    // c.id equals.
    for (Long _item : favoriteChannelIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The fixed placeholders after the list are offset by its size. With size 3, favoritesOnly
    // goes to 8, playlistId to 9 and 10, and favoritesOnly again to 11.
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
    // Seven tables are tracked, one for each table joined in the FROM clause, so a change to any
    // of them refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channels", "playlists",
        "channel_tvg_bindings", "tvg_channels", "tvg_sources", "channel_manual_positions",
        "channel_group_options"}, false, new Callable<List<ChannelForList>>() {
      @Override
      public List<ChannelForList> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfPlaylistTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_tvg_shift");
          final int _cursorIndexOfPlaylistCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_type");
          final int _cursorIndexOfPlaylistCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_days");
          final int _cursorIndexOfPlaylistUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_type");
          final int _cursorIndexOfPlaylistUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_days");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLogoFromTvg = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_from_tvg");
          final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
          final int _cursorIndexOfTvgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_channel_id");
          final int _cursorIndexOfTvgSourceTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_source_time_offset");
          final int _cursorIndexOfUserTvgTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_time_offset");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
          final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
          final int _cursorIndexOfUseExternalPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "use_external_player");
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
            // tvg_channel_id is null when the channel has no guide binding, because of the LEFT
            // OUTER JOIN.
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
            // logos_priority comes from the playlist, so every channel of one playlist gets the
            // same decoded value.
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_5);
            final Boolean _tmpUseExternalPlayer;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUseExternalPlayer)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfUseExternalPlayer);
            }
            // use_external_player keeps three states, null, false and true, in the list row.
            if (_tmp_6 == null) {
              _tmpUseExternalPlayer = null;
            } else {
              _tmpUseExternalPlayer = _tmp_6 != 0;
            }
            // ChannelForList takes 26 values in this order; several neighbours share a type, so
            // the order has to follow the constructor exactly.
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

  // Points one channel at a user-chosen guide id and source type. Each null is bound as NULL, so
  // passing nulls clears both columns.
  public void setUserTvgId(long id, String userTvgId, ChannelType type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUserTvgId.acquire();
    int _argIndex = 1;
    if (userTvgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userTvgId);
    }
    _argIndex = 2;
    // The converter returns a nullable Integer, and a null type is stored as NULL instead of as a
    // number.
    final Integer _tmp = __converters.toStoredInt(type);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp.intValue());
    }
    _argIndex = 3;
    // The channel id is bound last, at the WHERE placeholder.
    _stmt.bindLong(_argIndex, id);
    // The single update runs in a transaction so it commits through the __db and observers are
    // told. If execution throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back.
    __db.beginTransaction();
    final SupportSQLiteStatement _executable = (SupportSQLiteStatement) _stmt;
    try {
      _executable.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back for reuse
      __preparedStmtOfSetUserTvgId.release(_stmt);
    }
  }

  // Records the last turn-on of one channel. The bind order is timestamp, type, playlistId, then
  // the channel id.
  public void setLastTurnOn(long id, long timestamp, int type, long playlistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastTurnOn.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    // The row is found by the id at index 4. An unknown id updates nothing and raises no error.
    __db.beginTransaction();
    final SupportSQLiteStatement _executable = (SupportSQLiteStatement) _stmt;
    try {
      _executable.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back for reuse
      __preparedStmtOfSetLastTurnOn.release(_stmt);
    }
  }

  // Clears is_favorite on every row of every playlist, with nothing bound.
  public void clearFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavorites.acquire();
    __db.beginTransaction();
    // The cast returns the same object, so executing it and releasing _stmt refer to one
    // statement.
    final SupportSQLiteStatement _executable = (SupportSQLiteStatement) _stmt;
    try {
      _executable.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFavorites.release(_stmt);
    }
  }


  // Unsets the favourites of one group in one playlist. A null group binds NULL and, since `group`
  // == NULL is never true, clears nothing.
  @Override
  public void clearFavoritesInGroup(long playlistId, String group) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfClearFavoritesInGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    if (group == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, group);
    }
    __db.beginTransaction();
    // The shared statement is cast to SupportSQLiteStatement to run it. The statement handed out must therefore be
    // of that type.
    SupportSQLiteStatement _frameworkStmt = (SupportSQLiteStatement) _stmt;
    // Whatever the statement does, the finally block always runs __db.endTransaction() and hands the
    // statement back. A failure therefore never leaves the shared statement taken.
    try {
      _frameworkStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back only if it is the one this call acquired
      __preparedStmtOfClearFavoritesInGroup.release(_stmt);
    }
  }

  // Binds playlistId at both CASE positions of the is_visible = 1 update. An id of 0 makes every
  // channel visible, and any other id only that playlist's channels.
  @Override
  public void deleteByPlaylist(long playlistId) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaylist.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playlistId);
    __db.beginTransaction();
    // The cast returns the same object, so the executed statement is the one released in finally.
    SupportSQLiteStatement _frameworkStmt = (SupportSQLiteStatement) _stmt;
    try {
      _frameworkStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back only if it is the one this call acquired
      __preparedStmtOfDeleteByPlaylist.release(_stmt);
    }
  }

  // LiveData of list rows for a playlist, or for all channels when playlistId is 0 (then
  // p.is_visible_in_all_channels decides). It uses type-2 manual positions and the type-2 global
  // option row.
  @Override
  public LiveData<List<ChannelForList>> observeChannelsForPlaylist(long playlistId,
      boolean isGlobal, boolean showHiddenChannelsAndGroups) {
    // Seven placeholders: 1 and 2 take playlistId for the m and o2 joins, 3 isGlobal compared with
    // 1, 4 showHiddenChannelsAndGroups compared with 0, 5 and 6 playlistId for the CASE, and 7 the
    // show flag for the hidden-group test.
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
    // Seven arguments, matching the seven ? in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    // When isGlobal is true, index 3 holds 1, so ? == 1 lets rows with is_visible 0 pass the
    // visibility test.
    final long _tmp = isGlobal ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // The show flag is bound at 4 and again at 7. With the flag false, both bind 0, so ? == 0 lets
    // every row through both tests.
    final long _tmp_1 = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 7;
    final long _tmp_2 = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_2);
    return __db.getInvalidationTracker().createLiveData(new String[]{"channels",
        "playlists",
        "channel_tvg_bindings",
        "tvg_channels",
        "tvg_sources",
        "channel_manual_positions",
        "channel_group_options"}, false, new Callable<List<ChannelForList>>() {
      @Override
      public List<ChannelForList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfPlaylistTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_tvg_shift");
          final int _cursorIndexOfPlaylistCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_type");
          final int _cursorIndexOfPlaylistCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_days");
          final int _cursorIndexOfPlaylistUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_type");
          final int _cursorIndexOfPlaylistUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_days");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLogoFromTvg = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_from_tvg");
          final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
          final int _cursorIndexOfTvgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_channel_id");
          final int _cursorIndexOfTvgSourceTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_source_time_offset");
          final int _cursorIndexOfUserTvgTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_time_offset");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
          final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
          final int _cursorIndexOfUseExternalPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "use_external_player");
          final List<ChannelForList> _result = new ArrayList<ChannelForList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelForList _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            // Here strings are null-checked before reading; getString already returns null for
            // NULL, so the result matches the unchecked readers above.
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
            _tmpPlaylistCatchupType_1 = __converters.toCatchupType(_tmpPlaylistCatchupType);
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
            _tmpPlaylistUserCatchupType_1 = __converters.toCatchupType(_tmpPlaylistUserCatchupType);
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
            // logos_priority is read as a plain int and decoded by the converter, as in
            // observeChannelsForList.
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_3);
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
            // Same ChannelForList argument order as observeChannelsForList, so both list LiveData
            // sources produce identical rows.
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

  // LiveData of list rows for one group of one playlist, with type-4 manual positions keyed by the
  // group name.
  @Override
  public LiveData<List<ChannelForList>> observeChannelsInGroup(long playlistId, String group,
      boolean isGrouped, boolean isAll) {
    // Eight placeholders: 1 playlistId and 2 group for the manual-position join, 3 isGrouped
    // compared with 1, 4 isAll compared with 0, 5 playlistId, 6 group, 7 isAll for the
    // group-visibility test, and 8 isAll for the favourites-only test.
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
    // Eight arguments, matching the eight ? in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // A null group binds NULL at 2 and again at 6, and c.`group` == NULL is never true, so the
    // list is empty.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 3;
    // isGrouped true puts 1 at index 3, which passes the visibility test for every channel of the
    // group.
    final long _tmp = isGrouped ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp);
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
    // isAll is bound at 4, 7 and 8. When false it binds 0, and all three ? == 0 tests pass every
    // row.
    final long _tmp_2 = isAll ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 8;
    final long _tmp_3 = isAll ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_3);
    return __db.getInvalidationTracker().createLiveData(new String[]{"channels",
        "playlists",
        "channel_tvg_bindings",
        "tvg_channels",
        "tvg_sources",
        "channel_manual_positions",
        "channel_group_options"}, false, new Callable<List<ChannelForList>>() {
      @Override
      public List<ChannelForList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
          final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
          final int _cursorIndexOfPlaylistTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_tvg_shift");
          final int _cursorIndexOfPlaylistCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_type");
          final int _cursorIndexOfPlaylistCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_catchup_days");
          final int _cursorIndexOfPlaylistUserCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_type");
          final int _cursorIndexOfPlaylistUserCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_user_catchup_days");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLogoFromTvg = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_from_tvg");
          final int _cursorIndexOfTvgShift = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_shift");
          final int _cursorIndexOfTvgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_channel_id");
          final int _cursorIndexOfTvgSourceTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_source_time_offset");
          final int _cursorIndexOfUserTvgTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tvg_time_offset");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchup_days");
          final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
          final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
          final int _cursorIndexOfLogosPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "logos_priority");
          final int _cursorIndexOfUseExternalPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "use_external_player");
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
            _tmpPlaylistCatchupType_1 = __converters.toCatchupType(_tmpPlaylistCatchupType);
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
            _tmpPlaylistUserCatchupType_1 = __converters.toCatchupType(_tmpPlaylistUserCatchupType);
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
            _tmpLogosPriority = __converters.toLogoPriority(_tmp_3);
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

  // Blocking index read with the same joins and filters as observeAllChannels. The flag at 3 and 6
  // binds 0 when false, which makes the visibility and hidden-group tests pass every row.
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
    // Six arguments: playlistId at 1, 2, 4 and 5, and the flag at 3 and 6.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    final long _tmp = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 6;
    final long _tmp_1 = showHiddenChannelsAndGroups ? 1L : 0L;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
      final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
      final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
      final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
      final List<ChannelForIndex> _result = new ArrayList<ChannelForIndex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelForIndex _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // Names are null-checked explicitly, so a NULL name reaches ChannelForIndex as null.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // The visible channels of the enabled playlists (channels of hidden groups left out) whose name
  // or custom name holds the text; LIKE matches ASCII letters of either case.
  @Override
  public List<ChannelForIndex> searchChannels(final String text) {
    // '%' || ? || '%' adds the wildcards in SQL, so the caller passes plain text, and a % or _ in
    // that text still acts as a wildcard. A NULL custom_name makes its LIKE NULL, so only the name
    // can match then. The NULL manual_position literal keeps the row shape of the other index
    // queries.
    final String _sql = "\n"
        + "        SELECT c.id, c.name, c.custom_name, c.playlist_id, p.name playlist_name, p.position playlist_position,\n"
        + "        c.position_in_playlist, NULL manual_position, c.watch_time\n"
        + "        FROM channels c\n"
        + "        INNER JOIN playlists p ON c.playlist_id == p.id\n"
        + "        LEFT OUTER JOIN channel_group_options o ON o.playlist_id == c.playlist_id\n"
        + "            AND o.type == 4\n"
        + "            AND o.group_name == c.`group`\n"
        + "        WHERE p.is_enabled == 1\n"
        + "            AND c.is_visible == 1\n"
        + "            AND (o.is_visible IS NULL OR o.is_visible == 1)\n"
        + "            AND (c.name LIKE '%' || ? || '%' OR c.custom_name LIKE '%' || ? || '%')\n"
        + "        ORDER BY p.position, c.position_in_playlist\n"
        + "        ";
    // Two arguments, both the search text: one for name and one for custom_name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same text goes to both LIKE placeholders, so a match in either name column is enough.
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    _statement.bindString(_argIndex, text);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
      final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
      final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
      final List<ChannelForIndex> _result = new ArrayList<ChannelForIndex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The custom name is null-checked with a ternary, the same result as the longer if/else
        // form used elsewhere.
        final String _tmpCustomName = _cursor.isNull(_cursorIndexOfCustomName) ? null : _cursor.getString(_cursorIndexOfCustomName);
        final Integer _tmpPlaylistPosition = _cursor.isNull(_cursorIndexOfPlaylistPosition) ? null : _cursor.getInt(_cursorIndexOfPlaylistPosition);
        // manual_position is passed as a literal null, matching the NULL selected in the SQL,
        // whose column is never read. The results come in the ORDER BY order: playlist position,
        // then position in playlist.
        _result.add(new ChannelForIndex(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), _tmpCustomName,
            _cursor.getLong(_cursorIndexOfPlaylistId), _cursor.getString(_cursorIndexOfPlaylistName), _tmpPlaylistPosition,
            _cursor.getInt(_cursorIndexOfPositionInPlaylist), null, _cursor.getLong(_cursorIndexOfWatchTime)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking form of observeChannelsByGroup, with the same SQL. visibleOnly is bound as 0/1 at 3,
  // 6 and 7, and binding 0 makes those three tests pass every row.
  @Override
  public List<ChannelForIndex> getChannelsByGroup(final long id, final String groupName,
      final boolean visibleOnly) {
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
    // Seven arguments: id and group name twice each, and the flag three times.
    final RoomSQLiteQuery _statementArgs = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statementArgs.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null group name binds NULL at 2 and 5, so no row's `group` matches and the list is empty.
    if (groupName == null) {
      _statementArgs.bindNull(_argIndex);
    } else {
      _statementArgs.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    _statementArgs.bindLong(_argIndex, visibleOnly ? 1L : 0L);
    _argIndex = 4;
    _statementArgs.bindLong(_argIndex, id);
    _argIndex = 5;
    if (groupName == null) {
      _statementArgs.bindNull(_argIndex);
    } else {
      _statementArgs.bindString(_argIndex, groupName);
    }
    _argIndex = 6;
    _statementArgs.bindLong(_argIndex, visibleOnly ? 1L : 0L);
    _argIndex = 7;
    _statementArgs.bindLong(_argIndex, visibleOnly ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statementArgs, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_name");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_position");
      final int _cursorIndexOfPositionInPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_playlist");
      final int _cursorIndexOfManualPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_position");
      final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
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
      _statementArgs.release();
    }
  }

  // Pages through recently played channels, newest first, ten at a time. Offset 0 gives the ten
  // most recent and offset 10 the next ten.
  @Override
  public List<ChannelDetails> getAllChannelDetails(final boolean visibleOnly, final int offset) {
    // last_turn_on_time > 0 skips channels never turned on and those reset by
    // resetLastChannelTurnOn. LIMIT is fixed at 10 in the SQL, so only the offset is bound.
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
    // visibleOnly at index 1 binds 0 when false, and ? == 0 then lets rows with is_visible 0
    // through.
    _statementArgs.bindLong(_argIndex, visibleOnly ? 1L : 0L);
    _argIndex = 2;
    // The offset at index 2 is the number of rows skipped before the ten; for example, 20 returns
    // rows 21 to 30 in the DESC order.
    _statementArgs.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statementArgs, false, null);
    try {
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
        // Same ChannelDetails argument order as the single-row readers, so entries of this list
        // match what getChannelWithPlaylist returns for each id.
        _item = new ChannelDetails(_tmpId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupDays,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupDays,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpGroup,_tmpLogoFromTvg,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType,_tmpCatchupDays,_tmpIsFavorite,_tmpIsBlocked,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority_1,_tmpAudioTrackSelection_1,_tmpClosedCaptionsSelection_1,_tmpDisplayMode_1,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpIsAmlogicFixEnabled,_tmpUseExternalPlayer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statementArgs.release();
    }
  }

  // Deletes each listed channel by id inside one transaction, so a failure part way rolls back the
  // earlier deletes as well. An empty list does nothing.
  @Override
  public void delete(final List<Channel3> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element through the adapter's bind,
      // which reads only the id.
      __deletionAdapterOfChannel3.handleMultiple(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every channel in one transaction. Because of INSERT OR ABORT, a clash on any row
  // throws and rolls back the whole batch.
  @Override
  public void insertAll(final List<Channel3> channels) {
    __db.assertNotSuspendingTransaction();
    // begin, mark successful and end the transaction
    __db.beginTransaction();
    try {
      // The adapter binds each Channel3 through the 37-index bind built in the constructor and
      // runs the INSERT per element.
      __insertionAdapterOfChannel3.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes or clears (with null) one channel's custom name; the original name column is left
  // untouched.
  @Override
  public void updateCustomName(final long channel, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCustomName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channel);
    __db.beginTransaction();
    // The cast returns the same object, so the executed statement is the one released in finally.
    final SupportSQLiteStatement _executableStmt = (SupportSQLiteStatement) _stmt;
    try {
      _executableStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // frees the shared statement if it was the pooled one
      __preparedStmtOfSetCustomName.release(_stmt);
    }
  }
  // Writes one channel's is_visible through the statement held in __preparedStmtOfClearAll,
  // binding the flag at 1 and the channel id at 2.
  @Override
  public void setVisible(final long channelId, final boolean visible) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, visible ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Writes one channel's is_blocked through the statement held in __preparedStmtOfClearPlaylist,
  // binding the flag at 1 and the channel id at 2.
  @Override
  public void setChannelBlocked(final long channelId, final boolean blocked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlaylist.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, blocked ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPlaylist.release(_stmt);
    }
  }

  // Writes one channel's is_favorite through the statement held in
  // __preparedStmtOfSetBlockedByGroup, binding the flag at 1 and the channel id at 2.
  @Override
  public void setFavorite(final long channelId, final boolean favorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBlockedByGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favorite ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBlockedByGroup.release(_stmt);
    }
  }

  // Stores one channel's audio track choice as the converter's string. A null string clears it to
  // NULL, which readers give back to toTrackSelectionKey.
  @Override
  public void setAudioTrackSelection(final long channelId, final TrackSelectionKey selection) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAudioTrackSelection.acquire();
    final String _tmp = __converters.toStoredString(selection);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    _stmt.bindLong(2, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAudioTrackSelection.release(_stmt);
    }
  }

  // Stores one channel's closed-caption choice the same way as the audio choice: converter string
  // or NULL at 1, channel id at 2.
  @Override
  public void setClosedCaptionsSelection(final long channelId, final TrackSelectionKey selection) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetClosedCaptionsSelection.acquire();
    final String _tmp = __converters.toStoredString(selection);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    _stmt.bindLong(2, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetClosedCaptionsSelection.release(_stmt);
    }
  }

  // A null display mode binds NULL; any other value goes through the converter to the stored int.
  @Override
  public void setDisplayMode(final long channelId, final DisplayMode displayMode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDisplayMode.acquire();
    int _argIndex = 1;
    if (displayMode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, __converters.toStoredInt(displayMode));
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDisplayMode.release(_stmt);
    }
  }
  // Resets every row to display mode 1 in one statement, with no binding.
  @Override
  public void resetDisplayMode() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDisplayMode.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetDisplayMode.release(_stmt);
    }
  }
  // The offset is a primitive int, so this always writes a number; resetAudioOffset is the only
  // way back to NULL here.
  @Override
  public void setAudioOffset(final long channelId, final int audioOffset) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAudioOffset.acquire();
    _stmt.bindLong(1, audioOffset);
    _stmt.bindLong(2, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAudioOffset.release(_stmt);
    }
  }
  // Clears every channel's audio offset to NULL in one statement, with no binding.
  @Override
  public void resetAudioOffset() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAudioOffset.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAudioOffset.release(_stmt);
    }
  }
  // A null priority binds NULL, and any other value is unboxed into bindLong.
  @Override
  public void setAudioDecoderPriority(final long channelId, final Integer priority) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAudioDecoderPriority.acquire();
    int _argIndex = 1;
    if (priority == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, priority);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAudioDecoderPriority.release(_stmt);
    }
  }
  // Same NULL-or-number write as the audio priority, for the video decoder column.
  @Override
  public void setVideoDecoderPriority(final long channelId, final Integer priority) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVideoDecoderPriority.acquire();
    int _argIndex = 1;
    if (priority == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, priority);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetVideoDecoderPriority.release(_stmt);
    }
  }
  // A nullable Boolean becomes NULL, 1 or 0, the same encoding the insertion adapter uses for this
  // column.
  @Override
  public void setAmlogicFixEnabled(final long channelId, final Boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAmlogicFix.acquire();
    int _argIndex = 1;
    if (enabled == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, enabled ? 1 : 0);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAmlogicFix.release(_stmt);
    }
  }
  // Stores NULL, 1 or 0 for one channel, the three states readers decode back to null, true or
  // false.
  @Override
  public void setUseExternalPlayer(final long channelId, final Boolean useExternalPlayer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetExternalPlayer.acquire();
    int _argIndex = 1;
    if (useExternalPlayer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, useExternalPlayer ? 1 : 0);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetExternalPlayer.release(_stmt);
    }
  }
  // Zeroes one channel's last_turn_on_time, which removes it from getAllChannelDetails until
  // setLastTurnOn records a new time.
  @Override
  public void resetLastChannelTurnOn(final long channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetLastTurnOn.acquire();
    _stmt.bindLong(1, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetLastTurnOn.release(_stmt);
    }
  }

  // The delta is bound first and the channel id second, matching watch_time = watch_time + ? WHERE
  // id == ?; a missing id adds nothing anywhere.
  @Override
  public void addWatchTime(final long channelId, final long watchTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddWatchTime.acquire();
    _stmt.bindLong(1, watchTime);
    _stmt.bindLong(2, channelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddWatchTime.release(_stmt);
    }
  }

  // Resets watch_time on every row with a statement that binds nothing, inside the same
  // transaction pattern as the single-row writes.
  @Override
  public void resetWatchTime() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetWatchTime.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetWatchTime.release(_stmt);
    }
  }


}
