/*
 * Immutable int wrapper with value equality; ZERO is a shared instance for 0.
 */
package unnamed;

public final class IntValue {

        public static final IntValue ZERO = new IntValue(0);

        public final int value;

        public IntValue(final int value) {
            this.value = value;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if ((o == null) || (getClass() != o.getClass())) return false;

            return (value == ((IntValue) o).value);

        }

        @Override
        public int hashCode() {
            // Equal objects share the same value, so returning it keeps hashCode consistent with
            // equals.
            return value;
        }
    }
