/*
 * Declares an empty interface; implementers take on no methods.
 */
package unnamed;

public interface Listener2 {
}
