/*
 * Maps each requested track type to a SampleOutputQueue and spreads one sample time offset over
 * all queues. trackTypes and outputs are parallel arrays: outputs[i] serves type trackTypes[i].
 */
package unnamed;

import com.google.android.exoplayer2.util.Log;

public final class MediaChunkOutputGroup implements TrackOutputSource.Group {
    public final int[] trackTypes;
    public final SampleOutputQueue[] outputs;

    public MediaChunkOutputGroup(int[] trackTypes, SampleOutputQueue[] outputs) {
        this.trackTypes = trackTypes;
        this.outputs = outputs;
    }

    @Override
    public MediaSampleSink getSink(int id, int type) {
        int index = 0;
        while (true) {
            int[] types = this.trackTypes;
            if (index >= types.length) {
                Log.w("BaseMediaChunkOutput", "Unmatched track of type: " + type);
                return new DummyMediaSampleSink();
            } else if (type != types[index]) {
                index++;
            } else {
                return this.outputs[index];
            }
        }
    }

    public void setSampleOffsetUs(long sampleOffsetUs) {
        for (SampleOutputQueue output : this.outputs) {
            // Null entries are skipped, and dirty is set only when the offset actually changes.
            if (output != null && output.sampleOffsetUs != sampleOffsetUs) {
                output.sampleOffsetUs = sampleOffsetUs;
                output.dirty = true;
            }
        }
    }
}
