/*
 * Declares one setter taking an implementation of the empty KeyListener interface.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public interface ImeListenerHost {

    interface KeyListener{
    }
    void setImeKeyListener(KeyListener listener);

}
