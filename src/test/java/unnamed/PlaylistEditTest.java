/*
 * Tests renaming, moving, toggling automatic update on, and deleting playlists through the app's
 * suspend functions, against an in-memory Room database and a local IptvServer. Each test adds
 * playlists by fetching the server's playlist.m3u and inserting it through PlaylistRepository,
 * then calls the coroutine from Java via BuildersKt.runBlocking and checks the DAOs, raw COUNT
 * queries and AppSettings. setUp installs the database as TvPlayerDatabase.instance and tearDown
 * clears it again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import androidx.room.Room;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import iptvserver.IptvServer;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Renaming and deleting a playlist through SetPlaylistNameCoroutine and PlaylistDeleteCoroutine. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class PlaylistEditTest {
    private TvPlayerDatabase db;
    private IptvServer server;

    @Before
    public void setUp() throws java.io.IOException {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // The repository and coroutines read this static instance, so they work on the test's
        // database.
        TvPlayerDatabase.instance = db;
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
        // Cleared so no later test reaches a closed database through the static instance.
        TvPlayerDatabase.instance = null;
    }

    /**
     * Looks the new playlist up by name afterwards; with two playlists of the same name, the first
     * one getAll returns would be chosen.
     */
    private long addPlaylist(String name) {
        String url = server.baseUrl() + "/playlist.m3u";
        M3uPlaylist m3u = PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true);
        // Fails at once if the server's playlist could not be fetched or parsed.
        assertNotNull(m3u);
        PlaylistRepository.INSTANCE.insertPlaylist(name, url, "", false, m3u);
        for (Playlist p : db.getPlaylistDao().getAll()) {
            if (p.name.equals(name)) {
                return p.id;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The query must bind a single ? to the playlist id and return its count in the first column.
     */
    private int count(String sql, long playlistId) {
        try (Cursor c = db.query(sql, new Object[] {playlistId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private void addGroupOptions(long playlistId, String group) {
        db.getChannelGroupOptionsDao().insert(new ChannelGroupOptions(0, ChannelListType.GROUP, playlistId, group, null,
                ChannelSortOrder.DEFAULT, ChannelSortOrder.DEFAULT, true, false, null, false, null));
    }

    @Test
    public void renamesAPlaylist() throws InterruptedException {
        long id = addPlaylist("Home");

        // runBlocking takes the lambda as the coroutine body and passes its continuation to the
        // suspend function.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SetPlaylistNameCoroutineKt.setPlaylistName(id, "Living room", cont));

        assertEquals("Living room", db.getPlaylistDao().getById(id).name);
    }

    @Test
    public void movesAPlaylist() throws InterruptedException {
        long id = addPlaylist("Home");
        long other = addPlaylist("Other");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SetPlaylistPositionSuspendKt.setPlaylistPositionSuspend(id, 1, cont));

        // The other playlist's position stays null, so only the target playlist was moved.
        assertEquals(Integer.valueOf(1), db.getPlaylistDao().getById(id).position);
        assertNull(db.getPlaylistDao().getById(other).position);
    }

    @Test
    public void turnsAutomaticUpdateOffAndOn() throws InterruptedException {
        long id = addPlaylist("Home");
        long other = addPlaylist("Other");

        // Its Long argument is the playlist's id: the table keeps no interval.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AutoUpdateCoroutineKt.autoUpdateCoroutine(id, false, cont));
        assertEquals(false, db.getPlaylistDao().getById(id).autoUpdate);
        // The other playlist still updates automatically, so only the playlist with the given id
        // changed.
        assertEquals(true, db.getPlaylistDao().getById(other).autoUpdate);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AutoUpdateCoroutineKt.autoUpdateCoroutine(id, true, cont));
        assertEquals(true, db.getPlaylistDao().getById(id).autoUpdate);
    }

    @Test
    public void deletesAPlaylistWithItsChannelsAndGroups() throws InterruptedException {
        long home = addPlaylist("Home");
        long other = addPlaylist("Other");
        addGroupOptions(home, "News");
        addGroupOptions(other, "News");
        // A manual position for one of Home's channels in group "News", so deletion must remove
        // rows of that table too.
        long channelId = db.getChannelDao().getChannelsByPlaylistId(home).get(0).id;
        db.getChannelManualPositionDao().insert(Collections.singletonList(
                new ChannelManualPosition(0, channelId, ChannelListType.GROUP, home, "News", 1)));
        AppSettings.INSTANCE.setLastGroupPlaylistId(home);
        AppSettings.INSTANCE.setLastGroupName("News");

        // deletePlaylist returns the coroutine body itself, so it is passed straight to
        // runBlocking.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, PlaylistDeleteCoroutineKt.deletePlaylist(home));

        assertNull(db.getPlaylistDao().getById(home));
        assertEquals(0, db.getChannelDao().getChannelsByPlaylistId(home).size());
        assertEquals(0, count("SELECT COUNT(*) FROM channel_group_options WHERE playlist_id = ?", home));
        assertEquals(0, count("SELECT COUNT(*) FROM channel_manual_positions WHERE playlist_id = ?", home));
        // The other playlist keeps its channels and group options.
        assertEquals(4, db.getChannelDao().getChannelsByPlaylistId(other).size());
        assertEquals(1, count("SELECT COUNT(*) FROM channel_group_options WHERE playlist_id = ?", other));
        // The last opened group was in the deleted playlist: it is forgotten.
        assertEquals(0L, AppSettings.INSTANCE.getLastGroupPlaylistId());
        assertEquals("", AppSettings.INSTANCE.getLastGroupName());
    }

    @Test
    public void deletingAnotherPlaylistKeepsTheLastGroup() throws InterruptedException {
        long home = addPlaylist("Home");
        long other = addPlaylist("Other");
        AppSettings.INSTANCE.setLastGroupPlaylistId(home);
        AppSettings.INSTANCE.setLastGroupName("News");

        // Deleting Other must leave Home and the remembered group in Home untouched.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, PlaylistDeleteCoroutineKt.deletePlaylist(other));

        assertNull(db.getPlaylistDao().getById(other));
        assertEquals(1, db.getPlaylistDao().getAll().size());
        assertEquals(home, AppSettings.INSTANCE.getLastGroupPlaylistId());
        assertEquals("News", AppSettings.INSTANCE.getLastGroupName());
    }
}
