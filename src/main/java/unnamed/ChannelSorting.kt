package unnamed

import android.support.v4.media.session.MediaSessionCompat

/**
 * The order a group's options give its channels: the stored sorting (none stored: DEFAULT),
 * MANUAL only where manual order is available, DEFAULT as the channel sorting setting.
 */
fun ChannelGroupOptions?.toSortOrder(): ChannelSortOrder =
    MediaSessionCompat.`ؠ`(this).resolveManual().resolveDefault()

/**
 * The channels of a list sorted by sortOrder, then by filter; a list over several playlists keeps
 * each playlist's channels together when the setting groups channels by playlists.
 */
fun sortChannels(channels: List<ChannelForList>, sortOrder: ChannelSortOrder, filter: ChannelSortOrder): List<ChannelForList> =
    channels.sortedWith(
        MediaItemComparator<ChannelForList>(
            sortOrder,
            filter,
            AppSettings.INSTANCE.playlistsSorting,
            AppSettings.INSTANCE.shouldGroupChannelsByPlaylists
        )
    )
