/*
 * Wraps a key press as an action that, when invoked, scrolls the fragment's channel grid.
 */
package ar.zalvilin.tv.ui.player.channels

import android.view.KeyEvent
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.view.FastScrollingGridView
import unnamed.ScrollHelper

class KeyScrollAction(
    val ID: Int,
    val fragment: PlayerChannelsListFragment,
    val keyEvent: KeyEvent
) : () -> Unit {
    override fun invoke() {
        // ID 0 passes false and ID 1 passes true as the scroll flag; any other ID does nothing. A
        // nonzero repeatCount marks a held key, and requireView throws if the fragment has no
        // view.
        when (ID) {
            0 -> fragment.requireView()
                .findViewById<FastScrollingGridView>(R.id.vgvChannels)
                .also {
                    ScrollHelper.scroll(
                        it,
                        false,
                        keyEvent.repeatCount != 0
                    )
                }
            1 -> fragment.requireView()
                .findViewById<FastScrollingGridView>(R.id.vgvChannels)
                .also {
                    ScrollHelper.scroll(
                        it,
                        true,
                        keyEvent.repeatCount != 0
                    )
                }
        }
    }
}
