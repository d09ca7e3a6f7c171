/*
 * Extends ExoPlayer's PlayerView with a loading spinner driven by playback state, a first-frame
 * callback and a scale-mode setter. setPlayer moves the inner PlayerEventListener from the old
 * player to the new one. Through that listener, state changes call updateLoadingIndicator and
 * first-frame events reach onRenderedFirstFrameListener by way of ރ. An aspect-ratio listener
 * stores in aspectRatioChanged whether the video and view ratios mismatch. applyScaleMode maps a
 * DisplayMode to a resize mode on the content frame.
 */
package ar.zalvilin.tv.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Assertions
import ar.zalvilin.core.ui.view.ContentLoadingProgressBar
import unnamed.DisplayMode
import unnamed.ViewIds

class CustomPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    var onRenderedFirstFrameListener: (() -> Unit)? = null

    var aspectRatioChanged = false

    private val playerListener =
        PlayerEventListener()

    init {
        // The !! throws if the inflated layout has no view with ViewIds.pbLoading.
        findViewById<ContentLoadingProgressBar>(ViewIds.pbLoading)!!.setMinShowTime(0L)
        findViewById<ContentLoadingProgressBar>(ViewIds.pbLoading)!!.setMinDelay(2000L)

        setAspectRatioListener(object : AspectRatioFrameLayout.AspectRatioListener {
            override fun onAspectRatioUpdated(
                targetAspectRatio: Float,
                naturalAspectRatio: Float,
                aspectRatioMismatch: Boolean
            ) {
                // Overwritten on every update, so it reflects only the latest aspect-ratio
                // calculation.
                aspectRatioChanged = aspectRatioMismatch
            }
        })
    }

    override fun setPlayer(player: Player?) {
        // The listener is detached before it is attached elsewhere, so a replaced player stops
        // updating this view; passing null only detaches it.
        this.getPlayer()?.removeListener(this.playerListener)
        player?.addListener(this.playerListener)
        super.setPlayer(player)
        // Sets the spinner from the new player's current state without waiting for a state-change
        // event.
        updateLoadingIndicator()
    }

    fun ރ() {
        // Called when the player renders its first frame.
        onRenderedFirstFrameListener?.invoke()
    }

    fun updateLoadingIndicator() {
        // The spinner is visible while the player is idle or buffering
        if (getPlayer()?.playbackState == Player.STATE_IDLE || getPlayer()?.playbackState == Player.STATE_BUFFERING) {
            findViewById<ContentLoadingProgressBar>(ViewIds.pbLoading)!!.show()
        } else {
            findViewById<ContentLoadingProgressBar>(ViewIds.pbLoading)!!.hide()
        }
    }

    /**
     * A null scaleMode leaves the resize mode unchanged. NORMAL and UNSET both map to 0.
     */
    fun applyScaleMode(scaleMode: DisplayMode?, forceLayout: Boolean) {
        var resizeMode: Int = -1
        if (scaleMode == null) {
            return
        }
        when (scaleMode) {
            DisplayMode.NORMAL -> resizeMode = 0
            DisplayMode.FULL -> resizeMode = 3
            DisplayMode.ZOOM -> resizeMode = 4
            DisplayMode.UNSET -> resizeMode = 0
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        // For example, ZOOM gives 4: if the view already reports 4, nothing changes and no layout
        // is forced.
        val currentResizeMode = this.getResizeMode()
        if (resizeMode != currentResizeMode) {
            val contentFrame = findViewById<AspectRatioFrameLayout>(com.google.android.exoplayer2.ui.R.id.exo_content_frame)
            // Throws IllegalStateException if the layout lacks exo_content_frame.
            Assertions.checkState(contentFrame != null)
            contentFrame!!.apply {
                if (this.resizeMode != resizeMode) {
                    this.resizeMode = resizeMode
                    if (forceLayout) forceLayout()
                }
            }
        }
    }

    inner class PlayerEventListener : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            this@CustomPlayerView.updateLoadingIndicator()
        }

        override fun onRenderedFirstFrame() {
            this@CustomPlayerView.ރ()
        }
    }
}
