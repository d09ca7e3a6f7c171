/*
 * Looks up one group's options row by list type, playlist id and group name, either once or as
 * LiveData that follows the row. The set methods take the row's id instead of that key, so a
 * caller must read the row for its id before changing one of its values.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Room DAO of the channel_group_options table. GroupDao implements it.
 */
public interface ChannelGroupOptionsDao {
    ChannelGroupOptions getGroupOptions(ChannelListType type, long playlistId, String groupName);

    LiveData<ChannelGroupOptions> observeGroup(ChannelListType type, long playlistId, String groupName);

    void insert(ChannelGroupOptions options);

    void insert(List<ChannelGroupOptions> options);

    void setCustomGroupName(long id, String customGroupName);

    void setUseExternalPlayer(long id, Boolean useExternalPlayer);

    void setFavoritesOnly(long id, boolean favoritesOnly);

    void setShowChannelsFromHiddenGroups(long id, boolean showChannelsFromHiddenGroups);

    void setVisible(long id, boolean isVisible);

    void setPosition(long id, int position);

    void deleteByPlaylistId(long playlistId);
}
