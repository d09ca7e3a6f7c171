/*
 * Exposes the channel groups for one id as LiveData and writes their order back. updateGroups
 * walks the given list in order and launches one IO coroutine on GlobalScope for each group. A
 * group without an optionsId gets a new ChannelGroupOptions row whose position is its list index;
 * any other group has its existing options moved to that index.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class GroupsUpdater extends ViewModel {
  /**
   * Fixed at construction; it selects the observed groups and becomes the playlist id of any
   * options created here.
   */
  public final long groupId;
  public final LiveData<List<ChannelGroup>> groups;

  public GroupsUpdater(long j) {
    this.groupId = j;
    this.groups = ChannelRepository.INSTANCE.observeGroups(this.groupId);
  }

  public final LiveData<List<ChannelGroup>> getGroups() {
    return this.groups;
  }

  public final void updateGroups(List<ChannelGroup> list) {
    if (list == null) {
      Intrinsics.throwParameterIsNullException("groups");
      throw null;
    }

    int index = 0;

    // index starts at 0 and follows list order; the index < 0 test catches int overflow past
    // Integer.MAX_VALUE items.
    for(Iterator iterator = ((Iterable)list).iterator(); iterator.hasNext(); ++index) {
      Object item = iterator.next();
      if (index < 0) {
        CharUtils.throwIndexOverflow();
        throw null;
      }

      ChannelGroup group = (ChannelGroup)item;
      Long optionsId = group.optionsId;
      if (optionsId == null) {
        // No stored options yet: create default ones at this position
        ChannelListType listType = ChannelListType.GROUP;
        long ownerId = this.groupId;
        String groupName = group.groupName;
        // A group without options must have a name, or throwNpe ends the loop before any later
        // group is handled.
        if (groupName == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        ChannelGroupData groupData = new ChannelGroupData(listType, ownerId, groupName);
        ChannelSortOrder sortOrder = ChannelSortOrder.DEFAULT;
        // New options use id 0L, DEFAULT for both sort orders, and the current list index as the
        // position, so a group at index 2 is stored at position 2.
        ChannelGroupOptions options = new ChannelGroupOptions(0L, groupData.type, groupData.playlistId, groupData.groupName, null, sortOrder, sortOrder, true, false, null, false, Integer.valueOf(index));
        if (options == null) {
          Intrinsics.throwParameterIsNullException("options");
          throw null;
        }

        // Each launch runs on GlobalScope, so it is not tied to this ViewModel and may still run
        // after the ViewModel is cleared; the launches can finish in any order.
        CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ChannelGroupOptionsInserter(options, null), 2, null);
      } else {
        if (optionsId == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        long optionsIdValue = optionsId;
        // The existing options row is updated to the group's current list index.
        CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SetGroupPositionCoroutine(optionsIdValue, index, null), 2, null);
      }
    }

  }
}
