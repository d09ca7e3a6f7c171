/*
 * Shows a guided settings step for editing the TV guide URL: an editable field prefilled from the
 * hosting activity's arguments, a paste-from-clipboard action, and OK and Cancel buttons. Pasting
 * puts the clipboard text into the field and selects OK. Finishing an edit moves focus to OK. On
 * OK, the trimmed and processed field text goes into the activity result.
 */
package ar.zalvilin.tv.settings.ui.tvguide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.leanback.widget.GuidanceStylist
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.core.util.getClipboardText
import ar.zalvilin.core.util.removeDotWithSpace
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.tvguide.TvGuideUrlActivity
import unnamed.GuidedActionFragment

class TvGuideUrlFragment : GuidedActionFragment() {
    override fun onEntranceTransitionEnd() {
    }

    override fun getPendingActionId() = ACTION_ID_ENTER_URL

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // allow text in description to wrap
        guidanceStylist.descriptionView.maxLines = Int.MAX_VALUE
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = getString(R.string.settings_tv_guide_url)
        val breadcrumb = ""
        val description = getString(R.string.settings_tv_guide_url_description)
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_link_white)

        return GuidanceStylist.Guidance(title, description, breadcrumb, icon)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        GuidedAction.Builder(context)
            .id(ACTION_ID_ENTER_URL)
            .title(R.string.settings_enter_url)
            .apply {
                // The hosting activity must be a TvGuideUrlActivity or this cast throws; its
                // argument URL becomes the field's starting edit text.
                val url = (activity as TvGuideUrlActivity).getArgs().tvGuideUrl

                editTitle(url)
                editable(true)
            }
            .build()
            .also { actions.add(it) }

        GuidedAction.Builder(context)
            .id(ACTION_ID_PASTE_FROM_CLIPBOARD)
            .title(R.string.settings_paste_from_clipboard)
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

    override fun onGuidedActionEditedAndProceed(action: GuidedAction): Long {
        // The returned id is the action that gets selection next, so confirming the URL edit moves
        // to the OK button rather than submitting at once.
        return if (action.id == ACTION_ID_ENTER_URL) {
            ACTION_ID_OK
        } else {
            super.onGuidedActionEditedAndProceed(action)
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id == ACTION_ID_PASTE_FROM_CLIPBOARD) {
            // A null clipboard result leaves the field and selection unchanged.
            getClipboardText()?.also { clipboardText ->
                findActionPositionById(ACTION_ID_ENTER_URL).also { i ->
                    actions[i].editTitle = clipboardText
                    // The list redraws the field only after this notify, since editTitle was
                    // changed in place.
                    notifyActionChanged(i)

                    notifyButtonActionChanged(findButtonActionPositionById(ACTION_ID_OK))
                    // Selection moves to OK after a delay, so a paste followed by one click
                    // submits the pasted URL.
                    setSelectedPositionWithDelay(guidedButtonActionsStylist, findButtonActionPositionById(ACTION_ID_OK))
                }
            }
        } else {
            // Only OK sets a result here, and Cancel falls through to the superclass handling with
            // no result set by this code.
            if (action.id == ACTION_ID_OK) {
                val data = Intent()
                // Text is trimmed before removeDotWithSpace, so pasted surrounding whitespace never
                // reaches it.
                with(findActionById(ACTION_ID_ENTER_URL).editTitle.toString().trim().removeDotWithSpace()) {
                    data.putExtra("ar.zalvilin.tv.TvGuideUrl", this)
                }
                // If the fragment is detached, activity is null and no result is set.
                activity?.setResult(Activity.RESULT_OK, data)
            }
            super.onGuidedActionClicked(action)
        }
    }

    companion object {
        /**
         * Button and list ids share one click handler that dispatches on id, so all four values
         * must stay distinct.
         */
        private const val ACTION_ID_OK = 0L
        private const val ACTION_ID_CANCEL = 1L
        private const val ACTION_ID_ENTER_URL = 100L
        private const val ACTION_ID_PASTE_FROM_CLIPBOARD = 101L
    }
}
