// Stand-in for ConstraintLayout's ConstraintAnchor: one side of a widget, its connection and its solver variable.
package constraint.layout;

import solver.SolverVariable;

public class ConstraintAnchor {
    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public final ConstraintWidget owner;
    public final Side side;
    public ConstraintAnchor target;
    public int margin = 0;
    public SolverVariable solverVariable;

    public ConstraintAnchor(ConstraintWidget owner, Side side) {
        this.owner = owner;
        this.side = side;
    }

    public boolean isConnected() {
        return this.target != null;
    }

    // The edge's position from its owner's bounds.
    public int getFinalValue() {
        switch (this.side) {
            case LEFT:
                return this.owner.x;
            case TOP:
                return this.owner.y;
            case RIGHT:
                return this.owner.x + this.owner.width;
            default:
                return this.owner.y + this.owner.height;
        }
    }
}
