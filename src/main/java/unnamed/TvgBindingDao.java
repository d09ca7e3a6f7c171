package unnamed;

/**
 * Room DAO of the channel_tvg_bindings table (which guide channel a channel was bound to).
 * TvgBindingDaoImpl implements it.
 */
public interface TvgBindingDao {
    void deleteByChannelId(long channelId);

    void deleteAll();
}
