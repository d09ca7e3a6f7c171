package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.tv.R

/**
 * The confirm steps of the group options' clear and reset rows. Yes (id 0) reports RESULT_OK to
 * the group options screen that started the activity, which then runs the group's writer through
 * ChannelGroupViewModel; Cancel sets no result.
 */
abstract class ConfirmGroupActionFragment(private val titleId: Int, private val hintId: Int) : GuidedActionFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(titleId),
            getString(hintId),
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

/** ClearFavoritesActivity's step: unmark the favourites of the group's list. */
class ClearFavoritesFragment : ConfirmGroupActionFragment(R.string.clearFavoritesTitle, R.string.clearFavoritesHint)

/** ClearHiddenChannelsActivity's step: show again the hidden channels of the group's list. */
class ClearHiddenChannelsFragment : ConfirmGroupActionFragment(R.string.clearHiddenChannelsTitle, R.string.clearHiddenChannelsHint)

/** ClearBlockedChannelsActivity's step: unblock the channels of the group's list. */
class ClearBlockedChannelsFragment : ConfirmGroupActionFragment(R.string.clearBlockedChannelsTitle, R.string.clearBlockedChannelsHint)

/** ResetPositionsActivity's step: drop the manual positions of the group's channels. */
class ResetPositionsFragment : ConfirmGroupActionFragment(R.string.resetPositionsTitle, R.string.resetPositionsHint)
