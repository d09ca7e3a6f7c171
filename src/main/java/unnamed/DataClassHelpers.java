package unnamed;

/**
 * The steps of a data class's hashCode and toString that RecordingForPush calls.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** Adds the string's hash to a running hash, then multiplies by the factor. */
    public static int mixHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static void appendPair(StringBuilder builder, String name1, Object value1, String name2, Object value2) {
        builder.append(name1);
        builder.append(value1);
        builder.append(name2);
        builder.append(value2);
    }
}
