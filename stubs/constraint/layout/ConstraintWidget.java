// Stand-in for ConstraintLayout's ConstraintWidget: its four anchors, bounds and the flags that a barrier reads.
package constraint.layout;

import constraint.layout.ConstraintAnchor.Side;
import solver.LinearSystem;

public class ConstraintWidget {
    public ConstraintAnchor left = new ConstraintAnchor(this, Side.LEFT);
    public ConstraintAnchor top = new ConstraintAnchor(this, Side.TOP);
    public ConstraintAnchor right = new ConstraintAnchor(this, Side.RIGHT);
    public ConstraintAnchor bottom = new ConstraintAnchor(this, Side.BOTTOM);
    // Indexed 0 left, 1 right, 2 top, 3 bottom.
    public ConstraintAnchor[] anchors = {this.left, this.right, this.top, this.bottom};
    public ConstraintWidget parent;
    public String debugName;
    public int x;
    public int y;
    public int width;
    public int height;
    public int visibility = 0;
    // 3 is match-constraint.
    public int horizontalDimensionBehaviour = 0;
    public int verticalDimensionBehaviour = 0;
    public boolean resolvedHorizontally = false;
    public boolean resolvedVertically = false;

    // Horizontal bounds are final.
    public boolean isResolved() {
        return this.resolvedHorizontally;
    }

    // Vertical bounds are final.
    public boolean isComplete() {
        return this.resolvedVertically;
    }

    // A gone widget (View.GONE) does not count.
    public boolean allowedInBarrier() {
        return this.visibility != 8;
    }

    public ConstraintAnchor getAnchor(Side side) {
        switch (side) {
            case LEFT:
                return this.left;
            case TOP:
                return this.top;
            case RIGHT:
                return this.right;
            default:
                return this.bottom;
        }
    }

    public void setHorizontalBounds(int left, int right) {
        this.x = left;
        this.width = right - left;
        this.resolvedHorizontally = true;
    }

    public void setVerticalBounds(int top, int bottom) {
        this.y = top;
        this.height = bottom - top;
        this.resolvedVertically = true;
    }

    public int getHorizontalDimensionBehaviour() {
        return this.horizontalDimensionBehaviour;
    }

    public int getVerticalDimensionBehaviour() {
        return this.verticalDimensionBehaviour;
    }

    // A plain widget only gives the system a variable for each of its anchors.
    public void addToSolver(LinearSystem linearSystem, boolean optimize) {
        for (ConstraintAnchor anchor : this.anchors) {
            anchor.solverVariable = linearSystem.createObjectVariable(anchor);
        }
    }
}
