/*
 * Declares what a player needs from a renderer: its capabilities and track type, enabling on
 * formats and a SampleStream with position and offset, stream replacement, position resets,
 * per-call rendering at a position, readiness and end checks, and the start, stop, disable, reset
 * and release steps. As a PlayerMessage.Target it can also receive player messages, and
 * getMediaClock returns a MediaClock.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.SampleStream;

public interface PlayerRenderer extends PlayerMessage.Target {

    RendererCapabilities getCapabilities();

    int getTrackType();

    void enable(IntValue configuration, Format[] formats, SampleStream stream, long positionUs, boolean allowJoining, long offsetUs) throws ExoPlaybackException;

    void start();

    void setPlaybackSpeed(float speed) throws ExoPlaybackException;

    void resetPosition(long positionUs) throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long offsetUs);

    SampleStream getStream();

    boolean hasReadStreamToEnd();

    long getReadingPositionUs();

    void setIndex(int index);

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    /**
     * SampleQueueMappingException is the only checked exception this method declares.
     */
    void maybeThrowStreamError() throws SampleQueueMappingException;

    boolean isReady();

    boolean isEnded();

    void stop();

    void disable();

    void reset();

    void release();

    boolean hasStream();

    int getState();

    MediaClock getMediaClock();
}
