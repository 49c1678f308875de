/*
 * Checks the remote Volatility estimates against values worked out by hand. It also checks that
 * GARCH weights are accepted when their sum is 1 only within double rounding, and refused when
 * they add to 1.1.
 */
package com.syvodex.ejb.finance.portfolio;

import static org.junit.Assert.assertEquals;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class VolatilityTest {
  private static InitialContext ctx;
  private static Volatility volatility;

  @BeforeClass
  public static void boot() throws Exception {
    ctx = new InitialContext();
    volatility = ((VolatilityHome) PortableRemoteObject.narrow(ctx.lookup("Volatility"),
        VolatilityHome.class)).create();
  }

  @AfterClass
  public static void close() throws Exception {
    ctx.close();
  }

  @Test
  public void historicalEstimate() throws Exception {
    assertEquals(Math.sqrt(0.5), volatility.historicalEstimate(new double[] {100, 100, 50}), 1e-12);
  }

  @Test
  public void archEstimateWeighsEveryReturn() throws Exception {
    // 0.2 * 0.01 + 0.4 * ln(100/110)^2 + 0.4 * ln(110/121)^2
    double u = Math.log(1 / 1.1);
    // Both price ratios are 1.1, so the two squared log returns are equal and their 0.4 weights
    // merge into 0.8.
    assertEquals(Math.sqrt(0.002 + 0.8 * u * u),
        volatility.archVolatilityEstimate(0.01, 0.2, new double[] {100, 110, 121},
            new double[] {0.4, 0.4}), 1e-12);
  }

  @Test
  public void ewmaEstimate() throws Exception {
    // 0.94*0.01^2 + 0.06*ln(100/101)^2 = 0.0000999405, whose square root is the expected value, so
    // the 0.01 passed enters squared.
    assertEquals(0.009997026810269666, volatility.ewmaVolatilityEstimate(0.94, 0.01, 101, 100),
        1e-12);
  }

  @Test
  public void ewmaEstimateByInductionWeighsEveryReturn() throws Exception {
    // sigma^2 <- 0.94 sigma^2 + 0.06 u_i^2 from the last pair to pair 0, starting at 0.012^2
    double[] prices = {101.5, 100.8, 102.3, 103.1, 102.0, 104.2, 105.0};
    // Each lagged price is the previous entry of prices, so each pair is one day's move.
    double[] lagged = {100, 101.5, 100.8, 102.3, 103.1, 102.0, 104.2};
    assertEquals(0.012322203851002465,
        volatility.ewmaVolatilityEstimateInduction(0.94, 0.012, prices, lagged), 1e-12);
  }

  /**
   * 0.7*0.0002 + 0.2*0.01^2 + 0.1*ln(1.01)^2 is about 0.0001699, whose square root is 0.0130346.
   */
  @Test
  public void garchEstimateWithWeightsAddingToOneWithinRounding() throws Exception {
    // 0.7 + 0.2 + 0.1 is 0.9999999999999999 in double arithmetic
    assertEquals(0.013034604267439456,
        volatility.garchVolatilityEstimate(0.0002, 0.7, 0.01, 0.2, 100, 101, 0.1), 1e-12);
  }

  @Test(expected = OptionsException.class)
  public void garchWeightsNotAddingToOneAreRefused() throws Exception {
    volatility.garchVolatilityEstimate(0.0002, 0.7, 0.01, 0.2, 100, 101, 0.2);
  }
}
