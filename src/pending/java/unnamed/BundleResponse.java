/*
 * API response carrying a Bundle, always built with 1 as its second constructor argument.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResponse extends ApiResponse<Bundle> {
    public BundleResponse(int statusCode, Bundle response) {
        super(statusCode, 1, response);
    }
}
