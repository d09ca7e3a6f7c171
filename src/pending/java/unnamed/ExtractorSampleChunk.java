/*
 * Loads one media chunk by opening its byte range, running the track output's extractor over it
 * and recording how far it got. A later load resumes from that byte offset. cancelLoad may be
 * called from another thread and stops the read loop between reads.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.upstream.DataSpec;

public class ExtractorSampleChunk extends BaseMediaChunk {

    /**
     * Static, so every chunk shares this holder; its contents are not read here.
     */
    public static final PositionHolder positionHolder = new PositionHolder();
    public final int trackType;
    public final long startTimeOffset;
    public final TrackOutput output;
    public long loadPosition;
    /**
     * Volatile so a cancelLoad call from another thread is seen by the read loop on its next
     * check.
     */
    public volatile boolean loadCanceled;
    public boolean loadCompleted;

    public ExtractorSampleChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int
            trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex,
                                long chunkStartTimeUs, long chunkEndTimeUs, int trackType, long startTimeOffset,
                                TrackOutput output) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs,
                chunkIndex, chunkStartTimeUs, chunkEndTimeUs);
        this.trackType = trackType;
        this.startTimeOffset = startTimeOffset;
        this.output = output;
    }

    @Override
    public long getEndTimeUs() {
        return chunkIndex + trackType;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        // Resumes after the bytes already consumed: if loadPosition is 250, the request starts 250
        // bytes into the original spec.
        DataSpec loadDataSpec = dataSpec.subrange(loadPosition);
        try {
            // Create and open the input.
            ExtractorInput input = new ExtractorInput(dataSource,
                    loadDataSpec.absoluteStreamPosition, dataSource.open(loadDataSpec));
            // The output is set up only on the first attempt, so a resumed load keeps the state
            // from earlier reads.
            if (loadPosition == 0) {
                // Configure the output and set it as the target for the extractor.
                BaseMediaChunkOutput output = mediaChunkOutput;
                output.setSampleOffsetUs(startTimeOffset);
                // Offsets equal to the sentinel are passed on as is; others are shifted into the
                // output's time base, e.g. startOffset 5000 with startTimeOffset 1000 gives 4000.
                this.output.init(output,
                        startOffset == -9223372036854775807L ? -9223372036854775807L : (startOffset - startTimeOffset),
                        endOffset == -9223372036854775807L ? -9223372036854775807L : (endOffset - startTimeOffset));
            }
            try {
                Extractor extractor = this.output.extractor;
                // 0 means keep reading, 1 means a seek was requested
                int result = 0;
                while (result == 0 && !loadCanceled) {
                    result = extractor.read(input, positionHolder);
                }
                // Fails if the extractor asked for a seek, which this chunk does not handle.
                ByteUtils.checkState(result != 1);
            } finally {
                // Runs even when reading throws, so the next load resumes at the last byte read,
                // e.g. input at 350 with stream start 100 stores 250.
                loadPosition = input.position - dataSpec.absoluteStreamPosition;
            }
        } finally {
            Constants.closeSafely(dataSource);
        }
        // Reached only when reading and closing did not throw, including after cancelLoad ends the
        // loop with result 0.
        loadCompleted = true;
    }
}
