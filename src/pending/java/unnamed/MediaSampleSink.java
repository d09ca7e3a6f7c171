package unnamed;

import java.io.IOException;
import java.util.Arrays;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Receives a format, then sample bytes from an input or a buffer, then per-sample metadata.
 */
public interface MediaSampleSink {
    void format(Format format);

    int readSampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void appendSampleData(ParsableByteArray data, int length);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, MediaSampleSink.SampleEncryption encryption);

    /**
     * Equality and hashing use the key's contents, not its identity.
     */
    public static final class SampleEncryption {
        public final int cryptoMode;
        public final int encryptedBlocks;
        public final int clearBlocks;
        public final byte[] key;

        public SampleEncryption(int cryptoMode, byte[] key, int encryptedBlocks, int clearBlocks) {
            this.cryptoMode = cryptoMode;
            // The array reference is stored as given, so changing it later changes equals() and
            // hashCode().
            this.key = key;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if (this == other) {
                result = true;
            } else {
                check: {
                    if (other != null) {
                        // Requires an exact class match, so a subclass instance never equals this
                        // one.
                        Class otherClass = other.getClass();
                        Class ownClass = MediaSampleSink.SampleEncryption.class;
                        if (otherClass == ownClass) {
                            MediaSampleSink.SampleEncryption that = (MediaSampleSink.SampleEncryption) other;
                            if (this.cryptoMode == that.cryptoMode && this.encryptedBlocks == that.encryptedBlocks && this.clearBlocks == that.clearBlocks && Arrays.equals(this.key, that.key)) {
                                result = true;
                                break check;
                            }

                            result = false;
                            break check;
                        }
                    }

                    result = false;
                }
            }

            return result;
        }

        @Override
        public int hashCode() {
            // e.g. null key (hash 0), mode 1, 1 encrypted, 9 clear: (31*31+1)*31+9 = 29831.
            return ((Arrays.hashCode(this.key) + this.cryptoMode * 31) * 31 + this.encryptedBlocks) * 31 + this.clearBlocks;
        }
    }

}
