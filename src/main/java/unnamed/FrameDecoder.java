/*
 * Reassembles sections from transport-stream payloads and hands each complete one to the wrapped
 * SectionPayloadReader. consume() is a resumable state machine: stage counts the bytes gathered in
 * buffer, first the 3-byte header and then the body up to blockSize, so a section may span several
 * calls. init() and seek() set finished, and so do a checksum mismatch and a leading 0xff byte;
 * while finished, data is dropped until a payload with flag bit 0 set provides a fresh start
 * point.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class FrameDecoder implements TsPayloadReader {

    public final SectionPayloadReader parser;
    public final ParsableByteArray buffer;
    public int stage;
    public int blockSize;
    public boolean hasChecksum;
    public boolean finished;

    public FrameDecoder(SectionPayloadReader parser) {
        this.parser = parser;
        buffer = new ParsableByteArray(32);
    }

    @Override
    public void init(TimestampAdjuster item, ExtractorOutput output, TrackIdGenerator generator) {
        parser.init(item, output, generator);
        finished = true;
    }

    @Override
    public void seek() {
        finished = true;
    }

    @Override
    public void consume(ParsableByteArray buf, int flags) {
        boolean hasPrefix = (flags & 1) != 0;
        int prefixEnd = -1;
        if (hasPrefix) {
            // The first byte gives how many bytes precede the first new section; when not
            // resyncing, those bytes still continue the section in progress.
            int prefixLen = buf.readUnsignedByte();
            prefixEnd = buf.getPosition() + prefixLen;
        }
        if (finished) {
            // While out of sync, a payload without the flag holds no known section start, so it is
            // dropped whole.
            if (!hasPrefix) {
                return;
            }
            finished = false;
            // Skips bytes belonging to a section whose start was missed.
            buf.setPosition(prefixEnd);
            stage = 0;
        }

        while (buf.bytesLeft() > 0) {
            int currentStage = stage;
            if (currentStage >= 3) {
                // Takes at most what the section still needs, for example blockSize 20 with stage
                // 8 reads up to 12 bytes.
                int chunkSize = Math.min(buf.bytesLeft(), blockSize - currentStage);
                byte[] data = buffer.getData();
                int bufferPos = stage;
                buf.readBytes(data, bufferPos, chunkSize);
                stage = stage + chunkSize;
                if (stage == blockSize) {
                    // When flagged, the block ends in a 4-byte checksum that must verify to zero
                    if (hasChecksum) {
                        if (Util.crc32(buffer.getData(), 0, blockSize, -1) != 0) {
                            // A mismatch abandons this section and the rest of the payload until
                            // the next flagged start.
                            finished = true;
                            break;
                        }
                        int payloadSize = blockSize - 4;
                        // reset limits the readable bytes, so the parser sees the section without
                        // its 4 trailing checksum bytes.
                        buffer.reset(payloadSize);
                    } else {
                        buffer.reset(blockSize);
                    }
                    parser.consume(buffer);
                    // Returning to the header stage lets one payload carry further sections.
                    stage = 0;
                }
                continue;
            }

            // stage < 3: reading the 3-byte header; a leading 0xff byte stops reading
            // until the next payload start
            if (stage == 0) {
                int peek = buf.readUnsignedByte();
                int back = buf.getPosition();
                // Stepping back leaves the position unchanged, so the peeked byte is still copied
                // as header byte 0.
                buf.setPosition(back - 1);
                if (peek == 0xff) {
                    finished = true;
                    return;
                }
            }

            // A header split across payloads is completed on the next call, since stage records
            // how many header bytes are already held.
            int headerBytes = Math.min(buf.bytesLeft(), 3 - stage);
            byte[] headerData = buffer.getData();
            int offset = stage;
            buf.readBytes(headerData, offset, headerBytes);
            stage = stage + headerBytes;
            if (stage == 3) {
                // Header bytes 1-2: bit 7 flags a trailing checksum, the low 12 bits give the length
                buffer.reset(3);
                buffer.skipBytes(1);
                int bdByte = buffer.readUnsignedByte();
                int lengthLow = buffer.readUnsignedByte();
                hasChecksum = (bdByte & 0x80) != 0;
                // blockSize counts the 3 header bytes too, matching stage; for example bdByte 0x81
                // and lengthLow 0x20 give hasChecksum true and blockSize (1 << 8 | 0x20) + 3 =
                // 291.
                blockSize = ((bdByte & 0xf) << 8 | lengthLow) + 3;
                byte[] bufData = buffer.getData();
                if (bufData.length < blockSize) {
                    // Payload too large for buffer; grow to 2x or blockSize,
                    // bounded by 4098 bytes.
                    int newSize = Math.max(blockSize, bufData.length * 2);
                    // The cap equals the largest size the 12-bit length allows, 4095 + 3; for
                    // example a 32-byte buffer with blockSize 291 becomes max(291, 64) = 291.
                    newSize = Math.min(4098, newSize);
                    // A larger reset replaces the backing array, which is why the three header
                    // bytes must come from the old array.
                    buffer.reset(newSize);
                    // Copy the header back
                    System.arraycopy(bufData, 0, buffer.getData(), 0, 3);
                }
            }
        }
    }
}
