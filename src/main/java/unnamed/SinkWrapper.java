package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.ForwardingAudioSink;

/**
 * The audio sink CustomRenderersFactory gives each audio renderer: it forwards to the renderer's
 * DefaultAudioSink, and the player sets its volume through it (SinkUpdateCoroutine).
 */
public final class SinkWrapper extends ForwardingAudioSink {
    private float volume = 1f;

    public SinkWrapper(AudioSink sink) {
        super(sink);
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        super.setVolume(volume);
    }
}
