/*
 * Robolectric tests for GroupOptionsActivity over a fresh in-memory Room database, which setUp
 * installs as TvPlayerDatabase.instance and tearDown removes and closes. setUp stores one playlist
 * with channels A and B in News and S in Sport. open launches the activity for a ChannelGroupData
 * and keeps its controller for tearDown. screen then idles the main looper and returns the
 * preference screen the host shows at that moment, so each click is followed by a fresh screen
 * lookup. Effects written off the main thread are polled with waitFor against the repository or
 * the DAOs.
 */
package ar.zalvilin.tv.ui.groupoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
import unnamed.BasePreferenceFragment2;
import unnamed.Channel3;
import unnamed.ChannelGroupData;
import unnamed.ChannelListType;
import unnamed.ChannelGroupOptions;
import unnamed.ChannelSortOrder;
import unnamed.ClearBlockedChannelsFragment;
import unnamed.DisplayMode;
import unnamed.ExternalPlayerPreferencesFragment;
import unnamed.GroupDataRepository;
import unnamed.GroupOptionsFragment;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.PlaylistSelectionFragment;
import unnamed.PreferenceSettingsFragment;
import unnamed.PreferenceStore;
import unnamed.RootPreferencesFragment;
import unnamed.SetUseExternalPlayerActionKt;
import unnamed.SortOrder;
import unnamed.UserActionFlags;

/**
 * Group options (GroupOptionsActivity, PreferenceSettingsFragment and its screens) opened for a
 * group: a switch stored on the group's options row, the channels a playlist entry shows, the
 * playlists shown in all channels, and unblocking the channels of a group after the confirm step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class GroupOptionsActivityTest {
    /**
     * Replaced for every test by setUp, so no rows carry over between tests.
     */
    private TvPlayerDatabase db;
    /**
     * Row id the database gave the test playlist; channels and group data are keyed on it.
     */
    private long playlistId;
    /**
     * Set only by open; it stays null when a test never reaches open.
     */
    private ActivityController<GroupOptionsActivity> controller;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // allowMainThreadQueries lets DAO calls run on the Robolectric main thread, and the inline
        // query executor runs Room's asynchronous queries on the calling thread instead of a
        // background pool.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        // App code that reaches the database through this static field now uses the in-memory one;
        // tearDown clears it before closing.
        TvPlayerDatabase.instance = db;
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // Two channels share the News group, so the group tests can tell a group's channel (A)
        // from another group's (S).
        db.getChannelDao().insertAll(Arrays.asList(channel("A", "News", 1), channel("B", "News", 2), channel("S", "Sport", 3)));
    }

    @After
    public void tearDown() {
        // Drives the activity through pause, stop and destroy only when one was built, so a test
        // that fails early still tears down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private Channel3 channel(String name, String group, int position) {
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", group, "", "", 0, 0, "", "", "", "", null,
                null, position, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null,
                null, null);
    }

    /**
     * The id is looked up by name among the playlist's channels, since the inserted channels are
     * built with id 0. An unknown name fails with that name as the message.
     */
    private long idOf(String name) {
        for (Channel3 channel : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            if (channel.name.equals(name)) {
                return channel.id;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The group travels in an Args extra under the key ar.zalvilin.tv.Args. setup() runs create,
     * start and resume, and idling the looper lets the host fragment attach before it is read from
     * the content container.
     */
    private PreferenceSettingsFragment open(ChannelGroupData group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOptionsActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new GroupOptionsActivity.Args(group));
        controller = Robolectric.buildActivity(GroupOptionsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Idling first commits any fragment transaction queued by a click, so the child found under
     * the preference tag is the screen shown now, not the one before it.
     */
    private static PreferenceFragmentCompat screen(PreferenceSettingsFragment host) {
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) host.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round so posted
     * callbacks and LiveData updates run. A condition that is already true returns at once.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSwitchOfTheGroupOptionsIsStoredOnTheGroupsRow() throws Exception {
        // A group with its options row: the switch updates that row (a new row, and the
        // favourites-only write off the main thread, go behind the integrity checks, which the
        // native-lib stand-in fails).
        db.getChannelGroupOptionsDao().insert(Arrays.asList(new ChannelGroupOptions(5, ChannelListType.GROUP, playlistId, "News", null,
                ChannelSortOrder.DEFAULT, ChannelSortOrder.DEFAULT, true, false, null, false, null)));
        ChannelGroupData news = new ChannelGroupData(ChannelListType.GROUP, playlistId, "News");
        PreferenceFragmentCompat root = screen(open(news));
        assertTrue(root instanceof RootPreferencesFragment);
        SwitchPreference hiddenGroups = root.findPreference("showChannelsFromHiddenGroups");
        // The switch reflects the options row inserted above, which starts with it off.
        assertFalse(hiddenGroups.isChecked());

        hiddenGroups.performClick();

        // The click is stored asynchronously, so the row is polled until the flag reads true.
        waitFor(() -> GroupDataRepository.INSTANCE.getGroupOptions(news).showChannelsFromHiddenGroups);
        // Only the clicked flag changes on the row.
        assertFalse(GroupDataRepository.INSTANCE.getGroupOptions(news).favoritesOnly);
        // Sport has no options row, and the click on News creates none for it.
        assertNull(GroupDataRepository.INSTANCE.getGroupOptions(new ChannelGroupData(ChannelListType.GROUP, playlistId, "Sport")));
        // Changing the switch leaves UserActionFlags.active set.
        assertTrue(UserActionFlags.active);
    }

    @Test
    public void theExternalPlayerChoiceOfAGroupIsStoredAndShownChecked() throws Exception {
        db.getChannelGroupOptionsDao().insert(Arrays.asList(new ChannelGroupOptions(5, ChannelListType.GROUP, playlistId, "News", null,
                ChannelSortOrder.DEFAULT, ChannelSortOrder.DEFAULT, true, false, null, false, null)));
        ChannelGroupData news = new ChannelGroupData(ChannelListType.GROUP, playlistId, "News");
        // The writer runs as ChannelGroupViewModel3 launches it; here on the test's thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SetUseExternalPlayerActionKt.setUseExternalPlayer(5L, true, c));
        // runBlocking returns only after the write, so the repository already reports the choice
        // before the screen opens.
        assertEquals(Boolean.TRUE, GroupDataRepository.INSTANCE.getGroupOptions(news).useExternalPlayer);

        PreferenceSettingsFragment host = open(news);
        // The row opens ExternalPlayerPreferencesFragment as the host's new child screen.
        screen(host).findPreference("useExternalPlayer").performClick();
        PreferenceFragmentCompat external = screen(host);
        assertTrue(external instanceof ExternalPlayerPreferencesFragment);
        // The stored true shows as On checked; the Default row is not checked.
        assertTrue(checked(external, "useExternalPlayerOn"));
        assertFalse(checked(external, "useExternalPlayerDefault"));
        // A choice closes the screen and goes back to the group options.
        external.findPreference("useExternalPlayerOff").performClick();
        assertTrue(screen(host) instanceof RootPreferencesFragment);
    }

    /**
     * A choice row counts as checked when it has an icon whose alpha is not zero; an unchecked row
     * has a transparent icon or none.
     */
    private static boolean checked(PreferenceFragmentCompat screen, String key) {
        // The group's options arrive through the view model's LiveData.
        shadowOf(Looper.getMainLooper()).idle();
        Preference preference = screen.findPreference(key);
        return preference.getIcon() != null && preference.getIcon().getAlpha() != 0;
    }

    @Test
    public void aPlaylistEntryShowsTheChannelsChosenInItsOptions() {
        // A playlist entry uses the PLAYLIST type and an empty group name.
        PreferenceSettingsFragment host = open(new ChannelGroupData(ChannelListType.PLAYLIST, playlistId, ""));
        PreferenceFragmentCompat root = screen(host);
        // A playlist entry offers the channels category but hides the playlist selection.
        assertTrue(root.findPreference("channelsCategory").isVisible());
        assertFalse(root.findPreference("playlistsSelection").isVisible());
        root.findPreference("channelsCategory").performClick();
        PreferenceFragmentCompat category = screen(host);
        assertTrue(category instanceof GroupOptionsFragment);

        category.findPreference("channelsCategoryFavorites").performClick();

        // Choosing favourites stores option 1 for this playlist in PreferenceStore.
        assertEquals(1, PreferenceStore.getSelectedOption(playlistId));
        // The choice closes the screen and goes back to the group options.
        assertTrue(screen(host) instanceof RootPreferencesFragment);
    }

    @Test
    public void allChannelsShowsThePlaylistsLeftSwitchedOn() throws Exception {
        // All channels is addressed by the ALL_CHANNELS type with playlist id 0 and no group name.
        PreferenceSettingsFragment host = open(new ChannelGroupData(ChannelListType.ALL_CHANNELS, 0L, ""));
        screen(host).findPreference("playlistsSelection").performClick();
        PreferenceFragmentCompat selection = screen(host);
        assertTrue(selection instanceof PlaylistSelectionFragment);
        // Playlist rows are added after the playlists load, each keyed by its playlist id, so the
        // row is awaited.
        waitFor(() -> selection.findPreference(String.valueOf(playlistId)) != null);
        SwitchPreference row = selection.findPreference(String.valueOf(playlistId));
        assertTrue(row.isChecked());

        row.performClick();

        // Turning the row off clears only isVisibleInAllChannels; the favourites flag of the same
        // playlist stays true.
        waitFor(() -> !db.getPlaylistDao().getById(playlistId).isVisibleInAllChannels);
        assertTrue(db.getPlaylistDao().getById(playlistId).isVisibleInAllFavorites);
    }

    @Test
    public void clearingTheBlockedChannelsOfAGroupAsksFirst() throws Exception {
        long a = idOf("A");
        long s = idOf("S");
        // One blocked channel is in News (A) and one is in Sport (S).
        db.getChannelDao().setChannelBlocked(a, true);
        db.getChannelDao().setChannelBlocked(s, true);
        PreferenceFragmentCompat root = screen(open(new ChannelGroupData(ChannelListType.GROUP, playlistId, "News")));

        root.findPreference("clearBlockedChannels").performClick();
        // The row clears nothing itself; it starts ClearBlockedChannelsActivity, and the test
        // reads that start back from the shadow activity.
        Intent request = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ClearBlockedChannelsActivity.class.getName(), request.getComponent().getClassName());

        // The confirm activity is built from the recorded request, so it gets the same extras.
        // Both themes are applied before setup() so the guided step inflates under them.
        ActivityController<ClearBlockedChannelsActivity> confirm = Robolectric.buildActivity(ClearBlockedChannelsActivity.class, request);
        confirm.get().setTheme(R.style.Theme_App);
        confirm.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        confirm.setup();
        shadowOf(Looper.getMainLooper()).idle();
        ClearBlockedChannelsFragment step =
                (ClearBlockedChannelsFragment) confirm.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The action with id 0 confirms, which sets RESULT_OK on the confirm activity.
        step.onGuidedActionClicked(step.findActionById(0L));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm.get()).getResultCode());

        // Nothing is unblocked before the confirm step reports back.
        assertTrue(db.getChannelDao().getChannelById(a).isBlocked);
        // The result is handed to the group options activity by hand, for the recorded request.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);

        // Only the News channel A is unblocked; S, in another group, stays blocked.
        waitFor(() -> !db.getChannelDao().getChannelById(a).isBlocked);
        assertTrue(db.getChannelDao().getChannelById(s).isBlocked);
    }

    @Test
    public void backFirstDropsThePickedGroupThenLeavesThePositionsScreen() {
        PreferenceSettingsFragment host = open(new ChannelGroupData(ChannelListType.PLAYLIST, playlistId, ""));
        screen(host).findPreference("groupPositions").performClick();
        // The positions screen is matched by its simple class name.
        assertEquals("GroupPositionsFragment", screen(host).getClass().getSimpleName());
        // The focused group is picked once the grid takes the focus.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        KeyEvent backUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back release is consumed and only drops the picked group, leaving the
        // positions screen shown.
        assertTrue(controller.get().dispatchKeyEvent(backUp));
        assertEquals("GroupPositionsFragment", screen(host).getClass().getSimpleName());

        controller.get().dispatchKeyEvent(backUp);
        // The second back leaves the positions screen for the group options root.
        assertTrue(screen(host) instanceof RootPreferencesFragment);
    }
}
