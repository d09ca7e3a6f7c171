package unnamed;

/**
 * A channel's group name and the custom name its group options give it (null when none), as
 * ChannelDao.getChannelGroup reads them.
 */
public final class ChannelGroupName {
    public final String group;
    public final String customGroupName;

    public ChannelGroupName(String group, String customGroupName) {
        this.group = group;
        this.customGroupName = customGroupName;
    }
}
