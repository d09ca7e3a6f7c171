/*
 * Turns SCTE-35 sections into samples on a single track: init registers the track and its format,
 * and consume writes each packet's bytes as one sample once the TimestampAdjuster knows its
 * timing.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class Scte35Reader implements SegmentParser {
    public MediaSampleSink output;
    public boolean formatSent;
    public TimestampAdjuster timeline;

    @Override public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
                        Extractor.TrackIdGenerator idGenerator) {
        this.timeline = timestampAdjuster;
        idGenerator.generateNewTrackId();
        idGenerator.finishTrackId();
        // The output track is created from the generator's track id with type 4, and the sample
        // format uses the generator's formatId.
        this.output = extractorOutput.track(idGenerator.trackId, 4);
        MediaSampleSink mediaSampleSink = this.output;
        idGenerator.finishTrackId();
        mediaSampleSink.format(Format.createSampleFormat(idGenerator.formatId,
            "application/x-scte35", null, -1, null));
    }

    @Override public void consume(ParsableByteArray packet) {
        long scte35DurationUs;
        if (!this.formatSent) {
            // The format cannot be declared until the timestamp adjuster has a value.
            if (this.timeline.getDurationUs() == -9223372036854775807L) {
                return;
            }
            scte35DurationUs = this.timeline.getDurationUs();
            this.output.format(Format.createSampleFormat(null, "application/x-scte35", scte35DurationUs));
            this.formatSent = true;
        }
        // The whole remaining payload of the packet becomes a single sample, written at offset 0
        // with flags 1.
        int sampleSize = packet.bytesLeft();
        this.output.sampleData(packet, sampleSize);
        long sampleTimeUs;

        // With baseTimeUs set the time is base plus offset; otherwise timeUs is used, and
        // Long.MAX_VALUE there becomes -9223372036854775807 (Long.MIN_VALUE + 1), the unset marker
        // already used above.
        if (timeline.baseTimeUs != -9223372036854775807L) {
            sampleTimeUs = timeline.baseTimeUs + timeline.offsetUs;
        } else {
            sampleTimeUs = timeline.timeUs;
            if (sampleTimeUs == Long.MAX_VALUE) {
                sampleTimeUs = -9223372036854775807L;
            }
        }

        this.output.sampleMetadata(sampleTimeUs, 1, sampleSize,
            /*offset*/0, null);

    }
}
