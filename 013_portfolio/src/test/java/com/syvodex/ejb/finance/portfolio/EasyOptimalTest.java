/*
 * Exercises the EasyOptimal component remotely with a fixed three-asset history. It checks weights
 * for a target return, for a target risk and from a utility table, and weights on the capital
 * market line for a target return or risk. It also checks that an unreachable risk raises
 * InterpolationException on the client.
 */
package com.syvodex.ejb.finance.portfolio;

import static org.junit.Assert.assertArrayEquals;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Three assets, one row of five returns each (means 0.02, 0.03, 0.05), every weight between 0
 * and 0.6. The expected weights were worked out apart from this code.
 */
public class EasyOptimalTest {
  private static final double[][] HISTORY = {
    {0.01, 0.03, 0.02, 0.04, 0.00}, {0.05, -0.01, 0.07, 0.03, 0.01}, {0.08, -0.01, 0.10, 0.05, 0.03}};
  private static final double[] MIN = {0, 0, 0}, MAX = {0.6, 0.6, 0.6};
  // The market portfolio {0.6, 0.04, 0.36} has return 0.0312 and risk 0.015845251654675607
  private static final double[] MARKET = {0.6, 0.04, 0.36};
  private static InitialContext ctx;
  private static EasyOptimal easyOptimal;

  @BeforeClass
  public static void boot() throws Exception {
    ctx = new InitialContext();
    easyOptimal = ((EasyOptimalHome) PortableRemoteObject.narrow(ctx.lookup("EasyOptimal"),
        EasyOptimalHome.class)).create();
  }

  @AfterClass
  public static void close() throws Exception {
    ctx.close();
  }

  @Test
  public void optimalPortfolioForTargetReturn() throws Exception {
    // 0.5*0.02 + 0.5*0.05 = 0.035, so the middle asset is left out.
    assertArrayEquals(new double[] {0.5, 0, 0.5},
        easyOptimal.markowitzReturn(0.035, MIN, MAX, HISTORY, 1e-9), 1e-7);
  }

  @Test
  public void optimalPortfolioForTargetRisk() throws Exception {
    // The third weight sits at its 0.6 upper bound.
    assertArrayEquals(new double[] {0.14504766, 0.25495234, 0.6},
        easyOptimal.markowitzRisk(0.03, MIN, MAX, HISTORY, 10, 1e-9), 1e-7);
  }

  @Test
  public void optimalPortfolioForUtilityTable() throws Exception {
    // The investor requires a return of half the risk
    assertArrayEquals(new double[] {0.36, 0.04, 0.6}, easyOptimal.markowitzUtility(
        new double[] {0, 0.04}, new double[] {0, 0.02}, MIN, MAX, HISTORY, 10, 1e-9), 1e-7);
  }

  @Test
  public void capitalMarketLineForTargetReturn() throws Exception {
    // n is the share held in the market portfolio, with 0.01 as the risk-free rate:
    // (0.025-0.01)/(0.0312-0.01) is about 0.708. The first returned weight is the risk-free part
    // 1-n, and the other weights scale MARKET.
    double n = (0.025 - 0.01) / (0.0312 - 0.01);
    assertArrayEquals(new double[] {1 - n, n * MARKET[0], n * MARKET[1], n * MARKET[2]},
        easyOptimal.capmReturn(0.025, HISTORY, MIN, MAX, 0.01, 10, 1e-9), 1e-7);
  }

  @Test
  public void capitalMarketLineForTargetRisk() throws Exception {
    // Here n is target risk over market risk, 0.01/0.01585, about 0.631.
    double n = 0.01 / 0.015845251654675607;
    assertArrayEquals(new double[] {1 - n, n * MARKET[0], n * MARKET[1], n * MARKET[2]},
        easyOptimal.capmRisk(0.01, HISTORY, MIN, MAX, 0.01, 10, 1e-9), 1e-7);
  }

  @Test(expected = InterpolationException.class)
  public void riskOutsideTheFrontierReachesTheClient() throws Exception {
    // A risk of 1 is far above the market portfolio's 0.0158, so the failure must arrive as a
    // checked exception through the remote call.
    easyOptimal.markowitzRisk(1, MIN, MAX, HISTORY, 10, 1e-9);
  }
}
