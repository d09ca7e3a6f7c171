/*
 * Observable, describable source of an integer.
 */
package unnamed;

public interface ValueSource extends Observable, Describable {
    int getValue();
}
