/*
 * Holds a mode, a fragment and a key event so a page scroll of the programs grid can be run later
 * as a plain no-argument call.
 */
package ar.zalvilin.tv.ui.player.channels

import android.view.KeyEvent

import ar.zalvilin.tv.R
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView

/**
 * Runs a deferred programs-grid page scroll. Mode 0 passes false (down) and mode 1 passes true
 * (up) to scrollByPage; any other mode throws.
 */
internal class ScrollGridKeyAction(
    private val mode: Int,
    private val fragment: PlayerProgramsFragment,
    private val event: KeyEvent
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The grid is looked up again on each call, and requireView throws if the fragment
                // has no view at that moment.
                val progGrid = fragment.requireView().findViewById<CustomVerticalGridView>(R.id.vgvPrograms)
                CustomVerticalGridView.scrollByPage(
                    progGrid,
                    false,
                    (event.repeatCount != 0),
                    true,
                    null,
                    0x10
                )
            }
            1 -> {
                val progGrid = fragment.requireView().findViewById<CustomVerticalGridView>(R.id.vgvPrograms)
                CustomVerticalGridView.scrollByPage(
                    progGrid,
                    true,
                    (event.repeatCount != 0),
                    true,
                    null,
                    0x10
                )
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
