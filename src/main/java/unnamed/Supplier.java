/*
 * Generic no-argument source of a value.
 */
package unnamed;

public interface Supplier<V> {
  V get();
}
