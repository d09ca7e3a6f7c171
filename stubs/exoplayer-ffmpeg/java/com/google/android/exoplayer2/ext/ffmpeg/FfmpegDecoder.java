/*
 * Stand-in for ExoPlayer's FFmpeg extension (not published): the audio decoder the app's
 * FfmpegAudioRenderer creates. The native FFmpeg library is never available here, so the constructor
 * fails as the real one does when its library can't be loaded; no decoding ever happens.
 */
package com.google.android.exoplayer2.ext.ffmpeg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.decoder.SimpleOutputBuffer;

public final class FfmpegDecoder
        extends SimpleDecoder<DecoderInputBuffer, SimpleOutputBuffer, FfmpegDecoderException> {

    public final int channelCount;
    public final int sampleRate;
    public final int encoding;

    public FfmpegDecoder(int numInputBuffers, int numOutputBuffers, int initialInputBufferSize,
            Format format, boolean outputFloat) throws FfmpegDecoderException {
        super(new DecoderInputBuffer[numInputBuffers], new SimpleOutputBuffer[numOutputBuffers]);
        if (!FfmpegLibrary.isAvailable()) {
            throw new FfmpegDecoderException("Failed to load decoder native libraries.");
        }
        throw new FfmpegDecoderException("Unsupported: " + format.sampleMimeType);
    }

    @Override
    public String getName() {
        return "ffmpeg";
    }

    @Override
    protected DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DIRECT);
    }

    @Override
    protected SimpleOutputBuffer createOutputBuffer() {
        return new SimpleOutputBuffer(this::releaseOutputBuffer);
    }

    @Override
    protected FfmpegDecoderException createUnexpectedDecodeException(Throwable error) {
        return new FfmpegDecoderException("Unexpected decode error", error);
    }

    @Override
    protected FfmpegDecoderException decode(DecoderInputBuffer inputBuffer, SimpleOutputBuffer outputBuffer, boolean reset) {
        return new FfmpegDecoderException("Failed to load decoder native libraries.");
    }
}
