package unnamed;

import androidx.room.RoomDatabase;

/**
 * ChannelTvgBindingDao of a TvPlayer database.
 */
public final class ChannelTvgBindingDaoImpl implements ChannelTvgBindingDao {
    public final RoomDatabase __db;

    public ChannelTvgBindingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
