/*
 * Exposes the observed options for one channel group and writes that group's external-player
 * preference on a background dispatcher. The constructor stores the group and subscribes to its
 * options through GroupDataRepository. setUseExternalPlayer reads the latest emitted value and
 * uses it to choose between inserting a new options row and updating the existing row by its id.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

final public class ChannelGroupViewModel3 extends ViewModel {

    public final LiveData<ChannelGroupOptions> data;

    public final ChannelGroupData channelGroup;

    /**
     * A null group is rejected before any field is assigned, so channelGroup and data are only
     * ever set from a non-null group.
     */
    public ChannelGroupViewModel3(ChannelGroupData channelGroupData) {
        if (channelGroupData == null) {
            Intrinsics.throwParameterIsNullException("channelGroupData");
            throw null;
        } else {
            this.channelGroup = channelGroupData;
            this.data = GroupDataRepository.INSTANCE.observeGroupData(this.channelGroup);
        }
    }

    public void setUseExternalPlayer(Boolean useExternalPlayer) {
        // getValue returns only the last value delivered, so until the first emission arrives,
        // current is null and the call takes the insert branch.
        ChannelGroupOptions current = this.data.getValue();
        Long optionsId;
        if (current != null) {
            optionsId = current.id;
        } else {
            optionsId = null;
        }

        if (optionsId == null) {
            ChannelGroupData group = this.channelGroup;
            boolean shouldNotify = false;
            ChannelSortOrder sortOrder = ChannelSortOrder.DEFAULT;
            ChannelSortOrder secondarySortOrder = ChannelSortOrder.DEFAULT;
            // A new row takes the group's type, playlist id and name, default primary and
            // secondary sort orders and the requested flag, with 0L passed as its id.
            ChannelGroupOptions options = new ChannelGroupOptions(0L, group.type, group.playlistId, group.groupName, null, sortOrder, secondarySortOrder, true, shouldNotify, useExternalPlayer, false, null);
            if (options == null) {
                Intrinsics.throwParameterIsNullException("options");
                throw null;
            }

            // Both branches launch in GlobalScope on the IO dispatcher, so the write is not tied
            // to this ViewModel's lifetime and this method returns before the write completes.
            CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ChannelGroupOptionsInserter(options, null), 2, null);
        } else {
            long id = optionsId;
            CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SetUseExternalPlayerAction(id, useExternalPlayer, null), 2, null);
        }
    }

    public LiveData<ChannelGroupOptions> getData() {
        return this.data;
    }
}
