package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ar.zalvilin.core.data.room.TvPlayerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The guide source that TvGuideSourceSettingsFragment edits, with the playlists that decide its
 * alert. Writes run in GlobalScope, so leaving the screen doesn't cancel them.
 */
class TvGuideSourceSettingsViewModel(private val sourceId: Long) : ViewModel() {
    /** Null once the source is gone; the screen then closes. */
    val sourceLiveData: LiveData<TvgSource> = TvgSourceRepository.INSTANCE.observeSourceById(sourceId)
    val playlistsLiveData: LiveData<List<Playlist>> = PlaylistRepository.playlists

    fun setSourceName(name: String) {
        GlobalScope.launch(Dispatchers.IO) { setTvgSourceNameCoroutine(sourceId, name) }
    }

    /** A URL that another source already has is not stored. */
    fun setTvGuideUrl(url: String) {
        GlobalScope.launch(Dispatchers.IO) { SetTvgSourceUrlContinuation(url, sourceId) {}.invokeSuspend() }
    }

    /** Called once the delete is confirmed: the source goes, and the guide is updated without it. */
    fun refresh() {
        GlobalScope.launch(Dispatchers.IO) {
            TvPlayerDatabase.getInstance(AppContextHolder.getAppContext()).tvgSourceDao.delete(sourceId)
            TvGuideRepository.scheduleTvGuideUpdate()
        }
    }
}

/** Builds the settings screen's view model for the source in its arguments. */
class TvGuideSourceViewModelFactory(private val fragment: TvGuideSourceSettingsFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TvGuideSourceSettingsViewModel(TvGuideSourceSettingsFragment.getArgs(fragment).sourceId) as T
}

/** The guide sources that TvGuideSourcesFragment lists, with the playlists that take their guide from them. */
class TvGuideSourcesViewModel : ViewModel() {
    val sourcesLiveData: LiveData<List<TvgSource>> = TvgSourceRepository.INSTANCE.observeAllSources()
    val playlistsLiveData: LiveData<List<Playlist>> = PlaylistRepository.playlists

    /** Adds a source with this URL, unless one has it already. */
    fun setUrl(url: String) {
        GlobalScope.launch(Dispatchers.IO) { TvgSourceAdder(url) {}.addTvgSource() }
    }
}
