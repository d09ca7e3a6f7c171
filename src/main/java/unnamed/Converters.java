package unnamed;

/**
 * Room type converters of the TvPlayer database: each column value type is stored by its code
 * (an INTEGER) or, for track selections, by its "r|g|t" text. A null value is stored as NULL, and
 * a stored NULL or an unknown code reads back as null.
 */
public final class Converters {

    public final CatchupType toCatchupType(Integer value) {
        return value == null ? null : CatchupType.Companion.fromValue(value);
    }

    public final Integer toStoredInt(CatchupType type) {
        return type == null ? null : type.value;
    }

    public final DisplayMode toDisplayMode(int id) {
        return DisplayMode.Companion.fromId(id);
    }

    public final int toStoredInt(DisplayMode mode) {
        return mode.id;
    }

    public final ChannelType toChannelType(Integer code) {
        return ChannelType.Companion.fromCode(code);
    }

    public final Integer toStoredInt(ChannelType type) {
        return type == null ? null : type.code;
    }

    public final TrackSelectionKey toTrackSelectionKey(String value) {
        return TrackSelectionKey.Companion.parse(value);
    }

    public final String toStoredString(TrackSelectionKey key) {
        return key == null ? null : TrackSelectionKey.Companion.format(key.rendererIndex, key.groupIndex, key.trackIndex);
    }

    public final LogoPriority toLogoPriority(int value) {
        return LogoPriority.COMPANION.fromValue(value);
    }

    public final int fromLogoPriority(LogoPriority priority) {
        return priority.value;
    }

    public final SortOrder toSortOrder(int value) {
        return SortOrder.Companion.fromValue(value);
    }

    public final int fromSortOrder(SortOrder order) {
        return order.value;
    }

    public final ChannelListType toChannelListType(int code) {
        return ChannelListType.Companion.fromCode(code);
    }

    public final int fromChannelListType(ChannelListType type) {
        return type.code;
    }

    public final ChannelSortOrder toChannelSortOrder(int value) {
        return ChannelSortOrder.Companion.fromValue(value);
    }

    public final int fromChannelSortOrder(ChannelSortOrder order) {
        return order.value;
    }
}
