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
    }
}
