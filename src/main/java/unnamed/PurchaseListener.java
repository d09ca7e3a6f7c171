package unnamed;

import java.util.List;

/**
 * Stand-in for the Play Billing client's PurchasesUpdatedListener (the Play Billing library is not
 * available here): receives the result of a purchase update and the purchases it carries.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(ConfigHolder result, List<? extends ChannelInfo> purchases);
}
