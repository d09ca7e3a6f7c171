package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubsQueryAction extends Lambda implements Function0 {
    public final Function0 callback;

    @Override
    public Object invoke() {
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
        params.setSkuList(ByteUtils.asList(BillingSkus.getSkuPremiumSubscription()));
        params.setType("subs");
        BillingFlowParams flow = params.build();
        BillingManager billingManager = BillingManager.instance;
        BillingManager.billingClient.launchBillingFlow(flow, new QueryCallback(this));
        return Unit.INSTANCE;
    }

    public SubsQueryAction(Function0 callback) {
        super(0);
        this.callback = callback;
    }
}
