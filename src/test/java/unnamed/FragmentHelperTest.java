/*
 * Runs FragmentHelper, the player fragment, against a local IptvServer under Robolectric. setUp
 * starts the server, puts an in-memory database in place as the shared TvPlayerDatabase, stores a
 * playlist with three News channels (One as HLS, Two and Three as TS) and points AppSettings at
 * One. startPlayer() hosts the fragment, optionally with a CatchupInfo. Playback and requests
 * happen off the test thread, so await() idles the main looper in a loop until the player's media
 * item or the server's request log shows the expected state. tearDown finishes the activity before
 * it closes the database and stops the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import iptvserver.IptvServer;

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
 * The player fragment on the stand-in IPTV server's streams: the channel AppSettings names is
 * opened through ExoPlayer, switched up and down in its group, and a catch-up programme resumes
 * from the stored position.
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class FragmentHelperTest {
    private IptvServer server;
    private TvPlayerDatabase db;
    /**
     * Read back after the insert so that tests can map names to the ids Room assigned.
     */
    private List<Channel3> channels;
    private FragmentActivity activity;
    private FragmentHelper fragment;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Serves from its default data directory; baseUrl() gives the address that the stored URLs
        // are built on.
        server = IptvServer.start(IptvServer.defaultDataDir());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.companion.setInstance(db);
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", server.baseUrl() + "/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        String base = server.baseUrl() + "/stream/";
        // Positions 1 to 3 give the order that switchChannel steps through.
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", base + "1.m3u8", 1), channel(playlistId, "Two", base + "2.ts", 2),
                channel(playlistId, "Three", base + "3.ts", 3)));
        channels = db.getChannelDao().getChannelsByPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupName("News");
        // The fragment opens the channel named here when it starts.
        AppSettings.INSTANCE.setLastChannelId(idOf("One"));
    }

    @After
    public void tearDown() {
        if (activity != null) {
            // Finishing and idling first lets the fragment's stop run while the database and
            // server are still up.
            activity.finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        db.close();
        server.stop();
    }

    private static Channel3 channel(long playlistId, String name, String url, int position) {
        // All three channels share the group "News" and differ only in name, URL and position; the
        // last argument, the external-player choice, is null, which leaves the choice to the app
        // option.
        return new Channel3(0, playlistId, name, null, url, "", "News", "", "", 0, 0, "", "", "", "", CatchupType.AUTO, 7, position, true,
                false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null);
    }

    private long idOf(String name) {
        for (Channel3 c : channels) {
            if (c.name.equals(name)) {
                return c.id;
            }
        }
        throw new AssertionError(name);
    }

    private void startPlayer(CatchupInfo catchup) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FragmentHelper();
        // catchup must be set before commitNow, when the fragment starts and chooses what to play;
        // null plays the channel live.
        fragment.catchup = catchup;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "player").commitNow();
    }

    /**
     * Fails with the description after ten seconds instead of hanging the run.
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

    private Player player() {
        return ((PlayerView) fragment.requireView().findViewById(R.id.playerView)).getPlayer();
    }

    private String playingUrl() {
        Player player = player();
        // Null when there is no player or no media item yet, so await() can poll before playback
        // starts.
        return player == null || player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void playsTheLastChannelFromTheStandInServer() throws Exception {
        startPlayer(null);
        String url = server.baseUrl() + "/stream/1.m3u8";
        // One is the last channel, so its HLS URL is the first media item.
        await("the HLS channel in the player", () -> url.equals(playingUrl()));
        assertTrue(player().getPlayWhenReady());
        // The player reads the playlist and then a segment of it.
        await("the HLS playlist and a segment requested", () -> server.requests().stream().anyMatch(r -> r.contains("/stream/1.m3u8"))
                && server.requests().stream().anyMatch(r -> r.contains("/stream/1/") || r.contains(".ts")));
        // Prepared: no longer idle and no error. (The tracks of the stand-in's segments are not
        // reported under Robolectric, so the test stops at the requests.)
        assertTrue(player().getPlaybackState() != Player.STATE_IDLE);
        assertEquals(null, player().getPlayerError());
    }

    @Test
    public void switchesChannelsUpAndDownWithinTheGroup() throws Exception {
        startPlayer(null);
        String base = server.baseUrl() + "/stream/";
        await("channel One", () -> (base + "1.m3u8").equals(playingUrl()));

        // true moves to the next position, and the new channel is saved as the last channel.
        FragmentHelper.switchChannel(fragment, true);
        await("channel Two", () -> (base + "2.ts").equals(playingUrl()));
        assertEquals(idOf("Two"), AppSettings.INSTANCE.getLastChannelId());
        await("the TS stream requested", () -> server.requests().stream().anyMatch(r -> r.contains("/stream/2.ts")));

        FragmentHelper.switchChannel(fragment, false);
        await("back to channel One", () -> (base + "1.m3u8").equals(playingUrl()));
        // Down from the first channel wraps to the last.
        FragmentHelper.switchChannel(fragment, false);
        await("channel Three", () -> (base + "3.ts").equals(playingUrl()));
    }

    @Test
    public void catchupResumesFromTheStoredPositionAndStoresItOnStop() throws Exception {
        // start is in seconds, one hour ago, and the programme runs 1800 s (30 minutes) from it.
        long start = System.currentTimeMillis() / 1000 - 3600;
        // A position of 120000 ms stored for this channel and start; the fragment should resume
        // from it.
        db.getPlaybackPositionDao().insertPosition(new LastPlayedPosition(0, idOf("One"), start, 120_000, System.currentTimeMillis()));
        startPlayer(new CatchupInfo(start, start + 1800, 0));

        await("the catch-up stream in the player", () -> playingUrl() != null);
        // The stored position has replaced the 0 passed in CatchupInfo.
        assertEquals(120_000, fragment.catchup.positionMs);
        // The archive is opened two minutes into the programme.
        assertTrue(playingUrl(), playingUrl().startsWith(server.baseUrl() + "/stream/1.m3u8?utc=" + (start + 120) + "&lutc="));

        // stop() saves the current position into catchup and into the database, keyed by channel
        // and programme start.
        fragment.stop();
        await("the position stored", () -> {
            Long stored = db.getPlaybackPositionDao().getPositionMs(idOf("One"), start);
            return stored != null && stored == fragment.catchup.positionMs;
        });
        // Playback may have moved on, so the saved position is at least the one it resumed from.
        assertTrue(fragment.catchup.positionMs >= 120_000);
    }

    @Test
    public void aCatchupPositionIsAddedOnceWhenThePlayerStopsTwice() throws Exception {
        long start = System.currentTimeMillis() / 1000 - 3600;
        // 60000 ms is given directly here, with no row stored beforehand.
        startPlayer(new CatchupInfo(start, start + 1800, 60_000));
        await("the catch-up stream in the player", () -> playingUrl() != null);
        // Moves the player so that stop() has a position to record.
        player().seekTo(30_000);

        // The screen stops, then another channel is chosen: stop() runs twice on the same player.
        fragment.stop();
        long stopped = fragment.catchup.positionMs;
        // The second stop() on the same player must leave positionMs as the first one left it, so
        // the player's position counts once.
        fragment.stop();
        assertEquals(stopped, fragment.catchup.positionMs);
        // The database holds that same value, not one from a second addition.
        await("the position stored", () -> Long.valueOf(stopped).equals(db.getPlaybackPositionDao().getPositionMs(idOf("One"), start)));
    }
}
