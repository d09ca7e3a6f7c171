package unnamed;

/**
 * A {@link SeekMap} backed by a chunk index.
 */
public final class IndexSeekMap implements SeekMap {

    public final ChunkIndex index;
    public final long startTimeUs;

    /**
     * @param index The index to wrap.
     * @param startTimeUs The time offset applied to the timestamps in the index.
     */
    public IndexSeekMap(ChunkIndex index, long startTimeUs) {
        final long i = startTimeUs;
        this.index = index;
        this.startTimeUs = i;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return 0;
    }

    @Override
    public long getTimeUsAt(long position) {
        // The position is used as an index into the chunk table. The result is shifted back by
        // startTimeUs.
        return index.timesUs[(int) position] - startTimeUs;
    }

    @Override
    public int getSegmentCount(long durationUs) {
        // durationUs is ignored; the count is always the index length.
        return index.length;
    }

    @Override
    public SeekPoint getSeekPoints(long offsetUs) {
        // The value is treated as a chunk index and truncated to int.
        final int i = (int) offsetUs;
        return new SeekPoint(null, index.offsets[i], index.sizes[i]);
    }

    @Override
    public long getSegmentIndex(long offsetUs, long durationUs) {
        // Adds startTimeUs, the inverse of getTimeUsAt. For example, startTimeUs 1000 and a query
        // of 5000 searches the index for 6000.
        return Constants.binarySearch(index.timesUs,offsetUs + startTimeUs, true, true);
    }

    @Override
    public long getSegmentDuration(long segmentIndex, long startUs) {
        return index.durationsUs[(int) segmentIndex];
    }

}
