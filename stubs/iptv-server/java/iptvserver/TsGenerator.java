/*
 * Stand-in IPTV server (test support, not part of the app): generates a short MPEG transport
 * stream (PAT, PMT, then PES packets of one H.264 elementary stream PID) for a channel.
 */
package iptvserver;

import java.io.ByteArrayOutputStream;

final class TsGenerator {
    static final int PACKET_SIZE = 188;
    private static final int PMT_PID = 0x1000;
    private static final int VIDEO_PID = 0x100;

    private TsGenerator() {
    }

    /** packets PES packets after PAT and PMT; the payload bytes depend on seed and segment. */
    static byte[] segment(int seed, int segment, int packets) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(psi(0, 0x00, pat()));
        out.writeBytes(psi(PMT_PID, 0x02, pmt()));
        for (int i = 0; i < packets; i++) {
            byte[] p = new byte[PACKET_SIZE];
            boolean start = i == 0;
            p[0] = 0x47;
            p[1] = (byte) ((start ? 0x40 : 0) | (VIDEO_PID >> 8));
            p[2] = (byte) VIDEO_PID;
            p[3] = (byte) (0x10 | (i & 0x0F));
            int at = 4;
            if (start) {
                long pts = 90000L * 2 * segment;
                byte[] pes = {0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5,
                        (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (0x01 | ((pts >> 14) & 0xFE)),
                        (byte) (pts >> 7), (byte) (0x01 | ((pts << 1) & 0xFE)),
                        0, 0, 0, 1, 0x09, (byte) 0xF0};
                System.arraycopy(pes, 0, p, at, pes.length);
                at += pes.length;
            }
            for (int k = at; k < PACKET_SIZE; k++) {
                p[k] = (byte) (seed * 31 + segment * 7 + i + k);
            }
            out.writeBytes(p);
        }
        return out.toByteArray();
    }

    private static byte[] pat() {
        return new byte[]{0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) (0xE0 | (PMT_PID >> 8)), (byte) PMT_PID};
    }

    private static byte[] pmt() {
        return new byte[]{0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) (0xE0 | (VIDEO_PID >> 8)), (byte) VIDEO_PID,
                (byte) 0xF0, 0x00, 0x1B, (byte) (0xE0 | (VIDEO_PID >> 8)), (byte) VIDEO_PID, (byte) 0xF0, 0x00};
    }

    // One packet holding a PSI section: table id, section length, the body and its CRC-32/MPEG-2.
    private static byte[] psi(int pid, int tableId, byte[] body) {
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
        byte[] p = new byte[PACKET_SIZE];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) (0x40 | (pid >> 8));
        p[2] = (byte) pid;
        p[3] = 0x10;
        p[4] = 0;
        System.arraycopy(section, 0, p, 5, section.length);
        return p;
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
