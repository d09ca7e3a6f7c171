/*
 * An abstract base whose subclasses must supply getLoadStates, which returns a u163.
 */
package unnamed;

public abstract class ComponentHolder
{
	public abstract u163 getLoadStates();
}
