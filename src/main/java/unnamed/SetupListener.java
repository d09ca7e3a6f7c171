package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Answer of the billing client's connection to Google Play's billing service: once connected the
 * waiting action runs; billing unavailable on the device is kept in BillingManager.purchaseFlowActive
 * (read as isPurchaseFlowActive) for the unlock screen.
 */
public final class SetupListener {
    public final Function0<Unit> callback;

    public SetupListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final void onResult(ConfigHolder result) {
        if (result.value == 0) {
            BillingManager.purchaseFlowActive = false;
            callback.invoke();
        } else if (result.value == 3) {
            BillingManager.purchaseFlowActive = true;
        }
    }
}
