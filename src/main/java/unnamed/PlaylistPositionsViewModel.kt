package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The playlists of the reorder screen, and the write of the order it ends with: each playlist
 * gets its index in the list as its position.
 */
class PlaylistPositionsViewModel : ViewModel() {
    val playlists: LiveData<List<Playlist>> = PlaylistRepository.playlists

    fun savePlaylists(playlists: List<Playlist>) {
        val ordered = playlists.toList()
        GlobalScope.launch(Dispatchers.IO) {
            ordered.forEachIndexed { index, playlist ->
                setPlaylistPositionSuspend(playlist.id, index)
            }
        }
    }
}
