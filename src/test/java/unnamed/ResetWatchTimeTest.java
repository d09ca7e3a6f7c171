/*
 * Checks the reset of channel watch times in three ways: the confirmation step's two actions, the
 * DAO reset on its own, and the coroutine stopping when its native check fails. Each test gets an
 * in-memory database, installed as the shared instance, with one playlist and two channels whose
 * watch times add up to 590. Queries run on the calling thread, because main-thread queries are
 * allowed and the query executor runs tasks inline, so results can be read straight after each
 * call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.room.Room;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.settings.appearance.ResetWatchTimeActivity;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class ResetWatchTimeTest {
    private TvPlayerDatabase db;
    private long playlistId;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        TvPlayerDatabase.instance = db;
        // The insert returns the new playlist's row id, which is kept so the channels belong to it
        // and watchTimeSum can find them.
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // Watch times 500 and 90 add up to 590, the sum the failing-coroutine test expects to
        // survive.
        db.getChannelDao().insertAll(Arrays.asList(channel("A", 1, 500L), channel("B", 2, 90L)));
    }

    @After
    public void closeDatabase() {
        TvPlayerDatabase.instance = null;
        db.close();
    }

    /**
     * A channel of this playlist with the given name, position and watch time; every other field
     * is empty or default.
     */
    private Channel3 channel(String name, int position, long watchTime) {
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", "News", "", "", 0, 0, "", "", "", "", null,
                null, position, true, false, false, 0, 0, 0, watchTime, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null,
                null, null);
    }

    /**
     * Adds up watch time over the playlist's channels; 0 means every channel was reset.
     */
    private long watchTimeSum() {
        long sum = 0;
        for (Channel3 channel : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            sum += channel.watchTime;
        }
        return sum;
    }

    /**
     * The themes are set before setup so the views created during setup use the app's guided-step
     * theme. Idling the main looper lets work posted during setup, such as adding the step
     * fragment, finish before the caller looks for it.
     */
    private static ResetWatchTimeActivity open() {
        ActivityController<ResetWatchTimeActivity> controller = Robolectric.buildActivity(ResetWatchTimeActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        controller.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ResetWatchTimeFragment step(ResetWatchTimeActivity activity) {
        // The guided step is the fragment held in the activity's content container.
        return (ResetWatchTimeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void yesConfirmsTheResetAndCancelDoesNot() {
        ResetWatchTimeActivity activity = open();
        ResetWatchTimeFragment step = step(activity);
        // Action 0 confirms and action 1 cancels, as the clicks below use them.
        assertEquals(2, step.getActions().size());

        step.onGuidedActionClicked(step.findActionById(0L));
        // The choice is reported as the activity result, and the activity then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing.
        ResetWatchTimeActivity other = open();
        step(other).onGuidedActionClicked(step(other).findActionById(1L));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    @Test
    public void theResetZeroesEveryChannelsWatchTime() {
        // Called straight on the DAO, so only the query is tested, without the activity or the
        // coroutine.
        db.getChannelDao().resetWatchTime();

        assertEquals(0L, watchTimeSum());
    }

    @Test
    public void theCoroutineResetsNothingWhenTheNativeCheckFails() throws Exception {
        // Loaded as the Application loads it at start. Its stand-in hands out no table, so the
        // first native check, which runs on every thread, ends the job before the database is
        // touched.
        System.loadLibrary("native-lib");
        // runBlocking rethrows the coroutine's exception, so the failure surfaces here as a
        // RuntimeException; reaching fail means the job ran on.
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new ResetWatchTimeCoroutine().invoke(scope, continuation));
            fail("the native check passed");
        } catch (RuntimeException expected) {
        }

        // The sum is still 590 (500 + 90), so neither channel was touched.
        assertEquals(590L, watchTimeSum());
    }
}
