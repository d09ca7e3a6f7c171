/*
 * Tests the programmes panel beside the channel list in the player's channel panel, against a
 * local IptvServer and an in-memory Room database. setUp fills the database with a catch-up
 * playlist of two channels, binds channel Two to guide channel 5 with four hour-long programmes,
 * and points AppSettings at Two in group "News" so the player starts on it. openPanel adds the
 * player fragment, waits until Two's live stream is the current media item, then presses the
 * centre key and returns the PlayerHostFragment. Loading, layout and playback run asynchronously,
 * so each check goes through await, which idles the main looper between checks and gives up after
 * ten seconds. tearDown finishes the activity and runs its callbacks before closing the database
 * and stopping the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;
import ar.zalvilin.tv.ui.player.channels.PlayerChannelsListFragment;
import ar.zalvilin.tv.ui.player.channels.PlayerProgramsFragment;
import ar.zalvilin.tv.ui.unlock.UnlockPremiumActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import iptvserver.IptvServer;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/**
 * The programmes panel of the player's channel panel (PlayerProgramsFragment beside the channel
 * list in PlayerHostFragment): the guide's programmes of the channel selected in the list, under
 * their dates; a past programme of a catch-up channel plays from the archive.
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class PlayerProgramsPanelTest {
    /**
     * In seconds, to match the epoch-second start and stop values of TvgProgram.
     */
    private static final long HOUR = 3600;

    /**
     * Started in setUp and stopped in tearDown; its baseUrl prefixes every playlist and stream
     * address in these tests.
     */
    private IptvServer server;
    /**
     * Also installed as the database instance the app reads, so the player and panel see what
     * setUp inserts.
     */
    private TvPlayerDatabase db;
    /**
     * Stays null until openPanel runs; tearDown finishes it only when it was created.
     */
    private FragmentActivity activity;
    /**
     * Set by openPanel; playingUrl reads the player view from it, so it is only usable after
     * openPanel.
     */
    private FragmentHelper fragment;
    /**
     * Needed again by the catch-up-days test, which changes this playlist's user setting.
     */
    private long playlistId;
    /**
     * Assigned by the database on insert, because channels are inserted with id 0.
     */
    private long twoId;
    // The guide's programmes of channel Two: two days ago, the hour before, now, the hour after.
    private final List<TvgProgram> programs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Set before AppSettings or any app code that needs the application context is touched.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        server = IptvServer.start(IptvServer.defaultDataDir());
        // allowMainThreadQueries lets the test thread run DAO calls and raw SQL directly.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // The app's own code reaches the database through this instance, not through the test's
        // field.
        TvPlayerDatabase.companion.setInstance(db);
        // A Flussonic catch-up playlist: its channels keep 7 days of archive.
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", server.baseUrl() + "/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, CatchupType.FLUSSONIC, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        // Channel Two's live address is base + "two/mpegts", the URL openPanel waits to see
        // playing.
        String base = server.baseUrl() + "/stream/";
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", base + "1.m3u8", 1),
                channel(playlistId, "Two", base + "two/mpegts", 2)));
        // The ids were generated on insert, so Two is found by its name.
        for (Channel3 c : db.getChannelDao().getChannelsByPlaylistId(playlistId)) {
            if (c.name.equals("Two")) {
                twoId = c.id;
            }
        }
        // Guide channel 5 is written with raw SQL; the programmes below all carry channel id 5,
        // and the binding on the next line links it to Two.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url) VALUES (5, 'two', '')");
        db.getChannelTvgBindingDao().insertBinding(twoId, 5, true);
        // The programmes sit on the hour: a test begun in the last minute before the hour waits for it.
        long left = HOUR - System.currentTimeMillis() / 1000 % HOUR;
        // Example: at 10:59:30 left is 30, so the test sleeps 31 seconds and the hour below
        // becomes 11:00, leaving "Now" on air for the whole run.
        if (left < 60) {
            Thread.sleep((left + 1) * 1000);
        }
        // Integer division floors to the hour: 10:37:12 becomes 10:00:00 in epoch seconds.
        long hour = System.currentTimeMillis() / 1000 / HOUR * HOUR;
        String[] titles = {"Old", "Before", "Now", "After"};
        // Old starts 48 hours back, within the 7 days every channel keeps; Before ends as Now
        // starts, and After has not begun, so the list has past, current and future rows.
        long[] starts = {hour - 48 * HOUR, hour - HOUR, hour, hour + HOUR};
        for (int i = 0; i < titles.length; i++) {
            programs.add(new TvgProgram(0, 5, starts[i], starts[i] + HOUR, titles[i], "", "", "", null, null));
        }
        // The list keeps insertion order, which is start order; the first test compares the panel
        // against it in that order.
        db.getTvgProgramDao().insertAll(programs);
        // The last group and channel below pick what the player opens on: channel Two inside group
        // "News", the group channel() gives both channels.
        AppSettings.INSTANCE.setLastGroupPlaylistId(playlistId);
        AppSettings.INSTANCE.setLastGroupName("News");
        // The player's group: group "News" of the playlist (ChannelListType.GROUP).
        AppSettings.INSTANCE.setLastGroupTypeId(4);
        AppSettings.INSTANCE.setLastChannelId(twoId);
    }

    @After
    public void tearDown() {
        if (activity != null) {
            activity.finish();
            // Idling runs the destroy callbacks of the finished activity while the database and
            // server are still open.
            shadowOf(Looper.getMainLooper()).idle();
        }
        db.close();
        server.stop();
    }

    /**
     * Every channel goes into group "News" with catch-up and 7 days of archive; position sets its
     * order in the list, One before Two.
     */
    private static Channel3 channel(long playlistId, String name, String url, int position) {
        return new Channel3(0, playlistId, name, null, url, "", "News", "", "", 0, 0, "", "", "", "", CatchupType.FLUSSONIC, 7, position, true,
                false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null);
    }

    /**
     * Polls condition until it holds, failing with the given description after 10 seconds.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs queued main-thread work, such as adapter updates posted by loaders, before
            // checking again; the sleep leaves background threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String playingUrl() {
        // Returns null when the view has no player or nothing is loaded yet, so await conditions
        // that compare a fixed URL with it stay false until playback begins.
        Player player = ((PlayerView) fragment.requireView().findViewById(R.id.playerView)).getPlayer();
        return player == null || player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** Plays channel Two and opens the channel panel over it with the centre key; returns the panel. */
    private PlayerHostFragment openPanel() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so the player fragment can
        // be committed at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FragmentHelper();
        // commitNow attaches the fragment synchronously, and its view exists before the wait
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "player").commitNow();
        String live = server.baseUrl() + "/stream/two/mpegts";
        // The panel is opened only once the live stream plays, so later checks can compare the
        // playing URL with this one.
        await("channel Two", () -> live.equals(playingUrl()));
        // The key is delivered to the player fragment's own handler, not through the activity.
        fragment.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The panel lives in the player fragment's child fragment manager, in the channelsPanel
        // container.
        return (PlayerHostFragment) fragment.getChildFragmentManager().findFragmentById(R.id.channelsPanel);
    }

    /**
     * Reads the rows the panel built, both date and programme rows; the grid must already have its
     * adapter.
     */
    private static List<PlayerProgramsFragment.ProgramItem> items(CustomVerticalGridView grid) {
        return ((PlayerProgramsFragment.ProgramsAdapter) grid.getAdapter()).getItems();
    }

    /**
     * Matches on the start second and skips date rows; a programme missing from the list fails
     * with its title.
     */
    private static int positionOf(List<PlayerProgramsFragment.ProgramItem> items, TvgProgram program) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == PlayerProgramsFragment.ProgramType.PROGRAM && items.get(i).getProgram().startSeconds == program.startSeconds) {
                return i;
            }
        }
        throw new AssertionError(program.title);
    }

    /**
     * Needs a bound view holder at that position, which is why the tests await it before reading a
     * title.
     */
    private static String title(CustomVerticalGridView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvProgramTitle)).getText().toString();
    }

    /** Channel Two as the panel's channel list holds it. */
    private ChannelForList channelTwo(PlayerHostFragment host) {
        // openProgram takes the channel object held by the panel's list, so it is read from that
        // adapter rather than from the database.
        CustomVerticalGridView channels = host.requireView().findViewById(R.id.vgvChannels);
        PlayerChannelsListFragment.ChannelsAdapter adapter = (PlayerChannelsListFragment.ChannelsAdapter) channels.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getChannel().id == twoId) {
                return adapter.getItem(i).getChannel();
            }
        }
        throw new AssertionError("channel Two");
    }

    @Test
    public void theSelectedChannelsProgrammesAreListedUnderTheirDates() throws Exception {
        PlayerHostFragment host = openPanel();
        CustomVerticalGridView grid = host.requireView().findViewById(R.id.vgvPrograms);
        CustomVerticalGridView dates = host.requireView().findViewById(R.id.vgvDates);
        // The adapter is attached and filled asynchronously; until then the grid has no adapter or
        // no rows.
        await("the programmes listed", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);

        List<PlayerProgramsFragment.ProgramItem> items = items(grid);
        List<Long> listed = new ArrayList<>();
        LocalDate date = null;
        int dateRows = 0;
        for (PlayerProgramsFragment.ProgramItem item : items) {
            // Computed for date rows too: a date row's programme start yields the date the
            // following rows must share, in the same default zone as the device.
            LocalDate start = Instant.ofEpochSecond(item.getProgram().startSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
            if (item.getType() == PlayerProgramsFragment.ProgramType.DATE) {
                date = start;
                dateRows++;
            } else if (item.getType() == PlayerProgramsFragment.ProgramType.PROGRAM) {
                // Each programme stands under the row of its own date.
                assertEquals(date, start);
                listed.add(item.getProgram().startSeconds);
            }
        }
        // All four programmes, the one two days back included, must be listed in start order with
        // none missing or repeated.
        List<Long> expected = new ArrayList<>();
        for (TvgProgram p : programs) {
            expected.add(p.startSeconds);
        }
        assertEquals(expected, listed);
        // The dates grid beside the list holds exactly one entry per date row in the programmes
        // list.
        assertEquals(dateRows, dates.getAdapter().getItemCount());

        // The programme on air is selected, and the rows show the programmes' titles.
        int now = positionOf(items, programs.get(2));
        assertEquals(now, grid.getSelectedPosition());
        // Rows are laid out after the selection is set, so the title is awaited on the bound
        // holder.
        await("the titles", () -> grid.findViewHolderForAdapterPosition(now) != null && "Now".equals(title(grid, now)));
        assertEquals("Before", title(grid, positionOf(items, programs.get(1))));
    }

    @Test
    public void aPastProgrammeOfACatchupChannelPlaysFromTheArchive() throws Exception {
        PlayerHostFragment host = openPanel();
        CustomVerticalGridView grid = host.requireView().findViewById(R.id.vgvPrograms);
        await("the programmes listed", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        TvgProgram before = programs.get(1);
        int position = positionOf(items(grid), before);
        await("the row of the programme before", () -> grid.findViewHolderForAdapterPosition(position) != null);
        // Captured after the list loads; it is Two's live stream, which the two clicks below must
        // not change.
        String live = playingUrl();

        // A programme still to come can't be played.
        int after = positionOf(items(grid), programs.get(3));
        await("the row of the programme after", () -> grid.findViewHolderForAdapterPosition(after) != null);
        grid.findViewHolderForAdapterPosition(after).itemView.performClick();
        assertEquals(activity.getString(R.string.channels_cant_play_future_program), ShadowToast.getTextOfLatestToast());
        assertEquals(live, playingUrl());

        // Without premium the archive stays closed: the unlock screen opens, the live stream plays on.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(UnlockPremiumActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(live, playingUrl());

        // Behind the licence check, the panel hands the programme to the player, which opens the
        // channel's catch-up address for it.
        host.openProgram(channelTwo(host), new CatchupInfo(before.startSeconds, before.stopSeconds, 0));
        // The expected archive address comes from the app's resolver for Two and its playlist, so
        // the test follows whatever catch-up format the channel uses.
        String archive = StreamUrlResolver.INSTANCE.resolveUrl(
                new CatchupInfo(before.startSeconds, before.stopSeconds, 0).describe(db.getChannelDao().getChannelWithPlaylist(twoId)));
        // Ensures the wait below can only pass by a real switch away from the live stream.
        assertNotEquals(live, archive);
        await("the programme from the archive", () -> archive.equals(playingUrl()));
    }

    @Test
    public void aChannelsOwnCatchupDaysHoldForTheIconAndTheArchiveWithThePlaylistsDaysOff() throws Exception {
        // Channel Two's M3U gives catchup-days="3"; the playlist's "Catch-up days" row is set to Off.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE channels SET catchup_days = ? WHERE id = ?", new Object[]{3, twoId});
        // 0 sets the playlist's catch-up days row to Off, as the comment above says.
        db.getPlaylistDao().updateUserCatchupDays(playlistId, 0);
        PlayerHostFragment host = openPanel();
        CustomVerticalGridView grid = host.requireView().findViewById(R.id.vgvPrograms);
        await("the programmes listed", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        TvgProgram old = programs.get(0);
        // Old began 48 hours ago, within the channel's 3 days (72 hours), so it must still count
        // as catch-up.
        int position = positionOf(items(grid), old);
        await("the row of the programme two days ago", () -> grid.findViewHolderForAdapterPosition(position) != null);

        // The panel marks the programme of two days ago as catch-up, and the player opens its archive.
        View icon = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivCatchup);
        assertEquals(View.VISIBLE, icon.getVisibility());
        host.openProgram(channelTwo(host), new CatchupInfo(old.startSeconds, old.stopSeconds, 0));
        // Built from the server base and the programme's start second, since this test fixes the
        // exact archive address for Two.
        String archive = server.baseUrl() + "/stream/two/timeshift_abs-" + old.startSeconds + ".ts";
        await("the programme from the archive", () -> archive.equals(playingUrl()));
    }

    @Test
    public void aChannelWithAnArchiveOfUnknownLengthMarksItsPastProgrammesAsCatchup() throws Exception {
        // Channel Two's M3U gives tvg-rec="1": catch-up on, its days unknown (-1).
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE channels SET catchup_days = ? WHERE id = ?", new Object[]{-1, twoId});
        PlayerHostFragment host = openPanel();
        CustomVerticalGridView grid = host.requireView().findViewById(R.id.vgvPrograms);
        await("the programmes listed", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        int position = positionOf(items(grid), programs.get(0));
        await("the row of the programme two days ago", () -> grid.findViewHolderForAdapterPosition(position) != null);

        View icon = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivCatchup);
        assertEquals(View.VISIBLE, icon.getVisibility());
    }
}
