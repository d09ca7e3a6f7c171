/*
 * Each test builds an in-memory Room database, makes it the shared TvPlayerDatabase.instance, and
 * seeds one playlist with three News channels. Their playlist positions are Beta 1, Alpha 2, Gamma
 * 3. The group's sort options and the channels' custom names and watch time are written straight
 * through the DAOs. A new ChannelsListViewModel then loads the News group, and the test reads the
 * last ChannelsData it published once the main looper is drained. The app context must be set
 * before the database is built, and teardown clears the shared instance before closing the
 * database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's channel list (ChannelsListViewModel over the app's database): a group's
 * channels in the order its options set, a renamed channel and the watch time a played channel
 * adds. Renaming (setChannelName) and recording watch time (updateChannelWatchTime) first run
 * integrity checks that the native-lib stand-in fails, so those jobs are tested from behind their
 * checks, through the channel DAO writes they end in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class ChannelsListViewModelTest {
    /**
     * Fresh for every test; the view model reads it through TvPlayerDatabase.instance rather than
     * through this field.
     */
    private TvPlayerDatabase db;
    private long playlistId;
    private ChannelGroupData news;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Running Room's queries with Runnable::run keeps them on the calling thread, so their
        // results are ready once the main looper has been idled.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        // Replaces the shared database for the length of one test; closeDatabase puts null back.
        TvPlayerDatabase.instance = db;
        // insert returns the new row's id, which both channel() and the News group key use, so all
        // rows belong to this one playlist.
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // The playlist order (Beta, Alpha, Gamma) differs from the alphabetical order, so sorting
        // by name and sorting by playlist order give different lists.
        db.getChannelDao().insertAll(Arrays.asList(channel("Beta", 1), channel("Alpha", 2), channel("Gamma", 3)));
        // The group is keyed by list type, playlist id and group title, and the title matches the
        // "News" group that channel() gives every row.
        news = new ChannelGroupData(ChannelListType.GROUP, playlistId, "News");
    }

    @After
    public void closeDatabase() {
        // Cleared before closing, so nothing reaches a closed database through the shared field.
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private Channel3 channel(String name, int position) {
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", "News", "", "", 0, 0, "", "", "", "", null,
                null, position, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null,
                null, null);
    }

    /**
     * Finds the id Room assigned to a channel by its name. An unknown name throws AssertionError
     * with that name, which fails the test.
     */
    private long idOf(String name) {
        for (Channel3 channel : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            if (channel.name.equals(name)) {
                return channel.id;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Each call writes an options row with the same first argument, 5. The first test relies on a
     * second call taking the place of the first one.
     */
    private void sortNewsBy(ChannelSortOrder sorting) {
        db.getChannelGroupOptionsDao().insert(new ChannelGroupOptions(5, ChannelListType.GROUP, playlistId, "News", null,
                ChannelSortOrder.BY_PLAYLIST_ORDER, sorting, true, false, null, false, null));
    }

    /** The channels the view model publishes for the News group. */
    private List<ChannelForList> newsChannels() {
        // A new view model for each read, so every list reflects what the database holds at that
        // moment.
        ChannelsListViewModel viewModel = new ChannelsListViewModel();
        List<ChannelsListViewModel.ChannelsData> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; every emission is collected, not only the final
        // one.
        viewModel.getMediatorLiveData().observeForever(seen::add);
        viewModel.loadChannels(news, false, false, false, new ArrayList<>());
        // Runs the work posted to the main looper, so the LiveData has emitted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last emission counts; the group check makes sure it belongs to News.
        ChannelsListViewModel.ChannelsData data = seen.get(seen.size() - 1);
        assertEquals(news, data.getChannelGroup());
        return data.getChannels();
    }

    private List<String> newsNames() {
        List<String> names = new ArrayList<>();
        for (ChannelForList channel : newsChannels()) {
            names.add(channel.name);
        }
        return names;
    }

    @Test
    public void aGroupListsItsChannelsInTheOrderItsOptionsSet() {
        // By name, the list is Alpha, Beta, Gamma. By playlist order, positions 1, 2 and 3 give
        // Beta, Alpha, Gamma.
        sortNewsBy(ChannelSortOrder.BY_NAME);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), newsNames());

        sortNewsBy(ChannelSortOrder.BY_PLAYLIST_ORDER);
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), newsNames());
    }

    @Test
    public void aRenamedChannelShowsItsNewNameInTheList() {
        long gamma = idOf("Gamma");
        // Writes through the DAO that setChannelName ends in.
        db.getChannelDao().updateCustomName(gamma, "Gamma HD");

        for (ChannelForList channel : newsChannels()) {
            // Only Gamma's row carries the custom name; the other rows keep null.
            assertEquals(channel.id == gamma ? "Gamma HD" : null, channel.customName);
        }
    }

    @Test
    public void aPlayedChannelsWatchTimeOrdersTheList() {
        // Watch time adds up per channel: Gamma 60 000 + 30 000 = 90 000, Alpha 10 000, Beta 0.
        // The most watched comes first, giving Gamma, Alpha, Beta.
        sortNewsBy(ChannelSortOrder.BY_WATCH_TIME);
        long gamma = idOf("Gamma");
        db.getChannelDao().addWatchTime(gamma, 60_000);
        db.getChannelDao().addWatchTime(gamma, 30_000);
        db.getChannelDao().addWatchTime(idOf("Alpha"), 10_000);

        List<ChannelForList> channels = newsChannels();
        assertEquals("Gamma", channels.get(0).name);
        assertEquals(90_000, channels.get(0).watchTime);
        assertEquals(Arrays.asList("Gamma", "Alpha", "Beta"), newsNames());
    }
}
