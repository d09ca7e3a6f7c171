package ar.zalvilin.tv.ui.player.channels

import android.view.KeyEvent

import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.view.FastScrollingGridView

import unnamed.GridScrolling

/**
 * Runs a deferred programs-grid page scroll. Mode 0 passes false and mode 1 passes true to
 * scrollPage; any other mode throws.
 */
internal class ScrollGridKeyAction(
    private val mode: Int,
    private val fragment: PlayerProgramsFragment,
    private val event: KeyEvent
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val progGrid = fragment.findCachedViewById(R.id.vgvPrograms) as FastScrollingGridView
                // A non-zero repeat count means the key is being held, so the scroll counts as a
                // long press.
                GridScrolling.scrollPage(
                    progGrid,
                    false,
                    isLongPress = (event.repeatCount != 0),
                )
            }
            1 -> {
                val progGrid = fragment.findCachedViewById(R.id.vgvPrograms) as FastScrollingGridView
                GridScrolling.scrollPage(
                    progGrid,
                    true,
                    isLongPress = (event.repeatCount != 0),
                )
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
