// Stand-in for ConstraintLayout's LinearSystem: it keeps the variables, rows and equalities it is given and solves nothing.
package solver;

import java.util.ArrayList;
import java.util.HashMap;

public class LinearSystem {
    public final HashMap<Object, SolverVariable> variables = new HashMap<>();
    // Required rows, in the order given.
    public final ArrayList<SolverRow> rows = new ArrayList<>();
    // Weighted equalities, each row with its strength, in the order given.
    public final ArrayList<SolverRow> equalities = new ArrayList<>();

    // One variable per object, however often it is asked for.
    public SolverVariable createObjectVariable(Object anchor) {
        return this.variables.computeIfAbsent(anchor, key -> new SolverVariable());
    }

    public SolverRow createRow() {
        return new SolverRow();
    }

    public SolverVariable createSlackVariable() {
        return new SolverVariable();
    }

    public void addConstraint(SolverRow row) {
        this.rows.add(row);
    }

    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        SolverRow row = createRow().createRowEquals(a, b, margin);
        row.strength = strength;
        this.equalities.add(row);
    }

    public void addConstantEquality(SolverVariable a, int value) {
        addConstraint(createRow().createRowEquals(a, value));
    }
}
