package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for the Play Billing client's BillingClient (the Play Billing library is not available
 * here): the calls the app makes on its billing client. BillingClientHolder does the work.
 */
public abstract class BillingClient {

    public abstract boolean isReady();

    // Asks for the details of the SKUs in params; the answer goes to listener.
    public abstract void launchBillingFlow(BillingFlowParams params, ItemsLoadedListener listener);

    // Opens Google Play's purchase screen for item.
    public abstract ConfigHolder launchPurchaseFlow(Activity activity, Item item);

    // The purchases Google Play holds for this app of one type, "inapp" or "subs".
    public abstract PurchasesResult queryPurchases(String type);

    public static final class PurchasesResult {
        public final ConfigHolder billingResult;
        public final List<ChannelInfo> purchasesList;

        public PurchasesResult(ConfigHolder billingResult, List<ChannelInfo> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }
    }
}
