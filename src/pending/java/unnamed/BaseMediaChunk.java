package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class BaseMediaChunk extends MediaChunk {
    /**
     * Not set by the constructor. These fields stay null until assigned after construction.
     */
    public int[] sampleIndices;
    public final long startOffset;
    public final long endOffset;
    public BaseMediaChunkOutput output;

    public BaseMediaChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long startOffset, long endOffset, long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, chunkIndex);
        // The offsets are kept apart from the time range passed to the superclass.
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
