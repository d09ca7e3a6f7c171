package unnamed;

/**
 * The steps of a data class's toString that RecordingForPush calls.
 */
public final class ToStringAppender {
    private ToStringAppender() {
    }

    /** prefix, the value, then the next field's name. */
    public static StringBuilder begin(long value, String prefix, String nextName) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(nextName);
        return builder;
    }

    /** The value, then the next field's name and value. */
    public static void appendLong(StringBuilder builder, long value, String nextName, Object nextValue) {
        builder.append(value);
        builder.append(nextName);
        builder.append(nextValue);
    }
}
