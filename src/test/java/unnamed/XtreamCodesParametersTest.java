/*
 * Tests XtreamCodesParametersFragment, hosted by SettingsTestHost. Playlists are kept in an
 * in-memory Room database set as TvPlayerDatabase.instance and are fetched from an IptvServer
 * started for each test. openParameters passes the fragment its playlist id and url as arguments.
 * The tests then read the fields parsed from that url, change the login and press apply. Because
 * saving runs off the main thread, they poll with awaitIdle until the stored url or a toast shows
 * the outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import iptvserver.IptvServer;

/** The Xtream Codes parameters screen of a playlist against the stand-in IPTV server. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class XtreamCodesParametersTest {
    private TvPlayerDatabase db;
    private IptvServer server;

    @Before
    public void setUp() throws java.io.IOException {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void tearDown() {
        // The server stops first, then the database closes, and the static field is cleared so no
        // later test gets a closed database.
        server.stop();
        db.close();
        TvPlayerDatabase.instance = null;
    }

    private XtreamCodesParametersFragment openParameters(long id, String url) {
        XtreamCodesParametersFragment screen = new XtreamCodesParametersFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("args", new XtreamCodesParametersFragment.Args(id, url, false));
        screen.setArguments(args);
        SettingsTestHost.open(screen);
        return screen;
    }

    private static void awaitIdle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 25 ms apart (about 5 s in all), idling the main looper each round
        // so that results posted back to it run. It returns quietly on timeout and leaves the
        // failure to the assert that follows.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theXtreamParametersScreenReadsTheLoginAndAppliesANewOne() throws Exception {
        // A url built from the first login with ts output, the form that the screen parses back
        // into fields.
        String url = PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "alice", "secret1", "ts");
        // Fetches the playlist from the server with that login and stores it, so there is a row
        // whose url the screen can change.
        PlaylistRepository.INSTANCE.insertPlaylist("XC", url, "", false, PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
        // This is the only stored playlist, so the first row is the one just inserted.
        long id = db.getPlaylistDao().getAll().get(0).id;

        XtreamCodesParametersFragment screen = openParameters(id, url);
        assertEquals(server.baseUrl(), ((androidx.preference.EditTextPreference) screen.findPreference("serverAddress")).getText());
        assertEquals("alice", ((androidx.preference.EditTextPreference) screen.findPreference("username")).getText());
        // The output value ts from the url is shown under its display name.
        assertEquals("MPEG-TS", screen.findPreference("output").getSummary().toString());
        // Apply stays disabled until a field differs from what was read.
        assertFalse(screen.findPreference("applyChanges").isEnabled());

        ((androidx.preference.EditTextPreference) screen.findPreference("username")).setText("bob");
        ((androidx.preference.EditTextPreference) screen.findPreference("password")).setText("hunter2");
        assertTrue(screen.findPreference("applyChanges").isEnabled());
        // Pressing apply saves in the background, and the url built from the new login is what the
        // row should end up with.
        screen.onPreferenceTreeClick(screen.findPreference("applyChanges"));
        String newUrl = PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "bob", "hunter2", "ts");
        awaitIdle(() -> newUrl.equals(db.getPlaylistDao().getById(id).url));

        assertEquals(newUrl, db.getPlaylistDao().getById(id).url);
    }

    @Test
    public void aUrlWithTypeBeforePasswordOpensWithEmptyFields() {
        // No playlist is stored here, and only the url is given; it places type between username
        // and password.
        XtreamCodesParametersFragment screen = openParameters(1, server.baseUrl()
                + "/get.php?username=alice&type=m3u_plus&password=secret1&output=ts");

        assertEquals("", ((androidx.preference.EditTextPreference) screen.findPreference("username")).getText());
        // With that url the screen fills no field and leaves apply disabled.
        assertFalse(screen.findPreference("applyChanges").isEnabled());
    }

    @Test
    public void aWrongPasswordOnTheParametersScreenKeepsThePlaylist() throws Exception {
        String url = PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "alice", "secret1", "ts");
        PlaylistRepository.INSTANCE.insertPlaylist("XC", url, "", false, PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
        long id = db.getPlaylistDao().getAll().get(0).id;

        XtreamCodesParametersFragment screen = openParameters(id, url);
        ((androidx.preference.EditTextPreference) screen.findPreference("password")).setText("wrong");
        screen.onPreferenceTreeClick(screen.findPreference("applyChanges"));
        // The rejected login ends in a toast, which is what this waits for.
        awaitIdle(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.settings_failed_to_update_playlist),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The stored url is still the old one, so a rejected login leaves the playlist as it was.
        assertEquals(url, db.getPlaylistDao().getById(id).url);
    }
}
