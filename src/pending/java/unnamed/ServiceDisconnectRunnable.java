/*
 * Runnable that, when run, passes the owner's connections and the stored component name to
 * ServiceConnections.onDisconnected. The disconnect is handled on whatever thread executes it.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceDisconnectRunnable implements Runnable {
    public final ServiceConnectionOwner listener;
    public final ComponentName componentName;

    public ServiceDisconnectRunnable(ServiceConnectionOwner listener, ComponentName name) {
        this.listener = listener;
        this.componentName = name;
    }

    @Override
    public final void run() {
        ServiceConnections.onDisconnected(this.listener.connections, this.componentName);
    }
}
