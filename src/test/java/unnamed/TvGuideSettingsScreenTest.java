/*
 * Opens the TV guide settings screen in SettingsTestHost and clicks its rows. The sources row must
 * show the sources list as the host's child fragment, and the update row must enqueue unique guide
 * work. The interval choice must be stored and then shown in the row's summary. Setup installs an
 * in-memory database as the shared instance and a WorkManager whose executors run tasks on the
 * calling thread, so the test can query enqueued work straight after the click.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.data.room.TvPlayerDatabase;

/** Settings > TV guide: the sources row opens the sources list, the update row starts a guide update. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class TvGuideSettingsScreenTest {
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        // WorkManager on an in-memory database, running its tasks at once.
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        // setDelegate makes WorkManager.getInstance return this instance for the rest of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(direct), true));
    }

    @After
    public void tearDown() {
        // Cleared so the next test does not get a WorkManager built on this test's application.
        WorkManagerImpl.setDelegate(null);
        db.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * The host comes back through a one-element array, since callers need both the screen and the
     * host that shows it.
     */
    private static TvGuideSettingsFragment open(SettingsTestHost[] host) {
        TvGuideSettingsFragment screen = new TvGuideSettingsFragment();
        host[0] = SettingsTestHost.open(SettingsTestHost.rootedAt(screen, "tvGuide"));
        // Idling again lets work the screen posted while opening, such as setting summaries,
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theSourcesRowOpensTheSourcesList() {
        db.getTvgSourceDao().insert(new TvgSource(0, "My guide", "http://host/guide.xml", 0));
        SettingsTestHost[] host = new SettingsTestHost[1];
        TvGuideSettingsFragment screen = open(host);
        // No update yet: the status shows the dash.
        assertEquals("—", screen.findPreference("latestTvGuideUpdateStatus").getSummary().toString());

        screen.onPreferenceTreeClick(screen.findPreference("tvGuideSources"));
        shadowOf(Looper.getMainLooper()).idle();
        // A screen opened from a row is found under the host's preference fragment tag in its
        // child fragment manager.
        Fragment shown = host[0].getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
        assertTrue(shown instanceof TvGuideSourcesFragment);
    }

    @Test
    public void theUpdateRowEnqueuesTheGuideUpdate() throws Exception {
        SettingsTestHost[] host = new SettingsTestHost[1];
        TvGuideSettingsFragment screen = open(host);

        screen.onPreferenceTreeClick(screen.findPreference("updateTvGuide"));
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("tv_guide_work").get();
        // One click gives exactly one entry, which also carries the tv_guide_update tag.
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains("tv_guide_update"));
        // Not running (it waits for a network), so the rows stay enabled.
        assertTrue(screen.findPreference("updateTvGuide").isEnabled());
    }

    @Test
    public void theIntervalChoiceIsStoredAndShown() {
        SettingsTestHost[] host = new SettingsTestHost[1];
        TvGuideSettingsFragment screen = open(host);
        screen.onPreferenceTreeClick(screen.findPreference("tvGuideUpdateIntervalDays"));
        shadowOf(Looper.getMainLooper()).idle();
        TvGuideUpdateIntervalFragment choice = (TvGuideUpdateIntervalFragment) host[0].getChildFragmentManager()
                .findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);

        // Each choice's key is its day count, so clicking key 3 stores 3.
        choice.onPreferenceTreeClick(choice.findPreference("3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, AppSettings.INSTANCE.getTvGuideUpdateIntervalDays());
        // Reopening builds a fresh screen, whose summary must come from the stored 3.
        assertEquals("Every 3 day(s)", open(host).findPreference("tvGuideUpdateIntervalDays").getSummary().toString());
    }
}
