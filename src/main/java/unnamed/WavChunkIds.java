/*
 * The four-character WAV chunk identifiers RIFF, WAVE, "fmt " (with its trailing space) and data,
 * each turned into an int once by ExoPlayer's Util.getIntegerCodeForString.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class WavChunkIds {
   public static final int riffId = Util.getIntegerCodeForString("RIFF");
   public static final int waveId = Util.getIntegerCodeForString("WAVE");
   public static final int fmtId = Util.getIntegerCodeForString("fmt ");
   public static final int dataId = Util.getIntegerCodeForString("data");
}
