/*
 * Feeds XMLTV guides to XmltvParser and checks what reaches its callbacks. Guides come from an
 * IptvServer started for each test and are read over HTTP three ways: as plain XML, through
 * GZIPInputStream and through ZipInputStream. Each way must give the same four channels and five
 * programmes. Short inline guides check that a programme with a bad or backwards time is skipped,
 * and that an icon without a source is left blank, without stopping the rest. parseDateTime is
 * also called directly to pin down how offsets and missing seconds are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import iptvserver.IptvServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * XMLTV guides read by XmltvParser: the stand-in server's guide as plain XML, gzip and ZIP (read
 * the way the guide workers open them), and the rules of its time stamps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmltvParserTest {
    private IptvServer server;

    @Before
    public void start() throws IOException {
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Collects what the parser hands out; takes every channel and programme. */
    private static final class Collected implements XmltvParser.XmltvCallbacks {
        /**
         * Kept in the order the parser reports them, which assertGuide relies on by index.
         */
        final List<XmltvChannel> channels = new ArrayList<>();
        final List<XmltvProgramme> programmes = new ArrayList<>();

        /**
         * These are Kotlin suspend functions seen from Java, and returning a plain value instead
         * of suspending gives the parser its answer at once.
         */
        @Override public Object shouldIncludeProgrammeChannel(String channelId, Continuation<? super Boolean> c) { return true; }
        @Override public Object shouldIncludeChannel(String channelId, Continuation<? super Boolean> c) { return true; }
        @Override public Object shouldStop(Continuation<? super Boolean> c) { return false; }
        @Override public Object onProgramme(XmltvProgramme programme, Continuation<? super kotlin.Unit> c) {
            programmes.add(programme);
            return kotlin.Unit.INSTANCE;
        }
        @Override public Object onChannel(XmltvChannel channel, Continuation<? super kotlin.Unit> c) {
            channels.add(channel);
            return kotlin.Unit.INSTANCE;
        }
    }

    private static Collected parse(InputStream in) throws InterruptedException {
        Collected collected = new Collected();
        // parse is a suspend function, so it runs inside runBlocking, receives the coroutine's
        // continuation, and blocks until parse returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> XmltvParser.INSTANCE.parse(in, true, false, collected, c));
        return collected;
    }

    private InputStream open(String path) throws IOException {
        // A plain HTTP request to the test server; the caller closes the stream through
        // try-with-resources.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        return c.getInputStream();
    }

    private static void assertGuide(Collected guide) {
        assertEquals(4, guide.channels.size());
        assertEquals("news.one", guide.channels.get(0).id);
        assertEquals("http://logos.invalid/news1.png", guide.channels.get(0).icon);
        assertEquals(5, guide.programmes.size());
        XmltvProgramme first = guide.programmes.get(0);
        assertEquals("news.one", first.getChannelId());
        assertEquals("Morning News", first.getTitle());
        assertEquals("Headlines.", first.getDescription());
        // 2024-01-01 06:00 UTC
        assertEquals(1704088800L, first.getStartAt());
        // Stop is 3600 s after start, which makes a one-hour programme.
        assertEquals(1704092400L, first.getStopAt());
    }

    @Test
    public void plainGzipAndZipGuidesGiveTheSameChannelsAndProgrammes() throws Exception {
        try (InputStream in = open("/epg/guide.xml")) {
            assertGuide(parse(in));
        }
        // The gzip guide is decompressed on the fly before the parser sees it.
        try (InputStream in = new GZIPInputStream(open("/epg/guide.xml.gz"))) {
            assertGuide(parse(in));
        }
        try (ZipInputStream in = new ZipInputStream(open("/epg/guide.zip"))) {
            // A ZipInputStream reads nothing until getNextEntry positions it at the first entry's
            // data, so the guide read here is the archive's first entry.
            in.getNextEntry();
            assertGuide(parse(in));
        }
    }

    @Test
    public void offsetsAreTakenIntoAccount() {
        // Noon on 1 March 2024 at +0000 is the base that the other cases are measured from.
        long utc = XmltvParser.INSTANCE.parseDateTime("20240301120000 +0000");
        // +0100 means local time runs an hour ahead of UTC, so the same clock time is 3600 s
        // earlier.
        assertEquals(utc - 3600, (long) XmltvParser.INSTANCE.parseDateTime("20240301120000 +0100"));
        // -0530 runs 5 h 30 min behind UTC, so 12:00 there is 17:30 UTC, which is 19800 s later.
        assertEquals(utc + 5 * 3600 + 1800, (long) XmltvParser.INSTANCE.parseDateTime("20240301120000 -0530"));
        // Without seconds, and without an offset (read as UTC).
        assertEquals(utc - 3600, (long) XmltvParser.INSTANCE.parseDateTime("202403011200 +0100"));
        assertEquals(utc, (long) XmltvParser.INSTANCE.parseDateTime("20240301120000"));
        // Twelve digits leave out the seconds, which then count as zero.
        assertEquals(utc, (long) XmltvParser.INSTANCE.parseDateTime("202403011200"));
        // Empty input gives null rather than an exception, which is why the result is not cast to
        // long here.
        assertNull(XmltvParser.INSTANCE.parseDateTime(""));
    }

    @Test
    public void aProgrammeWithAnUnreadableTimeIsDroppedAndTheRestIsRead() throws Exception {
        // The first programme's start is not in the digits-and-offset form, and the second stops
        // before it starts, so only the third should reach onProgramme.
        String xml = "<tv><channel id=\"a\"><display-name>A</display-name></channel>"
                + "<programme start=\"2024-03-01 12:00\" stop=\"20240301130000 +0000\" channel=\"a\"><title>Bad</title></programme>"
                + "<programme start=\"20240301130000 +0000\" stop=\"20240301120000 +0000\" channel=\"a\"><title>Backwards</title></programme>"
                + "<programme start=\"20240301130000 +0000\" stop=\"20240301140000 +0000\" channel=\"a\"><title>Good</title></programme>"
                + "</tv>";
        Collected guide = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, guide.programmes.size());
        assertEquals("Good", guide.programmes.get(0).getTitle());
        // The channel is still reported even though programmes on it were dropped.
        assertTrue(guide.channels.get(0).displayNames.contains("A"));
    }

    @Test
    public void aChannelIconWithoutASourceLeavesNoLogoAndTheRestIsRead() throws Exception {
        String xml = "<tv><channel id=\"a\"><display-name>A</display-name><icon/></channel>"
                + "<programme start=\"20240301130000 +0000\" stop=\"20240301140000 +0000\" channel=\"a\"><title>Good</title></programme>"
                + "</tv>";
        Collected guide = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // An icon element with no source leaves an empty string in icon, not null.
        assertEquals("", guide.channels.get(0).icon);
        assertEquals("Good", guide.programmes.get(0).getTitle());
    }
}
