/*
 * Abstract per-axis run of one ConstraintWidget in a dependency graph, where start and end hold
 * resolved positions and dimension holds the resolved size. applyConstraint reads the nodes two
 * anchors point at, settles the size by matchConstraintMode for MATCH_CONSTRAINT, then places
 * start and end in the span. The addTarget overloads add each graph edge on both sides.
 * Orientation 0 means the horizontal run and width limits, 1 the vertical run and height limits.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public abstract class WidgetRun implements Dependency {
    public DependencyNode end = new DependencyNode(this);
    public DimensionDependency dimension = new DimensionDependency(this);
    public ConstraintWidget widget;
    public WidgetContainer widgetGroup;
    /**
     * Read by applyConstraint only when dimensionBehavior is MATCH_CONSTRAINT; modes 0 to 3 are
     * handled there, and any other value leaves the size unresolved.
     */
    public int matchConstraintMode;
    public ConstraintWidget.DimensionBehaviour dimensionBehavior;
    public int orientation = 0;
    public boolean resolved = false;
    public Alignment alignment = Alignment.NONE;

    public enum Alignment {
        NONE,
        START,
        END,
        CENTER;
    }

    public DependencyNode start = new DependencyNode(this);

    public abstract void computeValue();

    public abstract void reset();

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * Yields the resolved size as a long, or 0 while the dimension is still unresolved.
     */
    public long getResolvedOffset() {
        if (this.dimension.resolved) {
            return (long) this.dimension.value;
        }
        return 0;
    }

    @Override
    public void onDependencyChanged(Dependency node) {

    }

    public abstract void update();

    public abstract boolean isResolved();

    /**
     * Does nothing until both target nodes are resolved, and leaves start and end untouched while
     * the size stays unresolved; both anchors need a target for getTarget to yield a node.
     */
    public void applyConstraint(ConstraintAnchor beginAnchor, ConstraintAnchor endAnchor, int orientation) {
        DependencyNode beginNode;
        DependencyNode endNode;
        int beginValue;
        int endValue;
        int distance;
        beginNode = getTarget(beginAnchor);
        endNode = getTarget(endAnchor);
        if (beginNode.resolved && endNode.resolved) {
            beginValue = beginNode.value + beginAnchor.getMargin();
            endValue = endNode.value - endAnchor.getMargin();
            // Example: a begin node at 10 with margin 4 and an end node at 100 with margin 6 give
            // beginValue 14, endValue 94 and distance 80.
            distance = endValue - beginValue;

            if (!this.dimension.resolved) {
                if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintWidget constraintWidget;
                    ConstraintWidget parent;
                    WidgetRun parentRun;
                    DependencyNode node;
                    float ratio;
                    int value;
                    switch (this.matchConstraintMode) {
                        case 0:
                            // Mode 0 fills the whole span, limited by clampSize.
                            this.dimension.resolve(clampSize(distance, orientation));
                            break;
                        case 1:
                            // Mode 1 takes the smaller of the clamped dependentsValue and the
                            // span, so 120 against a distance of 80 gives 80.
                            this.dimension.resolve(Math.min(clampSize(this.dimension.dependentsValue, orientation), distance));
                            break;
                        case 3:
                            constraintWidget = this.widget;
                            // Skipped when both runs are MATCH_CONSTRAINT in mode 3; otherwise the
                            // size follows from the other axis once that axis is resolved.
                            if (!(constraintWidget.horizontalRun.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                    && constraintWidget.horizontalRun.matchConstraintMode == 3
                                    && constraintWidget.verticalRun.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                    && constraintWidget.verticalRun.matchConstraintMode == 3)) {
                                node = (orientation == 0 ? this.widget.verticalRun : this.widget.horizontalRun).dimension;
                                if (node.resolved) {
                                    ratio = this.widget.dimensionRatio;
                                    if (orientation == 1) {
                                        // Height is the other axis divided by dimensionRatio,
                                        // rounded by adding 0.5: a width of 100 with ratio 2 gives
                                        // 50, and the width branch below turns 50 back into 100.
                                        value = (int) ((((float) node.value) / ratio) + 0.5f);
                                    } else {
                                        value = (int) ((ratio * ((float) node.value)) + 0.5f);
                                    }
                                    this.dimension.resolve(value);
                                }
                            }
                            break;
                        case 2:
                            parent = this.widget.parent;
                            if (parent != null) {
                                if (orientation == 0) {
                                    parentRun = parent.horizontalRun;
                                } else {
                                    parentRun = parent.verticalRun;
                                }
                                if (parentRun.dimension.resolved) {
                                    if (orientation == 0) {
                                        ratio = this.widget.horizontalBiasPercent;
                                    } else {
                                        ratio = this.widget.verticalBiasPercent;
                                    }
                                    // Mode 2 takes a share of the parent run's size from the bias
                                    // percent, so 300 × 0.5 + 0.5 truncates to 150; nothing
                                    // happens without a parent or before the parent's size
                                    // resolves.
                                    value = (int) ((((float) parentRun.dimension.value) * ratio) + 0.5f);
                                    this.dimension.resolve(clampSize(value, orientation));
                                }
                            }
                            break;
                    }
                }
            }

            if (!this.dimension.resolved) {
                return;
            }
            if (this.dimension.value == distance) {
                this.start.resolve(beginValue);
                this.end.resolve(endValue);
                return;
            }
            float bias = orientation == 0 ? this.widget.horizontalBias : this.widget.verticalBias;
            // When both anchors point at the same node, the margins are dropped and the widget is
            // centred on that node with bias 0.5.
            if (beginNode == endNode) {
                beginValue = beginNode.value;
                endValue = endNode.value;
                bias = 0.5f;
            }
            int remaining = (endValue - beginValue) - this.dimension.value;
            // Free space is split by bias: begin 14, end 94, size 40 and bias 0.3 give remaining
            // 40 and start (int)(12 + 14.5) = 26, so end becomes 66.
            this.start.resolve((int) ((((float) remaining) * bias) + (((float) beginValue) + 0.5f)));
            this.end.resolve(this.start.value + this.dimension.value);
        }
    }


    /**
     * Raises size to the minimum only when no positive maximum is set; with a positive maximum the
     * result is min(maximum, size). Example: size 50 and minWidth 80 give 80 with maxWidth 0, but
     * 50 with maxWidth 100.
     */
    public final int clampSize(int size, int orientation) {
        int value;
        int max;
        if (orientation == 0) {
            value = this.widget.maxWidth;
            max = Math.max(this.widget.minWidth, size);
            if (value > 0) {
                max = Math.min(value, size);
            }
            if (max != size) {
                size = max;
            }
        } else {
            value = this.widget.maxHeight;
            max = Math.max(this.widget.minHeight, size);
            if (value > 0) {
                max = Math.min(value, size);
            }
            if (max != size) {
                size = max;
            }
        }
        return size;
    }

    /**
     * Ordinals 1 and 3 give the target's horizontal start and end, 2 and 4 its vertical start and
     * end, and 5 its vertical baseline; an unconnected anchor or any other ordinal gives null.
     */
    public final DependencyNode getTarget(ConstraintAnchor anchor) {
        DependencyNode dependencyNode = null;
        if (anchor.target != null) {
            ConstraintWidget constraintWidget = anchor.target.owner;
            // picks the node of the target widget's run by the ordinal of the target anchor's type
            switch (anchor.target.type.ordinal()) {
                case 2:
                    dependencyNode = constraintWidget.verticalRun.start;
                    break;
                case 4:
                    dependencyNode = constraintWidget.verticalRun.end;
                    break;
                case 1:
                    dependencyNode = constraintWidget.horizontalRun.start;
                    break;
                case 3:
                    dependencyNode = constraintWidget.horizontalRun.end;
                    break;
                case 5:
                    dependencyNode = constraintWidget.verticalRun.baseline;
                    break;
                default:
                    dependencyNode = null;
                    break;
            }
        }
        return dependencyNode;
    }

    /**
     * Unlike getTarget, the run comes from the orientation argument; ordinals 1 and 2 give start,
     * 3 and 4 give end, and any other ordinal, including 5, gives null.
     */
    public final DependencyNode getTargetNode(ConstraintAnchor constraintAnchor, int orientation) {
        DependencyNode dependencyNode = null;
        if (constraintAnchor.target != null) {
            ConstraintWidget constraintWidget = constraintAnchor.target.owner;
            WidgetRun widgetRun = orientation == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
            switch (constraintAnchor.target.type.ordinal()) {
                case 2:
                case 1:
                    dependencyNode = widgetRun.start;
                    break;
                case 4:
                case 3:
                    dependencyNode = widgetRun.end;
                    break;
            }
        }
        return dependencyNode;
    }

    /**
     * Records the edge on both nodes so the target lists node as a dependent; margin is
     * overwritten, so the last call sets it.
     */
    public final void addTarget(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    /**
     * Makes node depend on target and on this run's dimension, stores margin in marginFactor, and
     * registers node as a dependent of both target and dimensionDependency.
     */
    public final void addTarget(DependencyNode node, DependencyNode target, int margin, DimensionDependency dimensionDependency) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = margin;
        node.marginDependency = dimensionDependency;
        target.dependents.add(node);
        dimensionDependency.dependents.add(node);
    }
}
