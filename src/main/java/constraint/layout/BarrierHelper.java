package constraint.layout;

import constraint.layout.ConstraintAnchor.Side;
import solver.LinearSystem;
import solver.SolverRow;
import solver.SolverVariable;

public class BarrierHelper extends HelperWidget {
    /**
     * When true every referenced widget counts. When false, only widgets whose allowedInBarrier()
     * returns true count.
     */
    public boolean allowsGoneWidgets = true;
    /**
     * 0 left, 1 right, 2 top, 3 bottom, matching the Side used in allSolved. Values outside 0..3
     * give orientation -1, and addToSolver adds no constraints for them.
     */
    public int barrierSide = 0;
    public int margin = 0;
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

    public int getOrientation() {
        int i = this.barrierSide;
        return (i == 0 || i == 1) ? 0 : (i == 2 || i == 3) ? 1 : -1;
    }

    /**
     * Fixes the barrier position directly when every counted widget's edge is final. Left/right
     * need isResolved, top/bottom need isComplete. With no widgets it returns false.
     */
    public boolean allSolved() {
        int i;
        int curWidth;
        int curHeight;
        boolean allSolved = true;
        for (int i2 = 0; i2 < this.widgetsCount; i2++) {
            ConstraintWidget constraintWidget = this.widgets[i2];
            if ((this.allowsGoneWidgets || constraintWidget.allowedInBarrier()) && (((i = this.barrierSide) == 0 || i == 1) ? !(constraintWidget.isResolved()) : ((i == 2 || i == 3) && !(constraintWidget.isComplete())))) {
                allSolved = false;
            }
        }
        // Left/top take the smallest edge, right/bottom the largest, despite the name min.
        // Example: a left barrier over edges 40 and 25 with margin 8 is placed at 33.
        if (allSolved && this.widgetsCount > 0) {
            boolean first = true;
            int min = 0;
            for (int i3 = 0; i3 < this.widgetsCount; i3++) {
                ConstraintWidget constraintWidget2 = this.widgets[i3];
                if (this.allowsGoneWidgets || constraintWidget2.allowedInBarrier()) {
                    // The first counted widget seeds the value so the comparison starts from a
                    // real edge rather than 0.
                    if (first) {
                        int i4 = this.barrierSide;
                        if (i4 == 0) {
                            min = constraintWidget2.getAnchor(Side.LEFT).getFinalValue();
                        } else if (i4 == 1) {
                            min = constraintWidget2.getAnchor(Side.RIGHT).getFinalValue();
                        } else if (i4 == 2) {
                            min = constraintWidget2.getAnchor(Side.TOP).getFinalValue();
                        } else if (i4 == 3) {
                            min = constraintWidget2.getAnchor(Side.BOTTOM).getFinalValue();
                        }
                        first = false;
                    }
                    int i5 = this.barrierSide;
                    if (i5 == 0) {
                        min = Math.min(min, constraintWidget2.getAnchor(Side.LEFT).getFinalValue());
                    } else if (i5 == 1) {
                        min = Math.max(min, constraintWidget2.getAnchor(Side.RIGHT).getFinalValue());
                    } else if (i5 == 2) {
                        min = Math.min(min, constraintWidget2.getAnchor(Side.TOP).getFinalValue());
                    } else if (i5 == 3) {
                        min = Math.max(min, constraintWidget2.getAnchor(Side.BOTTOM).getFinalValue());
                    }
                }
            }
            int i6 = min + this.margin;
            int i7 = this.barrierSide;
            if (i7 == 0 || i7 == 1) {
                curWidth = i6;
                curHeight = i6;
                setHorizontalBounds(curWidth, curHeight);
            } else {
                setVerticalBounds(i6, i6);
            }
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
        // Anchor order 0 left, 1 right, 2 top, 3 bottom matches barrierSide, so
        // anchors[barrierSide] is the moving side.
        this.anchors[0] = this.left;
        this.anchors[2] = this.top;
        this.anchors[1] = this.right;
        this.anchors[3] = this.bottom;
        for (int i = 0; i < this.anchors.length; i++) {
            this.anchors[i].solverVariable = linearSystem.createObjectVariable(this.anchors[i]);
        }
        int i2 = this.barrierSide;
        if (i2 >= 0 && i2 < 4) {
            ConstraintAnchor anchor = this.anchors[i2];
            // Tries direct resolution first. If it succeeds, the solver only pins the position.
            if (!this.resolved) {
                allSolved();
            }
            if (this.resolved) {
                // Already resolved: pin both sides to the widget position
                this.resolved = false;
                int i3 = this.barrierSide;
                if (i3 == 0 || i3 == 1) {
                    linearSystem.addConstantEquality(this.left.solverVariable, this.x);
                    linearSystem.addConstantEquality(this.right.solverVariable, this.x);
                } else if (i3 == 2 || i3 == 3) {
                    linearSystem.addConstantEquality(this.top.solverVariable, this.y);
                    linearSystem.addConstantEquality(this.bottom.solverVariable, this.y);
                }
            } else {
                boolean v = false;
                for (int i4 = 0; i4 < this.widgetsCount; i4++) {
                    ConstraintWidget widget = this.widgets[i4];
                    if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                        int i5 = this.barrierSide;
                        // Checks for a counted widget with dimension behaviour 3 that has both
                        // sides on the barrier's axis targeted. Finding one keeps the equality
                        // strength at 4.
                        if ((i5 == 0 || i5 == 1) && widget.getHorizontalDimensionBehaviour() == 3 && widget.left.target != null && widget.right.target != null) {
                            v = true;
                            break;
                        } else if ((this.barrierSide == 2 || this.barrierSide == 3) && widget.getVerticalDimensionBehaviour() == 3 && widget.top.target != null && widget.bottom.target != null) {
                            v = true;
                            break;
                        }
                    }
                }
                boolean left = this.left.isConnected() || this.right.isConnected();
                boolean right = this.top.isConnected() || this.bottom.isConnected();
                boolean v2 = false;
                if (!v) {
                    int i6 = this.barrierSide;
                    if (i6 == 0 && left) {
                        v2 = true;
                    } else if (i6 == 2 && right) {
                        v2 = true;
                    } else if (i6 == 1 && left) {
                        v2 = true;
                    } else if (i6 == 3 && right) {
                        v2 = true;
                    }
                }
                // Strength 5 only when no such widget exists and the barrier itself is connected
                // on its axis. Otherwise it is 4.
                int i7 = v2 ? 5 : 4;
                for (int i8 = 0; i8 < this.widgetsCount; i8++) {
                    ConstraintWidget widget2 = this.widgets[i8];
                    if (this.allowsGoneWidgets || widget2.allowedInBarrier()) {
                        SolverVariable createObjectVariable = linearSystem.createObjectVariable(widget2.anchors[this.barrierSide]);
                        ConstraintAnchor[] anchorArr = widget2.anchors;
                        int i9 = this.barrierSide;
                        anchorArr[i9].solverVariable = createObjectVariable;
                        // A widget's own margin only counts when its anchor on this side targets
                        // this barrier. Otherwise it is 0.
                        int margin = (anchorArr[i9].target == null || anchorArr[i9].target.owner != this) ? 0 : anchorArr[i9].margin + 0;
                        // Left/top barriers get a lower-than row and right/bottom a greater-than
                        // row, each with a zero-strength slack, keeping the barrier on the outer
                        // side of every edge.
                        if (i9 == 0 || i9 == 2) {
                            SolverRow row = linearSystem.createRow();
                            SolverVariable slack = linearSystem.createSlackVariable();
                            slack.strength = 0;
                            row.createRowLowerThan(anchor.solverVariable, createObjectVariable, slack, this.margin - margin);
                            linearSystem.addConstraint(row);
                        } else {
                            SolverRow row = linearSystem.createRow();
                            SolverVariable slack = linearSystem.createSlackVariable();
                            slack.strength = 0;
                            row.createRowGreaterThan(anchor.solverVariable, createObjectVariable, slack, this.margin + margin);
                            linearSystem.addConstraint(row);
                        }
                        // Pulls the barrier toward each edge with strength i7. The rows above stop
                        // it from crossing any edge.
                        linearSystem.addEquality(anchor.solverVariable, createObjectVariable, this.margin + margin, i7);
                    }
                }
                // The opposite anchor is tied to the barrier side at strength 8, giving zero width
                // or height. The side is also pulled toward the parent's far edge at 4 and its
                // near edge at 0.
                int i11 = this.barrierSide;
                if (i11 == 0) {
                    linearSystem.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 8);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 4);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 0);
                } else if (i11 == 1) {
                    linearSystem.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 8);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 4);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 0);
                } else if (i11 == 2) {
                    linearSystem.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 8);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 4);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 0);
                } else if (i11 == 3) {
                    linearSystem.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 8);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 4);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 0);
                }
            }
        }
    }
}
