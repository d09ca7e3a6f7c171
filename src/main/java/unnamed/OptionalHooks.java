/*
 * Hooks default to no-ops, and isHandled returns false unless overridden.
 */
package unnamed;

public abstract class OptionalHooks {
	public void onAttach() {}
	public boolean isHandled() { return false; }
	public void onDetach() {}
}
