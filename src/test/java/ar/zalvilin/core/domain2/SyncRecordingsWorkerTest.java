/*
 * Checks that SyncRecordingsWorker shares recordings between devices through a hidden, encrypted
 * zip index in the recordings folder. newDatabase closes any previous in-memory TvPlayerDatabase
 * and installs a new one, so a second database stands for another device that uses the same
 * folder. sync() runs doWork to its end on this thread. The test syncs once from a database with
 * one finished and one waiting recording, checks the index file, then syncs into an empty database
 * and compares what was imported.
 */
package ar.zalvilin.core.domain2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import net.lingala.zip4j.ZipFile;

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

/**
 * The shared recordings index: one device's worker writes it into the recordings folder as an AES
 * zip, another's reads it back and takes in the recordings it lacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncRecordingsWorkerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * Created by newDatabase in each test rather than in setUp, because the test swaps databases
     * halfway; tearDown closes the last one.
     */
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // Loads the preferences on the main thread before the test edits them or runs a worker.
        AppSettings.INSTANCE.getPreferences();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The old database is closed before the new one is installed, so recordings can only reach the
     * second database through the index.
     */
    private void newDatabase() {
        if (db != null) {
            db.close();
        }
        db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.companion.setInstance(db);
    }

    private void sync() throws Exception {
        // The worker takes no input data; it reads the folder from the recordingsFolder
        // preference.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        SyncRecordingsWorker worker = new SyncRecordingsWorker(app, parameters);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork((Continuation) continuation));
    }

    @Test
    public void theIndexWrittenByOneDeviceIsReadBackByAnother() throws Exception {
        File recordings = folder.newFolder("Recordings");
        // Both sync runs read this preference, so the writer and the reader use the same folder.
        AppSettings.INSTANCE.getPreferences().edit().putString("recordingsFolder", recordings.getPath()).commit();
        String path = recordings.getPath() + "/News 20231114.ts";
        newDatabase();
        // A COMPLETED recording whose file path lies inside the recordings folder, with its
        // programme fields filled so the test can check they survive the index.
        db.recordingDao().insert(new Recording(0L, null, 1700000000L, 1700003600L, path, null, "News", 1699999000L, 1700004000L,
                "Evening News", "The day", "news", null, 1234L, RecordingStatus.COMPLETED, "http://127.0.0.1/live/u/p/7.ts", "One",
                null, RecordingFlag.UNSET, null));
        // A recording still waiting has no file and stays out of the index.
        db.recordingDao().insert(new Recording(0L, null, 1800000000L, 1800003600L, null, null, "Later", null, null, null, null,
                null, null, 0L, RecordingStatus.SCHEDULED, "http://127.0.0.1/live/u/p/7.ts", "One", null, RecordingFlag.UNSET, null));

        sync();

        // The shared index: the one hidden file the sync writes beside the recordings.
        File[] indexes = recordings.listFiles((dir, name) -> name.startsWith(".") && name.endsWith("_index"));
        assertEquals(1, indexes.length);
        File index = indexes[0];
        // zip4j reads the file's headers and reports it as encrypted.
        assertTrue(new ZipFile(index).isEncrypted());

        // Another device: an empty database, the same folder.
        newDatabase();
        sync();

        // The recordings are read by the folder path; only the completed recording arrives, since
        // the SCHEDULED one was never written to the index.
        List<Recording> imported = db.recordingDao().getRecordings(recordings.getPath());
        assertEquals(1, imported.size());
        Recording recording = imported.get(0);
        // The path, times, titles, description, programme start and status all come through the
        // index unchanged.
        assertEquals(path, recording.getPath());
        assertEquals(1700000000L, recording.getStartTime());
        assertEquals(1700003600L, recording.getEndTime());
        assertEquals("News", recording.getTitle());
        assertEquals("Evening News", recording.getProgramTitle());
        assertEquals("The day", recording.getProgramDescription());
        assertEquals(Long.valueOf(1699999000L), recording.getProgramStart());
        assertEquals(RecordingStatus.COMPLETED, recording.getStatus());
    }
}
