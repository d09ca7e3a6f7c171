package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Answer to SubsQueryAction's query of the subscription SKU: its price becomes
 * BillingManager.pendingSku and the listeners are told; then the caller's callback, if any, runs.
 */
public final class QueryCallback implements ItemsLoadedListener {
    public final SubsQueryAction owner;

    public QueryCallback(SubsQueryAction owner) {
        this.owner = owner;
    }

    @Override
    public void onItemsLoaded(ConfigHolder configHolder, List<Item> items) {
        if (configHolder.value == 0 && items != null && !items.isEmpty()) {
            BillingManager.pendingSku = items.get(0).getPrice();
            for (BillingManager.DatabaseHolder listener : BillingManager.listeners) {
                listener.onChanged();
            }
        }
        Function0 callback = owner.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
