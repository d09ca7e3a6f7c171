package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing client's SkuDetails (the Play Billing library is not available
 * here): one product's details, parsed from the JSON Google Play hands out.
 */
public final class Item {
    public final String originalJson;
    public final JSONObject json;

    public Item(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public final String getSku() {
        return json.optString("productId");
    }

    public final String getPrice() {
        return json.optString("price");
    }
}
