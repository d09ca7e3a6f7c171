/*
 * Two channel kinds, each tied to an integer code, with a lookup from a nullable code back to its
 * constant.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ChannelType {
    MAIN(1),
    ADDITIONAL(2);

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final int code;

    private ChannelType(int code) {
        this.code = code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Runs a linear search over values(). A null or unmatched code yields null rather than an
         * exception, so 2 gives ADDITIONAL and 3 gives null.
         */
        public final ChannelType fromCode(Integer num) {
            if (num != null) {
                int intValue = num.intValue();
                for (ChannelType channelType : ChannelType.values()) {
                    if (channelType.code == intValue) {
                        return channelType;
                    }
                }
            }
            return null;
        }
    }
}
