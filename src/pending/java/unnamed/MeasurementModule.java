/*
 * Base for modules owned by a TaskRunner host. Each construction increments the host's module
 * count. Each successful initialize increments its init count. Storage, helper and clock lookups
 * are forwarded to the host.
 */
package unnamed;

public abstract class MeasurementModule extends BaseComponent implements TaskContext {
  public boolean initialized;
  public final TaskRunner host;

  public MeasurementModule(TaskRunner taskRunner) {
    super(taskRunner.context);
    ByteUtils.checkNotNull(taskRunner);
    this.host = taskRunner;
    this.host.moduleCount++;
  }

  public final void checkInitialized() {
    if (!this.initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public final void initialize() {
    if (this.initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // If onInitialize throws, initialized stays false and the init count is not incremented. Its
    // boolean result is discarded.
    onInitialize();
    this.host.initCount++;
    this.initialized = true;
  }

  public abstract boolean onInitialize();

  public Storage getStorage() {
    return this.host.getStorage();
  }

  public Helper getHelper() {
    return this.host.getHelper();
  }

  public Clock getClock() {
    return this.host.getClock();
  }
}
