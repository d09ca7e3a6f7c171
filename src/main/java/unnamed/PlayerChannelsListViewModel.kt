package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

/**
 * The channels of the group that the player's channel list shows, with the groups of the
 * playlists (for the group's custom name) and the channels' sort order.
 */
class PlayerChannelsListViewModel : ViewModel() {
    private val group = MutableLiveData<ChannelGroupData>()

    private val channels: LiveData<State> = Transformations.switchMap(group) { group ->
        Transformations.map(ChannelRepository.channelsForList(group, false, emptyList())) { State(it, group) }
    }

    val optionsLiveData: LiveData<List<ChannelGroup>> = ChannelRepository.getChannelGroups()

    // The groups give the list's heading, so a change of them shows the list's state again.
    val epgStatus: LiveData<State> = MediatorLiveData<State>().apply {
        addSource(channels) { value = it }
        addSource(optionsLiveData) { channels.value?.let { value = it } }
    }

    val sort = MutableLiveData(AppSettings.INSTANCE.channelsSorting)

    /** Lists the channels of value; the same group again is not read again. */
    fun refresh(value: ChannelGroupData) {
        if (group.value != value) {
            group.value = value
        }
    }

    class State(val items: List<ChannelForList>, val group: ChannelGroupData)
}
