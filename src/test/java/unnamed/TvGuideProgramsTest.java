/*
 * Seeds an in-memory database with two guide channels and four programmes, then checks the DAO's
 * delete-before-cutoff queries and the counts they return. Channel 5 has programmes starting at
 * 1000 and 2000, and channel 6 at 1000 and 3000. A cutoff of 2000 therefore removes one programme
 * from each channel when all channels are pruned, and one from channel 5 alone otherwise.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pruning of old programmes through the guide's programme DAO. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TvGuideProgramsTest {
    private TvPlayerDatabase db;

    @Before
    public void open() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url) VALUES (5, 'a', ''), (6, 'b', '')");
        db.getTvgProgramDao().insertAll(Arrays.asList(
                new TvgProgram(0, 5, 1000, 2000, "Old", "", "", "", null, null),
                new TvgProgram(0, 5, 2000, 3000, "Now", "", "", "", null, null),
                new TvgProgram(0, 6, 1000, 2000, "Other old", "", "", "", null, null),
                new TvgProgram(0, 6, 3000, 4000, "Other later", "", "", "", null, null)));
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void pruningRemovesOnlyProgrammesStartedBeforeTheCutoff() {
        // The two programmes starting at 1000 go; Now, starting exactly at 2000, stays, so the
        // cutoff itself is not removed.
        assertEquals(2, db.getTvgProgramDao().deleteBefore(2000));
        // The range 0 to 10000 covers every seeded start and stop time.
        List<TvgProgram> left = db.getTvgProgramDao().getPrograms(5, 0, 10000, 0, 10);
        assertEquals(1, left.size());
        assertEquals("Now", left.get(0).title);
        // Channel 6 keeps only Other later, at 3000.
        assertEquals(1, db.getTvgProgramDao().getPrograms(6, 0, 10000, 0, 10).size());
    }

    @Test
    public void pruningOneChannelLeavesTheOthers() {
        // Only channel 5's Old is removed; channel 6 keeps both, including its own programme at
        // 1000, which would fall under the same cutoff.
        assertEquals(1, db.getTvgProgramDao().deleteByChannelBefore(5, 2000));
        assertEquals(2, db.getTvgProgramDao().getPrograms(6, 0, 10000, 0, 10).size());
    }
}
