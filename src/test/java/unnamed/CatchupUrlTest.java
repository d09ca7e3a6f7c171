package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Catch-up addresses per catch-up type, with the user's time offset and archive days. */
public class CatchupUrlTest {
    // 2024-01-15 20:00:00 UTC, a 90-minute programme, asked for at 23:00 UTC.
    private static final long START = 1705348800L;
    private static final long STOP = START + 90 * 60;
    private static final long NOW = START + 3 * 3600;

    @Test
    public void xtreamCodesUsesTimeshiftPathInServerTimeZoneWithMinutes() {
        String url = PlayerStreamsKt.buildCatchupUrl("http://host:8080/live/joe/secret/42.ts",
                CatchupType.XTREAM_CODES, null, START, STOP, 0, "Europe/Madrid", NOW);
        assertEquals("http://host:8080/timeshift/joe/secret/90/2024-01-15:21-00/42.ts", url);
    }

    @Test
    public void userTimeOffsetMovesTheWindow() {
        String url = PlayerStreamsKt.buildCatchupUrl("http://host/joe/secret/42",
                CatchupType.XTREAM_CODES, null, START, STOP, -3600, null, NOW);
        assertEquals("http://host/timeshift/joe/secret/90/2024-01-15:19-00/42.ts", url);
    }

    @Test
    public void xtreamCodesRoundsPartialMinutesUp() {
        String url = PlayerStreamsKt.buildCatchupUrl("http://host/live/joe/secret/42.m3u8",
                CatchupType.XTREAM_CODES, null, START, START + 61, 0, null, NOW);
        assertEquals("http://host/timeshift/joe/secret/2/2024-01-15:20-00/42.m3u8", url);
    }

    @Test
    public void flussonicHlsAndMpegTs() {
        assertEquals("http://fl/ch1/index-" + (START + 30) + "-5400.m3u8?token=t",
                PlayerStreamsKt.buildCatchupUrl("http://fl/ch1/index.m3u8?token=t",
                        CatchupType.FLUSSONIC, null, START, STOP, 30, null, NOW));
        assertEquals("http://fl/ch1/timeshift_abs-" + START + ".ts",
                PlayerStreamsKt.buildCatchupUrl("http://fl/ch1/mpegts",
                        CatchupType.FLUSSONIC, null, START, STOP, 0, null, NOW));
    }

    @Test
    public void autoFillsTheCatchupSourceTemplate() {
        assertEquals("http://host/s.m3u8?a=1&utc=" + START + "&lutc=" + NOW,
                PlayerStreamsKt.buildCatchupUrl("http://host/s.m3u8?a=1",
                        CatchupType.AUTO, "?utc={utc}&lutc={lutc}", START, STOP, 0, null, NOW));
        assertEquals("http://arc/2024/01/15/20-00/" + START + "-5400.ts",
                PlayerStreamsKt.buildCatchupUrl("http://host/s.ts",
                        CatchupType.AUTO, "http://arc/{Y}/{m}/{d}/{H}-{M}/${start}-{duration}.ts", START, STOP, 0, null, NOW));
    }

    @Test
    public void autoWithoutSourceRecognisesXtreamElseAppendsUtc() {
        assertEquals("http://host/timeshift/joe/secret/90/2024-01-15:20-00/42.ts",
                PlayerStreamsKt.buildCatchupUrl("http://host/live/joe/secret/42.ts",
                        CatchupType.AUTO, null, START, STOP, 0, null, NOW));
        assertEquals("http://host/path/stream.ts?utc=" + START + "&lutc=" + NOW,
                PlayerStreamsKt.buildCatchupUrl("http://host/path/stream.ts",
                        CatchupType.AUTO, "", START, STOP, 0, null, NOW));
    }

    @Test
    public void noneHasNoCatchupAddress() {
        assertNull(PlayerStreamsKt.buildCatchupUrl("http://host/live/joe/secret/42.ts",
                CatchupType.NONE, null, START, STOP, 0, null, NOW));
    }

    @Test
    public void catchupNeedsEndedProgrammeWithinTheDays() {
        long now = System.currentTimeMillis() / 1000;
        assertTrue(PlayerStreamsKt.isCatchupAvailable(now - 2 * 86400, now - 2 * 86400 + 3600, 3));
        assertFalse(PlayerStreamsKt.isCatchupAvailable(now - 4 * 86400, now - 4 * 86400 + 3600, 3));
        assertFalse(PlayerStreamsKt.isCatchupAvailable(now - 600, now + 600, 3));
        assertFalse(PlayerStreamsKt.isCatchupAvailable(now - 7200, now - 3600, 0));
    }
}
