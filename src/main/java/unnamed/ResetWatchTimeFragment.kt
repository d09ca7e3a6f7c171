package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.tv.R

/**
 * Asks whether to reset the watch time of every channel. Yes (id 0) reports RESULT_OK to the
 * screen that started ResetWatchTimeActivity, which then runs ResetWatchTimeCoroutine; Cancel
 * sets no result.
 */
class ResetWatchTimeFragment : GuidedActionFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(R.string.resetWatchTimeTitle),
            getString(R.string.resetWatchTimeHint),
            "",
            null)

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
