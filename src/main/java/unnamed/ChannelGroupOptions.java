package unnamed;

/**
 * Entity of the channel_group_options table: what the user set for one group of one channel list
 * (its custom name, channel sorting, visibility, favourites-only and external-player choice and
 * its manual position). A list type, playlist id and group name identify the group.
 */
public final class ChannelGroupOptions {
    public final long id;
    public final ChannelListType type;
    public final long playlistId;
    public final String groupName;
    public final String customGroupName;
    public final ChannelSortOrder prevSorting;
    public final ChannelSortOrder sorting;
    public final boolean isVisible;
    public final boolean favoritesOnly;
    public final Boolean useExternalPlayer;
    public final boolean showChannelsFromHiddenGroups;
    public final Integer position;

    public ChannelGroupOptions(long id, ChannelListType type, long playlistId, String groupName, String customGroupName, ChannelSortOrder prevSorting, ChannelSortOrder sorting, boolean isVisible, boolean favoritesOnly, Boolean useExternalPlayer, boolean showChannelsFromHiddenGroups, Integer position) {
        this.id = id;
        this.type = type;
        this.playlistId = playlistId;
        this.groupName = groupName;
        this.customGroupName = customGroupName;
        this.prevSorting = prevSorting;
        this.sorting = sorting;
        this.isVisible = isVisible;
        this.favoritesOnly = favoritesOnly;
        this.useExternalPlayer = useExternalPlayer;
        this.showChannelsFromHiddenGroups = showChannelsFromHiddenGroups;
        this.position = position;
    }
}
