package unnamed;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchSubsFlowAction extends Lambda implements Function0 {
    public final Activity activity;

    @Override
    public Object invoke() {
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
        params.setSkuList(ByteUtils.asList(BillingSkus.getSkuPremiumSubscription()));
        params.setType("subs");
        BillingFlowParams flow = params.build();
        BillingManager billingManager = BillingManager.instance;
        BillingManager.billingClient.launchBillingFlow(flow, new FlowCallback(this));
        return Unit.INSTANCE;
    }

    public LaunchSubsFlowAction(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
