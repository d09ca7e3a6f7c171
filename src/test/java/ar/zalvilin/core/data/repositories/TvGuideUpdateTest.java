/*
 * Runs a TV guide update against a local IptvServer and checks what Room stores. setUp builds an
 * in-memory TvPlayerDatabase, installs it as the shared instance, starts the server and inserts
 * its playlist, so each test starts with exactly one playlist and its channels. The static update
 * helper downloads a guide, unwraps it by detected format, and parses it through XmltvParser into
 * a TvGuideParseCallback that fills a TvGuideIndex. It then calls process() on the index to write
 * bindings and programmes. The tests read those results back through the channel, binding and
 * programme DAOs.
 */
package ar.zalvilin.core.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.room.Room;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.util.CommonUtilsKt;
import iptvserver.IptvServer;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.AppContextHolder;
import unnamed.BlockTvgIdContinuationKt;
import unnamed.Channel3;
import unnamed.ChannelForTvg;
import unnamed.DeleteBindingContinuationKt;
import unnamed.PlaylistChannelMatcher;
import unnamed.PlaylistLoader;
import unnamed.PlaylistRepository;
import unnamed.ProgramIdReader;
import unnamed.TvGuideFileFormat;
import unnamed.TvGuideFiles;
import unnamed.TvGuideIndex;
import unnamed.TvgProgram;
import unnamed.XmltvParser;

/**
 * A guide update of TvGuideWorker from behind its integrity checks (which the native-lib stand-in
 * fails, as written): the stand-in server's guide, downloaded and opened the way the worker opens it,
 * parsed through TvGuideParseCallback, matched to the playlist's channels by PlaylistChannelMatcher
 * and stored; the programme query then gives each bound channel its current and next programme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TvGuideUpdateTest {
    /** 2024-01-01 06:30 UTC: "Morning News" is on News One, "Weather" comes next. */
    private static final long HALF_PAST_SIX = 1704090600L;

    private Context context;
    private TvPlayerDatabase db;
    private IptvServer server;
    /**
     * Id of the playlist setUp inserts, read back as the first row of getAll() because the
     * database is empty before the insert.
     */
    private long playlistId;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Repository singletons such as PlaylistRepository write through this shared instance, so
        // it must point at the in-memory database before the playlist is inserted; tearDown sets
        // it back to null.
        TvPlayerDatabase.instance = db;
        server = IptvServer.start(IptvServer.defaultDataDir());
        String url = server.baseUrl() + "/playlist.m3u";
        // The playlist is fetched from the server first, and its result is handed to
        // insertPlaylist, which stores the playlist with the channels the update later binds.
        PlaylistRepository.INSTANCE.insertPlaylist("Home", url, "", false, PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
        playlistId = db.getPlaylistDao().getAll().get(0).id;
    }

    @After
    public void tearDown() {
        // The server is stopped before the database is closed, and the shared instance is cleared
        // last so the next test's setUp installs its own.
        server.stop();
        db.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * The direct executor runs each task on the calling thread, so everything the worker posts
     * finishes inside the test. The parameters carry a random id, no input data and the single tag
     * "tv_guide_update".
     */
    private static TvGuideWorker worker(Context context) {
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singletonList("tv_guide_update"),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct), null, null, null);
        return new TvGuideWorker(context, params);
    }

    /** Downloads the guide at path and parses it as the worker's parseTvGuide does. */
    private void update(String path) throws Exception {
        update(context, db, playlistId, server.baseUrl() + path);
    }

    /** A guide update of playlistId's channels from url, from behind the worker's integrity checks. */
    public static void update(Context context, TvPlayerDatabase db, long playlistId, String url) throws Exception {
        // Only this playlist's channels are read, so the matcher can bind guide channels to them
        // and to no other playlist's.
        List<ChannelForTvg> channels = db.getChannelDao().getChannelTvgInfo(Collections.singletonList(playlistId));
        // The index only collects what the parser reports; nothing reaches the database until
        // process() runs after the download.
        TvGuideIndex index = new TvGuideIndex(new PlaylistChannelMatcher(channels), null, new HashSet<>());
        TvGuideParseCallback callback = new TvGuideParseCallback(worker(context), index, new ProgramIdReader(index));
        Request request = new Request.Builder().url(url).build();
        try (Response response = CommonUtilsKt.getOkHttpClient().newCall(request).execute()) {
            // The detected format decides the unwrapping. GZ gets a GZIPInputStream, ZIP is
            // positioned on its first entry, and anything else is parsed as the raw body.
            TvGuideFileFormat format = TvGuideFiles.INSTANCE.detectFileFormat(response);
            InputStream body = response.body().byteStream();
            InputStream stream;
            if (format == TvGuideFileFormat.GZ) {
                stream = new GZIPInputStream(body);
            } else if (format == TvGuideFileFormat.ZIP) {
                ZipInputStream zip = new ZipInputStream(body);
                // Only the first entry is positioned, so in a zip with several entries only that
                // one is parsed.
                zip.getNextEntry();
                stream = zip;
            } else {
                stream = body;
            }
            // runBlocking drives the suspend parse to its end on this thread, which matters
            // because the stream belongs to the response that try-with-resources closes right
            // after.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> XmltvParser.INSTANCE.parse(stream, true, false, callback, continuation));
        }
        // Runs after the response is closed, so matching and storing work only from what the index
        // gathered during the parse.
        index.process();
    }

    /**
     * Looks up the playlist's channel by exact name; a name that is not found fails the test, with
     * that name as the message.
     */
    private Channel3 channel(String name) {
        for (Channel3 c : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        throw new AssertionError(name);
    }

    private Long tvgChannelId(String name) {
        // A null tvgChannelId means the channel has no guide binding, which is what the assertNull
        // checks below rely on.
        return db.getChannelDao().getChannelWithPlaylist(channel(name).id).tvgChannelId;
    }

    @Test
    public void aGzGuideUpdateStoresTheProgrammesTheNowAndNextQueryReturns() throws Exception {
        update("/epg/guide.xml.gz");

        Long newsGuide = tvgChannelId("News One");
        assertNotNull(newsGuide);
        // The window runs from HALF_PAST_SIX to one day later (86400 s), and the last two
        // arguments ask for the first two rows, which the test reads as now and next.
        List<TvgProgram> nowAndNext = db.getTvgProgramDao().getPrograms(newsGuide, HALF_PAST_SIX, HALF_PAST_SIX + 86400, 0, 2);
        assertEquals(2, nowAndNext.size());
        assertEquals("Morning News", nowAndNext.get(0).title);
        assertEquals("Headlines.", nowAndNext.get(0).desc);
        // 1704088800 is HALF_PAST_SIX minus 1800 s, so the first row began half an hour earlier
        // and is still running at the query time.
        assertEquals(1704088800L, nowAndNext.get(0).startSeconds);
        assertEquals("Weather", nowAndNext.get(1).title);
        assertEquals("Match", db.getTvgProgramDao().getPrograms(tvgChannelId("Sport One"), HALF_PAST_SIX, HALF_PAST_SIX + 86400, 0, 2).get(0).title);
        // The guide has no channel for these two.
        assertNull(tvgChannelId("News Two"));
        assertNull(tvgChannelId("Kids One"));
        // Only the matched guide channels are kept.
        assertEquals(2, db.getChannelTvgBindingDao().countChannels());
    }

    @Test
    public void aZipGuideGivesTheSameProgrammes() throws Exception {
        update("/epg/guide.zip");
        Long newsGuide = tvgChannelId("News One");
        assertNotNull(newsGuide);
        // 1704092400 is HALF_PAST_SIX plus 1800 s; with a limit of 1, the first programme from
        // then is "Weather", the same next programme the gz guide gave.
        assertEquals("Weather", db.getTvgProgramDao().getPrograms(newsGuide, 1704092400L, 1704092400L + 86400, 0, 1).get(0).title);
    }

    @Test
    public void aDeletedBindingIsGoneAndAGuideIdTheUserBlockedIsNotBoundAgain() throws Exception {
        // A plain, uncompressed guide goes through the else branch of update, so the body is
        // parsed as is.
        update("/epg/guide.xml");
        long news = channel("News One").id;
        assertNotNull(tvgChannelId("News One"));

        // On the main thread, where the integrity checks of both jobs do not run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DeleteBindingContinuationKt.deleteBinding(news, continuation));
        assertNull(tvgChannelId("News One"));

        // Blocked ids are compared with the guide's channel id in lower case.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BlockTvgIdContinuationKt.blockTvgId(news, "news.one", continuation));
        // The same guide is loaded again after the block. News One stays unbound while Sport One
        // is still bound, so the block only skips that guide id.
        update("/epg/guide.xml");
        assertNull(tvgChannelId("News One"));
        assertNotNull(tvgChannelId("Sport One"));
    }
}
