package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The guide sources that AssignTvgSourceFragment offers, and the choice of a playlist's main or
 * additional source: a source id, or none with useDefault telling whether the default source
 * stands in. The writes run in GlobalScope, so leaving the screen doesn't cancel them.
 */
class AssignTvgSourceViewModel : ViewModel() {
    val sources: LiveData<List<TvgSource>> = TvgSourceRepository.INSTANCE.observeAllSources()

    /** isMain as AssignTvgSourceFragment passes it: true for "default" and for a chosen source, false for "none". */
    fun assignMainSource(playlistId: Long, tvgSourceId: Long?, isMain: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { setMainTvgSourceIdCoroutine(playlistId, tvgSourceId, isMain) }
    }

    fun assignSource(playlistId: Long, tvgSourceId: Long?, useDefault: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { SetAdditionalTvgSourceIdAction(playlistId, tvgSourceId, useDefault).invoke(this) }
    }
}
