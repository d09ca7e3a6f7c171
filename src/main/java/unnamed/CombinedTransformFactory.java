package unnamed;

import com.google.android.exoplayer2.source.CompositeSequenceableLoader;
import com.google.android.exoplayer2.source.SequenceableLoader;

public final class CombinedTransformFactory {

    /**
     * Wraps all given loaders, possibly none, in one CompositeSequenceableLoader.
     */
    public SequenceableLoader combine(SequenceableLoader... sampleStreamArr) {
        return new CompositeSequenceableLoader(sampleStreamArr);
    }
}
