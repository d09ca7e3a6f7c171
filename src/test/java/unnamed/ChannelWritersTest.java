/*
 * Builds an in-memory database with one playlist whose two visible channels, A and B, sit in the
 * News group. Each test runs a writer coroutine on the test thread through runBlocking, then reads
 * the result back either from the channel DAO or from ChannelRepository's LiveData. Group tests
 * first insert a ChannelGroupOptions row with id 5 for News, and the group writers address it by
 * that id. latest observes a LiveData forever, idles the main looper and returns the last
 * emission.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The channel and group writers (favourite, hide, block, leaving the recent channels; a group's favourites only, visibility,
 * position and the reset of its manual channel order) through the app's own coroutines, into an
 * in-memory database handed to TvPlayerDatabase.instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class ChannelWritersTest {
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
        // Positions 1 and 2, both visible and neither a favourite.
        db.getChannelDao().insertAll(Arrays.asList(channel("A", 1), channel("B", 2)));
    }

    @After
    public void closeDatabase() {
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private Channel3 channel(String name, int position) {
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", "News", "", "", 0, 0, "", "", "", "", null,
                null, position, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null,
                null, null);
    }

    /**
     * Finds the id Room assigned by the channel's name. It throws an AssertionError naming the
     * channel if no channel has that name.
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
     * Adapts a one-argument suspend call to runBlocking by dropping the scope, and blocks until
     * the call completes.
     */
    private static void run(Function1<Continuation<? super kotlin.Unit>, Object> block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(continuation));
    }

    @Test
    public void aChannelMarkedFavouriteIsAmongTheFavourites() throws Exception {
        long a = idOf("A");
        run(c -> SetChannelFavoriteCoroutineKt.setChannelFavorite(a, true, c));

        List<ChannelForIndex> favourites = db.getChannelDao().getFavoriteChannels(playlistId, true);
        assertEquals(1, favourites.size());
        assertEquals("A", favourites.get(0).name);

        // Unmarking the only favourite leaves the favourites query empty again.
        run(c -> SetChannelFavoriteCoroutineKt.setChannelFavorite(a, false, c));
        assertTrue(db.getChannelDao().getFavoriteChannels(playlistId, true).isEmpty());
    }

    @Test
    public void aHiddenChannelLeavesItsGroupAndComesBackWhenShown() throws Exception {
        long b = idOf("B");
        run(c -> SetChannelVisibleCoroutineKt.setChannelVisible(b, false, c));

        // B drops out of the group listing, while its row stays in the table with isVisible false.
        List<ChannelForIndex> shown = db.getChannelDao().getChannelsByGroup(playlistId, "News", true);
        assertEquals(1, shown.size());
        assertEquals("A", shown.get(0).name);
        assertFalse(db.getChannelDao().getChannelById(b).isVisible);

        run(c -> SetChannelVisibleCoroutineKt.setChannelVisible(b, true, c));
        assertEquals(2, db.getChannelDao().getChannelsByGroup(playlistId, "News", true).size());
    }

    @Test
    public void blockingTouchesOnlyThatChannel() throws Exception {
        long a = idOf("A");
        // Only A's isBlocked changes; B, in the same playlist and group, keeps false.
        run(c -> SetChannelBlockedActionKt.setChannelBlocked(a, true, c));

        assertTrue(db.getChannelDao().getChannelById(a).isBlocked);
        assertFalse(db.getChannelDao().getChannelById(idOf("B")).isBlocked);
    }

    /**
     * Throws an index error if the LiveData has not emitted by the time the looper is idle. The
     * observer stays registered.
     */
    private static <T> T latest(LiveData<T> liveData) {
        List<T> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }

    private List<String> namesIn(ChannelGroupData group) {
        List<String> names = new ArrayList<>();
        for (ChannelForList channel : latest(ChannelRepository.INSTANCE.channelsForList(group, false, Collections.emptyList()))) {
            names.add(channel.name);
        }
        Collections.sort(names);
        return names;
    }

    private void newsOptions() {
        // Id 5 is fixed so the group writers below can address this options row directly.
        db.getChannelGroupOptionsDao().insert(new ChannelGroupOptions(5, ChannelListType.GROUP, playlistId, "News", null,
                ChannelSortOrder.DEFAULT, ChannelSortOrder.DEFAULT, true, false, null, false, null));
    }

    @Test
    public void aGroupShowingFavouritesOnlyListsJustItsFavourites() throws Exception {
        newsOptions();
        // B is made a favourite through the DAO, so before the writer runs the group still lists
        // both A and B.
        db.getChannelDao().setFavorite(idOf("B"), true);
        ChannelGroupData news = new ChannelGroupData(ChannelListType.GROUP, playlistId, "News");
        assertEquals(Arrays.asList("A", "B"), namesIn(news));

        // Unlike the other writers, this one also takes a scope, and GlobalScope is passed here.
        run(c -> SetFavoritesOnlyCoroutineKt.setFavoritesOnly(GlobalScope.INSTANCE, 5, true, c));

        assertEquals(Arrays.asList("B"), namesIn(news));
    }

    @Test
    public void aHiddenGroupLeavesAllChannels() throws Exception {
        newsOptions();
        ChannelGroupData all = new ChannelGroupData(ChannelListType.ALL_CHANNELS, playlistId, "");

        // News is the only group, so hiding it empties all channels, and showing it again brings
        // back A and B.
        run(c -> DefaultPlaybackTaskKt.setVisible(5, false, c));
        assertTrue(namesIn(all).isEmpty());

        run(c -> DefaultPlaybackTaskKt.setVisible(5, true, c));
        assertEquals(Arrays.asList("A", "B"), namesIn(all));
    }

    @Test
    public void aGroupTakesItsManualPosition() throws Exception {
        newsOptions();
        run(c -> SetGroupPositionCoroutineKt.setPosition(5, 3, c));

        // News is the playlist's only group, so it is the first entry emitted.
        ChannelGroup news = latest(ChannelRepository.INSTANCE.observeGroups(playlistId)).get(0);
        assertEquals("News", news.groupName);
        assertEquals(Integer.valueOf(3), news.manualPosition);
    }

    @Test
    public void resettingAGroupsManualOrderLeavesOtherGroupsAlone() throws Exception {
        long a = idOf("A");
        db.getChannelDao().setFavorite(a, true);
        // A gets position 4 in the News group list and 2 in the favourites list; only the first
        // belongs to the list being reset.
        db.getChannelManualPositionDao().insert(Arrays.asList(
                new ChannelManualPosition(0, a, ChannelListType.GROUP, playlistId, "News", 4),
                new ChannelManualPosition(0, a, ChannelListType.FAVORITES, playlistId, "", 2)));
        ChannelGroupData news = new ChannelGroupData(ChannelListType.GROUP, playlistId, "News");
        // Confirms the group list reads the stored 4 before the reset, so the null checks below
        // show a change.
        assertEquals(Integer.valueOf(4), latest(ChannelRepository.INSTANCE.channelsForList(news, false, Collections.emptyList())).get(0).manualPosition);

        run(c -> DeleteChannelManualPositionsSuspendKt.deleteChannelManualPositions(news, c));

        for (ChannelForList channel : latest(ChannelRepository.INSTANCE.channelsForList(news, false, Collections.emptyList()))) {
            assertEquals(null, channel.manualPosition);
        }
        // The favourites entry keeps its 2, so the delete is limited to the given list's type and
        // group name.
        assertEquals(Integer.valueOf(2), db.getChannelDao().getFavoriteChannels(playlistId, true).get(0).manualPosition);
    }

    @Test
    public void aChannelLeavesTheRecentChannels() {
        long a = idOf("A");
        long b = idOf("B");
        // A is turned on at 1000 and B at 2000, both recorded against the GROUP list type's code
        // and this playlist.
        db.getChannelDao().setLastTurnOn(a, 1000L, ChannelListType.GROUP.getCode(), playlistId);
        db.getChannelDao().setLastTurnOn(b, 2000L, ChannelListType.GROUP.getCode(), playlistId);

        // Called directly on the test thread without runBlocking; the assertions right after rely
        // on it finishing before it returns.
        new ResetLastChannelCoroutine(a).invokeSuspend();

        // A's time goes to 0 while B keeps 2000, so only the given channel leaves the recent
        // channels.
        assertEquals(0L, db.getChannelDao().getChannelById(a).lastTurnOnTime);
        assertEquals(2000L, db.getChannelDao().getChannelById(b).lastTurnOnTime);
    }
}
