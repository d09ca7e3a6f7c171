/*
 * Installs or clears the host's event interceptor after the host readiness checks pass.
 */
package unnamed;

public final class InterceptorSetter implements Runnable {
  public final InterceptorHost owner;
  public final EventInterceptor interceptor;

  public InterceptorSetter(InterceptorHost owner, EventInterceptor interceptor) {
    this.owner = owner;
    this.interceptor = interceptor;
  }

  @Override
  public final void run() {
    InterceptorHost host = this.owner;
    EventInterceptor newInterceptor = this.interceptor;
    // These three checks run before any change, so a failing one leaves the interceptor untouched.
    host.ensureReady();
    host.holder.checkInitialized();
    host.ensureActive();
    // Only one interceptor may be installed; replacing it with another non-null one is an error
    if (newInterceptor != null) {
      EventInterceptor current = host.interceptor;
      if (newInterceptor != current) {
        // Example: current X, new X passes; current null, new Y passes; current X, new Y throws.
        // Passing null skips the check and always clears.
        SignatureHasher.checkState(current == null, "EventInterceptor already set.");
      }
    }
    host.interceptor = newInterceptor;
  }
}
