package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The channel writers (favourite, hide, block) through the app's own coroutines, into an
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
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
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

    private long idOf(String name) {
        for (Channel3 channel : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            if (channel.name.equals(name)) {
                return channel.id;
            }
        }
        throw new AssertionError(name);
    }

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

        run(c -> SetChannelFavoriteCoroutineKt.setChannelFavorite(a, false, c));
        assertTrue(db.getChannelDao().getFavoriteChannels(playlistId, true).isEmpty());
    }

    @Test
    public void aHiddenChannelLeavesItsGroupAndComesBackWhenShown() throws Exception {
        long b = idOf("B");
        run(c -> SetChannelVisibleCoroutineKt.setChannelVisible(b, false, c));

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
        run(c -> SetChannelBlockedActionKt.setChannelBlocked(a, true, c));

        assertTrue(db.getChannelDao().getChannelById(a).isBlocked);
        assertFalse(db.getChannelDao().getChannelById(idOf("B")).isBlocked);
    }
}
