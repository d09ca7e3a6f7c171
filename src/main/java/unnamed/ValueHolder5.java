/*
 * Wraps a single value in an immutable field set once by the constructor.
 */
package unnamed;

public class ValueHolder5 {
    public final Object value;

    public ValueHolder5(Object value) {
        this.value = value;
    }
}
