/*
 * Shows a leanback guided step with one editable action holding the current source name, plus Save
 * and Cancel buttons. The step opens the field straight in edit mode. Save returns the trimmed
 * text to the host activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.settings.tvguide.TvGuideSourceNameActivity
import androidx.leanback.widget.GuidanceStylist.Guidance
import androidx.leanback.widget.GuidedAction

/**
 * Edits a source name and returns it as the "ar.zalvilin.tv.SourceName" extra with RESULT_OK.
 */
class SourceNameGuidedFragment : GuidedActionFragment() {
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	if (savedInstanceState == null) {
	  // Edit mode opens only on first creation, so a restored fragment does not reopen editing.
	  // first() needs onCreateActions to have added the field.
	  openInEditMode(actions.first())
	}
  }

  override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance {
	return Guidance(
	  getString(R.string.source_name),
	  getString(R.string.source_name_descr),
	  "",
	  AppCompatResources.getDrawable(requireContext(), R.drawable.ic_device)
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
	// Only Save (id 0) sets a result. Cancel (id 1) leaves the activity's result unchanged.
	if (action.id == 0L) {
	  val intent = Intent()
	  // This reads the title of the editable action. trim drops surrounding whitespace, so "  News
	  // " becomes "News".
	  val text = findActionById(100).title.trim().toString()
	  intent.putExtra("ar.zalvilin.tv.SourceName", text)
	  activity?.setResult(Activity.RESULT_OK, intent)
	}

	// Called for both buttons, after any result has been set.
	super.onGuidedActionClicked(action)
  }

  override fun getPendingActionId(): Long? {
	// This matches the id of the editable action created in onCreateActions.
	return 100
  }

  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
	val list = actions
	val builder2 = GuidedAction.Builder(context)
	builder2.id(100)
	// The host activity must be a TvGuideSourceNameActivity. Its args supply the starting text.
	builder2.title((activity as TvGuideSourceNameActivity).getArgs().sourceName)
	builder2.editable(true)

	list.add(builder2.build())
  }
}
