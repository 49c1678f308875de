/*
 * Checks the remote SensitivityAnalysis on the linear function a + 10 b + 100 c, whose changes are
 * easy to follow by hand. The test checks a grid that varies two arguments in percentage steps
 * while holding the third, and a scenario that shocks every argument at once by its own
 * percentage.
 */
package com.syvodex.ejb.math.optimization.sensitivityanalysis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.syvodex.ejb.math.optimization.FunctionDelivery;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SensitivityAnalysisTest {
    private static InitialContext context;

    /** a + 10 b + 100 c */
    public static class Weights implements SensitivityAnalysisFunction {
        public int getNVariables() {
            return 3;
        }

        public double getValueAtVector(double[] args) {
            return args[0] + 10 * args[1] + 100 * args[2];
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

    @Test
    public void gridHoldsTheOtherArgumentsAndScenariosShockEach() throws Exception {
        SensitivityAnalysisHome home = (SensitivityAnalysisHome) PortableRemoteObject.narrow(
            context.lookup("SensitivityAnalysis"), SensitivityAnalysisHome.class);
        SensitivityAnalysis analysis = home.create();
        FunctionDelivery weights = new FunctionDelivery(new Weights());
        // The base value is 1 + 20 + 300 = 321. Doubling a adds 1, giving 322, and raising b by
        // 50% to 3 adds 10, giving 331.
        double[] args = {1, 2, 3};
        // rows vary a by 100% of 1, columns b by 50% of 2, from the original values at row and column 0
        assertArrayEquals(new double[][] {{321, 331}, {322, 332}},
            analysis.evaluateGrid(weights, 2, 2, 0, 0, 0, 1, 100, 50, args));
        // Shocks of 10%, -50% and 0% give a = 1.1, b = 1 and c = 3, so 1.1 + 10 + 300 = 311.1.
        assertEquals(311.1, analysis.scenarioAnalysis(weights, new double[] {10, -50, 0}, args), 1e-9);
    }
}
