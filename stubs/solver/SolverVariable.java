// Stand-in for ConstraintLayout's SolverVariable: a variable of the linear system.
package solver;

public class SolverVariable {
    public int strength = 0;
}
