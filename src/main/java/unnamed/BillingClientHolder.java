package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing client's BillingClientImpl (the Play Billing library is not
 * available here). BillingManager binds Google Play's billing service through it with an Intent to
 * com.android.vending; where Play is missing (as under Robolectric) the binding fails and the client
 * stays disconnected. Play's billing service interface is not part of this build either, so a
 * binding that does succeed is let go again and answered as billing unavailable: the client never
 * becomes ready, finds no purchase and makes none.
 * state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
public final class BillingClientHolder extends BillingClient {
    private static final String TAG = "BillingClient";

    public volatile int state;
    public final Context context;
    public final BroadcastManager broadcastManager;
    public final String billingLibraryVersion = "2.0.3";
    public BillingServiceConnection serviceConnection;
    // Google Play's billing service once connected; this stand-in never has one.
    public BillingService service;
    public boolean subscriptionsSupported;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingClientHolder(Context context, int childDirected, int underAgeOfConsent, boolean enablePendingPurchases, PurchaseListener listener) {
        this.context = context.getApplicationContext();
        this.broadcastManager = new BroadcastManager(this.context, listener);
    }

    @Override
    public boolean isReady() {
        return state == 2 && service != null && serviceConnection != null;
    }

    @Override
    public void launchBillingFlow(BillingFlowParams params, ItemsLoadedListener listener) {
        // Without a connected service there are no SKU details to give.
        listener.onItemsLoaded(getErrorResult(), null);
    }

    @Override
    public ConfigHolder launchPurchaseFlow(Activity activity, Item item) {
        return getErrorResult();
    }

    @Override
    public PurchasesResult queryPurchases(String type) {
        return new PurchasesResult(getErrorResult(), null);
    }

    // The result for a call that got no answer from the service.
    public ConfigHolder getErrorResult() {
        return state == 0 || state == 3 ? BillingResult.CLOSED : BillingResult.ERROR;
    }

    // Runs callable off the main thread; past 95% of timeout it is cancelled and onTimeout runs.
    public Future<?> executeWithTimeout(Callable<?> callable, long timeout, final Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        try {
            final Future<?> task = executor.submit(callable);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!task.isDone() && !task.isCancelled()) {
                        task.cancel(true);
                        BillingBundleReader.error(TAG, "Async task is taking too long, cancel it!");
                        if (onTimeout != null) {
                            onTimeout.run();
                        }
                    }
                }
            }, (long) (timeout * 0.95));
            return task;
        } catch (Exception e) {
            BillingBundleReader.error(TAG, "Async task throws exception " + e);
            return null;
        }
    }

    // Runs r on the main thread unless the calling thread was interrupted (its task cancelled).
    public void post(Runnable r) {
        if (Thread.interrupted()) {
            return;
        }
        uiHandler.post(r);
    }

    // Google Play's billing service: the purchase-token call BillingQueryTask makes.
    public interface BillingService {
        Bundle queryPurchases(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;
    }

    public final class BillingServiceConnection implements ServiceConnection {
        private final SetupListener listener;

        public BillingServiceConnection(SetupListener listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            BillingBundleReader.info(TAG, "Billing service connected.");
            // Play's billing service interface is not part of this build: let the binding go.
            context.unbindService(this);
            if (serviceConnection == this) {
                serviceConnection = null;
            }
            service = null;
            state = 0;
            BillingBundleReader.info(TAG, "Billing service unavailable on device.");
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(BillingResult.UNAVAILABLE);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BillingBundleReader.error(TAG, "Billing service disconnected.");
            service = null;
            state = 0;
        }
    }
}
