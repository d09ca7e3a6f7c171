package unnamed;

/**
 * Set when the user changes a group's options on the group options screens: active by the view
 * model's writers, changed by the favourites-only choice.
 */
public final class UserActionFlags {
    public static volatile boolean active;
    public static volatile boolean changed;

    private UserActionFlags() {
    }
}
