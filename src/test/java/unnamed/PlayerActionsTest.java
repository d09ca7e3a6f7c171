/*
 * Plays one channel through the player fragment and clicks each button of its actions row,
 * checking which activity each click starts and what it leaves in the static fields of
 * DrawableResolver and AudioOffsetLauncher. setUp starts a local IptvServer, registers an
 * in-memory Room database as the shared instance, and stores one playlist and one channel there.
 * The channel carries subtitles choice (2, 0, 0) and DisplayMode.ZOOM, so those values can be
 * recognised when they reach the player view and the picker fields. The AppSettings written at the
 * end of setUp make this channel the one the fragment plays, so they must be set before the
 * fragment is added.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.ui.player.AudioOffsetActivity;
import ar.zalvilin.tv.ui.player.AudioTracksActivity;
import ar.zalvilin.tv.ui.player.ClosedCaptionsActivity;
import ar.zalvilin.tv.ui.player.DisplayModeActivity;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import iptvserver.IptvServer;

import java.util.Collections;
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
 * The player's actions row: each button opens its picker for the channel that plays, with the
 * player's track selector, its stored subtitles choice and its display mode (which the video is
 * shown in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerActionsTest {
    /**
     * Started fresh for each test; its baseUrl feeds the playlist and stream URLs, and tearDown
     * stops it.
     */
    private IptvServer server;
    private TvPlayerDatabase db;
    /**
     * The id Room assigned; the channel is inserted with id 0, so it is read back after the
     * insert.
     */
    private long channelId;
    /**
     * Stays null until the test builds it, so tearDown only finishes an activity that exists.
     */
    private FragmentActivity activity;
    private FragmentHelper fragment;

    @Before
    public void setUp() throws Exception {
        // The application context is handed over before anything below touches settings or the
        // database.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        server = IptvServer.start(IptvServer.defaultDataDir());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Code that reaches the database through the companion gets this in-memory one rather than
        // building its own.
        TvPlayerDatabase.companion.setInstance(db);
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", server.baseUrl() + "/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // Stream /stream/2.ts in group "News", with subtitles choice (2, 0, 0) and display mode
        // ZOOM: the two values the test checks later.
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "Two", null, server.baseUrl() + "/stream/2.ts", "",
                "News", "", "", 0, 0, "", "", "", "", null, null, 1, true, false, false, 0, 0, 0, 0, null, new TrackSelectionKey(2, 0, 0),
                DisplayMode.ZOOM, null, "", null, null, "", null, null, null, null)));
        channelId = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;
        // Group "News" of this playlist and this channel become the player's last group and
        // channel, which it opens on start.
        AppSettings.INSTANCE.setLastGroupPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupName("News");
        AppSettings.INSTANCE.setLastChannelId(channelId);
    }

    @After
    public void tearDown() {
        // Finishing and draining the main looper lets the activity's teardown work run before the
        // database is closed and the server stopped.
        if (activity != null) {
            activity.finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        db.close();
        server.stop();
    }

    /**
     * Polls the condition, idling the main looper between checks so posted work runs, and sleeps
     * 20 ms for background loading; fails with an AssertionError after 10 seconds.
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

    private String click(int buttonId) {
        fragment.requireView().findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so each click sees only the
        // activity it started, or null if it started none.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsPickerForThePlayingChannel() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FragmentHelper();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "player").commitNow();
        PlayerView playerView = fragment.requireView().findViewById(R.id.playerView);
        // The player is attached only after the channel loads asynchronously, so the checks below
        // wait for it.
        await("the channel playing", () -> playerView.getPlayer() != null);
        // The channel's stored display mode is the one the video is shown in.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, playerView.getResizeMode());

        assertEquals(DisplayModeActivity.class.getName(), click(R.id.btnDisplayMode));
        assertEquals(Long.valueOf(channelId), DrawableResolver.selectedChannelId);
        assertSame(DisplayMode.ZOOM, DrawableResolver.defaultMode);

        assertEquals(ClosedCaptionsActivity.class.getName(), click(R.id.btnClosedCaptions));
        assertEquals(Long.valueOf(channelId), DrawableResolver.selectedId);
        assertNotNull(DrawableResolver.trackSelector);
        assertEquals(new TrackSelectionKey(2, 0, 0), DrawableResolver.defaultSelection);

        // For the audio tracks picker only a pending click callback is checked, not the channel
        // id.
        assertEquals(AudioTracksActivity.class.getName(), click(R.id.btnAudioTracks));
        assertNotNull(DrawableResolver.pendingClick);

        // The audio offset picker takes its channel id from AudioOffsetLauncher rather than
        // DrawableResolver.
        assertEquals(AudioOffsetActivity.class.getName(), click(R.id.btnAudioOffset));
        assertEquals(Long.valueOf(channelId), AudioOffsetLauncher.selectedId);
    }
}
