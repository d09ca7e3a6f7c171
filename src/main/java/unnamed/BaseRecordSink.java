/*
 * Abstract base with no members of its own, so every concrete subclass must supply the
 * TemporalAccessor methods itself.
 */
package unnamed;

import org.threeten.bp.temporal.TemporalAccessor;

public abstract class BaseRecordSink implements TemporalAccessor {
}
