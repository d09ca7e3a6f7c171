package unnamed;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Turns one packet into a PlaylistResult. It reads a fixed 14-byte header with a bit reader, picks
 * a payload reader by stream type and passes it the byte array positioned after the header. A
 * TimeMapper is kept between calls and replaced whenever the packet's base time differs from the
 * current one, so consecutive packets with the same base share one mapping.
 */
public final class PacketParser implements Mapper {

    public final ParsableByteArray byteArray = new ParsableByteArray();
    public final BitReader bitReader = new BitReader();
    public TimeMapper timeMapper;

    @Override
    public PlaylistResult map(PacketData packet) {
        TimeMapper mapper = this.timeMapper;
        // Covers the first call and any change of base time; the new mapper is offset by timeUs −
        // baseTimeUs.
        if (mapper == null || packet.baseTimeUs != mapper.getBaseTimeUs()) {
            timeMapper = new TimeMapper(packet.timeUs);
            timeMapper.setOffset(packet.timeUs - packet.baseTimeUs);
        }

        ByteBuffer buffer = packet.buffer;
        // The ByteBuffer must be array-backed for array() to work. Parsing starts at array index 0
        // and uses limit() as the length, so the buffer's array offset and position are not
        // applied.
        byte[] data = buffer.array();
        int length = buffer.limit();

        byteArray.reset(data, length);
        bitReader.reset(data, length);
        bitReader.skipBits(39);
        // Builds a 33-bit value from one high bit and 32 low bits. Example: a high bit of 1 with
        // low bits of 5 gives 4294967301.
        long timestamp = ((long) bitReader.readBits(1) << 32) | bitReader.readBits(32);
        bitReader.skipBits(20);
        int packetLength = bitReader.readBits(12);
        int streamType = bitReader.readBits(8);
        // The bit reader consumed 39 + 1 + 32 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so this
        // skip leaves the byte array at the same point just after the header.
        byteArray.skipBytes(14);

        PayloadReader reader;
        // Stream types other than 0, 4, 5, 6 and 255 get no reader, and the method returns an
        // empty PlaylistResult.
        switch (streamType) {
            case 0:
                reader = new NullPayloadReader();
                break;
            case 255:
                reader = PesPayloadReader.create(byteArray, packetLength, timestamp);
                break;
            case 4:
                reader = SectionPayloadReader.create(byteArray);
                break;
            case 5:
                TimeMapper mapperForAudio = timeMapper;
                reader = AudioPayloadReader.create(byteArray, timestamp, mapperForAudio);
                break;
            case 6:
                ParsableByteArray tsArray = byteArray;
                TimeMapper mapperForTs = timeMapper;
                // The timestamp is first resolved against the payload, then converted to
                // microseconds through the current mapper, and the reader keeps both values.
                long resolvedTs = PesTimestampReader.resolvePts(tsArray, timestamp);
                long ptsUs = mapperForTs.ptsToUs(resolvedTs);
                PesTimestampReader tsReader = new PesTimestampReader(resolvedTs, ptsUs);
                reader = tsReader;
                break;
            default:
                reader = null;
                break;
        }

        return reader == null ? new PlaylistResult() : new PlaylistResult(reader);
    }
}
