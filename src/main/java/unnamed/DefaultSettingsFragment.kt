/*
 * Rebuilds every row of the screen from scratch each time the view model publishes the playlist
 * list, with row keys built from the playlist id. Switch rows are not persisted and write their
 * change on an IO coroutine, rows for child screens are opened through the parent
 * BasePreferenceFragment2, and the name and delete rows start activities for a result. The
 * playlist those results belong to is held in pendingPlaylistId, saved across recreation and
 * cleared once a RESULT_OK result is handled. The three top-level rows are dispatched by key in
 * onPreferenceTreeClick.
 */
package unnamed

import android.app.Activity
import android.support.v4.media.session.MediaSessionCompat
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.playlists.DeletePlaylistActivity
import ar.zalvilin.tv.ui.settings.playlists.PlaylistActivity
import ar.zalvilin.tv.ui.settings.playlists.PlaylistNameActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The playlists settings screen: add a playlist, update or reorder them all, and for each playlist
 * show or hide its channels, its automatic update, its address (an Xtream Codes login on its
 * parameters screen), its guide sources, groups sorting and catch-up, its name and its removal.
 */
class DefaultSettingsFragment : BasePreferenceFragment() {
    /**
     * Lazy, so it is created on first use in onCreatePreferences, after the fragment is attached;
     * NewInstanceFactory needs PlaylistsViewModel to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PlaylistsViewModel::class.java)
    }

    /** The playlist that the name or delete screen was opened for, until its result comes back. */
    private var pendingPlaylistId = 0L

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Restored here, so a name or delete result that arrives after recreation still knows its
        // playlist; 0 means nothing is pending.
        pendingPlaylistId = savedInstanceState?.getLong(KEY_PENDING_PLAYLIST_ID) ?: 0L
        // The screen is built in code, and its rows come only from updatePlaylists.
        preferenceScreen = preferenceManager.createPreferenceScreen(context).also {
            it.title = getString(R.string.playlist_selection)
        }
        viewModel.playlists.observe(this) { updatePlaylists(it) }
        // Only a failed update of all playlists is shown; success and any other event are ignored
        // here.
        viewModel.events.observe(this) { event ->
            if (event is PlaylistsViewModel.PlaylistsEvent.AllPlaylistsUpdatedEvent && !event.success) {
                Toast.makeText(requireContext(), R.string.settings_failed_to_update_playlist, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_PENDING_PLAYLIST_ID, pendingPlaylistId)
    }

    private fun updatePlaylists(playlists: List<Playlist>) {
        val screen = preferenceScreen
        // Clearing first keeps a rebuild from duplicating rows.
        screen.removeAll()
        screen.addPreference(action(KEY_ADD_PLAYLIST, getString(R.string.settings_add_playlist)))
        // With no playlists only the add row is shown, since update and order would have nothing
        // to act on.
        if (playlists.isEmpty()) {
            return
        }
        screen.addPreference(action(KEY_UPDATE_PLAYLISTS, getString(R.string.settings_update_playlists)))
        screen.addPreference(action(KEY_ORDER_PLAYLISTS, getString(R.string.order_playlists_title)))
        // Each playlist gets its own category whose row keys embed its id, so playlist 7 gives
        // keys such as playlist_7_enabled.
        for (playlist in playlists.sortedWith(CaseInsensitiveComparator.INSTANCE)) {
            val category = PreferenceCategory(requireContext())
            category.key = "playlist_${playlist.id}"
            category.title = playlist.name
            screen.addPreference(category)
            category.addPreference(SwitchPreference(requireContext()).apply {
                key = "playlist_${playlist.id}_enabled"
                title = getString(R.string.settings_playlist_enabled)
                // Not persistent: the value is not stored in shared preferences but comes from the
                // playlist record, and isChecked is set from it on every rebuild.
                isPersistent = false
                isChecked = playlist.isEnabled
                // Returning true lets the switch flip at once while the write runs in GlobalScope,
                // which is not tied to this fragment's lifecycle.
                setOnPreferenceChangeListener { _, value ->
                    GlobalScope.launch(Dispatchers.IO) { setPlaylistEnabled(playlist.id, value as Boolean) }
                    true
                }
            })
            category.addPreference(SwitchPreference(requireContext()).apply {
                key = "playlist_${playlist.id}_autoUpdate"
                title = getString(R.string.settings_playlist_auto_update)
                isPersistent = false
                isChecked = playlist.autoUpdate
                setOnPreferenceChangeListener { _, value ->
                    GlobalScope.launch(Dispatchers.IO) { autoUpdateCoroutine(playlist.id, value as Boolean) }
                    true
                }
            })
            category.addPreference(action("playlist_${playlist.id}_url", getString(R.string.settings_playlist_url)).apply {
                summary = playlist.url
                setOnPreferenceClickListener {
                    // An Xtream Codes playlist is changed through its login parameters.
                    if (playlist.url.contains("/get.php?username=")) {
                        (parentFragment as? BasePreferenceFragment2)?.startPreferenceFragment(XtreamCodesParametersFragment().apply {
                            arguments = bundleOf("args" to XtreamCodesParametersFragment.Args(playlist.id, playlist.url, playlist.includeVod))
                        })
                    } else {
                        openPlaylist(playlist.id, playlist.url, playlist.includeVod)
                    }
                    true
                }
            })
            // The playlist's own screens (their Args name the playlist settings package).
            category.addPreference(screen("playlist_${playlist.id}_mainSource", getString(R.string.settings_main_source)) {
                AssignTvgSourceFragment().withArgs(AssignTvgSourceFragment.Args(playlist.id, playlist.mainTvgSourceId, playlist.useDefaultAsMainTvgSource, true))
            })
            category.addPreference(screen("playlist_${playlist.id}_additionalSource", getString(R.string.settings_additional_source)) {
                AssignTvgSourceFragment().withArgs(AssignTvgSourceFragment.Args(playlist.id, playlist.additionalTvgSourceId, playlist.useDefaultAsAdditionalTvgSource, false))
            })
            category.addPreference(screen("playlist_${playlist.id}_groupsSorting", getString(R.string.settings_groups_sorting)) {
                GroupsSortingFragment2().withArgs(GroupsSortingFragment2.Args(playlist.id))
            })
            category.addPreference(screen("playlist_${playlist.id}_catchupType", getString(R.string.settings_catchup_type)) {
                CatchupTypeFragment().withArgs(CatchupTypeFragment.Args(playlist.id, MediaSessionCompat.`֏`(playlist.catchupType, playlist.userCatchupType)))
            })
            category.addPreference(screen("playlist_${playlist.id}_catchupTimeOffset", getString(R.string.catchup_time_offset)) {
                CatchupTimeOffsetFragment().withArgs(CatchupTimeOffsetFragment.Args(playlist.id, playlist.userCatchupTimeOffset))
            })
            category.addPreference(screen("playlist_${playlist.id}_catchupDays", getString(R.string.catchup_days)) {
                // The user's catch-up days come first, then the playlist's, then 0 when both are
                // null; null and 5 give 5.
                CatchupDaysFragment().withArgs(CatchupDaysFragment.Args(playlist.id, playlist.userCatchupDays ?: playlist.catchupDays ?: 0))
            })
            category.addPreference(action("playlist_${playlist.id}_name", getString(R.string.playlistNameTitle)).apply {
                summary = playlist.name
                setOnPreferenceClickListener {
                    // Stored before the activity starts, because the name result carries only the
                    // new name and the delete result carries no data this screen reads.
                    pendingPlaylistId = playlist.id
                    startActivityForResult(Intent(requireContext(), PlaylistNameActivity::class.java)
                        .putExtra(ARGS, PlaylistNameActivity.Args(playlist.name)), REQUEST_PLAYLIST_NAME)
                    true
                }
            })
            category.addPreference(action("playlist_${playlist.id}_delete", getString(R.string.deletePlaylistTitle)).apply {
                setOnPreferenceClickListener {
                    pendingPlaylistId = playlist.id
                    startActivityForResult(Intent(requireContext(), DeletePlaylistActivity::class.java)
                        .putExtra(ARGS, DeletePlaylistActivity.Args(playlist.name)), REQUEST_DELETE_PLAYLIST)
                    true
                }
            })
        }
    }

    private fun action(key: String, title: String) = Preference(requireContext()).also {
        it.key = key
        it.title = title
        it.isPersistent = false
    }

    /** A row that opens one of the playlist's screens in the settings host. */
    private fun screen(key: String, title: String, create: () -> androidx.fragment.app.Fragment) = action(key, title).apply {
        setOnPreferenceClickListener {
            (parentFragment as? BasePreferenceFragment2)?.startPreferenceFragment(create())
            true
        }
    }

    /**
     * Puts the Parcelable under the key args in a new arguments Bundle, replacing any arguments
     * set before.
     */
    private fun <T : androidx.fragment.app.Fragment> T.withArgs(args: android.os.Parcelable): T = apply {
        arguments = bundleOf("args" to args)
    }

    /**
     * The add row calls this with id 0 and an empty URL to open the same screen for a new
     * playlist.
     */
    private fun openPlaylist(playlistId: Long, url: String, includeVod: Boolean) {
        startActivity(Intent(requireContext(), PlaylistActivity::class.java)
            .putExtra(ARGS, PlaylistActivity.Args(playlistId, url, includeVod)))
    }

    /**
     * Only the three top-level keys are handled here; the per-playlist rows' own click listeners
     * return true, which in androidx stops the click before it reaches this method.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            KEY_ADD_PLAYLIST -> openPlaylist(0L, "", false)
            KEY_UPDATE_PLAYLISTS -> viewModel.refreshPlaylists()
            KEY_ORDER_PLAYLISTS -> (parentFragment as? BasePreferenceFragment2)?.startPreferenceFragment(PlaylistPositionsFragment())
            else -> return super.onPreferenceTreeClick(preference)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK returns before the pending id is cleared, so it stays
        // until the next name or delete click overwrites it.
        val playlistId = pendingPlaylistId
        if (resultCode != Activity.RESULT_OK || playlistId == 0L) {
            return
        }
        // Cleared before acting, so a second result with no new click in between finds 0 and does
        // nothing.
        pendingPlaylistId = 0L
        when (requestCode) {
            REQUEST_PLAYLIST_NAME -> {
                // A missing or empty name is ignored and the playlist keeps its name.
                val name = data?.getStringExtra("ar.zalvilin.tv.PlaylistName")
                if (!name.isNullOrEmpty()) {
                    GlobalScope.launch(Dispatchers.IO) { setPlaylistName(playlistId, name) }
                }
            }
            // deletePlaylist(playlistId) returns the coroutine block itself, which is launched on
            // the IO dispatcher.
            REQUEST_DELETE_PLAYLIST -> GlobalScope.launch(Dispatchers.IO, block = deletePlaylist(playlistId))
        }
    }

    companion object {
        /**
         * The extra key under which each activity started from this screen receives its Args.
         */
        private const val ARGS = "ar.zalvilin.tv.Args"
        private const val KEY_ADD_PLAYLIST = "addPlaylist"
        private const val KEY_UPDATE_PLAYLISTS = "updatePlaylists"
        private const val KEY_ORDER_PLAYLISTS = "orderPlaylists"
        private const val KEY_PENDING_PLAYLIST_ID = "pendingPlaylistId"
        /**
         * The request codes tell the two result screens apart in onActivityResult.
         */
        private const val REQUEST_PLAYLIST_NAME = 1
        private const val REQUEST_DELETE_PLAYLIST = 2
    }
}
