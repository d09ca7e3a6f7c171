/*
 * Tests playlist loading and storage from fetch to database rows. Each test starts a local IPTV
 * HTTP server over a temporary copy of its data directory, fetches a playlist through
 * PlaylistLoader, stores it with PlaylistRepository in an in-memory Room database installed as
 * TvPlayerDatabase.instance, and reads the result back through the DAOs. The update tests edit
 * files in the copied directory between loads, so the server serves changed content, and then run
 * UpdatePlaylistsWorker or updatePlaylists and check what changed and what was kept. setUp and
 * tearDown create and release the server, the database and the static instance together, so each
 * test starts with an empty database and unedited files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import ar.zalvilin.core.data.repositories.UpdatePlaylistsWorker;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import iptvserver.IptvServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.stream.Stream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Playlists added, reloaded and updated through PlaylistLoader, PlaylistRepository and the update worker. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class PlaylistRepositoryTest {
    /**
     * Application context, used for the database and later for constructing the worker.
     */
    private Context context;
    private TvPlayerDatabase db;
    private IptvServer server;
    private Path dataDir;

    @Before
    public void setUp() throws IOException {
        // Sends Robolectric's log output to stdout, so messages logged by the code under test show
        // up in the test run.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // allowMainThreadQueries lets the test call DAOs directly on its own thread. Because the
        // database is in memory, nothing survives close().
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
        // The repository and loader calls below take no database argument, so they are expected to
        // reach this database through this static instance.
        TvPlayerDatabase.instance = db;
        // A copy of the stand-in's data, so a test can change the playlist between loads.
        dataDir = Files.createTempDirectory("iptv-data");
        // Files.walk lists a directory before its contents, so each directory is created before
        // any file is copied into it.
        Path from = IptvServer.defaultDataDir();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Resolving the string form rather than the Path keeps the copy working when the
                // source directory belongs to a different file system provider than the temporary
                // directory.
                Path to = dataDir.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                }
            }
        }
        // The server reads from the copy, so a test that rewrites a file in dataDir changes what
        // later fetches receive.
        server = IptvServer.start(dataDir);
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
        // Cleared after close() so that a later test never reaches a closed database through the
        // static instance.
        TvPlayerDatabase.instance = null;
    }

    /**
     * Keys channels by name. If two channels share a name, the later row replaces the earlier one,
     * so tests rely on unique names in the data.
     */
    private Map<String, Channel3> channelsByName(long playlistId) {
        Map<String, Channel3> byName = new HashMap<>();
        for (Channel3 c : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            byName.put(c.name, c);
        }
        return byName;
    }

    private long onlyPlaylistId() {
        List<Playlist> all = db.getPlaylistDao().getAll();
        // Asserting exactly one row also catches a duplicate insert of the same playlist.
        assertEquals(1, all.size());
        return all.get(0).id;
    }

    @Test
    public void addsAnM3uPlaylistByUrl() {
        String url = server.baseUrl() + "/playlist.m3u";
        M3uPlaylist m3u = PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true);
        assertNotNull(m3u);
        PlaylistRepository.INSTANCE.insertPlaylist("Home", url, "", false, m3u);

        Playlist playlist = db.getPlaylistDao().getById(onlyPlaylistId());
        assertEquals("Home", playlist.name);
        // The stored count matches the four channel rows checked below.
        assertEquals(4, playlist.channelCount);
        assertEquals(server.baseUrl() + "/epg/guide.xml", playlist.tvgUrls);
        assertEquals(1, playlist.tvgShift);
        assertEquals(CatchupType.AUTO, playlist.catchupType);
        assertEquals(Integer.valueOf(3), playlist.catchupDays);
        // The playlist's own guide is its main source.
        assertEquals(server.baseUrl() + "/epg/guide.xml", db.getTvgSourceDao().getUrlById(playlist.mainTvgSourceId));
        assertFalse(playlist.useDefaultAsMainTvgSource);

        Map<String, Channel3> channels = channelsByName(playlist.id);
        assertEquals(4, channels.size());
        Channel3 news = channels.get("News One");
        assertEquals("News", news.group);
        assertEquals(server.baseUrl() + "/logos/news1.png", news.logo);
        assertEquals(Integer.valueOf(7), news.catchupDays);
        Channel3 sport = channels.get("Sport One");
        assertEquals(CatchupType.FLUSSONIC, sport.catchupType);
        // A channel that gives no days of its own stays null here instead of taking the playlist's
        // 3.
        assertNull(sport.catchupDays);
        // The #EXTGRP line after #EXTINF gives the group.
        assertEquals("Kids", channels.get("Kids One").group);
        assertEquals(-2, channels.get("Kids One").getTvgShift());
    }

    @Test
    public void addsAnXtreamCodesLoginWithItsGuideSource() {
        // As the login step builds it: no output chosen.
        String url = PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "alice", "secret1", "");
        M3uPlaylist m3u = PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true);
        assertNotNull(m3u);
        // Derives the guide URL by cutting at "&type=" and swapping the script name. For example,
        // ".../get.php?A&type=B" becomes ".../xmltv.php?A". This assumes the built URL contains
        // both "&type=" and "get.php?".
        String guideUrl = url.substring(0, url.indexOf("&type=")).replace("get.php?", "xmltv.php?");
        PlaylistRepository.INSTANCE.insertPlaylist("XC", url, guideUrl, true, m3u);

        Playlist playlist = db.getPlaylistDao().getById(onlyPlaylistId());
        assertEquals("Europe/Madrid", playlist.serverTimezone);
        assertTrue(playlist.includeVod);
        assertEquals(guideUrl, db.getTvgSourceDao().getUrlById(playlist.mainTvgSourceId));
        assertFalse(playlist.useDefaultAsMainTvgSource);

        Map<String, Channel3> channels = channelsByName(playlist.id);
        Channel3 news = channels.get("XC News");
        assertEquals("News", news.group);
        assertEquals(CatchupType.XTREAM_CODES, news.catchupType);
        assertEquals(Integer.valueOf(5), news.catchupDays);
        assertEquals(server.baseUrl() + "/live/alice/secret1/101.ts", news.url);
        // The stored channelCount must agree with the number of channel rows actually inserted.
        assertEquals(playlist.channelCount, channels.size());
    }

    @Test
    public void aWrongXtreamPasswordLoadsNoPlaylist() {
        String url = PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "alice", "wrong", "ts");
        // A rejected login makes the fetch return null rather than an empty playlist.
        assertNull(PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
    }

    @Test
    public void anXtreamPasswordWithAnAmpersandLoadsThePlaylist() throws IOException {
        Path users = dataDir.resolve("xtream/users.json");
        // Rewrites the user file in the copied directory so the account's password contains '&'.
        // The fetch below succeeds only if that '&' reaches the server as part of the password
        // rather than being read as a query separator.
        Files.write(users, new String(Files.readAllBytes(users), StandardCharsets.UTF_8).replace("secret1", "se&cret1")
                .getBytes(StandardCharsets.UTF_8));
        String url = PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "alice", "se&cret1", "ts");
        assertNotNull(PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
    }

    @Test
    public void theUpdateWorkerReloadsAPlaylistAndKeepsWhatTheUserSet() throws Exception {
        String url = server.baseUrl() + "/playlist.m3u";
        PlaylistRepository.INSTANCE.insertPlaylist("Home", url, "", false, PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
        long playlistId = onlyPlaylistId();
        Channel3 news = channelsByName(playlistId).get("News One");
        // The user's edit is made before the reload, so the assertions can show that it survives.
        db.getChannelDao().updateCustomName(news.id, "My news");

        // The provider drops News Two and renames a group.
        Path m3uFile = dataDir.resolve("playlist.m3u");
        String text = new String(Files.readAllBytes(m3uFile), StandardCharsets.UTF_8)
                .replace("group-title=\"Sport\"", "group-title=\"Sports\"");
        // Removes the News Two entry from its #EXTINF line up to the next #EXTINF. This needs
        // another entry to follow it; otherwise indexOf returns -1 and substring throws.
        int start = text.indexOf("#EXTINF:-1 tvg-id=\"news.two\"");
        int end = text.indexOf("#EXTINF", start + 1);
        Files.write(m3uFile, (text.substring(0, start) + text.substring(end)).getBytes(StandardCharsets.UTF_8));

        // As PeriodicWorker does when the update is due.
        UpdateFlags.setUpdateRequested(true);
        Map<String, Object> input = new HashMap<>();
        input.put("is_on_app_start", true);
        // A direct executor runs the worker's tasks inline on the calling thread, so the work is
        // finished when runBlocking returns.
        Executor direct = Runnable::run;
        // Only the input data and the executors matter here; the remaining services are passed as
        // null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data(input), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct), null, null, null);
        UpdatePlaylistsWorker worker = new UpdatePlaylistsWorker(context, params);
        // runBlocking drives the suspending doWork from Java, with the lambda handing the
        // coroutine's continuation to it.
        ListenableWorker.Result result = (ListenableWorker.Result) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> worker.doWork(continuation));

        assertEquals(ListenableWorker.Result.success(), result);
        Map<String, Channel3> channels = channelsByName(playlistId);
        // The four original channels minus the dropped News Two.
        assertEquals(3, channels.size());
        assertFalse(channels.containsKey("News Two"));
        assertEquals("Sports", channels.get("Sport One").group);
        // The same id shows the row was updated in place rather than deleted and reinserted, which
        // is how its customName is kept.
        assertEquals(news.id, channels.get("News One").id);
        assertEquals("My news", channels.get("News One").customName);
        assertEquals(3, db.getPlaylistDao().getById(playlistId).channelCount);
    }

    @Test
    public void theUpdateWorkerOnAppStartSkipsPlaylistsWithoutAutoUpdate() throws Exception {
        String url = server.baseUrl() + "/playlist.m3u";
        PlaylistRepository.INSTANCE.insertPlaylist("Home", url, "", false, PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
        Playlist stored = db.getPlaylistDao().getById(onlyPlaylistId());
        // Rewrites the stored row field by field, with false in the slot the test name ties to
        // auto-update and a few optional fields reset to null.
        db.getPlaylistDao().update(new Playlist(stored.id, stored.name, stored.url, true, false, false, false, stored.channelCount,
                stored.tvgUrls, stored.tvgShift, stored.audioTrack, stored.aspectRatio, stored.cache, stored.autoLoad,
                stored.deinterlace, stored.serverTimezone, stored.catchupType, stored.catchupDays, stored.catchupSource, null,
                null, null, true, true, stored.logosPriority, stored.prevGroupsSorting, stored.groupsSorting, null, null, true,
                false, null));
        // With the source file gone, any reload attempt fails.
        Files.delete(dataDir.resolve("playlist.m3u"));

        // The source is gone: a reload would fail, so success means it was skipped.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlaylistRepository.INSTANCE.updatePlaylists(true, continuation)));
        assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlaylistRepository.INSTANCE.updatePlaylists(false, continuation)));
        assertEquals(4, db.getChannelDao().getChannelsByPlaylistId(stored.id).size());
    }
}
