/*
 * Checks the guide-source repository against a Room database that it reaches through the static
 * TvPlayerDatabase.instance, which each test sets in setUp and clears in tearDown. The first test
 * adds sources to an in-memory database, then reads both the table and the default-source setting
 * in AppSettings. The second builds a file database and uses the platform SQLite API to make it
 * look like a version 21 file. It then lets observeAllSources open that file anew.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.Room;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Guide sources added through TvgSourceRepository (on the main thread, where its integrity checks
 * do not run): the first one becomes the default source, a known url is reused when asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TvgSourceRepositoryTest {
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        // Sets the context that AppContextHolder hands out before any repository call is made.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // The repository uses whatever database sits in this static field, so the assertions see
        // the same in-memory database through db.
        TvPlayerDatabase.instance = db;
        // Resets the stored default to 0 so that a default chosen in an earlier test cannot carry
        // over into the first-source check.
        AppSettings.INSTANCE.setDefaultTvgSourceId(0L);
    }

    @After
    public void tearDown() {
        db.close();
        // Clearing the static field keeps a closed database from being picked up by the next test.
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void theFirstSourceAddedBecomesTheDefaultAndAKnownUrlIsReused() {
        String url = "http://127.0.0.1:1/epg/guide.xml";
        long id = TvgSourceRepository.INSTANCE.getSourceId(url, true, false);
        assertEquals(url, db.getTvgSourceDao().getUrlById(id));
        assertEquals(id, AppSettings.INSTANCE.getDefaultTvgSourceId());

        // Asking again for the same url returns the same id and adds no row, as the count of 1
        // shows.
        assertEquals(id, TvgSourceRepository.INSTANCE.getSourceId(url, true, false));
        assertEquals(1, db.getTvgSourceDao().count());

        // A second source is stored, the default stays the first.
        long other = TvgSourceRepository.INSTANCE.getSourceId("http://127.0.0.1:1/epg/other.xml.gz", true, false);
        assertNotEquals(id, other);
        assertEquals(id, AppSettings.INSTANCE.getDefaultTvgSourceId());
    }

    /** A stored version 21 file (no reminders table yet) opens when the sources list builds the database. */
    @Test
    public void aStoredVersion21DatabaseOpensWhenTheSourcesListBuildsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Unlike the in-memory database from setUp, a named file-backed database survives close,
        // so it can be edited and reopened.
        TvPlayerDatabase stored = Room.databaseBuilder(context, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = stored;
        // Storing one source creates the file with the current schema and leaves a row to look for
        // after reopening.
        TvgSourceRepository.INSTANCE.getSourceId("http://127.0.0.1:1/epg/guide.xml", true, false);
        stored.close();
        // The file is opened with the platform API, outside Room, so the table drop and the
        // version change go straight to the file.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("TvPlayer.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        file.execSQL("DROP TABLE reminders");
        // Version 21 and a missing reminders table make the file look older than the current
        // schema, so the next open starts from the older version.
        file.setVersion(21);
        file.close();
        // With no instance set, observeAllSources has to build the database itself, which is the
        // path under test.
        TvPlayerDatabase.instance = null;

        TvgSourceRepository.INSTANCE.observeAllSources();
        // Reads back the instance that observeAllSources created and stored in the static field.
        TvPlayerDatabase opened = TvPlayerDatabase.instance;
        try (Cursor cursor = opened.getOpenHelper().getWritableDatabase().query("SELECT url FROM tvg_sources")) {
            // One row means the source stored before the downgrade survived the reopen.
            assertEquals(1, cursor.getCount());
        } finally {
            opened.close();
        }
    }
}
