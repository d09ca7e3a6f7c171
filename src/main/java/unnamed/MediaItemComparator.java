/*
 * Orders ChannelForList items using a primary and a secondary ChannelSortOrder, plus an int and a
 * boolean setting, all fixed at construction. compare only gathers seven fields from each item.
 * The comparison itself is delegated to one static helper.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Comparator;

/**
 * Compares channels by the given sort keys.
 */
public final class MediaItemComparator<T> implements Comparator {

    public final ChannelSortOrder primaryKey;
    public final ChannelSortOrder secondaryKey;
    public final int order;
    public final boolean type;

    @Override
    public int compare(Object o1, Object o2) {
        // The class implements raw Comparator, so passing anything but ChannelForList throws
        // ClassCastException here.
        ChannelForList item1 = (ChannelForList) o1;
        ChannelForList item2 = (ChannelForList) o2;

        // The four settings come first, then seven fields of item1, then the same seven of item2
        // in the same order. Reordering these arguments would silently change the sort.
        return MediaSessionCompat.֏(
                primaryKey, secondaryKey, order, type,

                item1.getDisplayName(),
                item1.getPlaylistId(),
                item1.playlistName,
                item1.getPlaylistPosition(),
                item1.getPositionInPlaylist(),
                item1.getManualPosition(),
                item1.getWatchTime(),

                item2.getDisplayName(),
                item2.getPlaylistId(),
                item2.playlistName,
                item2.getPlaylistPosition(),
                item2.getPositionInPlaylist(),
                item2.getManualPosition(),
                item2.getWatchTime()
        );
    }

    public MediaItemComparator(ChannelSortOrder primaryKey, ChannelSortOrder secondaryKey,
                               int order, boolean type) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.order = order;
        this.type = type;
    }
}
