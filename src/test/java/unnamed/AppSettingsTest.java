/*
 * Checks that AppSettings writes the playlists sorting value to the default SharedPreferences and
 * reads it back, starting from 0 before anything is written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class AppSettingsTest {

    @Test
    public void storesASettingAndReadsItBack() {
        // The context is registered before AppSettings.INSTANCE is first used.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings settings = AppSettings.INSTANCE;
        assertEquals(0, settings.getPlaylistsSorting());

        settings.setPlaylistsSorting(2);

        assertEquals(2, settings.getPlaylistsSorting());
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The key is not named here; the test only needs the value 2 to appear among the stored
        // entries.
        assertTrue(preferences.getAll().containsValue(2));
    }
}
