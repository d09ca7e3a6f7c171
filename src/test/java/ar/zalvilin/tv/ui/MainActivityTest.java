package ar.zalvilin.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.platform.app.InstrumentationRegistry;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;

import iptvserver.IptvServer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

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
import unnamed.DisplayMode;
import unnamed.DrawableResolver;
import unnamed.FragmentHelper;
import unnamed.HomeFragment;
import unnamed.LogoPriority;
import unnamed.PinEntryFragment;
import unnamed.Playlist;
import unnamed.SortOrder;
import unnamed.TvGuideFragment;

/**
 * The main screen: the TV guide on a D-pad TV and the home screen otherwise, a channel opened from
 * the guide's list handed to the player fragment, a blocked one after the PIN (Back twice to leave: MainActivityBackTest).
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the main screen runs on the test's own database, without the app's start.
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class MainActivityTest {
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
        String base = server.baseUrl() + "/stream/";
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", base + "1.m3u8", 1, true), channel(playlistId, "Two", base + "2.ts", 2, false)));
    }

    @After
    public void tearDown() {
        AppSettings.INSTANCE.setParentalControlsPin("");
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
        if (controller != null) {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        TvPlayerDatabase.instance = null;
        db.close();
        server.stop();
    }

    private static Channel3 channel(long playlistId, String name, String url, int position, boolean blocked) {
        return new Channel3(0, playlistId, name, null, url, "", "News", "", "", 0, 0, "", "", "", "", CatchupType.AUTO, 7, position, true,
                blocked, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aDpadTvStartsInTheTvGuide() {
        Fragment fragment = current(start());
        assertTrue(fragment instanceof TvGuideFragment);
        assertEquals("tvGuide", fragment.getTag());
    }

    @Test
    @Config(qualifiers = "television-nonav")
    public void withoutADpadTheHomeScreenShows() {
        assertTrue(current(start()) instanceof HomeFragment);
    }

    @Test
    public void aChannelOpenedInTheGuideGoesToThePlayer() throws Exception {
        MainActivity activity = start();
        TvGuideFragment guide = (TvGuideFragment) current(activity);
        RecyclerView channels = guide.requireView().findViewById(R.id.vgvChannels);
        waitFor(() -> channels.getChildCount() == 2);

        View two = channels.getChildAt(1);
        two.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment player = activity.getSupportFragmentManager().findFragmentByTag("player");
        assertTrue(player instanceof FragmentHelper);
        assertTrue(guide.isDetached());
        assertEquals(guide.getItems().get(1).id, AppSettings.INSTANCE.getLastChannelId());
        assertEquals("News", AppSettings.INSTANCE.getLastGroupName());
    }

    private static void press(MainActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBlockedChannelOpensOnlyAfterThePin() throws Exception {
        AppSettings.INSTANCE.setParentalControlsPin("1234");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MainActivity activity = start();
        TvGuideFragment guide = (TvGuideFragment) current(activity);
        RecyclerView channels = guide.requireView().findViewById(R.id.vgvChannels);
        waitFor(() -> channels.getChildCount() == 2);

        // The first row, One, takes the focus.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        PinEntryFragment pin = (PinEntryFragment) guide.getChildFragmentManager().findFragmentByTag(DrawableResolver.PIN_DIALOG_TAG);
        PinEntryFragment.submitPin(pin, "0000");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("player"));
        PinEntryFragment.submitPin(pin, "1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("player") instanceof FragmentHelper);
        assertEquals(guide.getItems().get(0).id, AppSettings.INSTANCE.getLastChannelId());
    }
}
