package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Pairs a request with its response. The constructor does not check either for null.
 */
public final class ConfigPair {
    public static final Companion COMPANION = new Companion(null);
    public final Request request;
    public final Response response;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ConfigPair(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
