/*
 * Runs ProgramRepository's suspend queries against an in-memory Room database seeded with two
 * guide channels, each holding four back-to-back programmes from 1000 to 5000 seconds. Java calls
 * the suspend functions through runBlocking, which supplies the continuation. The cached getters
 * are then checked against what those calls stored. Setup installs the database as the shared
 * instance before any query, and teardown clears it so no later test reaches a closed database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
 * The programme queries of the channel lists through ProgramRepository (TvgProgramRepository of the
 * programme coroutines): the programme on air and a row's programmes in an interval, their edges,
 * and the caches that a guide update leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgramRepositoryTest {
    private TvPlayerDatabase db;

    @Before
    public void open() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // Published as the shared instance, so code that reads TvPlayerDatabase.instance works on
        // this in-memory database.
        TvPlayerDatabase.instance = db;
        // Raw SQL inserts only the channel rows that the programmes below point at through channel
        // ids 41 and 42.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url) VALUES (41, 'a', ''), (42, 'b', '')");
        for (long channel : new long[] {41, 42}) {
            // Both channels get A 1000–2000, B 2000–3000, C 3000–4000 and D 4000–5000, so each
            // test can use either channel with the same times.
            db.getTvgProgramDao().insertAll(Arrays.asList(
                    new TvgProgram(0, channel, 1000, 2000, "A", "", "", "", null, null),
                    new TvgProgram(0, channel, 2000, 3000, "B", "", "", "", null, null),
                    new TvgProgram(0, channel, 3000, 4000, "C", "", "", "", null, null),
                    new TvgProgram(0, channel, 4000, 5000, "D", "", "", "", null, null)));
        }
    }

    @After
    public void close() {
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private static List<Long> starts(List<ProgramTimeSlot> slots) {
        List<Long> starts = new ArrayList<>();
        for (ProgramTimeSlot slot : slots) {
            starts.add(slot.startSeconds);
        }
        return starts;
    }

    /**
     * Bridges the suspend fetch to Java: runBlocking runs the lambda and hands it the continuation
     * c as the last argument.
     */
    private static List<ProgramTimeSlot> slots(long channel, long start, long length, long shift, long offset) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ProgramRepository.INSTANCE.fetchProgramSlots(channel, start, length, shift, offset, c));
    }

    /**
     * Fetches the programme on air at time for channel through the same runBlocking bridge.
     */
    private static TvgProgram onAir(long channel, long time) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ProgramRepository.INSTANCE.fetchProgram(channel, time, 0, c));
    }

    @Test
    public void theRowHoldsWhatOverlapsItsIntervalAndTheProgrammeOnAirEndsAtItsStop() throws Exception {
        // A programme that ends at the row's start or starts at its end is not in the row.
        assertEquals(Arrays.asList(2000L, 3000L), starts(slots(41, 2000, 2000, 0, 0)));
        // The channel's two offsets add up: the guide moves 1000 s later.
        assertEquals(Arrays.asList(2000L, 3000L), starts(slots(41, 2500, 1000, 600, 400)));
        // The first fetch stored channel 41's row from 2000. The cached getter returns it with the
        // same B and C: A, ending at 2000, and D, starting at 4000, stay out.
        assertEquals(Arrays.asList(2000L, 3000L), starts(ProgramRepository.INSTANCE.getCachedProgramsForList(41, 2000, 0)));

        // At 3000 "B" has ended and "C" is on air, until 4000.
        assertEquals("C", onAir(41, 3000).title);
        // 3999 is the last second before C's stop at 4000.
        assertEquals("C", ProgramRepository.INSTANCE.getCachedProgram(41, 3999, 0).title);
        // At 4000 C no longer matches, and nothing cached covers that time, so the cached getter
        // gives null instead of querying.
        assertNull(ProgramRepository.INSTANCE.getCachedProgram(41, 4000, 0));
    }

    @Test
    public void aGuideUpdateLeavesNothingOfWhatWasKeptBeforeIt() throws Exception {
        // A known update time, so that the later change to 200 counts as a new guide update.
        AppSettings.INSTANCE.setLastTvGuideUpdateTime(100);
        // This call and the two below fill the three caches: row slots, the programme on air at
        // 2500, and the title by programme id.
        slots(42, 2000, 2000, 0, 0);
        long programId = onAir(42, 2500).id;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ProgramRepository.INSTANCE.fetchProgramTitle(programId, c));
        // With the table emptied, any later answer that still holds B can only come from a cache.
        db.getTvgProgramDao().deleteAll();
        // Until the guide is updated the lists keep what they fetched.
        assertEquals(2, ProgramRepository.INSTANCE.getCachedProgramsForList(42, 2000, 0).size());
        assertEquals("B", ProgramRepository.INSTANCE.getCachedProgram(42, 2500, 0).title);
        assertEquals("B", ProgramRepository.INSTANCE.getProgramTitle(programId));

        // Only the update time changes here; the asserts below show that this alone drops every
        // cache kept before it.
        AppSettings.INSTANCE.setLastTvGuideUpdateTime(200);

        assertNull(ProgramRepository.INSTANCE.getCachedProgramsForList(42, 2000, 0));
        assertNull(ProgramRepository.INSTANCE.getCachedProgram(42, 2500, 0));
        assertNull(ProgramRepository.INSTANCE.getProgramTitle(programId));
        // The fresh fetch reads the now empty table, so no stale slots come back.
        assertEquals(0, slots(42, 2000, 2000, 0, 0).size());
    }
}
