package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.tv.R

/** Asks whether to delete a TV guide source; Yes answers RESULT_OK, and the caller deletes it. */
class DeleteTvGuideSourceFragment : GuidedActionFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(R.string.settings_delete_source),
            getString(R.string.settings_delete_source_hint),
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
        if (action.id == 0L) activity?.setResult(Activity.RESULT_OK)
        super.onGuidedActionClicked(action)
    }
}
