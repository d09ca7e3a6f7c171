package unnamed;

import java.util.List;

/**
 * Room DAO of the channel_group_options table. GroupDao implements it.
 */
public interface ChannelGroupOptionsDao {
    void insert(ChannelGroupOptions options);

    void insert(List<ChannelGroupOptions> options);

    void setCustomGroupName(long id, String customGroupName);

    void setUseExternalPlayer(long id, Boolean useExternalPlayer);

    void setFavoritesOnly(long id, boolean favoritesOnly);

    void setVisible(long id, boolean isVisible);

    void setPosition(long id, int position);
}
