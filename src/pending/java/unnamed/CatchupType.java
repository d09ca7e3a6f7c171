package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Catch-up (archive) scheme of a playlist or channel, stored in the catchup_type columns through
 * Converters by its value.
 */
public enum CatchupType {
    NONE(1),
    AUTO(2),
    XTREAM_CODES(3),
    FLUSSONIC(4);

    public static final Companion Companion = new Companion(null);
    public final int value;

    CatchupType(int value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns null when no entry has the given value.
         */
        public final CatchupType fromValue(int value) {
            for (CatchupType type : CatchupType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
