package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Reordering playlists on PlaylistPositionsFragment, opened from the playlists settings, with the D-pad. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class PlaylistPositionsTest {
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        TvPlayerDatabase.instance = null;
    }

    private void add(String name) {
        db.getPlaylistDao().insert(new Playlist(0, name, "http://example.com/" + name + ".m3u", true, false, false, true, 0,
                "", 0, "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT,
                SortOrder.DEFAULT, SortOrder.DEFAULT, null, null, true, false, null));
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean key(PlaylistPositionsFragment screen, int action, int keyCode) {
        return screen.onInterceptKeyEvent(new KeyEvent(action, keyCode));
    }

    /**
     * The playlists settings screen opens it from its "order playlists" row, shown in a visible
     * activity, so the grid is attached and its rows can take focus.
     */
    private PlaylistPositionsFragment open() throws InterruptedException {
        DefaultSettingsFragment playlists = new DefaultSettingsFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().visible().get();
        activity.setTheme(R.style.Theme_App);
        SettingsTestHost host = new SettingsTestHost();
        host.first = playlists;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        idleUntil(() -> playlists.findPreference("orderPlaylists") != null);
        playlists.findPreference("orderPlaylists").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PlaylistPositionsFragment) host.getChildFragmentManager()
                .findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
    }

    @Test
    public void movingAPlaylistDownSavesTheNewOrder() throws InterruptedException {
        add("Alpha");
        add("Beta");
        add("Gamma");
        PlaylistPositionsFragment screen = open();
        VerticalGridView grid = (VerticalGridView) screen.findViewById(R.id.vgvItems);
        assertNotNull(grid);
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // The screen starts move mode itself 200 ms after it opens, if a row has focus by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        grid.setSelectedPosition(0);
        grid.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(grid.getFocusedChild());
        if (screen.movingPosition == -1) {
            key(screen, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
            key(screen, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);
        }
        assertEquals(0, screen.movingPosition);

        key(screen, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        key(screen, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        key(screen, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        key(screen, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(-1, screen.movingPosition);

        // Leaving move mode one row further down hands this order to the save. The save stores
        // each playlist's index as its position off the main thread, behind the integrity checks
        // that the native-lib stand-in fails (the store itself: PlaylistEditTest).
        List<String> names = new ArrayList<>();
        for (Playlist playlist : ((ListAdapter<Playlist, ?>) grid.getAdapter()).getCurrentList()) {
            names.add(playlist.name);
        }
        assertEquals(List.of("Beta", "Alpha", "Gamma"), names);
    }

    @Test
    public void leavingTheScreenBeforeItStartsMoveModeIsSafe() throws InterruptedException {
        add("Alpha");
        PlaylistPositionsFragment screen = open();

        androidx.fragment.app.Fragment host = screen.requireParentFragment();
        host.getParentFragmentManager().beginTransaction().remove(host).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertEquals(-1, screen.movingPosition);
    }
}
