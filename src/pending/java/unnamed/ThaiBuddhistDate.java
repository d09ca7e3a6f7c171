/*
 * Date in the Thai Buddhist calendar, stored as a wrapped ISO date. Every calendar query and
 * change goes through that date. Year, era, year-of-era and proleptic-month values are computed by
 * shifting the ISO year by 543; other fields are passed through to the ISO date. Every change
 * builds a new ISO date and wraps it with withIsoDate. Serialization goes through a SerializedDate
 * proxy, which calls writeExternal and readExternal.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public final class ThaiBuddhistDate extends ChronoDateBase<ThaiBuddhistDate>
        implements Serializable {

    public final IsoDate isoDate;

    public ThaiBuddhistDate(IsoDate isoDate) {
        CharUtils.requireNonNull(isoDate, "date");
        this.isoDate = isoDate;
    }

    /**
     * Serializes through a SerializedDate proxy with type byte 7 instead of this object's fields.
     */
    private Object writeReplace() {
        return new SerializedDate((byte) 7, this);
    }

    @Override
    public ThaiBuddhistChronology getChronology() {
        return ThaiBuddhistChronology.INSTANCE;
    }

    @Override
    public ThaiBuddhistEra getEra() {
        return (ThaiBuddhistEra) super.getEra();
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof DateField) {
            if (isSupported(field)) {
                DateField f = (DateField) field;
                switch (f) {
                    case DAY_OF_MONTH:
                    case DAY_OF_YEAR:
                    case ALIGNED_WEEK_OF_MONTH:
                        return isoDate.range(field);
                    // Year-of-era counts up from 1 in both eras, so the upper bound depends on the
                    // current era: the ISO year maximum plus 543, or the mirrored ISO minimum
                    // before year 1.
                    case YEAR_OF_ERA: {
                        ValueRange range = DateField.YEAR.range;
                        return ValueRange.of(1L, (getBuddhistYear() <= 0 ? -(range.min + 543L) + 1L : range.max + 543L));
                    }
                }
                // Other supported fields use the chronology's fixed range; unsupported DateFields
                // throw below.
                return getChronology().range(f);
            }
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof DateField) {
            switch ((DateField) field) {
                case YEAR_OF_ERA: {
                    int buddhistYear = getBuddhistYear();
                    // Before Buddhist year 1 the era count runs backwards: Buddhist year 0 gives
                    // 1, and -5 gives 6.
                    return buddhistYear >= 1 ? buddhistYear : 1 - buddhistYear;
                }
                case YEAR:
                    return getBuddhistYear();
                case ERA:
                    // Era 1 covers Buddhist years from 1 up, and era 0 everything earlier.
                    return (getBuddhistYear() >= 1 ? 1 : 0);
                case PROLEPTIC_MONTH:
                    return getProlepticMonth();
            }
            return isoDate.getLong(field);
        }
        return field.getFrom(this);
    }

    public final long getProlepticMonth() {
        // ISO 2024 March is Buddhist 2567, so the result is 2567 * 12 + 3 - 1 = 30806.
        return getBuddhistYear() * 12L + isoDate.getMonthValue() - 1;
    }

    // The Buddhist calendar counts years 543 ahead of the ISO calendar.
    public final int getBuddhistYear() {
        return isoDate.getYear() + 543;
    }

    @Override
    public ThaiBuddhistDate with(TemporalField field, long newValue) {
        if (field instanceof DateField) {
            DateField f = (DateField) field;
            // Returning this when the value is unchanged also keeps the ERA case from flipping the
            // era when the requested era is already current.
            if (getLong(f) == newValue) {
                return this;
            }

            switch (f) {
                case PROLEPTIC_MONTH:
                    getChronology().range(f).checkValidValue(newValue, f);
                    // Converts the target proleptic month into a month offset, so the ISO date
                    // adjusts the day for short months.
                    return plusMonths(newValue - getProlepticMonth());
                case YEAR_OF_ERA:
                case YEAR:
                case ERA: {
                    int nvalue = getChronology().range(f).checkValidIntValue(newValue, f);
                    switch (f) {
                        case YEAR_OF_ERA:
                            IsoDate date = this.isoDate;
                            // In era 0 the year-of-era is converted back to a proleptic Buddhist
                            // year; for example, 6 becomes -5, and ISO year -548.
                            if (getBuddhistYear() < 1) {
                                nvalue = 1 - nvalue;
                            }
                            return withIsoDate(date.withYear(nvalue - 543));
                        case YEAR:
                            return withIsoDate(this.isoDate.withYear(nvalue - 543));
                        case ERA:
                            // Mirrors the Buddhist year across the era boundary: Buddhist 2567
                            // becomes -2566, which is ISO year -3109.
                            return withIsoDate(this.isoDate.withYear(1 - getBuddhistYear() - 543));
                    }
                }
            }
            // Remaining DateFields, such as month or day, have the same values as in ISO, so the
            // ISO date applies them.
            return withIsoDate(this.isoDate.with(field, newValue));
        }
        return field.adjustInto(this, newValue);
    }

    @Override
    public ThaiBuddhistDate with(TemporalAdjuster adjuster) {
        // The adjuster may return any temporal; ensureChronoDate checks that it is in this
        // chronology before the cast.
        return (ThaiBuddhistDate) getChronology().ensureChronoDate(adjuster.adjustInto(this));
    }

    @Override
    public ThaiBuddhistDate plus(TemporalAmount amount) {
        return (ThaiBuddhistDate) getChronology().ensureChronoDate(amount.addTo(this));
    }

    @Override
    public ThaiBuddhistDate plus(long amountToAdd, TemporalUnit unit) {
        return (ThaiBuddhistDate) super.plus(amountToAdd, unit);
    }

    @Override
    public ThaiBuddhistDate minus(long amountToSubtract, TemporalUnit unit) {
        return (ThaiBuddhistDate) super.minus(amountToSubtract, unit);
    }

    @Override
    public ThaiBuddhistDate plusYears(long years) {
        return withIsoDate(this.isoDate.plusYears(years));
    }

    @Override
    public ThaiBuddhistDate plusMonths(long months) {
        return withIsoDate(this.isoDate.plusMonths(months));
    }

    @Override
    public ThaiBuddhistDate plusDays(long days) {
        return withIsoDate(this.isoDate.plusDays(days));
    }

    @Override
    public final ChronoLocalDateTime<ThaiBuddhistDate> atTime(LocalTime localTime) {
        return ChronoLocalDateTimeImpl.of(this, localTime);
    }

    @Override
    public long toEpochDay() {
        return this.isoDate.toEpochDay();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ThaiBuddhistDate) {
            ThaiBuddhistDate otherDate = (ThaiBuddhistDate) obj;
            return this.isoDate.equals(otherDate.isoDate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixing in the chronology id makes this hash differ from the wrapped ISO date's hash.
        return getChronology().getId().hashCode() ^ this.isoDate.hashCode();
    }

    public final ThaiBuddhistDate withIsoDate(IsoDate date) {
        // Returns this when the ISO date is unchanged, so changes that make no difference create
        // no new object.
        return (date.equals(this.isoDate) ? this : new ThaiBuddhistDate(date));
    }

    /**
     * Writes the Buddhist year, not the ISO year, then month and day as single bytes; readExternal
     * reads them back in the same order.
     */
    public void writeExternal(DataOutput out) throws IOException {
        out.writeInt(get(DateField.YEAR));
        out.writeByte(get(DateField.MONTH_OF_YEAR));
        out.writeByte(get(DateField.DAY_OF_MONTH));
    }

    /**
     * Passes the stored Buddhist year to the chronology, which converts it back to an ISO date.
     */
    public static ChronoLocalDate readExternal(DataInput in) throws IOException {
        int year = in.readInt();
        int month = in.readByte();
        int dayOfMonth = in.readByte();
        return ThaiBuddhistChronology.INSTANCE.date(year, month, dayOfMonth);
    }
}
