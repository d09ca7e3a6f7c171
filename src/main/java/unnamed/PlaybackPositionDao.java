package unnamed;

/**
 * Room DAO of the last_played_positions table (where catch-up playback of a programme stopped).
 * LastPlayedPositionDao implements it.
 */
public interface PlaybackPositionDao {
    Long getPositionMs(long channelId, long programStartSeconds);

    void insertPosition(LastPlayedPosition position);

    void deleteOlderThan(long time);
}
