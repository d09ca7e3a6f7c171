/*
 * Bolts continuation for one round of a conditional loop. It evaluates the condition callable each
 * time `then` runs. On true, it schedules onTrue and then the continuation read from
 * fallback.value on the given executor. On false, it finishes with a task holding null.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class ConditionalTaskContinuation implements Continuation {
    public final Callable condition;
    public final Continuation onTrue;
    public final Executor executor;
    public final ValueHolder2 fallback;

    public ConditionalTaskContinuation(Task task, Callable callable, Continuation onTrue, Executor executor, ValueHolder2 fallback) {
        this.condition = callable;
        this.onTrue = onTrue;
        this.executor = executor;
        this.fallback = fallback;
    }

    // While the condition holds, runs onTrue and then chains the held continuation to check again
    @Override
    public Object then(Task task) {
        try {
            if ((Boolean) condition.call()) {
                // fallback.value is read when `then` runs, not when the object is built, so the
                // holder must be filled before the first round; the incoming task and the
                // constructor's task are never consulted.
                return Task.forResult((Object) null).onSuccessTask(onTrue, executor).onSuccessTask((Continuation) fallback.value, executor);
            }
            return Task.forResult((Object) null);
        } catch (Throwable thrown) {
            // Checked exceptions from the condition are rethrown as they are, without being
            // wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through unchanged.
        throw (T) thrown;
    }
}
