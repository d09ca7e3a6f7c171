package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.view.CustomPlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Helpers of the settings screens: the icons of the choice rows (the chosen one carries a check,
 * the others an empty icon of the same size so the titles line up), and the parental-control
 * questions (is a PIN required for a menu item, is it needed now, ask for it).
 */
public final class DrawableResolver {
    public static final String PIN_DIALOG_TAG = "pinEntry";

    /** The output chosen on XtreamCodesOutputFragment, until the parameters screen takes it. */
    public static String selectedKey;

    // The display mode picker's arguments (DisplayModeActivity clears them): the channel whose
    // mode is chosen, the mode checked when it opens, and the player that previews the choice.
    public static Long selectedChannelId;
    public static DisplayMode defaultMode;
    public static CustomPlayerView playerView;

    // The track pickers' arguments (AudioTracksActivity and ClosedCaptionsActivity clear them): the
    // channel whose choice is stored, the player's track selector and its current selections, the
    // channel's stored subtitles choice, and the player's callback told the audio track chosen
    // when the picker is left.
    public static Long selectedId;
    public static DefaultTrackSelector trackSelector;
    public static TrackSelectionArray renderers;
    public static TrackSelectionKey defaultSelection;
    public static Function1<? super TrackSelectionKey, Unit> pendingClick;

    /** Set once the system caption style settings were opened from the subtitles picker. */
    public static boolean settingsOpened;

    private DrawableResolver() {
    }

    /**
     * Icon of a choice row: the check when checked, else the same icon made invisible. The int is
     * the default-argument mask of its callers: bit 0 leaves checked false.
     */
    public static Drawable resolve(Fragment fragment, boolean checked, int mask) {
        if ((mask & 1) != 0) {
            checked = false;
        }
        Drawable drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_check);
        if (drawable != null && !checked) {
            drawable = drawable.mutate();
            drawable.setAlpha(0);
        }
        return drawable;
    }

    /** Icon of the chosen row. */
    public static Drawable resolveAlt(Fragment fragment) {
        return resolve(fragment, true, 0);
    }

    /** Icon of a row that only premium enables (Settings › General's shouldAutoStartLastChannel). */
    public static Drawable createClickListener(Fragment fragment) {
        return AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_lock_white);
    }

    /** Icon of the unlock premium row. */
    public static Drawable createPremiumClickListener(Fragment fragment) {
        return AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_lock_open_white);
    }

    /** Moves the check to pref: the other choice rows (those with an icon) get the empty icon. */
    public static void updateChecked(PreferenceFragmentCompat fragment, Preference pref) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference row = screen.getPreference(i);
            if (row.getIcon() != null) {
                row.setIcon(row == pref ? resolveAlt(fragment) : resolve(fragment, false, 1));
            }
        }
    }

    /**
     * After the player font size changes: drops the drawables AppCompat keeps for the context, so
     * the next ones are inflated anew.
     */
    public static void updateDrawables(Context context) {
        AppCompatDrawableManager.get().onConfigurationChanged(context);
    }

    /** Summary of the logos priority row: the stored priority (0 playlist, 1 folder, 2 TV guide first). */
    public static String getLogosPriorityText(Fragment fragment) {
        switch (AppSettings.INSTANCE.getLogosPriority()) {
            case 1:
                return fragment.getString(R.string.settings_logos_priority_folder);
            case 2:
                return fragment.getString(R.string.settings_logos_priority_tv_guide);
            default:
                return fragment.getString(R.string.settings_logos_priority_playlist);
        }
    }

    /** Summary of the audio decoder row: the stored priority (0 hardware first, 1 software first). */
    public static String getAudioDecoderSummary(Fragment fragment) {
        return fragment.getString(AppSettings.INSTANCE.getAudioDecoderPriority() == 0
                ? R.string.pref_decoder_priority_hardware : R.string.pref_decoder_priority_software);
    }

    /** Summary of the video decoder row: the stored priority (0 hardware first, 1 software first). */
    public static String getVideoDecoderSummary(Fragment fragment) {
        return fragment.getString(AppSettings.INSTANCE.getVideoDecoderPriority() == 0
                ? R.string.pref_decoder_priority_hardware : R.string.pref_decoder_priority_software);
    }

    /** Summary of the external player row: the stored option (0 no, 1 yes, 2 movies and series). */
    public static String getExternalPlayerSummary(Fragment fragment) {
        switch (AppSettings.INSTANCE.getExternalPlayerOption()) {
            case 1:
                return fragment.getString(R.string.on);
            case 2:
                return fragment.getString(R.string.pref_external_player_vod);
            default:
                return fragment.getString(R.string.off);
        }
    }

    /** Summary of the Amlogic fix row: on or off. */
    public static String getAmlogicSummary(Fragment fragment) {
        return fragment.getString(AppSettings.INSTANCE.isAmlogicFixEnabled() ? R.string.on : R.string.off);
    }

    /** Summary of the channels sorting row: the stored order (0 playlist order, 1 name, 2 watch time). */
    public static String getSortingSummary(Fragment fragment) {
        switch (AppSettings.INSTANCE.getChannelsSorting()) {
            case 1:
                return fragment.getString(R.string.settings_sorting_by_name);
            case 2:
                return fragment.getString(R.string.settings_sorting_by_watch_time);
            default:
                return fragment.getString(R.string.settings_sorting_by_playlist_order);
        }
    }

    /** Summary of the groups sorting row: the stored order (0 playlist order, 1 name). */
    public static String resolveGroupsSortingSummary(Fragment fragment) {
        return fragment.getString(AppSettings.INSTANCE.getGroupsSorting() == 1
                ? R.string.pref_groups_sorting_name : R.string.pref_groups_sorting_playlist_order);
    }

    /** A guide source's title: its name, or its URL while it has none. */
    public static String getSourceTitle(TvgSource source) {
        return source.name == null || source.name.isEmpty() ? source.url : source.name;
    }

    /**
     * Whether a playlist takes its guide from the source, as its main or additional source, or
     * through the default source when it is this one.
     */
    public static boolean isInPlaylists(TvgSource source, java.util.List<Playlist> playlists) {
        long defaultId = AppSettings.INSTANCE.getDefaultTvgSourceId();
        for (Playlist playlist : playlists) {
            if ((playlist.mainTvgSourceId != null && playlist.mainTvgSourceId == source.id)
                    || (playlist.additionalTvgSourceId != null && playlist.additionalTvgSourceId == source.id)
                    || ((playlist.useDefaultAsMainTvgSource || playlist.useDefaultAsAdditionalTvgSource) && defaultId == source.id)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the step that edits a guide source's name; its result comes back under requestCode. */
    public static void openEditor(Fragment fragment, String sourceName, int requestCode) {
        fragment.startActivityForResult(new android.content.Intent(fragment.requireContext(),
                ar.zalvilin.tv.ui.settings.tvguide.TvGuideSourceNameActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new ar.zalvilin.tv.ui.settings.tvguide.TvGuideSourceNameActivity.Args(sourceName)), requestCode);
    }

    /** Opens the step that edits a guide URL ("" for a new source); its result comes back under requestCode. */
    public static void openUrlEditor(Fragment fragment, String tvGuideUrl, int requestCode) {
        fragment.startActivityForResult(new android.content.Intent(fragment.requireContext(),
                ar.zalvilin.tv.ui.settings.tvguide.TvGuideUrlActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new ar.zalvilin.tv.ui.settings.tvguide.TvGuideUrlActivity.Args(tvGuideUrl)), requestCode);
    }

    /** Asks whether to delete a guide source; RESULT_OK comes back under requestCode when it is confirmed. */
    public static void confirmDelete(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new android.content.Intent(fragment.requireContext(),
                ar.zalvilin.tv.ui.settings.tvguide.DeleteTvGuideSourceActivity.class), requestCode);
    }

    /** The step that loads the playlist at url and shows its channel count before it is added or updated. */
    public static androidx.leanback.app.GuidedStepSupportFragment createContinueFragment(String url, boolean includeVod, boolean isXtreamCodesLogin) {
        PlaylistStatusFragment fragment = new PlaylistStatusFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("args", new PlaylistStatusFragment.Args(url, includeVod, isXtreamCodesLogin));
        fragment.setArguments(args);
        return fragment;
    }

    /** The screen that sets the transparency of the channels list (forChannels) or of the player panels. */
    public static Fragment createTransparencyScreen(boolean forChannels) {
        return TransparencyFragment.Companion.newInstance(forChannels);
    }

    /** Whether the parental controls ask the PIN before this menu item opens. */
    public static boolean isAvailable(MainMenuItem item) {
        AppSettings settings = AppSettings.INSTANCE;
        switch (item) {
            case SETTINGS:
                return settings.getRequirePinForSettings();
            case PLAYLISTS:
                return settings.getRequirePinForPlaylists();
            case TV_GUIDE:
                return settings.getRequirePinForTvGuide();
            case CHANNEL_OPTIONS:
                return settings.getRequirePinForChannelOptions();
            default:
                return settings.getRequirePinForGroupOptions();
        }
    }

    /**
     * Whether the PIN must be entered now. After the PIN was entered it is not asked again for the
     * chosen time (dontRequirePinAfterUnlocking: 0 always, 1 until the next start, 2 until a
     * channel that is not blocked, 3..6 for 10 min, 30 min, 1 h, 2 h); with "for channels only"
     * that applies to channels alone. The int is the default-argument mask: bit 0 leaves forChannel
     * false.
     */
    public static boolean isAvailable(boolean forChannel, int mask) {
        if ((mask & 1) != 0) {
            forChannel = false;
        }
        AppSettings settings = AppSettings.INSTANCE;
        if (!forChannel && settings.getDontRequireForChannelsOnly()) {
            return true;
        }
        long lastChecked = settings.getLastPinCheckedTime();
        if (lastChecked == 0L) {
            return true;
        }
        long minutes;
        switch (settings.getDontRequirePinAfterUnlocking()) {
            case 1:
            case 2:
                return false;
            case 3:
                minutes = 10;
                break;
            case 4:
                minutes = 30;
                break;
            case 5:
                minutes = 60;
                break;
            case 6:
                minutes = 120;
                break;
            default:
                return true;
        }
        return System.currentTimeMillis() - lastChecked > minutes * 60_000L;
    }

    /**
     * Asks for the PIN; the host (the fragment that owns fragmentManager) is told through
     * PinEntryFragment.OnSettingsSelectedListener with this screen code when it is right.
     */
    public static void navigate(FragmentManager fragmentManager, boolean cancelable, int screen, boolean forChannel, int mask) {
        PinEntryFragment fragment = PinEntryFragment.newInstance(PinEntryFragment.PinMode.ENTER_PIN, screen);
        fragment.setCancelable(cancelable);
        fragment.show(fragmentManager, PIN_DIALOG_TAG);
    }
}
