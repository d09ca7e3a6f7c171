/*
 * Sample metadata queue held in a ring buffer: parallel arrays store each sample's time, offset,
 * size, flags, encryption data, format and source id, indexed from head and wrapped at capacity.
 * commitSample appends at the end and grows the arrays by 1000 slots when they fill. readData and
 * the skip and seek methods move readIndex within the queued samples. The discard methods drop
 * samples from the front or back and report byte offsets. baseIndex counts samples dropped from
 * the front, so absolute sample indices stay stable while head moves.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class SampleQueue {

    /**
     * readData fills this with the size, offset and encryption data of the sample it hands out.
     */
    public static final class ExtrasHolder {
        public int size;
        public long offset;
        public MediaSampleSink.SampleEncryption cryptoInfo;
    }

    /**
     * Starting slot count. commitSample raises it by 1000 each time the ring fills.
     */
    public int capacity = 1000;
    public int[] sourceIds;
    public long[] offsets;
    public int[] sizes;
    public int[] flags;
    public long[] timesUs;
    public MediaSampleSink.SampleEncryption[] cryptoInfos;
    public Format[] formats;
    /**
     * Absolute index of the sample at head. trySeekTo and discardFrom take absolute indices and
     * subtract this value.
     */
    public int baseIndex;
    /**
     * Array slot of the oldest queued sample; getRelativeIndex counts from here.
     */
    public int head;
    public int size;
    /**
     * Offset from head of the next sample to read, kept between 0 and size.
     */
    public int readIndex;
    /**
     * Both start at Long.MIN_VALUE, so the first Math.max with a real timestamp takes that
     * timestamp.
     */
    public long largestDiscardedTimeUs;
    public long largestQueuedTimeUs;
    public boolean lastSampleFlagged;
    /**
     * While this is true, commitSample fails its ByteUtils.checkState and getUpstreamFormat
     * returns null. setUpstreamFormat with a non-null format clears it.
     */
    public boolean upstreamFormatRequired;
    public Format format;
    public int sourceId;
    /**
     * Starts true, so commitSample drops samples until one arrives with flag bit 1 set.
     */
    public boolean waitingForKeyframe;


    public SampleQueue(){
        sourceIds = new int[capacity];
        offsets = new long[capacity];
        timesUs = new long[capacity];
        flags = new int[capacity];
        sizes = new int[capacity];
        cryptoInfos = new MediaSampleSink.SampleEncryption[capacity];
        formats = new Format[capacity];
        largestDiscardedTimeUs = Long.MIN_VALUE;
        largestQueuedTimeUs = Long.MIN_VALUE;
        upstreamFormatRequired = true;
        waitingForKeyframe = true;
    }

    // Returns -5 when a format was read, -4 when the buffer was filled, -3 when nothing was read.
    public synchronized int readData(
            FormatHolder formatHolder,
            DecoderInputBuffer buffer,
            boolean formatRequired,
            boolean loadingFinished,
            Format downstreamFormat,
            ExtrasHolder extrasHolder) {
        // With nothing unread, the checks run in this order. loadingFinished or a flagged last
        // sample sets flags to 4 and returns -4. Otherwise a stored format returns -5 when
        // formatRequired is set or it differs from downstreamFormat. Anything else returns -3.
        if (!hasNextSample()) {
            if (loadingFinished) {
                buffer.flags = 4;
                return -4;
            } else if (lastSampleFlagged) {
                buffer.flags = 4;
                return -4;
            } else {
                if (format != null && (formatRequired || format != downstreamFormat)) {
                    formatHolder.format = format;
                    return -5;
                }
                return -3;
            }
        }

        int relativeReadIndex = getRelativeIndex(readIndex);
        // A format change is reported before the sample itself and readIndex does not move, so the
        // next call with the new downstreamFormat reads this same sample.
        if (formatRequired || formats[relativeReadIndex] != downstreamFormat) {
            formatHolder.format = formats[relativeReadIndex];
            return -5;
        }

        buffer.timeUs = timesUs[relativeReadIndex];
        buffer.flags = flags[relativeReadIndex];

        // With no buffer data and zero size, only time and flags are filled and readIndex stays
        // where it is, so the sample remains unread.
        if (buffer.data == null && buffer.size == 0) {
            return -4;
        }

        extrasHolder.size = sizes[relativeReadIndex];
        extrasHolder.offset = offsets[relativeReadIndex];
        extrasHolder.cryptoInfo = cryptoInfos[relativeReadIndex];

        readIndex++;
        return -4;  
    }

    public long discardFrom(int discardFromIndex) {
        // newSize counts the samples removed from the tail: the absolute end index minus
        // discardFromIndex. The check keeps that count within the unread samples.
        int newSize = baseIndex + size - discardFromIndex;
        ByteUtils.checkArgument(newSize >= 0 && newSize <= size - readIndex);
        size -= newSize;
        largestQueuedTimeUs = Math.max(largestDiscardedTimeUs, getLargestTimestampUs(size));
        // The flag survives only when nothing was removed.
        lastSampleFlagged = newSize == 0 && lastSampleFlagged;
        // Returns the byte position just past the new last sample, or 0 when none remain.
        return size == 0 ? 0 : offsets[getRelativeIndex(size - 1)] + sizes[getRelativeIndex(size - 1)];
    }

    public synchronized long getReadTimestampUs() { 
        return readIndex == 0 ? -1 : discardSamples(readIndex); 
    }

    public synchronized long getFirstTimestampUs() {
        // head holds the oldest sample. An empty queue reports Long.MIN_VALUE.
        return size == 0 ? Long.MIN_VALUE : timesUs[head];
    }

    public synchronized long getLargestQueuedTimestampUs() {
        return largestQueuedTimeUs;
    }

    public synchronized Format getUpstreamFormat() {
        return upstreamFormatRequired ? null : format;
    }

    public synchronized boolean hasNextSample() {
        // readIndex counts from head and size is the queue length, so equality means every queued
        // sample has been read.
        return this.readIndex != this.size;
    }

    public synchronized boolean isLastSampleFlagged() {
        return this.lastSampleFlagged;
    }

    public synchronized void rewind() {
        this.readIndex = 0;
    }

    /**
     * Wraps once only, so head + offset must stay below twice capacity, which holds for offsets up
     * to size. With capacity 1000 and head 900, offset 150 gives 1050 and therefore slot 50.
     */
    public final int getRelativeIndex(int offset) {
        int relativeIndex = head + offset;
        return relativeIndex < capacity ? relativeIndex : relativeIndex - capacity;
    }

    public synchronized boolean trySeekTo(int sampleIndex) {
        // sampleIndex is absolute. The upper bound is inclusive, so a seek just past the last
        // queued sample is allowed and leaves nothing to read.
        if (baseIndex <= sampleIndex && sampleIndex <= baseIndex + size) {
            readIndex = sampleIndex - baseIndex;
            return true;
        }
        return false;
    }

    /**
     * Walks backwards from sample length - 1 and stops at the first sample with flag bit 1, so
     * only that sample and later ones count. Times 0, 40 and 20 with only the first flagged give
     * 40.
     */
    public final long getLargestTimestampUs(int length) {
        if (length == 0) {
            return Long.MIN_VALUE;
        }
        long largestTimestampUs = Long.MIN_VALUE;
        int relativeSampleIndex = getRelativeIndex(length - 1);
        for (int i = 0; i < length; i++) {
            largestTimestampUs = Math.max(largestTimestampUs, timesUs[relativeSampleIndex]);
            // stop at the most recent key frame
            if ((flags[relativeSampleIndex] & 1) != 0) {
                break;
            }
            relativeSampleIndex--;

            // Moving back past slot 0 wraps to the last slot of the ring.
            if (relativeSampleIndex == -1) {
                relativeSampleIndex = capacity - 1;
            }
        }
        return largestTimestampUs;
    }

    public synchronized long discardUpTo(long timeUs, boolean toKeyframe, boolean stopAtReadPosition) {
        if (size != 0 && timeUs >= timesUs[head]) {
            // With stopAtReadPosition set and unread samples left, the search covers everything up
            // to and including the next unread sample; otherwise it covers all queued samples.
            int searchLength = stopAtReadPosition && readIndex != size ? readIndex + 1 : size;
            // The returned index is used as a count, so the sample found becomes the new head and
            // only earlier samples are dropped. Times 0, 10, 20 and 30 with timeUs 25 find index 2
            // and drop two samples.
            int discardCount = findSampleIndex(head, searchLength, timeUs, toKeyframe);
            if (discardCount == -1) {
                return -1;
            } else {
                return discardSamples(discardCount);
            }
        } else {
            return -1;
        }
    }

    public synchronized long discardAll() {
        // An empty queue returns -1. Otherwise every sample is dropped and the end offset of the
        // last one is returned.
        return size == 0 ? -1 : discardSamples(size);
    }

    public synchronized int skipTo(long timeUs, boolean toKeyframe, boolean allowTimeBeyondBuffer) {
        int relativeReadIndex = getRelativeIndex(readIndex);
        // Fails without moving when nothing is unread, when timeUs precedes the next unread
        // sample, or when timeUs lies past the largest queued time and allowTimeBeyondBuffer is
        // false.
        if (!hasNextSample() || timeUs < timesUs[relativeReadIndex] || (timeUs > largestQueuedTimeUs && !allowTimeBeyondBuffer)) {
            return -1;
        }
        int offset =
                findSampleIndex(
                        relativeReadIndex, size - readIndex, timeUs, toKeyframe);
        if (offset == -1) {
            return -1;
        } else {
            // offset counts from the current read position, so readIndex lands on the sample
            // found. Unread times 100, 200 and 300 with timeUs 250 advance readIndex by 1.
            readIndex += offset;
            return offset;
        }
    }
   
    public synchronized int skipAll() {
        // Returns how many samples were skipped, which is zero when all had already been read.
        int skipCount = size - readIndex;
        readIndex = size;
        return skipCount;
    }

    public synchronized boolean setUpstreamFormat(Format format) {
        // A null format only marks that a format is required again; the stored format is kept.
        if (format == null) {
            upstreamFormatRequired = true;
            return false;
        }
        upstreamFormatRequired = false;
        // Returning false when Constants.areEqual finds the formats equal tells callers that
        // nothing changed.
        if (Constants.areEqual(format, this.format)) {
            return false;
        } else {
            this.format = format;
        }
        return true;
    }

    public synchronized void commitSample(long timeUs, int sampleFlags, long offset, int size, MediaSampleSink.SampleEncryption cryptoInfo) {

        if (waitingForKeyframe) {
            // samples are dropped until the first key frame
            if ((sampleFlags & 1) == 0) {
                return;
            }
            waitingForKeyframe = false;
        }


        ByteUtils.checkState(!upstreamFormatRequired);

        // Bit 0x20000000 of the newest sample decides this flag, and each commit overwrites it.
        lastSampleFlagged = (sampleFlags & 0x20000000) != 0;
        largestQueuedTimeUs = Math.max(largestQueuedTimeUs, timeUs);
        // Index size relative to head is the first free slot, one past the last queued sample.
        int relativeEndIndex = getRelativeIndex(this.size);
        timesUs[relativeEndIndex] = timeUs;
        offsets[relativeEndIndex] = offset;
        sizes[relativeEndIndex] = size;
        flags[relativeEndIndex] = sampleFlags;
        cryptoInfos[relativeEndIndex] = cryptoInfo;
        formats[relativeEndIndex] = format;
        sourceIds[relativeEndIndex] = sourceId;
      
        this.size++;
        // Growth happens as soon as the ring becomes completely full, so the next commit always
        // finds a free slot.
        if (this.size == capacity) {
            // grow the ring buffers and unwrap them so that the head is at index 0
            int newCapacity = capacity + 1000;
            int[] newSourceIds = new int[newCapacity];
            long[] newOffsets = new long[newCapacity];
            long[] newTimesUs = new long[newCapacity];
            int[] newFlags = new int[newCapacity];
            int[] newSizes = new int[newCapacity];
            MediaSampleSink.SampleEncryption[] newCryptoDatas = new MediaSampleSink.SampleEncryption[newCapacity];
            Format[] newFormats = new Format[newCapacity];
            // With capacity 1000 and head 300, slots 300 to 999 go to 0 to 699 and slots 0 to 299
            // go to 700 to 999, leaving the samples in order from slot 0.
            int beforeWrap = capacity - head;
            System.arraycopy(offsets, head, newOffsets, 0, beforeWrap);
            System.arraycopy(timesUs, head, newTimesUs, 0, beforeWrap);
            System.arraycopy(flags, head, newFlags, 0, beforeWrap);
            System.arraycopy(sizes, head, newSizes, 0, beforeWrap);
            System.arraycopy(cryptoInfos, head, newCryptoDatas, 0, beforeWrap);
            System.arraycopy(formats, head, newFormats, 0, beforeWrap);
            System.arraycopy(sourceIds, head, newSourceIds, 0, beforeWrap);
            int afterWrap = head;
            System.arraycopy(offsets, 0, newOffsets, beforeWrap, afterWrap);
            System.arraycopy(timesUs, 0, newTimesUs, beforeWrap, afterWrap);
            System.arraycopy(flags, 0, newFlags, beforeWrap, afterWrap);
            System.arraycopy(sizes, 0, newSizes, beforeWrap, afterWrap);
            System.arraycopy(cryptoInfos, 0, newCryptoDatas, beforeWrap, afterWrap);
            System.arraycopy(formats, 0, newFormats, beforeWrap, afterWrap);
            System.arraycopy(sourceIds, 0, newSourceIds, beforeWrap, afterWrap);

            this.offsets = newOffsets;
            this.timesUs = newTimesUs;
            this.flags = newFlags;
            this.sizes = newSizes;
            this.cryptoInfos = newCryptoDatas;
            this.formats = newFormats;
            this.sourceIds = newSourceIds;
            head = 0;
            // size already equals the old capacity here, so the count is unchanged while head
            // moves to 0.
            size = capacity;
            capacity = newCapacity;
        }
    }
    public synchronized boolean trySeekToTime(long timeUs) {
        if (size == 0) {
            return timeUs > largestDiscardedTimeUs;
        }

        // The target time must come after every discarded sample and after the read samples back
        // to the last key frame. Otherwise the method fails without changing anything.
        if (Math.max(largestDiscardedTimeUs, getLargestTimestampUs(readIndex)) >= timeUs) {
            return false;
        }
        int retainCount = size;
        int lastSampleIndex = getRelativeIndex(size - 1);
        // Counts back from the newest sample while its time is at or after timeUs. It never goes
        // below readIndex and stops at the first sample earlier than timeUs.
        while (retainCount > readIndex && timesUs[lastSampleIndex] >= timeUs) {
            retainCount--;
            lastSampleIndex--;
            if (lastSampleIndex == -1) {
                lastSampleIndex = capacity - 1;
            }
        }
      
        // Converts the retained count back to an absolute index, and discardFrom removes the
        // samples after it.
        discardFrom(baseIndex + retainCount);
        return true;
    }

    /**
     * Returns the offset from relativeStartIndex of the last sample within length whose time is at
     * or below timeUs, or -1 if there is none. When keyframe is set, only samples with flag bit 1
     * qualify. The scan stops at the first sample later than timeUs.
     */
    public final int findSampleIndex(int relativeStartIndex, int length, long timeUs, boolean keyframe) {
        int sampleCountToTarget = -1;
        for (int i = 0; i < length && timesUs[relativeStartIndex] <= timeUs; i++) {
            if (!keyframe || (flags[relativeStartIndex] & 1) != 0) {
                sampleCountToTarget = i;
            }
            relativeStartIndex++;
           
            if (relativeStartIndex == capacity) {
                relativeStartIndex = 0;
            }
        }
        return sampleCountToTarget;
    }

    public final long discardSamples(int discardCount) {
        // Runs before head moves, because getLargestTimestampUs counts from the current head.
        largestDiscardedTimeUs = Math.max(largestDiscardedTimeUs, getLargestTimestampUs(discardCount));
        size -= discardCount;
        baseIndex += discardCount;
        head += discardCount;
        if (head >= capacity) {
            head -= capacity;
        }
        // readIndex is relative to head, so it shifts back by the same count. It is held at 0 when
        // more samples were dropped than had been read.
        readIndex -= discardCount;
        if (readIndex < 0) {
            readIndex = 0;
        }
        if (size == 0) {
            // With the queue empty, the result is the end of the last dropped sample, found one
            // slot before head with wrap. Otherwise it is the offset of the new first sample.
            // Offsets 0 and 100 with sizes 100 and 50, both dropped, give 150.
            int relativeLastDiscardIndex = (head == 0 ? capacity : head) - 1;
            return offsets[relativeLastDiscardIndex] + sizes[relativeLastDiscardIndex];
        } else {
            return offsets[head];
        }
    }

}
