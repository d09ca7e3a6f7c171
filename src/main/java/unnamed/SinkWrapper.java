package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.ForwardingAudioSink;

/**
 * The audio sink CustomRenderersFactory gives each audio renderer: it forwards to the renderer's
 * DefaultAudioSink, and the player sets its volume through it (SinkUpdateCoroutine) and its audio
 * offset (the audio offset picker).
 */
public final class SinkWrapper extends ForwardingAudioSink {
    private float volume = 1f;
    private long audioOffsetUs;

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

    public int getAudioOffset() {
        return (int) (audioOffsetUs / 1000);
    }

    /**
     * The audio offset in ms. ExoPlayer's AudioSink has no delay to set, so the offset moves the
     * audio position the player syncs the video to: with a positive offset the video is shown that
     * much earlier, so the sound comes later to it.
     */
    public void setAudioOffset(int offsetMs) {
        audioOffsetUs = offsetMs * 1000L;
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        long positionUs = super.getCurrentPositionUs(sourceEnded);
        return positionUs == CURRENT_POSITION_NOT_SET ? positionUs : positionUs + audioOffsetUs;
    }
}
