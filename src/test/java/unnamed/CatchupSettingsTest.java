package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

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

    private static void run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block)
            throws InterruptedException {
        // On the test's (main) thread: the native-table checks run off the main thread only, and
        // the stand-in's empty table stops them there.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void catchupTypeChosenOnItsScreenIsTheOneThePlayerReads() throws InterruptedException {
        CatchupTypeFragment screen = new CatchupTypeFragment();
        screen.setArguments(args(new CatchupTypeFragment.Args(playlistId, CatchupType.XTREAM_CODES)));
        SettingsTestHost.open(screen);
        // The playlist's current type carries the check.
        assertEquals(255, screen.findPreference("typeXtreamCodes").getIcon().getAlpha());
        assertEquals(0, screen.findPreference("typeFlussonic").getIcon().getAlpha());

        // What a click on "typeFlussonic" launches.
        run((scope, continuation) -> new SetCatchupTypeAction(playlistId, CatchupType.FLUSSONIC, null).invoke(scope, continuation));

        ChannelDetails details = db.getChannelDao().getChannelWithPlaylist(channelId);
        assertEquals(CatchupType.FLUSSONIC, details.playlistUserCatchupType);
    }

    @Test
    public void timeOffsetPickedIsStoredInSeconds() throws InterruptedException {
        // What a click on the time offset picker launches for "+2", "15", "30" (the screen's
        // leanback Picker can't be inflated under Robolectric).
        run((scope, continuation) -> SetUserCatchupTimeOffsetContinuationKt.setUserCatchupTimeOffset(playlistId, 2 * 3600 + 15 * 60 + 30, continuation));

        ChannelDetails details = db.getChannelDao().getChannelWithPlaylist(channelId);
        assertEquals(Integer.valueOf(8130), details.playlistCatchupTimeOffset);
    }

    @Test
    public void catchupDaysChosenOnThePlaylistsRowAreTheOnesThePlayerReads() throws InterruptedException {
        DefaultSettingsFragment playlists = new DefaultSettingsFragment();
        SettingsTestHost host = SettingsTestHost.open(playlists);
        String key = "playlist_" + playlistId + "_catchupDays";
        for (int i = 0; i < 200 && playlists.findPreference(key) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        playlists.findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CatchupDaysFragment days = (CatchupDaysFragment) host.getChildFragmentManager().findFragmentById(R.id.settings_preference_fragment_container);
        // The playlist gives no days: its archive is off.
        assertEquals("0", days.selectedKey);
        assertEquals(days.getString(R.string.off), days.findPreference("0").getTitle().toString());

        days.findPreference("3").performClick();
        assertTrue(host.getChildFragmentManager().findFragmentById(R.id.settings_preference_fragment_container) instanceof DefaultSettingsFragment);
        // What the click launches, run behind the integrity checks that stop it off the main thread.
        run((scope, continuation) -> new SetUserCatchupDaysAction(playlistId, 3).invoke(scope, continuation));

        assertEquals(Integer.valueOf(3), db.getChannelDao().getChannelWithPlaylist(channelId).playlistUserCatchupDays);
    }
}
