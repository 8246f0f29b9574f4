/*
 * Keeps a zero-thickness barrier on the outermost edge of a set of referenced widgets on one side:
 * 0 left, 1 right, 2 top, 3 bottom. allSolved tries to place it directly from final anchor values,
 * taking the minimum for left and top and the maximum for right and bottom, then adding margin.
 * When that works, addToSolver pins both barrier edges to a constant. Otherwise it adds rows that
 * keep the barrier on the outer side of every included edge, plus weaker equalities that pull it
 * toward those edges. The resolved flag carries the result from allSolved into addToSolver, which
 * clears it after use.
 */
package constraint.layout;

import constraint.layout.ConstraintAnchor.Side;
import solver.LinearSystem;
import solver.SolverRow;
import solver.SolverVariable;

public class BarrierHelper extends HelperWidget {
    /**
     * When true, every referenced widget is included; when false, only widgets whose
     * allowedInBarrier returns true are included.
     */
    public boolean allowsGoneWidgets = true;
    /**
     * 0 left, 1 right, 2 top, 3 bottom; addToSolver also uses it as an index into the anchors
     * arrays.
     */
    public int barrierSide = 0;
    /**
     * Offset added to the computed edge in allSolved and to the offsets of every solver row and
     * equality.
     */
    public int margin = 0;
    /**
     * Set by allSolved when a direct position is found; addToSolver reads it and then clears it.
     */
    public boolean resolved = false;

    @Override
    public boolean isResolved() {
        return this.resolved;
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public String toString() {
        String str = "[Barrier] " + this.debugName + " {";
        for (int i = 0; i < this.widgetsCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (i > 0) {
                str = str + ", ";
            }
            str = str + widget.debugName;
        }
        return str + "}";
    }

    /**
     * Returns 0 for left and right barriers, 1 for top and bottom, and -1 for any other side
     * value.
     */
    public int getOrientation() {
        int i = this.barrierSide;
        return (i == 0 || i == 1) ? 0 : (i == 2 || i == 3) ? 1 : -1;
    }

    /**
     * Places the barrier without the solver when every included widget already has final values:
     * isResolved for left and right sides, isComplete for top and bottom. Example: a left barrier
     * over left edges 40 and 25 with margin 8 gets 25, so both bounds become 33. It returns false
     * and leaves the bounds untouched if any included widget is not ready or there are no widgets.
     * If no widget passes the filter, the extreme stays 0 and the barrier lands at the margin.
     */
    public boolean allSolved() {
        boolean allSolved = true;
        for (int i = 0; i < this.widgetsCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if ((this.allowsGoneWidgets || widget.allowedInBarrier()) && ((this.barrierSide == 0 || this.barrierSide == 1) ? !widget.isResolved() : ((this.barrierSide == 2 || this.barrierSide == 3) && !widget.isComplete()))) {
                allSolved = false;
            }
        }
        if (allSolved && this.widgetsCount > 0) {
            boolean first = true;
            // Despite its name, this holds the running maximum for right and bottom barriers.
            int min = 0;
            for (int i = 0; i < this.widgetsCount; i++) {
                ConstraintWidget widget = this.widgets[i];
                if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                    // The first included widget seeds the extreme, so the starting 0 never takes
                    // part in a comparison.
                    if (first) {
                        if (this.barrierSide == 0) {
                            min = widget.getAnchor(Side.LEFT).getFinalValue();
                        } else if (this.barrierSide == 1) {
                            min = widget.getAnchor(Side.RIGHT).getFinalValue();
                        } else if (this.barrierSide == 2) {
                            min = widget.getAnchor(Side.TOP).getFinalValue();
                        } else if (this.barrierSide == 3) {
                            min = widget.getAnchor(Side.BOTTOM).getFinalValue();
                        }
                        first = false;
                    }
                    if (this.barrierSide == 0) {
                        min = Math.min(min, widget.getAnchor(Side.LEFT).getFinalValue());
                    } else if (this.barrierSide == 1) {
                        min = Math.max(min, widget.getAnchor(Side.RIGHT).getFinalValue());
                    } else if (this.barrierSide == 2) {
                        min = Math.min(min, widget.getAnchor(Side.TOP).getFinalValue());
                    } else if (this.barrierSide == 3) {
                        min = Math.max(min, widget.getAnchor(Side.BOTTOM).getFinalValue());
                    }
                }
            }
            // Both bounds get the same coordinate, which gives the barrier zero width or height at
            // that position.
            int position = min + this.margin;
            if (this.barrierSide == 0 || this.barrierSide == 1) {
                setHorizontalBounds(position, position);
            } else {
                setVerticalBounds(position, position);
            }
            // allSolved is always true at this point; the flag tells addToSolver to pin the edges
            // instead of building rows.
            this.resolved = allSolved;
            return true;
        }
        return false;
    }

    @Override
    public boolean isComplete() {
        return this.resolved;
    }

    @Override
    public void addToSolver(LinearSystem linearSystem, boolean result) {
        // Rebinds the array so that barrierSide indexes the matching edge of this barrier.
        this.anchors[0] = this.left;
        this.anchors[2] = this.top;
        this.anchors[1] = this.right;
        this.anchors[3] = this.bottom;
        // Every anchor gets a solver variable before any row below refers to one.
        for (int i = 0; i < this.anchors.length; i++) {
            this.anchors[i].solverVariable = linearSystem.createObjectVariable(this.anchors[i]);
        }
        // An out-of-range side adds no constraints beyond the variables.
        if (this.barrierSide >= 0 && this.barrierSide < 4) {
            ConstraintAnchor anchor = this.anchors[this.barrierSide];
            // Tries the direct computation first, so the solver rows can be skipped when every
            // edge is already final.
            if (!this.resolved) {
                allSolved();
            }
            if (this.resolved) {
                // Already resolved: pin both sides to the widget position
                this.resolved = false;
                // The flag was cleared above, so the next pass computes again instead of reusing
                // this position. Both edges get the same constant, which keeps the barrier at zero
                // thickness.
                if (this.barrierSide == 0 || this.barrierSide == 1) {
                    linearSystem.addConstantEquality(this.left.solverVariable, this.x);
                    linearSystem.addConstantEquality(this.right.solverVariable, this.x);
                } else if (this.barrierSide == 2 || this.barrierSide == 3) {
                    linearSystem.addConstantEquality(this.top.solverVariable, this.y);
                    linearSystem.addConstantEquality(this.bottom.solverVariable, this.y);
                }
            } else {
                // An included widget with dimension behaviour 3 on the barrier's axis and targets
                // on both opposite anchors keeps the pull below at strength 4, even when the
                // barrier itself is connected.
                boolean hasMatchConstraintWidget = false;
                for (int i = 0; i < this.widgetsCount; i++) {
                    ConstraintWidget widget = this.widgets[i];
                    if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                        if ((this.barrierSide == 0 || this.barrierSide == 1) && widget.getHorizontalDimensionBehaviour() == 3 && widget.left.target != null && widget.right.target != null) {
                            hasMatchConstraintWidget = true;
                            break;
                        } else if ((this.barrierSide == 2 || this.barrierSide == 3) && widget.getVerticalDimensionBehaviour() == 3 && widget.top.target != null && widget.bottom.target != null) {
                            hasMatchConstraintWidget = true;
                            break;
                        }
                    }
                }
                boolean horizontallyConnected = this.left.isConnected() || this.right.isConnected();
                boolean verticallyConnected = this.top.isConnected() || this.bottom.isConnected();
                boolean connected = false;
                if (!hasMatchConstraintWidget) {
                    if (this.barrierSide == 0 && horizontallyConnected) {
                        connected = true;
                    } else if (this.barrierSide == 2 && verticallyConnected) {
                        connected = true;
                    } else if (this.barrierSide == 1 && horizontallyConnected) {
                        connected = true;
                    } else if (this.barrierSide == 3 && verticallyConnected) {
                        connected = true;
                    }
                }
                // Example: a left barrier with its left or right anchor connected and no such
                // widget pulls at strength 5; otherwise it pulls at 4.
                int strength = connected ? 5 : 4;
                for (int i = 0; i < this.widgetsCount; i++) {
                    ConstraintWidget widget = this.widgets[i];
                    if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                        // The widget's edge variable on the barrier side is stored back on its
                        // anchor, so later rows and equalities use that variable.
                        SolverVariable edge = linearSystem.createObjectVariable(widget.anchors[this.barrierSide]);
                        ConstraintAnchor widgetAnchor = widget.anchors[this.barrierSide];
                        widgetAnchor.solverVariable = edge;
                        // The widget's own margin counts only when that edge is attached to this
                        // barrier; otherwise it is 0.
                        int margin = (widgetAnchor.target == null || widgetAnchor.target.owner != this) ? 0 : widgetAnchor.margin;
                        // Left and top barriers get a lower-than row against each edge, offset by
                        // this.margin minus the widget margin. Right and bottom barriers use a
                        // greater-than row with the sum. Example: barrier margin 8 and widget
                        // margin 3 give 5 versus 11.
                        if (this.barrierSide == 0 || this.barrierSide == 2) {
                            SolverRow row = linearSystem.createRow();
                            SolverVariable slack = linearSystem.createSlackVariable();
                            slack.strength = 0;
                            row.createRowLowerThan(anchor.solverVariable, edge, slack, this.margin - margin);
                            linearSystem.addConstraint(row);
                        } else {
                            SolverRow row = linearSystem.createRow();
                            SolverVariable slack = linearSystem.createSlackVariable();
                            slack.strength = 0;
                            row.createRowGreaterThan(anchor.solverVariable, edge, slack, this.margin + margin);
                            linearSystem.addConstraint(row);
                        }
                        // Pulls the barrier toward each edge with this strength. The rows above stop
                        // it from crossing any edge.
                        linearSystem.addEquality(anchor.solverVariable, edge, this.margin + margin, strength);
                    }
                }
                // Strength 8 ties the opposite barrier edge to the side edge, collapsing the
                // barrier to a line. Strength 4 pulls it toward the parent's opposite edge and
                // strength 0 toward the parent's same-side edge. The parent must be set, because
                // its anchor variables are read here.
                if (this.barrierSide == 0) {
                    linearSystem.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 8);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 4);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 0);
                } else if (this.barrierSide == 1) {
                    linearSystem.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 8);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 4);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 0);
                } else if (this.barrierSide == 2) {
                    linearSystem.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 8);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 4);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 0);
                } else if (this.barrierSide == 3) {
                    linearSystem.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 8);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 4);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 0);
                }
            }
        }
    }
}
