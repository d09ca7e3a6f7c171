package unnamed;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CeaSeiParser {
    public static final int GA94_IDENTIFIER = Constants.fourCcToInt("GA94");

    /**
     * Walks the SEI messages one at a time, each starting with a variable-length payload type and
     * then a payload size. The loop stops once at most one byte is left, because a message needs
     * at least a type byte and a size byte.
     */
    public static void parseSei(long presentationTimeUs, ParsableByteArray parsableByteArray,
            MediaSampleSink[] outputs) {
        while(true) {
            if (parsableByteArray.bytesLeft() <= 1) {
                return;
            }
            int readVarLengthValue = readVarLengthValue(parsableByteArray);
            int readVarLengthValue2 = readVarLengthValue(parsableByteArray);
            // The next message's start is fixed here, so the caption reads below may consume any
            // part of the payload without moving where parsing resumes.
            int position = parsableByteArray.position + readVarLengthValue2;
            // A size of -1 means the bytes ran out while it was being read. Jumping to the limit
            // ends the loop on the next check.
            if (readVarLengthValue2 == -1 || readVarLengthValue2 > parsableByteArray.bytesLeft()) {
                Log.w("CeaUtil",
                        "Skipping remainder of malformed SEI NAL unit.");
                position = parsableByteArray.limit;
            } else if (readVarLengthValue == 4 && readVarLengthValue2 >= 8) {
                int unsignedByte = parsableByteArray.readUnsignedByte();
                int unsignedShort = parsableByteArray.readUnsignedShort();
                int readInt = unsignedShort == 49 ? parsableByteArray.readInt() : 0;
                int unsignedByte2 = parsableByteArray.readUnsignedByte();
                if (unsignedShort == 47) {
                    parsableByteArray.skipBytes(1);
                }

                boolean identifierMatches = true;
                boolean isCaptionPayload = unsignedByte == 181 && (unsignedShort == 49 || unsignedShort == 47) && unsignedByte2 == 3;
                if (unsignedShort == 49) {
                    if (readInt != GA94_IDENTIFIER) {
                        identifierMatches = false;
                    }
                    isCaptionPayload &= identifierMatches;
                }
                if (isCaptionPayload) {
                    sendCaptionData(presentationTimeUs, parsableByteArray, outputs);
                }
            }

            parsableByteArray.setPosition(position);
        }
    }

    /**
     * Reads a flags byte. Bit 0x40 must be set, and the low 5 bits give a count of 3-byte entries.
     * For example, flags 0x45 gives a count of 5, so 15 bytes are written.
     */
    public static void sendCaptionData(long presentationTimeUs, ParsableByteArray parsableByteArray,
            MediaSampleSink[] outputs) {
        int unsignedByte = parsableByteArray.readUnsignedByte();
        if ((unsignedByte & 64) != 0) {
            parsableByteArray.skipBytes(1);
            int i = (unsignedByte & 31) * 3;
            int position = parsableByteArray.position;
            for(MediaSampleSink output : outputs) {
                // Each output rewinds to the same start, so every sink receives identical bytes.
                parsableByteArray.setPosition(position);
                output.writeSampleData(parsableByteArray, i);
                output.writeSampleMetadata(presentationTimeUs, 1, i, 0, null);
            }
        }
    }

    /**
     * Adds up bytes for as long as each one equals 255. For example, FF FF 10 gives 255 + 255 + 16
     * = 526. Returns -1 if the data ends before a byte below 255 is read.
     */
    public static int readVarLengthValue(ParsableByteArray arr) {
        int i = 0;
        int iUnsignedByte;
        do {
            if (arr.bytesLeft() == 0) {
                return -1;
            }
            iUnsignedByte = arr.readUnsignedByte();
            i += iUnsignedByte;
        } while (iUnsignedByte == 255);
        return i;
    }
}
