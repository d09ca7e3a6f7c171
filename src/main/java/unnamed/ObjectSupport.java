package unnamed;

/**
 * The hash step of generated hashCode methods: (hash + value's hash) * multiplier.
 */
public final class ObjectSupport {
    private ObjectSupport() {
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
