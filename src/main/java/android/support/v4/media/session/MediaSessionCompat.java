package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import ar.zalvilin.tv.HdmiService;
import ar.zalvilin.tv.base.ScreenOnService;
import ar.zalvilin.tv.ui.UpdateAppActivity;

import kotlin.properties.ReadWriteProperty;
import unnamed.AppSettings;
import unnamed.CatchupInfo;
import unnamed.CatchupType;
import unnamed.ChannelGroup;
import unnamed.ChannelGroupData;
import unnamed.ChannelGroupOptions;
import unnamed.ChannelSortOrder;
import unnamed.CollectionUtils;
import unnamed.DrawableResolver;
import unnamed.AppContextHolder;
import unnamed.PrefBooleanReader;
import unnamed.PrefLongReader;
import unnamed.PrefLongWriter;
import unnamed.PrefStringReader;
import unnamed.PreferenceScreens;
import unnamed.PutFloatFunction;
import unnamed.PutStringAdapter;
import unnamed.SharedPreferenceProperty;
import unnamed.SharedPreferencesGetFloatRef;
import unnamed.SharedPreferencesGetIntReference;
import unnamed.SharedPreferencesPutBooleanReference;
import unnamed.SortComparator;
import unnamed.SortOrder;
import unnamed.SharedPrefsPutIntFunction;
import kotlin.reflect.KProperty;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * The app's shared static helpers, kept under the name the code calls them by (this class is not
 * the media-session class of androidx.media, which the build leaves off the class path).
 */
public final class MediaSessionCompat {

    /** Gates the purchase-name checks: they always run. */
    public static final boolean ސ = true;

    /** Cached "MMMd EEE" day formatter of TvgProgram. */
    public static DateTimeFormatter ޕ;

    /** Cached date formatter of the TV guide settings screen. */
    public static DateTimeFormatter dateFormatter;

    /** Set once billing has started. */
    public static boolean ޑ;

    /** Set once the system captions settings were opened. */
    public static boolean ޖ;

    private MediaSessionCompat() {
    }

    /** Whether the purchase-name checks run: always. */
    public static boolean ހ() {
        return ސ;
    }

    /**
     * Starts HdmiService, which brings the app to the front when a display is plugged in (the
     * wake-up auto-start; GeneralSettingsFragment stops it again).
     */
    public static void ނ() {
        Context context = AppContextHolder.getAppContext();
        ContextCompat.startForegroundService(context, new Intent(context, HdmiService.class));
    }

    /**
     * Follows the auto-start settings (GeneralSettingsFragment calls it when shouldAutoStartApp or
     * shouldAutoStartAppOnWakeUp changes): the screen-on watcher ScreenOnService, which brings the
     * app to the front when the screen turns on, runs while either of them is on.
     */
    public static void ރ() {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, ScreenOnService.class);
        if (AppSettings.INSTANCE.getShouldAutoStartApp() || AppSettings.INSTANCE.getShouldAutoStartAppOnWakeUp()) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.stopService(intent);
        }
    }

    /** The exemption the premium and integrity gates accept in place of their last test: none is granted. */
    public static boolean ؠ() {
        return false;
    }

    /** The start-up override MainActivity reads before its checks: none is ever set, so they run. */
    public static Boolean ֏() {
        return null;
    }

    /** Clears the start-up override. None is kept, so a value given here is dropped. */
    public static void ֏(Boolean override) {
    }

    /**
     * Remembers what MainActivity.openTvGuideOrPlayer opens, where the player reads it: the channel
     * (when one is given), its group and the catch-up window. The only caller leaves the fourth
     * argument at its default (mask 8).
     */
    public static void ֏(Long channelId, ChannelGroupData group, CatchupInfo catchup, boolean flag, int mask) {
        if (channelId != null) {
            AppSettings.INSTANCE.setLastChannelId(channelId);
        }
        if (group != null) {
            group.saveAsLast();
        }
        CatchupInfo.Companion.apply(catchup);
    }

    /**
     * Opens the update screen for a newer version (MainActivity, when the app info check reports
     * one and auto-update is on), with the version and the APK address as its Args.
     */
    public static void ֏(Activity activity, String newVersionName, String newApkUrl) {
        Intent intent = new Intent(activity, UpdateAppActivity.class);
        intent.putExtra("ar.zalvilin.tv.Args", new UpdateAppActivity.Args(newApkUrl, newVersionName));
        activity.startActivity(intent);
    }

    /** The ids of a comma-separated list (a channel's blocked_tvg_ids); none for null or "". */
    public static Set<String> toStringSet(String ids) {
        Set<String> set = new HashSet<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.length() > 0) {
                    set.add(id);
                }
            }
        }
        return set;
    }

    /**
     * A channel's guide time shift in seconds (the unit of the programme times it is added to): the
     * channel's and the playlist's tvg-shift in hours, plus the user's time offset in minutes, else
     * the guide source's.
     */
    public static long ֏(int tvgShift, int playlistTvgShift, Integer tvgSourceTimeOffset, Integer userTvgTimeOffset) {
        Integer offset = userTvgTimeOffset != null ? userTvgTimeOffset : tvgSourceTimeOffset;
        return (tvgShift + playlistTvgShift) * 3600L + (offset != null ? offset : 0) * 60L;
    }

    /** The playlist's catch-up type as the user set it, else as the playlist gave it, else NONE. */
    public static CatchupType ֏(CatchupType catchupType, CatchupType userCatchupType) {
        if (userCatchupType != null) {
            return userCatchupType;
        }
        return catchupType != null ? catchupType : CatchupType.NONE;
    }

    /** The playlist's catch-up days as the user set them, else as the playlist gave them, else 0. */
    public static int ֏(Integer catchupDays, Integer userCatchupDays) {
        if (userCatchupDays != null) {
            return userCatchupDays;
        }
        return catchupDays != null ? catchupDays : 0;
    }

    /** A playlist's TV guide source name: the default source's when it uses the default. */
    public static String ֏(String name, String defaultName, boolean useDefault) {
        return useDefault ? defaultName : name;
    }

    /**
     * Playlist order for a playlists sort mode: mode 1 by position (a playlist without one after
     * those with one), any other mode by name ignoring case; ties by name, then by id.
     */
    public static int ֏(int sortMode, Integer position1, String name1, long id1, Integer position2, String name2, long id2) {
        int result = 0;
        if (sortMode == 1 && !Objects.equals(position1, position2)) {
            if (position1 == null) {
                return 1;
            }
            if (position2 == null) {
                return -1;
            }
            result = Integer.compare(position1, position2);
        }
        if (result == 0) {
            result = name1.compareToIgnoreCase(name2);
        }
        return result != 0 ? result : Long.compare(id1, id2);
    }

    /**
     * M3uParser's embedded-link test of a URL line: whether the line links to another playlist
     * (its path, without query, fragment or "|" header part, ends in ".m3u") rather than to a
     * stream. HLS streams (".m3u8") are channels, not embedded links.
     */
    public static boolean ހ(String line) {
        String path = line;
        for (char end : new char[] {'|', '#', '?'}) {
            int pos = path.indexOf(end);
            if (pos != -1) {
                path = path.substring(0, pos);
            }
        }
        return path.trim().toLowerCase(Locale.ROOT).endsWith(".m3u");
    }

    /**
     * A property delegate kept in prefs, read and written by the SharedPreferences getter and
     * Editor.put references that match the default's type, as VersionedPreferences chooses them.
     */
    public static <T> ReadWriteProperty<Object, T> ֏(SharedPreferences prefs, T defaultValue) {
        if (defaultValue instanceof Boolean) {
            return new SharedPreferenceProperty<>(prefs, defaultValue, PrefBooleanReader.INSTANCE, SharedPreferencesPutBooleanReference.INSTANCE);
        } else if (defaultValue instanceof Float) {
            return new SharedPreferenceProperty<>(prefs, defaultValue, SharedPreferencesGetFloatRef.INSTANCE, PutFloatFunction.INSTANCE);
        } else if (defaultValue instanceof Integer) {
            return new SharedPreferenceProperty<>(prefs, defaultValue, SharedPreferencesGetIntReference.INSTANCE, SharedPrefsPutIntFunction.INSTANCE);
        } else if (defaultValue instanceof Long) {
            return new SharedPreferenceProperty<>(prefs, defaultValue, PrefLongReader.INSTANCE, PrefLongWriter.INSTANCE);
        } else if (defaultValue instanceof String) {
            return new SharedPreferenceProperty<>(prefs, defaultValue, PrefStringReader.INSTANCE, PutStringAdapter.INSTANCE);
        }
        throw new IllegalArgumentException();
    }

    /**
     * PreferenceScreens.addPreference as Java calls it with Kotlin's default arguments: bit 2 of
     * mask leaves summary, 3 icon, 4 selectable, 5 checked and 6 order at their defaults.
     */
    public static Preference ֏(Fragment fragment, String key, String title, String summary, Drawable icon,
                               boolean selectable, Boolean checked, int order, int mask) {
        return PreferenceScreens.addPreference(fragment, key, title, (mask & 4) != 0 ? null : summary,
                (mask & 8) != 0 ? null : icon, (mask & 16) != 0 || selectable, (mask & 32) != 0 ? null : checked,
                (mask & 64) != 0 ? Preference.DEFAULT_ORDER : order);
    }

    /** PreferenceScreens.addNote with defaults: bit 2 of mask leaves icon, 3 order at their defaults. */
    public static Preference ֏(Fragment fragment, String key, String text, Drawable icon, int order, int mask) {
        return PreferenceScreens.addNote(fragment, key, text, (mask & 4) != 0 ? null : icon,
                (mask & 8) != 0 ? Preference.DEFAULT_ORDER : order);
    }

    /** A guide source's time offset in minutes as the offset picker shows it: -1:30, +0:00, +2:00. */
    public static String ֏(Integer minutes) {
        int offset = minutes;
        return (offset < 0 ? "-" : "+") + Math.abs(offset) / 60 + ":" + (Math.abs(offset) % 60 < 10 ? "0" : "") + Math.abs(offset) % 60;
    }

    /**
     * Adds a row to a settings screen built in code. Without an icon the row gets the check when
     * checked, else the empty icon of the same size. The int is the default-argument mask: bit 2
     * leaves no summary, bit 3 no icon, bit 4 the row selectable, bit 5 unchecked, bit 6 the
     * default order.
     */
    public static Preference addPreference(PreferenceFragmentCompat fragment, String key, String title, String summary, Drawable icon,
                                           boolean selectable, boolean checked, int order, int mask) {
        if ((mask & 4) != 0) {
            summary = null;
        }
        if ((mask & 8) != 0) {
            icon = null;
        }
        if ((mask & 16) != 0) {
            selectable = true;
        }
        if ((mask & 32) != 0) {
            checked = false;
        }
        if ((mask & 64) != 0) {
            order = Preference.DEFAULT_ORDER;
        }
        return PreferenceScreens.addPreference(fragment, key, title, summary,
                icon != null ? icon : DrawableResolver.resolve(fragment, checked, 0), selectable, null, order);
    }

    /**
     * The groups of a playlist in the order their positions screen shows them: by manual position,
     * then (groups never placed) by playlist order.
     */
    public static List<ChannelGroup> ؠ(List<ChannelGroup> groups) {
        return CollectionUtils.sortedWith(groups, new SortComparator<ChannelGroup>(SortOrder.MANUAL, SortOrder.BY_PLAYLIST_ORDER));
    }

    /** The channels sorting a group's options hold; DEFAULT while the group has no options row. */
    public static ChannelSortOrder ؠ(ChannelGroupOptions options) {
        return options != null ? options.sorting : ChannelSortOrder.DEFAULT;
    }

    /**
     * Group order by a sort key, then by the second key: by display name ignoring case, by manual
     * position, or by playlist order (the position of the group's first channel); a group without
     * the position goes after those with one.
     */
    public static int ֏(SortOrder primaryKey, SortOrder secondaryKey, String name1, Integer position1, Integer manualPosition1,
                        String name2, Integer position2, Integer manualPosition2) {
        int result = compareGroups(primaryKey, name1, position1, manualPosition1, name2, position2, manualPosition2);
        return result != 0 ? result : compareGroups(secondaryKey, name1, position1, manualPosition1, name2, position2, manualPosition2);
    }

    private static int compareGroups(SortOrder key, String name1, Integer position1, Integer manualPosition1,
                                     String name2, Integer position2, Integer manualPosition2) {
        switch (key) {
            case BY_NAME:
                return name1.compareToIgnoreCase(name2);
            case MANUAL:
                return compareNullsLast(manualPosition1, manualPosition2);
            default:
                return compareNullsLast(position1, position2);
        }
    }

    /**
     * Channel order: with groupByPlaylists the channels of a playlist stand together, the
     * playlists in their order (playlistsSorting 1 by position, a playlist without one after those
     * with one; then by name ignoring case, then by id); within a playlist by the sort key, then by
     * the second key. Playlist order is the channel's position in its playlist, watch time the most
     * watched first, manual order the manual position (channels never placed after the others).
     */
    public static int ֏(ChannelSortOrder primaryKey, ChannelSortOrder secondaryKey, int playlistsSorting, boolean groupByPlaylists,
                        String name1, long playlistId1, String playlistName1, Integer playlistPosition1, int position1, Integer manualPosition1, long watchTime1,
                        String name2, long playlistId2, String playlistName2, Integer playlistPosition2, int position2, Integer manualPosition2, long watchTime2) {
        int result = 0;
        if (groupByPlaylists && playlistId1 != playlistId2) {
            if (playlistsSorting == 1) {
                result = compareNullsLast(playlistPosition1, playlistPosition2);
            }
            if (result == 0) {
                result = playlistName1.compareToIgnoreCase(playlistName2);
            }
            return result != 0 ? result : Long.compare(playlistId1, playlistId2);
        }
        result = compareChannels(primaryKey, name1, position1, manualPosition1, watchTime1, name2, position2, manualPosition2, watchTime2);
        return result != 0 ? result : compareChannels(secondaryKey, name1, position1, manualPosition1, watchTime1, name2, position2, manualPosition2, watchTime2);
    }

    private static int compareChannels(ChannelSortOrder key, String name1, int position1, Integer manualPosition1, long watchTime1,
                                       String name2, int position2, Integer manualPosition2, long watchTime2) {
        switch (key) {
            case BY_NAME:
                return name1.compareToIgnoreCase(name2);
            case BY_WATCH_TIME:
                return Long.compare(watchTime2, watchTime1);
            case MANUAL:
                return compareNullsLast(manualPosition1, manualPosition2);
            default:
                return Integer.compare(position1, position2);
        }
    }

    private static int compareNullsLast(Integer value1, Integer value2) {
        if (value1 == null || value2 == null) {
            return value1 == null ? (value2 == null ? 0 : 1) : -1;
        }
        return Integer.compare(value1, value2);
    }

    /** Shows or hides every preference of a settings screen, e.g. while its data loads. */
    public static void ֏(Fragment fragment, boolean visible) {
        PreferenceGroup screen = ((PreferenceFragmentCompat) fragment).getPreferenceScreen();
        if (screen == null) {
            return;
        }
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            screen.getPreference(i).setVisible(visible);
        }
    }

    /** Time of day of an epoch time in milliseconds, in the default locale. */
    public static String getDuration(long millis, boolean withSeconds) {
        DateFormat format = DateFormat.getTimeInstance(withSeconds ? DateFormat.MEDIUM : DateFormat.SHORT, Locale.getDefault());
        return format.format(new Date(millis));
    }

    /** Time of day of an epoch time in seconds; bit 1 of mask leaves withSeconds at its default, false. */
    public static String ֏(long seconds, boolean withSeconds, int mask) {
        if ((mask & 2) != 0) {
            withSeconds = false;
        }
        return getDuration(seconds * 1000L, withSeconds);
    }

    /**
     * Called by BillingManager once a purchase query has been handled. What else it did is not in
     * the tree; here it has no effect.
     */
    public static void ށ(boolean handled) {
    }

    /**
     * Forgets the last opened group; the playlist deletion calls it when the deleted playlist holds
     * that group, so the next start does not reopen a group that is gone.
     */
    public static void ށ() {
        AppSettings.INSTANCE.setLastGroupTypeId(0);
        AppSettings.INSTANCE.setLastGroupPlaylistId(0L);
        AppSettings.INSTANCE.setLastGroupName("");
    }
}
