/*
 * Declares the channel queries and updates that the rest of the app calls. Reads return either a
 * plain snapshot or LiveData, which Room re-runs and re-emits whenever the tables the query reads
 * change. Writes change one channel, a group, a playlist or all rows. The plain-result and void
 * methods block while the database works, so they belong on a background thread; LiveData results
 * can be observed from the main thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import java.util.Collection;
import java.util.List;

/**
 * Room DAO of the channels table: the channel lists of a playlist, a group, the favourites and
 * all playlists, and the per-channel settings. ChannelDaoImpl implements it.
 */
public interface ChannelDao {
    /**
     * Unlike getChannelWithPlaylist, which returns one snapshot, this returns LiveData, so
     * observers get a new ChannelDetails each time the underlying rows change.
     */
    LiveData<ChannelDetails> observeChannelDetails(long channelId);

    ChannelGroupName getChannelGroup(long channelId);

    LiveData<Channel3> observeChannel(long id);

    LiveData<List<ChannelGroup>> getPlaylistGroups(long playlistId);

    void blockGroup(long playlistId, String groupName, boolean blocked);

    void setBlockedInPlaylist(long playlistId, boolean blocked);

    void setBlockedFavoritesInPlaylist(long playlistId, boolean blocked);

    List<Channel3> getChannelsByPlaylistId(long playlistId);

    Channel3 getChannelById(long channelId);

    TvgChannel findChannel(long channelId);

    void deleteChannelById(long channelId);

    String getBlockedTvgIds(long channelId);

    ChannelDetails getChannelWithPlaylist(long channelId);

    void setBlockedTvgIds(long channelId, String blockedTvgIds);

    LiveData<List<ChannelForIndex>> observeFavoriteChannels(long playlistId, boolean isForPictureInPicture);

    void clearFavoritesInPlaylist(long playlistId);

    void resetManualPosition(long playlistId);

    List<ChannelForIndex> getFavoriteChannels(long playlistId, boolean isForPictureInPicture);

    void updateChannelGroup(long playlistId, String groupName);

    LiveData<List<ChannelForIndex>> observeAllChannels(long playlistId, boolean isForPictureInPicture);

    LiveData<List<ChannelForIndex>> observeChannelsByGroup(long playlistId, String group, boolean showHidden);

    LiveData<List<ChannelGroup>> observePlaylistGroups();

    /**
     * Room binds a collection parameter as a list of values, one per element, so the number of ids
     * is not limited to one.
     */
    List<ChannelForTvg> getChannelTvgInfo(List<Long> playlistIds);

    /**
     * favoriteChannelIds is bound the same way, as one value per element of the collection.
     */
    LiveData<List<ChannelForList>> observeChannelsForList(long playlistId, boolean showHidden, Collection<Long> favoriteChannelIds, boolean favoritesOnly);

    void setUserTvgId(long id, String userTvgId, ChannelType type);

    void setLastTurnOn(long id, long timestamp, int type, long playlistId);

    void clearFavorites();

    void clearFavoritesInGroup(long playlistId, String group);

    void deleteByPlaylist(long playlistId);

    LiveData<List<ChannelForList>> observeChannelsForPlaylist(long playlistId, boolean isGlobal, boolean showHiddenChannelsAndGroups);

    LiveData<List<ChannelForList>> observeChannelsInGroup(long playlistId, String group, boolean isGrouped, boolean isAll);

    List<ChannelForIndex> getChannelsForIndex(long playlistId, boolean showHiddenChannelsAndGroups);

    List<ChannelForIndex> searchChannels(String text);

    List<ChannelForIndex> getChannelsByGroup(long id, String groupName, boolean visibleOnly);

    List<ChannelDetails> getAllChannelDetails(boolean visibleOnly, int offset);

    void insertAll(List<Channel3> channels);

    void delete(List<Channel3> channels);

    void updateCustomName(long channel, String name);

    void setVisible(long channelId, boolean visible);

    void setChannelBlocked(long channelId, boolean blocked);

    void setFavorite(long channelId, boolean favorite);

    void setDisplayMode(long channelId, DisplayMode displayMode);

    void setAudioTrackSelection(long channelId, TrackSelectionKey selection);

    void setClosedCaptionsSelection(long channelId, TrackSelectionKey selection);

    void resetDisplayMode();

    void setAudioOffset(long channelId, int audioOffset);

    void resetAudioOffset();

    /**
     * The boxed Integer parameter lets callers pass null, which the int audio offset cannot take.
     */
    void setAudioDecoderPriority(long channelId, Integer priority);

    void setVideoDecoderPriority(long channelId, Integer priority);

    /**
     * Boolean, not boolean, so null can be passed here as well as true or false.
     */
    void setAmlogicFixEnabled(long channelId, Boolean enabled);

    void setUseExternalPlayer(long channelId, Boolean useExternalPlayer);

    void resetLastChannelTurnOn(long channelId);

    void addWatchTime(long channelId, long watchTime);

    void resetWatchTime();
}
