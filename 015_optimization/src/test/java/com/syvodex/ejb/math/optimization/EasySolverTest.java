/*
 * Drives the remote EasySolver through JNDI. Each test builds a solver that minimises one of the
 * MultiDimensionalSolverTest functions, adds constraints or options, calls solve, and then checks
 * the point, the value or the name of the method used. One InitialContext is opened before all
 * tests and closed after them. Results may be read only after solve; reading them earlier must
 * throw EasySolverException.
 */
package com.syvodex.ejb.math.optimization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.syvodex.ejb.math.optimization.multidimensional.MultiDimensionalSolverTest;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EasySolverTest {
    private static InitialContext context;

    @BeforeClass
    public static void boot() throws Exception {
        context = new InitialContext();
    }

    @AfterClass
    public static void close() throws Exception {
        context.close();
    }

    /**
     * Narrowing is needed to cast the remote home that the lookup returns. Every solver starts as
     * a minimiser, and tests change their settings only after this call.
     */
    private static EasySolver solver(Function function) throws Exception {
        EasySolverHome home = (EasySolverHome) PortableRemoteObject.narrow(context.lookup("EasySolver"), EasySolverHome.class);
        EasySolver solver = home.create();
        solver.setFunction(new FunctionDelivery(function));
        solver.setExtremumType(ExtremumTypes.MINIMUM);
        return solver;
    }

    @Test
    public void linearConstraintsGoToRosensMethod() throws Exception {
        // Bowl's free minimum (1, -2) has x + y = -1, which breaks x + y >= 0, so the answer lies
        // on x + y = 0. Putting y = -x gives slope 2 (x - 1) + 20 (x - 2) = 0 at x = 42 / 22 = 21
        // / 11.
        EasySolver solver = solver(new MultiDimensionalSolverTest.Bowl(1));
        solver.addGreaterThanInequality(new double[] {1, 1}, 0);
        solver.solve();
        assertEquals("MultiDimensional.linearConstraintRosen", solver.getMethodUsed());
        assertArrayEquals(new double[] {21.0 / 11, -21.0 / 11}, solver.getMultiDimensionalSolution(), 1e-4);
    }

    @Test
    public void constraintsFollowTheDimensionsOfANewFunction() throws Exception {
        EasySolver solver = solver(new MultiDimensionalSolverTest.Quadratic());
        solver.addUpperBoundConstraint(0, 10);
        solver.solve();
        // The bound was added while the function was the three-variable Quadratic, yet solving the
        // two-variable Bowl must still work. Since x0 <= 10 is inactive at (1, -2), the free
        // minimum is expected.
        solver.setFunction(new FunctionDelivery(new MultiDimensionalSolverTest.Bowl(1)));
        solver.solve();
        assertArrayEquals(new double[] {1, -2}, solver.getMultiDimensionalSolution(), 1e-3);
    }

    @Test(expected = EasySolverException.class)
    public void resultsBeforeSolveAreRefused() throws Exception {
        solver(new MultiDimensionalSolverTest.Bowl(1)).getMultiDimensionalSolution();
    }

    @Test
    public void globalSearchOfADifferentiableFunctionUsesItsGradient() throws Exception {
        EasySolver solver = solver(new MultiDimensionalSolverTest.Ripples());
        // Ripples has a local minimum near its start (3, -2), so only a global search reaches the
        // least point (0, 0) with value 0.
        solver.setGlobal(true);
        solver.setInitialPoint(new double[] {3, -2});
        solver.solve();
        assertArrayEquals(new double[] {0, 0}, solver.getMultiDimensionalSolution(), 1e-4);
        assertEquals(0.0, solver.getValueAtExtremum(), 1e-8);
    }

    @Test
    public void rosenStopsWithRowsActiveAtTheMinimum() throws Exception {
        EasySolver solver = solver(new MultiDimensionalSolverTest.Quadratic());
        // At the expected point, x + y + z = 3 and x - z = -0.5 hold exactly, while x < 1.2, y > 0
        // and z < 10 leave the other rows slack. The start (1, 1, 1.5) satisfies all five
        // constraints.
        solver.addGreaterThanInequality(new double[] {1, 1, 1}, 3);
        solver.addLowerBoundConstraint(1, 0);
        solver.addLessThanInequality(new double[] {1, 0, 0}, 1.2);
        solver.addUpperBoundConstraint(2, 10);
        solver.addEqualityConstraint(new double[] {1, 0, -1}, -0.5);
        solver.setInitialPoint(new double[] {1, 1, 1.5});
        solver.solve();
        assertArrayEquals(new double[] {1.17647, 0.14706, 1.67647}, solver.getMultiDimensionalSolution(), 1e-4);
    }
}
