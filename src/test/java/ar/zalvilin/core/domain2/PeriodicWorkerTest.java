/*
 * Checks when PeriodicWorker asks for a playlist update. setUp installs an in-memory
 * TvPlayerDatabase and a WorkManagerImpl delegate with no schedulers, so work the worker enqueues
 * is recorded but not run. Each test sets LastUpdateSettings and AppStartState, calls run() to
 * execute doWork once, then reads UpdateFlags.takeUpdateRequested() and the unique work
 * "update_playlists". The tests share the settings singletons and the start flag, so setUp and
 * tearDown reset the parts each test depends on.
 */
package ar.zalvilin.core.domain2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.domain.LastUpdateSettings;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.AppContextHolder;
import unnamed.AppStartState;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.SortOrder;
import unnamed.UpdateFlags;

/**
 * The automatic playlist update: each PeriodicWorker run enqueues the "update_playlists" work, and
 * asks it to update only once the interval has passed since the last update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PeriodicWorkerTest {
    /**
     * One hour in milliseconds (60 × 60 × 1000), the unit the last-update and next-run settings
     * are set in here.
     */
    private static final long HOUR = 3600000L;
    private Context context;
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        // WorkManager on an in-memory database with no scheduler: enqueued work is stored, not run.
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor(direct);
        WorkDatabase workDatabase = WorkDatabase.create(context, direct, true);
        // setDelegate makes WorkManager.getInstance return this instance, so the worker's enqueue
        // lands in workDatabase; tearDown sets it back to null.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, taskExecutor, workDatabase,
                Collections.emptyList(), new Processor(context, configuration, taskExecutor, workDatabase, Collections.emptyList())));
        // The result is discarded: this takes any update request a previous test left, so each
        // test's assertions see only its own runs.
        UpdateFlags.INSTANCE.takeUpdateRequested();
    }

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
        db.close();
        TvPlayerDatabase.instance = null;
        // The tests clear isOnAppStart, either directly or through a run, so it is set back to
        // true for the next test's start-up case.
        AppStartState.isOnAppStart = true;
    }

    /**
     * Runs a fresh PeriodicWorker with a random id and no tags to completion on this thread, and
     * fails the test unless doWork returns success.
     */
    private void run() throws Exception {
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct), null, null, null);
        PeriodicWorker worker = new PeriodicWorker(context, params);
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));
        assertEquals(ListenableWorker.Result.success(), result);
    }

    @Test
    public void theUpdateIsRequestedOnceTheIntervalHasPassedAndNotBefore() throws Exception {
        AppStartState.isOnAppStart = false;
        long now = System.currentTimeMillis();
        LastUpdateSettings.INSTANCE.setUpdateIntervalHours(6);
        // With a 6-hour interval, a last update 5 hours ago is not due, so the first run must
        // enqueue the work without requesting an update.
        LastUpdateSettings.INSTANCE.setLastUpdate(now - 5 * HOUR);
        LastUpdateSettings.INSTANCE.setNextRun(now + HOUR);

        run();
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("update_playlists").get();
        // A single run leaves one entry under the unique name, tagged "auto_update".
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains("auto_update"));
        assertFalse(UpdateFlags.INSTANCE.takeUpdateRequested());

        // Exactly 6 hours back equals the interval, and that counts as passed.
        LastUpdateSettings.INSTANCE.setLastUpdate(now - 6 * HOUR);
        run();
        assertTrue(UpdateFlags.INSTANCE.takeUpdateRequested());
    }

    @Test
    public void anIntervalOfZeroRequestsNoTimedUpdate() throws Exception {
        AppStartState.isOnAppStart = false;
        // A last update at 0 would be long past any positive interval, so the false result shows
        // an interval of zero turns the timed check off.
        LastUpdateSettings.INSTANCE.setUpdateIntervalHours(0);
        LastUpdateSettings.INSTANCE.setLastUpdate(0L);
        LastUpdateSettings.INSTANCE.setNextRun(0L);

        run();
        assertFalse(UpdateFlags.INSTANCE.takeUpdateRequested());
    }

    @Test
    public void aLastUpdateInTheFutureCountsAsNeverUpdated() throws Exception {
        AppStartState.isOnAppStart = false;
        long now = System.currentTimeMillis();
        LastUpdateSettings.INSTANCE.setUpdateIntervalHours(6);
        // A last update 48 hours ahead gives a negative elapsed time, and the run treats that as
        // never updated rather than waiting for the clock to catch up.
        LastUpdateSettings.INSTANCE.setLastUpdate(now + 48 * HOUR);
        LastUpdateSettings.INSTANCE.setNextRun(now + 54 * HOUR);

        run();
        assertTrue(UpdateFlags.INSTANCE.takeUpdateRequested());
    }

    @Test
    public void onStartAPlaylistSetToUpdateAutomaticallyRequestsTheUpdateInsideTheInterval() throws Exception {
        // isOnAppStart is not set here, so it stays true as tearDown leaves it, and this first run
        // is a start-up run.
        long now = System.currentTimeMillis();
        LastUpdateSettings.INSTANCE.setUpdateIntervalHours(6);
        LastUpdateSettings.INSTANCE.setLastUpdate(now);
        LastUpdateSettings.INSTANCE.setNextRun(now + 6 * HOUR);
        // The last update is now, so the interval cannot be the reason for the request; only this
        // playlist, set to update automatically, can be.
        db.getPlaylistDao().insert(new Playlist(0, "Home", "http://host/playlist.m3u", true, true, false, false, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.values()[0],
                SortOrder.values()[0], SortOrder.values()[0], null, null, true, false, null));

        run();
        assertTrue(UpdateFlags.INSTANCE.takeUpdateRequested());
        // Later runs are no start-up runs.
        run();
        assertFalse(UpdateFlags.INSTANCE.takeUpdateRequested());
    }

    @Test
    public void theFirstRunAfterStartUpIsMarkedAndClearsTheStartFlag() throws Exception {
        long now = System.currentTimeMillis();
        LastUpdateSettings.INSTANCE.setUpdateIntervalHours(6);
        LastUpdateSettings.INSTANCE.setLastUpdate(now);
        LastUpdateSettings.INSTANCE.setNextRun(now + 6 * HOUR);

        run();
        // No playlist is set to update automatically, and the interval has not passed.
        assertFalse(UpdateFlags.INSTANCE.takeUpdateRequested());
        assertFalse(AppStartState.isOnAppStart);
        // ENQUEUED shows the work was stored and, with no scheduler, not started.
        WorkInfo work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("update_playlists").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
    }
}
