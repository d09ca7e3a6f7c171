/*
 * Robolectric tests, run with the television qualifier, drive the TV guide settings screens
 * against an in-memory Room database that is installed as TvPlayerDatabase.instance before each
 * test and closed after it. Each test seeds sources through the DAO and opens a fragment in
 * SettingsTestHost. It then waits with await until the loads that run off the main thread reach
 * the preferences, and checks titles, summaries, row order and the intents that clicks start.
 * Started activities are read back from the host activity's shadow in the order they were started.
 * Results are fed back by calling onActivityResult directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.ui.settings.tvguide.DeleteTvGuideSourceActivity;
import ar.zalvilin.tv.ui.settings.tvguide.TvGuideSourceNameActivity;
import ar.zalvilin.tv.ui.settings.tvguide.TvGuideUrlActivity;

/** The TV guide sources list and the settings screen of one source. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class TvGuideSourceScreensTest {
    /**
     * Each test gets a new, empty database, built in setUp and closed in tearDown.
     */
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // allowMainThreadQueries lets the test's own DAO calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // The screens reach the database through this static, so it must be set before any
        // fragment opens; tearDown clears it so no later test sees a closed database.
        TvPlayerDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        TvPlayerDatabase.instance = null;
    }

    private long addSource(String name, String url, int timeOffset) {
        // Id 0 is passed for a new row; the returned id is what openSource and the assertions use.
        return db.getTvgSourceDao().insert(new TvgSource(0, name, url, timeOffset));
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, about five seconds in all, idling the main
        // looper each time so results posted back from background work are delivered. When time
        // runs out it returns without failing, and the assertion that follows reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TvGuideSourceSettingsFragment openSource(long id) {
        TvGuideSourceSettingsFragment screen = new TvGuideSourceSettingsFragment();
        Bundle args = new Bundle();
        // The fragment reads its source id from a parcelable stored under the key "args".
        args.putParcelable("args", new TvGuideSourceSettingsFragment.Args(id));
        screen.setArguments(args);
        SettingsTestHost.open(screen);
        // Idling runs the fragment's creation, but the source may not be loaded yet, which is why
        // callers still await.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theSourceScreenShowsTheSourceAndOpensItsSteps() throws Exception {
        long id = addSource("My guide", "http://host/guide.xml", -90);
        TvGuideSourceSettingsFragment screen = openSource(id);
        // The source and the playlists load off the main thread.
        await(() -> screen.findPreference("sourceName").getSummary() != null);

        assertEquals("My guide", screen.getPreferenceScreen().getTitle().toString());
        assertEquals("My guide", screen.findPreference("sourceName").getSummary().toString());
        assertEquals("http://host/guide.xml", screen.findPreference("tvGuideUrl").getSummary().toString());
        // -90 minutes is shown as -1:30, that is one hour and 30 minutes with the sign in front.
        assertEquals("-1:30", screen.findPreference("timeOffset").getSummary().toString());
        // No playlist takes its guide from it: the alert shows.
        assertTrue(screen.findPreference("sourceAlert").isVisible());

        screen.onPreferenceTreeClick(screen.findPreference("sourceName"));
        ShadowActivity host = shadowOf(screen.requireActivity());
        // getNextStartedActivityForResult hands out started intents in start order, so the name
        // step must be taken before the URL row is clicked.
        Intent name = host.getNextStartedActivityForResult().intent;
        assertEquals(TvGuideSourceNameActivity.class.getName(), name.getComponent().getClassName());
        // The step receives the current name as its starting value, in the parcelable extra under
        // "ar.zalvilin.tv.Args".
        assertEquals("My guide", ((TvGuideSourceNameActivity.Args) name.getParcelableExtra("ar.zalvilin.tv.Args")).sourceName);
        screen.onPreferenceTreeClick(screen.findPreference("tvGuideUrl"));
        Intent url = host.getNextStartedActivityForResult().intent;
        assertEquals(TvGuideUrlActivity.class.getName(), url.getComponent().getClassName());
        assertEquals("http://host/guide.xml", ((TvGuideUrlActivity.Args) url.getParcelableExtra("ar.zalvilin.tv.Args")).tvGuideUrl);
    }

    @Test
    public void aConfirmedDeleteRemovesTheSourceAndACancelledOneKeepsIt() throws Exception {
        long id = addSource("My guide", "http://host/guide.xml", 0);
        // A second source shows that the delete removes only the source the screen was opened for.
        long other = addSource("Other", "http://host/other.xml", 0);
        TvGuideSourceSettingsFragment screen = openSource(id);
        screen.onPreferenceTreeClick(screen.findPreference("deleteSource"));
        assertEquals(DeleteTvGuideSourceActivity.class.getName(),
                shadowOf(screen.requireActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The OK case below shows that the screen treats request code 2 as the delete step's
        // answer. A cancelled answer must leave the row, which is checked right after idling.
        screen.onActivityResult(2, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(id), db.getTvgSourceDao().getIdByUrl("http://host/guide.xml"));

        screen.onActivityResult(2, Activity.RESULT_OK, null);
        // The delete runs off the main thread, so the test polls until the URL no longer resolves
        // to an id.
        await(() -> db.getTvgSourceDao().getIdByUrl("http://host/guide.xml") == null);
        assertNull(db.getTvgSourceDao().getIdByUrl("http://host/guide.xml"));
        assertEquals(Long.valueOf(other), db.getTvgSourceDao().getIdByUrl("http://host/other.xml"));
    }

    @Test
    public void theSourcesListShowsTheSourcesByNameAndAddsOneThroughTheUrlStep() throws Exception {
        addSource("beta", "http://host/b.xml", 0);
        // Inserted after "beta", so a list kept in insertion order would fail the order checks
        // below.
        addSource("Alpha", "http://host/a.xml", 0);
        TvGuideSourcesFragment screen = new TvGuideSourcesFragment();
        SettingsTestHost.open(screen);
        // The four rows are the two sources, the add row and a last row that can't be selected.
        await(() -> screen.getPreferenceScreen().getPreferenceCount() == 4);

        PreferenceScreen list = screen.getPreferenceScreen();
        assertEquals("Alpha", list.getPreference(0).getTitle().toString());
        assertEquals("beta", list.getPreference(1).getTitle().toString());
        assertEquals("addSource", list.getPreference(2).getKey());
        assertFalse(list.getPreference(3).isSelectable());

        Preference add = screen.findPreference("addSource");
        screen.onPreferenceTreeClick(add);
        Intent intent = shadowOf(screen.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(TvGuideUrlActivity.class.getName(), intent.getComponent().getClassName());
        // Adding a source starts the URL step with an empty URL, whereas the source screen passes
        // the source's current URL.
        assertEquals("", ((TvGuideUrlActivity.Args) intent.getParcelableExtra("ar.zalvilin.tv.Args")).tvGuideUrl);
    }

    @Test
    public void theOpenListAndSourceScreenShowAnAddedSourceAndANewNameWithoutReopening() throws Exception {
        long id = addSource("Alpha", "http://host/a.xml", 0);
        TvGuideSourcesFragment list = new TvGuideSourcesFragment();
        SettingsTestHost.open(list);
        // One source gives three rows. The list must be loaded before the insert, so that its
        // growth to four shows it updating while open.
        await(() -> list.getPreferenceScreen().getPreferenceCount() == 3);
        TvGuideSourceSettingsFragment screen = openSource(id);
        await(() -> screen.findPreference("sourceName").getSummary() != null);

        // Written straight through the DAO, with neither screen reopened, so each screen has to
        // pick up the change by itself.
        addSource("beta", "http://host/b.xml", 0);
        await(() -> list.getPreferenceScreen().getPreferenceCount() == 4);
        // "beta" lands at index 1, after "Alpha", and the add row moves down one place.
        assertEquals("beta", list.getPreferenceScreen().getPreference(1).getTitle().toString());
        db.getTvgSourceDao().setName(id, "Renamed");
        await(() -> "Renamed".contentEquals(screen.findPreference("sourceName").getSummary()));
        assertEquals("Renamed", screen.findPreference("sourceName").getSummary().toString());
    }

    @Test
    public void thePlaylistSourceChoiceListsNoneDefaultAndTheSourcesWithTheCurrentOneChecked() throws Exception {
        long alpha = addSource("Alpha", "http://host/a.xml", 0);
        addSource("beta", "http://host/b.xml", 0);
        AssignTvgSourceFragment screen = new AssignTvgSourceFragment();
        Bundle args = new Bundle();
        // Passes 7L, the id alpha and two flags; of these, the test relies only on alpha being
        // shown as the current source.
        args.putParcelable("args", new AssignTvgSourceFragment.Args(7L, alpha, false, true));
        screen.setArguments(args);
        SettingsTestHost.open(screen);
        // The five rows are none, default, the two sources and the manageSources row.
        await(() -> screen.getPreferenceScreen().getPreferenceCount() == 5);

        PreferenceScreen list = screen.getPreferenceScreen();
        assertEquals("none", list.getPreference(0).getKey());
        assertEquals("default", list.getPreference(1).getKey());
        assertEquals("Alpha", list.getPreference(2).getTitle().toString());
        assertEquals("beta", list.getPreference(3).getTitle().toString());
        assertEquals("manageSources", list.getPreference(4).getKey());
        // Only the current source carries the check.
        assertEquals(255, screen.findPreference(String.valueOf(alpha)).getIcon().getAlpha());
        assertEquals(0, screen.findPreference("none").getIcon().getAlpha());
        assertEquals(0, screen.findPreference("default").getIcon().getAlpha());
    }
}
