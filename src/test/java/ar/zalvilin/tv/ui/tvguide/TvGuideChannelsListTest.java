package ar.zalvilin.tv.ui.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.MainActivity;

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
import unnamed.DisplayMode;
import unnamed.FragmentHelper;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.ProgramRepository;
import unnamed.SortOrder;
import unnamed.TvGuideFragment;
import unnamed.TvgProgram;

/**
 * The guide's channels pane: each channel's row shows the programmes of its guide channel on the
 * time scale of the time line (mdpi: half an hour is 240 px), the one on air filled up to now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi-dpad")
public class TvGuideChannelsListTest {
    private TvPlayerDatabase db;
    private ActivityController<MainActivity> controller;
    private final long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings.INSTANCE.setLastCheckAppInfoTime(System.currentTimeMillis());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        // Rows fetched by an earlier test (with its own "now") are not this test's.
        ProgramRepository.INSTANCE.getProgramsCache().clear();
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", "http://127.0.0.1:9/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", 1), channel(playlistId, "Two", 2)));
        // Channel One is bound to guide channel 5; Two has no guide channel.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url) VALUES (5, 'one', '')");
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO channel_tvg_bindings (channel_id, tvg_channel_id, is_tvg_updated) SELECT id, 5, 1 FROM channels WHERE name = 'One'");
        db.getTvgProgramDao().insertAll(Arrays.asList(
                new TvgProgram(0, 5, now - 4 * 3600, now - 3 * 3600, "Night film", "", "", "", null, null),
                new TvgProgram(0, 5, now - 2 * 3600, now + 300, "Morning news", "", "", "", null, null),
                new TvgProgram(0, 5, now + 300, now + 300 + 1800, "Weather", "", "", "", null, null)));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private static Channel3 channel(long playlistId, String name, int position) {
        return new Channel3(0, playlistId, name, null, "http://127.0.0.1:9/" + position + ".ts", "", "News", "", "", 0, 0, "", "", "", "",
                CatchupType.AUTO, 7, position, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "",
                null, null, null, null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The guide's channel rows, once both are shown. */
    private RecyclerView rows() throws InterruptedException {
        // A TV has no touch screen: the keys move the focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TvGuideFragment guide = (TvGuideFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tvGuide");
        RecyclerView rows = guide.requireView().findViewById(R.id.vgvChannels);
        waitFor(() -> rows.getChildCount() == 2 && programs(row(rows, "One")).size() == 2
                && !programs(row(rows, "One")).get(1).getText().toString().isEmpty());
        return rows;
    }

    private static View row(RecyclerView rows, String channel) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (channel.contentEquals(((TextView) row.findViewById(R.id.tvChannel)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + channel);
    }

    private static List<ProgramTextView> programs(View row) {
        ViewGroup items = row.findViewById(R.id.rvProgramItems);
        List<ProgramTextView> programs = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            programs.add((ProgramTextView) items.getChildAt(i));
        }
        return programs;
    }

    @Test
    public void theGuideShowsTheProgrammeTitlesInTheChannelsRow() throws Exception {
        RecyclerView rows = rows();

        List<ProgramTextView> programs = programs(row(rows, "One"));
        // The film ended before the time scale's start: it is not in the row.
        assertEquals("Morning news", programs.get(0).getText().toString());
        assertEquals("Weather", programs.get(1).getText().toString());
        // A channel without a guide channel has an empty row.
        assertEquals(0, programs(row(rows, "Two")).size());
    }

    @Test
    public void theProgrammeOnAirIsFilledUpToNowAndWidthsFollowTheTimeScale() throws Exception {
        List<ProgramTextView> programs = programs(row(rows(), "One"));

        ProgramTextView onAir = programs.get(0);
        ProgramTextView next = programs.get(1);
        // On air: filled up to now, 5 minutes (40 px) short of its end.
        assertTrue(onAir.progressWidth > 0);
        assertEquals(onAir.getLayoutParams().width - 40, onAir.progressWidth, 1);
        // Not yet on air: not filled; half an hour wide.
        assertEquals(0, next.progressWidth);
        assertEquals(240, next.getLayoutParams().width);
    }

    @Test
    public void aTimeShiftedChannelsRowShowsItsProgrammesAnHourLater() throws Exception {
        RecyclerView rows = rows();
        // A reload of the playlist gives One tvg-shift="1" while the guide is open.
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL("UPDATE channels SET tvg_shift = 1 WHERE name = 'One'"));

        // The programme on air now ends 65 minutes from now, past the time scale: "Weather" has left the row.
        waitFor(() -> programs(row(rows, "One")).size() == 1);
        assertEquals("Morning news", programs(row(rows, "One")).get(0).getText().toString());
    }

    private static void press(MainActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fromTheGroupsTheRowTakesTheFocusAndTheCentreKeyOpensItsChannel() throws Exception {
        RecyclerView rows = rows();
        MainActivity activity = controller.get();

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The first row has the focus, not its programmes.
        assertTrue(row(rows, "One").isFocused());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        Fragment player = activity.getSupportFragmentManager().findFragmentByTag("player");
        assertTrue(player instanceof FragmentHelper);
        TvGuideFragment guide = (TvGuideFragment) activity.getSupportFragmentManager().findFragmentByTag("tvGuide");
        assertEquals("One", guide.getItems().get(0).name);
        assertEquals(guide.getItems().get(0).id, AppSettings.INSTANCE.getLastChannelId());
    }
}
