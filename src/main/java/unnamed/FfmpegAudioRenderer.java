/*
 * Plugs the FFmpeg decoder into ExoPlayer's decoder-based audio renderer. supportsFormatInternal
 * checks the native library, the codec and the sink. createDecoder then builds an FfmpegDecoder
 * and keeps it in the decoder field, which getOutputFormat later reads to report the PCM format
 * produced. canDecodeFormat gates the decoder's final flag, and it can only be true when the
 * four-argument constructor enabled it.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DecoderAudioRenderer;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegDecoder;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegDecoderException;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegLibrary;

import java.util.Collections;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

public final class FfmpegAudioRenderer extends DecoderAudioRenderer<FfmpegDecoder> {
    public final boolean decoderEnabled;
    public FfmpegDecoder decoder;

    /**
     * No handler, listener or processors, so decoderEnabled is false and canDecodeFormat always
     * answers false.
     */
    public FfmpegAudioRenderer() {
        this(null, null);
    }

    @Override
    protected FfmpegDecoder createDecoder(Format format, ExoMediaCrypto exoMediaCrypto) throws FfmpegDecoderException {
        return createFfmpegDecoder(format);
    }

    public FfmpegDecoder createFfmpegDecoder(Format format) throws FfmpegDecoderException {
        int i = format.maxInputSize;
        // An unset maximum (-1) falls back to a 5760-byte initial input buffer.
        if (i == -1) {
            i = 5760;
        }
        // Sixteen input and sixteen output buffers. The decoder is also stored because
        // getOutputFormat reads the field rather than its parameter.
        this.decoder = new FfmpegDecoder(16, 16, i, format, canDecodeFormat(format));
        return this.decoder;
    }

    @Override
    protected Format getOutputFormat(FfmpegDecoder ffmpegDecoder) {
        ByteUtils.checkNotNull(this.decoder);
        // The stored decoder's encoding, channel count and sample rate become the renderer's PCM
        // output format.
        return Util.getPcmFormat(this.decoder.encoding, this.decoder.channelCount, this.decoder.sampleRate);
    }

    public FfmpegAudioRenderer(Handler handler, AudioRendererEventListener audioRendererEventListener, AudioProcessor... audioProcessorArr) {
        // The sink gets a null capabilities argument plus the given processors.
        super(handler, audioRendererEventListener, new DefaultAudioSink(null, audioProcessorArr));
        this.decoderEnabled = false;
    }

    public FfmpegAudioRenderer(Handler handler, AudioRendererEventListener audioRendererEventListener, AudioSink audioSink, boolean z) {
        super(handler, audioRendererEventListener, audioSink);
        this.decoderEnabled = z;
    }

    @Override
    public String getName() {
        return "FfmpegAudioRenderer";
    }

    @Override
    public final int supportsMixedMimeTypeAdaptation() {
        return 8;
    }

    @Override
    protected int supportsFormatInternal(Format format) {
        ByteUtils.checkNotNull((Object) format.sampleMimeType);
        if (!FfmpegLibrary.isAvailable()) {
            // Without the native library nothing is supported.
            return 0;
        }
        String str = format.sampleMimeType;
        int i = format.pcmEncoding;
        boolean z = false;
        if (FfmpegLibrary.isAvailable()) {
            // A null codec name for this MIME type and PCM encoding leaves z false. A named codec
            // missing from the FFmpeg build only logs a warning.
            String codecName = FfmpegLibrary.getCodecName(str, i);
            if (codecName != null) {
                if (FfmpegLibrary.ffmpegHasDecoder(codecName)) {
                    z = true;
                } else {
                    Log.w("FfmpegLibrary", "No " + codecName + " decoder available. Check the FFmpeg build configuration.");
                }
            }
        }
        // The codec must also pass canDecodeFormat, or the sink must accept encoding-2 PCM at the
        // same channel count and rate. For example, a stereo 44100 Hz stream whose decoder is
        // built and whose PCM the sink takes gives 4, or 2 when the format carries a crypto type.
        if (z && (canDecodeFormat(format) || sinkSupportsFormat(Util.getPcmFormat(2, format.channelCount, format.sampleRate)))) {
            if (format.exoMediaCryptoType != null) {
                return 2;
            }
            return 4;
        }
        return 1;
    }

    public final boolean canDecodeFormat(Format format) {
        ByteUtils.checkNotNull((Object) format.sampleMimeType);
        // Both the enable flag and sink support for encoding-4 PCM at the format's channel count
        // and rate are required before the MIME type is looked at.
        if (!this.decoderEnabled || !sinkSupportsFormat(Util.getPcmFormat(4, format.channelCount, format.sampleRate))) {
            return false;
        }
        switch (format.sampleMimeType) {
            case "audio/raw":
                // Raw audio qualifies only with these PCM encodings.
                int encoding = format.pcmEncoding;
                return encoding == Integer.MIN_VALUE || encoding == 1073741824 || encoding == 4;
            case "audio/ac3":
                // AC-3 is always refused, and any MIME type not listed here qualifies.
                return false;
            default:
                return true;
        }
    }
}
