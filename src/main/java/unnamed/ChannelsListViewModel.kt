/*
 * Holds the channel list for one selected channel group and publishes it, sorted, through a single
 * MediatorLiveData. refreshChannels or loadChannels picks the group, and subscribeChannels then
 * replaces the mediator's two sources: the repository's channel list and the group's options. The
 * channel source publishes only while filter is non-null, and ChannelOptionsObserver sets filter,
 * so a list appears only after the options have been observed. The other methods send favourite,
 * hidden, blocked and position writes to background coroutines and pass program lookups through to
 * ProgramRepository.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ChannelsListViewModel : ViewModel() {
    data class ChannelsData(
        val channels: List<ChannelForList>,
        val channelGroup: ChannelGroupData
    )

    /**
     * Set to null while a newly chosen group loads, so observers must accept a null value.
     */
    private val mediator = MediatorLiveData<ChannelsData>()
    val mediatorLiveData get() = mediator
    /**
     * Kept so the next subscribeChannels can remove it; otherwise an earlier group's list would
     * keep writing into mediator.
     */
    private var channelsForListLiveData: LiveData<List<ChannelForList>>? = null

    /**
     * Assigned on the first subscribeChannels call, which is why that method checks isInitialized
     * before removing the old source.
     */
    lateinit var optionsLiveData: LiveData<ChannelGroupOptions>
    var selectedGroup: ChannelGroupData? = null
        private set

    /**
     * Null until ChannelOptionsObserver runs for the current group; channel updates are dropped
     * while it is null.
     */
    var filter: ChannelSortOrder? = null

    /**
     * Runs before loadJob's initializer, but refreshChannels loads without delay, so no job is
     * stored here.
     */
    init {
        refreshChannels()
    }

    private var loadJob: Job? = null

    override fun onCleared() {
        loadJob?.cancel()
    }

    /**
     * Does nothing when create() returns null or the group equals selectedGroup. On the first call
     * selectedGroup is null, so the elvis branch loads.
     */
    fun refreshChannels() {
        (ChannelGroupData.Companion).create()?.let { group ->
            selectedGroup?.let {
                if (it != group) {
                    //clear the old group's channels until the new group's channels are loaded
                    mediator.value = null
                    // The groups differ here, so loadChannels passes its own equality check.
                    loadChannels(group = group, useDelay = false)
                }
            } ?: loadChannels(group = group, useDelay = false)
        }
    }

    fun loadChannels(
        group: ChannelGroupData,
        useDelay: Boolean = true,
        forceReload: Boolean = false,
        refreshData: Boolean = false,
        channelIdsToInclude: Collection<Long> = listOf()
    ) {
        // Choosing the same group again without forceReload does nothing, so no resubscription
        // happens.
        if (selectedGroup == group && !forceReload) return
        selectedGroup = group

        //reset the filter for the new group
        filter = null

        // With useDelay, each call cancels the pending job, so only the last call within 200 ms
        // subscribes; selectedGroup and filter still change at once.
        if (useDelay) {
            loadJob?.cancel()
            loadJob = GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                subscribeChannels(refreshData, channelIdsToInclude)
            }
        } else {
            subscribeChannels(refreshData, channelIdsToInclude)
        }
    }

    fun subscribeChannels(
        refreshData: Boolean,
        channelIdsToInclude: Collection<Long>
    ) {
        channelsForListLiveData?.let { old ->
            mediator.removeSource(old)
        }
        // selectedGroup must be set before this call; loadChannels sets it first.
        channelsForListLiveData = ChannelRepository.channelsForList(
            selectedGroup!!,
            refreshData,
            channelIdsToInclude
        ).also { new ->
            mediator.addSource(new) {
                // Reads the current options each time the list emits, so the sort order always
                // matches the latest options.
                filter?.let { filter ->
                    val sortOrder = optionsLiveData.value.toSortOrder()
                    mediator.value =
                        ChannelsData(channels = sortChannels(it, sortOrder, filter), selectedGroup!!)
                }
            }
        }

        // Removing the old options source first means only the current group's options are
        // observed.
        if (::optionsLiveData.isInitialized) mediator.removeSource(optionsLiveData)
        optionsLiveData = GroupDataRepository.INSTANCE.observeGroupData(selectedGroup!!)
        mediator.addSource(optionsLiveData, ChannelOptionsObserver(this))

    }

    /**
     * Stores the list order as manual positions: each channel's position is its index, so three
     * channels get 0, 1 and 2. Every row gets 0L as its first argument.
     */
    fun saveManualPositions(channels: List<ChannelForList>) {
        selectedGroup?.let {
            channels.mapIndexed { index, channel ->
                ChannelManualPosition(
                    0L,
                    channel.id,
                    it.type,
                    it.playlistId,
                    it.groupName,
                    index
                )
            }.also { manualList ->
                GlobalScope.launch(Dispatchers.IO) {
                    // Runs on IO in GlobalScope, so onCleared does not cancel it.
                    saveChannelManualPositions(it, manualList)
                }
            }
        }
    }

    suspend fun getPlaylistCount(): Int {
        return withContext(Dispatchers.IO) {
            countPlaylists()
        }
    }

    fun toggleFavorite(channel: ChannelForList) {
        // The new value is computed from the passed snapshot, so the write inverts the state the
        // caller saw. The same holds for the hidden and blocked toggles.
        val newFav = !channel.isFavorite
        GlobalScope.launch(Dispatchers.IO) {
            setChannelFavorite(channelId = channel.id, favorite = newFav)
        }
    }

    fun toggleHidden(channel: ChannelForList) {
        val newVisible = !channel.isVisible
        GlobalScope.launch(Dispatchers.IO) {
            setChannelVisible(channelId = channel.id, visible = newVisible)
        }
    }

    fun toggleBlocked(channel: ChannelForList) {
        val newBlocked = !channel.isBlocked
        GlobalScope.launch(Dispatchers.IO) {
            setChannelBlocked(channelId = channel.id, blocked = newBlocked)
        }
    }

    /**
     * Reads only the cache and does not suspend; fetchProgram is the suspending lookup.
     */
    fun getProgram(channelId: Long, timestamp: Long): TvgProgram? {
        return ProgramRepository.getCachedProgram(channelId, timestamp)
    }

    suspend fun fetchProgram(channelId: Long, timestamp: Long): TvgProgram? {
        return ProgramRepository.fetchProgram(channelId, timestamp)
    }

    fun getProgramTitle(channelId: Long): String? {
        return ProgramRepository.getProgramTitle(channelId)
    }

    suspend fun fetchProgramTitle(channelId: Long): String {
        return ProgramRepository.fetchProgramTitle(channelId)
    }

    fun getPrograms(channelId: Long, timestamp: Long, offsetSeconds: Long): List<ProgramTimeSlot>? {
        return ProgramRepository.getCachedProgramsForList(channelId, timestamp, offsetSeconds)
    }

    suspend fun fetchProgramSlots(
        channelId: Long,
        start: Long,
        slotTick: Long,
        program1: Long,
        program2: Long
    ): List<ProgramTimeSlot> {
        return ProgramRepository.fetchProgramSlots(
            channelId,
            start,
            slotTick,
            program1,
            program2
        )
    }

    /**
     * Observes the selected group's options: sets the filter (the group's previous sort order, the
     * tie-break of the list order) and publishes the loaded channels in the order the options give.
     */
    class ChannelOptionsObserver(private val viewModel: ChannelsListViewModel) : Observer<ChannelGroupOptions?> {
        override fun onChanged(options: ChannelGroupOptions?) {
            // Null options fall back to ChannelSortOrder.DEFAULT, which then goes through
            // resolveManual and resolveDefault.
            val filter = (options?.prevSorting ?: ChannelSortOrder.DEFAULT).resolveManual().resolveDefault()
            viewModel.filter = filter
            // filter is set even when no group is selected, so later channel emissions can still
            // publish.
            val group = viewModel.selectedGroup ?: return
            // Republishes only if the channel source already holds a value; otherwise that source
            // publishes when it emits.
            viewModel.channelsForListLiveData?.value?.let { channels ->
                viewModel.mediator.value = ChannelsData(sortChannels(channels, options.toSortOrder(), filter), group)
            }
        }
    }
}
