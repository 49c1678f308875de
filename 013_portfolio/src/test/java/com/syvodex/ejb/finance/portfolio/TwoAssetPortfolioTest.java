/*
 * Checks three two-asset formulas of the TwoAssetPortfolio component through one remote instance,
 * spending three of its 450 shared calls.
 */
package com.syvodex.ejb.finance.portfolio;

import static org.junit.Assert.assertEquals;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TwoAssetPortfolioTest {
  private static InitialContext ctx;
  private static TwoAssetPortfolio twoAssetPortfolio;

  @BeforeClass
  public static void boot() throws Exception {
    ctx = new InitialContext();
    twoAssetPortfolio = ((TwoAssetPortfolioHome) PortableRemoteObject.narrow(
        ctx.lookup("TwoAssetPortfolio"), TwoAssetPortfolioHome.class)).create();
  }

  @AfterClass
  public static void close() throws Exception {
    ctx.close();
  }

  @Test
  public void twoAssetMix() throws Exception {
    // 0.3*0.1 + 0.7*0.04 = 0.058.
    assertEquals(0.058, twoAssetPortfolio.portfolio2Return(0.3, 0.1, 0.04), 1e-12);
    // 0.36*0.04 + 0.16*0.01 + 2*0.6*0.4*0.5*0.2*0.1 = 0.0144 + 0.0016 + 0.0048.
    assertEquals(0.0208, twoAssetPortfolio.portfolio2Variance(0.6, 0.2, 0.1, 0.5), 1e-12);
    // With correlation 0, the expected 0.2 is 0.01/(0.04 + 0.01), the bond value over the sum,
    // with no squaring.
    assertEquals(0.2, twoAssetPortfolio.weight2MinimizeRisk(0.04, 0.01, 0), 1e-12);
  }
}
