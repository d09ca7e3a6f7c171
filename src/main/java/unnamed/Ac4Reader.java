/*
 * Splits an AC-4 elementary stream from transport-stream payloads into frames and writes them to
 * one audio track. consume runs a three-state machine: state 0 scans for the two sync bytes via
 * findNextSample, state 1 gathers a 16-byte header and parses channel count, sample rate, frame
 * size and sample count from it, and state 2 copies the rest of the frame before emitting sample
 * metadata. The state, the byte count and the half-matched sync flag persist between consume
 * calls, so a header or frame may span packets. createTracks must run before consume, and seek
 * resets parsing but keeps the last format.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class Ac4Reader implements ElementaryStreamReader {
    public final ParsableBitArray bitArray;
    /**
     * Bytes of the current frame handled so far, header included; states 1 and 2 both count into
     * it.
     */
    public int bytesRead;
    public long sampleDurationUs;
    public int sampleSize;
    public long timeUs;
    public boolean isSyncHeaderTypeB;
    /**
     * True when the last scanned byte was 0xAC, so the next byte may complete the sync word.
     */
    public boolean lookingForSync;
    public final ParsableByteArray headerBuffer;
    public TrackOutput trackOutput;
    public int state = 0;
    public final String language;
    public String trackId;
    public Format format;


    public Ac4Reader(String language) {
        byte[] headerScratchBytes = new byte[16];
        this.bitArray = new ParsableBitArray(headerScratchBytes, headerScratchBytes.length);
        // Wraps the same array as bitArray, so the header bytes copied in here are the ones the
        // sync frame parser reads.
        this.headerBuffer = new ParsableByteArray(bitArray.data);
        this.bytesRead = 0;
        this.lookingForSync = false;
        this.isSyncHeaderTypeB = false;
        this.language = language;
    }

    @Override
    public void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.lookingForSync = false;
        this.isSyncHeaderTypeB = false;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        trackIdGenerator.generateNewId();
        trackId = trackIdGenerator.getFormatId();
        // Track type 1 is the audio track type.
        trackOutput = extractorOutput.track(trackIdGenerator.getTrackId(), 1);
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        this.timeUs = timeUs;
    }

    @Override
    public void consume(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            switch (this.state) {
                case 0:
                    if (findNextSample(data)) {
                        this.state = 1;
                        byte[] header = this.headerBuffer.getData();
                        // Sync word 0xAC40, or 0xAC41 when a CRC follows
                        header[0] = -84;
                        header[1] = (byte) (this.isSyncHeaderTypeB ? 65 : 64);
                        // findNextSample has already consumed the two sync bytes, so they are
                        // written back here and counting resumes at 2.
                        this.bytesRead = 2;
                        continue;
                    } else {
                        break;
                    }
                case 1:
                    byte[] header = this.headerBuffer.getData();
                    byte[] source = data.getData();
                    int position = data.getPosition();

                    int min = Math.min(data.bytesLeft(), 16 - this.bytesRead);
                    int bytesRead = this.bytesRead;
                    System.arraycopy(source, position, header, bytesRead, min);
                    data.skipBytes(min);
                    bytesRead += min;
                    this.bytesRead = bytesRead;

                    // Fewer than 16 header bytes means this packet ran out; the next consume call
                    // continues filling from bytesRead.
                    if (bytesRead != 16) {
                        break;
                    } else {
                        this.bitArray.setPosition(0);
                        Ac4Util.SyncFrameInfo syncFrameInfo = Ac4Util.parseAc4SyncframeInfo(this.bitArray);
                        Format format = this.format;
                        // A new format is published only when channel count, sample rate or MIME
                        // type differs from the last one sent.
                        if (format == null || syncFrameInfo.channelCount != format.channelCount || syncFrameInfo.sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                            format = Format.createAudioSampleFormat(trackId, "audio/ac4", null, -1, -1, syncFrameInfo.channelCount, syncFrameInfo.sampleRate, null, null, 0, language);
                            this.format = format;
                            trackOutput.format(format);
                        }
                        this.sampleSize = syncFrameInfo.frameSize;
                        // Example: 2048 samples at 48000 Hz gives 2048000000 / 48000 = 42666 us
                        // after integer division.
                        this.sampleDurationUs = (syncFrameInfo.sampleCount * 1000000L) / this.format.sampleRate;
                        this.headerBuffer.setPosition(0);
                        trackOutput.sampleData(this.headerBuffer, 16);
                        // bytesRead stays at 16, so the header bytes already written count toward
                        // sampleSize in state 2.
                        this.state = 2;
                        continue;
                    }
                case 2:
                    int bytesToRead = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                    this.trackOutput.sampleData(data, bytesToRead);
                    int totalRead = this.bytesRead + bytesToRead;
                    this.bytesRead = totalRead;
                    if (totalRead == this.sampleSize) {
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
                        // Advancing timeUs gives each later frame in the same packet its own
                        // timestamp; packetStarted overwrites it with the next packet's time.
                        this.timeUs += this.sampleDurationUs;
                        this.state = 0;
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    @Override
    public void packetFinished() {
    }

    private boolean findNextSample(ParsableByteArray pesBuffer) {
        while (true) {
            if (pesBuffer.bytesLeft() <= 0) {
                return false;
            }
            if (!this.lookingForSync) {
                this.lookingForSync = pesBuffer.readUnsignedByte() == 172;
            } else {
                int secondByte = pesBuffer.readUnsignedByte();
                // A second 0xAC keeps the scanner armed, so 0xAC 0xAC 0x40 still matches.
                this.lookingForSync = secondByte == 172;
                boolean isSyncWord = secondByte == 64 || secondByte == 65;
                if (isSyncWord) {
                    this.isSyncHeaderTypeB = secondByte == 65;
                    return true;
                }
            }
        }
    }
}
