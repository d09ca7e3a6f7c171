/*
 * Defines, creates and opens the SQLite schema behind this database, in which playlists own
 * channels, channels own their manual positions, guide bindings and last played positions, and
 * guide sources feed guide channels that own program rows. createOpenHelper builds an anonymous
 * RoomOpenHelper.Delegate that RoomOpenHelper drives through creation, destructive rebuilds,
 * migration hooks, validation and opening. The delegate reaches the inherited callback list and
 * connection field through the static accessors. Each DAO getter builds its implementation on
 * first use, caches it in a volatile field and passes this database to it, so every DAO is tied to
 * the same database object. clearAllTables empties the same tables the schema creates.
 */
package ar.zalvilin.core.data.room;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChannelDao;
import unnamed.ChannelDaoImpl;
import unnamed.ChannelGroupOptionsDao;
import unnamed.ChannelManualPositionDao;
import unnamed.ChannelManualPositionDaoImpl;
import unnamed.ChannelTvgBindingDao;
import unnamed.ChannelTvgBindingDaoImpl;
import unnamed.GroupDao;
import unnamed.LastPlayedPositionDao;
import unnamed.PlaybackPositionDao;
import unnamed.PlaylistDao;
import unnamed.PlaylistDaoImpl;
import unnamed.RecordingDao;
import unnamed.RecordingDaoImpl;
import unnamed.ReminderDao;
import unnamed.ReminderDaoImpl;
import unnamed.ProgramDao;
import unnamed.TvgBindingDao;
import unnamed.TvgBindingDaoImpl;
import unnamed.TvgProgramDao;
import unnamed.TvgSourceDao;
import unnamed.TvgSourceDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database for schema version 22. It builds the open helper that creates, validates and opens
 * eleven tables, registers those tables with the invalidation tracker and hands out one lazily built
 * instance of each DAO. Four things must change together: the CREATE statements, the expected
 * TableInfo in onValidateSchema, the table list in createInvalidationTracker and the identity
 * hash. A table or column edited in only one of them makes the next open fail validation, or
 * leaves observers blind to that table.
 */
public final class TvPlayerDatabase_Impl extends TvPlayerDatabase {
    /**
     * Filled lazily by getPlaylistDao with a PlaylistDaoImpl bound to this database. It stays null
     * until the first call, and no shown code resets it afterwards. volatile makes the fully built
     * object visible to threads that read the field outside the lock.
     */
    public volatile PlaylistDao playlistDao;

    /**
     * Filled by getChannelDao under the database's monitor, using the same double-checked pattern
     * as every other DAO field here.
     */
    public volatile ChannelDao channelDao;

    /**
     * Filled by getTvgSourceDao with a TvgSourceDaoImpl on first call.
     */
    public volatile TvgSourceDao tvgSourceDao;

    /**
     * Filled by getChannelTvgBindingDao with a ChannelTvgBindingDaoImpl on first call.
     */
    public volatile ChannelTvgBindingDao channelTvgBindingDao;

    /**
     * Holds the ProgramDao instance that getTvgProgramDao creates for the TvgProgramDao type.
     */
    public volatile TvgProgramDao tvgProgramDao;

    /**
     * Holds the GroupDao instance that getChannelGroupOptionsDao creates.
     */
    public volatile ChannelGroupOptionsDao channelGroupOptionsDao;

    /**
     * Filled by getChannelManualPositionDao with a ChannelManualPositionDaoImpl.
     */
    public volatile ChannelManualPositionDao channelManualPositionDao;

    /**
     * Filled by getTvgBindingDao with a TvgBindingDaoImpl. This field and its getter are separate
     * from channelTvgBindingDao, and each caches its own object.
     */
    public volatile TvgBindingDao tvgBindingDao;

    /**
     * Holds the LastPlayedPositionDao instance that getPlaybackPositionDao creates.
     */
    public volatile PlaybackPositionDao playbackPositionDao;

    /**
     * Filled by recordingDao() with a RecordingDaoImpl.
     */
    public volatile RecordingDao recordingDao;

    /**
     * Filled by reminderDao() with a ReminderDaoImpl.
     */
    public volatile ReminderDao reminderDao;

    // Accessors used by the open-helper delegate to reach inherited state.
    public static List getCallbacks(TvPlayerDatabase_Impl impl) {
        // Returns the inherited mCallbacks reference itself, so the delegate iterates the live
        // list. The result may be null, which is why each caller checks it before looping.
        return impl.mCallbacks;
    }

    public static List getCallbackList(TvPlayerDatabase_Impl impl) {
        // Same body as getCallbacks: it hands back the inherited list unchanged. The onCreate hook
        // uses this one for its null check.
        return impl.mCallbacks;
    }

    /**
     * Stores the connection RoomOpenHelper has just opened in the inherited mDatabase field and
     * returns the same reference. This lets onOpen record the connection before the tracker and
     * callbacks run.
     */
    public static SupportSQLiteDatabase setDatabase(TvPlayerDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    /**
     * Builds the helper in three steps. It first wraps an anonymous delegate, which carries the
     * schema SQL, validation and lifecycle hooks, in a RoomOpenHelper. It then checks the
     * configuration's context. Finally it asks the configured factory for a
     * SupportSQLiteOpenHelper whose callback is that RoomOpenHelper.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 22 is the schema version. RoomOpenHelper compares it with the version stored in the file
        // to choose between creating, migrating or rebuilding the database. The first hash passed
        // below is the same string that createAllTables writes into room_master_table. On open the
        // stored value is compared with it, so a schema change that does not update both makes the
        // open fail.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
            // Called by RoomOpenHelper when it rebuilds the file instead of migrating it, for
            // example when a destructive fallback is allowed and no migration path reaches version
            // 22. createAllTables then recreates everything. IF EXISTS lets each drop succeed on a
            // file that lacks some of these tables.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `playlists`");
                database.execSQL("DROP TABLE IF EXISTS `channels`");
                database.execSQL("DROP TABLE IF EXISTS `tvg_sources`");
                database.execSQL("DROP TABLE IF EXISTS `tvg_channels`");
                database.execSQL("DROP TABLE IF EXISTS `tvg_programs`");
                database.execSQL("DROP TABLE IF EXISTS `channel_group_options`");
                database.execSQL("DROP TABLE IF EXISTS `channel_manual_positions`");
                database.execSQL("DROP TABLE IF EXISTS `channel_tvg_bindings`");
                database.execSQL("DROP TABLE IF EXISTS `last_played_positions`");
                database.execSQL("DROP TABLE IF EXISTS `recordings`");
                database.execSQL("DROP TABLE IF EXISTS `reminders`");
                // After the drops, each registered callback's onDestructiveMigration receives the
                // emptied connection. If there is no callback list, the step is skipped.
                if (TvPlayerDatabase_Impl.getCallbacks(TvPlayerDatabase_Impl.this) != null) {
                    // size is read once before the loop, so only the callbacks present when the
                    // loop starts are visited.
                    for (int size = TvPlayerDatabase_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        TvPlayerDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            // Runs on every open, after RoomOpenHelper has created or migrated the file and
            // checked its identity hash.
            @Override
            public void onOpen(final SupportSQLiteDatabase database) {
                TvPlayerDatabase_Impl.setDatabase(TvPlayerDatabase_Impl.this, database);
                database.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the invalidation tracker's change tracking on this open connection. It
                // runs before any registered onOpen callback.
                TvPlayerDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (TvPlayerDatabase_Impl.this.mCallbacks != null) {
                    for (int size = TvPlayerDatabase_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        TvPlayerDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            // Runs when the file is first created, after createAllTables.
            @Override
            public void onCreate(final SupportSQLiteDatabase database) {
                // The null check reads the list through getCallbackList, while the loop reads the
                // field directly; both refer to the same list.
                if (TvPlayerDatabase_Impl.getCallbackList(TvPlayerDatabase_Impl.this) != null) {
                    for (int size = TvPlayerDatabase_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        TvPlayerDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            // Left empty, so nothing runs after a migration. Schema checking goes through
            // onValidateSchema, which RoomOpenHelper calls itself.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase database) {
            }

            // Called for a new file, or after dropAllTables, and before onCreate. Every statement
            // uses IF NOT EXISTS, so tables already present are left untouched instead of causing
            // a failure. Creation order need not follow references: playlists points at
            // tvg_sources, which is created later, and SQLite accepts this because it resolves
            // foreign key targets when rows are written.
            @Override
            public void createAllTables(final SupportSQLiteDatabase database) {
                // Both tvg source columns are nullable and use ON DELETE SET NULL. Deleting
                // tvg_sources row 3 turns main_tvg_source_id or additional_tvg_source_id 3 into
                // NULL in every playlist that named it, while the playlist itself stays.
                // AUTOINCREMENT keeps a deleted id from being issued again.
                database.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, `include_vod` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `channel_count` INTEGER NOT NULL, `tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `audio_track` TEXT NOT NULL, `aspect_ratio` TEXT NOT NULL, `cache` INTEGER NOT NULL, `autoLoad` INTEGER NOT NULL, `deinterlace` INTEGER NOT NULL, `server_timezone` TEXT, `catchup_type` INTEGER, `catchup_days` INTEGER, `catchup_source` TEXT, `user_catchup_type` INTEGER, `user_catchup_days` INTEGER, `user_catchup_time_offset` INTEGER, `is_visible_in_all_channels` INTEGER NOT NULL, `is_visible_in_all_favorites` INTEGER NOT NULL, `logos_priority` INTEGER NOT NULL, `prev_groups_sorting` INTEGER NOT NULL, `groups_sorting` INTEGER NOT NULL, `main_tvg_source_id` INTEGER, `additional_tvg_source_id` INTEGER, `use_default_as_main_tvg_source` INTEGER NOT NULL, `use_default_as_additional_tvg_source` INTEGER NOT NULL, `position` INTEGER, FOREIGN KEY(`main_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`additional_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                // Indexes on the referencing columns let SQLite find the rows to null out when a
                // source is deleted, without scanning all of playlists. Their names and columns
                // must match set2 in onValidateSchema.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_playlists_main_tvg_source_id` ON `playlists` (`main_tvg_source_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_playlists_additional_tvg_source_id` ON `playlists` (`additional_tvg_source_id`)");
                // group is an SQL keyword, so its backticks are required. ON DELETE CASCADE ties
                // channels to their playlist: deleting playlist 5 removes every channel with
                // playlist_id 5. That delete then cascades into channel_manual_positions,
                // channel_tvg_bindings and last_played_positions for those channels.
                database.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `custom_name` TEXT, `url` TEXT NOT NULL, `logo` TEXT NOT NULL, `group` TEXT NOT NULL, `tvg_id` TEXT NOT NULL, `tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `tvg_ch_no` INTEGER NOT NULL, `audio_track` TEXT NOT NULL, `aspect_ratio` TEXT NOT NULL, `drm_scheme` TEXT NOT NULL, `drm_license_url` TEXT NOT NULL, `catchup_type` INTEGER, `catchup_days` INTEGER, `position_in_playlist` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_turn_on_time` INTEGER NOT NULL, `last_group_type_id` INTEGER NOT NULL, `last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, `audio_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `audio_offset` INTEGER, `user_tvg_id` TEXT NOT NULL, `user_tvg_source_type` INTEGER, `user_tvg_time_offset` INTEGER, `blocked_tvg_ids` TEXT NOT NULL, `audio_decoder_priority` INTEGER, `video_decoder_priority` INTEGER, `is_amlogic_fix_enabled` INTEGER, `use_external_player` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_playlist_id` ON `channels` (`playlist_id`)");
                // url is NOT NULL and, through the next index, unique. Inserting a second source
                // with an existing url therefore violates the constraint.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tvg_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `time_offset` INTEGER NOT NULL)");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tvg_sources_url` ON `tvg_sources` (`url`)");
                // tvg_source_id is nullable with SET NULL, so deleting a source keeps its guide
                // channels and only clears their link. Because tvg_programs cascades only from
                // tvg_channels, their programs stay as well.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tvg_channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `xmltv_channel_id` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `tvg_source_id` INTEGER, FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_tvg_channels_tvg_source_id` ON `tvg_channels` (`tvg_source_id`)");
                // desc is an SQL keyword and is quoted. Deleting a tvg_channels row removes its
                // programs here and its rows in channel_tvg_bindings.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tvg_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `start_epoch_seconds` INTEGER NOT NULL, `stop_epoch_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `category` TEXT NOT NULL, `country` TEXT NOT NULL, `title_length` INTEGER, `desc_length` INTEGER, FOREIGN KEY(`tvg_channel_id`) REFERENCES `tvg_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_tvg_programs_tvg_channel_id` ON `tvg_programs` (`tvg_channel_id`)");
                // This table has no foreign key, and playlist_id is a plain integer. Deleting a
                // playlist therefore does not by itself remove its group options.
                database.execSQL("CREATE TABLE IF NOT EXISTS `channel_group_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `custom_group_name` TEXT, `prev_sorting` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `are_favorites_only` INTEGER NOT NULL, `use_external_player` INTEGER, `show_channels_from_hidden_groups` INTEGER NOT NULL, `position` INTEGER)");
                // Unique over the triple, so one row is allowed per type, playlist and group name.
                // A second row with type 1, playlist 2 and group "News" fails, while type 2 with
                // the same playlist and name is allowed.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_options_type_playlist_id_group_name` ON `channel_group_options` (`type`, `playlist_id`, `group_name`)");
                // Only channel_id is a foreign key; playlist_id here is not tied to playlists.
                // Deleting a playlist still removes these rows through the cascade from its
                // channels.
                database.execSQL("CREATE TABLE IF NOT EXISTS `channel_manual_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_channel_id` ON `channel_manual_positions` (`channel_id`)");
                // Not unique, so many rows may share a type, playlist and group name, each with
                // its own channel_id and position.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_manual_positions_type_playlist_id_group_name` ON `channel_manual_positions` (`type`, `playlist_id`, `group_name`)");
                // A binding is removed when either its channel or its guide channel is deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `channel_tvg_bindings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `is_tvg_updated` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tvg_channel_id`) REFERENCES `tvg_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unique on channel_id, so each channel has at most one binding row. The
                // non-unique tvg_channel_id index lets many channels share one guide channel.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_tvg_bindings_channel_id` ON `channel_tvg_bindings` (`channel_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_tvg_bindings_tvg_channel_id` ON `channel_tvg_bindings` (`tvg_channel_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_last_played_positions_channel_id` ON `last_played_positions` (`channel_id`)");
                // Allows one row per channel and program start. Channel 7 may hold rows for starts
                // 1000 and 2000, but a second row for 7 and 1000 violates this index.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_played_positions_channel_id_program_start_seconds` ON `last_played_positions` (`channel_id`, `program_start_seconds`)");
                // No foreign keys: program_id and channel_id are plain nullable integers. Deleting
                // a channel or program leaves recordings in place, together with the channel and
                // program fields stored beside those ids.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` INTEGER, `start_seconds` INTEGER NOT NULL, `stop_seconds` INTEGER NOT NULL, `file_path` TEXT, `channel_id` INTEGER, `custom_name` TEXT, `program_start_seconds` INTEGER, `program_stop_seconds` INTEGER, `program_title` TEXT, `program_desc` TEXT, `program_category` TEXT, `program_image` TEXT, `file_size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `stream_url` TEXT, `channel_name` TEXT, `file_name` TEXT, `flag` INTEGER NOT NULL, `repeat_rules` TEXT)");
                // Same shape as recordings: the ids are nullable and carry no foreign key, so
                // reminders outlive the channel and program rows they name.
                database.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` INTEGER, `channel_id` INTEGER, `channel_name` TEXT, `program_title` TEXT, `start_seconds` INTEGER NOT NULL, `stop_seconds` INTEGER NOT NULL)");
                // Room's bookkeeping table. It appears in none of the drop, clear or invalidation
                // lists.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at this fixed id, so running creation again
                // overwrites the stored hash instead of adding a row.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e2d3b0f9a4c5d6e8f9a0b1c2d3e4f50')");
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase database) {
                // Runs before migrations and removes Room's FTS content-sync triggers so
                // migrations can alter tables. None of the tables this schema creates is declared
                // as FTS.
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Checks the eleven tables in creation order and returns at the first mismatch. The
            // message names the table and entity class and prints the expected and found
            // definitions. A false result makes the open fail instead of letting the DAOs run
            // against a schema they cannot map.
            @Override
            public ValidationResult onValidateSchema(final SupportSQLiteDatabase database) {
                // Each Column takes the name, declared type, NOT NULL flag, position in the
                // primary key (0 when outside it), default value and where the entry came from.
                // The capacity 32 equals the number of playlists columns; it only sizes the map
                // and checks nothing.
                final HashMap<String, Column> hashMap = new HashMap<String, Column>(32);
                // Primary key position 1 and notNull true match `id INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL`.
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("url", new Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("is_enabled", new Column("is_enabled", "INTEGER", true, 0, null, 1));
                hashMap.put("auto_update", new Column("auto_update", "INTEGER", true, 0, null, 1));
                hashMap.put("include_vod", new Column("include_vod", "INTEGER", true, 0, null, 1));
                hashMap.put("is_expanded", new Column("is_expanded", "INTEGER", true, 0, null, 1));
                hashMap.put("channel_count", new Column("channel_count", "INTEGER", true, 0, null, 1));
                hashMap.put("tvg_urls", new Column("tvg_urls", "TEXT", true, 0, null, 1));
                hashMap.put("tvg_shift", new Column("tvg_shift", "INTEGER", true, 0, null, 1));
                hashMap.put("audio_track", new Column("audio_track", "TEXT", true, 0, null, 1));
                hashMap.put("aspect_ratio", new Column("aspect_ratio", "TEXT", true, 0, null, 1));
                hashMap.put("cache", new Column("cache", "INTEGER", true, 0, null, 1));
                // autoLoad is camel case, unlike the other column names. Names are compared
                // exactly, so it must be spelled the same here and in the CREATE statement.
                hashMap.put("autoLoad", new Column("autoLoad", "INTEGER", true, 0, null, 1));
                hashMap.put("deinterlace", new Column("deinterlace", "INTEGER", true, 0, null, 1));
                // The first nullable column: notNull false matches a definition without NOT NULL.
                // A file where server_timezone was TEXT NOT NULL would fail validation at
                // playlists.
                hashMap.put("server_timezone", new Column("server_timezone", "TEXT", false, 0, null, 1));
                hashMap.put("catchup_type", new Column("catchup_type", "INTEGER", false, 0, null, 1));
                hashMap.put("catchup_days", new Column("catchup_days", "INTEGER", false, 0, null, 1));
                hashMap.put("catchup_source", new Column("catchup_source", "TEXT", false, 0, null, 1));
                hashMap.put("user_catchup_type", new Column("user_catchup_type", "INTEGER", false, 0, null, 1));
                hashMap.put("user_catchup_days", new Column("user_catchup_days", "INTEGER", false, 0, null, 1));
                hashMap.put("user_catchup_time_offset", new Column("user_catchup_time_offset", "INTEGER", false, 0, null, 1));
                hashMap.put("is_visible_in_all_channels", new Column("is_visible_in_all_channels", "INTEGER", true, 0, null, 1));
                hashMap.put("is_visible_in_all_favorites", new Column("is_visible_in_all_favorites", "INTEGER", true, 0, null, 1));
                hashMap.put("logos_priority", new Column("logos_priority", "INTEGER", true, 0, null, 1));
                hashMap.put("prev_groups_sorting", new Column("prev_groups_sorting", "INTEGER", true, 0, null, 1));
                hashMap.put("groups_sorting", new Column("groups_sorting", "INTEGER", true, 0, null, 1));
                hashMap.put("main_tvg_source_id", new Column("main_tvg_source_id", "INTEGER", false, 0, null, 1));
                hashMap.put("additional_tvg_source_id", new Column("additional_tvg_source_id", "INTEGER", false, 0, null, 1));
                hashMap.put("use_default_as_main_tvg_source", new Column("use_default_as_main_tvg_source", "INTEGER", true, 0, null, 1));
                hashMap.put("use_default_as_additional_tvg_source", new Column("use_default_as_additional_tvg_source", "INTEGER", true, 0, null, 1));
                hashMap.put("position", new Column("position", "INTEGER", false, 0, null, 1));
                // ForeignKey arguments are, in order, the referenced table, ON DELETE action, ON
                // UPDATE action, local columns and referenced columns. These two keys differ only
                // in their local column, so the set holds both.
                final HashSet<ForeignKey> set = new HashSet<ForeignKey>(2);
                set.add(new ForeignKey("tvg_sources", "SET NULL", "NO ACTION", Arrays.asList("main_tvg_source_id"), Arrays.asList("id")));
                set.add(new ForeignKey("tvg_sources", "SET NULL", "NO ACTION", Arrays.asList("additional_tvg_source_id"), Arrays.asList("id")));
                // Index arguments are the name, the unique flag and the column list. Names are
                // compared too, so renaming an index in createAllTables alone fails validation.
                final HashSet<Index> set2 = new HashSet<Index>(2);
                set2.add(new Index("index_playlists_main_tvg_source_id", false, Arrays.asList("main_tvg_source_id")));
                set2.add(new Index("index_playlists_additional_tvg_source_id", false, Arrays.asList("additional_tvg_source_id")));
                final TableInfo tableInfo = new TableInfo("playlists", hashMap, set, set2);
                // TableInfo.read inspects the live table's columns, foreign keys and indices, and
                // equals compares all three. For example, a playlists table without
                // index_playlists_additional_tvg_source_id reads back one index short, and the
                // check below returns false.
                final TableInfo read = TableInfo.read(database, "playlists");
                if (!tableInfo.equals(read)) {
                    // The message holds both full descriptions, so a mismatch shows which column,
                    // key or index differs.
                    return new ValidationResult(false, "playlists(ar.zalvilin.core.data.room.entities.Playlist).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Capacity 37 equals the channels column count.
                final HashMap<String, Column> hashMap2 = new HashMap<String, Column>(37);
                hashMap2.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("playlist_id", new Column("playlist_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("name", new Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("custom_name", new Column("custom_name", "TEXT", false, 0, null, 1));
                hashMap2.put("url", new Column("url", "TEXT", true, 0, null, 1));
                hashMap2.put("logo", new Column("logo", "TEXT", true, 0, null, 1));
                // The map key is the bare name group; backticks appear only in the SQL.
                hashMap2.put("group", new Column("group", "TEXT", true, 0, null, 1));
                hashMap2.put("tvg_id", new Column("tvg_id", "TEXT", true, 0, null, 1));
                hashMap2.put("tvg_name", new Column("tvg_name", "TEXT", true, 0, null, 1));
                hashMap2.put("tvg_shift", new Column("tvg_shift", "INTEGER", true, 0, null, 1));
                hashMap2.put("tvg_ch_no", new Column("tvg_ch_no", "INTEGER", true, 0, null, 1));
                hashMap2.put("audio_track", new Column("audio_track", "TEXT", true, 0, null, 1));
                hashMap2.put("aspect_ratio", new Column("aspect_ratio", "TEXT", true, 0, null, 1));
                hashMap2.put("drm_scheme", new Column("drm_scheme", "TEXT", true, 0, null, 1));
                hashMap2.put("drm_license_url", new Column("drm_license_url", "TEXT", true, 0, null, 1));
                hashMap2.put("catchup_type", new Column("catchup_type", "INTEGER", false, 0, null, 1));
                hashMap2.put("catchup_days", new Column("catchup_days", "INTEGER", false, 0, null, 1));
                hashMap2.put("position_in_playlist", new Column("position_in_playlist", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_visible", new Column("is_visible", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_blocked", new Column("is_blocked", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_favorite", new Column("is_favorite", "INTEGER", true, 0, null, 1));
                hashMap2.put("last_turn_on_time", new Column("last_turn_on_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("last_group_type_id", new Column("last_group_type_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("last_group_playlist_id", new Column("last_group_playlist_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("watch_time", new Column("watch_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("audio_track_selection", new Column("audio_track_selection", "TEXT", false, 0, null, 1));
                hashMap2.put("closed_captions_selection", new Column("closed_captions_selection", "TEXT", false, 0, null, 1));
                hashMap2.put("display_mode", new Column("display_mode", "INTEGER", true, 0, null, 1));
                hashMap2.put("audio_offset", new Column("audio_offset", "INTEGER", false, 0, null, 1));
                hashMap2.put("user_tvg_id", new Column("user_tvg_id", "TEXT", true, 0, null, 1));
                hashMap2.put("user_tvg_source_type", new Column("user_tvg_source_type", "INTEGER", false, 0, null, 1));
                hashMap2.put("user_tvg_time_offset", new Column("user_tvg_time_offset", "INTEGER", false, 0, null, 1));
                hashMap2.put("blocked_tvg_ids", new Column("blocked_tvg_ids", "TEXT", true, 0, null, 1));
                hashMap2.put("audio_decoder_priority", new Column("audio_decoder_priority", "INTEGER", false, 0, null, 1));
                hashMap2.put("video_decoder_priority", new Column("video_decoder_priority", "INTEGER", false, 0, null, 1));
                hashMap2.put("is_amlogic_fix_enabled", new Column("is_amlogic_fix_enabled", "INTEGER", false, 0, null, 1));
                hashMap2.put("use_external_player", new Column("use_external_player", "INTEGER", false, 0, null, 1));
                final HashSet<ForeignKey> set3 = new HashSet<ForeignKey>(1);
                // CASCADE here must match ON DELETE CASCADE in the CREATE statement. Changing only
                // one of them to SET NULL makes channels fail validation.
                set3.add(new ForeignKey("playlists", "CASCADE", "NO ACTION", Arrays.asList("playlist_id"), Arrays.asList("id")));
                final HashSet<Index> set4 = new HashSet<Index>(1);
                set4.add(new Index("index_channels_playlist_id", false, Arrays.asList("playlist_id")));
                final TableInfo tableInfo2 = new TableInfo("channels", hashMap2, set3, set4);
                final TableInfo read2 = TableInfo.read(database, "channels");
                if (!tableInfo2.equals(read2)) {
                    return new ValidationResult(false, "channels(ar.zalvilin.core.data.room.entities.Channel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                final HashMap<String, Column> hashMap3 = new HashMap<String, Column>(4);
                hashMap3.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("name", new Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("url", new Column("url", "TEXT", true, 0, null, 1));
                hashMap3.put("time_offset", new Column("time_offset", "INTEGER", true, 0, null, 1));
                // The empty foreign key set is still compared, so a tvg_sources table with any
                // foreign key would fail.
                final HashSet<ForeignKey> set5 = new HashSet<ForeignKey>(0);
                final HashSet<Index> set6 = new HashSet<Index>(1);
                // unique true matches CREATE UNIQUE INDEX, so a plain index with the same name
                // would not pass.
                set6.add(new Index("index_tvg_sources_url", true, Arrays.asList("url")));
                final TableInfo tableInfo3 = new TableInfo("tvg_sources", hashMap3, set5, set6);
                final TableInfo read3 = TableInfo.read(database, "tvg_sources");
                if (!tableInfo3.equals(read3)) {
                    return new ValidationResult(false, "tvg_sources(ar.zalvilin.core.data.room.entities.TvgSource).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                final HashMap<String, Column> hashMap4 = new HashMap<String, Column>(4);
                hashMap4.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("xmltv_channel_id", new Column("xmltv_channel_id", "TEXT", true, 0, null, 1));
                hashMap4.put("icon_url", new Column("icon_url", "TEXT", true, 0, null, 1));
                hashMap4.put("tvg_source_id", new Column("tvg_source_id", "INTEGER", false, 0, null, 1));
                final HashSet<ForeignKey> set7 = new HashSet<ForeignKey>(1);
                // SET NULL, not CASCADE, matching the tvg_channels definition.
                set7.add(new ForeignKey("tvg_sources", "SET NULL", "NO ACTION", Arrays.asList("tvg_source_id"), Arrays.asList("id")));
                final HashSet<Index> set8 = new HashSet<Index>(1);
                set8.add(new Index("index_tvg_channels_tvg_source_id", false, Arrays.asList("tvg_source_id")));
                final TableInfo tableInfo4 = new TableInfo("tvg_channels", hashMap4, set7, set8);
                final TableInfo read4 = TableInfo.read(database, "tvg_channels");
                if (!tableInfo4.equals(read4)) {
                    return new ValidationResult(false, "tvg_channels(ar.zalvilin.core.data.room.entities.TvgChannel).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // Ten columns, of which title_length and desc_length are the only nullable ones.
                final HashMap<String, Column> hashMap5 = new HashMap<String, Column>(10);
                hashMap5.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("tvg_channel_id", new Column("tvg_channel_id", "INTEGER", true, 0, null, 1));
                hashMap5.put("start_epoch_seconds", new Column("start_epoch_seconds", "INTEGER", true, 0, null, 1));
                hashMap5.put("stop_epoch_seconds", new Column("stop_epoch_seconds", "INTEGER", true, 0, null, 1));
                hashMap5.put("title", new Column("title", "TEXT", true, 0, null, 1));
                hashMap5.put("desc", new Column("desc", "TEXT", true, 0, null, 1));
                hashMap5.put("category", new Column("category", "TEXT", true, 0, null, 1));
                hashMap5.put("country", new Column("country", "TEXT", true, 0, null, 1));
                hashMap5.put("title_length", new Column("title_length", "INTEGER", false, 0, null, 1));
                hashMap5.put("desc_length", new Column("desc_length", "INTEGER", false, 0, null, 1));
                final HashSet<ForeignKey> set9 = new HashSet<ForeignKey>(1);
                // This CASCADE from tvg_channels is what removes programs together with their
                // guide channel.
                set9.add(new ForeignKey("tvg_channels", "CASCADE", "NO ACTION", Arrays.asList("tvg_channel_id"), Arrays.asList("id")));
                final HashSet<Index> set10 = new HashSet<Index>(1);
                set10.add(new Index("index_tvg_programs_tvg_channel_id", false, Arrays.asList("tvg_channel_id")));
                final TableInfo tableInfo5 = new TableInfo("tvg_programs", hashMap5, set9, set10);
                final TableInfo read5 = TableInfo.read(database, "tvg_programs");
                if (!tableInfo5.equals(read5)) {
                    return new ValidationResult(false, "tvg_programs(ar.zalvilin.core.data.room.entities.TvgProgram).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                final HashMap<String, Column> hashMap6 = new HashMap<String, Column>(12);
                hashMap6.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("type", new Column("type", "INTEGER", true, 0, null, 1));
                hashMap6.put("playlist_id", new Column("playlist_id", "INTEGER", true, 0, null, 1));
                hashMap6.put("group_name", new Column("group_name", "TEXT", true, 0, null, 1));
                hashMap6.put("custom_group_name", new Column("custom_group_name", "TEXT", false, 0, null, 1));
                hashMap6.put("prev_sorting", new Column("prev_sorting", "INTEGER", true, 0, null, 1));
                hashMap6.put("sorting", new Column("sorting", "INTEGER", true, 0, null, 1));
                hashMap6.put("is_visible", new Column("is_visible", "INTEGER", true, 0, null, 1));
                hashMap6.put("are_favorites_only", new Column("are_favorites_only", "INTEGER", true, 0, null, 1));
                hashMap6.put("use_external_player", new Column("use_external_player", "INTEGER", false, 0, null, 1));
                hashMap6.put("show_channels_from_hidden_groups", new Column("show_channels_from_hidden_groups", "INTEGER", true, 0, null, 1));
                hashMap6.put("position", new Column("position", "INTEGER", false, 0, null, 1));
                // No foreign keys are expected, matching the CREATE statement, which has no
                // REFERENCES clause.
                final HashSet<ForeignKey> set11 = new HashSet<ForeignKey>(0);
                final HashSet<Index> set12 = new HashSet<Index>(1);
                // Both the unique flag and the column order type, playlist_id, group_name must
                // match the index in createAllTables.
                set12.add(new Index("index_channel_group_options_type_playlist_id_group_name", true, Arrays.asList("type", "playlist_id", "group_name")));
                final TableInfo tableInfo6 = new TableInfo("channel_group_options", hashMap6, set11, set12);
                final TableInfo read6 = TableInfo.read(database, "channel_group_options");
                if (!tableInfo6.equals(read6)) {
                    return new ValidationResult(false, "channel_group_options(ar.zalvilin.core.data.room.entities.ChannelGroupOptions).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                final HashMap<String, Column> hashMap7 = new HashMap<String, Column>(6);
                hashMap7.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("channel_id", new Column("channel_id", "INTEGER", true, 0, null, 1));
                hashMap7.put("type", new Column("type", "INTEGER", true, 0, null, 1));
                hashMap7.put("playlist_id", new Column("playlist_id", "INTEGER", true, 0, null, 1));
                hashMap7.put("group_name", new Column("group_name", "TEXT", true, 0, null, 1));
                // position is NOT NULL here, unlike the nullable position columns of playlists and
                // channel_group_options.
                hashMap7.put("position", new Column("position", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> set13 = new HashSet<ForeignKey>(1);
                set13.add(new ForeignKey("channels", "CASCADE", "NO ACTION", Arrays.asList("channel_id"), Arrays.asList("id")));
                final HashSet<Index> set14 = new HashSet<Index>(2);
                set14.add(new Index("index_channel_manual_positions_channel_id", false, Arrays.asList("channel_id")));
                // Same columns as the unique index on channel_group_options, but the flag stays
                // false here to match the plain index.
                set14.add(new Index("index_channel_manual_positions_type_playlist_id_group_name", false, Arrays.asList("type", "playlist_id", "group_name")));
                final TableInfo tableInfo7 = new TableInfo("channel_manual_positions", hashMap7, set13, set14);
                final TableInfo read7 = TableInfo.read(database, "channel_manual_positions");
                if (!tableInfo7.equals(read7)) {
                    return new ValidationResult(false, "channel_manual_positions(ar.zalvilin.core.data.room.entities.ChannelManualPosition).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                final HashMap<String, Column> hashMap8 = new HashMap<String, Column>(4);
                hashMap8.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("channel_id", new Column("channel_id", "INTEGER", true, 0, null, 1));
                hashMap8.put("tvg_channel_id", new Column("tvg_channel_id", "INTEGER", true, 0, null, 1));
                hashMap8.put("is_tvg_updated", new Column("is_tvg_updated", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> set15 = new HashSet<ForeignKey>(2);
                set15.add(new ForeignKey("channels", "CASCADE", "NO ACTION", Arrays.asList("channel_id"), Arrays.asList("id")));
                set15.add(new ForeignKey("tvg_channels", "CASCADE", "NO ACTION", Arrays.asList("tvg_channel_id"), Arrays.asList("id")));
                final HashSet<Index> set16 = new HashSet<Index>(2);
                // The unique flag on channel_id enforces the one-binding-per-channel rule.
                set16.add(new Index("index_channel_tvg_bindings_channel_id", true, Arrays.asList("channel_id")));
                set16.add(new Index("index_channel_tvg_bindings_tvg_channel_id", false, Arrays.asList("tvg_channel_id")));
                final TableInfo tableInfo8 = new TableInfo("channel_tvg_bindings", hashMap8, set15, set16);
                final TableInfo read8 = TableInfo.read(database, "channel_tvg_bindings");
                if (!tableInfo8.equals(read8)) {
                    return new ValidationResult(false, "channel_tvg_bindings(ar.zalvilin.core.data.room.entities.ChannelTvgBinding).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                final HashMap<String, Column> hashMap9 = new HashMap<String, Column>(5);
                hashMap9.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap9.put("channel_id", new Column("channel_id", "INTEGER", true, 0, null, 1));
                hashMap9.put("program_start_seconds", new Column("program_start_seconds", "INTEGER", true, 0, null, 1));
                hashMap9.put("position_ms", new Column("position_ms", "INTEGER", true, 0, null, 1));
                hashMap9.put("last_update_time", new Column("last_update_time", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> set17 = new HashSet<ForeignKey>(1);
                set17.add(new ForeignKey("channels", "CASCADE", "NO ACTION", Arrays.asList("channel_id"), Arrays.asList("id")));
                final HashSet<Index> set18 = new HashSet<Index>(2);
                set18.add(new Index("index_last_played_positions_channel_id", false, Arrays.asList("channel_id")));
                // Both last_played_positions indices start with channel_id, but only this pair
                // index is unique.
                set18.add(new Index("index_last_played_positions_channel_id_program_start_seconds", true, Arrays.asList("channel_id", "program_start_seconds")));
                final TableInfo tableInfo9 = new TableInfo("last_played_positions", hashMap9, set17, set18);
                final TableInfo read9 = TableInfo.read(database, "last_played_positions");
                if (!tableInfo9.equals(read9)) {
                    return new ValidationResult(false, "last_played_positions(ar.zalvilin.core.data.room.entities.LastPlayedPosition).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                // The recordings table (schema 21): no foreign keys or indices.
                final HashMap<String, Column> hashMap10 = new HashMap<String, Column>(20);
                hashMap10.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("program_id", new Column("program_id", "INTEGER", false, 0, null, 1));
                hashMap10.put("start_seconds", new Column("start_seconds", "INTEGER", true, 0, null, 1));
                hashMap10.put("stop_seconds", new Column("stop_seconds", "INTEGER", true, 0, null, 1));
                hashMap10.put("file_path", new Column("file_path", "TEXT", false, 0, null, 1));
                hashMap10.put("channel_id", new Column("channel_id", "INTEGER", false, 0, null, 1));
                hashMap10.put("custom_name", new Column("custom_name", "TEXT", false, 0, null, 1));
                hashMap10.put("program_start_seconds", new Column("program_start_seconds", "INTEGER", false, 0, null, 1));
                hashMap10.put("program_stop_seconds", new Column("program_stop_seconds", "INTEGER", false, 0, null, 1));
                hashMap10.put("program_title", new Column("program_title", "TEXT", false, 0, null, 1));
                hashMap10.put("program_desc", new Column("program_desc", "TEXT", false, 0, null, 1));
                hashMap10.put("program_category", new Column("program_category", "TEXT", false, 0, null, 1));
                hashMap10.put("program_image", new Column("program_image", "TEXT", false, 0, null, 1));
                hashMap10.put("file_size", new Column("file_size", "INTEGER", true, 0, null, 1));
                hashMap10.put("status", new Column("status", "INTEGER", true, 0, null, 1));
                hashMap10.put("stream_url", new Column("stream_url", "TEXT", false, 0, null, 1));
                hashMap10.put("channel_name", new Column("channel_name", "TEXT", false, 0, null, 1));
                hashMap10.put("file_name", new Column("file_name", "TEXT", false, 0, null, 1));
                hashMap10.put("flag", new Column("flag", "INTEGER", true, 0, null, 1));
                hashMap10.put("repeat_rules", new Column("repeat_rules", "TEXT", false, 0, null, 1));
                // Because both sets are empty and still compared, any index or foreign key present
                // on recordings in the file makes it fail validation.
                final TableInfo tableInfo10 = new TableInfo("recordings", hashMap10, new HashSet<ForeignKey>(0), new HashSet<Index>(0));
                final TableInfo read10 = TableInfo.read(database, "recordings");
                if (!tableInfo10.equals(read10)) {
                    return new ValidationResult(false, "recordings(unnamed.Recording).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                // The reminders table (schema 22): no foreign keys or indices.
                final HashMap<String, Column> hashMap11 = new HashMap<String, Column>(7);
                hashMap11.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap11.put("program_id", new Column("program_id", "INTEGER", false, 0, null, 1));
                hashMap11.put("channel_id", new Column("channel_id", "INTEGER", false, 0, null, 1));
                hashMap11.put("channel_name", new Column("channel_name", "TEXT", false, 0, null, 1));
                hashMap11.put("program_title", new Column("program_title", "TEXT", false, 0, null, 1));
                hashMap11.put("start_seconds", new Column("start_seconds", "INTEGER", true, 0, null, 1));
                hashMap11.put("stop_seconds", new Column("stop_seconds", "INTEGER", true, 0, null, 1));
                // As with recordings, the empty sets mean the reminders table must carry no
                // foreign key or index at all.
                final TableInfo tableInfo11 = new TableInfo("reminders", hashMap11, new HashSet<ForeignKey>(0), new HashSet<Index>(0));
                final TableInfo read11 = TableInfo.read(database, "reminders");
                if (!tableInfo11.equals(read11)) {
                    return new ValidationResult(false, "reminders(unnamed.Reminder).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                }
                // All eleven tables matched.
                return new ValidationResult(true, null);
            }
        }, "7e2d3b0f9a4c5d6e8f9a0b1c2d3e4f50", "540c675cba1f11195cecd0d1271bc3e5");
        // context and name come from the configuration; a null name asks the factory for an
        // in-memory database.
        final Context context = configuration.context;
        final String name = configuration.name;
        // The check runs after the RoomOpenHelper is built but before the factory is called, so a
        // missing context fails here without producing any SQLite helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory's helper reports create, upgrade, downgrade and open events to
        // roomOpenHelper when a connection is first requested; this method itself opens nothing.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(roomOpenHelper).build());
    }

    /**
     * Deletes every row of the eleven tables in one transaction, with foreign key checks deferred to
     * its end, then checkpoints and compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the deletes,
        // checkpoint and VACUUM below can take long.
        super.assertNotMainThread();
        // Getting the writable database may itself trigger creation or migration through the
        // delegate built in createOpenHelper.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Started through the database rather than _db, so Room's own transaction handling,
            // including the invalidation tracker, takes part.
            super.beginTransaction();
            // Foreign key checks wait until commit, so the deletes may run in any order without an
            // intermediate violation. SQLite turns this setting off again when the transaction
            // ends.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deleting playlists first already cascades into channels and their dependent rows.
            // The later statements clear what remains, including the tables without foreign keys.
            _db.execSQL("DELETE FROM `playlists`");
            _db.execSQL("DELETE FROM `channels`");
            _db.execSQL("DELETE FROM `tvg_sources`");
            _db.execSQL("DELETE FROM `tvg_channels`");
            _db.execSQL("DELETE FROM `tvg_programs`");
            _db.execSQL("DELETE FROM `channel_group_options`");
            _db.execSQL("DELETE FROM `channel_manual_positions`");
            _db.execSQL("DELETE FROM `channel_tvg_bindings`");
            _db.execSQL("DELETE FROM `last_played_positions`");
            _db.execSQL("DELETE FROM `recordings`");
            _db.execSQL("DELETE FROM `reminders`");
            // Without this mark, endTransaction rolls every delete back, which is what happens
            // when any statement above throws.
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure, so the transaction is always closed.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file. The cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If a caller still holds an outer
            // transaction, inTransaction stays true and the compaction is skipped rather than
            // failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to track. Observers hear
        // only about writes to the listed names, so a table left out would change without
        // notifying queries that read it.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "playlists", "channels", "tvg_sources", "tvg_channels", "tvg_programs", "channel_group_options", "channel_manual_positions", "channel_tvg_bindings", "last_played_positions", "recordings", "reminders");
    }

    @Override
    public ChannelDao getChannelDao() {
        // The first read takes no lock: once the field is set, callers return it without
        // synchronizing.
        if (this.channelDao != null) {
            return this.channelDao;
        }
        // Locks on the database object, the same monitor every other getter uses. The second null
        // check stops two threads that both saw null from building two instances.
        synchronized (this) {
            if (this.channelDao == null) {
                // Built with this database, the same object every other DAO getter passes to its
                // implementation.
                this.channelDao = new ChannelDaoImpl(this);
            }
            return this.channelDao;
        }
    }

    @Override
    public ChannelGroupOptionsDao getChannelGroupOptionsDao() {
        // Same double-checked caching as getChannelDao; the object built here is a GroupDao.
        if (this.channelGroupOptionsDao != null) {
            return this.channelGroupOptionsDao;
        }
        synchronized (this) {
            if (this.channelGroupOptionsDao == null) {
                this.channelGroupOptionsDao = new GroupDao(this);
            }
            return this.channelGroupOptionsDao;
        }
    }

    @Override
    public ChannelManualPositionDao getChannelManualPositionDao() {
        // Same caching pattern, building a ChannelManualPositionDaoImpl on first call.
        if (this.channelManualPositionDao != null) {
            return this.channelManualPositionDao;
        }
        synchronized (this) {
            if (this.channelManualPositionDao == null) {
                this.channelManualPositionDao = new ChannelManualPositionDaoImpl(this);
            }
            return this.channelManualPositionDao;
        }
    }

    @Override
    public TvgBindingDao getTvgBindingDao() {
        // Same caching pattern, building a TvgBindingDaoImpl on first call.
        if (this.tvgBindingDao != null) {
            return this.tvgBindingDao;
        }
        synchronized (this) {
            if (this.tvgBindingDao == null) {
                this.tvgBindingDao = new TvgBindingDaoImpl(this);
            }
            return this.tvgBindingDao;
        }
    }

    @Override
    public PlaybackPositionDao getPlaybackPositionDao() {
        // Same caching pattern; the object built is a LastPlayedPositionDao, held under the
        // PlaybackPositionDao type.
        if (this.playbackPositionDao != null) {
            return this.playbackPositionDao;
        }
        synchronized (this) {
            if (this.playbackPositionDao == null) {
                this.playbackPositionDao = new LastPlayedPositionDao(this);
            }
            return this.playbackPositionDao;
        }
    }

    @Override
    public PlaylistDao getPlaylistDao() {
        // Same caching pattern, building a PlaylistDaoImpl on first call.
        if (this.playlistDao != null) {
            return this.playlistDao;
        }
        synchronized (this) {
            if (this.playlistDao == null) {
                this.playlistDao = new PlaylistDaoImpl(this);
            }
            return this.playlistDao;
        }
    }

    @Override
    public ChannelTvgBindingDao getChannelTvgBindingDao() {
        // Same caching pattern, building a ChannelTvgBindingDaoImpl that is independent of the
        // tvgBindingDao field.
        if (this.channelTvgBindingDao != null) {
            return this.channelTvgBindingDao;
        }
        synchronized (this) {
            if (this.channelTvgBindingDao == null) {
                this.channelTvgBindingDao = new ChannelTvgBindingDaoImpl(this);
            }
            return this.channelTvgBindingDao;
        }
    }

    @Override
    public TvgProgramDao getTvgProgramDao() {
        // Same caching pattern; the object built is a ProgramDao, held under the TvgProgramDao
        // type.
        if (this.tvgProgramDao != null) {
            return this.tvgProgramDao;
        }
        synchronized (this) {
            if (this.tvgProgramDao == null) {
                this.tvgProgramDao = new ProgramDao(this);
            }
            return this.tvgProgramDao;
        }
    }

    @Override
    public TvgSourceDao getTvgSourceDao() {
        // Same caching pattern, building a TvgSourceDaoImpl on first call.
        if (this.tvgSourceDao != null) {
            return this.tvgSourceDao;
        }
        synchronized (this) {
            if (this.tvgSourceDao == null) {
                this.tvgSourceDao = new TvgSourceDaoImpl(this);
            }
            return this.tvgSourceDao;
        }
    }

    @Override
    public RecordingDao recordingDao() {
        // Same caching pattern under a getter without the get prefix, building a RecordingDaoImpl.
        if (this.recordingDao != null) {
            return this.recordingDao;
        }
        synchronized (this) {
            if (this.recordingDao == null) {
                this.recordingDao = new RecordingDaoImpl(this);
            }
            return this.recordingDao;
        }
    }

    @Override
    public ReminderDao reminderDao() {
        // Same caching pattern, building a ReminderDaoImpl on first call.
        if (this.reminderDao != null) {
            return this.reminderDao;
        }
        synchronized (this) {
            if (this.reminderDao == null) {
                this.reminderDao = new ReminderDaoImpl(this);
            }
            return this.reminderDao;
        }
    }
}
