package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Play Billing client's BillingBroadcastManager (the Play Billing library is not
 * available here): the receiver of Google Play's purchases-updated broadcast, which BillingManager
 * registers while connecting.
 */
public final class BroadcastManager {
    public final Context context;
    public final PurchasesReceiver receiver;

    public BroadcastManager(Context context, PurchaseListener listener) {
        this.context = context;
        this.receiver = new PurchasesReceiver(listener);
    }

    public static final class PurchasesReceiver extends BroadcastReceiver {
        public boolean registered;
        private final PurchaseListener listener;

        PurchasesReceiver(PurchaseListener listener) {
            this.listener = listener;
        }

        // Hands on the response code and debug message of the broadcast. Its purchase data comes from
        // Play's purchase screen, which this stand-in never opens, so no purchase is taken from it.
        @Override
        public void onReceive(Context context, Intent intent) {
            ConfigHolder.Builder builder = ConfigHolder.builder();
            builder.value = BillingBundleReader.getResponseCode(intent.getExtras(), "BillingBroadcastManager");
            builder.label = BillingBundleReader.getDebugMessage(intent.getExtras(), "BillingBroadcastManager");
            listener.onPurchasesUpdated(builder.build(), null);
        }
    }
}
