package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsumeTokenAction extends Lambda implements Function0 {
    public final ChannelInfo purchase;

    @Override
    public Object invoke() {
        String purchaseToken = purchase.getPurchaseToken();
        ValueHolder4 value = new ValueHolder4();
        value.name = null;
        value.value = purchaseToken;
        BillingManager billingManager = BillingManager.instance;
        BillingClient clientBase = BillingManager.billingClient;
        NoOpConsumer onConsumeResponseListener = NoOpConsumer.INSTANCE;
        BillingClientHolder client = (BillingClientHolder) clientBase;
        if (!client.isReady()) {
            onConsumeResponseListener.onQuery(BillingResult.CLOSED);
        } else if (TextUtils.isEmpty(value.getValue())) {
            BillingBundleReader.error("BillingClient", "Please provide a valid purchase token.");
            onConsumeResponseListener.onQuery(BillingResult.PURCHASE_TOKEN_MISSING);
        } else if (!client.subscriptionsSupported) {
            onConsumeResponseListener.onQuery(BillingResult.SUBSCRIPTIONS_NOT_SUPPORTED);
        } else if ((Future) client.executeWithTimeout(new BillingQueryTask(client, value, onConsumeResponseListener), 30000L, new CallbackRunner(client, onConsumeResponseListener)) == null) {
            onConsumeResponseListener.onQuery(client.getErrorResult());
        }
        return Unit.INSTANCE;
    }

    public ConsumeTokenAction(ChannelInfo purchase) {
        super(0);
        this.purchase = purchase;
    }
}
