package unnamed;

import java.util.List;

/**
 * The TvPlayer database's DAO of channel-to-guide bindings as TvPlayerDatabase hands it out; the
 * queries the app runs on channel_tvg_bindings are in TvgBindingDao. ChannelTvgBindingDaoImpl
 * implements it. It also writes the guide channels (tvg_channels) the bindings point to.
 */
public interface ChannelTvgBindingDao {
    long insertChannel(TvgChannel channel);

    void insertBinding(long channelId, long tvgChannelId, boolean isTvgUpdated);

    int deleteUnused();

    List<Long> getIdsToRemove();

    void deleteByIds(List<Long> ids);

    int countChannels();

    void deleteAll();
}
