/*
 * Reads an ADTS audio stream, optionally preceded by ID3 tags, and feeds it to an AdtsReader in
 * 2048-byte chunks. synchronize accepts the input when at least four consecutive ADTS frames
 * follow the ID3 tags. On the first read, when the lowest flag bit is set and the stream length is
 * known, read peeks up to 1000 frames to estimate the average frame size. It later publishes a
 * constant bitrate seek map, or an unseekable one. seek clears started, so the next read gives the
 * reader the new timestamp. skipId3 serves both synchronize and the probe, and stores the total
 * tag size once in id3Size.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class AdtsExtractor implements Extractor {
    /**
     * Compared with the first three bytes of a peeked header read as an unsigned 24-bit integer.
     */
    public static final int ID3_MARKER = Constants.toInt("ID3");
    public final AdtsReader adtsReader;
    public final long baseTimestampUs;
    /**
     * -1 until the probe in read finds at least one valid frame.
     */
    public int averageFrameSize;
    public final ParsableByteArray audioBuffer;
    public final int flags;
    /**
     * -1 until the first skipId3 call stores the tag bytes it found; later calls keep that first
     * value.
     */
    public long id3Size;
    public ExtractorOutput output;
    public boolean outputFormatSent;
    /**
     * Set once the probe has run, even when it threw, so read never probes twice.
     */
    public boolean probed;
    public final ParsableByteArray scratch;
    public final ParsableBitArray scratchBits;
    public boolean started;
    public long timestampUs;

    @Override
    public void seek(long position, long timeUs) {
        this.started = false;
        this.adtsReader.seek();
        // The new time reaches adtsReader on the next read, because started is now false; base 0
        // and target 5000000 give 5000000.
        this.timestampUs = this.baseTimestampUs + timeUs;
    }

    @Override
    public void release() {
    }

    public AdtsExtractor() {
        this(0L, 0);
    }

    public AdtsExtractor(long firstSampleTimestampUs, int flags) {
        this.baseTimestampUs = firstSampleTimestampUs;
        this.timestampUs = firstSampleTimestampUs;
        this.flags = flags;
        this.adtsReader = new AdtsReader(true, null);
        this.audioBuffer = new ParsableByteArray(2048);
        this.averageFrameSize = -1;
        this.id3Size = -1;
        this.scratch = new ParsableByteArray(10);
        // scratchBits reads the same array as scratch, so bytes peeked into scratch.data can be
        // read bit by bit without copying.
        this.scratchBits = new ParsableBitArray(this.scratch.data, this.scratch.data.length);
    }

    @Override
    public boolean synchronize(ExtractorInput input) throws IOException, InterruptedException {
        // ID3 bytes are skipped only in peeking, and the frame search counts its shifts from just
        // after them.
        int startPosition = skipId3(input);
        int searchedBytes = startPosition;
        int frames = 0;
        int totalValidFramesSize = 0;
        // Look for several consecutive ADTS frames, shifting the start by one byte on each miss
        while (true) {
            input.peekFully(this.scratch.data, 0, 2, false);
            this.scratch.setPosition(0);
            if (AdtsReader.isAdtsSyncWord(this.scratch.readUnsignedShort())) {
                frames++;
                // Accepts only after four sync words with more than 188 frame bytes counted. The
                // check comes before the current frame's size is added, so the fourth frame's size
                // is not counted.
                if (frames >= 4 && totalValidFramesSize > 188) {
                    return true;
                }
                // These 4 bytes follow the 2 sync bytes already peeked, making 6 header bytes. The
                // 13 bits from bit 14 of them give the frame size, so advancing frameSize - 6
                // lands on the next header.
                input.peekFully(this.scratch.data, 0, 4, false);
                this.scratchBits.setPosition(14);
                int frameSize = this.scratchBits.readBits(13);
                // A size of 6 or less cannot even cover the header just peeked, so the input is
                // rejected.
                if (frameSize <= 6) {
                    return false;
                }
                input.advancePeekPosition(frameSize - 6, false);
                totalValidFramesSize += frameSize;
            } else {
                input.peekBufferPosition = 0;
                searchedBytes++;
                // Gives up after 8192 shifted start positions past the ID3 tags.
                if (searchedBytes - startPosition >= 8192) {
                    return false;
                }
                input.advancePeekPosition(searchedBytes, false);
                frames = 0;
                totalValidFramesSize = 0;
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        // All tracks come from adtsReader.createTracks, so endTracks follows at once.
        this.adtsReader.createTracks(output, new TsPayloadReader.TrackIdGenerator(Integer.MIN_VALUE, 0, 1));
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException {
        long inputLength = input.streamLength;
        // Constant bitrate seeking needs the lowest flag bit set and a stream length other than
        // -1.
        boolean canUseConstantBitrateSeeking = (this.flags & 1) != 0 && inputLength != -1;
        // Probes only on the first read where constant bitrate seeking applies.
        if (!(!canUseConstantBitrateSeeking || this.probed)) {
            // Estimate the average frame size from up to 1000 leading frames
            this.averageFrameSize = -1;
            input.peekBufferPosition = 0;
            // ID3 tags are skipped again only when reading starts at position 0.
            if (input.position == 0) {
                skipId3(input);
            }
            int numValidFrames = 0;
            long totalValidFramesSize = 0;
            try {
            while (true) {
                // With true, peekFully returns false at end of input, which ends the probe with
                // the frames counted so far.
                if (!input.peekFully(this.scratch.data, 0, 2, true)) {
                    break;
                }
                this.scratch.setPosition(0);
                if (!AdtsReader.isAdtsSyncWord(this.scratch.readUnsignedShort())) {
                    // Any non-sync bytes void the whole estimate, giving averageFrameSize -1 and
                    // no constant bitrate seek map.
                    numValidFrames = 0;
                    break;
                } else if (input.peekFully(this.scratch.data, 0, 4, true)) {
                    this.scratchBits.setPosition(14);
                    int frameSize = this.scratchBits.readBits(13);
                    if (frameSize <= 6) {
                        this.probed = true;
                        throw new ParserException("Malformed ADTS stream");
                    }
                    totalValidFramesSize += (long) frameSize;
                    numValidFrames++;
                    // Stops at 1000 frames, or when the skip over the frame body reaches end of
                    // input.
                    if (numValidFrames == 1000 || !input.advancePeekPosition(frameSize - 6, true)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            } catch (EOFException e) {
                // The input ends inside a frame, so the frames counted so far make the estimate.
            }
            input.peekBufferPosition = 0;
            if (numValidFrames > 0) {
                // Example: frames of 400, 410 and 420 bytes give 1230 / 3 = 410.
                this.averageFrameSize = (int) (totalValidFramesSize / ((long) numValidFrames));
            } else {
                this.averageFrameSize = -1;
            }
            this.probed = true;
        }
        int bytesRead = input.read(this.audioBuffer.data, 0, 2048);
        boolean readEnded = bytesRead == -1;
        if (!this.outputFormatSent) {
            if (canUseConstantBitrateSeeking && this.averageFrameSize > 0) {
                canUseConstantBitrateSeeking = true;
            } else {
                canUseConstantBitrateSeeking = false;
            }
            // The seek map waits while constant bitrate seeking is possible but sampleDurationUs
            // still holds the sentinel -9223372036854775807. End of input forces it out, as an
            // unseekable map.
            if (!canUseConstantBitrateSeeking || this.adtsReader.sampleDurationUs != -9223372036854775807L || readEnded) {
                ExtractorOutput extractorOutput = this.output;
                ByteUtils.checkNotNull(extractorOutput);
                SeekMap seekMap;
                if (!canUseConstantBitrateSeeking || this.adtsReader.sampleDurationUs == -9223372036854775807L) {
                    seekMap = new SeekMap.Unseekable(-9223372036854775807L, 0);
                } else {
                    // Bitrate is frame bytes times 8, scaled by 1000000 over the frame duration in
                    // microseconds; 400 bytes and 20000 give 400 * 8 * 1000000 / 20000 = 160000.
                    seekMap = new ConstantBitrateSeekMap(inputLength, this.id3Size, (int) (this.averageFrameSize * 8 * 1000000L / this.adtsReader.sampleDurationUs), this.averageFrameSize);
                }
                extractorOutput.seekMap(seekMap);
                this.outputFormatSent = true;
            }
        }
        // -1 reports end of input to the caller; 0 asks for another read.
        if (readEnded) {
            return -1;
        }
        this.audioBuffer.setPosition(0);
        this.audioBuffer.setLimit(bytesRead);
        // Only the first read after construction or a seek sets the reader's time; later reads
        // leave it untouched.
        if (!this.started) {
            this.adtsReader.timeUs = this.timestampUs;
            this.started = true;
        }
        this.adtsReader.consume(this.audioBuffer);
        return 0;
    }

    public final int skipId3(ExtractorInput input) throws IOException, InterruptedException {
        int startPos = 0;
        while (true) {
            // Peeks a 10-byte header; the loop walks over back-to-back tags.
            input.peekFully(this.scratch.data, 0, 10, false);
            this.scratch.setPosition(0);
            if (this.scratch.readUnsignedInt24() != ID3_MARKER) {
                break;
            }
            // Skips the three bytes between the marker and the size field.
            this.scratch.skipBytes(3);
            int length = this.scratch.readSynchsafeInt();
            // Each tag adds its synchsafe size plus its 10-byte header; one tag of size 1000 gives
            // startPos 1010.
            startPos += length + 10;
            input.advancePeekPosition(length, false);
        }
        // The last 10 peeked bytes were not a tag, so the peek position is cleared and then
        // advanced by startPos alone, ending just past the tags.
        input.peekBufferPosition = 0;
        if (this.id3Size == -1) {
            this.id3Size = (long) startPos;
        }
        input.advancePeekPosition(startPos, false);
        return startPos;
    }
}
