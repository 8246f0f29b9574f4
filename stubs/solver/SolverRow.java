// Stand-in for ConstraintLayout's ArrayRow: one linear row, the sum of coefficient * variable equals constantValue.
package solver;

import java.util.LinkedHashMap;

public class SolverRow {
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();
    public float constantValue = 0;
    // The weight of an equality row.
    public int strength = 0;

    // a <= b + margin, as a - b + slack = margin.
    public SolverRow createRowLowerThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        return createRowEquals(a, b, margin).add(slack, 1);
    }

    // a >= b + margin, as a - b - slack = margin.
    public SolverRow createRowGreaterThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        return createRowEquals(a, b, margin).add(slack, -1);
    }

    // a - b = margin.
    public SolverRow createRowEquals(SolverVariable a, SolverVariable b, int margin) {
        this.constantValue = margin;
        return add(a, 1).add(b, -1);
    }

    // a = value.
    public SolverRow createRowEquals(SolverVariable a, int value) {
        this.constantValue = value;
        return add(a, 1);
    }

    private SolverRow add(SolverVariable variable, float coefficient) {
        this.variables.merge(variable, coefficient, Float::sum);
        return this;
    }
}
