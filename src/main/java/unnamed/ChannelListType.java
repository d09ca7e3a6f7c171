/*
 * Maps four channel list kinds to fixed integer codes 1 to 4. The companion converts a stored code
 * back to its constant.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ChannelListType {
    PLAYLIST(1),
    ALL_CHANNELS(2),
    FAVORITES(3),
    GROUP(4);

    public static final Companion Companion = new Companion(null);
    public final int code;

    private ChannelListType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Linear scan over values(). Any code outside 1..4, for example fromCode(0), returns null,
         * so callers must handle null.
         */
        public final ChannelListType fromCode(int code) {
            for (ChannelListType type : ChannelListType.values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }
}
