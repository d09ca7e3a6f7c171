/*
 * Extracts audio and video tracks from an MPEG program stream through ExoPlayer's Extractor
 * interface. The caller runs sniff to recognise a pack header, then init to store the output, then
 * calls read repeatedly. Each read call performs one step. While the input length is known, read
 * first runs a duration pass that seeks to the tail and then the head to find the last and first
 * SCR values. It then installs a seek map once. After that it handles one start code per call,
 * skipping pack and system headers and feeding each PES packet with its adjusted PTS to a
 * per-stream reader. All PesReaders share one timestampAdjuster, and a single scratch buffer is
 * reused across calls.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class PsExtractor implements Extractor {
    /**
     * These start codes are compared against the whole 32-bit big-endian value, including the 00
     * 00 01 prefix.
     */
    public static final int MPEG_PROGRAM_END_CODE = 441;
    public static final int SYSTEM_HEADER_START_CODE = 443;
    public static final int PACK_START_CODE = 442;
    private static final int PACK_START_CODE_SIZE = 4;
    /**
     * Once the read position passes this many bytes, track discovery stops unless both audio and
     * video were already found.
     */
    private static final long MAX_SEARCH_LENGTH = 1048576L;
    /**
     * After audio and video are both found, discovery continues only this many bytes past the last
     * newly found track.
     */
    private static final int MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND = 8192;
    private static final int PRIVATE_STREAM_1 = 189;
    private static final int AUDIO_STREAM = 0xC0;
    private static final int VIDEO_STREAM = 0xE0;
    private static final int RESULT_END_OF_INPUT = -1;
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long LENGTH_UNSET = -1L;

    /**
     * Per-stream state: the elementary stream reader, header flags, and the PTS of the packet
     * being handled.
     */
    public static final class PesReader {
        private static final int PES_SCRATCH_SIZE = 64;

        public final ElementaryStreamReader reader;
        public final TimestampAdjuster timestampAdjuster;
        public final ParsableBitArray pesBuffer;
        /**
         * Cleared by seek, so the first DTS after a seek is again passed to the timestamp
         * adjuster.
         */
        public boolean dtsRead;
        public boolean hasPts;
        public boolean hasDts;
        public int payloadLength;
        public long pts;

        public PesReader(ElementaryStreamReader elementaryStreamReader, TimestampAdjuster timestampAdjuster) {
            this.reader = elementaryStreamReader;
            this.timestampAdjuster = timestampAdjuster;
            byte[] data;
            // Scratch for the PES header fields. It is refilled for every packet.
            this.pesBuffer = new ParsableBitArray(data = new byte[PES_SCRATCH_SIZE], data.length);
        }

    }

    public final TimestampAdjuster timestampAdjuster;
    public final SparseArray<PesReader> payloadReaders;
    public final PsDurationReader durationReader;

    public boolean foundAllTracks;
    public boolean foundAudio;
    public boolean foundVideo;
    public long lastTrackPosition;

    /**
     * Stays null unless a duration was computed. With no seeker, pending seeks are never handled.
     */
    public PsSeeker seeker;
    public ExtractorOutput output;
    public boolean outputInitialized;

    public final ParsableByteArray scratch;

    public PsExtractor() {
        this.timestampAdjuster = new TimestampAdjuster(0L);
        // The buffer is reset to each packet's length in read, and its limit is restored
        // afterwards.
        this.scratch = new ParsableByteArray(4096);
        this.payloadReaders = new SparseArray<>();
        this.durationReader = new PsDurationReader();
    }

    @Override
    public boolean sniff(final ExtractorInput input) throws IOException, InterruptedException {
        // 14 bytes cover the 4-byte start code plus the 10 fixed bytes of a pack header.
        final byte[] scratch = new byte[14];
        input.peekFully(scratch, 0, 14, false);
        if (PACK_START_CODE != (((scratch[0] & 0xFF) << 24) | ((scratch[1] & 0xFF) << 16) | ((scratch[2] & 0xFF) << 8) | (scratch[3] & 0xFF))) {
            return false;
        }

        // The top two bits '01' mark the MPEG-2 form of the pack header. The other checks test
        // fixed marker bits.
        if ((scratch[4] & 0xC4) != 0x44) {
            // '01xx x1xx'
            return false;
        }
        if ((scratch[6] & 0x04) != 0x04) {
            // marker bits 'xxxx x1xx'
            return false;
        }
        if ((scratch[8] & 0x04) != 0x04) {
            // marker bits 'xxxx x1xx'
            return false;
        }
        if ((scratch[9] & 0x01) != 0x01) {
            // marker bits 'xxxx xxx1'
            return false;
        }
        if ((scratch[12] & 0x03) != 0x03) {
            // marker bits 'xxxx xx11'
            return false;
        }
        // The low 3 bits of byte 13 give the stuffing length. For example, 0xFA skips 2 bytes.
        // After the stuffing, the next three bytes must form the 00 00 01 start code prefix.
        input.advancePeekPosition(scratch[13] & 0x07, false);
        input.peekFully(scratch, 0, 3, false);
        if (1 != (((scratch[0] & 0xFF) << 16) | ((scratch[1] & 0xFF) << 8) | (scratch[2] & 0xFF))) {
            return false;
        }
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // The adjuster is reset and given timeUs as its new first sample time when it has no time
        // yet. It is also reset when its last sample timestamp is nonzero and differs from timeUs.
        // Otherwise it is left unchanged.
        final boolean isTimestampMasterTask = timestampAdjuster.getTimeUs() == TIME_UNSET;
        if (isTimestampMasterTask) {
            timestampAdjuster.firstSampleTimestampUs = TIME_UNSET;
            timestampAdjuster.setFirstSampleTimestampUs(timeUs);
        } else {
            final long timestampOffsetUs = timestampAdjuster.lastSampleTimestampUs;
            final boolean hasTimestampOffset = timestampOffsetUs != 0 && timestampOffsetUs != timeUs;
            if (hasTimestampOffset) {
                timestampAdjuster.firstSampleTimestampUs = TIME_UNSET;
                timestampAdjuster.setFirstSampleTimestampUs(timeUs);
            }
        }
        if (seeker != null) {
            seeker.startSeek(timeUs);
        }
        // Every stream reader drops its partial state, and its DTS is read afresh after the seek.
        for (int i = 0; i < payloadReaders.size(); i++) {
            PesReader pesReader = payloadReaders.valueAt(i);
            pesReader.dtsRead = false;
            pesReader.reader.seek();
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException {
        // Return values: 0 continues, 1 asks the caller to seek to seekPosition.position, and -1
        // ends the input.
        final long inputLength = input.length;
        // The duration pass runs only for inputs of known length. Every call in this pass returns
        // before any packet parsing.
        if (inputLength != LENGTH_UNSET && !durationReader.isDurationRead) {
            if (!durationReader.isLastScrValueRead) {
                // Look for the last SCR value near the end of the input.
                long length = input.length;
                // For a 5,000,000-byte input the window is 20000 bytes starting at 4,980,000. A
                // 12,000-byte input is searched whole from 0.
                int searchSize = (int) Math.min(20000L, length);
                long searchStartPosition = length - searchSize;
                // The extractor requests a seek and returns. The next call arrives positioned at
                // the window start.
                if (input.position != searchStartPosition) {
                    seekPosition.position = searchStartPosition;
                    return 1;
                }
                durationReader.packetBuffer.reset(searchSize);
                input.peekBufferPosition = 0;
                input.peekFully(durationReader.packetBuffer.data, 0, searchSize, false);
                ParsableByteArray packetBuffer = durationReader.packetBuffer;
                long lastScrValue = TIME_UNSET;
                int searchEndPosition = packetBuffer.position;
                // The backward scan starts at the last offset where a 4-byte code fits, so the
                // first pack with a usable SCR is the last one in the window.
                for (int searchPosition = packetBuffer.limit - 4; searchPosition >= searchEndPosition; searchPosition--) {
                    if (durationReader.peekIntAtPosition(packetBuffer.data, searchPosition) == PACK_START_CODE) {
                        packetBuffer.setPosition(searchPosition + 4);
                        long scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
                        if (scrValue != TIME_UNSET) {
                            lastScrValue = scrValue;
                            break;
                        }
                    }
                }
                durationReader.lastScrValue = lastScrValue;
                durationReader.isLastScrValueRead = true;
            } else if (durationReader.lastScrValue == TIME_UNSET) {
                durationReader.finishReadDuration(input);
            } else {
                if (!durationReader.isFirstScrValueRead) {
                    // Look for the first SCR value at the start of the input.
                    int searchSize = (int) Math.min(20000L, input.length);
                    // The head scan needs position 0, so a seek there is requested first.
                    if (input.position != 0L) {
                        seekPosition.position = 0L;
                        return 1;
                    }
                    durationReader.packetBuffer.reset(searchSize);
                    input.peekBufferPosition = 0;
                    input.peekFully(durationReader.packetBuffer.data, 0, searchSize, false);
                    ParsableByteArray packetBuffer = durationReader.packetBuffer;
                    long firstScrValue = TIME_UNSET;
                    int searchLimit = packetBuffer.limit;
                    // The bound stops 4 bytes before the limit so the 4-byte peek stays inside the
                    // buffer.
                    for (int searchPosition = packetBuffer.position; searchPosition < searchLimit - 3; searchPosition++) {
                        if (durationReader.peekIntAtPosition(packetBuffer.data, searchPosition) == PACK_START_CODE) {
                            packetBuffer.setPosition(searchPosition + 4);
                            long scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
                            if (scrValue != TIME_UNSET) {
                                firstScrValue = scrValue;
                                break;
                            }
                        }
                    }
                    durationReader.firstScrValue = firstScrValue;
                    durationReader.isFirstScrValueRead = true;
                    // This call returns here, and the duration is computed on the following call.
                    return 0;
                }
                long firstScrValue = durationReader.firstScrValue;
                if (firstScrValue == TIME_UNSET) {
                    durationReader.finishReadDuration(input);
                } else {
                    long minScrPositionUs = durationReader.scrTimestampAdjuster.adjustTsTimestamp(firstScrValue);
                    // The duration is the last SCR minus the first, both passed through the same
                    // scrTimestampAdjuster.
                    durationReader.durationUs = durationReader.scrTimestampAdjuster.adjustTsTimestamp(durationReader.lastScrValue) - minScrPositionUs;
                    durationReader.finishReadDuration(input);
                }
            }
            return 0;
        }

        // The seek map is sent to the output exactly once, on the first call after the duration
        // pass.
        if (!outputInitialized) {
            outputInitialized = true;
            final long durationUs = durationReader.durationUs;
            if (durationUs != TIME_UNSET) {
                seeker = new PsSeeker(durationReader.scrTimestampAdjuster, durationUs, inputLength);
                output.seekMap(seeker.seekMap);
            } else {
                output.seekMap(new SeekMapData.Unseekable(durationUs, 0L));
            }
        }

        // A pending seek takes priority over parsing until the seeker finishes it.
        if (seeker != null && seeker.seekOperationParams != null) {
            return seeker.handlePendingSeek(input, seekPosition, null);
        }

        input.peekBufferPosition = 0;

        // Fewer than 4 bytes left cannot hold a start code, so the input is treated as ended.
        final long remainingBytes = inputLength != LENGTH_UNSET ? inputLength - input.getPosition() : LENGTH_UNSET;
        if (remainingBytes != LENGTH_UNSET && remainingBytes < PACK_START_CODE_SIZE) {
            return RESULT_END_OF_INPUT;
        }

        // Passing true makes a clean end of input return false instead of throwing.
        if (!input.peekFully(scratch.data, 0, PACK_START_CODE_SIZE, true)) {
            return RESULT_END_OF_INPUT;
        }
        scratch.setPosition(0);
        final int nextStartCode = scratch.readInt();
        if (nextStartCode == MPEG_PROGRAM_END_CODE) {
            return RESULT_END_OF_INPUT;
        }

        if (nextStartCode == PACK_START_CODE) {
            // These 10 bytes follow the 4 already peeked, so position 9 is byte 13 of the pack
            // header. Its low 3 bits give the stuffing length. Stuffing 2 skips 16 bytes.
            input.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(9);
            final int stuffingLength = scratch.readUnsignedByte() & 7;
            input.skipFully(14 + stuffingLength);
            return 0;

        }

        if (nextStartCode == SYSTEM_HEADER_START_CODE) {
            input.peekFully(scratch.data, 0, 2, false);
            scratch.setPosition(0);
            final int headerLength = scratch.readUnsignedShort();
            // The skip covers the 4-byte code, the 2-byte length field and the body. A length of
            // 12 skips 18 bytes.
            input.skipFully(6 + headerLength);
            return 0;
        }
        // Without a 00 00 01 prefix the extractor advances a single byte and retries,
        // resynchronising on the next start code.
        if (((nextStartCode & 0xFFFFFF00) >> 8) != 1) {
            input.skipFully(1);
            return 0;
        }

        final int streamId = nextStartCode & 0xFF;
        PesReader pesReader = payloadReaders.get(streamId);

        // Stream id 189, audio ids 0xC0 to 0xDF and video ids 0xE0 to 0xEF get readers the first
        // time they appear. Other ids never get a reader, so their packets are skipped.
        if (!foundAllTracks) {
            if (pesReader == null) {
                ElementaryStreamReader elementaryStreamReader = null;
                if (streamId == PRIVATE_STREAM_1) {
                    elementaryStreamReader = new PrivateStreamReader(null);
                    foundAudio = true;
                    lastTrackPosition = input.position;
                } else if ((streamId & 0xE0 /*AUDIO_STREAM_MASK*/) == AUDIO_STREAM) {
                    elementaryStreamReader = new AudioStreamReader(null);
                    foundAudio = true;
                    lastTrackPosition = input.position;
                } else if ((streamId & 0xF0 /*VIDEO_STREAM_MASK*/) == VIDEO_STREAM) {
                    elementaryStreamReader = new VideoStreamReader(null);
                    foundVideo = true;
                    lastTrackPosition = input.position;
                }
                if (elementaryStreamReader != null) {
                    // The track id generator is built from the stream id, so each stream maps to
                    // its own track.
                    TsPayloadReader.TrackIdGenerator idGenerator = new TsPayloadReader.TrackIdGenerator(Integer.MIN_VALUE, streamId, 256);
                    elementaryStreamReader.createTracks(output, idGenerator);
                    pesReader = new PesReader(elementaryStreamReader, timestampAdjuster);
                    payloadReaders.put(streamId, pesReader);
                }
            }

            // For example, with audio and video found and the last new track at 50,000, discovery
            // ends past 58,192. Otherwise it ends past 1,048,576, and endTracks is called once.
            final long maxSearchPosition = foundAudio && foundVideo ? lastTrackPosition + MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND : MAX_SEARCH_LENGTH;
            if (input.position > maxSearchPosition) {
                foundAllTracks = true;
                output.endTracks();
            }
        }

        input.peekFully(scratch.data, 0, 2, false);
        scratch.setPosition(0);
        // The 2 bytes after the start code hold the packet length. Adding 6 counts the code and
        // the length field.
        final int packetLength = scratch.readUnsignedShort() + 6;
        if (pesReader == null) {
            input.skipFully(packetLength);
        } else {
            scratch.reset(packetLength);
            input.readFully(scratch.data, 0, packetLength, false);
            // Offset 6 points at the first 3 header bytes. The second byte holds the PTS and DTS
            // flags, and the third holds the length of the optional header fields.
            scratch.setPosition(6);
            scratch.readBytes(pesReader.pesBuffer.data, 0, 3);
            pesReader.pesBuffer.setPosition(0);
            pesReader.pesBuffer.skipBits(8);
            pesReader.hasPts = pesReader.pesBuffer.readBit();
            pesReader.hasDts = pesReader.pesBuffer.readBit();

            pesReader.pesBuffer.skipBits(6);
            pesReader.payloadLength = pesReader.pesBuffer.readBits(8);

            // This leaves scratch positioned at the start of the payload, past the optional header
            // fields.
            scratch.readBytes(pesReader.pesBuffer.data, 0, pesReader.payloadLength);
            pesReader.pesBuffer.setPosition(0);
            pesReader.pts = 0;
            if (pesReader.hasPts) {
                pesReader.pesBuffer.skipBits(4);

                // The 33-bit timestamp is built from 3, 15 and 15 bits, with marker bits skipped
                // in between. A 3-bit part of 1 with the rest 0 gives 1073741824.
                long pts = (long) pesReader.pesBuffer.readBits(3) << 30;
                pesReader.pesBuffer.skipBits(1);

                pts = pts | (pesReader.pesBuffer.readBits(15) << 15);
                pesReader.pesBuffer.skipBits(1);

                pts = pts | pesReader.pesBuffer.readBits(15);
                pesReader.pesBuffer.skipBits(1);
                // A DTS is only given to the shared adjuster once per stream between seeks, and
                // its return value is unused.
                if (!pesReader.dtsRead && pesReader.hasDts) {
                    pesReader.pesBuffer.skipBits(4);

                    long dts = (long) pesReader.pesBuffer.readBits(3) << 30;
                    pesReader.pesBuffer.skipBits(1);

                    dts = dts | (pesReader.pesBuffer.readBits(15) << 15);
                    pesReader.pesBuffer.skipBits(1);

                    dts = dts | pesReader.pesBuffer.readBits(15);
                    pesReader.pesBuffer.skipBits(1);

                    pesReader.timestampAdjuster.adjustTsTimestamp(dts);
                    pesReader.dtsRead = true;
                }
                pesReader.pts = pesReader.timestampAdjuster.adjustTsTimestamp(pts);
            }
            pesReader.reader.packetStarted(pesReader.pts, 4);
            // The reader consumes from the payload start up to the packet limit.
            pesReader.reader.consume(scratch);
            pesReader.reader.packetFinished();
            // Restoring the limit to the full array undoes reset(packetLength) before scratch is
            // reused.
            scratch.setLimit(scratch.data.length);
        }
        return 0;
    }

    /**
     * Nothing is held that needs freeing.
     */
    @Override
    public void release() {

    }

}
