/*
 * Declares a single accessor for an androidx Lifecycle, so callers can observe state without
 * knowing the concrete owner.
 */
package unnamed;

public interface LifecycleProvider
{
	androidx.lifecycle.Lifecycle getLifecycle();
}
