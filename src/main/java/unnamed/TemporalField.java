/*
 * Declares a date-time field that can be read from, range-checked against and written into
 * temporal objects, and resolved from a map of parsed field values under a resolver style.
 */
package unnamed;

import java.util.Map;
import org.threeten.bp.format.ResolverStyle;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.ValueRange;

public interface TemporalField {
    <R extends Temporal> R adjustInto(R temporal, long newValue);

    TemporalAccessor resolve(Map<TemporalField, Long> map, TemporalAccessor temporal, ResolverStyle style);

    boolean isSupportedBy(TemporalAccessor temporal);

    boolean isDateBased();

    boolean isTimeBased();

    long getFrom(TemporalAccessor temporal);

    ValueRange getRange();

    ValueRange rangeRefinedBy(TemporalAccessor temporal);
}
