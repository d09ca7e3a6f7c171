/*
 * Collects completion listeners and hands one result to each queued listener in FIFO order; the
 * running flag lets only one thread drain at a time while other drain calls return at once.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Listeners waiting for a task result; drained one at a time.
 */
public final class CompletionListenerQueue<TResult> {
    public final Object lock = new Object();
    public Queue<CompletionListener<TResult>> listeners;
    public boolean running;

    public final void addListener(CompletionListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                // Created lazily on the first listener; until then drain returns immediately.
                listeners = new ArrayDeque();
            }

            listeners.add(listener);
        }
    }

    public final void drain(TaskResult<TResult> result) {
        synchronized (lock) {
            if (listeners == null || running) {
                return;
            }
            // Set under the lock so a concurrent drain sees it and backs out.
            running = true;
        }
        
        do {
            CompletionListener localListener;
            synchronized(lock) {
                localListener = listeners.poll();
                if (localListener == null) {
                    running = false;
                    return;
                }
            }
            // Called outside the lock, so a listener may add further listeners, which this same
            // loop then delivers.
            localListener.onComplete(result);
        } while (true);
    }
}
