package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Tracks a stream of samples to provide estimates of percentile values from a sliding window.
 */
public class PercentileTracker {
    /**
     * One weighted value; index records insertion order and is the key for dropping the oldest
     * weight.
     */
    public static class Sample {

        public int index;
        public int weight;
        public float value;
    }

    /**
     * Index subtraction is safe from overflow only while indices stay far below Integer.MAX_VALUE.
     */
    public static final Comparator<Sample> BY_INDEX = (a, b) -> a.index - b.index;

    public static final Comparator<Sample> BY_VALUE = (a, b) -> Float.compare(a.value, b.value);

    /**
     * Only the distinctness of these values matters; they record which comparator last sorted
     * samples, so a repeat sort can be skipped.
     */
    private static final int SORT_ORDER_NONE = -1;
    private static final int SORT_ORDER_BY_INDEX = 1;
    private static final int SORT_ORDER_BY_VALUE = 0;

    /**
     * At most this many discarded samples are kept for reuse.
     */
    private static final int SAMPLE_POOL_SIZE = 5;

    /**
     * Cap on totalWeight; after each addSample the total is at most this.
     */
    public final int maxWeight;
    public final Sample[] samplePool;
    /**
     * Sorted by index during addSample and by value during getPercentile, switching lazily as
     * sortState shows.
     */
    public final ArrayList<Sample> samples;

    public int nextIndex;
    public int totalWeight;
    public int poolCount;
    /**
     * Holds one of the SORT_ORDER constants.
     */
    public int sortState;

    public PercentileTracker(int maxWeight) {
        this.maxWeight = maxWeight;
        samplePool = new Sample[SAMPLE_POOL_SIZE];
        samples = new ArrayList<>();
        sortState = SORT_ORDER_NONE;
    }

    /**
     * Adds a new value to the tracker.
     *
     * @param weight Weight of the new value.
     * @param value Value.
     */
    public void addSample(int weight, float value) {
        // Restoring index order puts the oldest sample at position 0, which the trimming loop
        // relies on.
        if (sortState != SORT_ORDER_BY_INDEX) {
            Collections.sort(samples, BY_INDEX);
            sortState = SORT_ORDER_BY_INDEX;
        }
        Sample newSample;
        if (poolCount > 0) {
            // Reuses a pooled Sample instead of allocating one.
            newSample = samplePool[--poolCount];
        } else {
            newSample = new Sample();
        }
        newSample.index = nextIndex++;
        newSample.weight = weight;
        newSample.value = value;
        samples.add(newSample);
        totalWeight += weight;
        // Trims the oldest weight until the total fits. Example: maxWeight 10, weights 4 and 4,
        // add 5: total 13, excess 3, oldest 4 is larger, so it shrinks to 1 and total becomes 10.
        // Then add 6: total 16, excess 6 removes the 1, excess 5 removes the 4, excess 1 shrinks
        // the 5 to 4, total 10.
        while (totalWeight > maxWeight) {
            int excessWeight = totalWeight - maxWeight;
            Sample oldestSample = samples.get(0);
            // A sample that fits wholly inside the excess is dropped and, room permitting, pooled;
            // otherwise only part of its weight is cut and it stays.
            if (oldestSample.weight <= excessWeight) {
                totalWeight -= oldestSample.weight;
                samples.remove(0);
                if (poolCount < SAMPLE_POOL_SIZE) {
                    samplePool[poolCount++] = oldestSample;
                }
            } else {
                oldestSample.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    /**
     * Computes a percentile estimate.
     *
     * @param percentile The desired percentile, expressed as a fraction in the range [0.0, 1.0].
     * @return The percentile estimate.
     */
    public float getPercentile(float percentile) {
        if (sortState != SORT_ORDER_BY_VALUE) {
            Collections.sort(samples, BY_VALUE);
            sortState = SORT_ORDER_BY_VALUE;
        }
        // Weight point to reach walking up by value. Example: values 3 (weight 2), 1 (weight 3), 7
        // (weight 5), total 10, percentile 0.5 gives 5. Sorted as 1, 3, 7 the running sums are 3,
        // then 5, which reaches 5 and returns 3. Percentile 0 returns the smallest value.
        float desiredWeight = percentile * totalWeight;
        int accumulatedWeight = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample currentSample = samples.get(i);
            accumulatedWeight += currentSample.weight;
            if (accumulatedWeight >= desiredWeight) {
                return currentSample.value;
            }
        }
        // Reached only if no running sum reaches the desired weight; an empty tracker yields NaN.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

}
