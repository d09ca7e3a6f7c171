/*
 * Registers fake H.264 decoders in Robolectric's shadow codec list and compares what
 * PreferredDecoderInfoSelector returns with what MediaCodecUtil lists for the same MIME type. Each
 * test adds its own decoders. The decoder-info cache is cleared after each test, so a list cached
 * in one test is not served to the next. Mode 0 must match the platform list exactly. Mode 1 must
 * cut it down to a single entry, or to none when no decoder handles the type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/** Video decoder priority: 0 keeps the platform's decoders, any other mode picks one, software first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferredDecoderInfoSelectorTest {

    /**
     * Adds a decoder, not an encoder, that reports 1920x1080 video/avc with the flexible YUV 4:2:0
     * colour format, so a lookup of video/avc can return it.
     */
    private static void addDecoder(String name) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(name)
                .setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
    }

    /**
     * Keeps only the decoder names, in list order, so whole lists can be compared with
     * assertEquals.
     */
    private static List<String> names(List<MediaCodecInfo> infos) {
        List<String> names = new ArrayList<>();
        for (MediaCodecInfo info : infos) {
            names.add(info.name);
        }
        return names;
    }

    @After
    public void clearCache() {
        // Without this, a later test asking for video/avc could get the decoder list cached from
        // an earlier test's codecs.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void defaultModeKeepsEveryDecoder() throws Exception {
        addDecoder("OMX.vendor.avc.decoder");
        addDecoder("OMX.google.h264.decoder");
        // The platform's own list is the reference for mode 0, compared name by name and in order.
        List<String> all = names(MediaCodecUtil.getDecoderInfos("video/avc", false, false));
        assertEquals(all, names(new PreferredDecoderInfoSelector(0).getDecoderInfos("video/avc", false, false)));
        // Proves both added decoders were listed, so the equality above is not between two empty
        // lists.
        assertEquals(2, all.size());
    }

    @Test
    public void softwarePriorityPicksTheSoftwareDecoderOnly() throws Exception {
        addDecoder("OMX.vendor.avc.decoder");
        addDecoder("c2.android.avc.decoder");
        addDecoder("OMX.google.h264.decoder");
        // Two of the three names carry software-style prefixes, and the check below accepts
        // either, so the test fixes only that one software decoder wins, not which one.
        List<String> picked = names(new PreferredDecoderInfoSelector(1).getDecoderInfos("video/avc", false, false));
        assertEquals(1, picked.size());
        assertEquals(true, picked.get(0).startsWith("c2.android.") || picked.get(0).startsWith("OMX.google."));
    }

    @Test
    public void withoutSoftwareDecoderTheFirstIsKept() throws Exception {
        addDecoder("OMX.vendor.avc.decoder");
        addDecoder("OMX.other.avc.decoder");
        List<String> platform = names(MediaCodecUtil.getDecoderInfos("video/avc", false, false));
        List<String> picked = names(new PreferredDecoderInfoSelector(1).getDecoderInfos("video/avc", false, false));
        assertEquals(1, picked.size());
        // Platform order decides here: the kept name is whatever MediaCodecUtil lists first, which
        // need not be the first one added.
        assertEquals(platform.get(0), picked.get(0));
    }

    @Test
    public void noDecoderGivesEmptyList() throws Exception {
        // No video/hevc decoder was registered, so the selector has nothing to pick from and must
        // return an empty list rather than fail.
        assertEquals(0, new PreferredDecoderInfoSelector(1).getDecoderInfos("video/hevc", false, false).size());
    }
}
