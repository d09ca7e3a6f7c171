package unnamed;

/**
 * Whether PeriodicWorker's next run is the first one since the process started: true when the
 * class loads, cleared by that run.
 */
public final class AppStartState {
    public static boolean isOnAppStart = true;

    private AppStartState() {
    }
}
