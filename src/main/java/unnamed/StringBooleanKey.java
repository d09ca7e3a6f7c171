/*
 * Value pair of a possibly null string and a boolean whose equals and hashCode both depend on the
 * two fields, so it can serve as a hash-map key.
 */
package unnamed;

/**
 * <p>
 * It is a {@code String}, {@code boolean} pair.
 * </p>
 */
public class StringBooleanKey {
    public final String key;
    public final boolean flag;

    public StringBooleanKey(String key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Exact class comparison, not instanceof, so a subclass instance never equals a
        // StringBooleanKey.
        if ((that == null) || StringBooleanKey.class != that.getClass()) {
            return false;
        }

        StringBooleanKey other = (StringBooleanKey) that;
        if (this.flag == other.flag) {
            // Two null keys are equal; a null key never equals a non-null one.
            return (key != null) ? key.equals(other.key) : other.key == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;

        int result = key != null ? key.hashCode() : 0;
        // Example: key "a" (hash 97) with flag true gives 31 * 97 + 1 = 3008.
        result = (prime * result) + (flag ? 1 : 0);
        return result;
    }
}
