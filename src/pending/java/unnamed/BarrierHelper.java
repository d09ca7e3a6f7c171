/*
 * Constraint widget acting as a barrier: a line placed on the far side of its member widgets,
 * widgets[0..count). It has two paths. The first is the direct resolution path: resolve wires each
 * member's edge node to the barrier's anchor node, and computeBarrierPosition later takes the
 * extreme resolved edge plus margin. The second is the solver path: addToSolver emits one
 * inequality row per member plus equalities that collapse the barrier to zero thickness. side
 * picks the edge throughout, and values outside 0..3 make each method stop early.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

/**
 * Virtual line placed past the referenced widgets on one side.
 * Sides: 0 left, 1 right, 2 top, 3 bottom.
 */
public class BarrierHelper extends WidgetContainer2 {

    /**
     * Matches the anchors index used in addToSolver: 0 left, 1 right, 2 top, 3 bottom.
     */
    public int side = 0;

    /**
     * Filled by resolve with the members' edge nodes and read by computeBarrierPosition. reset
     * empties it.
     */
    public ArrayList<ResolutionAnchor> resolutionAnchors = new ArrayList<>(4);

    /**
     * When false, members that are not visible are skipped in both resolve and addToSolver.
     */
    public boolean allowsGoneWidgets = true;

    /**
     * Added to the chosen edge position in computeBarrierPosition and passed to each solver row in
     * addToSolver.
     */
    public int margin = 0;

    @Override
    public void resolve(int mode) {
        // Direct resolution needs a parent container with optimization flag 2 on. Otherwise
        // nothing is wired and only the solver path applies.
        if (parent == null) {
            return;
        }
        // 2: barrier optimization flag
        if (!((ConstraintWidgetContainer) parent).optimizeFor(2)) {
            return;
        }

        ResolutionAnchor resolutionAnchor = null;
        switch (side) {
            case 0:
                resolutionAnchor = left.resolutionNode;
                break;
            case 1:
                resolutionAnchor = right.resolutionNode;
                break;
            case 2:
                resolutionAnchor = top.resolutionNode;
                break;
            case 3:
                resolutionAnchor = bottom.resolutionNode;
                break;
            default:
                return;
        }
        // 5: barrier connection type
        resolutionAnchor.type = 5;

        // The barrier has no extent along its own axis, so the two perpendicular anchors are
        // resolved with no target at offset 0.
        switch (side) {
            case 0:
            case 1:
                top.resolutionNode.resolve(null, 0);
                bottom.resolutionNode.resolve(null, 0);
                break;
            case 2:
            case 3:
                left.resolutionNode.resolve(null, 0);
                right.resolutionNode.resolve(null, 0);
                break;

        }
        // Rebuilt on every call so members removed since the last pass stop feeding the barrier.
        resolutionAnchors.clear();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets[i];
            if (!allowsGoneWidgets && !widget.isVisible()) {
                continue;
            }
            ResolutionDimension endPointDimension = null;
            switch (side) {
                case 0:
                    endPointDimension = widget.left.resolutionNode;
                    break;
                case 1:
                    endPointDimension = widget.right.resolutionNode;
                    break;

                case 2:
                    endPointDimension = widget.top.resolutionNode;
                    break;
                case 3:
                    endPointDimension = widget.bottom.resolutionNode;
                    break;
            }
            if (endPointDimension == null) {
                continue;
            }
            ((ArrayList) resolutionAnchors).add(endPointDimension);
            // Registering the barrier anchor as a dependent of each member edge lets that edge's
            // resolution trigger recomputation of the barrier.
            endPointDimension.dependents.add(resolutionAnchor);
        }
    }

    @Override
    public void reset() {
        super.reset();
        resolutionAnchors.clear();
    }

    @Override
    public void computeBarrierPosition() {
        ResolutionAnchor anchor = null;
        // Left and top barriers take the smallest member edge, so the search starts at
        // Float.MAX_VALUE. Right and bottom take the largest, starting from 0.
        float barrierPosition = 0;

        switch (side) {
            case 0:
                anchor = left.resolutionNode;
                barrierPosition = Float.MAX_VALUE;
                break;
            case 1:
                anchor = right.resolutionNode;
                barrierPosition = 0;
                break;

            case 2:
                anchor = top.resolutionNode;
                barrierPosition = Float.MAX_VALUE;
                break;
            case 3:
                anchor = bottom.resolutionNode;
                barrierPosition = 0;
                break;
            default:
                return;

        }
        ResolutionAnchor candidateAnchor = null;
        int count = resolutionAnchors.size();
        for (int i = 0; i < count; i++) {
            ResolutionAnchor endPointDimension = resolutionAnchors.get(i);
            // First, ensure all the barrier dependents are resolved (state 1).
            if (endPointDimension.state != 1) {
                return;
            }
            switch (side) {
                case 0:
                case 2:
                    if (endPointDimension.offset < barrierPosition) {
                        barrierPosition = endPointDimension.offset;
                        candidateAnchor = endPointDimension.target;
                    }
                    break;
                default:
                    if (endPointDimension.offset > barrierPosition) {
                        barrierPosition = endPointDimension.offset;
                        candidateAnchor = endPointDimension.target;
                    }
            }
        }
        barrierPosition = barrierPosition + margin;
        anchor.target = candidateAnchor;
        anchor.offset = barrierPosition;
        anchor.resolve();
        // The opposite anchor gets the same target and position, giving the barrier zero
        // thickness.
        switch (side) {
            case 0:
                right.resolutionNode.resolve(candidateAnchor, barrierPosition);
                break;
            case 1:
                left.resolutionNode.resolve(candidateAnchor, barrierPosition);
                break;
            case 2:
                bottom.resolutionNode.resolve(candidateAnchor, barrierPosition);
                break;
            case 3:
                top.resolutionNode.resolve(candidateAnchor, barrierPosition);
                break;
        }
    }

    @Override
    public void addToSolver(LinearSystem system) {
        boolean hasMatchConstraintWidgets = false;
        // The anchors array is reordered so index side selects the barrier's edge. Variables for
        // all four are created before the side check, so an invalid side still registers them.
        anchors[0] = left;
        anchors[2] = top;
        anchors[1] = right;
        anchors[3] = bottom;
        for (int i = 0; i < anchors.length; i++) {
            anchors[i].solverVariable = system.createObjectVariable(anchors[i]);
        }
        if (side < 0 || side >= 4) {
            return;
        }
        ConstraintAnchor barrierAnchor = anchors[side];
        for (int j = 0; j < count; j++) {
            ConstraintWidget widget = widgets[j];
            if (!allowsGoneWidgets && !widget.isVisible()) {
                continue;
            }
            // Any visible member whose size is MATCH_CONSTRAINT on the barrier's axis sets the
            // flag and ends the scan.
            if ((side == 0 || side == 1)
                    && widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                hasMatchConstraintWidgets = true;
                break;
            }
            if ((side == 2 || side == 3)
                    && widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                hasMatchConstraintWidgets = true;
                break;
            }
        }
        // A parent that wraps content on the barrier's axis turns the flag off, whatever the
        // members are.
        if (side == 0 || side == 1) {
            if (parent.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                hasMatchConstraintWidgets = false;
            }
        } else if (parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            hasMatchConstraintWidgets = false;
        }
        for (int j = 0; j < count; j++) {
            ConstraintWidget widget = widgets[j];
            if (!allowsGoneWidgets && !widget.isVisible()) {
                continue;
            }
            SolverVariable widgetSolverVariable = system.createObjectVariable(widget.anchors[side]);
            widget.anchors[side].solverVariable = widgetSolverVariable;
            ArrayRow row = system.createRow();
            SolverVariable slack = system.createSlackVariable();
            slack.strength = 0;
            // Left and top barriers get a lower-than row against each member edge, and right and
            // bottom barriers a greater-than row. Each row uses the margin and a zero-strength
            // slack variable.
            if (side == 0 || side == 2) {
                row.createRowLowerThan(barrierAnchor.solverVariable,
                        widgetSolverVariable,
                        slack,
                        margin);
            } else {
                row.createRowGreaterThan(barrierAnchor.solverVariable,
                        widgetSolverVariable,
                        slack,
                        margin);
            }
            if (hasMatchConstraintWidgets) {
                // The error variable gets a coefficient of the opposite sign to the slack's,
                // truncated to int. For example, a slack coefficient of 1.0 gives -1.
                int sign = (int) (row.variables.get(slack) * -1.0F);
                SolverVariable error = system.createErrorVariable(1, null);
                row.variables.put(error, sign);
            }
            system.addConstraint(row);
        }
        // last argument of addEquality is the constraint strength
        if (side == 0) {
            // Strength 6 ties the two opposite edges together. Without match-constraint members, a
            // strength-5 equality pulls a left barrier toward the parent's right. The rows then
            // stop it at the smallest member left edge. Each other side is pulled toward the
            // opposite parent edge in the same way.
            system.addEquality(right.solverVariable, left.solverVariable, 0, 6);
            if (!hasMatchConstraintWidgets) {
                system.addEquality(left.solverVariable,
                        parent.right.solverVariable,
                        0,
                        5);
            }
        } else if (side == 2) {
            system.addEquality(bottom.solverVariable, top.solverVariable, 0, 6);
            if (!hasMatchConstraintWidgets) {
                system.addEquality(top.solverVariable,
                        parent.bottom.solverVariable,
                        0,
                        5);
            }
        } else if (side == 1) {
            system.addEquality(left.solverVariable, right.solverVariable, 0, 6);
            if (!hasMatchConstraintWidgets) {
                system.addEquality(left.solverVariable,
                        parent.left.solverVariable,
                        0,
                        5);
            }
        } else if (side == 3) {
            system.addEquality(top.solverVariable, bottom.solverVariable, 0, 6);
            if (!hasMatchConstraintWidgets) {
                system.addEquality(top.solverVariable,
                        parent.top.solverVariable,
                        0,
                        5);
            }
        }
    }

    /**
     * Reports visible unconditionally, whatever the widget's own visibility setting is.
     */
    @Override
    public boolean isVisible() {
        return true;
    }
}
