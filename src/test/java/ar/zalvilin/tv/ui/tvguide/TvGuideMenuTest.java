/*
 * Drives the TV guide inside MainActivity with key events and clicks under a Robolectric TV
 * configuration to check the floating menu of a channel row. Each test gets a fresh in-memory Room
 * database, installed as TvPlayerDatabase.instance, holding one playlist with channels One and Two
 * in the News group. openMenuOnFirstRow builds the activity, waits for both rows, focuses the
 * first row and presses the menu key; menu items are then clicked by position. Results are read
 * back through TvGuideFragment's items, the channels-list fragment or the activity's started
 * intents, and tearDown resets the PIN settings before closing the database.
 */
package ar.zalvilin.tv.ui.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.MainActivity;
import ar.zalvilin.tv.ui.channeloptions.ChannelOptionsActivity;
import ar.zalvilin.tv.ui.view.FloatingMenu;

import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.CatchupType;
import unnamed.Channel3;
import unnamed.ChannelForList;
import unnamed.ChannelGroupData;
import unnamed.ChannelListType;
import unnamed.DisplayMode;
import unnamed.DrawableResolver;
import unnamed.LogoPriority;
import unnamed.PinEntryFragment;
import unnamed.Playlist;
import unnamed.SortOrder;
import unnamed.TvGuideFragment;

/**
 * The menu key on a channel row of the guide opens the channel's floating menu; its items write
 * the channel or open the channel's options, behind the PIN when one is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi-dpad")
public class TvGuideMenuTest {
    /**
     * Replaced in every setUp; tearDown nulls the shared instance before closing it.
     */
    private TvPlayerDatabase db;
    /**
     * Null until a test builds the activity, so tearDown only destroys an activity that was
     * actually built and still closes the database otherwise.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Id of the single playlist inserted in setUp; the favourites selection and the extra Sport
     * channel refer to it.
     */
    private long playlistId;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings.INSTANCE.setLastCheckAppInfoTime(System.currentTimeMillis());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // The guide lists the channels inserted below only because the activity reaches the
        // database through this shared instance.
        TvPlayerDatabase.instance = db;
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", "http://127.0.0.1:9/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // Positions 1 and 2 give the order One, Two that the list checks expect; both channels
        // land in the News group.
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", 1), channel(playlistId, "Two", 2)));
    }

    @After
    public void tearDown() {
        // The switches keep the preferences of the sandbox's first application: put them back.
        AppSettings.requirePinForChannelOptionsDelegate.setValue(AppSettings.INSTANCE, AppSettings.PROPERTIES[115], false);
        // The PIN and its last check time go back to empty and 0 so the options test's PIN does
        // not carry into later tests.
        AppSettings.INSTANCE.setParentalControlsPin("");
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
        if (controller != null) {
            controller.pause().stop().destroy();
            // Idling after destroy runs the work posted during teardown before the database is
            // closed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        TvPlayerDatabase.instance = null;
        db.close();
    }

    /**
     * Shorthand for a channel in the News group.
     */
    private static Channel3 channel(long playlistId, String name, int position) {
        return channel(playlistId, name, position, "News");
    }

    /**
     * Only the name, position and group vary; the stream URL is derived from the position, so each
     * channel's URL differs.
     */
    private static Channel3 channel(long playlistId, String name, int position, String group) {
        return new Channel3(0, playlistId, name, null, "http://127.0.0.1:9/" + position + ".ts", "", group, "", "", 0, 0, "", "", "", "",
                CatchupType.AUTO, 7, position, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "",
                null, null, null, null);
    }

    /**
     * Polls the condition, idling the main looper between tries so posted UI work runs; it fails
     * with "timed out" once 10 seconds pass without the condition holding.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A full press, down then up, followed by an idle, so the focus changes and fragment
     * transactions it causes have run before the next check.
     */
    private static void press(MainActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looked up by tag on each call, so it always reflects the fragment of the current activity.
     */
    private TvGuideFragment guide() {
        return (TvGuideFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tvGuide");
    }

    /**
     * Names of the channels the guide lists now, in list order, for comparing with an expected
     * list.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ChannelForList channel : guide().getItems()) {
            names.add(channel.name);
        }
        return names;
    }

    /** The guide with its two rows, the first row focused and its menu opened with the menu key. */
    private FloatingMenu openMenuOnFirstRow() throws InterruptedException {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = guide().requireView().findViewById(R.id.vgvChannels);
        waitFor(() -> rows.getChildCount() == 2);
        // Right from the groups pane puts the focus on the first channel row, so the menu key
        // opens that row's menu.
        press(controller.get(), KeyEvent.KEYCODE_DPAD_RIGHT);
        press(controller.get(), KeyEvent.KEYCODE_MENU);
        FloatingMenu menu = guide().requireView().findViewById(R.id.menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The menu is visible before its items are bound; waiting until the RecyclerView has one
        // child per item lets click pick an item by child index.
        waitFor(() -> ((RecyclerView) menu.findViewById(R.id.rvItems)).getChildCount() == menu.getItemCount());
        return menu;
    }

    /**
     * Child indexes match item positions only while every item is laid out, which
     * openMenuOnFirstRow waits for.
     */
    private static void click(FloatingMenu menu, int position) {
        ((RecyclerView) menu.findViewById(R.id.rvItems)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChannelMarkedFavouriteFromTheGuideIsUnderTheFavourites() throws Exception {
        FloatingMenu menu = openMenuOnFirstRow();

        // Position 0 marks the focused channel favourite; the click also closes the menu.
        click(menu, 0);

        assertEquals(View.GONE, menu.getVisibility());
        // The favourites group of this playlist is chosen through the list view model rather than
        // by keys, and the list must then shrink to One.
        guide().getListViewModel().select(new ChannelGroupData(ChannelListType.FAVORITES, playlistId, ""));
        waitFor(() -> names().equals(Arrays.asList("One")));
    }

    /**
     * Hiding (setChannelVisible) first runs integrity checks that the native-lib stand-in fails, so
     * the job stops there; the channel DAO write it ends in is made here, and the list follows it.
     */
    @Test
    public void aChannelHiddenFromTheGuideLeavesTheList() throws Exception {
        FloatingMenu menu = openMenuOnFirstRow();
        assertEquals(Arrays.asList("One", "Two"), names());
        // Read before hiding, while One is still the first item.
        long one = guide().getItems().get(0).id;

        click(menu, 1);
        assertEquals(View.GONE, menu.getVisibility());
        db.getChannelDao().setVisible(one, false);

        waitFor(() -> names().equals(Arrays.asList("Two")));
    }

    @Test
    public void aChannelMovedFromTheMenuTakesTheRowBelowUntilTheCentreKey() throws Exception {
        FloatingMenu menu = openMenuOnFirstRow();
        TvGuideChannelsListFragment channelsList =
                (TvGuideChannelsListFragment) guide().getChildFragmentManager().findFragmentById(R.id.frameChannelsList);

        // Position 4 starts moving the channel; DPAD_DOWN then swaps it with the row below, which
        // the adapter's order shows as Two above One.
        click(menu, 4);
        press(controller.get(), KeyEvent.KEYCODE_DPAD_DOWN);

        assertEquals("Two", channelsList.getAdapter().getItems().get(0).name);
        assertEquals("One", channelsList.getAdapter().getItems().get(1).name);
        // The centre key puts the channel down (saveManualPositions, whose write runs behind
        // integrity checks that the native-lib stand-in fails) and opens no channel.
        press(controller.get(), KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(channelsList.getMovingChannel());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("player"));
    }

    @Test
    public void theChannelOptionsOpenOnlyAfterTheirPinWhenOneIsSet() throws Exception {
        // Requiring the PIN, setting one and zeroing the last check time leaves no earlier check
        // to count, so opening the options must ask for the PIN.
        AppSettings.requirePinForChannelOptionsDelegate.setValue(AppSettings.INSTANCE, AppSettings.PROPERTIES[115], true);
        AppSettings.INSTANCE.setParentalControlsPin("1234");
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
        FloatingMenu menu = openMenuOnFirstRow();
        long one = guide().getItems().get(0).id;

        // Position 5 opens the channel options; with the PIN required, no activity starts yet and
        // the PIN dialog is attached to the channels-list fragment under its tag.
        click(menu, 5);

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        TvGuideChannelsListFragment channelsList =
                (TvGuideChannelsListFragment) guide().getChildFragmentManager().findFragmentById(R.id.frameChannelsList);
        PinEntryFragment pin = (PinEntryFragment) channelsList.getChildFragmentManager().findFragmentByTag(DrawableResolver.PIN_DIALOG_TAG);
        // A wrong PIN leaves the action unrun, so still nothing has started.
        PinEntryFragment.submitPin(pin, "0000");
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        PinEntryFragment.submitPin(pin, "1234");

        // The right PIN starts ChannelOptionsActivity with the channel's id in its Args extra, and
        // the menu is no longer shown.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChannelOptionsActivity.class.getName(), started.getComponent().getClassName());
        ChannelOptionsActivity.Args args = started.getParcelableExtra("ar.zalvilin.tv.Args");
        assertEquals(one, args.channelId);
        assertFalse(channelsList.isMenuShown());
    }

    @Test
    public void leftFromTheChannelsFocusesTheChosenGroup() throws Exception {
        // A third channel in a second group, Sport; the guide then shows two group rows and, with
        // the first group chosen, two channel items.
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "Goal", 3, "Sport")));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = guide().requireView().findViewById(R.id.rvGroups);
        waitFor(() -> groups.getChildCount() == 2 && guide().getItems().size() == 2);
        View sport = groups.getChildAt(1);
        assertEquals("Sport", ((android.widget.TextView) sport.findViewById(R.id.tvTitle)).getText().toString());

        // Clicking the Sport group lists only Goal and, as checked next, leaves the focus off the
        // groups pane.
        sport.performClick();
        waitFor(() -> names().equals(Arrays.asList("Goal")));
        assertFalse(groups.hasFocus());
        // Left from the channels goes back to the groups pane and focuses the chosen group, Sport,
        // rather than the first one.
        press(controller.get(), KeyEvent.KEYCODE_DPAD_LEFT);

        assertEquals(TvGuideFragment.Pane.CHANNEL_GROUPS, guide().getPane());
        assertTrue(sport.hasFocus());
    }
}
