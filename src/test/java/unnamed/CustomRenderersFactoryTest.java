/*
 * build() makes a CustomRenderersFactory whose callbacks record the video renderer and each list
 * of audio sinks in this test's lists. It then sets the extension mode and asks for renderers with
 * listeners that do nothing. Modes 0, 1 and 2 are ExoPlayer's extension renderer modes off, on and
 * prefer. The tests check which renderer sits in which array slot and how many sinks were handed
 * over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The renderers the player is built with: the audio decoder priority decides where the FFmpeg
 * renderer stands against the platform's (MediaCodec) audio renderer, the video renderer is the
 * app's own, and each audio renderer writes through a SinkWrapper handed to the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomRenderersFactoryTest {
    /**
     * JUnit makes a new test instance for each test, so get(0) is always the renderer from this
     * test's build.
     */
    private final List<CustomMediaCodecVideoRenderer> videoRenderers = new ArrayList<>();
    private final List<List<SinkWrapper>> sinkLists = new ArrayList<>();

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
    }

    private Renderer[] build(int extensionRendererMode) {
        // The first callback ignores the rate; the other two record what the factory hands over.
        CustomRenderersFactory factory = new CustomRenderersFactory(0, false,
                rate -> Unit.INSTANCE,
                renderer -> { videoRenderers.add(renderer); return Unit.INSTANCE; },
                sinks -> { sinkLists.add(sinks); return Unit.INSTANCE; });
        factory.setExtensionRendererMode(extensionRendererMode);
        return factory.createRenderers(new Handler(Looper.getMainLooper()),
                new VideoRendererEventListener() { }, new AudioRendererEventListener() { }, cues -> { }, metadata -> { });
    }

    @Test
    public void preferringExtensionsPutsFfmpegBeforeThePlatformAudioDecoder() {
        // Mode 2 prefers extensions, so FFmpeg takes the first audio slot, right after the video
        // renderer.
        Renderer[] renderers = build(2);
        assertTrue(renderers[0] instanceof CustomMediaCodecVideoRenderer);
        assertSame(renderers[0], videoRenderers.get(0));
        assertTrue(renderers[1] instanceof FfmpegAudioRenderer);
        assertTrue(renderers[2] instanceof MediaCodecAudioRenderer);
        // The array ends with an EmptyRenderer.
        assertTrue(renderers[renderers.length - 1] instanceof EmptyRenderer);
        // One sink for each audio renderer: FFmpeg and MediaCodec.
        assertEquals(2, sinkLists.get(0).size());
    }

    @Test
    public void extensionsOnPutsFfmpegAfterThePlatformAudioDecoder() {
        // Mode 1 turns extensions on, but the platform decoder keeps the first audio slot.
        Renderer[] renderers = build(1);
        assertTrue(renderers[1] instanceof MediaCodecAudioRenderer);
        assertTrue(renderers[2] instanceof FfmpegAudioRenderer);
        assertEquals(2, sinkLists.get(0).size());
    }

    @Test
    public void extensionsOffLeavesOnlyThePlatformAudioDecoder() {
        // Mode 0 turns extensions off.
        Renderer[] renderers = build(0);
        int audio = 0;
        for (Renderer renderer : renderers) {
            if (renderer instanceof FfmpegAudioRenderer) {
                throw new AssertionError("FFmpeg renderer built with extensions off");
            }
            if (renderer instanceof MediaCodecAudioRenderer) {
                audio++;
            }
        }
        assertEquals(1, audio);
        assertEquals(1, sinkLists.get(0).size());
        // Five renderers in all when FFmpeg is left out.
        assertEquals(6 - 1, renderers.length);
    }
}
