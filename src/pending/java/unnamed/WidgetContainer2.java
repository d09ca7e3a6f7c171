/*
 * Constraint widget that holds member widgets in widgets[0..count); the array starts with room for
 * four. Its measure implementation does nothing.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public class WidgetContainer2 extends ConstraintWidget implements Measurable {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int count = 0;

    @Override
    public void measure(ConstraintWidgetContainer container) {}
}
