package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.tv.R

/**
 * A confirm step: its title, hint and icon (none when iconId is 0), Yes and Cancel. Yes (id 0)
 * reports RESULT_OK to the screen that started the activity, which then runs the action; Cancel
 * sets no result.
 */
abstract class ConfirmActionFragment(private val titleId: Int, private val hintId: Int, private val iconId: Int = 0) :
    GuidedActionFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(titleId),
            getString(hintId),
            "",
            if (iconId != 0) AppCompatResources.getDrawable(requireContext(), iconId) else null)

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
