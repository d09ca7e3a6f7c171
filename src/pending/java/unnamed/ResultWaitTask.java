/*
 * Reads the stored settings for the app id into a shared reference while holding that reference's
 * monitor, then wakes one thread waiting on it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaitTask implements Runnable {
    public final InterceptorHost owner;
    public final AtomicReference service;

    public ResultWaitTask(InterceptorHost interceptorHost, AtomicReference atomicReference) {
        this.owner = interceptorHost;
        this.service = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.service) {
            try {
                AtomicReference reference = this.service;
                SettingsStore settings = this.owner.runtime.settings;
                AppInfo appInfo = this.owner.getAppInfo();
                appInfo.checkInitialized();
                // The app info must pass checkInitialized first. If any step throws, the reference
                // keeps its old value, but the finally block still notifies.
                reference.set(settings.read(appInfo.appId));
            } finally {
                // wakes the thread waiting on the reference
                this.service.notify();
            }
        }
    }
}
