package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import com.google.android.exoplayer2.ui.PlayerView;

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
 * The external player: a channel set to open in it (its own choice, or the app's option) goes to
 * the installed video player as a video/* intent instead of the app's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExternalPlayerTest {
    /**
     * The tests compare this string with the data of the started intent, so play() stores it
     * unchanged as the channel's URL.
     */
    private static final String URL = "http://127.0.0.1:9/stream/1.ts";
    private TvPlayerDatabase db;
    private FragmentActivity activity;
    private FragmentHelper fragment;

    @Before
    public void setUp() throws Exception {
        // Set first, so code that reaches the app context through AppContextHolder finds the
        // Robolectric application.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // allowMainThreadQueries lets the test's DAO calls run on the test thread, which Room
        // otherwise rejects as the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Installed as the shared instance so the fragment reads the same rows that play()
        // inserts.
        TvPlayerDatabase.companion.setInstance(db);
        // A video player app is installed.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataType("video/*");
        // Without CATEGORY_DEFAULT the filter would not match an implicit startActivity intent, so
        // no player would be found for it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName player = new ComponentName("org.example.videoplayer", "org.example.videoplayer.PlayerActivity");
        // The activity must be known to the shadow package manager before
        // addIntentFilterForActivity can attach a filter to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, filter);
    }

    @After
    public void tearDown() throws Exception {
        // Finishing and idling lets the fragment run its stop and destroy callbacks while the
        // database is still open.
        if (activity != null) {
            activity.finish();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two tests set the option to 1, and AppSettings keeps it across tests, so it is reset to
        // 0 here.
        AppSettings.INSTANCE.setExternalPlayerOption(0);
        db.close();
    }

    /**
     * useExternalPlayer is the channel's own choice: true or false overrides the app option, and
     * null defers to it, as the three tests show.
     */
    private void play(Boolean useExternalPlayer) throws Exception {
        // insert returns the new playlist row's id, which the channel row needs as its playlist.
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", "http://127.0.0.1:9/playlist.m3u", true, false, false, true, 0,
                "", 0, "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "One", null, URL, "", "News", "", "", 0, 0, "", "",
                "", "", CatchupType.AUTO, 7, 1, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null,
                null, null, useExternalPlayer)));
        // The channel's id is read back because AppSettings must name it as the last channel.
        long channelId = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;
        // The fragment opens the channel these three settings name; the group name matches the
        // "News" the channel row was given.
        AppSettings.INSTANCE.setLastGroupPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupName("News");
        AppSettings.INSTANCE.setLastChannelId(channelId);
        // setup() takes the host activity through create, start and resume before the fragment is
        // added.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FragmentHelper();
        // commitNow attaches the fragment synchronously, so its view exists when player() is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "player").commitNow();
        // Polls for up to ten seconds, idling the main looper every 20 ms, until either an
        // activity has been started or the PlayerView holds a player; peek leaves the intent
        // queued for the test to take.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(activity).peekNextStartedActivity() == null && player() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns null while the PlayerView has no player attached, which is how the tests tell that
     * the app's own player was not opened.
     */
    private com.google.android.exoplayer2.Player player() {
        return ((PlayerView) fragment.requireView().findViewById(R.id.playerView)).getPlayer();
    }

    @Test
    public void channelSetToTheExternalPlayerOpensItWithItsStream() throws Exception {
        play(true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
        assertEquals("video/*", intent.getType());
        // The app's own player is not opened.
        assertNull(player());
    }

    @Test
    public void channelsOwnChoiceOverridesTheAppsOption() throws Exception {
        // Turns the app option on; the channel's own false must still win.
        AppSettings.INSTANCE.setExternalPlayerOption(1);
        play(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(player());
    }

    @Test
    public void appsOptionAppliesToChannelsWithoutTheirOwn() throws Exception {
        AppSettings.INSTANCE.setExternalPlayerOption(1);
        // With null as the channel's choice, the app option decides, so the stream goes to the
        // external player.
        play(null);
        assertEquals(URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
