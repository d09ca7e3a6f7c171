/*
 * A final class with one shared INSTANCE and no other members.
 */
package unnamed;

public final class Holder {

    public static final Holder INSTANCE = new Holder();
}
