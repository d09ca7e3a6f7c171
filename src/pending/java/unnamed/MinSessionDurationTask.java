/*
 * Runnable that, when run, writes a duration fixed at construction into the host storage's
 * minSessionDuration. It then logs the same value at verbose level, so the log matches the stored
 * setting.
 */
package unnamed;

/* MinSessionDurationTask.java */
public final class MinSessionDurationTask implements Runnable {
    public final InterceptorHost manager;
    public final long durationMillis;
    public MinSessionDurationTask(InterceptorHost host, long durationMillis) {
        manager = host;
        this.durationMillis = durationMillis; }
    @Override
    public final void run() {
        long dur = durationMillis;
        manager.getStorage().minSessionDuration.set(dur);
        manager.getLogger().verbose.log("Minimum session duration set", Long.valueOf(dur));
    }
}
