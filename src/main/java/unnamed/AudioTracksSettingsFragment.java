/*
 * Builds a picker screen of the playing stream's audio tracks from DrawableResolver's track
 * selector and current selections. Each track gets a key of the form
 * TrackSelectionKey.format(renderer, group, track). A click stores that key in selectedKey and
 * hands the parsed key to TrackSelectionHelper.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

/**
 * The audio track picker's list: the audio tracks of the playing stream, as the subtitles list
 * (CaptionsSettingsFragment) lists its tracks. The playing track is checked; a click plays the
 * track at once, and AudioTracksFragment reports the choice to the player when the picker is left.
 */
public final class AudioTracksSettingsFragment extends BasePreferenceFragment {
    /**
     * Null until a playing track is found or a row is clicked; it keeps the key of the last match,
     * and AudioTracksFragment.handleBack() parses it.
     */
    public String selectedKey;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A fresh, titled screen on every creation, so the list always reflects the player's state
        // at that moment.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());
        screen.setTitle(getString(R.string.player_audio_tracks));
        setPreferenceScreen(screen);
        DefaultTrackSelector trackSelector = DrawableResolver.trackSelector;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        // With no selector or no mapped tracks yet, the screen stays empty apart from its title.
        if (mappedTrackInfo == null) {
            return;
        }
        Drawable defaultDrawable = DrawableResolver.resolve(this, false, 1);
        Drawable selectedDrawable = DrawableResolver.resolveAlt(this);
        DefaultTrackNameProvider labelFormatter = new DefaultTrackNameProvider(getResources());
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            // Only audio renderers that have at least one track group are listed; all other
            // renderer types are skipped.
            if (trackGroups.length == 0 || mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_AUDIO) {
                continue;
            }
            TrackSelectionArray renderers = DrawableResolver.renderers;
            // The selection is looked up by the same renderer index; with no selections,
            // selectedFormat stays null and no row is checked.
            ExoTrackSelection selection = renderers != null ? (ExoTrackSelection) renderers.get(rendererIndex) : null;
            Format selectedFormat = selection != null ? selection.getSelectedFormat() : null;
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    String trackKey = TrackSelectionKey.Companion.format(rendererIndex, groupIndex, trackIndex);
                    Format format = trackGroup.getFormat(trackIndex);
                    // Matches by Format equality, so several equal formats are all checked, and
                    // selectedKey ends at the last of them.
                    boolean selected = format.equals(selectedFormat);
                    // Only C.FORMAT_HANDLED counts as supported; any other support level passes
                    // false.
                    boolean supported = mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED;
                    MediaSessionCompat.addPreference(this, trackKey, labelFormatter.getTrackName(format), null,
                            selected ? selectedDrawable : defaultDrawable, supported, false, 0, 100);
                    if (selected) {
                        // Scrolls so the playing track is visible when the screen opens.
                        scrollToPreference(selectedKey = trackKey);
                    }
                }
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The base class gets the first chance at the click; if it handles it, nothing here runs.
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        // A click on the track that plays already changes nothing.
        if (!Intrinsics.areEqual(selectedKey, preference.getKey())) {
            selectedKey = preference.getKey();
            DrawableResolver.updateChecked(this, preference);
            DefaultTrackSelector trackSelector = DrawableResolver.trackSelector;
            if (trackSelector != null) {
                // Switches the track at once, before the picker is left.
                TrackSelectionHelper.applySelection(trackSelector, TrackSelectionKey.Companion.parse(selectedKey));
            }
        }
        // The click counts as handled even when it changed nothing.
        return true;
    }
}
