/*
 * Tests M3uParser.INSTANCE.parse on small playlists held in strings. Each test reads the header
 * fields of the M3uPlaylist it returns and the fields of its M3uChannel entries. The parse helper
 * passes "file" as the playlist's name and a flag for whether links to other playlists are loaded,
 * and names lists the channels in the order they were parsed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of M3uParser: header and #EXTINF attributes, groups, DRM properties, embedded links, catch-up. */
// SparseIntArray, which the parser counts catch-up days with, is an Android class.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class M3uParserTest {
    /**
     * The string is wrapped in a BufferedReader, so no file is read; "file" is the name kept when
     * the header gives none.
     */
    private static M3uPlaylist parse(String text, boolean loadEmbeddedLinks) {
        return M3uParser.INSTANCE.parse(new BufferedReader(new StringReader(text)), "file", loadEmbeddedLinks);
    }

    /**
     * Keeps the parse order, so the list comparisons also check which entries were dropped and in
     * what order.
     */
    private static List<String> names(M3uPlaylist playlist) {
        List<String> names = new ArrayList<>();
        for (M3uChannel c : playlist.channels) {
            names.add(c.name);
        }
        return names;
    }

    @Test
    public void headerAttributesAfterAByteOrderMark() {
        // The byte order mark must not hide the header. The single-quoted x-tvg-url and the
        // unquoted tvg-shift=2 are read too. catchup-time 172800 seconds is 172800 / 86400 = 2
        // days. The second #EXTM3U line does not replace the name "Mine".
        M3uPlaylist p = parse("\uFEFF#EXTM3U x-tvg-url='http://g/x.xml' playlist-name=\"Mine\" tvg-shift=2 catchup-time=\"172800\" m3uautoload=1\n"
                + "#EXTM3U playlist-name=\"Second\"\n", false);
        assertEquals("Mine", p.name);
        assertEquals("http://g/x.xml", p.tvgUrl);
        assertEquals(2, p.tvgShift);
        assertEquals(Integer.valueOf(2), p.catchupDays);
        // Days without a known type still give AUTO.
        assertEquals(CatchupType.AUTO, p.catchupType);
        assertEquals(true, p.m3uAutoLoad);
    }

    @Test
    public void extinfAttributesGroupsAndUrls() {
        // Only entries with both a name and a URL become channels. The EXTINF with group-title "X"
        // and no name after a comma is dropped, and so is orphan.ts, which has no EXTINF. For
        // Channel A, the #EXTGRP line replaces group-title "News", and the expected "Movies" shows
        // the leading space and the "3." prefix removed.
        M3uPlaylist p = parse("#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"a.id\" tvg-name=\"A\" logo=\"http://l/a.png\" ch-number=\"12\" group-title=\"News\",Channel A\n"
                + "#EXTGRP: 3.Movies\n"
                + "http://s/a.ts\n"
                + "#EXTGRP:Ignored\n"
                + "#EXTINF:-1 group-title=\"X\"\n"
                + "http://s/no-name.ts\n"
                + "http://s/orphan.ts\n"
                + "#EXTINF:-1,Channel B\n"
                + "http://s/b.ts\n", false);
        assertEquals(List.of("Channel A", "Channel B"), names(p));
        M3uChannel a = p.channels.get(0);
        assertEquals("Movies", a.groupTitle);
        assertEquals("http://l/a.png", a.tvgLogo);
        assertEquals(12, a.tvgChNo);
        assertEquals("http://s/a.ts", a.url);
        // Channel B has an empty group, so neither the stray "#EXTGRP:Ignored" nor the dropped
        // entry's "X" carries over to it.
        assertEquals("", p.channels.get(1).groupTitle);
        // No header name: the file name is kept.
        assertEquals("file", p.name);
    }

    @Test
    public void kodiPropertiesBelongToTheirChannelOnly() {
        M3uPlaylist p = parse("#EXTM3U\n"
                + "#KODIPROP:inputstream.adaptive.license_type=com.widevine.alpha\n"
                + "#KODIPROP:inputstream.adaptive.license_key=https://lic/key|Header=1\n"
                + "#EXTINF:-1,Drm\n"
                + "http://s/drm.mpd\n"
                + "#EXTINF:-1,Clear\n"
                + "http://s/clear.ts\n", false);
        assertEquals("com.widevine.alpha", p.channels.get(0).drmScheme);
        assertEquals("https://lic/key", p.channels.get(0).drmLicenseUrl);
        assertEquals("", p.channels.get(1).drmScheme);
        assertEquals("", p.channels.get(1).drmLicenseUrl);
    }

    @Test
    public void linksToOtherPlaylistsLoadOnlyWhenAsked() {
        // The ".M3U" link still counts as a playlist link despite the upper case and the ?token
        // query, while ".m3u8" stays an ordinary channel.
        String text = "#EXTM3U\n"
                + "#EXTINF:-1,More\n"
                + "http://s/more.M3U?token=1\n"
                + "#EXTINF:-1,Hls\n"
                + "http://s/live.m3u8\n";
        assertEquals(List.of("Hls"), names(parse(text, false)));
        assertEquals(List.of("More", "Hls"), names(parse(text, true)));
    }

    @Test
    public void catchupOfChannelsGivesThePlaylistItsTypeAndMostCommonDays() {
        // Days 7 come from A and D, and days 3 from B and E, two each. C has tvg-rec but no days,
        // and F has no catch-up field.
        M3uPlaylist p = parse("#EXTM3U\n"
                + "#EXTINF:-1 catchup=\"xc\" catchup-days=\"7\",A\nhttp://s/a\n"
                + "#EXTINF:-1 catchup=\"flussonic\" catchup-days=\"3\",B\nhttp://s/b\n"
                + "#EXTINF:-1 tvg-rec=\"1\",C\nhttp://s/c\n"
                + "#EXTINF:-1 catchup-days=\"7\",D\nhttp://s/d\n"
                + "#EXTINF:-1 catchup-days=\"3\",E\nhttp://s/e\n"
                + "#EXTINF:-1,F\nhttp://s/f\n", false);
        // Types disagree: AUTO. Days 3 and 7 tie: the smaller wins.
        assertEquals(CatchupType.AUTO, p.catchupType);
        assertEquals(Integer.valueOf(3), p.catchupDays);
        // Catch-up with unknown days is null; no catch-up field is 0.
        assertNull(p.channels.get(2).catchupDays);
        assertEquals(Integer.valueOf(0), p.channels.get(5).catchupDays);
        // A's own type comes from catchup="xc", even though the playlist as a whole gets AUTO.
        assertEquals(CatchupType.XTREAM_CODES, p.channels.get(0).catchupType);
    }

    @Test
    public void aHeaderCatchupTypeWinsOverTheChannels() {
        // The header's catchup attribute decides the playlist type, not the channel's "flussonic".
        // Neither line gives days, so the playlist's days stay null.
        M3uPlaylist p = parse("#EXTM3U catchup=\"append\"\n"
                + "#EXTINF:-1 catchup=\"flussonic\",A\nhttp://s/a\n", false);
        assertEquals(CatchupType.AUTO, p.catchupType);
        assertNull(p.catchupDays);
    }
}
