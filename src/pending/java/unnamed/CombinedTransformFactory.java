package unnamed;

import com.google.android.exoplayer2.source.SampleStream;

public final class CombinedTransformFactory {

    /**
     * Wraps all given streams, possibly none, in one CompositeSampleStream.
     */
    public SampleStream combine(SampleStream... sampleStreamArr) {
        return new CompositeSampleStream(sampleStreamArr);
    }
}
