/*
 * Any non-null URL gets the shared empty list and a null URL throws. saveFromResponse discards the
 * cookies it receives, so no cookie carries over between requests.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

// Cookie jar that never supplies cookies.
public final class UrlCookieProvider implements CookieJar {
    @Override
    public final List<Cookie> loadForRequest(HttpUrl url) {
        if (url != null) {
            return EmptyList.INSTANCE;
        }
        Intrinsics.throwParameterIsNullNPE("url");
        throw null;
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    }
}
