/*
 * Declares an abstract holder whose only member is the empty Callback interface.
 */
package unnamed;

public abstract class Callbacks {
    public interface Callback {}
}
