/*
 * Runs one of three actions on the target fragment, chosen by kind. Kinds 0 and 2 set
 * cachedIsFastScroll if it is unset, then scroll the selected holder's programs. Kind 1 calls
 * notifyParentIdle, and any other kind throws NullPointerException.
 */
package ar.zalvilin.tv.ui.tvguide

class TvGuideChannelsListFragment2(
    private val kind: Int,
    private val target: TvGuideChannelsListFragment,
) : () -> Unit {
    /**
     * Because the class is a () -> Unit, an instance can be passed wherever a no-argument callback
     * is expected.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target
                // Computed only while null; later calls keep the cached value even after the times
                // change.
                if (fragment.cachedIsFastScroll == null) {
                    val u = fragment.currentProgram2
                    // Example: with currentTime 120 and endTime 100, this is true even when
                    // currentProgram2 is null.
                    fragment.cachedIsFastScroll =
                        (u != null && u.isUpcoming()) ||
                            fragment.currentTime > fragment.endTime
                }
                fragment.selectedHolder?.scrollPrograms(true)
            }
            1 -> target.notifyParentIdle()
            2 -> {
                val fragment = target
                if (fragment.cachedIsFastScroll == null) {
                    val u = fragment.currentProgram2
                    var z1 = true
                    // Stays true when the program is upcoming or currentTime is past endTime.
                    if (u == null || !u.isUpcoming()) {
                        val fragment1 = target
                        if (fragment1.currentTime <= fragment1.endTime) {
                            z1 = false
                        }
                    }
                    fragment.cachedIsFastScroll = z1
                }
                // Kind 0 uses the same flag rule; only the argument passed to scrollPrograms
                // differs.
                fragment.selectedHolder?.scrollPrograms(false)
            }
            else -> throw NullPointerException()
        }
    }
}
