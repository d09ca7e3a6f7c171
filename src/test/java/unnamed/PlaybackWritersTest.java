package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

/**
 * What the player stores for a channel: the audio track and the subtitles chosen (carried back in its details), and
 * where catch-up playback of a programme stopped (where it resumes).
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class PlaybackWritersTest {
    private TvPlayerDatabase db;
    private long channelId;

    @Before
    public void openDatabase() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT,
                SortOrder.DEFAULT, SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "A", null, "http://example.com/a",
                "", "News", "", "", 0, 0, "", "", "", "", null, null, 1, true, false, false, 0, 0, 0, 0, null, null,
                DisplayMode.UNSET, null, "", null, null, "", null, null, null, null)));
        try (Cursor cursor = db.query("SELECT id FROM channels", null)) {
            cursor.moveToFirst();
            channelId = cursor.getLong(0);
        }
    }

    @After
    public void closeDatabase() {
        db.close();
        TvPlayerDatabase.instance = null;
    }

    // setAudioTrackSelection and the subtitles writer run their native-table check on any thread,
    // so with the stand-in they stop there: the choices are stored through the DAO they end in.

    @Test
    public void audioTrackChoiceIsStoredForTheChannel() {
        TrackSelectionKey key = new TrackSelectionKey(1, 0, 2);
        db.getChannelDao().setAudioTrackSelection(channelId, key);

        ChannelDetails details = db.getChannelDao().getChannelWithPlaylist(channelId);
        assertEquals(key, details.audioTrackSelection);
        assertEquals(null, details.closedCaptionsSelection);
    }

    @Test
    public void subtitlesChoiceIsStoredForTheChannel() {
        TrackSelectionKey key = new TrackSelectionKey(2, 1, 0);
        db.getChannelDao().setClosedCaptionsSelection(channelId, key);

        ChannelDetails details = db.getChannelDao().getChannelWithPlaylist(channelId);
        assertEquals(key, details.closedCaptionsSelection);
    }

    @Test
    public void savedPositionIsWhereTheProgrammeResumes() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SavePositionContinuationKt.savePosition(channelId, 1_700_000_000L, 90_000L, continuation));

        assertEquals(Long.valueOf(90_000L), db.getPlaybackPositionDao().getPositionMs(channelId, 1_700_000_000L));
    }
}
