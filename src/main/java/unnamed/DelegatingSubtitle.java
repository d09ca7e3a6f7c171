/*
 * A reusable decoder output buffer that wraps another Subtitle and shifts its timeline by a fixed
 * offset. setSubtitle must be called before any query, because each query checks that the wrapped
 * subtitle is non-null. clear drops the subtitle so the buffer can be reused.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import java.util.List;

public abstract class DelegatingSubtitle extends OutputBuffer implements Subtitle {
    public long timeOffset;
    public Subtitle subtitle;

    public DelegatingSubtitle() {
    }

    public void setSubtitle(long startTimeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = startTimeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means no subsample offset, in which case the buffer's own start time
        // becomes the offset. Example: a start of 5000000 with MAX_VALUE gives an offset of
        // 5000000, so getCues(6000000) asks the wrapped subtitle for 1000000.
        this.timeOffset = subsampleOffsetUs == Long.MAX_VALUE?this.timeUs:subsampleOffsetUs;
    }

    @Override
    public void clear() {
        this.setFlags(0);
        this.subtitle = null;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        ByteUtils.checkNotNull(this.subtitle);
        return this.subtitle.getCues(timeUs - this.timeOffset);
    }

    @Override
    public long getEventTime(int index) {
        ByteUtils.checkNotNull(this.subtitle);
        // Event times are converted the other way, from the wrapped timeline back to absolute
        // time, by adding the offset.
        return this.subtitle.getEventTime(index) + this.timeOffset;
    }

    @Override
    public int getEventTimeCount() {
        ByteUtils.checkNotNull(this.subtitle);
        return this.subtitle.getEventTimeCount();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        ByteUtils.checkNotNull(this.subtitle);
        return this.subtitle.getNextEventTimeIndex(timeUs - this.timeOffset);
    }
}
