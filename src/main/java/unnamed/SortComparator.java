package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Comparator;

/**
 * Raw Comparator: both arguments must be ChannelGroup, or the casts throw ClassCastException.
 */
public final class SortComparator<T> implements Comparator {
    public final SortOrder primaryKey;
    public final SortOrder secondaryKey;

    public SortComparator(SortOrder sortOrder, SortOrder sortOrder2) {
        this.primaryKey = sortOrder;
        this.secondaryKey = sortOrder2;
    }

    @Override
    public int compare(Object o, Object o1) {
        ChannelGroup channelGroup = (ChannelGroup) o;
        ChannelGroup channelGroup2 = (ChannelGroup) o1;
        // All ordering logic lives in the helper. It gets both sort keys, then each group's
        // display name, first channel position (playlist order) and manual position, in that order.
        return MediaSessionCompat.֏(this.primaryKey, this.secondaryKey, channelGroup.getDisplayName(), channelGroup.getFirstChannelPosition(), channelGroup.getManualPosition(), channelGroup2.getDisplayName(), channelGroup2.getFirstChannelPosition(), channelGroup2.getManualPosition());
    }
}
