package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Play Billing client's BillingHelper (the Play Billing library is not available
 * here): its log calls, the response code and debug message read from a billing service bundle, and
 * the extra parameters sent with a purchase-token request.
 */
public final class BillingBundleReader {

    public static void info(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void log(String tag, String message) {
        error(tag, message);
    }

    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            error(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            info(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        error(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            error(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            info(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        error(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    // request.name is the developer payload, request.value the purchase token.
    public static Bundle buildRequestBundle(ValueHolder4 request, String billingLibraryVersion) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", billingLibraryVersion);
        if (request.name != null) {
            extras.putString("developerPayload", request.name);
        }
        return extras;
    }

    private BillingBundleReader() {
    }
}
