/*
 * Robolectric tests check the app's Room database through its DAOs, using a new in-memory
 * TvPlayerDatabase for each test that is not set as the shared instance. Helpers build Playlist
 * and Channel3 rows with fixed values except for the few a test varies, and names reduces query
 * results to channel names for comparison. Most tests write through one DAO and read back through
 * another to check filters, cascades and conflict handling. The migration test copies the current
 * schema out of sqlite_master, strips it back to the older layout in a file database and adds
 * rows. It then opens that file through Room with the migrations.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The TvPlayer database through the app's own Room classes: TvPlayerDatabase_Impl, the DAO
 * implementations and the migrations.
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class TvPlayerDatabaseTest {
    private Context context;
    /**
     * Built fresh for each test and closed after it, so no rows carry over between tests.
     */
    private TvPlayerDatabase db;

    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        // AppContextHolder gets the application before any DAO call.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    private static Playlist playlist(String name, boolean visibleInAllFavorites) {
        // Only the name, which also forms the URL, and the all-favourites flag vary; every other
        // field is fixed.
        return new Playlist(0, name, "http://example.com/" + name + ".m3u", true, false, false, true, 0, "", 0, "", "", 0, false, 0,
                null, null, null, null, null, null, null, true, visibleInAllFavorites, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null);
    }

    private static Channel3 channel(long playlistId, String name, String group, int position, boolean visible, boolean favorite) {
        // The name also forms the URL; position, visibility and the favourite flag are the fields
        // the tests vary.
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", group, "", "", 0, 0, "", "", "", "", null, null,
                position, visible, false, favorite, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null,
                null, null);
    }

    private static List<String> names(List<ChannelForIndex> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelForIndex channel : channels) {
            // Keeps the query's order, so comparing against a list also checks the order.
            names.add(channel.name);
        }
        return names;
    }

    @Test
    public void storesAPlaylistAndItsChannels() {
        long playlistId = db.getPlaylistDao().insert(playlist("news", true));
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", "News", 1, true, false),
                channel(playlistId, "Two", "Sport", 2, true, true)));

        assertEquals("news", db.getPlaylistDao().getById(playlistId).name);
        List<Channel3> channels = db.getChannelDao().getChannelsByPlaylistId(playlistId);
        assertEquals(2, channels.size());
        // The DAO's order is not assumed: whichever of the two rows is named Two is picked.
        Channel3 two = channels.get(0).name.equals("Two") ? channels.get(0) : channels.get(1);
        // Read back by id so the group, the favourite flag and the display mode go through a full
        // round trip.
        Channel3 stored = db.getChannelDao().getChannelById(two.id);
        assertEquals("Sport", stored.group);
        assertTrue(stored.isFavorite);
        assertEquals(DisplayMode.UNSET, stored.displayMode);
    }

    @Test
    public void favouritesOfOnePlaylistOrOfAllPlaylistsShownInAllFavourites() {
        long shown = db.getPlaylistDao().insert(playlist("shown", true));
        long notShown = db.getPlaylistDao().insert(playlist("notShown", false));
        // Hidden is a favourite but not visible, and C is a favourite in the playlist left out of
        // all favourites.
        db.getChannelDao().insertAll(Arrays.asList(channel(shown, "A", "G", 1, true, true),
                channel(shown, "B", "G", 2, true, false),
                channel(shown, "Hidden", "G", 3, false, true),
                channel(notShown, "C", "G", 1, true, true)));

        // With true, Hidden is left out even though it is a favourite, and B is left out because
        // it isn't one.
        assertEquals(Arrays.asList("A"), names(db.getChannelDao().getFavoriteChannels(shown, true)));
        assertEquals(Arrays.asList("C"), names(db.getChannelDao().getFavoriteChannels(notShown, true)));
        // 0 stands for all playlists: only those shown in "all favourites" take part.
        assertEquals(Arrays.asList("A"), names(db.getChannelDao().getFavoriteChannels(0, true)));
    }

    @Test
    public void channelsOfAGroupLeaveOutHiddenChannelsAndOtherGroups() {
        long playlistId = db.getPlaylistDao().insert(playlist("p", true));
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "A", "News", 1, true, false),
                channel(playlistId, "Hidden", "News", 2, false, false),
                channel(playlistId, "Other", "Sport", 3, true, false)));

        // True leaves out the invisible channel, and Other is in another group, so it is absent
        // from both calls.
        assertEquals(Arrays.asList("A"), names(db.getChannelDao().getChannelsByGroup(playlistId, "News", true)));
        // False counts both A and Hidden.
        assertEquals(2, db.getChannelDao().getChannelsByGroup(playlistId, "News", false).size());
    }

    @Test
    public void customNameAndManualPositionOfAChannel() {
        long playlistId = db.getPlaylistDao().insert(playlist("p", true));
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "A", "G", 1, true, true)));
        long channelId = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;

        db.getChannelDao().updateCustomName(channelId, "My A");
        // The manual position is keyed by list type, playlist and the string argument, the same
        // three keys the delete below takes.
        db.getChannelManualPositionDao().insert(Arrays.asList(
                new ChannelManualPosition(0, channelId, ChannelListType.FAVORITES, playlistId, "", 7)));

        assertEquals("My A", db.getChannelDao().getChannelById(channelId).customName);
        // The favourites query returns the manual position, 7 here, on the channel row.
        assertEquals(Integer.valueOf(7), db.getChannelDao().getFavoriteChannels(playlistId, true).get(0).manualPosition);

        db.getChannelManualPositionDao().delete(ChannelListType.FAVORITES, playlistId, "");
        // Deleting by the same three keys leaves the row without a manual position: null, not 0.
        assertNull(db.getChannelDao().getFavoriteChannels(playlistId, true).get(0).manualPosition);
    }

    @Test
    public void deletingAPlaylistDeletesItsChannels() {
        long keep = db.getPlaylistDao().insert(playlist("keep", true));
        long drop = db.getPlaylistDao().insert(playlist("drop", true));
        db.getChannelDao().insertAll(Arrays.asList(channel(keep, "K", "G", 1, true, false), channel(drop, "D", "G", 1, true, false)));

        // Only the playlist is deleted; its channels go with it, while the channel of keep stays.
        db.getPlaylistDao().delete(drop);

        assertEquals(1, db.getPlaylistDao().count());
        assertEquals(0, db.getChannelDao().getChannelsByPlaylistId(drop).size());
        assertEquals(1, db.getChannelDao().getChannelsByPlaylistId(keep).size());
    }

    @Test
    public void tvGuideSourcesAreKeptOncePerUrl() {
        long id = db.getTvgSourceDao().insert(new TvgSource(0, "guide", "http://example.com/epg.xml", 0));

        // A second source with the same URL is not inserted: insert returns -1, and the first
        // row's id and URL stay.
        assertEquals(-1, db.getTvgSourceDao().insert(new TvgSource(0, "again", "http://example.com/epg.xml", 60)));
        assertEquals(Long.valueOf(id), db.getTvgSourceDao().getIdByUrl("http://example.com/epg.xml"));
        assertEquals("http://example.com/epg.xml", db.getTvgSourceDao().getUrlById(id));
        assertEquals(1, db.getTvgSourceDao().count());
    }

    @Test
    public void programmesNowAndNext() {
        // The guide channel row goes in by raw SQL, with id 5 and a null source, so the programmes
        // can refer to it.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url, tvg_source_id) VALUES (?, ?, ?, NULL)",
                new Object[] {5, "ch5", ""});
        db.getTvgProgramDao().insertAll(Arrays.asList(
                new TvgProgram(0, 5, 1000, 2000, "Before", "", "", "", null, null),
                new TvgProgram(0, 5, 2000, 3000, "Now", "", "", "", null, null),
                new TvgProgram(0, 5, 3000, 4000, "Next", "", "", "", null, null),
                new TvgProgram(0, 5, 4000, 5000, "Later", "", "", "", null, null)));

        // The window 2500 to 3500 overlaps Now (2000 to 3000) and Next (3000 to 4000). Before ends
        // at 2000 and Later starts at 4000, so both fall outside it.
        List<TvgProgram> programs = db.getTvgProgramDao().getPrograms(5, 2500, 3500, 0, 10);

        assertEquals(2, programs.size());
        assertEquals("Now", programs.get(0).title);
        assertEquals("Next", programs.get(1).title);
        // A playlist shift moves the guide: with +1000 s, "Before" is the programme at 2500.
        assertEquals("Before", db.getTvgProgramDao().getPrograms(5, 2500, 2600, 1000, 10).get(0).title);
    }

    @Test
    public void lastPlayedPositionIsKeptOncePerProgramme() {
        long playlistId = db.getPlaylistDao().insert(playlist("p", true));
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "A", "G", 1, true, false)));
        long channelId = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;

        // The first two positions share a channel and start 1000, so the second replaces the first
        // and 9000 is read back, not 5000.
        db.getPlaybackPositionDao().insertPosition(new LastPlayedPosition(0, channelId, 1000, 5000, 1));
        db.getPlaybackPositionDao().insertPosition(new LastPlayedPosition(0, channelId, 1000, 9000, 2));
        db.getPlaybackPositionDao().insertPosition(new LastPlayedPosition(0, channelId, 2000, 100, 3));

        assertEquals(Long.valueOf(9000), db.getPlaybackPositionDao().getPositionMs(channelId, 1000));
        assertEquals(Long.valueOf(100), db.getPlaybackPositionDao().getPositionMs(channelId, 2000));
        // No position was saved for start 3000, so the result is null.
        assertNull(db.getPlaybackPositionDao().getPositionMs(channelId, 3000));
    }

    /** The CREATE statement of one table or index, with the named columns taken out. */
    private static String withoutColumns(String sql, String... columns) {
        for (String column : columns) {
            // Removes a comma, the quoted column, and its type and constraints up to the next
            // comma or closing bracket, which the lookahead leaves in place. For "(`id` INTEGER
            // NOT NULL, `x` TEXT, PRIMARY KEY(`id`))" and x, the result is "(`id` INTEGER NOT
            // NULL, PRIMARY KEY(`id`))". Only upper-case letters and spaces may follow the name,
            // and a first column, with no comma before it, is not matched.
            sql = sql.replaceAll(", `" + column + "` [A-Z ]+(?=[,)])", "");
        }
        return sql;
    }

    /**
     * A version 14 file (the version 20 schema without what migrations 14 to 20 add, and with the
     * non-unique group options index of version 14) opens through MIGRATION_14_15 to
     * MIGRATION_19_20, keeps its rows, gives the added columns their defaults, and passes Room's
     * schema check.
     */
    @Test
    public void opensAVersion14DatabaseThroughTheMigrations() {
        List<String[]> schema = new ArrayList<>();
        // Reads the current schema from the in-memory database, skipping SQLite's internal objects
        // and Room's bookkeeping tables. Ordering by type DESC puts tables before indexes, so each
        // index is created after its table.
        try (Cursor cursor = db.getOpenHelper().getWritableDatabase().query(
                "SELECT type, name, tbl_name, sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%'"
                        + " AND tbl_name NOT IN ('room_master_table', 'android_metadata') ORDER BY type DESC")) {
            while (cursor.moveToNext()) {
                schema.add(new String[] {cursor.getString(2), cursor.getString(3)});
            }
        }
        // Deletes any file left from an earlier run so the old schema is built on an empty file.
        context.deleteDatabase("v14.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("v14.db"), null);
        for (String[] entry : schema) {
            String table = entry[0];
            String sql = entry[1];
            // Every object on last_played_positions, the table and its indexes, is left out,
            // because tbl_name holds the table name for indexes too.
            if (table.equals("last_played_positions")) {
                continue;
            } else if (table.equals("playlists") && sql.startsWith("CREATE TABLE")) {
                sql = withoutColumns(sql, "include_vod", "position", "prev_groups_sorting", "groups_sorting", "server_timezone",
                        "catchup_type", "catchup_days", "user_catchup_type", "user_catchup_days", "catchup_source",
                        "user_catchup_time_offset");
            } else if (table.equals("channels") && sql.startsWith("CREATE TABLE")) {
                sql = withoutColumns(sql, "is_blocked", "drm_scheme", "drm_license_url", "custom_name", "catchup_days",
                        "user_tvg_time_offset", "catchup_type");
            } else if (table.equals("channel_group_options")) {
                // Both the table and its index are stripped, and the index is made non-unique.
                sql = withoutColumns(sql, "custom_group_name", "position").replace("CREATE UNIQUE INDEX", "CREATE INDEX");
            } else if (table.equals("tvg_programs") && sql.startsWith("CREATE TABLE")) {
                sql = withoutColumns(sql, "title_length", "desc_length");
            }
            old.execSQL(sql);
        }
        // These rows name only columns that the stripped tables still have.
        old.execSQL("INSERT INTO playlists (id, name, url, is_enabled, auto_update, is_expanded, channel_count, tvg_urls, tvg_shift,"
                + " audio_track, aspect_ratio, cache, autoLoad, deinterlace, is_visible_in_all_channels, is_visible_in_all_favorites,"
                + " logos_priority, use_default_as_main_tvg_source, use_default_as_additional_tvg_source)"
                + " VALUES (1, 'old', 'u', 1, 0, 1, 0, '', 0, '', '', 0, 0, 0, 1, 1, 1, 1, 0)");
        old.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, `group`, tvg_id, tvg_name, tvg_shift, tvg_ch_no, audio_track,"
                + " aspect_ratio, position_in_playlist, is_visible, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (1, 1, 'Old', 'u', '', 'G', '', '', 0, 0, '', '', 1, 1, 1, 0, 0, 0, 0, 1, '', '')");
        old.execSQL("INSERT INTO channel_group_options (id, type, playlist_id, group_name, prev_sorting, sorting, is_visible,"
                + " are_favorites_only, show_channels_from_hidden_groups) VALUES (1, 4, 1, 'G', 1, 1, 0, 0, 0)");
        // Room reads this version to choose which migrations to run.
        old.setVersion(14);
        old.close();

        // Opening the file runs the migrations in order from 14 upward; Room then checks the
        // result against its schema and throws on a mismatch.
        TvPlayerDatabase migrated = Room.databaseBuilder(context, TvPlayerDatabase.class, "v14.db")
                .addMigrations(Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16, Migrations.MIGRATION_16_17,
                        Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19, Migrations.MIGRATION_19_20,
                        Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22)
                .allowMainThreadQueries().build();
        try {
            Playlist playlist = migrated.getPlaylistDao().getById(1);
            assertEquals("old", playlist.name);
            // SortOrder.DEFAULT and includeVod true come from the defaults the migrations give the
            // added columns.
            assertEquals(SortOrder.DEFAULT, playlist.groupsSorting);
            assertTrue(playlist.includeVod);
            Channel3 channel = migrated.getChannelDao().getChannelById(1);
            assertEquals("Old", channel.name);
            // The added channel columns come back null.
            assertNull(channel.customName);
            assertNull(channel.getCatchupType());
            // The group options row survives the rebuild of its table: group G stays hidden.
            assertEquals(Boolean.FALSE, groupVisibility(migrated));
            // The old file never had last_played_positions, so a null here also shows that a
            // migration created the table.
            assertNull(migrated.getPlaybackPositionDao().getPositionMs(1, 100));
        } finally {
            migrated.close();
        }
    }

    private static Boolean groupVisibility(TvPlayerDatabase database) {
        try (Cursor cursor = database.query("SELECT is_visible FROM channel_group_options WHERE type == 4 AND group_name == 'G'", null)) {
            // Returns null when no row matches, so the Boolean.FALSE check tells a missing row
            // apart from a visible one.
            return cursor.moveToFirst() ? cursor.getInt(0) != 0 : null;
        }
    }
}
