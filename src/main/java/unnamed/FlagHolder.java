/*
 * Holds one mutable boolean field, false until a caller sets it.
 */
package unnamed;

/* FlagHolder.java */
public final class FlagHolder {
    public boolean flag;
}
