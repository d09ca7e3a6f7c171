package unnamed;

public class AcknowledgePurchaseErrorTask implements Runnable {
    public final Exception exception;
    public final BillingQueryTask owner;

    public AcknowledgePurchaseErrorTask(BillingQueryTask billingQueryTask, Exception exc) {
        this.owner = billingQueryTask;
        this.exception = exc;
    }

    /**
     * Logs the failure, then reports ConfigDefaults.fallbackConfig to the owner's listener, which
     * must be a PurchaseResultCallback.
     */
    @Override // java.lang.Runnable
    public void run() {
        BillingBundleReader.log("BillingClient", "Error acknowledge purchase; ex: " + this.exception);
        ((PurchaseResultCallback) this.owner.listener).accept(ConfigDefaults.fallbackConfig);
    }
}
