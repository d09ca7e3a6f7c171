package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.ui.settings.playlists.PlaylistActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The playlists settings screen (DefaultSettingsFragment) over the database's playlists. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class PlaylistsSettingsTest {
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        TvPlayerDatabase.instance = null;
    }

    private void add(String name) {
        db.getPlaylistDao().insert(new Playlist(0, name, "http://example.com/" + name + ".m3u", true, false, false, true, 0,
                "", 0, "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT,
                SortOrder.DEFAULT, SortOrder.DEFAULT, null, null, true, false, null));
    }

    private static List<String> playlistTitles(PreferenceScreen screen) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            if (preference instanceof PreferenceCategory) {
                titles.add(preference.getTitle().toString());
            }
        }
        return titles;
    }

    @Test
    public void listsTheDatabasesPlaylistsAndOpensTheAddFlow() throws InterruptedException {
        add("Sports");
        add("news");
        DefaultSettingsFragment screen = new DefaultSettingsFragment();
        SettingsTestHost host = SettingsTestHost.open(screen);
        for (int i = 0; i < 200 && playlistTitles(screen.getPreferenceScreen()).size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("news", "Sports"), playlistTitles(screen.getPreferenceScreen()));

        Preference add = screen.findPreference("addPlaylist");
        assertNotNull(add);
        assertTrue(screen.onPreferenceTreeClick(add));
        Intent started = shadowOf(host.requireActivity()).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), started.getComponent().getClassName());
        PlaylistActivity.Args args = started.getParcelableExtra("ar.zalvilin.tv.Args");
        assertEquals(0L, args.playlistId);
    }
}
