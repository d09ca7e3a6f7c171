/*
 * Fetches the user's device list through the "getDevices_v2" Parse cloud function and publishes
 * the outcome, along with billing change notices, through one observable event field. The
 * constructor registers the view model with the shared BillingManager and onCleared unregisters
 * it, so onChanged only posts PurchasesUpdated while the view model is alive. fetchDevices sends
 * the current subscription's purchase token, purchase time and order id when hasValidOrder is
 * true, or empty placeholders otherwise. In both cases the four results of OrderValidityCallback
 * are wrapped into a DevicesRetrievedEvent.
 */
package unnamed;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;
import androidx.lifecycle.ViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DevicesViewModel extends ViewModel implements BillingManager.DatabaseHolder {
    /**
     * Observers of this field receive both event kinds: a DevicesRetrievedEvent after each fetch,
     * and PurchasesUpdated after billing changes.
     */
    public final SingleEventLiveData<DevicesEvent> devicesEvent = new SingleEventLiveData<>();

    public DevicesViewModel() {
        BillingManager.instance.addListener(this);
    }

    public final void fetchDevices(final boolean hasValidOrder) {
        if (hasValidOrder) {
            // If a valid order is claimed but no subscription purchase exists, the method returns
            // without calling the cloud function, and no event is posted.
            if (BillingManager.instance.getSubsPurchase() != null) {
                final ChannelInfo purchase = BillingManager.instance.getSubsPurchase();
                // The purchase is re-read before each field is taken, and each read is
                // null-checked on its own. If it becomes null between reads, throw null raises a
                // NullPointerException.
                if (purchase == null) throw null;
                final String purchaseToken = purchase.getPurchaseToken();
                final ChannelInfo subsPurchase = BillingManager.instance.getSubsPurchase();
                if (subsPurchase == null) throw null;
                final long purchaseTime = subsPurchase.json.optLong("purchaseTime");
                final ChannelInfo purchase3 = BillingManager.instance.getSubsPurchase();
                if (purchase3 == null) throw null;
                final String orderId = purchase3.getOrderId();
                // The parameter map always has the same four keys, so the cloud function receives
                // an identical shape from both branches.
                ParseCloud.callFunctionInBackground("getDevices_v2", MapsKt.mapOf(new Pair[]{new Pair<>("purchaseToken", purchaseToken), new Pair<>("purchaseTime", purchaseTime), new Pair<>("orderId", orderId), new Pair<>("packageName", AppContextHolder.get().getPackageName())}), new OrderValidityCallback(new Function4() {
                    @Override
                    public Object invoke(final Object orderValid, final Object devices, final Object error, final Object exception) {
                        // The four callback values are cast positionally. A null orderValid fails
                        // when it is unboxed into the event's boolean field.
                        getDevicesEvent().setValue(new DevicesEvent.DevicesRetrievedEvent((Boolean) orderValid, (List) devices, (String) error, (ParseException) exception));
                        return Unit.INSTANCE;
                    }
                }));
                return;
            }
            return;
        }

        // Without a valid order the same function is called with an empty token and order id and a
        // purchase time of 0L. Only the package name is real.
        ParseCloud.callFunctionInBackground("getDevices_v2", MapsKt.mapOf(new Pair[]{new Pair<>("purchaseToken", ""), new Pair<>("purchaseTime", 0L), new Pair<>("orderId", ""), new Pair<>("packageName", AppContextHolder.get().getPackageName())}), new OrderValidityCallback(new Function4() {
            @Override
            public Object invoke(final Object orderValid, final Object devices, final Object error, final Object exception) {
                getDevicesEvent().setValue(new DevicesEvent.DevicesRetrievedEvent((Boolean) orderValid, (List) devices, (String) error, (ParseException) exception));
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onCleared() {
        // Unregistering keeps the long-lived BillingManager from calling onChanged on a cleared
        // view model.
        BillingManager.instance.removeListener(this);
    }

    public final SingleEventLiveData<DevicesEvent> getDevicesEvent() {
        return devicesEvent;
    }

    @Override
    public void onChanged() {
        devicesEvent.setValue(DevicesEvent.PurchasesUpdated.INSTANCE);
    }

    /**
     * Base of the two event kinds delivered through devicesEvent.
     */
    public abstract static class DevicesEvent {
        public DevicesEvent() {}

        /**
         * Subclasses call this overload with null. The marker argument is ignored.
         */
        public DevicesEvent(DefaultConstructorMarker marker) {}

        public static final class DevicesRetrievedEvent extends DevicesEvent {
            public final boolean hasValidOrder;
            public final List<ParseObject> devices;
            public final String error;
            public final ParseException exception;

            @SuppressWarnings("unchecked")
            public DevicesRetrievedEvent(boolean hasValidOrder, List<? extends ParseObject> devices, String error, ParseException exception) {
                super(null);
                this.hasValidOrder = hasValidOrder;
                // The unchecked cast only widens the static type. The same list object is stored,
                // not a copy.
                this.devices = (List<ParseObject>) devices;
                this.error = error;
                this.exception = exception;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof DevicesRetrievedEvent) {
                        DevicesRetrievedEvent other = (DevicesRetrievedEvent) o;
                        // Two events are equal only when all four fields match.
                        if (hasValidOrder == other.hasValidOrder && Intrinsics.areEqual(devices, other.devices)
                                && Intrinsics.areEqual((Object) error, (Object) other.error) && Intrinsics.areEqual(exception, other.exception)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Fields are combined with multiplier 31 in declaration order. For example,
                // hasValidOrder true with all other fields null gives 1*31=31, then 31*31=961,
                // then 961*31=29791.
                int result = (hasValidOrder ? 1 : 0) * 31;
                result = (result + (devices != null ? devices.hashCode() : 0)) * 31;
                result = (result + (error != null ? error.hashCode() : 0)) * 31;
                return result + (exception != null ? exception.hashCode() : 0);
            }

            @Override
            public String toString() {
                return new StringBuilder("DevicesRetrievedEvent(hasValidOrder=").append(hasValidOrder).append(", devices=").append(devices)
                        .append(", error=").append(error).append(", exception=").append(exception).append(")").toString();
            }
        }

        public static final class PurchasesUpdated extends DevicesEvent {
            /**
             * The event carries no data, so one shared instance serves every notification.
             */
            public static final PurchasesUpdated INSTANCE = new PurchasesUpdated();

            public PurchasesUpdated() {
                super(null);
            }
        }
    }
}
