/*
 * Producer side of a Task: completes it once with a result, an error or cancellation, throwing
 * where the strict variants find it already complete.
 */
package unnamed;

public class TaskCompletionSource<TResult>
{
    public final Task<TResult> task;

    public void setResult(final TResult result) {
        final boolean set = this.task.trySetResult(result);
        if (!set) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public boolean isCancelled() {
        // Attempts cancellation and returns whether it succeeded, so calling it can change the
        // task.
        return this.task.trySetCancelled();
    }

    public boolean trySetResult(final TResult result) {
        // Unlike setResult, reports an already completed task by returning false instead of
        // throwing.
        return this.task.trySetResult(result);
    }

    public void setException(final Exception exception) {
        final boolean set = this.task.trySetError(exception);
        if (!set) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void cancel() {
        // Relies on isCancelled performing the cancellation attempt.
        final boolean cancelled = this.isCancelled();
        if (!cancelled) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public TaskCompletionSource() {
        this.task = new Task<>();
    }
}
