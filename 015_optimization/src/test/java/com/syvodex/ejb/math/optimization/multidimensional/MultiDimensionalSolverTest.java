/*
 * Tests the remote MultiDimensionalSolver on three functions that the EasySolver tests also reuse:
 * a shifted bowl that can be negated, a rippled bowl with many local minima, and a three-variable
 * quadratic. Each test creates a solver through the home with the function wrapped in
 * FunctionDelivery, then calls derivative-free, gradient, annealing or linearly constrained
 * searches and compares the point found with one worked out by hand. Powell and the gradient
 * searches take AccelDerivBracketing and CubicDerivLocate for their line searches.
 */
package com.syvodex.ejb.math.optimization.multidimensional;

import static org.junit.Assert.assertArrayEquals;

import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.unidimensional.AccelDerivBracketing;
import com.syvodex.ejb.math.optimization.unidimensional.CubicDerivLocate;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MultiDimensionalSolverTest {
    /**
     * The expected point both for minimising Bowl(1) and for maximising Bowl(-1), because the sign
     * does not move the extremum.
     */
    private static final double[] MINIMUM = {1, -2};
    private static InitialContext context;

    /** (x - 1)^2 + 10 (y + 2)^2, least at (1, -2); with sign -1 its negation. */
    public static class Bowl implements Gradient {
        /**
         * Multiplies both value and gradient, so -1 turns the minimum into a maximum at the same
         * point.
         */
        private double sign;

        public Bowl(double sign) {
            this.sign = sign;
        }

        public int getNoDimensions() {
            return 2;
        }

        public double getValueAtVector(double[] v) {
            // At (0, 0) the value is sign·(1 + 10·4) = 41·sign.
            return sign * ((v[0] - 1) * (v[0] - 1) + 10 * (v[1] + 2) * (v[1] + 2));
        }

        public double[] getGradientAtVector(double[] v) {
            // Partial derivatives 2 (x - 1) and 20 (y + 2), scaled by the same sign as the value.
            return new double[] {sign * 2 * (v[0] - 1), sign * 20 * (v[1] + 2)};
        }
    }

    /** x^2 + y^2 + 3 (2 - cos 2 pi x - cos 2 pi y): a local minimum near each integer point, the least at (0, 0). */
    public static class Ripples implements Gradient {
        public int getNoDimensions() {
            return 2;
        }

        public double getValueAtVector(double[] v) {
            // At integer points both cosines are 1 and the wave term vanishes, leaving x^2 + y^2:
            // 13 at (3, -2) and 0 at (0, 0).
            return v[0] * v[0] + v[1] * v[1] + 3 * (2 - Math.cos(2 * Math.PI * v[0]) - Math.cos(2 * Math.PI * v[1]));
        }

        public double[] getGradientAtVector(double[] v) {
            // The derivative of -3 cos 2 pi x is 6 pi sin 2 pi x, added to the 2x of the square.
            return new double[] {2 * v[0] + 6 * Math.PI * Math.sin(2 * Math.PI * v[0]), 2 * v[1] + 6 * Math.PI * Math.sin(2 * Math.PI * v[1])};
        }
    }

    /** x' Q x / 2 - b' x with Q = {{4, 1, 0.5}, {1, 3, -0.5}, {0.5, -0.5, 2}}, b = (1, -2, 3). */
    public static class Quadratic implements Gradient {
        private static final double[][] Q = {{4, 1, 0.5}, {1, 3, -0.5}, {0.5, -0.5, 2}};
        private static final double[] B = {1, -2, 3};

        public int getNoDimensions() {
            return 3;
        }

        public double getValueAtVector(double[] v) {
            // Since g = Qv - b, each g_i - b_i equals (Qv)_i - 2 b_i, so half the sum of v_i (g_i
            // - b_i) is v' Q v / 2 - b' v.
            double[] g = getGradientAtVector(v);
            double value = 0;
            for (int i = 0; i < 3; i++) {
                value += v[i] * (g[i] - B[i]) / 2;
            }
            return value;
        }

        public double[] getGradientAtVector(double[] v) {
            double[] g = new double[3];
            for (int i = 0; i < 3; i++) {
                // Row i of Q times v, minus b_i. Q is symmetric, so this is the true gradient, and
                // the free minimum lies where it is zero.
                g[i] = Q[i][0] * v[0] + Q[i][1] * v[1] + Q[i][2] * v[2] - B[i];
            }
            return g;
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

    private static MultiDimensionalSolver solver(MultiDimensionalFunction function) throws Exception {
        MultiDimensionalSolverHome home = (MultiDimensionalSolverHome) PortableRemoteObject.narrow(
            context.lookup("MultiDimensionalSolver"), MultiDimensionalSolverHome.class);
        return home.create(new FunctionDelivery(function));
    }

    @Test
    public void nelderMeadAndPowellFindTheMinimumWithoutSlopes() throws Exception {
        MultiDimensionalSolver solver = solver(new Bowl(1));
        assertArrayEquals(MINIMUM, solver.nelderMead(ExtremumTypes.MINIMUM, new double[] {0, 0}, 1e-12), 1e-4);
        // Powell's starting search directions, the two unit axes.
        double[][] axes = {{1, 0}, {0, 1}};
        assertArrayEquals(MINIMUM, solver.powell(ExtremumTypes.MINIMUM, new double[] {0, 0}, axes,
            new AccelDerivBracketing(), new CubicDerivLocate(), 1e-10, 0.01, 10, 50, 1e-12), 1e-4);
    }

    @Test
    public void gradientMethodsFindTheMaximumOfTheNegatedBowl() throws Exception {
        // Negating the bowl makes every gradient method search for a maximum, yet it must land on
        // the same point (1, -2).
        MultiDimensionalSolver solver = solver(new Bowl(-1));
        AccelDerivBracketing bracketing = new AccelDerivBracketing();
        CubicDerivLocate locate = new CubicDerivLocate();
        double[] start = {0, 0};
        ExtremumTypes max = ExtremumTypes.MAXIMUM;
        // Steepest descent is given 200 where the other methods get 50 in the same position, since
        // its steps zigzag across a bowl whose curvatures differ tenfold.
        assertArrayEquals(MINIMUM, solver.derivSteepestDescent(max, start, bracketing, locate, 1e-12, 1.5, 0.01, 200, 1e-6), 1e-4);
        assertArrayEquals(MINIMUM, solver.derivFletcherPowell(max, start, bracketing, locate, 1e-12, 1.5, 0.01, 50, 1e-6), 1e-4);
        assertArrayEquals(MINIMUM, solver.derivBFGS(max, start, bracketing, locate, 1e-12, 1.5, 0.01, 50, 1e-6), 1e-4);
        assertArrayEquals(MINIMUM, solver.derivPolakRiviere(max, start, bracketing, locate, 1e-12, 1.5, 0.01, 50, 1e-6), 1e-4);
        assertArrayEquals(MINIMUM, solver.derivFletcherReeves(max, start, bracketing, locate, 1e-12, 1.5, 0.01, 50, 1e-6), 1e-4);
    }

    @Test
    public void annealingLeavesTheLocalMinimumOfItsStart() throws Exception {
        // Started near the ripple minimum around (3, -2), the annealing must escape it and end
        // within 1e-3 of (0, 0).
        double[] found = solver(new Ripples()).globalAnnealing(ExtremumTypes.MINIMUM, new double[] {3, -2}, 100, 10.0, 3.0, 1000.0, 1e-5, 25);
        assertArrayEquals(new double[] {0, 0}, found, 1e-3);
    }

    @Test
    public void rosenStopsWithARowActiveAtTheMinimum() throws Exception {
        // At the expected point x + y + z = 3.0, so the first row is active, while x = 0.357 below
        // 1.2 and z = 2.405 below 10 leave the other two slack.
        double[][] rows = {{1, 1, 1}, {-1, 0, 0}, {0, 0, -1}};
        double[] found = solver(new Quadratic()).linearConstraintRosen(ExtremumTypes.MINIMUM, new double[] {1, 1, 1.5},
            rows, new double[] {3, -1.2, -10}, new int[] {1}, new double[] {0}, 1e-10);
        assertArrayEquals(new double[] {0.35714, 0.23810, 2.40476}, found, 1e-4);
    }
}
