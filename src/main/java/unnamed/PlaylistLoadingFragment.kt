/*
 * The activity-scoped PlaylistViewModel posts the parsed playlist, or null on failure, to
 * activityEvents, and this fragment passes it to a fragment-scoped PlaylistViewModel2 to add.
 * loadingState turns to PLAYLIST_ADDING before the add, so a playlist delivered again doesn't
 * start a second add; any adder event ends the activity.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.leanback.widget.GuidanceStylist
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.playlists.PlaylistActivity
import kotlinx.android.parcel.Parcelize

/**
 * The step that Continue opens on the status of a new playlist: it takes the playlist that the
 * activity loaded for the URL and adds it under the entered name, then closes the activity.
 * PlaylistActivity doesn't let back leave while it loads or adds.
 */
class PlaylistLoadingFragment : GuidedActionFragment() {

    enum class LoadState {
        PLAYLIST_LOADING, PLAYLIST_ADDING
    }

    @Parcelize
    data class Args(val playlistUrl: String, val playlistName: String) : Parcelable

    /**
     * Lives on the fragment, not the view, so it survives a new view from the same fragment and
     * still blocks a second add.
     */
    @JvmField
    var loadingState = LoadState.PLAYLIST_LOADING

    private val args by lazy(LazyThreadSafetyMode.NONE) { getArgs<Args>() }

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
        getString(R.string.playlist_channel_list_loading), getString(R.string.please_wait_action), "",
        ResourceHelper.getDrawable(requireContext(), R.drawable.ic_wrench)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startIconAnimation()
        val url = args.playlistUrl
        // Scoped to the activity: the factory runs only when the activity has no PlaylistViewModel
        // yet, otherwise the existing one and its URL are reused.
        val loader = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaylistViewModel(url) as T
        }).get(PlaylistViewModel::class.java)
        val adder = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PlaylistViewModel2::class.java)
        loader.activityEvents.observe(viewLifecycleOwner, Observer { playlist ->
            if (loadingState == LoadState.PLAYLIST_LOADING) {
                // Null means the load failed: toast and finish with no result set.
                if (playlist == null) {
                    Toast.makeText(requireActivity(), R.string.playlist_add_error, Toast.LENGTH_LONG).show()
                    requireActivity().finish()
                } else {
                    loadingState = LoadState.PLAYLIST_ADDING
                    // includeVod comes from the hosting activity's arguments; the cast expects a
                    // PlaylistActivity host.
                    adder.addPlaylist(args.playlistName, url, "", (activity as PlaylistActivity).args.includeVod, playlist)
                }
            }
        })
        // The result is RESULT_OK for every event; only a failed PlaylistAddedEvent adds the error
        // toast.
        adder.events.observe(viewLifecycleOwner, Observer { event ->
            if (event is PlaylistViewModel2.PlaylistEvent.PlaylistAddedEvent && !event.success) {
                Toast.makeText(requireActivity(), R.string.playlist_add_error, Toast.LENGTH_LONG).show()
            }
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }
}
