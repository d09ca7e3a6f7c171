/*
 * Dependency-graph run for a barrier widget in a constraint layout solver. apply links the
 * barrier's start node to one edge node of each counted child, choosing the edge by side (0 left,
 * 1 right, 2 top, 3 bottom). It then links that start node on to the barrier widget's own run
 * nodes on the same axis. resolve places the start node at the smallest or largest child edge plus
 * the margin, and computeValue copies that position into the widget's x or y.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class BarrierRun extends WidgetRun {

    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override public boolean isResolved() {
        // Always returns false, whatever state the start node is in.
        return false;
    }

    /**
     * Makes a two-way link: the node joins start's targets and start joins the node's
     * dependencies, so the two lists stay matched.
     */
    public final void addDependency(DependencyNode dependencyNode){
        this.start.targets.add(dependencyNode);
        dependencyNode.dependencies.add(this.start);
    }

    @Override public void reset() {
        this.runGroup = null;
        this.start.clear();
    }

    @Override public void computeValue() {
        ConstraintWidget constraintWidget = this.widget;
        // The cast requires the widget to be a BarrierHelper here. Sides 0 and 1 are horizontal
        // and set x; any other side sets y.
        int side = ((BarrierHelper) constraintWidget).side;
        if (side == 0 || side == 1) {
            this.widget.setX(this.start.value);
        } else {
            this.widget.setY(this.start.value);
        }
    }

    @Override
    public void apply() {
        DependencyNode dependencyNode;
        ConstraintWidget barrierWidget = this.widget;
        if (barrierWidget instanceof BarrierHelper) {
            BarrierHelper barrierHelper = (BarrierHelper) barrierWidget;
            this.start.resolved = true;
            int side = barrierHelper.side;
            boolean allowedToGoneCompletely = barrierHelper.allowsGoneWidgets;
            // Only one side branch runs per call, so this single counter starts at 0 for whichever
            // loop executes.
            int i = 0;
            if (side != 0) {
                if (side == 1) {
                    this.start.type = DependencyNode.Type2.RIGHT;
                    while (i < barrierHelper.count) {
                        ConstraintWidget child = barrierHelper.widgets[i];
                        // Children with visibility 8 are left out unless allowsGoneWidgets is set,
                        // so they do not move the barrier.
                        if (allowedToGoneCompletely || child.visibility != 8) {
                            DependencyNode anchor = child.horizontalRun.end;
                            anchor.targets.add(this.start);
                            this.start.dependencies.add(anchor);
                        }
                        i++;
                    }
                    addDependency(this.widget.horizontalRun.start);
                    dependencyNode = this.widget.horizontalRun.end;
                } else if (side == 2) {
                    this.start.type = DependencyNode.Type2.TOP;
                    while (i < barrierHelper.count) {
                        ConstraintWidget child = barrierHelper.widgets[i];
                        if (allowedToGoneCompletely || child.visibility != 8) {
                            DependencyNode anchor = child.verticalRun.start;
                            anchor.targets.add(this.start);
                            this.start.dependencies.add(anchor);
                        }
                        i++;
                    }
                    addDependency(this.widget.verticalRun.start);
                    dependencyNode = this.widget.verticalRun.end;
                } else if (side == 3) {
                    this.start.type = DependencyNode.Type2.BOTTOM;
                    while (i < barrierHelper.count) {
                        ConstraintWidget child = barrierHelper.widgets[i];
                        if (allowedToGoneCompletely || child.visibility != 8) {
                            DependencyNode anchor = child.verticalRun.end;
                            anchor.targets.add(this.start);
                            this.start.dependencies.add(anchor);
                        }
                        i++;
                    }
                    addDependency(this.widget.verticalRun.start);
                    dependencyNode = this.widget.verticalRun.end;
                } else {
                    // A side outside 0 to 3 leaves start marked resolved but adds no links.
                    return;
                }
                addDependency(dependencyNode);
                return;
            }
            // Side 0 reaches this point: a left barrier tracks each child's horizontal start node.
            this.start.type = DependencyNode.Type2.LEFT;
            while (i < barrierHelper.count) {
                ConstraintWidget child = barrierHelper.widgets[i];
                if (allowedToGoneCompletely || child.visibility != 8) {
                    DependencyNode anchor = child.horizontalRun.start;
                    anchor.targets.add(this.start);
                    this.start.dependencies.add(anchor);
                }
                i++;
            }
            addDependency(this.widget.horizontalRun.start);
            addDependency(this.widget.horizontalRun.end);
        }
    }

    @Override public void resolve(Dependency dependency) {
        BarrierHelper barrierHelper = (BarrierHelper) this.widget;
        int side = barrierHelper.side;
        int min = -1;
        int max = 0;
        // Scans every child edge linked by apply for the smallest and largest value. min starts at
        // -1 and takes the first value seen.
        for (DependencyNode currentAnchor : this.start.dependencies) {
            int value = currentAnchor.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // left and top barriers follow the smallest value, the others the largest
        if (side == 0 || side == 2) {
            // Child values 10, 40 and 25 with margin 5 resolve a left or top barrier to 15 and a
            // right or bottom barrier to 45. With no dependencies, min stays -1 and max stays 0.
            this.start.resolve(min + barrierHelper.margin);
        } else {
            this.start.resolve(max + barrierHelper.margin);
        }
    }
}
