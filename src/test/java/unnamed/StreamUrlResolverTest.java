package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The UDP proxy rewrite of StreamUrlResolver.resolveUrl. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class)
public class StreamUrlResolverTest {
    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
    }

    private void setProxy(String proxy) {
        // AppSettings has no setter for it; the settings screen writes the preference the
        // property reads.
        AppSettings.udpProxyDelegate.setValue(AppSettings.INSTANCE, AppSettings.PROPERTIES[58], proxy);
    }

    @Test
    public void withoutAProxyTheUrlStays() {
        setProxy("");
        assertEquals("udp://@239.0.0.1:1234", StreamUrlResolver.INSTANCE.resolveUrl("udp://@239.0.0.1:1234"));
    }

    @Test
    public void udpAndRtpGoThroughTheProxy() {
        setProxy("192.168.1.2:4022");
        assertEquals("http://192.168.1.2:4022/udp/239.0.0.1:1234",
                StreamUrlResolver.INSTANCE.resolveUrl("udp://@239.0.0.1:1234"));
        assertEquals("http://192.168.1.2:4022/rtp/239.0.0.2:5000",
                StreamUrlResolver.INSTANCE.resolveUrl("rtp://239.0.0.2:5000"));
        // A proxy given with its scheme and slash is kept as it is.
        setProxy("http://proxy/");
        assertEquals("http://proxy/udp/239.0.0.1:1234", StreamUrlResolver.INSTANCE.resolveUrl("udp://239.0.0.1:1234"));
    }

    @Test
    public void anUpperCaseSchemeIsRewrittenToo() {
        setProxy("192.168.1.2:4022");
        assertEquals("http://192.168.1.2:4022/udp/239.0.0.1:1234",
                StreamUrlResolver.INSTANCE.resolveUrl("UDP://@239.0.0.1:1234"));
        assertEquals("http://192.168.1.2:4022/rtp/239.0.0.2:5000",
                StreamUrlResolver.INSTANCE.resolveUrl("RTP://239.0.0.2:5000"));
    }

    @Test
    public void otherUrlsStay() {
        setProxy("192.168.1.2:4022");
        assertEquals("http://host/live.m3u8", StreamUrlResolver.INSTANCE.resolveUrl("http://host/live.m3u8"));
    }
}
