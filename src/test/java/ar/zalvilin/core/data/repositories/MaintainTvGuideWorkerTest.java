/*
 * Builds an in-memory Room database per test, installs it as the static TvPlayerDatabase instance,
 * and fills guide channels with programmes at chosen start times. The two pruning tests compute
 * the cutoff with GuideRetention and then call the programme DAO's batched delete until it returns
 * 0, counting what each channel keeps. The third test runs the worker itself and checks that
 * nothing is deleted. The order matters: the playlist that sets the archive length must exist
 * before the cutoff is computed.
 */
package ar.zalvilin.core.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import androidx.room.Room;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.AppContextHolder;
import unnamed.GuideRetention;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.SortOrder;
import unnamed.TvgChannel;
import unnamed.TvgProgram;
import unnamed.TvgProgramDao;

/**
 * MaintainTvGuideWorker's pruning of old programmes. Its certificate checks stay in force (the test
 * package has no matching certificate), so the worker itself prunes nothing; the pruning it does
 * behind them is run here as the worker runs it: per guide channel, in batches of at most 1000,
 * up to the retention cutoff (the longest catch-up archive, at least a day).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaintainTvGuideWorkerTest {
    /**
     * One day in seconds; start times and the cutoff are epoch seconds.
     */
    private static final long DAY = 86400L;
    private Context context;
    private TvPlayerDatabase db;
    private TvgProgramDao programs;
    /**
     * Taken once in setUp, so programme times and the expected cutoff share one reference point.
     */
    private long now;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Main-thread queries are allowed because the tests call the DAOs directly on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Code that reaches the database through the static instance, such as the worker, then
        // uses this in-memory database.
        TvPlayerDatabase.instance = db;
        programs = db.getTvgProgramDao();
        now = System.currentTimeMillis() / 1000;
    }

    @After
    public void tearDown() {
        db.close();
        // Clearing the instance keeps the next test from reaching a closed database.
        TvPlayerDatabase.instance = null;
    }

    /**
     * Inserts one guide channel and returns its row id. Old programmes start at oldStart, oldStart
     * + 1, and so on, each one second long. Recent ones start an hour before now at 60-second
     * steps, so they are always newer than any cutoff of a day or more.
     */
    private long channelWithPrograms(String id, int oldCount, long oldStart, int recentCount) {
        long tvgChannelId = db.getChannelTvgBindingDao().insertChannel(new TvgChannel(0, id, "", null));
        List<TvgProgram> list = new ArrayList<>();
        for (int i = 0; i < oldCount; i++) {
            list.add(new TvgProgram(0, tvgChannelId, oldStart + i, oldStart + i + 1, "Old", "", "", "", null, null));
        }
        for (int i = 0; i < recentCount; i++) {
            list.add(new TvgProgram(0, tvgChannelId, now - 3600 + i * 60, now + i * 60, "Recent", "", "", "", null, null));
        }
        programs.insertAll(list);
        return tvgChannelId;
    }

    private int count(long tvgChannelId) {
        // A raw count per channel, so the check depends on no DAO query beyond the delete under
        // test.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM tvg_programs WHERE tvg_channel_id = ?", new Object[] {tvgChannelId})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void programmesOlderThanTheLimitArePrunedInBatchesAndTheRestKept() {
        // A playlist keeps a three-day archive: programmes of two days ago stay, of four days go.
        db.getPlaylistDao().insert(new Playlist(0, "Home", "http://host/playlist.m3u", true, true, false, false, 0, "", 0, "",
                "", 0, false, 0, null, null, 3, null, null, null, null, true, true, LogoPriority.values()[0],
                SortOrder.values()[0], SortOrder.values()[0], null, null, true, false, null));
        // 1500 news programmes from four days ago are past the three-day cutoff; the two recent
        // ones are not.
        long news = channelWithPrograms("news", 1500, now - 4 * DAY, 2);
        long sport = channelWithPrograms("sport", 3, now - 2 * DAY, 1);

        long cutoff = GuideRetention.cutoffEpochSeconds();
        // The cutoff is computed after now was taken, so a few seconds of slack are allowed.
        assertEquals(now - 3 * DAY, cutoff, 5);
        List<Long> ids = programs.getTvgChannelIds();
        // The same channel ids are passed each time: 1500 old rows go as 1000, then the remaining
        // 500, then 0 once none is older than the cutoff.
        assertEquals(1000, programs.deleteStartedBefore(ids, cutoff));
        assertEquals(500, programs.deleteStartedBefore(ids, cutoff));
        assertEquals(0, programs.deleteStartedBefore(ids, cutoff));

        assertEquals(2, count(news));
        // Sport's 3 programmes from two days ago are inside the three-day archive, so they stay
        // along with its 1 recent one: 4 in all.
        assertEquals(4, count(sport));
    }

    @Test
    public void withoutCatchUpTheGuideKeepsADay() {
        // With no playlist the cutoff falls back to one day, so programmes started a day and ten
        // minutes ago are pruned and only the recent one is left.
        long news = channelWithPrograms("news", 2, now - DAY - 600, 1);
        programs.deleteStartedBefore(programs.getTvgChannelIds(), GuideRetention.cutoffEpochSeconds());
        assertEquals(1, count(news));
    }

    @Test
    public void theWorkerPrunesNothingWhileItsCertificateCheckFails() throws Exception {
        long news = channelWithPrograms("news", 5, now - 30 * DAY, 1);
        // A direct executor runs the work on the calling thread, so the future is already settled
        // when get() is called.
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct), null, null, null);

        // The test package has no certificate at all: the check's first() throws, and the work ends.
        try {
            new MaintainTvGuideWorker(context, params).startWork().get();
            fail();
        } catch (ExecutionException e) {
            // The certificate lookup's exception reaches the caller as the cause of the
            // ExecutionException.
            assertTrue(e.getCause() instanceof NoSuchElementException);
        }

        // All 5 old programmes and the 1 recent one are still there.
        assertEquals(6, count(news));
    }
}
