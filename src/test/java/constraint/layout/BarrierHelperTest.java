/*
 * Tests BarrierHelper, which places a barrier at the outermost edge of its widgets plus a margin.
 * The allSolved tests cover widgets whose bounds are already final on the barrier's axis. The
 * addToSolver tests cover the linear-system path: a barrier that resolves gets fixed rows, and one
 * that cannot resolve gets equalities against each widget.
 */
package constraint.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import solver.LinearSystem;
import solver.SolverRow;

public class BarrierHelperTest {

    /**
     * Sets final bounds on both axes, so the widget counts as solved for a barrier on any side.
     */
    private static ConstraintWidget widget(int x, int y, int width, int height) {
        ConstraintWidget widget = new ConstraintWidget();
        widget.setHorizontalBounds(x, x + width);
        widget.setVerticalBounds(y, y + height);
        return widget;
    }

    /**
     * Builds a barrier on the given side with margin 8 and its own parent. From the expected
     * values below, the sides are 0 left, 1 right, 2 top and 3 bottom.
     */
    private static BarrierHelper barrier(int side, ConstraintWidget... widgets) {
        BarrierHelper barrier = new BarrierHelper();
        barrier.barrierSide = side;
        barrier.margin = 8;
        barrier.widgets = widgets;
        barrier.widgetsCount = widgets.length;
        barrier.parent = new ConstraintWidget();
        return barrier;
    }

    @Test
    public void allSolvedPlacesEachSideAtTheOuterEdgePlusMargin() {
        ConstraintWidget a = widget(40, 10, 100, 30);
        ConstraintWidget b = widget(25, 20, 50, 60);
        // left min(40, 25), right max(140, 75), top min(10, 20), bottom max(40, 80); each + 8
        int[] expected = {33, 148, 18, 88};
        for (int side = 0; side < 4; side++) {
            BarrierHelper barrier = barrier(side, a, b);
            assertTrue(barrier.allSolved());
            // Sides 0 and 1 report their position in x, and sides 2 and 3 in y.
            assertEquals(expected[side], side < 2 ? barrier.x : barrier.y);
            assertTrue(barrier.isResolved());
        }
    }

    @Test
    public void allSolvedWaitsForEveryCountedWidget() {
        ConstraintWidget open = new ConstraintWidget();
        open.setHorizontalBounds(5, 10);
        // A barrier with no widgets is never solved.
        assertFalse(barrier(0).allSolved());
        // A fresh widget has no final bounds, so one unresolved widget blocks the whole barrier.
        assertFalse(barrier(0, widget(0, 0, 10, 10), new ConstraintWidget()).allSolved());
        // Only its horizontal edges are final: enough for a left barrier, not for a top one.
        assertTrue(barrier(0, open).allSolved());
        assertFalse(barrier(2, open).allSolved());

        ConstraintWidget gone = new ConstraintWidget();
        // 8 is View.GONE. With allowsGoneWidgets false the gone widget is skipped, so only the
        // other widget sets the edge: 30 + 8 = 38.
        gone.visibility = 8;
        BarrierHelper barrier = barrier(0, widget(30, 0, 10, 10), gone);
        barrier.allowsGoneWidgets = false;
        assertTrue(barrier.allSolved());
        assertEquals(38, barrier.x);
    }

    @Test
    public void addToSolverPinsAResolvedBarrier() {
        LinearSystem system = new LinearSystem();
        // A right barrier over a widget spanning 0 to 50 resolves to 50 + 8 = 58.
        BarrierHelper barrier = barrier(1, widget(0, 0, 50, 10));
        barrier.addToSolver(system, false);
        assertEquals(2, system.rows.size());
        for (SolverRow row : system.rows) {
            assertEquals(58f, row.constantValue, 0f);
        }
        assertTrue(system.equalities.isEmpty());
        // Adding to the solver leaves the resolved field false.
        assertFalse(barrier.resolved);
    }

    @Test
    public void addToSolverBoundsTheBarrierByEachWidget() {
        ConstraintWidget a = new ConstraintWidget();
        ConstraintWidget b = new ConstraintWidget();
        // Neither widget has bounds, so the barrier cannot resolve and addToSolver must emit
        // equalities.
        BarrierHelper barrier = barrier(0, a, b);
        // b's left side sits on the barrier with its own margin.
        b.left.target = barrier.left;
        b.left.margin = 3;
        barrier.right.target = new ConstraintWidget().left;
        LinearSystem system = new LinearSystem();
        // Adding the parent first gives its anchors solver variables, which the equalities checked
        // below refer to.
        barrier.parent.addToSolver(system, false);
        barrier.addToSolver(system, false);

        assertEquals(2, system.rows.size());
        SolverRow row = system.rows.get(1);
        // The second row relates barrier.left (coefficient 1) to b.left (coefficient -1) with
        // constant 5.
        assertEquals(5f, row.constantValue, 0f);
        assertEquals(1f, row.variables.get(barrier.left.solverVariable), 0f);
        assertEquals(-1f, row.variables.get(b.left.solverVariable), 0f);
        // Equalities must be emitted in this order with these strengths; reordering the emission
        // in addToSolver breaks the check.
        int[] strengths = {5, 5, 8, 4, 0};
        assertEquals(strengths.length, system.equalities.size());
        for (int i = 0; i < strengths.length; i++) {
            assertEquals(strengths[i], system.equalities.get(i).strength);
        }
        assertEquals(11f, system.equalities.get(1).constantValue, 0f);
        assertEquals(1f, system.equalities.get(3).variables.get(barrier.left.solverVariable), 0f);
        // The fourth equality ties barrier.left to the parent's right edge with opposite
        // coefficients.
        assertEquals(-1f, system.equalities.get(3).variables.get(barrier.parent.right.solverVariable), 0f);

        // A match-constraint widget held on both sides weakens the pull to 4.
        a.horizontalDimensionBehaviour = 3;
        a.left.target = barrier.parent.left;
        a.right.target = barrier.parent.right;
        // A fresh system makes indices 0 and 1 this call's first two equalities, whose strength
        // drops from 5 to 4.
        system = new LinearSystem();
        barrier.addToSolver(system, false);
        assertEquals(4, system.equalities.get(0).strength);
        assertEquals(4, system.equalities.get(1).strength);
    }
}
