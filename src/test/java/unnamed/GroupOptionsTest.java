/*
 * Exercises group options on an in-memory database whose queries run on the calling thread. setUp
 * stores one playlist, channel A in News and channel B in Sport, and an options row for each group
 * with ids 5 and 6. Kotlin suspend functions are called through run(), which blocks in
 * runBlocking, and LiveData is read through latest(), which observes forever and idles the main
 * looper. Work that the view models start off the test thread is awaited by waitFor(), which polls
 * the database. closeDatabase clears the shared instance before closing the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Arrays;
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
 * A group's options as the group options screens store and read them: its custom name, its
 * favourites-only choice read back through GroupDataRepository, and the options of one group kept
 * apart from another's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class GroupOptionsTest {
    private TvPlayerDatabase db;
    private long playlistId;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        // Code that reads TvPlayerDatabase.instance gets this database; it is set back to null in
        // closeDatabase so no later test sees a closed one.
        TvPlayerDatabase.instance = db;
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // playlistId is already set by the insert above, and channel() reads it.
        db.getChannelDao().insertAll(Arrays.asList(channel("A", "News", 1), channel("B", "Sport", 2)));
        // Ids 5 and 6 are the ones the tests pass to the setters for News and Sport.
        db.getChannelGroupOptionsDao().insert(Arrays.asList(
                options(5, "News"), options(6, "Sport")));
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

    private ChannelGroupOptions options(long id, String group) {
        return new ChannelGroupOptions(id, ChannelListType.GROUP, playlistId, group, null,
                ChannelSortOrder.DEFAULT, ChannelSortOrder.DEFAULT, true, false, null, false, null);
    }

    private ChannelGroupData group(String name) {
        return new ChannelGroupData(ChannelListType.GROUP, playlistId, name);
    }

    private static void run(Function1<Continuation<? super kotlin.Unit>, Object> block) throws InterruptedException {
        // A Kotlin suspend function takes a Continuation as its last argument; runBlocking
        // supplies one and blocks until the function finishes, so the write is done when run()
        // returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(continuation));
    }

    private static <T> T latest(LiveData<T> liveData) {
        List<T> seen = new ArrayList<>();
        // The observer is never removed; every value delivered goes into the list, and the last
        // one after idling is returned, and an empty list throws IndexOutOfBoundsException.
        liveData.observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }

    private ChannelGroup listed(String name) {
        // The group is found by its original name; the custom name is a separate field.
        for (ChannelGroup group : latest(ChannelRepository.INSTANCE.observeGroups(playlistId))) {
            if (name.equals(group.groupName)) {
                return group;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aRenamedGroupCarriesItsCustomNameAndLosesItWhenCleared() throws Exception {
        run(c -> SetCustomGroupNameKt.setCustomGroupName(5, "Noticias", c));

        assertEquals("Noticias", listed("News").customGroupName);
        // Sport's options (id 6) are untouched.
        assertNull(listed("Sport").customGroupName);

        // null clears the custom name.
        run(c -> SetCustomGroupNameKt.setCustomGroupName(5, null, c));
        assertNull(listed("News").customGroupName);
    }

    @Test
    public void favouritesOnlyIsReadBackForItsGroupOnly() throws Exception {
        // Even with GlobalScope passed, run() waits for the call itself to return before the reads
        // below.
        run(c -> SetFavoritesOnlyCoroutineKt.setFavoritesOnly(GlobalScope.INSTANCE, 6, true, c));

        assertTrue(GroupDataRepository.INSTANCE.getGroupOptions(group("Sport")).favoritesOnly);
        assertFalse(GroupDataRepository.INSTANCE.getGroupOptions(group("News")).favoritesOnly);
        ChannelGroupOptions observed = latest(GroupDataRepository.INSTANCE.observeGroupData(group("Sport")));
        // The options observed for Sport are the row stored with id 6.
        assertEquals(6L, observed.id);
        assertTrue(observed.favoritesOnly);
    }

    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds without idling the main looper, for work done on other
        // threads.
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    private long idOf(String name) {
        for (Channel3 channel : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            if (channel.name.equals(name)) {
                return channel.id;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void clearingTheBlockedChannelsOfAGroupUnblocksThatGroupOnly() throws Exception {
        long a = idOf("A");
        long b = idOf("B");
        db.getChannelDao().setChannelBlocked(a, true);
        db.getChannelDao().setChannelBlocked(b, true);

        // refreshGroup(false) on the News group clears the blocked flag of News channels only; the
        // work finishes later, hence waitFor.
        new ChannelGroupViewModel(group("News")).refreshGroup(false);

        waitFor(() -> !db.getChannelDao().getChannelById(a).isBlocked);
        assertTrue(db.getChannelDao().getChannelById(b).isBlocked);
    }

    @Test
    public void clearingTheBlockedFavouritesLeavesOtherChannelsBlocked() throws Exception {
        long a = idOf("A");
        long b = idOf("B");
        db.getChannelDao().setChannelBlocked(a, true);
        db.getChannelDao().setChannelBlocked(b, true);
        db.getChannelDao().setFavorite(b, true);

        // A FAVORITES list with an empty group name covers the playlist's favourite channels, so
        // only B is unblocked.
        new ChannelGroupViewModel(new ChannelGroupData(ChannelListType.FAVORITES, playlistId, "")).refreshGroup(false);

        waitFor(() -> !db.getChannelDao().getChannelById(b).isBlocked);
        assertTrue(db.getChannelDao().getChannelById(a).isBlocked);
    }

    @Test
    public void showingChannelsOfHiddenGroupsIsSavedOnTheGroupsOptions() throws Exception {
        ChannelGroupViewModel viewModel = new ChannelGroupViewModel(
                new ChannelGroupData(ChannelListType.GROUP, playlistId, "Sport"));
        // An observer keeps the options LiveData active, and idling delivers its value before
        // reloadInverted runs.
        viewModel.getOptionsLiveData().observeForever(options -> { });
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.reloadInverted(true);

        waitFor(() -> GroupDataRepository.INSTANCE.getGroupOptions(group("Sport")).showChannelsFromHiddenGroups);
        assertFalse(GroupDataRepository.INSTANCE.getGroupOptions(group("News")).showChannelsFromHiddenGroups);
        // reloadInverted also sets the global UserActionFlags.active.
        assertTrue(UserActionFlags.active);
    }

    @Test
    public void aGroupWithoutOptionsReadsBackNothing() {
        // Movies has no options row, and the FAVORITES list has none even for News, which does
        // have a GROUP row, so the list type is part of the lookup.
        assertNull(GroupDataRepository.INSTANCE.getGroupOptions(group("Movies")));
        assertNull(GroupDataRepository.INSTANCE.getGroupOptions(
                new ChannelGroupData(ChannelListType.FAVORITES, playlistId, "News")));
    }
}
