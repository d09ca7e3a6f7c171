/*
 * Action that calls forwardVisibilityWithRepeat on the target, passing false for kind 0 and true
 * for kind 1; other kinds throw NullPointerException.
 */
package ar.zalvilin.tv.ui.tvguide

import android.view.KeyEvent

class TvGuideChannelsListFragment3(
    private val kind: Int,
    private val target: TvGuideChannelsListFragment,
    private val event: KeyEvent?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The repeat flag is true when the event is null or its repeatCount is nonzero, so a
            // first key press gives false.
            0 -> target.forwardVisibilityWithRepeat(false, event == null || event.repeatCount != 0)

            1 -> target.forwardVisibilityWithRepeat(true, event == null || event.repeatCount != 0)

            else -> throw NullPointerException()
        }
    }
}
