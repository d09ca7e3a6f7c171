/*
 * Walks and places ConstraintWidgets directly. collectWidgets gathers every widget reachable from
 * a start widget through container children and anchor targets, marking each one visited.
 * resolveWidget places a bounded widget horizontally and then vertically, first resolving by
 * recursion any widget its anchors target, and sets hasCycle when that recursion comes back to a
 * widget still being placed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class WidgetTraverser {
    public List<ConstraintWidget> widgets;
    public boolean hasCycle = false;
    public List<ConstraintWidget> verticalChains = new ArrayList<>();
    public List<ConstraintWidget> horizontalChains = new ArrayList<>();
    /**
     * Widgets on the current resolveWidget recursion path; each is removed when its placement
     * finishes.
     */
    private final HashSet<ConstraintWidget> resolving = new HashSet<>();

    public WidgetTraverser(List<ConstraintWidget> list) {
        new ArrayList<>();
        new ArrayList<>();
        new HashSet<>();
        new HashSet<>();
        widgets = list;
    }

    /**
     * Depth-first; the visited flag is never cleared here, so a widget already seen in an earlier
     * walk is skipped and not added again.
     */
    public final void collectWidgets(ArrayList<ConstraintWidget> bucket, ConstraintWidget current) {
        if (current.visited) {
            return;
        }
        bucket.add(current);
        current.visited = true;
        // Finished widgets are added, but their children and connections are not followed.
        if (!current.isFinished()) {
            if (current instanceof WidgetContainer2) {
                WidgetContainer2 container = (WidgetContainer2) current;
                int cnt = container.count;
                for (int i = 0; i < cnt; i++) {
                    collectWidgets(bucket, container.widgets[i]);
                }
            }
            for (ConstraintAnchor con : current.anchors) {

                if (con.target != null) {
                    ConstraintAnchor target = con.target;
                    // Connections to the parent are not followed, which keeps the walk from
                    // climbing into the enclosing container.
                    if (target.owner != current.parent) {
                        collectWidgets(bucket, target.owner);
                    }
                }

            }
        }
    }

    public final void resolveWidget(ConstraintWidget current) {
        if (!current.bounded) {
            return;
        }
        if (current.isFinished()) {
            return;
        }
        // Reaching a widget already on the path means the anchors form a loop; the flag is set,
        // and this nested call returns without placing the widget again.
        if (!resolving.add(current)) {
            hasCycle = true;
            return;
        }
        boolean hasRight = current.right.target != null;
        // A right connection wins over a left one; with neither, the target x stays 0.
        ConstraintAnchor constraintAnchor = hasRight ? current.right.target : current.left.target;
        int targetX = 0;
        if (constraintAnchor != null) {
            if (!constraintAnchor.owner.isResolved(0)) {
                resolveWidget(constraintAnchor.owner);
            }
            if (constraintAnchor.type == ConstraintAnchor.Type.RIGHT) {
                targetX = constraintAnchor.owner.posX + constraintAnchor.owner.getWidth();
            } else if (constraintAnchor.type == ConstraintAnchor.Type.LEFT) {
                targetX = constraintAnchor.owner.posX;
            }
        }
        int end;
        if (hasRight) {
            // Right-anchored: a target right edge of 200 and margin 8 give end 192, so a width of
            // 50 puts posX at 142.
            end = targetX - current.right.getMargin();
        } else {
            int leftMargin = current.left.getMargin();
            // Left-anchored: target x 10, margin 4 and width 50 give end 64 and posX 14.
            end = targetX + (current.getWidth() + leftMargin);
        }
        current.posX = end - current.getWidth();
        current.width = end - current.posX;
        // minWidthLimit raises the stored width only after posX has already been fixed from
        // getWidth.
        if (current.width < current.minWidthLimit) {
            current.width = current.minWidthLimit;
        }
        WidgetUtils.setFrame(current, 0, current.posX);
        // A baseline connection takes precedence over top and bottom and ends the method early:
        // target posY 100 with baseline 20 and an own baseline of 12 give posY 108.
        constraintAnchor = current.baselineAnchor.target;
        if (constraintAnchor != null) {
            if (!constraintAnchor.owner.isResolved(1)) {
                resolveWidget(constraintAnchor.owner);
            }
            ConstraintWidget target = constraintAnchor.owner;
            int posY = (target.posY + target.baseline) - current.baseline;
            current.setFrame(posY, current.height + posY);
            WidgetUtils.setFrame(current, 1, posY);
            // Removed before each normal return, so a later, separate call does not report a false
            // cycle.
            resolving.remove(current);
            return;
        }
        boolean hasBottom = current.bottom.target != null;
        constraintAnchor = hasBottom ? current.bottom.target : current.top.target;
        end = 0;
        // without a vertical target the base is 0
        if (constraintAnchor != null) {
            if (!constraintAnchor.owner.isResolved(1)) {
                resolveWidget(constraintAnchor.owner);
            }
            if (constraintAnchor.type == ConstraintAnchor.Type.BOTTOM) {
                end = constraintAnchor.owner.posY + constraintAnchor.owner.getHeight();
            } else if (constraintAnchor.type == ConstraintAnchor.Type.TOP) {
                end = constraintAnchor.owner.posY;
            }
        }
        int endY;
        if (hasBottom) {
            endY = end - current.bottom.getMargin();
        } else {
            int topMargin = current.top.getMargin();
            endY = end + (current.getHeight() + topMargin);
        }
        int posY = endY - current.getHeight();
        current.setFrame(posY, endY);
        WidgetUtils.setFrame(current, 1, posY);
        resolving.remove(current);
    }
}
