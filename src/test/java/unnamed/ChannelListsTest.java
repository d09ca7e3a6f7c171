/*
 * Builds an in-memory Room database with one playlist and four channels spread over the News and
 * Sport groups, and installs it as TvPlayerDatabase.instance. Each test asks
 * ChannelRepository.channelsForList for a list type, reads the LiveData by observing it forever
 * and idling the main looper, and compares the sorted channel names. The last test checks which
 * list type a playlist entry resolves to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The channel lists the main screen shows (ChannelRepository over the app's database) and a
 * playlist entry's resolved list type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class ChannelListsTest {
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
        // A is visible in News. Hidden is invisible in News. B and S are visible favourites in
        // News and Sport. Their positions run from 1 to 4.
        db.getChannelDao().insertAll(Arrays.asList(channel("A", "News", 1, true, false), channel("Hidden", "News", 2, false, false),
                channel("B", "News", 3, true, true), channel("S", "Sport", 4, true, true)));
    }

    @After
    public void closeDatabase() {
        // The shared field is cleared before the database closes, and setup sets it again for the
        // next test.
        TvPlayerDatabase.instance = null;
        db.close();
    }

    /**
     * Only name, group, position, visibility and favourite differ between channels; every other
     * column gets the same value for all of them.
     */
    private Channel3 channel(String name, String group, int position, boolean visible, boolean favorite) {
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", group, "", "", 0, 0, "", "", "", "", null,
                null, position, visible, false, favorite, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null,
                null, null, null);
    }

    /**
     * Collects every emission and keeps only the latest list. seen.get throws an index error if
     * nothing was emitted by the time the looper is idle.
     */
    private static List<String> namesOf(LiveData<List<ChannelForList>> liveData) {
        List<List<ChannelForList>> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (ChannelForList channel : seen.get(seen.size() - 1)) {
            names.add(channel.name);
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void aGroupListsItsVisibleChannelsOnly() {
        ChannelGroupData news = new ChannelGroupData(ChannelListType.GROUP, playlistId, "News");
        // Hidden is dropped because it is not visible, and S belongs to Sport, which leaves A and
        // B.
        assertEquals(Arrays.asList("A", "B"), namesOf(ChannelRepository.INSTANCE.channelsForList(news, false, Collections.emptyList())));
    }

    @Test
    public void favouritesAndAllChannelsOfAPlaylist() {
        ChannelGroupData favourites = new ChannelGroupData(ChannelListType.FAVORITES, playlistId, "");
        // B and S are favourites in two different groups, so the favourites list spans groups. The
        // all-channels list then holds A, B and S but still leaves out Hidden.
        assertEquals(Arrays.asList("B", "S"), namesOf(ChannelRepository.INSTANCE.channelsForList(favourites, false, Collections.emptyList())));

        ChannelGroupData all = new ChannelGroupData(ChannelListType.ALL_CHANNELS, playlistId, "");
        assertEquals(Arrays.asList("A", "B", "S"), namesOf(ChannelRepository.INSTANCE.channelsForList(all, false, Collections.emptyList())));
    }

    @Test
    public void aPlaylistEntryOpensItsFavouritesWhenItHasAny() {
        // The first playlist has favourites, so it resolves to FAVORITES. A second playlist with
        // no channels at all resolves to ALL_CHANNELS.
        assertEquals(ChannelListType.FAVORITES, new ChannelGroupData(ChannelListType.PLAYLIST, playlistId, "").getResolvedType());
        long empty = db.getPlaylistDao().insert(new Playlist(0, "e", "http://example.com/e.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        assertEquals(ChannelListType.ALL_CHANNELS, new ChannelGroupData(ChannelListType.PLAYLIST, empty, "").getResolvedType());
    }
}
