/*
 * Plays one channel through the player fragment, then drives the fragment's key handling and the
 * CustomPlayerControlView directly. Each test calls play first: it stores the playlist and
 * channel, adds the fragment, and returns only once the player has a non-empty timeline, filling
 * player and controls. The catch-up value is set on the fragment before it is added, which is how
 * a test starts a programme from the archive instead of live. Keys go through fragment.onKeyEvent,
 * whose boolean result is true when the fragment consumed the key. Stream types can then be
 * switched on the controls alone to test their key rules without playing another stream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.ui.view.CustomPlayerControlView;
import ar.zalvilin.tv.ui.view.CustomPlayerControlView.StreamType;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import iptvserver.IptvServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The player's control row (CustomPlayerControlView in the player fragment): the play/pause
 * keys and button act on the player, and which seek keys it takes for each kind of stream and
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class PlayerControlsTest {
    /**
     * Started in setUp and stopped in tearDown; its baseUrl is the root of the playlist and stream
     * URLs.
     */
    private IptvServer server;
    private TvPlayerDatabase db;
    private FragmentActivity activity;
    private FragmentHelper fragment;
    /**
     * Filled by play; null until a test calls it.
     */
    private CustomPlayerControlView controls;
    /**
     * The player the PlayerView held when play returned.
     */
    private Player player;

    /**
     * The playlist and channel are left to play, because each test picks its own stream path and
     * catch-up type.
     */
    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        server = IptvServer.start(IptvServer.defaultDataDir());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Code that reaches the database through the companion gets this in-memory one.
        TvPlayerDatabase.companion.setInstance(db);
    }

    /** Plays the channel at path on the stand-in server, with an archive of catchupType, from catchup (null: live). */
    private void play(String path, CatchupType catchupType, CatchupInfo catchup) throws InterruptedException {
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", server.baseUrl() + "/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // The value after the catch-up type is 7 when a type is given and null for a live channel
        // without an archive.
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "Two", null, server.baseUrl() + path, "",
                "News", "", "", 0, 0, "", "", "", "", catchupType, catchupType == null ? null : 7, 1, true, false, false, 0, 0, 0, 0, null, null,
                DisplayMode.UNSET, null, "", null, null, "", null, null, null, null)));
        AppSettings.INSTANCE.setLastGroupPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupName("News");
        // The fragment opens on the last group and channel in AppSettings, so these point it at
        // the channel just inserted.
        AppSettings.INSTANCE.setLastChannelId(db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id);

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FragmentHelper();
        // Set before the fragment is added, so it is already there when the fragment starts
        // playing; null plays live.
        fragment.catchup = catchup;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "player").commitNow();
        PlayerView playerView = fragment.requireView().findViewById(R.id.playerView);
        long end = System.currentTimeMillis() + 10_000;
        // A player alone is not enough: a non-empty timeline shows the stream was prepared, and
        // the wait gives up after 10 seconds.
        while (playerView.getPlayer() == null || playerView.getPlayer().getCurrentTimeline().isEmpty()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the channel to play");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        player = playerView.getPlayer();
        controls = fragment.requireView().findViewById(R.id.playerControlView);
    }

    @After
    public void tearDown() {
        // Finishing and draining the main looper lets the activity wind down before the database
        // is closed and the server stopped.
        if (activity != null) {
            activity.finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        db.close();
        server.stop();
    }

    /**
     * Sends only ACTION_DOWN; returns whether the fragment consumed the key.
     */
    private boolean press(int keyCode) {
        return fragment.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void pauseKeyAndPlayPauseButtonActOnThePlayer() throws Exception {
        play("/stream/2.ts", null, null);
        // The control row starts hidden, so the pause key below is what shows it.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.controlPanel).getVisibility());
        // True means the fragment consumed the pause key rather than passing it on, and
        // playWhenReady is then false.
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertFalse(player.getPlayWhenReady());
        // The key shows the control row with its play/pause button focused.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.controlPanel).getVisibility());
        assertTrue(fragment.requireView().findViewById(R.id.btnPlayPause).isFocused());

        // The same button toggles: after the pause, a click sets playWhenReady back to true.
        fragment.requireView().findViewById(R.id.btnPlayPause).performClick();
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void seekKeysFollowTheStreamTypeAndTheSettings() throws Exception {
        play("/stream/2.ts", null, null);
        // A live channel without an archive: play/pause only; its left/right keys stay the fragment's.
        assertEquals(StreamType.LIVE_WITHOUT_CATCHUP, controls.getStreamType());
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        // False means the left key was not consumed here, leaving it to the fragment's own
        // handling.
        assertFalse(press(KeyEvent.KEYCODE_DPAD_LEFT));
        assertFalse(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_REWIND));
        assertFalse(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));

        // Live with an archive rewinds but never goes forward; left rewinds only while its setting is on.
        controls.setStreamType(StreamType.LIVE_WITH_CATCHUP);
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_REWIND));
        assertFalse(controls.isSupportedKey(KeyEvent.KEYCODE_DPAD_RIGHT));
        assertFalse(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));
        // commit writes synchronously, so the very next isSupportedKey call already sees the
        // setting off.
        AppSettings.INSTANCE.getPreferences().edit().putBoolean("isLiveDpadRewindEnabled", false).commit();
        assertFalse(controls.isSupportedKey(KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_REWIND));

        // A catch-up programme seeks both ways, the live setting aside.
        controls.setStreamType(StreamType.CATCHUP);
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));
        assertTrue(controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_REWIND));

        // On demand, seeking follows whether the stream can seek.
        controls.setStreamType(StreamType.VOD);
        // The expected value is read from the player, because seekability depends on the stream,
        // not on a fixed rule.
        boolean seekable = player.isCurrentWindowSeekable();
        assertEquals(seekable, controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));
        assertEquals(seekable, controls.isSupportedKey(KeyEvent.KEYCODE_MEDIA_REWIND));
    }

    @Test
    public void fastForwardPastWhatIsLoadedOpensTheProgrammeArchiveThere() throws Exception {
        // Seconds since the epoch; the programme's two times are an hour and half an hour before
        // now, and its third value starts at 0.
        long now = System.currentTimeMillis() / 1000;
        // An .m3u8 stream with catch-up type AUTO, started from the archive, so the controls
        // report CATCHUP.
        play("/stream/2.m3u8", CatchupType.AUTO, new CatchupInfo(now - 3600, now - 1800, 0));
        assertEquals(StreamType.CATCHUP, controls.getStreamType());

        fragment.requireView().findViewById(R.id.btnFastForward).performClick();
        // The time bar stops its scrub after a pause: 10 s on is past the 6 s loaded, so the
        // archive is opened again from there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // 10 000 ms is the starting 0 plus the one 10 s step of the click.
        assertEquals(10_000L, fragment.catchup.positionMs);
    }
}
