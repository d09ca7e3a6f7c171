/*
 * Stand-in for ExoPlayer's FFmpeg extension (com.google.android.exoplayer2.ext.ffmpeg), which is not
 * published to any registry and needs a native FFmpeg build. Only the members the app calls are here.
 * The native library is never present, so isAvailable() is false and FfmpegAudioRenderer reports every
 * format as unsupported: ExoPlayer then takes the MediaCodec audio renderer, as the app's code expects.
 */
package com.google.android.exoplayer2.ext.ffmpeg;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.MimeTypes;

public final class FfmpegLibrary {

    private FfmpegLibrary() {
    }

    /** The extension's native library is not part of this build. */
    public static boolean isAvailable() {
        return false;
    }

    /** The FFmpeg codec name for a MIME type, or null when FFmpeg has none for it. */
    public static String getCodecName(String mimeType, @C.PcmEncoding int pcmEncoding) {
        switch (mimeType) {
            case MimeTypes.AUDIO_AAC:
                return "aac";
            case MimeTypes.AUDIO_MPEG:
            case MimeTypes.AUDIO_MPEG_L1:
            case MimeTypes.AUDIO_MPEG_L2:
                return "mp3";
            case MimeTypes.AUDIO_AC3:
                return "ac3";
            case MimeTypes.AUDIO_E_AC3:
            case MimeTypes.AUDIO_E_AC3_JOC:
                return "eac3";
            case MimeTypes.AUDIO_TRUEHD:
                return "truehd";
            case MimeTypes.AUDIO_DTS:
            case MimeTypes.AUDIO_DTS_HD:
                return "dca";
            case MimeTypes.AUDIO_VORBIS:
                return "vorbis";
            case MimeTypes.AUDIO_OPUS:
                return "opus";
            case MimeTypes.AUDIO_AMR_NB:
                return "amrnb";
            case MimeTypes.AUDIO_AMR_WB:
                return "amrwb";
            case MimeTypes.AUDIO_FLAC:
                return "flac";
            case MimeTypes.AUDIO_ALAC:
                return "alac";
            default:
                return null;
        }
    }

    /** Without the native library no decoder can be opened. */
    public static boolean ffmpegHasDecoder(String codecName) {
        return isAvailable() && codecName != null;
    }
}
