package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ar.zalvilin.core.util.getArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the playlist that PlaylistActivity's steps set up, once per activity: the steps share it,
 * and clearing the activity's view models (Continue on the first step) loads the next URL afresh.
 * activityEvents gets the parsed playlist, or null when it could not be loaded.
 */
class PlaylistViewModel(playlistUrl: String) : ViewModel() {
    val activityEvents = MutableLiveData<M3uPlaylist?>()

    init {
        viewModelScope.launch {
            activityEvents.value = withContext(Dispatchers.IO) { PlaylistLoader.fetchPlaylistWithEpg(playlistUrl, true) }
        }
    }
}

/** Builds the activity's PlaylistViewModel for the URL of the status step that asks first. */
class PlaylistViewModelFactory(private val fragment: PlaylistStatusFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PlaylistViewModel(fragment.getArgs<PlaylistStatusFragment.Args>().playlistUrl) as T
}

/** Index function of the native-table check at index 348. Which native function it is is read off no caller. */
object ActivityModelGuard {
    fun table(index: Int): Any = ar.zalvilin.core.util.f86(index)
}

/** Index function of the native-table check at index 412. Which native function it is is read off no caller. */
object ActivityStoreGuard {
    fun table(index: Int): Any = ar.zalvilin.core.util.f88(index)
}
