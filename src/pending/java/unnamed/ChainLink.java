package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

/**
 * The constructor sets only widget, orientation and vertical. Everything else stays null, 0 or
 * false until set from outside.
 */
public class ChainLink {
    public ConstraintWidget visibleStart;
    public ConstraintWidget end;
    public ConstraintWidget visibleEnd;
    public ConstraintWidget head;
    public ConstraintWidget matchStart;
    public ConstraintWidget matchEnd;
    public ArrayList<ConstraintWidget> widgets;
    public int index;
    public int size;
    public int position;
    public int visited;
    public int minSize;
    public boolean resolved;
    public boolean pending;
    public boolean stable;
    public boolean dirty;
    public boolean optimizable;
    public float weight = 0.0f;
    public boolean vertical = false;
    public ConstraintWidget widget;
    public int orientation;

    public ChainLink(ConstraintWidget widget, int orientation, boolean vertical) {
        this.widget = widget;
        this.orientation = orientation;
        this.vertical = vertical;
    }
}
