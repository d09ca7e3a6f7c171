package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The events that the player's channel panel (PlayerHostFragment) and the lists in it send each
 * other.
 */
class PlayerChannelsEventViewModel : ViewModel() {
    val events = MutableLiveData<Event>()

    abstract class Event {
        /** Lists the channels of a group. */
        class ShowChannels(val value: ChannelGroupData) : Event()

        /** The channel selected in the list, with its number there. */
        class PlayChannel(val number: Int, val channel: ChannelForList) : Event()

        /**
         * The programme selected in the programmes list (PlayerProgramsFragment) of channel: its
         * id, -1 for the channel's current one, 0 for none; byUser when moved to in the list.
         */
        class ProgramSelected(val programId: Long, val channel: ChannelForList, val byUser: Boolean) : Event()
    }
}
