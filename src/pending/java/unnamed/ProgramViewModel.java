/*
 * Exposes the LiveData for one channel, fetched from ChannelRepository once at construction, and
 * launches a coroutine that changes that channel's Amlogic fix setting.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class ProgramViewModel extends ViewModel {
   public final LiveData<Channel3> liveData;

   public final void setAmlogicFixEnabled(long channelId, Boolean value) {
      // A null value is passed to the coroutine unchanged.
      CharUtils.launch(MainDispatchers.INSTANCE, IoDispatchers.IO, null, new SetAmlogicFixEnabledCoroutine(channelId, value, null), 2, null);
   }

   public final LiveData<Channel3> getLiveData() {
      return this.liveData;
   }

   public ProgramViewModel(long channelId) {
      this.liveData = ChannelRepository.INSTANCE.getChannel(channelId);
   }
}
