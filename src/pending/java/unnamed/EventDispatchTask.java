package unnamed;

/**
 * Builds a ConfigHolder from the code and message and hands it to the owner's listener.
 */
public class EventDispatchTask implements Runnable {
    public final int code;
    public final String message;
    public final BillingQueryTask owner;

    public EventDispatchTask(BillingQueryTask owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
// The listener must be a NoOpConsumer, or this cast fails.
NoOpConsumer consumer = (NoOpConsumer)this.owner.listener;
ConfigHolder.Builder builder = ConfigHolder.builder();
builder.value = this.code;
String message = this.message;
builder.label = message;
    ConfigHolder holder = builder.build();
        consumer.onQuery(holder);
    }
}
