/*
 * Runnable that, when run, calls dispatch on its target with the elapsed-millis value stored at
 * construction.
 */
package unnamed;

public final class ScheduledCall implements Runnable {
  public final ScheduledTarget target;
  public final long elapsedMillis;

  public ScheduledCall(ScheduledTarget target, long elapsedMillis) {
    this.target = target;
    this.elapsedMillis = elapsedMillis;
  }

  @Override
  public final void run() {
    this.target.dispatch(this.elapsedMillis);
  }
}
