/*
 * Shows a yes/cancel confirmation step for deleting the playlist named in the hosting
 * DeletePlaylistActivity's args, and sets the activity result to OK only when yes is chosen.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.playlists.DeletePlaylistActivity
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

class DeletePlaylistStepFragment : GuidedActionFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(R.string.deletePlaylistTitle),
            getString(R.string.deletePlaylistHint, (activity as DeletePlaylistActivity).args.playlistName),
            "",
            AppCompatResources.getDrawable(requireContext(), R.drawable.channel_delete_baseline))

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions += GuidedAction.Builder(context)
                .id(0)
                .title(R.string.yes)
                .build()
        actions += GuidedAction.Builder(context)
                .id(1)
                .title(R.string.cancel)
                .build()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Id 0 is the yes action built in onCreateActions; cancel (id 1) sets no result here, so
        // the caller sees whatever result the activity already held.
        if (action.id == 0L) activity?.setResult(Activity.RESULT_OK)
        super.onGuidedActionClicked(action)
    }
}
