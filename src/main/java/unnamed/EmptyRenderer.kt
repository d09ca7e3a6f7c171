package unnamed

import com.google.android.exoplayer2.NoSampleRenderer

/**
 * The last renderer CustomRenderersFactory builds: one that takes no samples and renders nothing.
 */
class EmptyRenderer : NoSampleRenderer() {

    override fun getName(): String = "EmptyRenderer"

    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
    }
}
