/*
 * Runs a bolts Continuation against a Task and settles a TaskCompletionSource with the outcome:
 * the returned value as its result, a CancellationException as cancellation, and any other
 * Exception as an error.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class TaskRunnable implements Runnable {
    public final TaskCompletionSource callback;
    public final Continuation future;
    public final Task continuation;

    public TaskRunnable(TaskCompletionSource taskCompletionSource, Continuation continuation2, Task task) {
        this.callback = taskCompletionSource;
        this.future = continuation2;
        this.continuation = task;
    }

    @Override
    public void run() {
        try {
            Object then = this.future.then(this.continuation);
            this.callback.setResult(then);
        } catch (CancellationException e) {
            this.callback.setCancelled();
        } catch (Exception e) {
            this.callback.setError(e);
        }
    }
}
