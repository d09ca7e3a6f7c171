package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/**
 * Seek map over fixed-length segments, with all positions counted in ticks. startOffset and
 * endOffset start at −1 and must be set before getSeekPoints or getDurationUs give sensible
 * results. getSeekPoints rounds a requested time down to a segment boundary and, if the request
 * falls strictly inside a segment that is not the last, also returns the following boundary.
 */
public final class FixedSegmentIndex implements SeekMap {
    public final int startNumber;
    public final int timescale;
    public final int ticksPerSecond;
    public final int segmentDurationTicks;
    public final int segmentCount;
    public final int segmentWidth;
    /**
     * Tick position of the stream start. It is subtracted both when converting ticks to
     * microseconds and when measuring the total length.
     */
    public int startOffset;
    public long endOffset;

    public FixedSegmentIndex(int startNumber, int timescale, int ticksPerSecond,
                             int segmentDurationTicks, int segmentCount, int segmentWidth) {
        this.startNumber = startNumber;
        this.timescale = timescale;
        this.ticksPerSecond = ticksPerSecond;
        this.segmentDurationTicks = segmentDurationTicks;
        this.segmentCount = segmentCount;
        this.segmentWidth = segmentWidth;
        this.startOffset = -1;
        this.endOffset = -1L;
    }

    /**
     * Ticks before startOffset clamp to 0. Example: with ticksPerSecond 90000, startOffset + 45000
     * maps to 500000 µs.
     */
    public long ticksToUs(long ticks) {
        long clamped = Math.max(0L, ticks - startOffset);
        return (clamped * 1_000_000L) / ticksPerSecond;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Example: ticksPerSecond 1000, segment 2000 ticks, total 10000. A request for 5000000 µs
        // gives 5000 ticks, which rounds down to 4000 and stays within [0, 8000]. Its time,
        // 4000000 µs, is before the request, so the second point is at 6000 ticks.
        long totalTicks = endOffset - startOffset;
        long requestedTicks = ticksPerSecond * timeUs / 1_000_000L;
        long firstTicks = Util.constrainValue(
                requestedTicks / segmentDurationTicks * segmentDurationTicks,
                0L, totalTicks - segmentDurationTicks);
        long currentTicks = startOffset + firstTicks;
        long currentTimeUs = ticksToUs(currentTicks);

        SeekPoint first = new SeekPoint(currentTimeUs, currentTicks);

        // No second point is returned for an exact boundary hit or for the last segment, whose
        // start is totalTicks − segmentDurationTicks.
        if (currentTimeUs < timeUs && firstTicks != totalTicks - segmentDurationTicks) {
            long nextTicks = currentTicks + segmentDurationTicks;
            long nextTimeUs = ticksToUs(nextTicks);
            SeekPoint second = new SeekPoint(nextTimeUs, nextTicks);
            return new SeekMap.SeekPoints(first, second);
        }
        return new SeekMap.SeekPoints(first, first);
    }

    @Override
    public long getDurationUs() {
        long totalTicks = endOffset - startOffset;
        // Whole segments over timescale, the number of segments in one second.
        long segmentCount = totalTicks / segmentDurationTicks;
        return (segmentCount * 1_000_000L) / timescale;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
