/*
 * Runs the audio offset reset against an in-memory Room TvPlayerDatabase. setUp builds the
 * database and installs it as TvPlayerDatabase.instance, so code that reads that field uses it. It
 * then inserts one playlist with two channels. tearDown clears the field and closes the database.
 * The test writes offsets through the channel DAO, runs ResetAudioOffsetCoroutine to completion
 * and reads each channel again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The audio offset reset (the picker's "apply to all"): every channel's own offset is cleared so
 * the app's applies again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class AudioOffsetWritersTest {
    private TvPlayerDatabase db;
    private long playlistId;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // allowMainThreadQueries lets the test call the DAOs directly on the main thread, where
        // Room otherwise refuses queries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Must point at the in-memory database before the reset runs; tearDown sets it back to
        // null.
        TvPlayerDatabase.instance = db;
        // An id of 0 lets Room assign the key; the returned id links the channels below to this
        // playlist.
        playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Arrays.asList(channel("A", 1), channel("B", 2)));
    }

    @After
    public void tearDown() {
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private Channel3 channel(String name, int position) {
        // Id 0 again leaves the key to Room, and the name makes each channel's URL distinct.
        return new Channel3(0, playlistId, name, null, "http://example.com/" + name, "", "News", "", "", 0, 0, "", "", "", "", null,
                null, position, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null,
                null, null);
    }

    @Test
    public void resetClearsEveryChannelsOffset() throws Exception {
        // Ids are read back because Room assigned them; the test only needs two distinct channels.
        long a = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;
        long b = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(1).id;
        // setAudioOffset runs its native-table check on any thread, so with the stand-in it stops
        // there: the offsets are stored through the DAO it ends in.
        db.getChannelDao().setAudioOffset(a, -150);
        db.getChannelDao().setAudioOffset(b, 200);
        // audioOffset is a nullable Integer, so the expected values are boxed for assertEquals.
        assertEquals(Integer.valueOf(-150), db.getChannelDao().getChannelById(a).audioOffset);
        assertEquals(Integer.valueOf(200), db.getChannelDao().getChannelById(b).audioOffset);

        // runBlocking waits for the coroutine to finish, so the reads below see what it wrote.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new ResetAudioOffsetCoroutine().invoke(scope, c));
        // The reset leaves null rather than 0.
        assertNull(db.getChannelDao().getChannelById(a).audioOffset);
        assertNull(db.getChannelDao().getChannelById(b).audioOffset);
    }
}
