package unnamed;

public class AcknowledgePurchaseErrorTask implements Runnable {
    public final Exception exception;
    public final BillingQueryTask owner;

    public AcknowledgePurchaseErrorTask(BillingQueryTask billingQueryTask, Exception exc) {
        this.owner = billingQueryTask;
        this.exception = exc;
    }

    /**
     * Logs the failure, then reports BillingResult.CLOSED to the owner's listener.
     */
    @Override // java.lang.Runnable
    public void run() {
        BillingBundleReader.log("BillingClient", "Error acknowledge purchase; ex: " + this.exception);
        this.owner.listener.onQuery(BillingResult.CLOSED);
    }
}
