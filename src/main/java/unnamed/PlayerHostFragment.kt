package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.player.channels.PlayerChannelsListFragment

/**
 * The channel panel over the player's video, a child of the player fragment (FragmentHelper):
 * the channels of the player's group (the one AppSettings names as the last); a click on one plays
 * it. Its lists talk to each other through eventViewModel.
 */
class PlayerHostFragment : BaseFragment(R.layout.fragment_player_host) {

    val eventViewModel: PlayerChannelsEventViewModel by lazy {
        ViewModelProvider(this).get(PlayerChannelsEventViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.channelsListContainer) == null) {
            childFragmentManager.beginTransaction().add(R.id.channelsListContainer, PlayerChannelsListFragment()).commitNow()
        }
        val group = ChannelGroupData.Companion(null).create()
        if (group != null) {
            eventViewModel.events.value = PlayerChannelsEventViewModel.Event.ShowChannels(group)
        }
    }

    fun onChannelClick(channel: ChannelForList) {
        (parentFragment as? FragmentHelper)?.playChannel(channel.id)
    }
}
