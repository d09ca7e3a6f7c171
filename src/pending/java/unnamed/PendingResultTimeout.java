/*
 * Holds a broadcast's PendingResult and schedules a ResultTimeoutTask for 9000 ms after
 * construction. finish() ends the pending result and cancels that timer.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PendingResultTimeout {
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final ScheduledFuture<?> timeoutFuture;
    public boolean finished = false;

    public PendingResultTimeout(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService scheduledExecutorService) {
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.timeoutFuture = scheduledExecutorService.schedule(new ResultTimeoutTask(this, intent), 9000, TimeUnit.MILLISECONDS);
    }

    /**
     * synchronized plus the finished flag makes pendingResult.finish run at most once, and later
     * calls do nothing.
     */
    public final synchronized void finish() {
        if (!this.finished) {
            this.pendingResult.finish();
            // false lets a timeout task that is already running complete without interruption.
            this.timeoutFuture.cancel(false);
            this.finished = true;
        }
    }
}
