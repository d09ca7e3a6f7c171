package unnamed

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import kotlin.math.roundToInt

/**
 * The video renderer CustomRenderersFactory puts in place of ExoPlayer's: decoders come from the
 * given selector, decoder fallback is allowed as set, and the frame rate of each new video format
 * is handed to frameRateListener (the display's frame rate matching).
 */
class CustomMediaCodecVideoRenderer(
    context: Context,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener?,
    maxDroppedFramesToNotify: Int,
    allowVideoFallback: Boolean,
    val frameRateListener: (Int) -> Unit
) : MediaCodecVideoRenderer(
    context, mediaCodecSelector, allowedJoiningTimeMs, allowVideoFallback, eventHandler, eventListener, maxDroppedFramesToNotify
) {

    override fun onInputFormatChanged(formatHolder: FormatHolder): DecoderReuseEvaluation? {
        val evaluation = super.onInputFormatChanged(formatHolder)
        val frameRate = formatHolder.format?.frameRate ?: Format.NO_VALUE.toFloat()
        if (frameRate > 0) {
            frameRateListener(frameRate.roundToInt())
        }
        return evaluation
    }
}
