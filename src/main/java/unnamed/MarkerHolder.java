/*
 * Holds a nested empty marker interface and nothing else.
 */
package unnamed;

public interface MarkerHolder {
    interface Marker {
    }
}
