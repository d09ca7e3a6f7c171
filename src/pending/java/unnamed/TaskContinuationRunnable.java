/*
 * Runs a continuation that returns a follow-up Task and mirrors that task's outcome into a
 * TaskCompletionSource. A null follow-up completes the source at once with a null result.
 * Otherwise a callback on the follow-up sets the source to cancelled, faulted or successful to
 * match it. Exceptions thrown by the continuation itself also finish the source, as cancellation
 * or as an error.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskContinuationRunnable implements Runnable {
    public final TaskCompletionSource completionSource;
    public final Continuation2 continuation;
    public PendingResult pendingResult;
    public final Task task;

    public TaskContinuationRunnable(TaskCompletionSource taskCompletionSource, Continuation2 continuation2, Task task) {
        this.completionSource = taskCompletionSource;
        this.continuation = continuation2;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // The continuation receives the antecedent task. A return value that is not a Task
            // throws ClassCastException, which the generic catch below records as the error.
            Task task = (Task) this.continuation.then(this.task);
            if (task == null) {
                this.completionSource.setResult(null);
            } else {
                task.continueWith(new Continuation2() {
                    @Override
                    public Object then(Task task2) {
                        if (TaskContinuationRunnable.this.pendingResult != null) {
                            throw null;
                        }
                        // Cancellation is checked before faults, so a cancelled follow-up is never
                        // reported as an error.
                        if (task2.isCancelled()) {
                            TaskContinuationRunnable.this.completionSource.cancel();
                        } else if (task2.isFaulted()) {
                            TaskContinuationRunnable.this.completionSource.setException(task2.getError());
                        } else {
                            TaskContinuationRunnable.this.completionSource.setResult(task2.getResult());
                        }
                        return null;
                    }
                }, Task.IMMEDIATE_EXECUTOR, null);
            }
        } catch (CancellationException unused) {
            this.completionSource.cancel();
        } catch (Exception e) {
            this.completionSource.setException(e);
        }
    }
}
