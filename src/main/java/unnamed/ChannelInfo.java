package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing client's Purchase (the Play Billing library is not available here).
 * One purchase, parsed from the purchase JSON that Google Play hands out with its signature. The
 * product id is read under each name the callers use for it (getSku, getName, getChannelName,
 * getTitle, getId).
 */
public final class ChannelInfo {
    public final String originalJson;
    public final String signature;
    public final JSONObject json;

    public ChannelInfo(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public final String getSku() {
        return json.optString("productId");
    }

    public final String getName() {
        return getSku();
    }

    public final String getChannelName() {
        return getSku();
    }

    public final String getTitle() {
        return getSku();
    }

    public final String getId() {
        return getSku();
    }

    public final String getOrderId() {
        return json.optString("orderId");
    }

    public final String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    // 1 = purchased, 2 = pending; Play writes 4 into "purchaseState" for a pending purchase.
    public final int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public final boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }
}
