package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import androidx.leanback.widget.picker.Picker;
import androidx.preference.Preference;
import androidx.room.Room;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;

import static org.robolectric.Shadows.shadowOf;

/** A playlist's catch-up settings chosen on their screens reach the channel details the player builds its catch-up address from. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class CatchupSettingsTest {
    private TvPlayerDatabase db;
    private long playlistId;
    private long channelId;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, CatchupType.XTREAM_CODES, null, null, null, null, null, true, true, LogoPriority.DEFAULT,
                SortOrder.DEFAULT, SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "A", null, "http://example.com/a",
                "", "News", "", "", 0, 0, "", "", "", "", null, null, 1, true, false, false, 0, 0, 0, 0, null, null,
                DisplayMode.UNSET, null, "", null, null, "", null, null, null, null)));
        try (android.database.Cursor cursor = db.query("SELECT id FROM channels", null)) {
            cursor.moveToFirst();
            channelId = cursor.getLong(0);
        }
    }

    @After
    public void closeDatabase() {
        db.close();
        TvPlayerDatabase.instance = null;
    }

    private static Bundle args(android.os.Parcelable args) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("args", args);
        return bundle;
    }

    /** The screens store on an IO coroutine; waits until the channel details show the change. */
    private ChannelDetails awaitDetails(java.util.function.Predicate<ChannelDetails> changed) throws InterruptedException {
        ChannelDetails details = null;
        for (int i = 0; i < 100; i++) {
            details = db.getChannelDao().getChannelWithPlaylist(channelId);
            if (changed.test(details)) {
                break;
            }
            Thread.sleep(20);
        }
        return details;
    }

    @Test
    public void catchupTypeChosenOnItsScreenIsTheOneThePlayerReads() throws InterruptedException {
        CatchupTypeFragment screen = new CatchupTypeFragment();
        screen.setArguments(args(new CatchupTypeFragment.Args(playlistId, CatchupType.XTREAM_CODES)));
        SettingsTestHost.open(screen);

        Preference flussonic = screen.findPreference("typeFlussonic");
        assertNotNull(flussonic);
        assertTrue(screen.onPreferenceTreeClick(flussonic));

        ChannelDetails details = awaitDetails(d -> d.playlistUserCatchupType != null);
        assertEquals(CatchupType.FLUSSONIC, details.playlistUserCatchupType);
    }

    @Test
    public void timeOffsetPickedOnItsScreenIsStoredInSeconds() throws InterruptedException {
        CatchupTimeOffsetFragment screen = new CatchupTimeOffsetFragment();
        screen.setArguments(args(new CatchupTimeOffsetFragment.Args(playlistId, null)));
        SettingsTestHost.open(screen);

        Picker picker = screen.requireView().findViewById(R.id.timePicker);
        // "-1" hour, 30 minutes, "00" seconds.
        picker.setColumnValue(0, 11, false);
        picker.setColumnValue(1, 30, false);
        picker.setColumnValue(2, 0, false);
        picker.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ChannelDetails details = awaitDetails(d -> d.playlistCatchupTimeOffset != null);
        assertEquals(Integer.valueOf(-5400), details.playlistCatchupTimeOffset);
    }
}
