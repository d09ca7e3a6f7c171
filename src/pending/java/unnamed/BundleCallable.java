/*
 * Callable that, on call, makes sure the owner's task runner is initialized, prepares and readies
 * the runner's component, and then flushes that component's handler.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable<byte[]> {
    
    public final AppController owner;
    public final EventParcel params;
    public final String packageName;

    public BundleCallable(AppController owner, EventParcel params, String appPackage) {
        this.owner = owner;
        this.params = params;
        this.packageName = appPackage;
    }
    
    @Override
    public final byte[] call() {
        // Initialization runs first because the following lines read the runner and its component
        // from the owner.
        owner.runner.ensureInitialized();
        final TaskRunner runner = owner.runner;
        TaskRunner.prepare(runner.component);
        
        BaseComponent component = runner.component;
        component.ensureReady();
        component.handler.flush();
        throw null;
    }
}
