/*
 * Checks the AssetParameters component end to end through JNDI: rows of prices become simple
 * returns, and those returns become mean returns and a covariance matrix.
 */
package com.syvodex.ejb.finance.portfolio;

import static org.junit.Assert.assertArrayEquals;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AssetParametersTest {
  private static InitialContext ctx;
  private static AssetParameters assetParameters;

  @BeforeClass
  public static void boot() throws Exception {
    ctx = new InitialContext();
    assetParameters = ((AssetParametersHome) PortableRemoteObject.narrow(
        ctx.lookup("AssetParameters"), AssetParametersHome.class)).create();
  }

  @AfterClass
  public static void close() throws Exception {
    ctx.close();
  }

  @Test
  public void assetStatisticsFromPriceHistory() throws Exception {
    // Each row holds one asset's prices: 110/100-1 = 0.1 and 99/110-1 = -0.1, while the second
    // asset gains 0.1 twice.
    double[][] returns = assetParameters.absoluteToRelative(
        new double[][] {{100, 110, 99}, {50, 55, 60.5}});
    assertArrayEquals(new double[] {0.1, -0.1}, returns[0], 1e-12);
    assertArrayEquals(new double[] {0.1, 0.1}, returns[1], 1e-12);
    assertArrayEquals(new double[] {0, 0.1}, assetParameters.expectedReturns(returns), 1e-12);
    double[][] covariance = assetParameters.covarianceMatrix(returns);
    // Asset 0's returns have mean 0 and squares summing to 0.02, so 0.01 means a divisor of n = 2;
    // asset 1 never varies, so every term involving it is 0.
    assertArrayEquals(new double[] {0.01, 0}, covariance[0], 1e-12);
    assertArrayEquals(new double[] {0, 0}, covariance[1], 1e-12);
  }
}
