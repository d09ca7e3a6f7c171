package unnamed;

import java.util.List;

/**
 * Room DAO of the channel_manual_positions table (the positions a user gave channels by hand in a
 * channel list). ChannelManualPositionDaoImpl implements it.
 */
public interface ChannelManualPositionDao {
    void insert(List<ChannelManualPosition> positions);

    void delete(ChannelListType listType, long id, String groupName);

    void deleteByPlaylistId(long playlistId);
}
