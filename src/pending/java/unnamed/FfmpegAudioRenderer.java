package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegDecoder;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegDecoderException;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegLibrary;

import java.util.Collections;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class FfmpegAudioRenderer extends DecoderAudioRenderer {
    public final boolean decoderEnabled;
    public FfmpegDecoder decoder;

    public FfmpegAudioRenderer() {
        this(null, null);
    }

    @Override
    public BaseDecoder createDecoder(Format format, DrmCrypto exoMediaCrypto) throws FfmpegDecoderException {
        return createFfmpegDecoder(format);
    }

    public FfmpegDecoder createFfmpegDecoder(Format format) throws FfmpegDecoderException {
        int i = format.maxInputSize;
        // With maxInputSize unset (-1), input buffers fall back to 5760 bytes.
        if (i == -1) {
            i = 5760;
        }
        // Kept in a field because getOutputFormat reads channel count, sample rate and encoding
        // from it. Uses 16 input and 16 output buffers.
        this.decoder = new FfmpegDecoder(16, 16, i, format, canDecodeFormat(format));
        return this.decoder;
    }

    @Override
    public Format getOutputFormat() {
        // Valid only after createFfmpegDecoder has run; before that the field is null.
        ByteUtils.checkNotNull(this.decoder);
        return Format.createAudioSampleFormat(null, "audio/raw", null, -1, -1, this.decoder.channelCount, this.decoder.sampleRate, this.decoder.encoding, Collections.emptyList(), null, 0, null);
    }

    public FfmpegAudioRenderer(Handler handler, AudioRendererEventListener audioRendererEventListener, AudioProcessor... audioProcessorArr) {
        super(handler, audioRendererEventListener, null, false, new DefaultAudioSink(null, audioProcessorArr));
        // This path leaves decoderEnabled false, so canDecodeFormat always returns false.
        this.decoderEnabled = false;
    }

    public FfmpegAudioRenderer(Handler handler, AudioRendererEventListener audioRendererEventListener, AudioSink audioSink, boolean z) {
        super(handler, audioRendererEventListener, null, false, audioSink);
        this.decoderEnabled = z;
    }

    @Override
    public final int getCapabilities() {
        return 8;
    }

    @Override
    public int supportsFormat(DrmSessionManager<DrmCrypto> drmSessionManager, Format format) {
        ByteUtils.checkNotNull((Object) format.sampleMimeType);
        // Without the native library the format is rejected outright.
        if (!FfmpegLibrary.isAvailable()) {
            return 0;
        }
        String str = format.sampleMimeType;
        int i = format.pcmEncoding;
        boolean z = false;
        if (FfmpegLibrary.isAvailable()) {
            String codecName = FfmpegLibrary.getCodecName(str, i);
            if (codecName != null) {
                if (FfmpegLibrary.ffmpegHasDecoder(codecName)) {
                    z = true;
                } else {
                    LogUtil.warn("FfmpegLibrary", "No " + codecName + " decoder available. Check the FFmpeg build configuration.");
                }
            }
        }
        // Needs an ffmpeg decoder, plus either direct decoding via canDecodeFormat or sink support
        // for encoding 2. After that, only DRM support decides between 4 and 2.
        if (z && (canDecodeFormat(format) || supportsEncoding(format.channelCount, 2))) {
            if (!DrmUtil.supportsFormatDrm(drmSessionManager, format.drmInitData)) {
                return 2;
            }
            return 4;
        }
        return 1;
    }

    public final boolean canDecodeFormat(Format format) {
        ByteUtils.checkNotNull((Object) format.sampleMimeType);
        if (!this.decoderEnabled || !supportsEncoding(format.channelCount, 4)) {
            return false;
        }
        switch (format.sampleMimeType) {
            case "audio/raw":
                // Raw audio qualifies only with these PCM encodings.
                int encoding = format.pcmEncoding;
                return encoding == Integer.MIN_VALUE || encoding == 1073741824 || encoding == 4;
            case "audio/ac3":
                // AC-3 is never accepted here, and any other non-raw type passes once the checks
                // above hold.
                return false;
            default:
                return true;
        }
    }
}
