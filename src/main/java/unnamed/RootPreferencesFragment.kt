/*
 * Builds one channel group's options screen from the group_options XML and hides rows by group
 * type. It keeps the two switches in step with the view model's options LiveData. A tap goes to
 * the base class first, then is routed by key: switches reload the view model, sub-screens are
 * pushed through the parent fragment, and clear or reset rows start a confirmation activity for
 * result. Only an OK result from that activity reaches the view model, so a cancelled confirmation
 * changes nothing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.groupoptions.ClearBlockedChannelsActivity
import ar.zalvilin.tv.ui.groupoptions.ClearFavoritesActivity
import ar.zalvilin.tv.ui.groupoptions.ClearHiddenChannelsActivity
import ar.zalvilin.tv.ui.groupoptions.GroupOptionsActivity
import ar.zalvilin.tv.ui.groupoptions.ResetPositionsActivity

/**
 * First screen of GroupOptionsActivity: the options of the group it was opened for. The screens
 * (channels shown, sorting, external player) open through PreferenceSettingsFragment; the
 * playlists and group positions rows open their screen in the same host; the switches and the
 * confirmed clear and reset rows go to the group's ChannelGroupViewModel.
 */
class RootPreferencesFragment : BasePreferenceFragment() {

    /**
     * Resolved on first use, so the fragment must be attached to a GroupOptionsActivity by then;
     * any other host fails the cast.
     */
    private val args by lazy { (activity as GroupOptionsActivity).args }

    /**
     * Built from the same group data as the screen, so the first read of viewModel also forces
     * args.
     */
    private val viewModel by lazy { createViewModel { ChannelGroupViewModel(args.channelGroupData) } }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.group_options, rootKey)
        val group = args.channelGroupData
        // The channels shown and the group positions belong to a playlist's own entry; the
        // playlists shown to the lists that span playlists.
        findPreference<Preference>("channelsCategory")?.isVisible = group.type == ChannelListType.PLAYLIST
        findPreference<Preference>("groupPositions")?.isVisible = group.type == ChannelListType.PLAYLIST
        findPreference<Preference>("playlistsSelection")?.isVisible =
            group.type == ChannelListType.ALL_CHANNELS || group.type == ChannelListType.FAVORITES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each new options value while the view exists; a null value shows both switches
        // off.
        viewModel.optionsLiveData.observe(viewLifecycleOwner) { options ->
            findPreference<SwitchPreference>("favoritesOnly")?.isChecked = options?.favoritesOnly ?: false
            findPreference<SwitchPreference>("showChannelsFromHiddenGroups")?.isChecked =
                options?.showChannelsFromHiddenGroups ?: false
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // The base class gets the tap first; when it handles it, the routing below is skipped.
        if (super.onPreferenceTreeClick(preference)) {
            return true
        }
        // A key not listed returns false so the tap stays unhandled; every listed key ends at the
        // true below.
        when (preference.key) {
            "favoritesOnly" -> viewModel.reload((preference as SwitchPreference).isChecked)
            "showChannelsFromHiddenGroups" -> viewModel.reloadInverted((preference as SwitchPreference).isChecked)
            "playlistsSelection" -> openScreen(PlaylistSelectionFragment())
            "groupPositions" -> openScreen(GroupPositionsFragment().apply {
                // The positions screen gets the group's playlist id under the "args" key.
                arguments = bundleOf("args" to GroupPositionsFragment.Args(args.channelGroupData.playlistId))
            })
            "clearFavorites" -> confirm(ClearFavoritesActivity::class.java, REQUEST_CLEAR_FAVORITES)
            "clearHiddenChannels" -> confirm(ClearHiddenChannelsActivity::class.java, REQUEST_CLEAR_HIDDEN)
            "clearBlockedChannels" -> confirm(ClearBlockedChannelsActivity::class.java, REQUEST_CLEAR_BLOCKED)
            "resetPositions" -> confirm(ResetPositionsActivity::class.java, REQUEST_RESET_POSITIONS)
            else -> return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or declined confirmation returns before any view model call.
        if (resultCode != Activity.RESULT_OK) return
        // Each request code maps to one view model call; a code not listed is ignored.
        when (requestCode) {
            REQUEST_CLEAR_FAVORITES -> viewModel.removeGroup()
            REQUEST_CLEAR_HIDDEN -> viewModel.syncGroup()
            REQUEST_CLEAR_BLOCKED -> viewModel.refreshGroup(false)
            REQUEST_RESET_POSITIONS -> viewModel.resetGroup()
        }
    }

    /**
     * Requires the parent fragment to be a BasePreferenceFragment2; the new screen opens in that
     * same host.
     */
    private fun openScreen(fragment: androidx.fragment.app.Fragment) {
        (parentFragment as BasePreferenceFragment2).startPreferenceFragment(fragment)
    }

    private fun confirm(activityClass: Class<out Activity>, requestCode: Int) {
        startActivityForResult(Intent(requireContext(), activityClass), requestCode)
    }

    /**
     * The four request codes must stay distinct, since onActivityResult tells the confirmations
     * apart only by them.
     */
    private companion object {
        const val REQUEST_CLEAR_FAVORITES = 1
        const val REQUEST_CLEAR_HIDDEN = 2
        const val REQUEST_CLEAR_BLOCKED = 3
        const val REQUEST_RESET_POSITIONS = 4
    }
}
