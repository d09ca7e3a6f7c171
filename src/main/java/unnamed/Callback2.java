/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package unnamed;

/* Callback2.java */
public interface Callback2 {
    void call();
}
