/*
 * Each click runs one of seven CustomPlayerControlView actions chosen by kind, and target is cast
 * to that view on every click.
 */
package ar.zalvilin.tv.ui.view

import android.view.View
import com.google.android.exoplayer2.ui.DefaultTimeBar
import unnamed.ViewIds

class ControlClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as CustomPlayerControlView).updateProgress2()
            1 -> {
                val v = target as CustomPlayerControlView
                // Kind 1 acts only when a player is attached: it refreshes the progress bar
                // position, then passes seekIncrementMs to the time bar's ֏.
                if (v.player != null) {
                    v.updateProgressBarPosition()
                    v.findViewById<DefaultTimeBar>(ViewIds.timeBar).`֏`(v.seekIncrementMs)
                }
            }
            2 -> (target as CustomPlayerControlView).updateControls()
            3 -> (target as CustomPlayerControlView).onPrevClickListener?.invoke()
            4 -> (target as CustomPlayerControlView).onNextClickListener?.invoke()
            5 -> (target as CustomPlayerControlView).onRestartClickListener?.invoke()
            6 -> (target as CustomPlayerControlView).onLiveClickListener?.invoke()
            else -> throw NullPointerException()
        }
    }
}
