package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The playlists that PlaylistSelectionFragment shows in or hides from "all channels" and "all favorites". */
class PlaylistsSelectionViewModel : ViewModel() {
    val playlists: LiveData<List<Playlist>> = PlaylistRepository.playlists

    fun toggleAllChannels(playlistId: Long, isVisible: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { setVisibleInAllChannelsJob(playlistId, isVisible) }
    }

    fun toggleAllFavorites(playlistId: Long, isVisible: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { setVisibleInAllFavorites(playlistId, isVisible) }
    }
}
