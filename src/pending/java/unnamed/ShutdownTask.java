/*
 * Runnable that updates the session tracker with the owner and false, drops the tracker's current
 * reference, and then submits a ServiceCallTask built with a null argument to the tracker's
 * service.
 */
package unnamed;

public final class ShutdownTask implements Runnable {
    public final SessionInfo owner;
    public final SessionTracker session;

    public ShutdownTask(SessionTracker sessionTracker, SessionInfo sessionInfo) {
        this.session = sessionTracker;
        this.owner = sessionInfo;
    }

    @Override
    public final void run() {
        SessionTracker sessionTracker = this.session;
        SessionTracker.update(sessionTracker, this.owner, false);
        sessionTracker.current = null;
        AppService appService = sessionTracker.getService();
        // Both checks run before submit is reached, so if either throws, no task is submitted.
        appService.checkOnWorkerThread();
        appService.checkInitialized();
        appService.submit(new ServiceCallTask(appService, null));
    }
}
