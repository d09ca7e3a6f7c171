/*
 * Abstract BaseNode built with a null argument, adding an empty onTick hook that subclasses may
 * override.
 */
package unnamed;

public abstract class WidgetRunBase extends BaseNode
{
    public void onTick() {

    }

    protected WidgetRunBase() {
        super(null);
    }
}
