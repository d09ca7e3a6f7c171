/*
 * Each test sets a known baseline in AppSettings: sorting 0 and both transparencies 50. It then
 * opens a settings screen inside SettingsTestHost, rooted at a preference key, clicks a row by key
 * and reads back what AppSettings stored. The sorting checks also run MediaItemComparator over
 * ChannelForList rows built by hand, so the effect of a stored choice can be seen without a
 * database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Appearance > TV guide: the channels sorting chosen on its screen is stored and orders the
 * channel list; the transparency chosen on its screen is stored.
 */
@RunWith(RobolectricTestRunner.class)
// AppSettings keeps the preferences of the application it first meets; the extra (empty)
// instrumented package gives these tests a sandbox of their own.
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.channelssettingstests")
public class ChannelsSettingsTest {

    @Before
    public void setUp() {
        // The context must be in place before the first call on AppSettings, because AppSettings
        // reads its preferences through it.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        AppSettings.INSTANCE.setChannelsSorting(0);
        // Both transparencies start at 50, so the last test can show that only the channels value
        // changed.
        AppSettings.INSTANCE.setChannelsTransparency(50);
        AppSettings.INSTANCE.setPlayerPanelsTransparency(50);
    }

    /**
     * Fails with the key as the message if the row is missing or the screen does not handle the
     * click. Idling afterwards lets any fragment opened by the click attach.
     */
    private static void click(PreferenceFragmentCompat screen, String key) {
        Preference preference = screen.findPreference(key);
        assertTrue(key, preference != null && screen.onPreferenceTreeClick(preference));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the playlist id, name and position, the channel name and position, and the watch time
     * vary; everything else is fixed.
     */
    private static ChannelForList channel(long playlistId, String playlistName, Integer playlistPosition, String name,
                                          int position, long watchTime) {
        return new ChannelForList(0, playlistId, playlistName, playlistPosition, 0, CatchupType.NONE, null, null, null, name, null,
                "", "", 0, null, null, null, null, position, null, true, false, false, watchTime, LogoPriority.DEFAULT, null);
    }

    private static List<String> names(List<ChannelForList> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelForList channel : channels) {
            names.add(channel.name);
        }
        return names;
    }

    @Test
    public void sortingChosenOnItsScreenIsStoredAndOrdersTheChannelList() {
        SortingPreferenceFragment screen = SettingsTestHost.rootedAt(new SortingPreferenceFragment(), "channelsSorting");
        SettingsTestHost.open(screen);

        click(screen, "channelsSortingByName");

        // The "channelsSortingByName" row stores 1.
        assertEquals(1, AppSettings.INSTANCE.getChannelsSorting());
        List<ChannelForList> channels = Arrays.asList(channel(1, "p", 0, "Zeta", 0, 0), channel(1, "p", 0, "alpha", 1, 0),
                channel(1, "p", 0, "Mu", 2, 0));
        // resolveDefault turns DEFAULT into the stored choice, here sorting by name. The expected
        // "alpha", "Mu", "Zeta" shows that case is ignored, since a plain character comparison
        // would put "alpha" last.
        ChannelSortOrder order = ChannelSortOrder.DEFAULT.resolveDefault();
        List<ChannelForList> sorted = CollectionUtils.sortedWith(channels,
                new MediaItemComparator<ChannelForList>(order, ChannelSortOrder.BY_PLAYLIST_ORDER, 0, false));
        assertEquals(Arrays.asList("alpha", "Mu", "Zeta"), names(sorted));
    }

    @Test
    public void watchTimeSortingPutsTheMostWatchedFirstAndKeepsPlaylistsTogether() {
        // Watch times: b-little 5, a-little 1, b-much 90, a-much 40. B's playlist position is 0
        // and A's is 1.
        List<ChannelForList> channels = Arrays.asList(channel(2, "B", 0, "b-little", 0, 5), channel(1, "A", 1, "a-little", 0, 1),
                channel(2, "B", 0, "b-much", 1, 90), channel(1, "A", 1, "a-much", 1, 40));

        List<ChannelForList> byWatchTime = CollectionUtils.sortedWith(channels,
                new MediaItemComparator<ChannelForList>(ChannelSortOrder.BY_WATCH_TIME, ChannelSortOrder.BY_PLAYLIST_ORDER, 0, false));
        // Ungrouped, the order is by watch time alone: 90, 40, 5, 1.
        assertEquals(Arrays.asList("b-much", "a-much", "b-little", "a-little"), names(byWatchTime));

        // Grouped by playlists, sorted by position (playlistsSorting 1): B (position 0) before A.
        List<ChannelForList> grouped = CollectionUtils.sortedWith(channels,
                new MediaItemComparator<ChannelForList>(ChannelSortOrder.BY_WATCH_TIME, ChannelSortOrder.BY_PLAYLIST_ORDER, 1, true));
        // Inside playlist B, 90 comes before 5; inside A, 40 comes before 1.
        assertEquals(Arrays.asList("b-much", "b-little", "a-much", "a-little"), names(grouped));
    }

    @Test
    public void transparencyChosenOnItsScreenIsStored() {
        ChannelsSettingsFragment screen = SettingsTestHost.rootedAt(new ChannelsSettingsFragment(), "appearanceTvGuide");
        // The host is kept so the fragment that the click opens can be found among its children.
        SettingsTestHost host = SettingsTestHost.open(screen);

        click(screen, "channelsTransparency");
        // The click opens TransparencyFragment in the host's child fragment manager under
        // PREFERENCE_FRAGMENT_TAG.
        Fragment opened = host.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
        assertTrue(opened instanceof TransparencyFragment);
        // The row keyed "30" stores a transparency of 30.
        click((PreferenceFragmentCompat) opened, "30");

        assertEquals(30, AppSettings.INSTANCE.getChannelsTransparency());
        // The player panels value stays at its baseline, so this screen writes only the channels
        // transparency.
        assertEquals(50, AppSettings.INSTANCE.getPlayerPanelsTransparency());
    }
}
