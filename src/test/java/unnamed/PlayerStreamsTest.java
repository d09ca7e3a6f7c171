package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;

import ar.zalvilin.core.util.CommonUtilsKt;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import iptvserver.IptvServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerStreamsTest {

    @Test
    public void streamsOfTheStandInServerGetTheirMediaSource() throws Exception {
        IptvServer server = IptvServer.start(IptvServer.defaultDataDir());
        try {
            MediaSource hls = PlayerStreamsKt.buildMediaSource(server.baseUrl() + "/stream/1.m3u8", "UA");
            assertTrue(hls instanceof HlsMediaSource);
            assertEquals(Uri.parse(server.baseUrl() + "/stream/1.m3u8"), hls.getMediaItem().playbackProperties.uri);
            assertTrue(PlayerStreamsKt.buildMediaSource(server.baseUrl() + "/stream/1.ts", "UA") instanceof ProgressiveMediaSource);
        } finally {
            server.stop();
        }
        assertTrue(PlayerStreamsKt.buildMediaSource("udp://@239.0.0.1:1234", "UA") instanceof ProgressiveMediaSource);
    }

    @Test
    public void externalPlayerFollowsChannelThenGroupThenOption() {
        // option 0 no, 1 yes, 2 movies and series only
        assertFalse(PlayerStreamsKt.isExternalPlayerUsed(null, null, 0, true));
        assertTrue(PlayerStreamsKt.isExternalPlayerUsed(null, null, 1, false));
        assertFalse(PlayerStreamsKt.isExternalPlayerUsed(null, null, 2, false));
        assertTrue(PlayerStreamsKt.isExternalPlayerUsed(null, null, 2, true));
        assertTrue(PlayerStreamsKt.isExternalPlayerUsed(null, true, 0, false));
        assertFalse(PlayerStreamsKt.isExternalPlayerUsed(false, true, 1, false));
    }

    @Test
    public void externalPlayerIntentIsVideoViewWhenAPlayerExists() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/live/joe/secret/42.ts";
        assertFalse(CommonUtilsKt.openVideoIntent(app, url));

        ComponentName player = new ComponentName("org.example.player", "org.example.player.PlayerActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        try {
            filter.addDataType("video/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);

        assertTrue(CommonUtilsKt.openVideoIntent(app, url));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("video/*", sent.getType());
        assertEquals(Uri.parse(url), sent.getData());
        assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
