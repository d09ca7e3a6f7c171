/*
 * Parameterless action that, on each invoke, runs one of eleven calls on the target fragment,
 * picked by the kind code fixed at construction.
 */
package ar.zalvilin.tv.ui.tvguide

import ar.zalvilin.tv.ui.MainActivity

class TvGuideChannelsListFragment1(
    private val kind: Int,
    private val target: TvGuideChannelsListFragment,
) : () -> Unit {
    override fun invoke() {
        // Only kinds 0 to 10 are handled; any other code, such as 11, throws NullPointerException.
        when (kind) {
            0 -> target.hideAssignTvg()
            1 -> target.updateTimeMarks()
            2 -> target.forwardVisibility(false)
            3 -> target.forwardVisibility(true)
            // If the activity is null or not a MainActivity, the safe cast gives null and the
            // drawer call is skipped.
            4 -> (target.activity as? MainActivity)?.closeDrawer()
            5 -> target.notifyParentIdle()
            // Second argument is left at its default value
            6 -> target.changeVisibility(true)
            7 -> target.showSettingsDialog()
            8 -> target.showChannelOptions()
            10 -> target.refreshPrograms()
            // Called with its default argument
            9 -> target.forwardVisibility()
            else -> throw NullPointerException()
        }
    }
}
