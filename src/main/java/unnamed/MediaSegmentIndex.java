/*
 * An immutable record of one media track or segment. It holds timing (start, end, duration), an
 * ExoPlayer Format, a channel count, per-entry offsets and sizes, and an optional array of
 * TrackEncryptionBox entries. Everything is set once in the constructor and read through public
 * final fields. The arrays are stored as passed in, so their contents can still be changed from
 * outside.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

public final class MediaSegmentIndex {
    public final long[] offsets;
    public final long[] sizes;

    public final int index;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final Format format;
    public final int channelCount;

    /**
     * Can be null. getChapter handles that case by returning null rather than throwing.
     */
    public final TrackEncryptionBox[] chapters;
    public final int chapterCount;

    public MediaSegmentIndex(int index, int flags, long startTime, long endTime, long duration, Format format, int channelCount, TrackEncryptionBox[] chapters, int chapterCount, long[] offsets, long[] sizes) {
        this.index = index;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.format = format;
        this.channelCount = channelCount;
        this.chapters = chapters;
        this.chapterCount = chapterCount;
        this.offsets = offsets;
        this.sizes = sizes;
    }

    /**
     * A null array gives null for every index. Otherwise the array's own length bounds index, not
     * chapterCount, and an out-of-range index throws ArrayIndexOutOfBoundsException.
     */
    public TrackEncryptionBox getChapter(int index) {
        if (chapters == null) {
            return null;
        }
        return chapters[index];
    }
}
