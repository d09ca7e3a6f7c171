/*
 * Seek map over a table of byte positions and matching times in milliseconds, converting between
 * the two by linear interpolation between neighbouring entries. getTimeUs maps a position to a
 * time, and getSeekPoints maps a clamped time back to a position; both use interpolate. The two
 * arrays are indexed together, so they must be the same length.
 */
package unnamed;

import android.util.Pair;
import com.google.android.exoplayer2.C;

public final class SeekTable implements SeekMapHolder.SeekMap {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesMs;

    @Override
    public long getDataEndPosition() {
        return -1;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    public SeekTable(long[] positions, long[] timesMs) {
        this.positions = positions;
        this.timesMs = timesMs;
        // Duration is the last time entry, so an empty table throws here.
        this.durationUs = C.msToUs(timesMs[timesMs.length - 1]);
    }

    @Override
    public long getTimeUs(long position) {
        return C.msToUs(((Long) interpolate(position, this.positions, this.timesMs).second).longValue());
    }

    @Override
    public SeekPointsHolder.SeekPoints getSeekPoints(long timeUs) {
        long timeMs = C.usToMs(MathUtil.constrainValue(timeUs, 0, this.durationUs));
        Pair<Long, Long> timeMsAndPosition = interpolate(timeMs, this.timesMs, this.positions);
        // The same point serves as both seek points.
        SeekPoint seekPoint = new SeekPoint(C.msToUs(((Long) timeMsAndPosition.first).longValue()), ((Long) timeMsAndPosition.second).longValue());
        return new SeekPointsHolder.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    /** Linearly interpolates the entry of {@code toValues} that matches {@code value} in {@code fromValues}. */
    public static Pair<Long, Long> interpolate(long value, long[] fromValues, long[] toValues) {
        int index = MathUtil.binarySearchFloor(fromValues, value, true, true);
        long fromAtIndex = fromValues[index];
        long toAtIndex = toValues[index];
        int nextIndex = index + 1;
        // At the last entry the pair is that entry itself, not the requested value.
        if (nextIndex == fromValues.length) {
            return Pair.create(Long.valueOf(fromAtIndex), Long.valueOf(toAtIndex));
        }
        long fromAtNextIndex = fromValues[nextIndex];
        // Example: with from {0,100}, to {0,1000} and value 25, if the search lands on index 0 the
        // result is 0 + 0.25×1000 = 250. Equal neighbours use fraction 0 to avoid dividing by
        // zero.
        return Pair.create(Long.valueOf(value), Long.valueOf(toAtIndex + ((long) ((fromAtNextIndex == fromAtIndex ? 0.0 : (((double) value) - fromAtIndex) / (fromAtNextIndex - fromAtIndex)) * (toValues[nextIndex] - toAtIndex)))));
    }
}
