package unnamed

/**
 * A fragment that holds ChannelGroupsFragment as a child and hears about its list: a group chosen,
 * or no playlist to show.
 */
interface ChannelGroupsHost {
    val channelGroupsListener: Listener?

    interface Listener {
        fun onChannelGroupSelected(channelGroup: ChannelGroupData)

        fun onNoPlaylists()
    }
}
