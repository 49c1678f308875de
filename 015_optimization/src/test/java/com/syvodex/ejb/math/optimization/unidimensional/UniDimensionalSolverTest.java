/*
 * Tests the remote UniDimensionalSolver on a cubic with known extrema and on a function that turns
 * NaN. The tests cover searches with and without the derivative, a global search over an interval,
 * and how undefined values and exhausted iteration limits reach the caller as exceptions. Each
 * solver is created through the home with its function wrapped in FunctionDelivery, and
 * setFunction can replace that function later.
 */
package com.syvodex.ejb.math.optimization.unidimensional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UniDimensionalSolverTest {
    private static InitialContext context;

    /** x^3 - 3x: a local maximum at -1 (value 2) and a local minimum at 1 (value -2). */
    public static class Cubic implements Derivative {
        public double getValueAt(double x) {
            return x * x * x - 3 * x;
        }

        public double getDerivativeAt(double x) {
            return 3 * x * x - 3;
        }
    }

    /** (x - 3)^2 where x < 1, NaN beyond. */
    public static class Undefined implements UniDimensionalFunction {
        public double getValueAt(double x) {
            // The parabola's minimum at 3 lies where values are NaN, so a search from 0 must meet
            // an undefined value.
            return x < 1 ? (x - 3) * (x - 3) : Double.NaN;
        }
    }

    @BeforeClass
    public static void boot() throws Exception {
        context = new InitialContext();
    }

    @AfterClass
    public static void close() throws Exception {
        context.close();
    }

    private static UniDimensionalSolver solver(UniDimensionalFunction function) throws Exception {
        UniDimensionalSolverHome home = (UniDimensionalSolverHome) PortableRemoteObject.narrow(
            context.lookup("UniDimensionalSolver"), UniDimensionalSolverHome.class);
        return home.create(new FunctionDelivery(function));
    }

    @Test
    public void bracketingAndGoldenSectionFindTheMaximum() throws Exception {
        // The nearest local maximum to -0.5 is -1, where the slope 3x^2 - 3 is zero.
        assertEquals(-1.0, solver(new Cubic()).seekNextExtreme(ExtremumTypes.MAXIMUM, -0.5, 1e-7, 200), 1e-5);
    }

    @Test
    public void derivativeSearchesFindTheMinimum() throws Exception {
        UniDimensionalSolver solver = solver(new Cubic());
        assertEquals(1.0, solver.seekNextExtremeDeriv(ExtremumTypes.MINIMUM, 0.5, 1e-7, 200), 1e-6);
        // The slope at -0.5 is -2.25, so the function falls to the right of the start until it
        // reaches the minimum at 1, where 1 - 3 = -2.
        Extremum extremum = solver.seekExtremeUnidir(-0.5, new AccelDerivBracketing(), new CubicDerivLocate(), 0.1, 1e-7, 2.0, 200);
        assertEquals(1.0, extremum.getLocation(), 1e-6);
        assertEquals(-2.0, extremum.getValue(), 1e-9);
    }

    @Test
    public void globalSearchComparesTheLocalExtremaAndTheEnds() throws Exception {
        UniDimensionalSolver solver = solver(new Cubic());
        // On [-3, 1.9] the ends give -18 and about 1.159, both below 2 at -1. Widening to 2.1
        // gives 9.261 - 6.3 = 2.961, so the end itself wins.
        assertEquals(-1.0, solver.globalExtreme(ExtremumTypes.MAXIMUM, -3, 1.9, 10, 1e-7, 200), 1e-5);
        assertEquals(2.1, solver.globalExtreme(ExtremumTypes.MAXIMUM, -3, 2.1, 10, 1e-7, 200), 1e-9);
    }

    @Test
    public void undefinedValuesAndExhaustedIterationsReachTheClient() throws Exception {
        UniDimensionalSolver solver = solver(new Undefined());
        try {
            solver.seekNextExtreme(ExtremumTypes.MINIMUM, 0, 1e-7, 200);
            fail("NaN accepted");
        } catch (InvalidUniDimensionalFunctionException expected) {
        }
        // Keeps the same solver, so the second check runs on Cubic with no new lookup.
        solver.setFunction(new FunctionDelivery(new Cubic()));
        try {
            // Starts 99 away from the minimum at 1, with 3 as the last argument where other calls
            // pass 200, so the search must stop with an exception.
            solver.seekNextExtremeDeriv(ExtremumTypes.MINIMUM, 100, 1e-7, 3);
            fail("iteration limit ignored");
        } catch (TooManyUniDimensionalIterationsException expected) {
        }
    }
}
