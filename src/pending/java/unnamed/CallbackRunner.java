package unnamed;

public class CallbackRunner implements Runnable {
    public final QueryListener callback;

    /**
     * billingClientHolder is not kept.
     */
    public CallbackRunner(BillingClientHolder billingClientHolder, QueryListener callback) {
        this.callback = callback;
    }

    /**
     * callback must be a NoOpConsumer, or the cast throws.
     */
    @Override
    public void run() {
        ((NoOpConsumer) callback).onQuery(BillingResult.TIMEOUT);
    }
}
