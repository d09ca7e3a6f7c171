package unnamed;

/**
 * Abstract with no members; subclasses supply all TemporalAccessor methods.
 */
public abstract class BaseRecordSink implements TemporalAccessor {
}
