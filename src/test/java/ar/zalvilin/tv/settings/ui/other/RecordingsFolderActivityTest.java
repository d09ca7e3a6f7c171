/*
 * Robolectric tests that drive the recordings-folder screen and then check where the recording
 * worker writes. Each test gets a fresh in-memory Room database, installed as the shared instance,
 * and a local IPTV server, both opened in setUp and closed in tearDown. openScreen builds the
 * activity with its guided-step theme and returns the fragment hosted in android.R.id.content. The
 * first test follows a picked file folder through to the bytes recordHls writes. The second
 * follows a content tree URI to the document path the worker builds. The third checks that Cancel
 * keeps the stored value and that a blank one falls back to a Recordings folder under external
 * storage.
 */
package ar.zalvilin.tv.settings.ui.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.domain2.RecordingWorker;
import ar.zalvilin.tv.R;

import iptvserver.IptvServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.Recording;
import unnamed.RecordingFlag;
import unnamed.RecordingSettings;
import unnamed.RecordingStatus;
import unnamed.RecordingsFolderFragment;
import unnamed.StreamParser;

/**
 * The recordings folder screen (RecordingsFolderActivity with RecordingsFolderFragment): the
 * folder chosen there is where RecordingWorker writes. The worker's premium check stays in force,
 * so the recording begins behind it, at the path the worker builds and its HLS recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad",
        instrumentedPackages = "unnamed.recordingsfoldertests")
public class RecordingsFolderActivityTest {
    /**
     * TemporaryFolder makes a fresh directory for each test and deletes it afterwards, so a picked
     * folder never outlives its test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TvPlayerDatabase db;
    private IptvServer server;

    @Before
    public void setUp() throws Exception {
        // The app context is set first because AppSettings and the settings singletons read
        // through it.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Called only for its side effect; the returned preferences are dropped.
        AppSettings.INSTANCE.getPreferences();
        // allowMainThreadQueries lets the DAO calls below run on the test thread; the in-memory
        // database starts empty in every test.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Installed as the shared instance so code that goes through it, such as the worker, sees
        // the rows inserted here.
        TvPlayerDatabase.companion.setInstance(db);
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void tearDown() {
        // Each test owns its own server and database, so both are released here.
        server.stop();
        db.close();
    }

    private static RecordingsFolderFragment openScreen() {
        ActivityController<RecordingsFolderActivity> controller = Robolectric.buildActivity(RecordingsFolderActivity.class);
        // The theme and the guided-step style are applied before setup, because setup runs
        // onCreate, which inflates the views with the current theme.
        controller.get().setTheme(R.style.Theme_App);
        controller.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        controller.setup();
        // Idling the main looper runs the pending fragment transaction, so the lookup below finds
        // the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecordingsFolderFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Inserts a scheduled recording of "One" for the given stream, ending 3600 s after its start
     * (1700000000 to 1700003600). The row is read back by the id that insert returns, so the
     * result carries the stored id.
     */
    private Recording insertRecording(String streamUrl) {
        long id = db.recordingDao().insert(new Recording(0L, null, 1700000000L, 1700003600L, null, null, "News", null, null, null, null,
                null, null, 0L, RecordingStatus.SCHEDULED, streamUrl, "One", null, RecordingFlag.UNSET, null));
        return db.recordingDao().getRecording(id);
    }

    /**
     * Reads the whole response body; try-with-resources closes the stream even if reading fails.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theFolderPickedOnTheScreenIsWhereTheWorkerRecords() throws Exception {
        File chosen = folder.newFolder("Recordings");
        RecordingsFolderFragment screen = openScreen();

        // The file picker hands back the folder; Continue stores it.
        screen.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // Action 100 is the path row; its description already shows the picked path before
        // anything is stored.
        assertEquals(chosen.getPath(), screen.findActionById(100L).getDescription().toString());
        screen.onGuidedActionClicked(screen.findButtonActionById(0L));
        // Shows that the screen closes once the choice is taken.
        assertTrue(screen.requireActivity().isFinishing());

        String playlistUrl = server.baseUrl() + "/stream/7.m3u8";
        Recording recording = insertRecording(playlistUrl);
        // The comparison is against the parent directory, so the file must sit directly in the
        // chosen folder and not in a subfolder.
        String path = RecordingWorker.Companion.buildRecordingPath(recording);
        assertEquals(chosen, new File(path).getParentFile());

        // The worker looks its recording up by the long under "recording_id".
        Data input = new Data.Builder().putLong("recording_id", recording.getId()).build();
        // WorkerParameters are built by hand with single-thread executors, so the worker runs
        // outside WorkManager.
        RecordingWorker worker = new RecordingWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), input,
                Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null));
        // withTimeoutOrNull caps recordHls at 3000 ms. On timeout it yields null instead of
        // throwing, so the test goes on to compare whatever was written by then.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TimeoutKt.withTimeoutOrNull(3000L, (scope2, continuation2) ->
                        worker.recordHls(path, StreamParser.INSTANCE.parse(playlistUrl), null, (Continuation) continuation2),
                        (Continuation) continuation));

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The expected bytes are every listed segment, concatenated in playlist order. Blank lines
        // and lines starting with # are skipped, and each remaining line is fetched as a full URL.
        // For example, "#EXTM3U", "a.ts", "b.ts" gives a.ts's bytes followed by b.ts's.
        for (String line : new String(fetch(playlistUrl), "UTF-8").split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                expected.write(fetch(line));
            }
        }
        // Guards against a pass where both sides are empty.
        assertTrue(expected.size() > 0);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void aTreeGrantedThroughTheSystemGivesTheWorkerDocumentsInIt() {
        RecordingsFolderFragment screen = openScreen();
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ARecordings");

        // Request code 2 with a content tree URI, unlike the file URI handed back under code 0 in
        // the first test.
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(tree));
        screen.onGuidedActionClicked(screen.findButtonActionById(0L));

        // The tree URI is stored as is, in its string form.
        assertEquals(tree.toString(), RecordingSettings.INSTANCE.getRecordingPath());
        String path = RecordingWorker.Companion.buildRecordingPath(insertRecording(server.baseUrl() + "/stream/1.ts"));
        // The worker turns the tree into a document URI under it: tree becomes document, and the
        // file name follows the folder after an encoded slash. The path is passed as the message
        // so a failure shows it.
        assertTrue(path, path.startsWith("content://com.android.externalstorage.documents/document/primary%3ARecordings%2F"));
    }

    @Test
    public void cancelKeepsTheStoredFolderAndAnEmptiedOneFallsBackToTheDefault() {
        // Stored before the screen opens, so it becomes the path row's initial description.
        RecordingSettings.INSTANCE.setRecordingPath("/storage/old");
        RecordingsFolderFragment screen = openScreen();
        assertEquals("/storage/old", screen.findActionById(100L).getDescription().toString());

        screen.findActionById(100L).setDescription("smb://nas/share/rec");
        // Button 1 leaves without storing the edited smb path.
        screen.onGuidedActionClicked(screen.findButtonActionById(1L));
        assertEquals("/storage/old", RecordingSettings.INSTANCE.getRecordingPath());

        // A fresh screen starts again from the stored value.
        screen = openScreen();
        // A description of spaces only counts as empty, so Continue stores the default folder
        // instead.
        screen.findActionById(100L).setDescription("  ");
        screen.onGuidedActionClicked(screen.findButtonActionById(0L));
        assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "Recordings").getPath(),
                RecordingSettings.INSTANCE.getRecordingPath());
    }
}
