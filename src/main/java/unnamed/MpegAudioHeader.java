/*
 * Decodes a 32-bit MPEG audio frame header word. getFrameSize returns only the frame length in
 * bytes, or -1 for an invalid header. populateHeader makes the same checks and, if the header is
 * valid, fills the given object with version, MIME type, frame size, sample rate, channel count,
 * bitrate and samples per frame. The two methods repeat the same decoding, so any change to one
 * must be made in the other as well.
 */
package unnamed;

public final class MpegAudioHeader {
   public static final String[] MIME_TYPES = new String[]{"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
   public static final int[] SAMPLING_RATES = new int[]{44100, 48000, 32000};
   /**
    * Each bitrate table has 14 entries, for header bitrate indexes 1 to 14.
    */
   public static final int[] MPEG1_LAYER1_BITRATES = new int[]{32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
   public static final int[] MPEG2_LAYER1_BITRATES = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
   public static final int[] MPEG1_LAYER2_BITRATES = new int[]{32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
   public static final int[] MPEG1_LAYER3_BITRATES = new int[]{32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
   public static final int[] MPEG2_LAYER23_BITRATES = new int[]{8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
   public int bitrate;
   public int channels;
   public int frameSize;
   public String mimeType;
   public int sampleRate;
   public int samplesPerFrame;
   public int version;

   public static int getFrameSize(int headerWord) {
      // -2097152 is 0xFFE00000, the 11 high bits, and all of them must be set for the frame sync.
      if ((headerWord & -2097152) != -2097152) {
         return -1;
      }
      // Bits 19-20: 3 means MPEG-1, 2 means MPEG-2, 0 means MPEG-2.5, and 1 is reserved, so it is
      // rejected.
      int version = headerWord >>> 19 & 3;
      if (version == 1) {
         return -1;
      }
      // Bits 17-18: 3 means Layer I, 2 means Layer II, 1 means Layer III, and 0 is reserved.
      int layer = headerWord >>> 17 & 3;
      if (layer == 0) {
         return -1;
      }
      int bitrateIndex = headerWord >>> 12 & 15;
      // Index 0 (free format) and index 15 are rejected, so bitrateIndex - 1 below always falls in
      // 0 to 13.
      if (bitrateIndex == 0 || bitrateIndex == 15) {
         return -1;
      }
      int samplingRateIndex = headerWord >>> 10 & 3;
      // Sampling rate index 3 is reserved, so SAMPLING_RATES is only read at 0 to 2.
      if (samplingRateIndex == 3) {
         return -1;
      }
      int sampleRate = SAMPLING_RATES[samplingRateIndex];
      // For example, index 0 gives 44100 for MPEG-1, 22050 for MPEG-2 and 11025 for MPEG-2.5.
      if (version == 2) {
         sampleRate /= 2;
      } else if (version == 0) {
         sampleRate /= 4;
      }
      // The padding bit adds one slot: 4 bytes for Layer I, 1 byte otherwise.
      int padding = headerWord >>> 9 & 1;
      int bitrate;
      if (layer == 3) {
         // Layer I frames are measured in 4-byte slots
         bitrate = version == 3 ? MPEG1_LAYER1_BITRATES[bitrateIndex - 1] : MPEG2_LAYER1_BITRATES[bitrateIndex - 1];
         // Example: 128000 bit/s at 44100 Hz with no padding gives 1536000 / 44100 = 34 by integer
         // division, times 4 = 136 bytes.
         return (bitrate * 12 / sampleRate + padding) * 4;
      }
      if (version == 3) {
         if (layer == 2) {
            bitrate = MPEG1_LAYER2_BITRATES[bitrateIndex - 1];
         } else {
            bitrate = MPEG1_LAYER3_BITRATES[bitrateIndex - 1];
         }
         // Example: MPEG-1 Layer III at 128000 bit/s and 44100 Hz gives 18432000 / 44100 = 417,
         // plus padding 1 = 418 bytes.
         return bitrate * 144 / sampleRate + padding;
      }
      bitrate = MPEG2_LAYER23_BITRATES[bitrateIndex - 1];
      // For MPEG-2 and 2.5, Layer III uses 72 and Layer II uses 144; for example 64000 bit/s at
      // 22050 Hz in Layer III gives 4608000 / 22050 = 208 bytes.
      return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
   }

   public static boolean populateHeader(int headerWord, MpegAudioHeader header) {
      if ((headerWord & -2097152) != -2097152) {
         return false;
      }
      int version = headerWord >>> 19 & 3;
      if (version == 1) {
         return false;
      }
      int layer = headerWord >>> 17 & 3;
      if (layer == 0) {
         return false;
      }
      int bitrateIndex = headerWord >>> 12 & 15;
      if (bitrateIndex == 0 || bitrateIndex == 15) {
         return false;
      }
      int samplingRateIndex = headerWord >>> 10 & 3;
      if (samplingRateIndex == 3) {
         return false;
      }
      int sampleRate = SAMPLING_RATES[samplingRateIndex];
      if (version == 2) {
         sampleRate /= 2;
      } else if (version == 0) {
         sampleRate /= 4;
      }
      int padding = headerWord >>> 9 & 1;
      int samplesPerFrame = 1152;
      int bitrate;
      int frameSize;
      if (layer == 3) {
         if (version == 3) {
            bitrate = MPEG1_LAYER1_BITRATES[bitrateIndex - 1];
         } else {
            bitrate = MPEG2_LAYER1_BITRATES[bitrateIndex - 1];
         }
         frameSize = (bitrate * 12 / sampleRate + padding) * 4;
         samplesPerFrame = 384;
      } else {
         int unpaddedSize;
         if (version == 3) {
            if (layer == 2) {
               bitrate = MPEG1_LAYER2_BITRATES[bitrateIndex - 1];
            } else {
               bitrate = MPEG1_LAYER3_BITRATES[bitrateIndex - 1];
            }
            unpaddedSize = bitrate * 144 / sampleRate;
         } else {
            bitrate = MPEG2_LAYER23_BITRATES[bitrateIndex - 1];
            if (layer == 1) {
               samplesPerFrame = 576;
            }
            unpaddedSize = (layer == 1 ? 72 : 144) * bitrate / sampleRate;
         }
         frameSize = padding + unpaddedSize;
      }

      // 3 - layer maps Layer I, II and III to indexes 0, 1 and 2.
      String mimeType = MIME_TYPES[3 - layer];
      // Bits 6-7 hold the channel mode: 3 (single channel) gives 1 channel, and every other mode
      // gives 2.
      int channels = (headerWord >> 6 & 3) == 3 ? 1 : 2;
      // Fields are written only after every check passes, so a false return leaves the header with
      // its earlier values.
      header.version = version;
      header.mimeType = mimeType;
      header.frameSize = frameSize;
      header.sampleRate = sampleRate;
      header.channels = channels;
      header.bitrate = bitrate;
      header.samplesPerFrame = samplesPerFrame;
      return true;
   }
}
