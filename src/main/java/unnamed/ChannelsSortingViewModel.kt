package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The channels sorting of one group (group options): the group's stored options, and the sorting
 * chosen on the screen; setSortOrder stores it in the group's options row (a new row when the
 * group has none yet), keeping the sorting it replaces as the previous one.
 */
class ChannelsSortingViewModel(private val group: ChannelGroupData) : ViewModel() {

    val channelGroupData: LiveData<ChannelGroupOptions> = GroupDataRepository.INSTANCE.observeGroupData(group)

    val sortOrder: LiveData<ChannelSortOrder> = MutableLiveData()

    fun setSortOrder(sortOrder: ChannelSortOrder) {
        (this.sortOrder as MutableLiveData).value = sortOrder
        val current = channelGroupData.value
        val options = if (current == null) {
            ChannelGroupOptions(0L, group.type, group.playlistId, group.groupName, null, ChannelSortOrder.DEFAULT, sortOrder,
                true, false, null, false, null)
        } else {
            ChannelGroupOptions(current.id, current.type, current.playlistId, current.groupName, current.customGroupName,
                current.sorting, sortOrder, current.isVisible, current.favoritesOnly, current.useExternalPlayer,
                current.showChannelsFromHiddenGroups, current.position)
        }
        // The screen closes right after the click, so the write must outlive it.
        GlobalScope.launch(Dispatchers.IO) { ChannelGroupOptionsInserter(options, null).invoke(this) }
    }
}
