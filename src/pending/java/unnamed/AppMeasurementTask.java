/*
 * Runnable holding a service, callback, event name and origin. When run, it gets the app service,
 * begins a transaction, flushes its batch and reads app metadata. It then queues an
 * AppTaskRunnable on the worker with those values.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTask implements Runnable {
  public final InstanceIdCallback callback;
  public final String eventName;
  public final String origin;
  public final AppMeasurementDynamiteService service;

  public AppMeasurementTask(AppMeasurementDynamiteService service, InstanceIdCallback callback, String eventName, String origin) {
    this.service = service;
    this.callback = callback;
    this.eventName = eventName;
    this.origin = origin;
  }

  @Override
  public final void run() {
    final AppService appService = this.service.֏.getAppService();
    final InstanceIdCallback callback = this.callback;
    final String eventName = this.eventName;
    final String origin = this.origin;
    appService.beginTransaction();
    appService.flushBatch();
    // This metadata read runs on the calling thread after the flush; only the follow-up task moves
    // to the worker.
    final AppMetadata metadata = appService.getAppMetadata(false);
    appService.runOnWorker(new AppTaskRunnable(appService, eventName, origin, metadata, callback));
  }
}
