/*
 * Tests a playlist's own logos priority screen, LogosPriorityFragment2, opened through
 * SettingsTestHost over an in-memory database holding one playlist with LogoPriority.DEFAULT. The
 * checked row is read from each preference's icon alpha, 255 checked and 0 unchecked, and waitFor
 * polls it because the screen loads the playlist asynchronously. The test then stores a new
 * priority with SetLogosPriorityCoroutine and waits for the check to move to that row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

/** A playlist's own logos priority: its screen checks the stored choice, and a new choice is stored on the playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television")
public class PlaylistLogosPriorityTest {
    private TvPlayerDatabase db;
    private long playlistId;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        // The only playlist, with logos priority DEFAULT; its generated id is passed to the
        // screen's Args.
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, CatchupType.NONE, null, null, null, null, null, true, true, LogoPriority.DEFAULT,
                SortOrder.DEFAULT, SortOrder.DEFAULT, null, null, true, false, null));
    }

    @After
    public void closeDatabase() {
        db.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * Sleeps, then idles the main looper, so queued screen updates run before each check; fails
     * after 10 seconds.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int alpha(LogosPriorityFragment2 screen, String key) {
        android.graphics.drawable.Drawable icon = screen.findPreference(key).getIcon();
        // Returns -1 while a row has no icon yet, so waitFor keeps polling instead of failing on
        // null.
        return icon == null ? -1 : icon.getAlpha();
    }

    @Test
    public void choiceIsStoredOnThePlaylistAndCheckedOnItsScreen() throws InterruptedException {
        LogosPriorityFragment2 screen = new LogosPriorityFragment2();
        Bundle args = new Bundle();
        // The screen reads its playlist id from the "args" key.
        args.putParcelable("args", new LogosPriorityFragment2.Args(playlistId));
        screen.setArguments(args);
        SettingsTestHost.open(screen);
        // The check appears only after the stored priority has been read.
        waitFor(() -> alpha(screen, "priorityDefault") == 255);
        assertEquals(0, alpha(screen, "priorityFolder"));
        // The default row names the global priority it follows (Settings › Logos, 0 = playlist first).
        assertEquals("Playlist first", screen.findPreference("priorityDefault").getSummary().toString());

        // What a click on "priorityFolder" launches, run on the test's (main) thread: the
        // native-table checks run off the main thread only, and the stand-in's empty table stops them.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new SetLogosPriorityCoroutine(playlistId, LogoPriority.FOLDER, null).invoke(scope, continuation));

        // The new choice is in the database first; the screen then moves the check from the stored
        // value.
        assertEquals(LogoPriority.FOLDER, db.getPlaylistDao().getById(playlistId).logosPriority);
        waitFor(() -> alpha(screen, "priorityFolder") == 255);
        assertEquals(0, alpha(screen, "priorityDefault"));
    }
}
