/*
 * Tests the manifest's TvPlayerApplication, created by InstalledProvidersTestRunner with the
 * manifest's providers installed so that WorkManager is ready during the start. Each test puts an
 * in-memory Room database into the static TvPlayerDatabase.instance, and closeDatabase closes it
 * and clears the field after the test. The tests check what onCreate sets up, the cleanup the
 * start runs on coroutines (polled in a bounded loop until done), and that a recordings folder set
 * in the preferences makes a second onCreate enqueue the unique "sync_recordings" work.
 */
package ar.zalvilin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.room.Room;
import androidx.work.WorkManager;

import ar.zalvilin.core.BaseTvPlayerApplication;
import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

import unnamed.AppContextHolder;
import unnamed.AppLifecycleOwner;
import unnamed.AppSettings;
import unnamed.Channel3;
import unnamed.DisplayMode;
import unnamed.IntegrityChecker;
import unnamed.LastPlayedPosition;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.SortOrder;

// The manifest's TvPlayerApplication, created by Robolectric before each test.
@RunWith(InstalledProvidersTestRunner.class)
@Config(qualifiers = "television")
public class TvPlayerApplicationTest {
    /**
     * Stays null until a test builds its database, which closeDatabase checks.
     */
    private TvPlayerDatabase db;

    @After
    public void closeDatabase() {
        if (db != null) {
            db.close();
            // Clearing the static field keeps the closed database from reaching code run by the
            // next test.
            TvPlayerDatabase.instance = null;
        }
    }

    @Test
    public void theStartHandsOverTheContextAndSetsUpTimeZonesAndTheProcessLifecycle() {
        Application app = RuntimeEnvironment.getApplication();

        // Holds only because this class leaves out application = Application.class, which the
        // other test classes set.
        assertTrue(app instanceof TvPlayerApplication);
        assertSame(app, AppContextHolder.getAppContext());
        assertSame(app, BaseTvPlayerApplication.companion.getInstance());
        // The time zone rules come from the TZDB.dat asset.
        assertEquals(ZoneOffset.ofHours(2), ZoneId.of("Europe/Paris").getRules().getOffset(Instant.parse("2020-07-01T00:00:00Z")));
        // By the end of onCreate the process lifecycle owner has reached at least CREATED.
        assertTrue(AppLifecycleOwner.INSTANCE.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED));
        // The checks stay in force: the app's context is of the excluded application class.
        assertFalse(IntegrityChecker.integrityValid);

        // The Application observes the process lifecycle: the first activity started runs its
        // onAppStart, which ends by marking the start complete.
        db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        // The database is in place before the first activity starts, since the start then runs
        // onAppStart.
        TvPlayerDatabase.instance = db;
        // False before the activity starts and true after it, so the flag is set by onAppStart and
        // not by onCreate.
        assertFalse(AppContextHolder.isDebug());
        // setup moves the bare Activity through create, start and resume, which starts the process
        // lifecycle the Application observes.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(AppContextHolder.isDebug());
    }

    @Test
    public void theStartEmptiesThePlaylistsDirAndDeletesOldPositions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        // insert returns the new row id, used below as the channel's playlist id.
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Arrays.asList(new Channel3(0, playlistId, "A", null, "http://example.com/A", "", "G", "", "", 0, 0,
                "", "", "", "", null, null, 1, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "",
                null, null, null, null)));
        // The channel id is read back from the database rather than assumed.
        long channelId = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;
        long now = System.currentTimeMillis();
        // Two positions: one 31 days old, which the start must delete, and one 1 day old, which it
        // must keep, so the cutoff lies between 1 and 31 days.
        db.getPlaybackPositionDao().insertPosition(new LastPlayedPosition(0, channelId, 1000, 60000, now - TimeUnit.DAYS.toMillis(31)));
        db.getPlaybackPositionDao().insertPosition(new LastPlayedPosition(0, channelId, 2000, 90000, now - TimeUnit.DAYS.toMillis(1)));
        // A file in the app-private "playlists" directory, which the start is expected to empty.
        File stored = new File(context.getDir("playlists", Context.MODE_PRIVATE), "1234abcd.m3u");
        assertTrue(stored.createNewFile());

        // The start's coroutines run on the main thread once it turns, then on the IO threads.
        for (int i = 0; i < 100 && (stored.exists() || db.getPlaybackPositionDao().getPositionMs(channelId, 1000) != null); i++) {
            // Up to 100 rounds of 50 ms (about 5 s) until both the file and the old position are
            // gone: idle runs main-thread work, and sleep leaves time for the IO threads.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(!stored.exists());
        assertNull(db.getPlaybackPositionDao().getPositionMs(channelId, 1000));
        // The 1-day-old position keeps its 90000 ms value.
        assertEquals(Long.valueOf(90000), db.getPlaybackPositionDao().getPositionMs(channelId, 2000));
    }

    @Test
    public void onceARecordingsFolderIsSetTheStartRunsTheRecordingsSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        File folder = new File(app.getFilesDir(), "Recordings");
        // mkdirs returns true only when it creates the folder, so no folder was there at the first
        // start.
        assertTrue(folder.mkdirs());
        // This start had no folder set.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_recordings").get().isEmpty());

        // commit writes synchronously, so the second onCreate reads the new folder.
        AppSettings.INSTANCE.getPreferences().edit().putString("recordingsFolder", folder.getPath()).commit();
        // A second onCreate reruns the start on the same Application, now with the folder set.
        app.onCreate();

        // WorkManager runs it at once: the shared index is written into the folder.
        java.io.FileFilter index = file -> file.getName().endsWith("_index");
        // Up to 200 rounds of 50 ms (about 10 s) for a file ending in "_index" to appear in the
        // folder.
        for (int i = 0; i < 200 && folder.listFiles(index).length == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, folder.listFiles(index).length);
        // Exactly one work info under the unique name: the second start enqueued the sync once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_recordings").get().size());
    }
}
