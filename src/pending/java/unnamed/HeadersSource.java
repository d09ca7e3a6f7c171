/*
 * Exposes a header map; INSTANCE is built once from a fresh u402.u58f builder.
 */
package unnamed;

import java.util.Map;

public interface HeadersSource {
    Map<String,String> getHeaders();

    HeadersSource INSTANCE = begin();

    static HeadersSource begin() {
        u402.u58f builder = new u402.u58f();
        return new u402(builder.֏);
    }
}
