package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Picture display mode of a channel, stored in channels.display_mode by its id. UNSET (the value
 * the migrations and the reset statement write) means the global setting applies.
 */
public enum DisplayMode {
    UNSET(1),
    NORMAL(2),
    FULL(3),
    ZOOM(4);

    public static final Companion Companion = new Companion(null);
    public final int id;

    DisplayMode(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns null when no entry has the given id.
         */
        public final DisplayMode fromId(int id) {
            for (DisplayMode mode : DisplayMode.values()) {
                if (mode.id == id) {
                    return mode;
                }
            }
            return null;
        }
    }
}
