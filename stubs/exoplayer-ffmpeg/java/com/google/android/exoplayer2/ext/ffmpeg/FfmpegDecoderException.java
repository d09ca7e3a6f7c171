/*
 * Stand-in for ExoPlayer's FFmpeg extension (not published): the decoder exception type the app names.
 */
package com.google.android.exoplayer2.ext.ffmpeg;

import com.google.android.exoplayer2.decoder.DecoderException;

public final class FfmpegDecoderException extends DecoderException {

    public FfmpegDecoderException(String message) {
        super(message);
    }

    public FfmpegDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
