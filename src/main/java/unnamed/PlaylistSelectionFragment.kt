/*
 * Shows one switch per playlist that controls whether the playlist appears in the all-channels or
 * the all-favorites list, depending on the group type that the hosting GroupOptionsActivity
 * supplies. onCreatePreferences sets up an empty titled screen. Once the view exists, each
 * emission of the view model's playlists LiveData rebuilds the switches, and a switch click sends
 * the playlist id and its new state back to the view model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import ar.zalvilin.tv.ui.groupoptions.GroupOptionsActivity

/**
 * Lets user select which playlists should be shown in the selected list of Channels
 */
class PlaylistSelectionFragment : BasePreferenceFragment() {

  /**
   * Assumes the fragment is hosted by GroupOptionsActivity, since the cast fails otherwise.
   */
  private val args: GroupOptionsActivity.Args by lazy {
    (activity as GroupOptionsActivity).args
  }
  private val viewModel: PlaylistsSelectionViewModel by lazy {
    ViewModelProvider(this, PlaylistsSelectionViewModelFactory()).get(PlaylistsSelectionViewModel::class.java)
  }

  private fun updatePreferences(playlists: List<Playlist>) {
    val groupType = args.channelGroupData.type
    // Clears the screen first so that each emission replaces the switches instead of appending
    // duplicates.
    preferenceManager.preferenceScreen.removeAll()

    for (playlist in playlists.sortedWith(CaseInsensitiveComparator.INSTANCE)) {
      val isChecked = if (groupType == ChannelListType.ALL_CHANNELS) {
        playlist.isVisibleInAllChannels
      } else {
        playlist.isVisibleInAllFavorites
      }

      addPreference(
        this,
        key = playlist.id.toString(),
        title = playlist.name,
        checked = isChecked,
      )
    }

    // Hint is placed after all playlists
    addPreference(
      this,
      key = "playlistsSelectionHint",
      title = "",
      summary = getString(2131755090),
      selectable = false,
      checked = false,
      order = Int.MAX_VALUE - 1,
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.playlists.observe(viewLifecycleOwner, ::updatePreferences)
  }

  override fun onPreferenceTreeClick(pref: Preference): Boolean {
    if (super.onPreferenceTreeClick(pref)) {
      return true
    }

    // Any click the superclass does not handle is treated as a playlist switch whose key holds the
    // playlist id, so a non-numeric key would throw here.
    val playlistId = pref.key.toLong()
    val isChecked = (pref as SwitchPreference).isChecked
    if (args.channelGroupData.type == ChannelListType.ALL_CHANNELS) {
      viewModel.toggleAllChannels(playlistId, isChecked)
    } else {
      viewModel.toggleAllFavorites(playlistId, isChecked)
    }

    return true
  }

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    val screen = preferenceManager.createPreferenceScreen(context)
    screen.title = getString(R.string.playlist_selection)
    preferenceScreen = screen
  }
}
