/*
 * setUp stores one channel with display mode UNSET and makes NORMAL the app's default mode. open()
 * sets the static DrawableResolver fields, launches DisplayModeActivity and finds
 * PlayerModeFragment among the children of the fragment in android.R.id.content. The channel's
 * mode is polled with await for up to ten seconds rather than checked once. tearDown destroys an
 * activity that is still alive, then clears the shared database and closes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.ui.player.DisplayModeActivity;

import java.util.Collections;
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

/**
 * The display mode picker (DisplayModeActivity, PlayerModeFragment): a mode chosen for the channel
 * is stored on it, and "apply to all channels" stores the checked mode as the app's default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class DisplayModePickerTest {
    private TvPlayerDatabase db;
    private long channelId;
    private ActivityController<DisplayModeActivity> controller;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // No query executor is set here, unlike a synchronous setup, so writes are waited for with
        // await.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "A", null, "http://example.com/a", "", "News", "",
                "", 0, 0, "", "", "", "", null, null, 1, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null,
                "", null, null, null, null)));
        // Reads back the id Room assigned, which open() hands to the picker.
        channelId = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;
        // NORMAL is the default: the first test checks that it stays, and the second checks that
        // it is replaced.
        AppSettings.INSTANCE.setDefaultDisplayModeId(DisplayMode.NORMAL.id);
    }

    @After
    public void tearDown() {
        // The guard keeps an activity that is already destroyed from being driven through destroy
        // again.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private PlayerModeFragment open() {
        // The player hands the picker its channel and current mode before it starts it.
        DrawableResolver.selectedChannelId = channelId;
        DrawableResolver.defaultMode = DisplayMode.NORMAL;
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(DisplayModeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The picker sits one level down, under PREFERENCE_FRAGMENT_TAG in the host fragment's
        // child manager.
        return (PlayerModeFragment) host.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Deadline ten seconds from now.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each pass runs the main-thread posts, then sleeps 20 ms so background work can move
            // on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void modeChosenForTheChannelIsStoredOnIt() throws Exception {
        PlayerModeFragment picker = open();
        // currentKey holds the mode's id as a string, and it starts at the NORMAL id handed over
        // in open().
        assertEquals(String.valueOf(DisplayMode.NORMAL.id), picker.currentKey);

        picker.findPreference(String.valueOf(DisplayMode.ZOOM.id)).performClick();
        // The checked key changes at once, before the database write lands.
        assertEquals(String.valueOf(DisplayMode.ZOOM.id), picker.currentKey);
        await("the channel's mode stored", () -> db.getChannelDao().getChannelById(channelId).displayMode == DisplayMode.ZOOM);
        // The app's default stays as it was.
        assertEquals(DisplayMode.NORMAL.id, AppSettings.INSTANCE.getDefaultDisplayModeId());
    }

    @Test
    public void applyToAllChannelsStoresTheCheckedModeAsDefaultAndCloses() throws Exception {
        PlayerModeFragment picker = open();
        picker.findPreference(String.valueOf(DisplayMode.FULL.id)).performClick();
        // FULL is checked first, so applying to all channels stores FULL as the default.
        picker.findPreference("applyToAllChannels").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DisplayMode.FULL.id, AppSettings.INSTANCE.getDefaultDisplayModeId());
        // Applying closes the picker's activity.
        assertTrue(controller.get().isFinishing());
    }
}
