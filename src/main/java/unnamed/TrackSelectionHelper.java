package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Applies a track picker's choice to the player's track selector.
 */
public final class TrackSelectionHelper {
    private TrackSelectionHelper() {
    }

    /**
     * With a key, the key's renderer plays that track and the other renderers of its type are
     * turned off, so only one of them plays; with no key (subtitles off) the text renderers are
     * turned off. Does nothing while the player has no tracks mapped.
     */
    public static void applySelection(DefaultTrackSelector selector, TrackSelectionKey key) {
        MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        if (info == null) {
            return;
        }
        int type = key != null ? info.getRendererType(key.rendererIndex) : C.TRACK_TYPE_TEXT;
        DefaultTrackSelector.ParametersBuilder builder = selector.buildUponParameters();
        for (int i = 0; i < info.getRendererCount(); i++) {
            if (info.getRendererType(i) != type) {
                continue;
            }
            boolean chosen = key != null && i == key.rendererIndex;
            builder.setRendererDisabled(i, !chosen);
            builder.clearSelectionOverrides(i);
            if (chosen) {
                builder.setSelectionOverride(i, info.getTrackGroups(i),
                        new DefaultTrackSelector.SelectionOverride(key.groupIndex, key.trackIndex));
            }
        }
        selector.setParameters(builder);
    }
}
