/*
 * Delivers a stored result to its dispatcher's listener.
 */
package unnamed;

public final class DispatchTask implements Runnable {
  public final Dispatcher owner;
  public final TaskResult result;

  public DispatchTask(Dispatcher owner, TaskResult result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    // Holding the owner's lock keeps the null check and the callback together. A listener that is
    // null at run time drops the result.
    synchronized (this.owner.lock) {
      if (this.owner.listener != null) {
        this.owner.listener.onResult(this.result.getValue());
      }
    }
  }
}
