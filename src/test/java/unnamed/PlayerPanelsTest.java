/*
 * Tests the channel number panel and the channel list panel over the player. setUp stores three
 * channels, One, Two and Three, at positions 1 to 3 of group "News" in one playlist, all with
 * catch-up AUTO, and serves their streams from a local IptvServer. The player starts on One. The
 * tests tell which channel plays from the URI of the player's current media item, and they wait
 * for asynchronous loading with await, which idles the main looper between checks. Both tests end
 * by checking AppSettings' last channel id, which changes when the player switches channel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import iptvserver.IptvServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The panels over the player's video, on the stand-in IPTV server's streams: a channel number
 * typed with the digit keys switches to that channel of the group; the channel list panel lists
 * the group's channels and a click on one plays it.
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class PlayerPanelsTest {
    private IptvServer server;
    private TvPlayerDatabase db;
    /**
     * Read back after the insert so the ids Room assigned can be looked up by name through idOf.
     */
    private List<Channel3> channels;
    private FragmentActivity activity;
    private FragmentHelper fragment;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        server = IptvServer.start(IptvServer.defaultDataDir());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Code that reaches the database through the companion gets this in-memory one.
        TvPlayerDatabase.companion.setInstance(db);
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", server.baseUrl() + "/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        String base = server.baseUrl() + "/stream/";
        // Positions 1, 2 and 3 are the numbers typed on the digit keys and shown in the list;
        // channel One plays an .m3u8 stream, the others .ts streams.
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", base + "1.m3u8", 1), channel(playlistId, "Two", base + "2.ts", 2),
                channel(playlistId, "Three", base + "3.ts", 3)));
        channels = db.getChannelDao().getChannelsByPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupName("News");
        // Channel One is the channel the player opens on.
        AppSettings.INSTANCE.setLastChannelId(idOf("One"));
    }

    @After
    public void tearDown() {
        // The activity winds down, with its main-looper work drained, before the database is
        // closed and the server stopped.
        if (activity != null) {
            activity.finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        db.close();
        server.stop();
    }

    /**
     * Builds a channel of group "News" with id 0, so Room assigns the id; catch-up AUTO is
     * followed by 7 for every channel.
     */
    private static Channel3 channel(long playlistId, String name, String url, int position) {
        return new Channel3(0, playlistId, name, null, url, "", "News", "", "", 0, 0, "", "", "", "", CatchupType.AUTO, 7, position, true,
                false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null);
    }

    /**
     * Linear search by exact name; a name not in the list fails with an AssertionError naming it.
     */
    private long idOf(String name) {
        for (Channel3 c : channels) {
            if (c.name.equals(name)) {
                return c.id;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * commitNow adds the fragment synchronously, so requireView works right after this returns.
     */
    private void startPlayer() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FragmentHelper();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "player").commitNow();
    }

    /**
     * Polls every 20 ms, idling the main looper each time, and fails after 10 seconds with what
     * was awaited.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String playingUrl() {
        Player player = ((PlayerView) fragment.requireView().findViewById(R.id.playerView)).getPlayer();
        // Null while no player is attached or nothing is loaded, so await can call this before
        // playback starts.
        return player == null || player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * Each key is a down and an up event, and both must be consumed by the fragment.
     */
    private void press(int keyCode) {
        assertTrue(fragment.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        assertTrue(fragment.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
    }

    @Test
    public void typingAChannelNumberSwitchesToThatChannel() throws Exception {
        startPlayer();
        String base = server.baseUrl() + "/stream/";
        await("channel One", () -> (base + "1.m3u8").equals(playingUrl()));

        // A single digit 3 shows the panel with "3" and looks up the channel at position 3 of the
        // group.
        press(KeyEvent.KEYCODE_3);
        View panel = fragment.requireView().findViewById(R.id.channelNumberPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("3", ((TextView) fragment.requireView().findViewById(R.id.tvChannelNumber)).getText().toString());
        // The lookup runs asynchronously; the holder appears once channel 3 has been found.
        await("channel 3 listed", () -> fragment.getSelectedChannelHolder() != null);
        assertEquals("Three", ((TextView) fragment.getSelectedChannelHolder().itemView.findViewById(R.id.tvChannel)).getText().toString());

        // A pause of two seconds in typing plays the listed channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        await("channel Three", () -> (base + "3.ts").equals(playingUrl()));
        assertEquals(idOf("Three"), AppSettings.INSTANCE.getLastChannelId());
        assertEquals(View.GONE, panel.getVisibility());
        // The typed number is reset to 0 after the switch, so the next digit starts a new number.
        assertEquals(0, fragment.channelNumber);

        // A number no channel of the group has is dropped, and nothing else is played.
        press(KeyEvent.KEYCODE_9);
        // Waiting for the lookup first makes sure the 2.1 s pause below runs after the number was
        // checked.
        await("the number checked", fragment::isChannelsReady);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, panel.getVisibility());
        // The last channel is still Three, so the unknown number played nothing.
        assertEquals(idOf("Three"), AppSettings.INSTANCE.getLastChannelId());
    }

    /**
     * Reads the text of the TextView with this id inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theChannelListPanelListsTheGroupAndPlaysThePickedChannel() throws Exception {
        // The player's group: group "News" of the playlist (ChannelListType.GROUP).
        AppSettings.INSTANCE.setLastGroupTypeId(4);
        startPlayer();
        String base = server.baseUrl() + "/stream/";
        await("channel One", () -> (base + "1.m3u8").equals(playingUrl()));

        // DPAD_CENTER opens the channel list panel; its return value is not checked here.
        fragment.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The list lives in a child fragment of the player, held in the R.id.channelsPanel
        // container.
        PlayerHostFragment host = (PlayerHostFragment) fragment.getChildFragmentManager().findFragmentById(R.id.channelsPanel);
        CustomVerticalGridView grid = host.requireView().findViewById(R.id.vgvChannels);
        // Rows are bound asynchronously and findViewHolderForAdapterPosition returns null for a
        // row not bound yet, so the wait covers the last row too.
        await("the group's channels listed", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                && grid.findViewHolderForAdapterPosition(2) != null);
        // The header joins the playlist name "local" and the group name "News" with a bullet
        // (U+2022) between spaces.
        assertEquals("local \u2022 News", text(host.requireView(), R.id.tvPlaylistAndGroupName));
        String[] names = {"One", "Two", "Three"};
        for (int i = 0; i < 3; i++) {
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], text(row, R.id.tvChannel));
            // The number column shows the channel's position, here i + 1.
            assertEquals(String.valueOf(i + 1), text(row, R.id.tvNumber));
            // The play icon marks the channel being played.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ivPlay).getVisibility());
        }

        // Position 1 in the list is channel Two.
        RecyclerView.ViewHolder two = grid.findViewHolderForAdapterPosition(1);
        two.itemView.performClick();
        await("channel Two", () -> (base + "2.ts").equals(playingUrl()));
        // Picking from the list also makes Two the last channel in AppSettings.
        assertEquals(idOf("Two"), AppSettings.INSTANCE.getLastChannelId());
    }
}
