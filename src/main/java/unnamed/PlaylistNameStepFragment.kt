/*
 * Asks for a playlist name through one editable action, prefilled from PlaylistNameActivity's
 * args, with OK and cancel as button actions. On OK the edited text is trimmed and returned to the
 * hosting activity as a RESULT_OK intent extra. The editable field, the lookup in
 * onGuidedActionClicked and getPendingActionId are all tied together by the id 100.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.playlists.PlaylistNameActivity
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

class PlaylistNameStepFragment : GuidedActionFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The copy is made only on a first creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            // Re-set the actions from a copy of the current list
            actions = actions.toList()
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(R.string.playlistNameTitle),
            getString(R.string.playlistNameHint),
            "",
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_channel_list_launcher_foreground))

    override fun onCreateButtonActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions += GuidedAction.Builder(context)
                .id(0)
                .title(R.string.ok)
                .build()
        actions += GuidedAction.Builder(context)
                .id(1)
                .title(R.string.cancel)
                .build()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id == 0L) {
            // For example, a field holding "  News  " returns "News", and an all-blank field
            // returns an empty string.
            val intent = Intent()
            // The trimmed text of the editable field (id 100) is returned under the
            // "ar.zalvilin.tv.PlaylistName" extra.
            intent.putExtra("ar.zalvilin.tv.PlaylistName", findActionById(100).title.trim().toString())
            // Cancel (id 1) sets no result, so the name is handed back only on OK.
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        super.onGuidedActionClicked(action)
    }

    /**
     * Must match the id of the editable name field built in onCreateActions.
     */
    override fun getPendingActionId() = 100L

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions += GuidedAction.Builder(context)
                .id(100)
                .title((activity as PlaylistNameActivity).args.playlistName)
                .editable(true)
                .build()
    }
}
