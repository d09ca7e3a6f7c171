package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The groups sorting of one playlist (GroupsSortingFragment2): the playlist, and an event each
 * time a sorting is stored; setSortOrder stores the sorting, keeping the one it replaces as the
 * playlist's previous groups sorting.
 */
class GroupsSortingViewModel(private val playlistId: Long) : ViewModel() {
    val playlistLiveData: LiveData<Playlist> = PlaylistRepository.getItemLiveData(playlistId)

    val sortingEvents = SingleEventLiveData<SortOrder>()

    fun setSortOrder(sortOrder: SortOrder) {
        val previous = playlistLiveData.value?.groupsSorting ?: SortOrder.DEFAULT
        // The screen closes right after the click, so the write must outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            // The statement sets prev_groups_sorting, then groups_sorting.
            setGroupsSorting(playlistId, previous, sortOrder)
            sortingEvents.postValue(sortOrder)
        }
    }
}
