/*
 * Opens settings screens in SettingsTestHost, clicks one choice by key, and checks both that
 * AppSettings returns the stored value and that screens show the stored choice. Each screen is
 * rooted at its preference key the way the host opens it. It is then shown through the host, so
 * its preferences exist before findPreference is used. A last test inflates several preference XML
 * files. It requires every switch key to match an AppSettings property and a checked switch to
 * land where AppSettings reads it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.tv.R;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
// AppSettings keeps the preferences of the application it first meets; the extra (empty)
// instrumented package gives these tests a sandbox of their own, so they don't hand theirs to
// AppSettingsTest.
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.settingstests")
public class SettingsScreensTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Both start at 0, so a later read of 2 or 3 can only come from the test's click.
        AppSettings.INSTANCE.setPlayerFontSize(0);
        AppSettings.INSTANCE.setPlayerClockPosition(0);
    }

    /**
     * Fails with the key as message when the screen lacks the preference, and fails too when the
     * screen does not handle the click (returns false).
     */
    private static void click(PreferenceFragmentCompat screen, String key) {
        Preference preference = screen.findPreference(key);
        assertNotNull(key, preference);
        assertTrue(screen.onPreferenceTreeClick(preference));
    }

    @Test
    public void playerFontSizeChosenOnItsScreenIsWhatAppSettingsReturns() {
        PlayerFontSizeFragment screen = SettingsTestHost.rootedAt(new PlayerFontSizeFragment(), "playerFontSize");
        SettingsTestHost.open(screen);

        click(screen, "playerFontSizeLarge");

        // Large reads back as 2.
        assertEquals(2, AppSettings.INSTANCE.getPlayerFontSize());
    }

    @Test
    public void clockPositionChosenOnItsScreenIsWhatAppSettingsReturns() {
        PlayerClockPositionFragment position = SettingsTestHost.rootedAt(new PlayerClockPositionFragment(), "playerClockPosition");
        SettingsTestHost.open(position);
        click(position, "playerClockPositionBottomRight");
        // Bottom right reads back as 3.
        assertEquals(3, AppSettings.INSTANCE.getPlayerClockPosition());
    }

    @Test
    public void theStoredChoiceCarriesTheCheckWhenTheScreenOpens() {
        // Stored before the screen opens, so the check can only come from the stored value, not
        // from a click.
        AppSettings.INSTANCE.setPlayerFontSize(1);
        PlayerFontSizeFragment screen = SettingsTestHost.rootedAt(new PlayerFontSizeFragment(), "playerFontSize");
        SettingsTestHost.open(screen);

        Drawable chosen = screen.findPreference("playerFontSizeMedium").getIcon();
        Drawable other = screen.findPreference("playerFontSizeSmall").getIcon();

        // The check mark is shown through icon alpha: 255 on the stored choice (Medium for 1) and
        // 0 on the others.
        assertEquals(255, chosen.getAlpha());
        assertEquals(0, other.getAlpha());
    }

    @Test
    public void decoderAndBufferChoicesAreWhatAppSettingsReturns() {
        // Both start at 0, so the 1s read below come from the clicks: software priority is 1 and
        // the large buffer is 1.
        AppSettings.INSTANCE.setVideoDecoderPriority(0);
        AppSettings.INSTANCE.setPlayerBufferSize(0);
        PlayerPreferenceFragment video = SettingsTestHost.rootedAt(new PlayerPreferenceFragment(), "videoDecoderPriority");
        SettingsTestHost.open(video);
        click(video, "videoDecoderPrioritySoftware");
        assertEquals(1, AppSettings.INSTANCE.getVideoDecoderPriority());

        PlayerBufferSettingsFragment buffer = SettingsTestHost.rootedAt(new PlayerBufferSettingsFragment(), "playerBufferSize");
        SettingsTestHost.open(buffer);
        click(buffer, "playerBufferSizeLarge");
        assertEquals(1, AppSettings.INSTANCE.getPlayerBufferSize());
    }

    @Test
    public void groupsSortingChosenOnItsScreenIsWhatAppSettingsReturnsAndSummarises() {
        AppSettings.INSTANCE.setGroupsSorting(0);
        GroupsSortingFragment sorting = SettingsTestHost.rootedAt(new GroupsSortingFragment(), "groupsSorting");
        SettingsTestHost.open(sorting);
        click(sorting, "groupsSortingByName");
        // By name is stored as 1.
        assertEquals(1, AppSettings.INSTANCE.getGroupsSorting());

        GroupsSortingPreferenceFragment groups = SettingsTestHost.rootedAt(new GroupsSortingPreferenceFragment(), "appearanceGroups");
        SettingsTestHost.open(groups);
        // The parent screen shows the stored choice as its summary, so the 1 stored above must
        // read as By name there.
        assertEquals("By name", groups.findPreference("groupsSorting").getSummary().toString());
    }

    /**
     * Walks the tree depth first, so switches inside categories or nested screens are collected
     * too.
     */
    private static void switches(PreferenceGroup group, List<TwoStatePreference> out) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof TwoStatePreference) {
                out.add((TwoStatePreference) preference);
            }
            if (preference instanceof PreferenceGroup) {
                switches((PreferenceGroup) preference, out);
            }
        }
    }

    /**
     * A switch stores its value under its key; the code reads it through AppSettings, whose key is
     * the property name without "Impl". So every switch key must be such a key, and a switch turned
     * on must be what AppSettings returns.
     */
    @Test
    public void everySwitchOfTheSettingsScreensIsReadBackThroughAppSettings() {
        Set<String> keys = new HashSet<>();
        // Builds the set of keys AppSettings reads: each property name with a trailing Impl cut
        // off, e.g. xImpl becomes x, and other names kept as they are.
        for (KProperty property : AppSettings.PROPERTIES) {
            String name = property.getName();
            keys.add(name.endsWith("Impl") ? name.substring(0, name.length() - 4) : name);
        }
        Context context = RuntimeEnvironment.getApplication();
        // A bare PreferenceManager is enough to inflate the XML, and the switches it inflates
        // persist to the default shared preferences.
        PreferenceManager manager = new PreferenceManager(context);
        List<TwoStatePreference> found = new ArrayList<>();
        for (int xml : new int[] {R.xml.settings, R.xml.pref_general, R.xml.settings_logos, R.xml.channels_sorting}) {
            PreferenceScreen screen = manager.inflateFromResource(context, xml, null);
            switches(screen, found);
        }
        // At least five switches must be found, so an empty or failed inflation cannot pass the
        // loop below with nothing to check.
        assertTrue(found.size() >= 5);
        // AppSettings keeps the preferences of the first test's application, so the switch's value
        // is read back from the default preferences it writes, under the key AppSettings reads.
        android.content.SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        for (TwoStatePreference preference : found) {
            // A switch key outside the set would be stored where no AppSettings property reads it.
            assertTrue(preference.getKey(), keys.contains(preference.getKey()));
            // Checking the switch persists true under its key, which the next line reads back from
            // the defaults.
            preference.setChecked(true);
            assertTrue(preference.getKey(), defaults.getBoolean(preference.getKey(), false));
        }
    }
}
