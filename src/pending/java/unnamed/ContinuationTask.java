/*
 * Chains a continuation onto a task. onComplete passes this object and the finished task to the
 * executor inside a ContinuationRunnable. The success, failure and cancel callbacks forward the
 * continuation's outcome to completionSource as a result, an exception or a cancellation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements Callback2, FailureListener, SuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public final ResultFunction<TResult, TaskResult<TContinuationResult>> continuation;
    public final Executor executor;
    public final TaskCompletionSource<TContinuationResult> completionSource;

    public ContinuationTask(Executor executor, ResultFunction<TResult, TaskResult<TContinuationResult>> continuation, TaskCompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(TaskResult<TResult> task) {
        // The continuation work runs on the given executor, not on the thread that reports
        // completion.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onSuccess(TContinuationResult tresult) {
        this.completionSource.setResult(tresult);
    }

    @Override
    public final void onFailure(Exception e) {
        this.completionSource.setException(e);
    }

    @Override
    public final void onCanceled() {
        this.completionSource.cancel();
    }
}
