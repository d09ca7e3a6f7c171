package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskRunnable implements Runnable {
    public final ub05 callback;
    public final u7e9 future;
    public final u513 continuation;

    public TaskRunnable(ub05 taskCompletionSource, u7e9 continuation2, u513 task) {
        this.callback = taskCompletionSource;
        this.future = continuation2;
        this.continuation = task;
    }

    @Override
    public void run() {
        try {
            Object then = this.future.then(this.continuation);
            this.callback.֏(then);
        } catch (CancellationException e) {
            this.callback.֏();
        } catch (Exception e) {
            this.callback.֏(e);
        }
    }
}
