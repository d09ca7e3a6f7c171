package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ar.zalvilin.core.util.getClipboardText
import ar.zalvilin.core.util.removeDotWithSpace
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.tvguide.TvGuideUrlActivity
import androidx.leanback.widget.GuidanceStylist.Guidance
import androidx.leanback.widget.GuidedAction

/**
 * Edits the TV guide URL and returns it, trimmed and sanitized, as the "ar.zalvilin.tv.TvGuideUrl"
 * extra.
 */
class UrlGuidedFragment : GuidedActionFragment() {
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	// Unlimited lines let the long description show in full instead of being cut off.
	this.guidanceStylist.descriptionView.setMaxLines(Int.MAX_VALUE)
  }

  override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance {
	return Guidance(
	  getString(R.string.tv_guide_url),
	  getString(R.string.tv_guide_url_descr),
	  "",
	  AppCompatResources.getDrawable(requireContext(), R.drawable.ic_link)
	  )
  }

  override fun onCreateButtonActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
	actions.add(GuidedAction.Builder(context)
	  .id(0)
	  .title(R.string.save)
	  .build())

	actions.add(GuidedAction.Builder(context)
	  .id(1)
	  .title(R.string.cancel)
	  .build())
  }

  override fun onGuidedActionClicked(action: GuidedAction) {
	// The clipboard action (101) only copies text into the URL field and skips super. Nothing
	// changes when the clipboard is null.
	if (action.id == 101L) {
	  val clipText = getClipboardText()
	  if (clipText != null) {
		val position = findActionPositionById(100)
		actions[position].editDescription = clipText
		notifyActionChanged(position)
		setSelectedPositionWithDelay(guidedButtonActionsStylist, findButtonActionPositionById(0))
	  }
	} else {
	  if (action.id == 0L) {
		val intent = Intent()
		val url = (findActionById(100).editDescription.toString().trim()).toString()
		intent.putExtra("ar.zalvilin.tv.TvGuideUrl", url.removeDotWithSpace())
		activity?.setResult(Activity.RESULT_OK, intent)
	  }

	  super.onGuidedActionClicked(action)
	}
  }

  /**
   * Finishing an edit of the URL field (100) resolves to 0, so it acts like Save.
   */
  override fun onGuidedActionEditedAndProceed(action: GuidedAction): Long {
	return if (action.id != 100L) super.onGuidedActionEditedAndProceed(action)
	else 0
  }

  override fun getPendingActionId(): Long? {
	return 100
  }

  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    val list = actions
    val builder2 = GuidedAction.Builder(context)
	builder2.id(100)
	builder2.title(R.string.tv_guide_url_title)
    // The field starts with the current URL from the activity's arguments.
    builder2.description((activity as TvGuideUrlActivity).getArgs().tvGuideUrl)
	builder2.focusable(true)
	list.add(builder2.build())

	list.add(GuidedAction.Builder(context)
	  .id(101)
	  .title(R.string.clipboard)
	  .build())
  }
}
