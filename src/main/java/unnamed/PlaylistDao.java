/*
 * Declares setters that change one playlist column by id, plus plain reads and LiveData reads.
 * PlaylistRepository inserts new playlists, rewrites reloaded ones with update, and reads getAll
 * and getById on an IO dispatcher when reloading.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import java.util.List;

/**
 * Room DAO of the playlists table and of each playlist's TV guide sources. PlaylistDaoImpl
 * implements it.
 */
public interface PlaylistDao {
    /**
     * Returns the new row's id; insertPlaylist passes id 0 and files the channels under the
     * returned id.
     */
    long insert(Playlist playlist);

    void update(Playlist p);

    void setEnabled(long id, boolean isEnabled);

    void setExpanded(long id, boolean isExpanded);

    void updateName(long id, String name);

    void updateAutoUpdate(boolean autoUpdate, long id);

    void setPosition(long id, int position);

    void updateTvgSource(long playlistId, Long tvgSourceId, boolean useDefault);

    void updateAdditionalTvgSource(long playlistId, Long tvgSourceId, boolean useDefault);

    void updateVisibleInChannels(long playlistId, boolean isVisible);

    void updateVisibleInFavorites(long playlistId, boolean isVisible);

    void setUserCatchupType(long playlistId, CatchupType catchupType);

    void updateUserCatchupDays(long playlistId, Integer catchupDays);

    void updateUserCatchupTimeOffset(long playlistId, Integer timeOffset);

    void delete(long id);

    LiveData<Playlist> observeById(long id);

    Playlist getById(long id);

    List<Playlist> getAll();

    LiveData<List<Playlist>> observeAll();

    LiveData<List<Playlist>> observeEnabled();

    int count();

    /**
     * defaultTvgSourceId supplies the default fields that PlaylistForTvGuide returns when a
     * useDefault flag is set.
     */
    List<PlaylistForTvGuide> getEnabledTvgSources(long defaultTvgSourceId);

    PlaylistForTvGuide getPlaylistWithTvgSources(long id, long defaultTvgSourceId);

    LiveData<PlaylistForSettings> observePlaylistWithTvgSources(long id, long defaultTvgSourceId);
}
