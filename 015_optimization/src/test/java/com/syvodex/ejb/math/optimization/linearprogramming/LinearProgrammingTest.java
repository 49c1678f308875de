/*
 * Checks the remote LinearProgramming component on one small maximisation. The tests cover the
 * primal simplex answer and its value, the slack, how the dual is built and solved, harder
 * constraint kinds, infeasibility and varied costs. A single component, created in boot, serves
 * every test, and its arguments are coefficient arrays whose rows end with their right-hand side.
 */
package com.syvodex.ejb.math.optimization.linearprogramming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syvodex.ejb.math.optimization.ExtremumTypes;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LinearProgrammingTest {
    /** max 3x + 5y with x <= 4, 2y <= 12, 3x + 2y <= 18: optimum (2, 6), value 36. */
    private static final double[] C = {3, 5};
    /**
     * Each row holds its coefficients followed by its right-hand side, so {3, 2, 18} is 3x + 2y <=
     * 18.
     */
    private static final double[][] A = {{1, 0, 4}, {0, 2, 12}, {3, 2, 18}};
    /**
     * An empty set for the fourth argument, used wherever a problem has no rows of that kind.
     */
    private static final double[][] NONE = {};
    private static InitialContext context;
    private static LinearProgramming lp;

    @BeforeClass
    public static void boot() throws Exception {
        context = new InitialContext();
        LinearProgrammingHome home = (LinearProgrammingHome) PortableRemoteObject.narrow(
            context.lookup("LinearProgramming"), LinearProgrammingHome.class);
        lp = home.create();
    }

    @AfterClass
    public static void close() throws Exception {
        context.close();
    }

    @Test
    public void simplexAndItsDualMeetAtTheOptimum() throws Exception {
        double[] x = lp.multiLinearSimplex(ExtremumTypes.MAXIMUM, C, A, NONE);
        assertArrayEquals(new double[] {2, 6}, x, 1e-9);
        assertEquals(36, lp.functionValue(x, C), 1e-9);
        // Slack is each right-hand side minus its row at (2, 6): 4 - 2 = 2, 12 - 12 = 0 and 18 -
        // 18 = 0.
        double[] slack = lp.solutionSlack(A, x);
        assertArrayEquals(new double[] {2, 0, 0}, slack, 1e-9);
        boolean[] ineq = {true, true};
        assertArrayEquals(new double[] {4, 12, 18}, lp.dualCoeff(C, A, NONE), 0);
        // The dual rows are the columns of A with the cost appended: x gives {1, 0, 3} and 3, and
        // y gives {0, 2, 2} and 5.
        assertArrayEquals(new double[][] {{1, 0, 3, 3}, {0, 2, 2, 5}}, lp.dualInequal(C, A, NONE, ineq));
        double[] y = lp.dualSolve(C, A, NONE, ineq);
        // Its objective 4·0 + 12·1.5 + 18·1 = 36 equals the primal optimum, and both dual rows
        // hold with equality: 0 + 3 = 3 and 3 + 2 = 5.
        assertArrayEquals(new double[] {0, 1.5, 1}, y, 1e-9);
        // The expected 0 matches the dot product of y and the slack, 0·2 + 1.5·0 + 1·0.
        assertEquals(0, lp.dualSensitivity(y, slack), 1e-9);
    }

    @Test
    public void greaterAndEqualRowsNeedTheFirstPhase() throws Exception {
        // min 2x + 3y with x + y >= 4 and x - y = 0: (2, 2)
        double[][] rows = {{1, 1, 4}, {1, -1, 0}};
        // Along x = y the cost is 5x, and x + y >= 4 first allows x = 2, giving value 10.
        assertArrayEquals(new double[] {2, 2}, lp.multiLinearSimplex(ExtremumTypes.MINIMUM, new double[] {2, 3}, 0, NONE, 1, rows, 1), 1e-9);
        try {
            // x <= 4 and 2y <= 12 cap x + y at 10, so a row asking for 20 cannot be met and an
            // exception is required.
            lp.multiLinearSimplex(ExtremumTypes.MAXIMUM, C, A, new double[][] {{1, 1, 20}});
            fail("infeasible problem solved");
        } catch (LinearProgrammingException expected) {
        }
    }

    @Test
    public void sensitivityGridAndScenariosVaryTheCosts() throws Exception {
        double[][] grid = lp.sensitivityGrid(ExtremumTypes.MAXIMUM, C, A, NONE, 0, 1, 3, 4, 1, 1, 5, 6);
        // Every entry is the objective at the unchanged optimum (2, 6): rows use a first cost of 3
        // or 4 and columns a second cost of 5 or 6, e.g. 4·2 + 6·6 = 44.
        assertArrayEquals(new double[][] {{36, 42}, {38, 44}}, grid);
        double[] low = {0, 0}, high = {1, 1}, step = {1, 1};
        // 44 is the objective with both costs raised by the step of one. The minimum variant
        // expects the unraised costs (3, 5).
        assertEquals(44, lp.scenarioAnalysis(ExtremumTypes.MAXIMUM, C, A, NONE, low, high, step), 1e-9);
        assertArrayEquals(new double[] {3, 5}, lp.scenarioAnalysisCor(ExtremumTypes.MINIMUM, C, A, NONE, low, high, step), 0);
    }
}
