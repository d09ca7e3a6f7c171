package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.player.channels.PlayerChannelsListFragment
import ar.zalvilin.tv.ui.player.channels.PlayerProgramsFragment

/**
 * The channel panel over the player's video, a child of the player fragment (FragmentHelper):
 * the channels of the player's group (the one AppSettings names as the last); a click on one plays
 * it; beside them the programmes of the channel selected there, by date (PlayerProgramsFragment),
 * where a click plays the programme, from the catch-up archive when it has ended. Its lists talk
 * to each other through eventViewModel.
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
        if (childFragmentManager.findFragmentById(R.id.programsContainer) == null) {
            childFragmentManager.beginTransaction().add(R.id.programsContainer, PlayerProgramsFragment()).commitNow()
        }
        val group = ChannelGroupData.Companion(null).create()
        if (group != null) {
            eventViewModel.events.value = PlayerChannelsEventViewModel.Event.ShowChannels(group)
        }
    }

    /** The keys go to the programmes list first (it pages while it has the focus), then to the channel list. */
    override fun onKeyEvent(event: KeyEvent?): Boolean =
        childFragmentManager.fragments.asReversed().any { (it as? BaseFragment)?.onKeyEvent(event) == true }

    fun onChannelClick(channel: ChannelForList) {
        (parentFragment as? FragmentHelper)?.playChannel(channel.id)
    }

    /** Plays channel: the programme of catchup from the archive, live when it is null. */
    fun openProgram(channel: ChannelForList, catchup: CatchupInfo?) {
        (parentFragment as? FragmentHelper)?.playChannel(channel.id, catchup)
    }
}
