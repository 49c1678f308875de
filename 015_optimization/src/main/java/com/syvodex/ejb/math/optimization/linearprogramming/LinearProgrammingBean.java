package com.syvodex.ejb.math.optimization.linearprogramming;

import com.syvodex.ejb.math.optimization.ExtremumTypes;

import java.rmi.RemoteException;
import java.util.Arrays;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * LinearProgrammingBean solves linear programs by the two-phase simplex method (Bland's rule).
 * <br><br>
 * The problem: the maximum or minimum of c . x over x &gt;= 0 subject to constraint rows. A row
 * holds the n = c.length coefficients followed by its right-hand side in column n. The rows of
 * {@code a} read a . x &lt;= rhs and the rows of {@code b} read b . x &gt;= rhs. In the overload
 * with counts, the first m1 rows of a1 are &lt;= rows, the first m2 rows of b1 are &gt;= rows and
 * the next m3 rows of b1 are equalities. multiLinearSimplex returns the optimal x; functionValue
 * gives c . x and solutionSlack the right-hand side less a . x of each row.
 * <br><br>
 * sensitivityGrid gives the optimal value as c[i] takes i_low, i_low + i_step, ... up to i_up
 * (rows of the grid) and c[j] goes from c_low to c_up in i_step_one_var equal steps (columns).
 * The scenarios add to each c[k] every offset c_min[k], c_min[k] + c_step[k], ... up to c_max[k]
 * (only c_min[k] when c_step[k] is not positive); scenarioAnalysis returns the best optimal value
 * over all their combinations and scenarioAnalysisCor the cost vector that gives it.
 * <br><br>
 * The dual methods take a maximisation (c, a, b) with a flag per variable: ineq[j] true when
 * x[j] &gt;= 0, false when x[j] is free. The dual minimises dualCoeff . y over y &gt;= 0, where
 * dualCoeff holds the right-hand sides of a and minus those of b; its rows, in the same form
 * (coefficients of y, then c[j]), are &gt;= rows (dualInequal) for the variables with ineq[j] and
 * equalities (dualEqual) for the others. dualSolve returns the optimal y, and dualSensitivity(v,
 * slack) the sum of v[i] slack[i]: zero for the dual solution and the primal slacks at an
 * optimum, and the change of the optimum for changes slack of the right-hand sides.
 */
public class LinearProgrammingBean implements SessionBean {
    private static final double EPSILON = 1e-9;

    private SessionContext ctx;
    /**
     * Shared by all instances; only payUp changes it.
     */
    private static int creditsLeft = 900;

    public void ejbActivate() throws RemoteException {
    }

    public void ejbPassivate() throws RemoteException {
    }

    public void ejbRemove() throws RemoteException {
    }

    public void setSessionContext(SessionContext ctx) throws RemoteException {
        this.ctx = ctx;
    }

    public void ejbCreate() {
    }

    public double[] multiLinearSimplex(ExtremumTypes extremumType, double[] c, double[][] a, double[][] b)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        return simplex(extremumType, c, a.length, a, b.length, b, 0);
    }

    public double[] multiLinearSimplex(ExtremumTypes extremumType, double[] c, int m1, double[][] a1,
                                       int m2, double[][] b1, int m3)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        return simplex(extremumType, c, m1, a1, m2, b1, m3);
    }

    public double functionValue(double[] xt, double[] c) throws LinearProgrammingDemoException {
        payUp();
        return dot(c, xt, c.length);
    }

    public double[] solutionSlack(double[][] a, double[] xt) throws LinearProgrammingDemoException {
        payUp();
        double[] slack = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            slack[i] = a[i][xt.length] - dot(a[i], xt, xt.length);
        }
        return slack;
    }

    public double[][] sensitivityGrid(ExtremumTypes extremumType, double[] c, double[][] a, double[][] b,
                                      int i, int j, int i_low, int i_up, int i_step, int i_step_one_var,
                                      double c_low, double c_up) throws LinearProgrammingException,
            LinearProgrammingDemoException {
        payUp();
        if (i_step <= 0 || i_step_one_var <= 0 || i_up < i_low) {
            throw new LinearProgrammingException("The grid needs i_low <= i_up and positive steps.");
        }
        double[][] grid = new double[(i_up - i_low) / i_step + 1][i_step_one_var + 1];
        double[] costs = c.clone();
        for (int row = 0; row < grid.length; row++) {
            costs[i] = i_low + row * i_step;
            for (int column = 0; column <= i_step_one_var; column++) {
                costs[j] = c_low + column * (c_up - c_low) / i_step_one_var;
                grid[row][column] = optimum(extremumType, costs, a, b);
            }
        }
        return grid;
    }

    public double[] scenarioAnalysisCor(ExtremumTypes extremumType, double[] c, double[][] a, double[][] b,
                                        double[] c_min, double[] c_max, double[] c_step)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        return Arrays.copyOf(bestScenario(extremumType, c, a, b, c_min, c_max, c_step), c.length);
    }

    public double scenarioAnalysis(ExtremumTypes extremumType, double[] c, double[][] a, double[][] b,
                                   double[] c_min, double[] c_max, double[] c_step)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        return bestScenario(extremumType, c, a, b, c_min, c_max, c_step)[c.length];
    }

    public double[] dualCoeff(double[] c, double[][] a, double[][] b)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        return dualCosts(c, a, b);
    }

    public double[][] dualInequal(double[] c_dual, double[][] a_dual, double[][] b_dual, boolean[] ineq)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        return dualRows(c_dual, a_dual, b_dual, ineq, true);
    }

    public double[][] dualEqual(double[] c_dual, double[][] a_dual, double[][] b_dual, boolean[] ineq)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        return dualRows(c_dual, a_dual, b_dual, ineq, false);
    }

    public double[] dualSolve(double[] c_dual, double[][] a_dual, double[][] b_dual, boolean[] ineq)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        double[][] inequalities = dualRows(c_dual, a_dual, b_dual, ineq, true);
        double[][] equalities = dualRows(c_dual, a_dual, b_dual, ineq, false);
        double[][] rows = new double[inequalities.length + equalities.length][];
        System.arraycopy(inequalities, 0, rows, 0, inequalities.length);
        System.arraycopy(equalities, 0, rows, inequalities.length, equalities.length);
        return simplex(ExtremumTypes.MINIMUM, dualCosts(c_dual, a_dual, b_dual), 0, new double[0][],
                       inequalities.length, rows, equalities.length);
    }

    public double dualSensitivity(double[] v, double[] slack)
            throws LinearProgrammingException, LinearProgrammingDemoException {
        payUp();
        if (v.length != slack.length) {
            throw new LinearProgrammingException("v and slack must have the same length.");
        }
        return dot(v, slack, v.length);
    }

    private double optimum(ExtremumTypes extremumType, double[] c, double[][] a, double[][] b)
            throws LinearProgrammingException {
        return dot(c, simplex(extremumType, c, a.length, a, b.length, b, 0), c.length);
    }

    /**
     * Returns the best scenario's cost vector followed by its optimal value.
     */
    private double[] bestScenario(ExtremumTypes extremumType, double[] c, double[][] a, double[][] b,
                                  double[] c_min, double[] c_max, double[] c_step)
            throws LinearProgrammingException {
        double sign = extremumType == ExtremumTypes.MAXIMUM ? 1.0 : -1.0;
        double[] best = null;
        double[] offsets = c_min.clone();
        while (true) {
            double[] costs = new double[c.length + 1];
            for (int k = 0; k < c.length; k++) {
                costs[k] = c[k] + offsets[k];
            }
            costs[c.length] = optimum(extremumType, Arrays.copyOf(costs, c.length), a, b);
            if (best == null || sign * costs[c.length] > sign * best[c.length]) {
                best = costs;
            }
            // the next combination of offsets, counting like an odometer
            int k = 0;
            while (k < c.length && (c_step[k] <= 0 || offsets[k] + c_step[k] > c_max[k] + EPSILON)) {
                offsets[k] = c_min[k];
                k++;
            }
            if (k == c.length) {
                return best;
            }
            offsets[k] += c_step[k];
        }
    }

    private static double[] dualCosts(double[] c, double[][] a, double[][] b) {
        double[] costs = new double[a.length + b.length];
        for (int i = 0; i < costs.length; i++) {
            costs[i] = i < a.length ? a[i][c.length] : -b[i - a.length][c.length];
        }
        return costs;
    }

    private static double[][] dualRows(double[] c, double[][] a, double[][] b, boolean[] ineq, boolean inequality)
            throws LinearProgrammingException {
        if (ineq.length != c.length) {
            throw new LinearProgrammingException("ineq needs one flag for each of the " + c.length + " variables.");
        }
        int count = 0;
        for (int j = 0; j < c.length; j++) {
            count += ineq[j] == inequality ? 1 : 0;
        }
        double[][] rows = new double[count][a.length + b.length + 1];
        for (int j = 0, row = 0; j < c.length; j++) {
            if (ineq[j] == inequality) {
                for (int i = 0; i < a.length + b.length; i++) {
                    rows[row][i] = i < a.length ? a[i][j] : -b[i - a.length][j];
                }
                rows[row++][a.length + b.length] = c[j];
            }
        }
        return rows;
    }

    /**
     * Two-phase simplex on a tableau with a slack and an artificial column for every row; the
     * last tableau row holds the objective to be maximised.
     */
    private static double[] simplex(ExtremumTypes extremumType, double[] c, int m1, double[][] a1,
                                    int m2, double[][] b1, int m3) throws LinearProgrammingException {
        int n = c.length, m = m1 + m2 + m3, rhs = n + 2 * m;
        if (m1 > a1.length || m2 + m3 > b1.length) {
            throw new LinearProgrammingException("There are fewer constraint rows than the counts m1, m2 and m3 give.");
        }
        double[][] t = new double[m + 1][rhs + 1];
        int[] basis = new int[m];
        for (int i = 0; i < m; i++) {
            double[] row = i < m1 ? a1[i] : b1[i - m1];
            if (row.length != n + 1) {
                throw new LinearProgrammingException("Each constraint row needs " + n + " coefficients and the right-hand side.");
            }
            double flip = row[n] < 0 ? -1.0 : 1.0;
            for (int j = 0; j < n; j++) {
                t[i][j] = flip * row[j];
            }
            t[i][n + i] = flip * (i < m1 ? 1.0 : (i < m1 + m2 ? -1.0 : 0.0));
            t[i][n + m + i] = 1.0;
            t[i][rhs] = flip * row[n];
            basis[i] = n + m + i;
            // phase 1 maximises minus the sum of the artificial variables
            for (int j = 0; j <= rhs; j++) {
                t[m][j] -= j < n + m || j == rhs ? t[i][j] : 0.0;
            }
        }
        optimise(t, basis, rhs);
        if (t[m][rhs] < -EPSILON * (1 + Math.abs(t[m][rhs]))) {
            throw new LinearProgrammingException("The constraints cannot all be met.");
        }
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n + m && basis[i] >= n + m; j++) {
                if (Math.abs(t[i][j]) > EPSILON) {
                    pivot(t, basis, i, j);
                }
            }
        }
        // phase 2: the objective row in terms of the non-basic variables
        double sign = extremumType == ExtremumTypes.MINIMUM ? -1.0 : 1.0;
        Arrays.fill(t[m], 0.0);
        for (int j = 0; j < n; j++) {
            t[m][j] = -sign * c[j];
        }
        for (int i = 0; i < m; i++) {
            double factor = t[m][basis[i]];
            for (int j = 0; j <= rhs; j++) {
                t[m][j] -= factor * t[i][j];
            }
        }
        optimise(t, basis, n + m);
        double[] x = new double[n];
        for (int i = 0; i < m; i++) {
            if (basis[i] < n) {
                x[basis[i]] = t[i][rhs];
            }
        }
        return x;
    }

    /**
     * Pivots until no column before columns has a negative objective entry, choosing the first
     * such column and, among rows of least ratio, the one of least basic index.
     */
    private static void optimise(double[][] t, int[] basis, int columns) throws LinearProgrammingException {
        int m = basis.length, rhs = t[0].length - 1;
        while (true) {
            int column = -1;
            for (int j = 0; j < columns && column < 0; j++) {
                if (t[m][j] < -EPSILON) {
                    column = j;
                }
            }
            if (column < 0) {
                return;
            }
            int row = -1;
            for (int i = 0; i < m; i++) {
                if (t[i][column] > EPSILON) {
                    double ratio = t[i][rhs] / t[i][column];
                    double least = row < 0 ? 0.0 : t[row][rhs] / t[row][column];
                    if (row < 0 || ratio < least - EPSILON || (ratio <= least + EPSILON && basis[i] < basis[row])) {
                        row = i;
                    }
                }
            }
            if (row < 0) {
                throw new LinearProgrammingException("The objective is unbounded.");
            }
            pivot(t, basis, row, column);
        }
    }

    private static void pivot(double[][] t, int[] basis, int row, int column) {
        double divisor = t[row][column];
        for (int j = 0; j < t[row].length; j++) {
            t[row][j] /= divisor;
        }
        for (int i = 0; i < t.length; i++) {
            double factor = t[i][column];
            if (i != row && factor != 0.0) {
                for (int j = 0; j < t[i].length; j++) {
                    t[i][j] -= factor * t[row][j];
                }
            }
        }
        basis[row] = column;
    }

    private static double dot(double[] a, double[] b, int length) {
        double sum = 0.0;
        for (int i = 0; i < length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    private void payUp() throws LinearProgrammingDemoException {
        if (creditsLeft == 0) {
            throw new LinearProgrammingDemoException("The demo version of the `LinearProgramming' EJB component " +
                    "became unavailable after 900 method invocations. In order to pick up where you left off you " +
                    "may either restart your Application Server or redeploy the J2EE Application.");
        }
        creditsLeft--;
    }
}
