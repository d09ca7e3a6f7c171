package unnamed;

/**
 * Four-character chunk tags of a RIFF WAVE file as integer codes, for comparing against values
 * read from the stream.
 */
public final class WavChunkIds {
   public static final int riffId = Constants.getIntegerCode("RIFF");
   public static final int waveId = Constants.getIntegerCode("WAVE");
   public static final int fmtId = Constants.getIntegerCode("fmt ");
   public static final int dataId = Constants.getIntegerCode("data");
}
