/*
 * Sets or clears one user attribute through the owner's measurement service, then flushes the
 * owner's pending tasks.
 */
package unnamed;

public final class UserAttributeTask implements Runnable {
  public final AppService owner;
  public final boolean clearUser;
  public final AttributeValue attribute;
  public final AppMetadata callback;

  public UserAttributeTask(AppService owner, boolean clearUser, AttributeValue attribute, AppMetadata callback) {
    this.owner = owner;
    this.clearUser = clearUser;
    this.attribute = attribute;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AppService service = this.owner;
    MeasurementService measurement = service.measurement;
    // With no measurement service, the attribute is logged as discarded and flushTasks is not run.
    if (measurement == null) {
      service.getLogger().logger.warn("Discarding data. Failed to set user attribute");
      return;
    }
    // When clearUser is true, null is sent instead of the attribute, and the callback is passed
    // either way.
    service.setAttribute(measurement, this.clearUser ? null : this.attribute, this.callback);
    this.owner.flushTasks();
  }
}
