package unnamed;

/**
 * The TvPlayer database's DAO of channel-to-guide bindings as TvPlayerDatabase hands it out; the
 * queries the app runs on channel_tvg_bindings are in TvgBindingDao. ChannelTvgBindingDaoImpl
 * implements it.
 */
public interface ChannelTvgBindingDao {
}
