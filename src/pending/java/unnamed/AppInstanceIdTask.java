/*
 * Runnable that asks the connected measurement service for the app instance id, stores a non-null
 * answer in shared state and the settings cache, and always hands the response, possibly null, to
 * the callback.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdTask implements Runnable {

    public final AppMetadata appMetadata;
    public final ServiceConnections owner;
    public final InstanceIdCallback callback;
    
    public AppInstanceIdTask(ServiceConnections owner, AppMetadata appMetadata, InstanceIdCallback callback) {
        this.owner = owner;
        this.appMetadata = appMetadata;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        String response = null;
        try {
            MeasurementService service = owner.service;
            // With no bound service the error is logged and the finally block still delivers a
            // null response.
            if (service == null) {
                owner.getLogger().errors.log("Failed to get app instance id");
                return;
            }

            response = service.getAppInstanceId(appMetadata);
            if (response != null) {
                owner.getSharedState().appInstanceId.set(response);
                owner.getSettings().cache.store(response);
            }
            // Reached only when the remote call did not throw, including when it returned null.
            owner.finish();
        } catch (RemoteException e) {
            owner.getLogger().errors.log("Failed to get app instance id", e);
        } finally {
            // Runs on every exit path, so the callback is reached whether the call succeeded,
            // threw RemoteException or found no service.
            owner.getCallbacks().deliver(callback, response);
        }
    }
}
