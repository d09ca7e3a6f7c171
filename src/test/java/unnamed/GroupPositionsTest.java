package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The group positions screen: the groups in their positions order, the focused group picked when
 * the screen opens, DOWN moving the picked group and ENTER dropping it; back (clearSelection) drops
 * a pick, and with nothing picked goes unhandled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad",
        instrumentedPackages = "unnamed.grouppositionstests")
public class GroupPositionsTest {
    private TvPlayerDatabase db;
    private long playlistId;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        TvPlayerDatabase.instance = db;
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Arrays.asList(channel("A", "News", 1), channel("B", "Sport", 2), channel("C", "Movies", 3)));
    }

    @After
    public void closeDatabase() {
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private Channel3 channel(String name, String group, int position) {
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", group, "", "", 0, 0, "", "", "", "", null,
                null, position, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null,
                null, null);
    }

    private static List<String> shownOrder(VerticalGridView grid) {
        List<String> names = new ArrayList<>();
        for (Object group : ((androidx.recyclerview.widget.ListAdapter<?, ?>) grid.getAdapter()).getCurrentList()) {
            names.add(((ChannelGroup) group).groupName);
        }
        return names;
    }

    private static void press(VerticalGridView grid, int keyCode) {
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the screen for the test's playlist in a visible activity, so that the grid is laid out and takes focus. */
    private SettingsTestHost show(GroupPositionsFragment screen) {
        Bundle args = new Bundle();
        args.putParcelable("args", new GroupPositionsFragment.Args(playlistId));
        screen.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().visible().get();
        activity.setTheme(R.style.Theme_App);
        SettingsTestHost host = new SettingsTestHost();
        host.first = screen;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return host;
    }

    @Test
    public void aPickedGroupMovesDownAndBackDropsThePickFirst() throws Exception {
        GroupPositionsFragment screen = new GroupPositionsFragment();
        show(screen);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        VerticalGridView grid = screen.requireView().findViewById(R.id.vgvItems);
        assertEquals(3, grid.getAdapter().getItemCount());

        assertEquals(Arrays.asList("News", "Sport", "Movies"), shownOrder(grid));
        // The focused group ("News", the first by playlist order) is picked when the screen
        // opens; back drops the pick without storing anything.
        assertTrue(screen.clearSelection());

        // Picked again, moved down past "Sport" and dropped there. (The drop hands the new order
        // to GroupsUpdater, whose writes run off the main thread behind the integrity checks.)
        press(grid, KeyEvent.KEYCODE_ENTER);
        press(grid, KeyEvent.KEYCODE_DPAD_DOWN);
        press(grid, KeyEvent.KEYCODE_ENTER);

        assertEquals(Arrays.asList("Sport", "News", "Movies"), shownOrder(grid));
        assertEquals(1, grid.getSelectedPosition());
        assertFalse(screen.clearSelection());
    }

    @Test
    public void leavingTheScreenBeforeItPicksAGroupIsSafe() {
        GroupPositionsFragment screen = new GroupPositionsFragment();
        SettingsTestHost host = show(screen);

        host.getParentFragmentManager().beginTransaction().remove(host).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);

        assertFalse(screen.clearSelection());
    }
}
