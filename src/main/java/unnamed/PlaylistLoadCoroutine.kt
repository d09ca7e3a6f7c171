/*
 * Starts a background load of a playlist with its guide data on the IO dispatcher and returns
 * LiveData that later receives the result, which may be null.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun loadPlaylist(
  playlistUri: String,
  forceDownload: Boolean,
): LiveData<M3uPlaylist?> {
  val result = MutableLiveData<M3uPlaylist?>()
  GlobalScope.launch(Dispatchers.IO) {
    val playlist = PlaylistLoader.fetchPlaylistWithEpg(playlistUri, forceDownload)
    // Uses postValue because this block runs off the main thread.
    result.postValue(playlist)
  }
  return result
}
