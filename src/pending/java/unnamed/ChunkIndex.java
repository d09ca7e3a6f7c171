/*
 * A Seeker built from two parallel arrays, sizes and offsets, plus a fixed duration and first
 * timestamp; it always reports itself seekable. Each lookup takes an index from
 * Constants.binarySearchFloor over one array and reads entries at that index, so the two arrays
 * are used in step and need the same length.
 */
package unnamed;

public final class ChunkIndex implements SeekSupport.Seeker {

  public final long[] sizes;
  public final long[] offsets;
  public final long durationUs;
  public final long firstTimeUs;

  public ChunkIndex(long[] sizes, long[] offsets, long durationUs, long firstTimeUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationUs = durationUs;
    this.firstTimeUs = firstTimeUs;
  }

  @Override
  public long sizeAt(long timeUs) {
    int idx = Constants.binarySearchFloor(offsets, timeUs, true, true);
    return sizes[idx];
  }

  @Override
  public SeekTable.SeekPoints getSeekPoints(long timeUs) {
    int targetSampleIndex = Constants.binarySearchFloor(sizes, timeUs, true, true);
    TimeUsPosition seekPoint = new TimeUsPosition(sizes[targetSampleIndex], offsets[targetSampleIndex]);
    // The found point is returned twice when it already lies at or after timeUs or is the last
    // entry; otherwise the next entry becomes the second point.
    if (seekPoint.timeUs >= timeUs || targetSampleIndex == sizes.length - 1) {
      return new SeekTable.SeekPoints(seekPoint, seekPoint);
    }
    TimeUsPosition secondSeekPoint =
        new TimeUsPosition(sizes[targetSampleIndex + 1], offsets[targetSampleIndex + 1]);
    return new SeekTable.SeekPoints(seekPoint, secondSeekPoint);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getFirstTimeUs() {
    return firstTimeUs;
  }
}
