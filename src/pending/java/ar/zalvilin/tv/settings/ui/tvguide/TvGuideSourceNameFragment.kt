package ar.zalvilin.tv.settings.ui.tvguide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.tv.R
import unnamed.GuidedActionFragment
import unnamed.uedf

/**
 * Edit step for a TV guide source name; the entered name goes back to the host activity as a
 * result extra.
 */
class TvGuideSourceNameFragment : GuidedActionFragment() {
    override fun onGuidedActionClicked(action: GuidedAction) {
        // Only OK sets a result; Cancel and other clicks pass straight to the base handler.
        if (action.id == ACTION_ID_OK) {
            val data = Intent()
            // The editable action keeps its text in title, so title is read here; trimming turns "
            // News " into "News" and blank input into "".
            data.putExtra(
                "ar.zalvilin.tv.settings.SourceName",
                findActionById(ACTION_ID_ENTER_NAME).title.toString().trim()
            )
            activity?.setResult(Activity.RESULT_OK, data)
        }
        super.onGuidedActionClicked(action)
    }

    override fun getPendingActionId() = ACTION_ID_ENTER_NAME

    override fun onEntranceTransitionEnd() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = getString(R.string.settings_source_name)
        val breadcrumb = ""
        val description = getString(R.string.settings_source_name_description)
        val icon = uedf.ހ(requireContext(), R.drawable.ic_square_edit_outline_white)

        return GuidanceStylist.Guidance(title, description, breadcrumb, icon)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // Assumes the host is TvGuideSourceNameActivity; any other host throws ClassCastException
        // here.
        val sourceName =
            (activity as TvGuideSourceNameActivity).sourceNameState.name

        GuidedAction.Builder(context)
            .id(ACTION_ID_ENTER_NAME)
            .apply {
                // The current name goes in title, not editTitle, because the OK handler reads
                // title.
                title(sourceName)
                editable(true)
            }
            .build()
            .also { actions.add(it) }
    }

    override fun onCreateButtonActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?
    ) {
        GuidedAction.Builder(context)
            .id(ACTION_ID_OK)
            .title(R.string.ok)
            .build()
            .also { actions.add(it) }

        GuidedAction.Builder(context)
            .id(ACTION_ID_CANCEL)
            .title(R.string.cancel)
            .build()
            .also { actions.add(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Actions are set only on first creation, not when the view is restored from saved state.
        if (savedInstanceState == null) {
            setActions(actions.toList())
        }
    }

    companion object {
        /**
         * Button ids (0, 1) and the edit id (100) must stay distinct, because lookups go by id.
         */
        private const val ACTION_ID_OK = 0L
        private const val ACTION_ID_CANCEL = 1L
        private const val ACTION_ID_ENTER_NAME = 100L
    }
}
