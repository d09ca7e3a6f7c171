package unnamed;

import java.util.List;

/**
 * Answer to LaunchSubsFlowAction's query of the subscription SKU: with its details Google Play's
 * purchase screen is opened; a failure is shown as a Google Play error.
 */
public final class FlowCallback implements ItemsLoadedListener {
    public final LaunchSubsFlowAction owner;

    public FlowCallback(LaunchSubsFlowAction owner) {
        this.owner = owner;
    }

    @Override
    public void onItemsLoaded(ConfigHolder configHolder, List<Item> items) {
        ConfigHolder result = configHolder;
        if (result.value == 0 && items != null && !items.isEmpty()) {
            result = BillingManager.billingClient.launchPurchaseFlow(owner.activity, items.get(0));
        }
        if (result.value != 0) {
            BillingManager.instance.showGooglePlayError(result);
        }
    }
}
