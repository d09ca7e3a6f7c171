/*
 * Loads the XMLTV channel lists for a selected channel's playlist, merges the main and additional
 * sources into one sorted list, and publishes it with a selected and a suggested index through
 * LiveData. onChannelSelected cancels the previous loadJob, waits out a short debounce, then reads
 * the channel and playlist on IO. It loads both sources in parallel through loadXmltvChannels,
 * which returns a cached result or enqueues work and suspends until that work finishes. The shared
 * TvGuideRepository.xmltvChannelsMap and the per-URL work names live until refresh or onCleared
 * clear them. assignTvgChannel and unlinkTvgChannel write in the background and patch the
 * published value at once.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.work.WorkInfo
import ar.zalvilin.core.util.commonPrefixLength
import ar.zalvilin.core.util.toLowerCaseDefault
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssignTvgChannelsViewModel : ViewModel() {
    enum class LoadStatus {
        LOADING,
        SUCCESS,
        FAILURE
    }

    data class TvgChannelData(
            val id: String,
            val displayNames: List<String>,
            val tvgSourceType: ChannelType,
            val tvgSourceName: String
    )

    /**
     * selectedIndex is -1 when the channel has no stored binding that matches an entry in
     * tvgChannels.
     */
    data class AssignTvgChannelsData(
            val status: LoadStatus,
            val tvgChannels: List<TvgChannelData>,
            val selectedIndex: Int,
            // Equals selectedIndex, or the best name match when nothing is selected
            val suggestedIndex: Int
    )

    /**
     * Only the most recent load may publish; every new selection cancels this job first.
     */
    private var loadJob: Job? = null

    private val assignTvgChannelsMutable = MutableLiveData<AssignTvgChannelsData>()
    val assignTvgChannelsLiveData: LiveData<AssignTvgChannelsData> = assignTvgChannelsMutable

    /**
     * Holds the channelId passed to onChannelSelected; 0 means nothing is selected.
     */
    var playlistId: Long = 0L
        private set
    /**
     * Assigned even when the lookup returns null, so assignTvgChannel never targets the previous
     * playlist's sources.
     */
    private var currentPlaylist: PlaylistForTvGuide? = null

    /**
     * Keeps one work name per URL until cancelPendingWork, so repeated or concurrent loads of a
     * URL wait on the same work instead of enqueueing more.
     */
    private val tvgUrlToWorkNameMap = HashMap<String, String>()

    fun onChannelSelected(channelId: Long, byUser: Boolean, forceUpdate: Boolean) {
        // A call with byUser true always reloads, even for the current id.
        if (!byUser && playlistId == channelId) {
            // There is already a result for the given id
            return
        }
        playlistId = channelId

        loadJob?.cancel()
        loadJob = GlobalScope.launch(Dispatchers.Main)  {
            // Debounce quick successive selections
            delay(200)
            // LOADING is only posted after the debounce, so a selection that is quickly replaced
            // never shows it.
            publish(LoadStatus.LOADING)

            // Id 0 publishes SUCCESS with an empty list and both indices at -1.
            if (channelId == 0L) {
                publish(LoadStatus.SUCCESS)
                return@launch
            }
            val channel = withContext(Dispatchers.IO) {
                ChannelRepository.getChannel(channelId)
            }

            // Stops a superseded job before it can publish over the newer one.
            if (!isActive) {
                return@launch
            }
            if (channel == null) {
                publish(LoadStatus.FAILURE)
                return@launch
            }

            val playlist = withContext(Dispatchers.IO) {
                PlaylistRepository.queryRecord(channel.playlistId)
            }
            if (!isActive) {
                return@launch
            }

            currentPlaylist = playlist

            if (playlist == null) {
                publish(LoadStatus.FAILURE)
                return@launch
            }

            // Both loads start before either is awaited. They run on Main, so the first stores its
            // work name before suspending, and the second sees it if both URLs are equal.
            val mainLoadXmltvRequest = async {
                loadXmltvChannels(playlist.resolvedMainTvgSourceUrl, forceUpdate)
            }
            val additionalLoadXmltvRequest = async {
                loadXmltvChannels(playlist.resolvedAdditionalTvgSourceUrl, forceUpdate)
            }

            val mainXmltvChannels = mainLoadXmltvRequest.await()
            val additionalXmltvChannels = additionalLoadXmltvRequest.await()

            if (!isActive) {
                return@launch
            }

            // The merge, sort and database lookup in findSelectedIndex run on IO; publish uses
            // postValue, which accepts calls from this thread.
            withContext(Dispatchers.IO) {
                // A null result, when work finished without filling the cache, counts as an empty
                // source.
                val tvgChannels = buildTvgChannels(
                    mainXmltvChannels ?: emptyList(),
                    additionalXmltvChannels ?: emptyList(),
                    playlist.resolvedMainTvgSourceName,
                    playlist.resolvedAdditionalTvgSourceName
                )

                var selectedIndex = findSelectedIndex(playlist, channel, tvgChannels)
                // For example, a stored match at 3 gives suggestedIndex 3; with -1 the best name
                // match is used instead.
                val suggestedIndex = if (selectedIndex != -1) {
                    selectedIndex
                } else {
                    findSuggestedIndex(channel, tvgChannels)
                }

                publish(LoadStatus.SUCCESS, tvgChannels, selectedIndex, suggestedIndex)
            }
        }
    }

    override fun onCleared() {
        loadJob?.cancel()
        cancelPendingWork()

        // Emptying the shared cache makes the next load fetch through work again.
        TvGuideRepository.xmltvChannelsMap.clear()
    }

    /**
     * Each recorded work name goes to enqueueClearWork, then the map is emptied so later loads
     * enqueue fresh work.
     */
    private fun cancelPendingWork() {
        tvgUrlToWorkNameMap.values.forEach {
            TvGuideRepository.enqueueClearWork(it)
        }
        tvgUrlToWorkNameMap.clear()
    }

    fun refresh() {
        if (playlistId != 0L) {
            cancelPendingWork()
            TvGuideRepository.xmltvChannelsMap.clear()
            // byUser true passes the same-id check, and forceUpdate true is handed to the enqueued
            // loads.
            onChannelSelected(playlistId, true, true)
        }
    }

    private fun publish(
        status: LoadStatus,
        tvgChannels: List<TvgChannelData> = emptyList(),
        selectedIndex: Int = -1,
        suggestedIndex: Int = -1
    ) {
        // If several posts arrive before the main thread runs, observers see only the last.
        assignTvgChannelsMutable.postValue(
            AssignTvgChannelsData(
                status,
                tvgChannels,
                selectedIndex,
                suggestedIndex
            )
        )
    }

    /**
     * Scores each entry by the common prefix of the lowercased channel name and its first display
     * name. For "bbc one", "bbc two" scores 4 and "bbc one hd" scores 7, so the latter wins. Ties
     * keep the earlier entry, entries without names are skipped, and 0 is returned when no entry
     * has a name, including an empty list.
     */
    private fun findSuggestedIndex(
        channel: Channel3,
        tvgChannels: List<TvgChannelData>
    ): Int {
        val channelNameLC = channel.name.toLowerCaseDefault()

        var bestMatchScore = -1
        var bestMatchIndex = 0
        for ((index, tvgChannel) in tvgChannels.withIndex()) {
            tvgChannel.displayNames.firstOrNull()
                ?.toLowerCaseDefault()
                ?.let { commonPrefixLength(channelNameLC, it) }
                ?.let {
                    if (it > bestMatchScore) {
                        bestMatchIndex = index
                        bestMatchScore = it
                    }
                }
        }

        return bestMatchIndex
    }

    /**
     * An empty URL yields an empty list without enqueueing work.
     */
    private suspend fun loadXmltvChannels(tvgUrl: String, forceUpdate: Boolean): List<XmltvChannel>? {
        if (tvgUrl.isEmpty()) {
            return emptyList()
        }

        TvGuideRepository.xmltvChannelsMap[tvgUrl]?.let {
            return it
        }
        var workName = tvgUrlToWorkNameMap[tvgUrl]
        if (workName == null) {
            workName = UUID.randomUUID().toString()
            tvgUrlToWorkNameMap[tvgUrl] = workName
            TvGuideRepository.enqueueLoadXmltvChannels(workName, tvgUrl, forceUpdate)
        }

        // Suspends until the first reported work reaches a finished state; the result is then read
        // from the shared map and may be null. observeWorkInfo gives a new LiveData on each call,
        // so the observer is handed the one it watches and removes itself from it.
        return suspendCoroutine { cont ->
            val workInfo = TvGuideRepository.observeWorkInfo(workName)
            workInfo.observeForever(WorkInfoObserver(cont, tvgUrl, workInfo))
        }
    }

    /**
     * Main entries are added before additional ones, each tagged with its source type and name;
     * the capacity is preset to the combined size.
     */
    private fun buildTvgChannels(
        mainXmltvChannels: List<XmltvChannel>,
        additionalXmltvChannels: List<XmltvChannel>,
        mainTvgSourceName: String,
        additionalTvgSourceName: String,
    ): MutableList<TvgChannelData> {
        val tvgChannels = ArrayList<TvgChannelData>(mainXmltvChannels.size + additionalXmltvChannels.size)
        mainXmltvChannels.mapTo(tvgChannels) {
            TvgChannelData(it.id, it.displayNames, ChannelType.MAIN, mainTvgSourceName)
        }
        additionalXmltvChannels.mapTo(tvgChannels) {
            TvgChannelData(
                it.id,
                it.displayNames,
                ChannelType.ADDITIONAL,
                additionalTvgSourceName
            )
        }

        // sortWith is stable, so entries with equal first names keep main before additional. Entries
        // without names go after the named ones, in the same order among themselves.
        tvgChannels.sortWith(TvgChannelComparator)
        return tvgChannels
    }

    /**
     * Returns -1 when the list is empty or no record or source id is stored. A source id equal to
     * the main id means MAIN, and any other means ADDITIONAL. The match needs both id and type
     * because the same XMLTV id can appear in both sources.
     */
    private fun findSelectedIndex(
        playlist: PlaylistForTvGuide,
        channel: Channel3,
        tvgChannels: List<TvgChannelData>
    ): Int {
        if (tvgChannels.isEmpty()) {
            return -1
        }
        val tvgIdRecord = DatabaseEntryLoader.INSTANCE.load(channel.id) ?: return -1
        val tvgSourceId = tvgIdRecord.tvgSourceId ?: return -1

        val tvgChannelType = if (tvgSourceId == playlist.mainTvgSourceId) {
            ChannelType.MAIN
        } else {
            ChannelType.ADDITIONAL
        }

        return tvgChannels.indexOfFirst {
            it.id == tvgIdRecord.xmltvChannelId && it.tvgSourceType == tvgChannelType
        }
    }

    /**
     * Compares first display names with case-sensitive String.compareTo.
     */
    private object TvgChannelComparator : Comparator<TvgChannelData> {
        override fun compare(o1: TvgChannelData, o2: TvgChannelData): Int {
            val firstName = o1.displayNames.firstOrNull()
            val secondName = o2.displayNames.firstOrNull()
            if (firstName == null || secondName == null) {
                // Covers both cases: one null puts that entry last, and two nulls compare equal.
                return nullsLast<String>().compare(firstName, secondName)
            }
            return firstName.compareTo(secondName)
        }
    }

    fun assignTvgChannel(tvgChannel: TvgChannelData, index: Int) {
        // Captured before launching, so a later selection cannot change which channel is written.
        val channelId = playlistId
        val tvgId = tvgChannel.id
        val tvgSourceType = tvgChannel.tvgSourceType
        GlobalScope.launch(Dispatchers.IO) {
            setUserTvgId(channelId, tvgId, tvgSourceType)
        }

        // No update work is enqueued while no playlist is loaded.
        currentPlaylist?.let {
            val tvgSourceUrl = if (tvgSourceType == ChannelType.MAIN) {
                it.resolvedMainTvgSourceUrl
            } else {
                it.resolvedAdditionalTvgSourceUrl
            }
            val tvgSourceId = if (tvgSourceType == ChannelType.MAIN) {
                it.mainTvgSourceId
            } else {
                it.additionalTvgSourceId
            }
            TvGuideRepository.enqueueUpdateChannelWork(channelId, tvgId, tvgSourceUrl, tvgSourceId)
        }

        // Uses value, so this must run on the main thread; index is the entry's position in the
        // published list. Nothing changes if no data has been published.
        assignTvgChannelsLiveData.value?.let {
            assignTvgChannelsMutable.value = it.copy(
                selectedIndex = index,
                suggestedIndex = index
            )
        }
    }

    fun unlinkTvgChannel(tvgChannel: TvgChannelData) {
        val channelId = playlistId
        val blockedIds = tvgChannel.id

        // The block and the delete run as separate jobs with no order between them.
        GlobalScope.launch(Dispatchers.IO) {
            blockTvgId(channelId, blockedIds)
        }

        GlobalScope.launch(Dispatchers.IO) {
            deleteBinding(channelId)
        }

        assignTvgChannelsLiveData.value?.let {
            assignTvgChannelsMutable.value = it.copy(
                selectedIndex = -1,
                suggestedIndex = -1
            )
        }
    }

    private class WorkInfoObserver(
        private val cont: Continuation<List<XmltvChannel>?>,
        private val tvgUrl: String,
        private val workInfo: LiveData<List<WorkInfo>>
    ) :
        Observer<List<WorkInfo>> {
        override fun onChanged(t: List<WorkInfo>) {
            // Only the first WorkInfo is read; an empty list or an unfinished state leaves the
            // continuation waiting for the next emission.
            t.firstOrNull()?.state?.let {
                if (it.isFinished) {
                    // Removed before resuming, so no later emission resumes the continuation again.
                    workInfo.removeObserver(this)
                    cont.resume(TvGuideRepository.xmltvChannelsMap[tvgUrl])
                }
            }
        }
    }
}
