package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once the time-zone loader has been handed to threetenbp, so a second Application.onCreate
 * in the same process does not hand it over again.
 */
public final class StartupGuard {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private StartupGuard() {
    }
}
