/*
 * Resolves the token of a newly opened session into the shared AtomicReference, then wakes one
 * thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncRunnable implements Runnable {
    public final InterceptorHost owner;
    public final AtomicReference monitor;
    
    public SyncRunnable(InterceptorHost owner, AtomicReference monitor) {
        this.owner = owner;
        this.monitor = monitor;
    }
    
    @Override
    public final void run() {
        // A waiter must synchronize on the same monitor; notify sits in finally, so it is woken
        // even when resolution throws and the reference stays unchanged.
        synchronized(monitor) {
            try {
                AtomicReference reference = monitor;
                Resolver resolver = owner.controller.resolver;
                Session session = owner.openSession();
                session.checkInitialized();
                reference.set(resolver.resolve(session.token));
            } finally {
                monitor.notify();
            }
        }
    }
}
