/*
 * Guards one-time initialization of a BaseComponent subclass and tallies it in shared
 * ComponentCounters. The constructor counts creations, and a successful initialize or
 * tryInitialize counts initializations. Either call throws once the flag is set, and
 * checkInitialized throws until it is.
 */
package unnamed;

/* Initializable.java */
public abstract class Initializable extends BaseComponent {
    public boolean initialized;
    public Initializable(ContextHolder holder) {
        super(holder);
        ComponentCounters.createdCount++;
    }

    public final void checkInitialized() {
        if (isInitialized() == true) return;
        throw new IllegalStateException("Not initialized");
    }

    public final void tryInitialize() {
        if (initialized) throw new IllegalStateException("Can\'t initialize twice");
        boolean externallyInitialized = isExternallyInitialized();
        // When the subclass reports outside initialization, the flag stays false and nothing is
        // counted, so initialize can still run later. Unlike initialize, this path never calls
        // onInitialize.
        if (!externallyInitialized) {
            ComponentCounters.initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public final void initialize() {
        if (initialized) throw new IllegalStateException("Can\'t initialize twice");
        onInitialize();
        ComponentCounters.initializedCount.incrementAndGet();
        initialized = true;
    }

    public final boolean isInitialized() {
        if (initialized) return true;
        return false;
    }

    public abstract boolean isExternallyInitialized();

    public void onInitialize() {}
}
