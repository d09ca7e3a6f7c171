/*
 * Hosts a leanback guided step where the user gives a playlist source: by typing a URL into an
 * editable action, pasting it from the clipboard, or picking a local m3u/m3u8 file, plus an Xtream
 * credentials step when the playlist is new. The clipboard and file paths both end in
 * setAppSummary, which writes the text into the URL action's description and moves focus to
 * Continue. Picking a file first asks for storage permission if it is missing, and the permission
 * callback re-enters pickLocalPlaylist once it is granted. getContinueFragment turns the trimmed
 * description into the next step.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ar.zalvilin.core.util.getClipboardText
import ar.zalvilin.core.util.hasStoragePermission
import ar.zalvilin.core.util.removeDotWithSpace
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.playlists.PlaylistActivity
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

class PlaylistSettingsGuidedStep : GuidedActionFragment() {

    /**
     * Both values are read once from the hosting activity's arguments; the cast throws if the
     * fragment sits in any other activity.
     */
    private val playlistId by lazy { (activity as PlaylistActivity).args.playlistId }
    private val includeVod by lazy { (activity as PlaylistActivity).args.includeVod }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lifts the line limit so the create or update description is not cut off.
        guidanceStylist.descriptionView.maxLines = Integer.MAX_VALUE
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = getString(R.string.playlist_setup_message_title)
        val breadcrumb = getString(R.string.playlist_setup_message_breadcrumb)
        // A playlistId of 0 marks a new playlist and picks the create text; any other id picks the
        // update text.
        val description = getString(if (playlistId == 0L) R.string.playlist_setup_message_create_description else R.string.playlist_setup_message_update_description)
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_info_60dp)
        return GuidanceStylist.Guidance(title, breadcrumb, description, icon)
    }

    override fun onCreateButtonActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions += GuidedAction.Builder(context)
            .id(GUIDED_ACTION_CONTINUE_ID)
            .title(R.string.action_continue)
            .hasNext(true)
            .build()

        actions += GuidedAction.Builder(context)
            .id(GUIDED_ACTION_BACK_ID)
            .title(R.string.action_back)
            .build()
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The description of this action is the entered value: it starts as the playlistUrl
        // argument, is edited in place or replaced by setAppSummary, and is read back in
        // getContinueFragment.
        actions += GuidedAction.Builder(context)
            .id(ACTION_ID_ENTER_URL)
            .title(R.string.playlist_setup_enter_url)
            .description((activity as PlaylistActivity).args.playlistUrl)
            .descriptionEditable(true)
            .build()

        actions += GuidedAction.Builder(context)
            .id(GUIDED_ACTION_PLAYLIST_FROM_CLIPBOARD_ID)
            .title(R.string.action_clipboard)
            .build()

        actions += GuidedAction.Builder(context)
            .id(GUIDED_ACTION_PLAYLIST_PICK_ID)
            .title(R.string.playlist_setup_pick_file)
            .build()
        
        // Xtream login is offered only when creating, that is when playlistId is 0.
        if (playlistId == 0L) {
            actions += GuidedAction.Builder(context)
                    .id(GUIDED_ACTION_PLAYLIST_XTREAM)
                    .title(R.string.xtream_action_enter_credentials)
                    .build()
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            // A null clipboard result is ignored by setAppSummary, so the URL stays as it was.
            GUIDED_ACTION_PLAYLIST_FROM_CLIPBOARD_ID -> setAppSummary(getClipboardText())
            GUIDED_ACTION_PLAYLIST_XTREAM -> GuidedStepSupportFragment.add(fragmentManager, LoginStepFragment())
            GUIDED_ACTION_PLAYLIST_PICK_ID -> pickLocalPlaylist()
            else -> {
                when (action.id) {
                    GUIDED_ACTION_CONTINUE_ID -> {
                        // The activity's view models are dropped before Continue is passed on, so
                        // the next step does not reuse them.
                        activity?.viewModelStore?.clear()
                    }
                }
                // Back, Continue and the URL action all reach the base class here.
                super.onGuidedActionClicked(action)
            }
        }
    }

    override fun getPendingActionId(): Long? = ACTION_ID_ENTER_URL

    override fun getContinueFragment(): GuidedStepSupportFragment? {
        // Surrounding whitespace is removed before removeDotWithSpace runs, so a pasted value with
        // trailing spaces or newlines still reaches the next step as one clean URL.
        val url = findActionById(ACTION_ID_ENTER_URL).description.toString()
                .trim()
                .removeDotWithSpace()

        return DrawableResolver.createContinueFragment(url, includeVod, false)
    }

    fun pickLocalPlaylist() {
        if (!hasStoragePermission()) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSIONS_CODE)
        } else {
            val title = getString(R.string.settings_local_playlist_prompt)
            // Only files with these two extensions are offered in the chooser.
            val filter = listOf("m3u", "m3u8")

            showFileChooser(this, title, false, filter, REQUEST_OPEN_FILE_CODE)
        }
    }

    fun setAppSummary(name: String?) {
        // A null value, such as empty clipboard text or a result Intent without a data URI, leaves
        // the action unchanged.
        if (name == null) return
        val position = findActionPositionById(ACTION_ID_ENTER_URL)
        val action = actions[position]
        action.description = name
        // The row is redrawn only after this call; changing the description alone would not show
        // on screen.
        notifyActionChanged(position)
        setSelectedPositionWithDelay(guidedButtonActionsStylist, findButtonActionPositionById(GUIDED_ACTION_CONTINUE_ID))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_OPEN_FILE_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the URI's path is kept, not the full URI string.
                    setAppSummary(data?.data?.path)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_PERMISSIONS_CODE -> {
                // An empty grantResults array, as from a cancelled request, counts as a denial,
                // and a denial does nothing further.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickLocalPlaylist()
                }
            }
        }
    }

    companion object {
        /**
         * onGuidedActionClicked dispatches on the id alone, so these ids stay distinct across both
         * action columns.
         */
        private const val ACTION_ID_ENTER_URL = 100L
        private const val GUIDED_ACTION_PLAYLIST_FROM_CLIPBOARD_ID = 101L
        private const val GUIDED_ACTION_PLAYLIST_PICK_ID = 102L
        private const val GUIDED_ACTION_PLAYLIST_XTREAM = 103L
        private const val GUIDED_ACTION_BACK_ID = 1L
        private const val GUIDED_ACTION_CONTINUE_ID = 2L

        /**
         * Request codes tell the file chooser result apart from the permission result.
         */
        private const val REQUEST_OPEN_FILE_CODE = 0
        private const val REQUEST_PERMISSIONS_CODE = 1
    }
}
