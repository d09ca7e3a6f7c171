package unnamed;

import android.webkit.URLUtil;

/**
 * Small statics shared by the activities and the network models.
 */
public final class TextUtils2 {
    /**
     * Read by some activities as they are constructed, which loads this class early; the value
     * itself decides nothing.
     */
    public static final boolean ENABLED = true;

    private TextUtils2() {
    }

    /**
     * True for an http or https URL (scheme case ignored). Anything else, such as a path relative
     * to the portal, is not absolute.
     */
    public static boolean isAbsoluteUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
