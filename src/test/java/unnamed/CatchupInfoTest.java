/*
 * Checks the catch-up URL that CatchupInfo.describe builds from a programme's start, end and
 * playback position, for channels of each catch-up type. channel fills a ChannelDetails with only
 * the fields these tests vary: the URL, playlist and user types, user days, catch-up source, time
 * offset, time zone, and the channel's type and days. hoursAgo gives start times on whole hours in
 * seconds. describe returns null for a NONE type and for a start older than the days the user
 * allows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The catch-up address CatchupInfo gives for a channel, per catch-up type, days and time offset. */
public class CatchupInfoTest {
    /**
     * Times here are Unix seconds, so an hour is 3600.
     */
    private static final long HOUR = 3600;

    private static ChannelDetails channel(String url, CatchupType playlistType, CatchupType userType, Integer userDays,
                                          String source, Integer timeOffset, String timezone, CatchupType channelType, Integer channelDays) {
        return new ChannelDetails(1, "http://p/list.m3u", "p", 0, playlistType, 3, userType, userDays, source, timeOffset,
                timezone, "ch", null, url, null, null, null, 0, null, null, null, null, null, channelType, channelDays,
                false, false, 0, 0, null, null, null, null, null, null, null, null, null);
    }

    private static long hoursAgo(long hours) {
        // Rounds the current time down to a whole hour before going back, so at 10:25 hoursAgo(2)
        // gives 08:00.
        return (System.currentTimeMillis() / 1000 / HOUR - hours) * HOUR;
    }

    @Test
    public void xtreamCodesUsesServerTimeZoneAndUserOffset() {
        long start = hoursAgo(5);
        ChannelDetails ch = channel("http://h:80/live/u/p/42.ts", CatchupType.XTREAM_CODES, null, null, null, 600, "UTC", null, null);
        // CatchupInfo takes start and end in seconds and the playback position in milliseconds, 0
        // here.
        String url = new CatchupInfo(start, start + HOUR, 0).describe(ch);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd:HH-mm", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // The 600-second offset moves the start by 10 minutes before it is formatted in UTC, and
        // the 60 in the path is the one-hour programme in minutes.
        assertEquals("http://h:80/timeshift/u/p/60/" + f.format(new java.util.Date((start + 600) * 1000)) + "/42.ts", url);
    }

    @Test
    public void flussonicHlsCarriesStartAndDurationFromThePosition() {
        long start = hoursAgo(2);
        ChannelDetails ch = channel("http://f/ch1/index.m3u8?token=t", CatchupType.FLUSSONIC, null, null, null, null, null, null, null);
        // A 60 000 ms position moves the start 60 s on and shortens the duration to 3540 s; the
        // query string stays after the new file name.
        assertEquals("http://f/ch1/index-" + (start + 60) + "-" + (HOUR - 60) + ".m3u8?token=t",
                new CatchupInfo(start, start + HOUR, 60_000).describe(ch));
    }

    @Test
    public void autoFillsThePlaylistCatchupSource() {
        long start = hoursAgo(3);
        ChannelDetails ch = channel("http://a/s.ts", CatchupType.AUTO, null, null, "?utc={utc}&dur={duration}", null, null, null, null);
        // {utc} takes the start in seconds and {duration} the 3600-second length.
        assertEquals("http://a/s.ts?utc=" + start + "&dur=" + HOUR, new CatchupInfo(start, start + HOUR, 0).describe(ch));
    }

    @Test
    public void userTypeOverridesThePlaylistType() {
        long start = hoursAgo(2);
        ChannelDetails ch = channel("http://f/ch1/mpegts", CatchupType.XTREAM_CODES, CatchupType.FLUSSONIC, null, null, null, null, null, null);
        // The user's FLUSSONIC type wins over the playlist's XTREAM_CODES, giving a timeshift_abs
        // address with the start time.
        assertEquals("http://f/ch1/timeshift_abs-" + start + ".ts", new CatchupInfo(start, start + HOUR, 0).describe(ch));
    }

    @Test
    public void userDaysLimitTheArchive() {
        ChannelDetails ch = channel("http://f/ch1/mpegts", CatchupType.FLUSSONIC, null, 1, null, null, null, null, null);
        // Thirty hours back lies beyond the single day the user allows, so there is no address.
        long start = hoursAgo(30);
        assertNull(new CatchupInfo(start, start + HOUR, 0).describe(ch));
    }

    @Test
    public void noneTypeHasNoAddress() {
        long start = hoursAgo(1);
        ChannelDetails ch = channel("http://f/ch1/mpegts", CatchupType.FLUSSONIC, CatchupType.NONE, null, null, null, null, null, null);
        // NONE from the user turns catch-up off even though the playlist sets FLUSSONIC.
        assertNull(new CatchupInfo(start, start + HOUR, 0).describe(ch));
    }
}
