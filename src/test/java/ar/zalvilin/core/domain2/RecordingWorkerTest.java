/*
 * Exercises RecordingWorker against a local IptvServer and an in-memory TvPlayerDatabase. Each
 * test inserts a Recording, builds a worker whose input data holds that recording's id, and either
 * runs doWork or calls its recordHls and recordUntilEnd steps directly. Those direct calls are
 * bounded by coroutine timeouts, because the HLS download keeps polling an ended playlist. The
 * file written is compared byte for byte with the playlist's segments, fetched independently and
 * joined in order.
 */
package ar.zalvilin.core.domain2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import iptvserver.IptvServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.Recording;
import unnamed.RecordingFlag;
import unnamed.RecordingStatus;
import unnamed.StreamParser;

/**
 * RecordingWorker against the stand-in IPTV server: the premium check stops a recording, and the
 * recording code behind it writes an HLS stream, segment by segment, into a local folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordingWorkerTest {
    /**
     * A fresh temporary folder per test, removed afterwards, holds the recorded files and the
     * Samba share.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private IptvServer server;
    private TvPlayerDatabase db;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // AppSettings is loaded on the main thread, as the app loads it at start.
        AppSettings.INSTANCE.getPreferences();
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
        // The worker loads its recording by id through this instance, so it must be installed
        // before any worker is built.
        TvPlayerDatabase.companion.setInstance(db);
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
    }

    private RecordingWorker worker(long recordingId) {
        // "recording_id" is the key the worker is given to find its recording. Each call creates
        // new single-thread executors for the parameters.
        Data input = new Data.Builder().putLong("recording_id", recordingId).build();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        return new RecordingWorker(context, parameters);
    }

    private long insertRecording(String streamUrl) {
        // Room assigns the id because it is passed as 0. The start and end seconds are 3600 s
        // apart and already in the past, and the status is SCHEDULED.
        return db.recordingDao().insert(new Recording(0L, null, 1700000000L, 1700003600L, null, null, "News", null, null, null, null,
                null, null, 0L, RecordingStatus.SCHEDULED, streamUrl, "One", null, RecordingFlag.UNSET, null));
    }

    /**
     * Reads the whole response body into memory; the helpers use it for both the playlist and
     * every segment.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void theRecordingStaysBehindThePremiumCheck() throws Exception {
        long id = insertRecording(server.baseUrl() + "/stream/1.ts");
        RecordingWorker worker = worker(id);

        // The coroutine runs to its end on this thread, so every request the worker could make is
        // done before the server's log is checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork((Continuation) continuation));

        // No activation and no Play purchase: the stream is never requested and no file is made.
        for (String request : server.requests()) {
            assertTrue(request, !request.contains("/stream/"));
        }
        // A null file path shows the worker created no output for this recording.
        assertNull(db.recordingDao().getFilePath(id));
    }

    @Test
    public void aFinishedRecordingKeepsItsFinalStatus() throws Exception {
        long id = insertRecording(server.baseUrl() + "/stream/1.ts");
        RecordingWorker worker = worker(id);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork((Continuation) continuation));

        // The run behind the premium check counts as done: the programme refresh after it keeps that.
        assertEquals(RecordingStatus.COMPLETED, db.recordingDao().getRecording(id).getStatus());
    }

    /**
     * Every non-empty playlist line not starting with "#" is taken as a segment URL, fetched and
     * appended in playlist order. fetch uses each line unchanged, so this relies on the segment
     * lines being absolute URLs.
     */
    private static byte[] expectedSegments(String playlistUrl) throws Exception {
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (String line : new String(fetch(playlistUrl), "UTF-8").split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                expected.write(fetch(line));
            }
        }
        return expected.toByteArray();
    }

    @Test
    public void recordsAnHlsStreamToASambaShare() throws Exception {
        // Debian's smbd on 127.0.0.1:445, its share "rec" in a temporary folder (stubs/samba/start.sh).
        File dir = folder.newFolder("samba");
        // The script takes the share folder, user and password, and its merged output is read
        // whole before waitFor, so the script can run to its end.
        Process start = new ProcessBuilder("bash", new File("stubs/samba/start.sh").getAbsolutePath(), dir.getPath(), "recuser", "Rec-pass1")
                .redirectErrorStream(true).start();
        String output = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        // A non-zero exit fails the test, with the script's output in the message.
        assertEquals("smbd did not start: " + output, 0, start.waitFor());
        // The last output line is parsed as smbd's pid, and the finally block kills that process
        // even when an assertion fails.
        long smbdPid = Long.parseLong(output.substring(output.lastIndexOf('\n') + 1).trim());
        try {
            // commit writes the credentials synchronously, so the worker reads them when it opens
            // the smb URL.
            AppSettings.INSTANCE.getPreferences().edit().putString("smbUser", "recuser").putString("smbPassword", "Rec-pass1").commit();
            String playlistUrl = server.baseUrl() + "/stream/7.m3u8";
            RecordingWorker worker = worker(insertRecording(playlistUrl));

            // The playlist has ended, so recordHls keeps polling; withTimeoutOrNull cancels it
            // after 3000 ms and returns null instead of throwing, letting the test go on.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    TimeoutKt.withTimeoutOrNull(3000L, (scope2, continuation2) ->
                            worker.recordHls("smb://127.0.0.1/rec/News.ts", StreamParser.INSTANCE.parse(playlistUrl), null, (Continuation) continuation2),
                            (Continuation) continuation));
            // The worker's SMB connection is closed before the file is read back from the share's
            // folder on disk.
            worker.closeSmb();

            byte[] expected = expectedSegments(playlistUrl);
            assertTrue(expected.length > 0);
            // The share "rec" is served from the share subfolder, so smb path rec/News.ts is read
            // here as dir/share/News.ts.
            assertArrayEquals(expected, Files.readAllBytes(new File(dir, "share/News.ts").toPath()));
        } finally {
            new ProcessBuilder("kill", Long.toString(smbdPid)).start().waitFor();
        }
    }

    @Test
    public void aRecordingIsInProgressUntilItsEndTimeAndStopsThere() throws Exception {
        // Behind the premium check: the worker's end-time bound around the HLS download it starts.
        File file = new File(folder.getRoot(), "News.ts");
        String playlistUrl = server.baseUrl() + "/stream/7.m3u8";
        // The end is two seconds from now in epoch seconds, and the start is 60 s before it, so
        // the recording is already due when the worker starts.
        long end = System.currentTimeMillis() / 1000L + 2L;
        long id = db.recordingDao().insert(new Recording(0L, null, end - 60L, end, null, null, "News", null, null, null, null,
                null, null, 0L, RecordingStatus.SCHEDULED, playlistUrl, "One", null, RecordingFlag.UNSET, null));
        RecordingWorker worker = worker(id);
        // A one-element array lets the lambda store the status it reads, since Java lambdas cannot
        // assign a local variable.
        RecordingStatus[] during = new RecordingStatus[1];

        // The playlist has ended, so after its segments the download only waits 10 s to poll it again
        // (the test gives up after 8 s).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TimeoutKt.withTimeoutOrNull(8000L, (scope2, continuation2) ->
                        worker.recordUntilEnd(db.recordingDao().getRecording(id), (continuation3) -> {
                            // The status is read inside the download step, that is, while
                            // recordUntilEnd has the recording running.
                            during[0] = db.recordingDao().getRecording(id).getStatus();
                            return worker.recordHls(file.getPath(), StreamParser.INSTANCE.parse(playlistUrl), null, (Continuation) continuation3);
                        }, (Continuation) continuation2),
                        (Continuation) continuation));
        long stoppedAt = System.currentTimeMillis();

        assertEquals(RecordingStatus.IN_PROGRESS, during[0]);
        // The end is about 2 s away and the timeout is 8 s away, so a stop before end + 5000 ms
        // can only come from the end-time bound, not the timeout.
        assertTrue(stoppedAt >= end * 1000L && stoppedAt < end * 1000L + 5000L);
        // All segments are in the file, so the end bound cut the download only after the segments
        // were written.
        assertArrayEquals(expectedSegments(playlistUrl), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void recordsAnHlsStreamSegmentBySegmentToALocalFolder() throws Exception {
        File file = new File(folder.getRoot(), "News.ts");
        String playlistUrl = server.baseUrl() + "/stream/7.m3u8";
        RecordingWorker worker = worker(insertRecording(playlistUrl));

        // The playlist has ended, so after its segments the worker only polls it; the timeout
        // stops it there.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TimeoutKt.withTimeoutOrNull(3000L, (scope2, continuation2) ->
                        worker.recordHls(file.getPath(), StreamParser.INSTANCE.parse(playlistUrl), null, (Continuation) continuation2),
                        (Continuation) continuation));

        // The same expected bytes as expectedSegments, built inline: each segment URL from the
        // playlist is fetched and appended in order.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (String line : new String(fetch(playlistUrl), "UTF-8").split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                expected.write(fetch(line));
            }
        }
        assertTrue(expected.size() > 0);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(file.toPath()));
    }
}
