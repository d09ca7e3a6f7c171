/*
 * Stand-in IPTV server (test support, not part of the app): generates a short MPEG transport
 * stream for a channel, 2 s a segment. Each segment has a PAT and a PMT, a DVB subtitles display
 * set (English) that clears the page, then for each 200 ms an H.264 access unit (delimiter, SPS,
 * PPS and an IDR picture of one 16x16 I_PCM macroblock, in a grey that depends on the channel) and
 * the silent ADTS AAC frames (mono, 48 kHz) of two audio tracks, English and Spanish.
 */
package iptvserver;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

final class TsGenerator {
    static final int PACKET_SIZE = 188;
    private static final int PMT_PID = 0x1000;
    private static final int VIDEO_PID = 0x100;
    private static final int SUBTITLE_PID = 0x103;
    private static final int[] AUDIO_PIDS = {0x101, 0x102};
    private static final String[] AUDIO_LANGUAGES = {"eng", "spa"};
    private static final int SEGMENT_TICKS = 2 * 90000;
    private static final int FRAME_TICKS = 90000 / 5;
    // An AAC frame is 1024 samples: at 48 kHz, 1920 ticks of the 90 kHz clock.
    private static final int AAC_TICKS = 1920;

    private final int seed;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Map<Integer, Integer> continuity = new HashMap<>();

    private TsGenerator(int seed) {
        this.seed = seed;
    }

    /** Segment number segment of the channel's stream (an HLS segment); seed tells channels apart. */
    static byte[] segment(int seed, int segment) {
        return new TsGenerator(seed).write(segment, segment + 1);
    }

    /** The first count segments as one stream. */
    static byte[] stream(int seed, int count) {
        return new TsGenerator(seed).write(0, count);
    }

    private byte[] write(int from, int to) {
        for (int n = from; n < to; n++) {
            psi(0, 0x00, pat());
            psi(PMT_PID, 0x02, pmt());
            long start = (long) SEGMENT_TICKS * n;
            // Data identifier and stream id, a page composition (page 1, 3 s, mode change) without
            // regions, the end of the display set, the end marker.
            pes(SUBTITLE_PID, 0xBD, start, new byte[]{0x20, 0x00, 0x0F, 0x10, 0x00, 0x01, 0x00, 0x02, 0x03, 0x0B,
                    0x0F, (byte) 0x80, 0x00, 0x01, 0x00, 0x00, (byte) 0xFF});
            for (long t = start; t < start + SEGMENT_TICKS; t += FRAME_TICKS) {
                pes(VIDEO_PID, 0xE0, t, accessUnit((int) (t / FRAME_TICKS) & 1));
                long first = (t + AAC_TICKS - 1) / AAC_TICKS;
                long end = (t + FRAME_TICKS + AAC_TICKS - 1) / AAC_TICKS;
                ByteArrayOutputStream frames = new ByteArrayOutputStream();
                for (long j = first; j < end; j++) {
                    frames.writeBytes(silentAdtsFrame());
                }
                for (int a = 0; a < AUDIO_PIDS.length; a++) {
                    pes(AUDIO_PIDS[a], 0xC0 + a, first * AAC_TICKS, frames.toByteArray());
                }
            }
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- elementary streams

    /** Writes bit fields most significant bit first, with Exp-Golomb codes (ue) as H.264 has them. */
    private static final class Bits {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int current;
        int count;

        Bits put(int value, int n) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int n = 32 - Integer.numberOfLeadingZeros(value + 1);
            return put(0, n - 1).put(value + 1, n);
        }

        /** Zero bits up to the next byte. */
        Bits align() {
            return count == 0 ? this : put(0, 8 - count);
        }

        /** The stop bit and alignment that end an RBSP. */
        byte[] trailing() {
            return put(1, 1).align().bytes.toByteArray();
        }
    }

    /**
     * Delimiter, SPS, PPS and IDR slice, with start codes. No field gives two zero bytes in a row,
     * so the NAL units need no emulation prevention bytes.
     */
    private byte[] accessUnit(int idrPicId) {
        ByteArrayOutputStream au = new ByteArrayOutputStream();
        // Baseline profile (constraint sets 0 and 1), level 1; frame_num of 4 bits, picture order
        // count type 2, one reference frame, 1x1 macroblocks, frames only, no cropping, no VUI.
        byte[] sps = new Bits().put(66, 8).put(0xC0, 8).put(10, 8).ue(0).ue(0).ue(2).ue(1).put(0, 1).ue(0).ue(0)
                .put(1, 1).put(1, 1).put(0, 1).put(0, 1).trailing();
        // CAVLC, one slice group, one reference index, no weighted prediction, QP 26, no offsets,
        // no deblocking control, no constrained intra, no redundant pictures.
        byte[] pps = new Bits().ue(0).ue(0).put(0, 1).put(0, 1).ue(0).ue(0).ue(0).put(0, 1).put(0, 2).ue(0).ue(0).ue(0)
                .put(0, 3).trailing();
        // Slice header: first macroblock 0, an I slice, PPS 0, frame_num 0, idr_pic_id, prior
        // pictures output, short-term reference, QP delta 0. Slice data: one
        // macroblock of type I_PCM, aligned, then its 256 luma and 128 chroma samples.
        Bits slice = new Bits().ue(0).ue(7).ue(0).put(0, 4).ue(idrPicId).put(0, 1).put(0, 1).ue(0).ue(25).align();
        int luma = 16 + Math.floorMod(seed, 200);
        for (int i = 0; i < 384; i++) {
            slice.put(i < 256 ? luma : 128, 8);
        }
        au.writeBytes(new byte[]{0, 0, 0, 1, 0x09, 0x10});
        au.writeBytes(nal(0x67, sps));
        au.writeBytes(nal(0x68, pps));
        au.writeBytes(nal(0x65, slice.trailing()));
        return au.toByteArray();
    }

    private static byte[] nal(int header, byte[] rbsp) {
        byte[] nal = new byte[4 + rbsp.length];
        nal[2] = 1;
        nal[3] = (byte) header;
        System.arraycopy(rbsp, 0, nal, 4, rbsp.length);
        return nal;
    }

    /** An ADTS frame of AAC LC, 48 kHz, mono: one single channel element with no spectral data. */
    private static byte[] silentAdtsFrame() {
        int length = 11;
        return new Bits().put(0xFFF, 12).put(0, 1).put(0, 2).put(1, 1) // sync, MPEG-4, layer, no CRC
                .put(1, 2).put(3, 4).put(0, 1).put(1, 3).put(0, 4) // LC, 48 kHz, mono
                .put(length, 13).put(0x7FF, 11).put(0, 2) // frame length, VBR, one raw data block
                .put(0, 3).put(0, 4).put(100, 8) // single channel element 0, global gain
                .put(0, 1).put(0, 2).put(0, 1).put(0, 6).put(0, 1) // long window, no bands, no prediction
                .put(0, 3) // no pulse, TNS or gain control data
                .put(7, 3).align().bytes.toByteArray(); // end
    }

    // ---------------------------------------------------------------- transport stream

    /** A PES packet with its PTS, split over transport packets; the last one is filled up by its adaptation field. */
    private void pes(int pid, int streamId, long pts, byte[] data) {
        // An unbounded length (0) only for video.
        int length = streamId == 0xE0 ? 0 : 8 + data.length;
        byte[] header = {0, 0, 1, (byte) streamId, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (0x01 | ((pts >> 14) & 0xFE)),
                (byte) (pts >> 7), (byte) (0x01 | ((pts << 1) & 0xFE))};
        byte[] pes = new byte[header.length + data.length];
        System.arraycopy(header, 0, pes, 0, header.length);
        System.arraycopy(data, 0, pes, header.length, data.length);
        for (int at = 0; at < pes.length; ) {
            int size = Math.min(PACKET_SIZE - 4, pes.length - at);
            int stuffing = PACKET_SIZE - 4 - size;
            byte[] p = packet(pid, at == 0, stuffing > 0);
            if (stuffing > 0) {
                p[4] = (byte) (stuffing - 1);
                if (stuffing > 1) {
                    p[5] = 0;
                    java.util.Arrays.fill(p, 6, 4 + stuffing, (byte) 0xFF);
                }
            }
            System.arraycopy(pes, at, p, 4 + stuffing, size);
            out.writeBytes(p);
            at += size;
        }
    }

    private byte[] packet(int pid, boolean start, boolean adaptation) {
        int counter = continuity.merge(pid, 1, Integer::sum) - 1;
        byte[] p = new byte[PACKET_SIZE];
        p[0] = 0x47;
        p[1] = (byte) ((start ? 0x40 : 0) | (pid >> 8));
        p[2] = (byte) pid;
        p[3] = (byte) ((adaptation ? 0x30 : 0x10) | (counter & 0x0F));
        return p;
    }

    private static byte[] pat() {
        return new byte[]{0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) (0xE0 | (PMT_PID >> 8)), (byte) PMT_PID};
    }

    /** Program 1 without PCR: the video, the two audio tracks with their languages, the subtitles. */
    private static byte[] pmt() {
        ByteArrayOutputStream pmt = new ByteArrayOutputStream();
        pmt.writeBytes(new byte[]{0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0x00});
        pmt.writeBytes(esEntry(0x1B, VIDEO_PID));
        for (int a = 0; a < AUDIO_PIDS.length; a++) {
            byte[] language = AUDIO_LANGUAGES[a].getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            // ISO 639 language descriptor: the language, audio type undefined.
            pmt.writeBytes(esEntry(0x0F, AUDIO_PIDS[a], 0x0A, 4, language[0], language[1], language[2], 0));
        }
        // Subtitling descriptor: English, DVB subtitles (normal), composition and ancillary page 1.
        pmt.writeBytes(esEntry(0x06, SUBTITLE_PID, 0x59, 8, 'e', 'n', 'g', 0x10, 0, 1, 0, 1));
        return pmt.toByteArray();
    }

    private static byte[] esEntry(int type, int pid, int... descriptors) {
        byte[] s = new byte[5 + descriptors.length];
        s[0] = (byte) type;
        s[1] = (byte) (0xE0 | (pid >> 8));
        s[2] = (byte) pid;
        s[3] = (byte) (0xF0 | (descriptors.length >> 8));
        s[4] = (byte) descriptors.length;
        for (int i = 0; i < descriptors.length; i++) {
            s[5 + i] = (byte) descriptors[i];
        }
        return s;
    }

    // One packet holding a PSI section: table id, section length, the body and its CRC-32/MPEG-2.
    private void psi(int pid, int tableId, byte[] body) {
        int sectionLength = body.length + 4;
        byte[] section = new byte[3 + sectionLength];
        section[0] = (byte) tableId;
        section[1] = (byte) (0xB0 | (sectionLength >> 8));
        section[2] = (byte) sectionLength;
        System.arraycopy(body, 0, section, 3, body.length);
        int crc = crc32(section, 3 + body.length);
        int end = 3 + body.length;
        section[end] = (byte) (crc >>> 24);
        section[end + 1] = (byte) (crc >>> 16);
        section[end + 2] = (byte) (crc >>> 8);
        section[end + 3] = (byte) crc;
        byte[] p = packet(pid, true, false);
        java.util.Arrays.fill(p, 4, PACKET_SIZE, (byte) 0xFF);
        p[4] = 0;
        System.arraycopy(section, 0, p, 5, section.length);
        out.writeBytes(p);
    }

    static int crc32(byte[] data, int length) {
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }
}
