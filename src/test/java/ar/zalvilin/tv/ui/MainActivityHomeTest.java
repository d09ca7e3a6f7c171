package ar.zalvilin.tv.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.room.Room;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import iptvserver.IptvServer;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.CatchupType;
import unnamed.Channel3;
import unnamed.ChannelForIndex;
import unnamed.DisplayMode;
import unnamed.FragmentHelper;
import unnamed.HomeFragment;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.SearchOptionsFragment;
import unnamed.SortOrder;

/**
 * The main screen without a D-pad: the home screen, from which a channel found by search opens in
 * the player. (A class of its own: without a D-pad the player's work off the main thread fails the
 * app's D-pad check, which stays failed for later tests in the same process, as written.)
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the main screen runs on the test's own database, without the app's start.
@Config(application = android.app.Application.class, qualifiers = "television-nonav")
public class MainActivityHomeTest {
    private IptvServer server;
    private TvPlayerDatabase db;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // The daily app-info check ran just now, so the start sends no request.
        AppSettings.INSTANCE.setLastCheckAppInfoTime(System.currentTimeMillis());
        server = IptvServer.start(IptvServer.defaultDataDir());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", server.baseUrl() + "/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "Two", null, server.baseUrl() + "/stream/2.ts", "",
                "News", "", "", 0, 0, "", "", "", "", CatchupType.AUTO, 7, 1, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET,
                null, "", null, null, "", null, null, null, null)));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        TvPlayerDatabase.instance = null;
        db.close();
        server.stop();
    }

    @Test
    public void onTheHomeScreenAFoundChannelOpensInThePlayer() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ar.zalvilin.tv.R.id.container) instanceof HomeFragment);
        ChannelForIndex two = db.getChannelDao().searchChannels("Two").get(0);
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra(SearchOptionsFragment.EXTRA_CHANNEL_ID, two.id)
                .putExtra(SearchOptionsFragment.EXTRA_PLAYLIST_ID, two.playlistId));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("player") instanceof FragmentHelper);
    }
}
