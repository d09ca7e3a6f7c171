/*
 * Immutable record of counter values under a name and origin. Each with-method copies every field
 * into a new instance through the full constructor, so the same argument checks run again on each
 * copy.
 */
package unnamed;

public final class CounterRecord {
    public final long count;
    public final Boolean flag;
    public final Long firstValue;
    public final long last;
    public final long max;
    public final long min;
    public final String name;
    public final String origin;
    public final Long secondValue;
    public final Long thirdValue;
    public final long total;

    /**
     * Rejects a null name or origin and a negative count, total, min or last; max has no range
     * check here, and the three boxed values and the flag may be null.
     */
    public CounterRecord(String name, String origin, long count, long total, long min, long max, long last, Long firstValue, Long secondValue, Long thirdValue, Boolean flag) {
        ByteUtils.checkNotNull(name);
        ByteUtils.checkNotNull(origin);
        ByteUtils.checkArgument(count >= 0);
        ByteUtils.checkArgument(total >= 0);
        ByteUtils.checkArgument(min >= 0);
        ByteUtils.checkArgument(last >= 0);
        this.name = name;
        this.origin = origin;
        this.count = count;
        this.total = total;
        this.min = min;
        this.max = max;
        this.last = last;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.flag = flag;
    }

    public final CounterRecord withLastAndFirstValue(long last, long firstValue) {
        // Only last and firstValue change: called with (12, 40), a record with last 0 becomes one
        // with last 12 and firstValue 40, while a negative last fails the check again.
        return new CounterRecord(this.name, this.origin, this.count, this.total, this.min, this.max, last, Long.valueOf(firstValue), this.secondValue, this.thirdValue, this.flag);
    }

    public final CounterRecord withMax(long max) {
        return new CounterRecord(this.name, this.origin, this.count, this.total, this.min, max, this.last, this.firstValue, this.secondValue, this.thirdValue, this.flag);
    }

    public final CounterRecord withSecondThirdAndFlag(Long secondValue, Long thirdValue, Boolean flag) {
        Boolean storedFlag = flag;
        // a false flag is stored as absent
        if (storedFlag != null && !storedFlag.booleanValue()) {
            storedFlag = null;
        }
        // Records built here hold the flag only as TRUE or null, though the constructor itself
        // still accepts FALSE.
        return new CounterRecord(this.name, this.origin, this.count, this.total, this.min, this.max, this.last, this.firstValue, secondValue, thirdValue, storedFlag);
    }

    public CounterRecord(String name, String origin, long count, long total, long max) {
        // Shorthand that sets min and last to zero and leaves every boxed value and the flag null.
        this(name, origin, count, total, 0L, max, 0L, null, null, null, null);
    }
}
