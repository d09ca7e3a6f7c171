package unnamed;

import java.util.Map;

/**
 * A field read from and set on a temporal. ThaiBuddhistDate passes fields other than DateField to
 * these methods.
 */
public interface TemporalField {
    <R extends Temporal> R adjustInto(R temporal, long newValue);

    Observable resolve(Map<TemporalField, Long> map, Observable temporal, ResolverStyle style);

    boolean isSupportedBy(Observable temporal);

    boolean isDateBased();

    boolean isTimeBased();

    long getFrom(Observable temporal);

    ValueRange getRange();

    ValueRange rangeRefinedBy(Observable temporal);
}
