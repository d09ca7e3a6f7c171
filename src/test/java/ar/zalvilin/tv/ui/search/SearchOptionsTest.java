/*
 * Robolectric tests of channel search over an in-memory Room database holding one playlist with
 * News 24, Sport and a hidden channel, Hidden news. Name matching is checked directly through
 * ChannelRepository.searchChannels, which runs to completion on the test thread. The screen test
 * types into SearchOptionsFragment and polls its results adapter, since Room's own executor
 * delivers the results later. The last test hands a found channel's ids to MainActivity in a new
 * intent, then checks the player fragment and the stored last channel.
 */
package ar.zalvilin.tv.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.CustomSearchBar;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.Channel3;
import unnamed.ChannelForIndex;
import unnamed.ChannelRepository;
import unnamed.DisplayMode;
import unnamed.FragmentHelper;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.SearchOptionsFragment;
import unnamed.SortOrder;

/**
 * The search screen (SearchOptionsActivity): channels found by name, and a found channel handed to
 * MainActivity's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class SearchOptionsTest {
    private TvPlayerDatabase db;
    private long playlistId;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // No inline query executor is set here, so Room's asynchronous queries run on its
        // background executor and results on screen must be polled.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://127.0.0.1/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // Hidden news has visible false: its name holds news, yet no search is expected to return
        // it.
        db.getChannelDao().insertAll(Arrays.asList(channel("News 24", "http://127.0.0.1/1.ts", 1, true),
                channel("Sport", "http://127.0.0.1/2.ts", 2, true), channel("Hidden news", "http://127.0.0.1/3.ts", 3, false)));
    }

    @After
    public void closeDatabase() {
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private Channel3 channel(String name, String url, int position, boolean visible) {
        return new Channel3(0, playlistId, name, null, url, "", "Main", "", "", 0, 0, "", "", "", "", null, null, position, visible, false,
                false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null);
    }

    /**
     * Checks the condition before each wait and fails by assertion once 10 seconds pass. The main
     * looper is idled before each 20 ms sleep, so results posted to it are applied.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the suspend search through runBlocking, which returns when the search completes, and
     * keeps only the names, in the order returned.
     */
    private static List<String> search(String text) throws InterruptedException {
        List<ChannelForIndex> found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ChannelRepository.INSTANCE.searchChannels(text, continuation));
        List<String> names = new ArrayList<>();
        for (ChannelForIndex channel : found) {
            names.add(channel.name);
        }
        return names;
    }

    @Test
    public void theSearchScreenListsTheChannelWhoseNameHoldsTheText() throws Exception {
        ActivityController<SearchOptionsActivity> controller = Robolectric.buildActivity(SearchOptionsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity holds the search fragment as its first fragment.
        SearchOptionsFragment fragment = (SearchOptionsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.requireView().findViewById(R.id.lb_search_bar) instanceof CustomSearchBar);

        // spo matches only Sport, so the results form one row holding one channel.
        fragment.onQueryTextChange("spo");
        ObjectAdapter rows = fragment.getResultsAdapter();
        waitFor(() -> rows.size() == 1);
        ObjectAdapter row = ((ListRow) rows.get(0)).getAdapter();
        assertEquals(1, row.size());
        assertEquals("Sport", ((ChannelForIndex) row.get(0)).name);

        // A text that matches nothing empties the results.
        fragment.onQueryTextChange("weather");
        // The drop to zero rows is polled as well, since the new query also completes
        // asynchronously.
        waitFor(() -> rows.size() == 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void aTextMatchingNoChannelFindsNone() throws Exception {
        assertEquals(new ArrayList<String>(), search("weather"));
    }

    @Test
    public void lettersMatchInEitherCaseAndHiddenChannelsStayOut() throws Exception {
        assertEquals(Arrays.asList("News 24"), search("NEWS"));
        assertEquals(Arrays.asList("News 24"), search("news"));
    }

    @Test
    public void aFoundChannelOpensInThePlayer() throws Exception {
        AppSettings.INSTANCE.setLastCheckAppInfoTime(System.currentTimeMillis());
        // The channel id is read straight from the DAO's own search.
        long channelId = db.getChannelDao().searchChannels("Sport").get(0).id;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            // newIntent delivers the search's extras to the running MainActivity.
            controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra(SearchOptionsFragment.EXTRA_CHANNEL_ID, channelId)
                    .putExtra(SearchOptionsFragment.EXTRA_PLAYLIST_ID, playlistId));
            shadowOf(Looper.getMainLooper()).idle();

            // The player is attached under the tag player.
            Fragment player = controller.get().getSupportFragmentManager().findFragmentByTag("player");
            assertTrue(player instanceof FragmentHelper);
            // Opening the channel records it and its playlist in AppSettings as the last ones
            // played.
            assertEquals(channelId, AppSettings.INSTANCE.getLastChannelId());
            assertEquals(playlistId, AppSettings.INSTANCE.getLastGroupPlaylistId());
        } finally {
            // Runs in finally so the activity is destroyed even when an assertion fails; idling
            // then runs the work posted by the teardown.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
