/*
 * Checks the InterestDerivatives bean against prices known in closed form: Black-Scholes for a
 * call, exp(-rT) and Vasicek for zero-coupon bonds, a fitted Hull-White curve, a forward swap, and
 * a Ho-Lee drift given as a Polynomial. Each test creates a new bean, sets a contract, then a rate
 * model and any price or volatility model, runs the simulation and reads price, bounds or standard
 * deviation. Paths that carry no randomness are held to 1e-9 or tighter; random ones must land
 * within three standard errors or the returned bounds.
 */
package com.syvodex.ejb.finance.bonds.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class InterestDerivativesTest {

  private static InitialContext ctx;

  @BeforeClass
  public static void boot() throws Exception {
    ctx = new InitialContext();
  }

  @AfterClass
  public static void close() throws Exception {
    ctx.close();
  }

  /**
   * Narrowing the looked-up object to the home before calling create follows the remote-client
   * pattern, so each test gets its own bean.
   */
  private static InterestDerivatives create() throws Exception {
    return ((InterestDerivativesHome) PortableRemoteObject.narrow(ctx.lookup("InterestDerivatives"), InterestDerivativesHome.class)).create();
  }

  private static double normal(double x) {
    // Abramowitz-Stegun 26.2.17, error below 1e-7
    double t = 1 / (1 + 0.2316419 * Math.abs(x)), density = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
    double tail = density * t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
    // The series gives the upper tail for |x|, so for negative x that tail is already the CDF, and
    // for non-negative x the CDF is its complement.
    return x >= 0 ? 1 - tail : tail;
  }

  @Test
  public void europeanCallMatchesBlackScholes() throws Exception {
    InterestDerivatives bean = create();
    bean.setVanillaOptionContract(BlackScholesConstants.CALL, 100, 95, 1);
    bean.setConstantRateModel(0.05);
    bean.setLognormalPriceModel(0.3);
    bean.setConstantVolatilityModel(0.2);
    bean.runSimulation(20000, 1, 10);
    // With volatility 0.2 and one year, r + sigma^2/2 = 0.05 + 0.02, and sigma times the square
    // root of T is 0.2, which is why d2 is d1 - 0.2.
    double d1 = (Math.log(100 / 95.0) + 0.05 + 0.02) / 0.2, blackScholes = 100 * normal(d1) - 95 * Math.exp(-0.05) * normal(d1 - 0.2);
    assertTrue(bean.getMinPrice(3) < blackScholes && blackScholes < bean.getMaxPrice(3));
    assertTrue(bean.getStddev() > 0 && bean.getStddev() < 0.2);
  }

  @Test
  public void zeroCouponBondUnderConstantRateIsExpMinusRT() throws Exception {
    InterestDerivatives bean = create();
    bean.setZeroCouponBondContract(3, 0);
    bean.setConstantRateModel(0.04);
    bean.runSimulation(10, 1, 30);
    // A constant rate of 0.04 over 3 years discounts by exp(-0.12), and every path is identical,
    // so the variance in estimate is zero.
    assertEquals(Math.exp(-0.12), bean.getPrice(), 1e-12);
    assertEquals(0, bean.getStddev(), 1e-12);
  }

  @Test
  public void zeroCouponBondUnderVasicekMatchesClosedForm() throws Exception {
    double a = 0.5, theta = 0.05, sigma = 0.02, r0 = 0.03, maturity = 2;
    InterestDerivatives bean = create();
    bean.setZeroCouponBondContract(maturity, 0);
    bean.setVasicekRateModel(theta, a, sigma, r0);
    bean.runSimulation(20000, 1, 200);
    double b = (1 - Math.exp(-a * maturity)) / a;
    double closedForm = Math.exp((theta - sigma * sigma / (2 * a * a)) * (b - maturity) - sigma * sigma * b * b / (4 * a) - b * r0);
    // The rate is the Ornstein-Uhlenbeck process whose mean is theta, speed a and volatility sigma
    // from r0, and b is its bond-duration factor for maturity 2.
    assertEquals(closedForm, bean.getPrice(), 3 * bean.getStddev());
  }

  @Test
  public void fittedHullWhiteReproducesItsYieldCurve() throws Exception {
    InterestDerivatives bean = create();
    bean.setZeroCouponBondContract(2, 0);
    bean.setFittedHullWhiteRateModel(new double[] {1, 2, 5}, new double[] {0.03, 0.04, 0.05}, 0, BlackScholesConstants.RATE, 0.01, 0.3, 0.01);
    bean.runSimulation(20000, 1, 200);
    // the two-year zero yield is 0.04; its forward rate jumps at the one-year node
    assertEquals(Math.exp(-0.08), bean.getPrice(), 3 * bean.getStddev());
  }

  @Test
  public void forwardSwapUnderConstantRateMatchesTextbookValue() throws Exception {
    double r = 0.05, spotRate = 0.045, fixed = 0.04, notional = 1000, tenor = 0.5;
    InterestDerivatives bean = create();
    bean.setVanillaInterestRateSwapForward(2, spotRate, fixed, notional, tenor);
    bean.setConstantRateModel(r);
    bean.runSimulation(5, 1, 8);
    // floating leg: the first period at spotRate, then N (P(0.5) - P(2)); fixed leg N K tau sum P(t_i)
    double fixedLeg = 0;
    for (int i = 1; i <= 4; i++)
      fixedLeg += notional * fixed * tenor * Math.exp(-r * i * tenor);
    double floatingLeg = notional * spotRate * tenor * Math.exp(-r * tenor) + notional * (Math.exp(-r * tenor) - Math.exp(-r * 2));
    assertEquals(floatingLeg - fixedLeg, bean.getPrice(), 1e-9);
  }

  @Test
  public void polynomialHandedToHoLeeIsTheExpectedRatePath() throws Exception {
    InterestDerivatives bean = create();
    bean.setZeroCouponBondContract(2, 0);
    bean.setHoLeeRateModel(new Polynomial(new double[] {0.03, 0.01}), 0, 0.01);
    bean.runSimulation(3, 1, 10);
    // The rate path follows 0.03 + 0.01 t, whose integral over two years is 0.06 + 0.02 = 0.08.
    // The trapezoid rule is exact for a linear rate, and the 1e-12 tolerance holds only if the
    // path carries no random term.
    assertEquals(Math.exp(-0.08), bean.getPrice(), 1e-12);
  }

  @Test
  public void missingRunContractOrModelRaisesEvaluationException() throws Exception {
    InterestDerivatives bean = create();
    try {
      bean.getPrice();
      fail("price before any run");
    } catch (EvaluationException expected) {
    }
    bean.setVanillaOptionContract(BlackScholesConstants.PUT, 100, 100, 1);
    bean.setConstantRateModel(0.05);
    try {
      bean.runSimulation(10, 1, 10);
      fail("run without a price model");
    } catch (EvaluationException expected) {
    }
    try {
      bean.setVanillaOptionContract(BlackScholesConstants.BARRIER, 100, 100, 1);
      fail("BARRIER is no option type although its value() equals PUT's");
    } catch (EvaluationException expected) {
    }
    bean.setConstantPriceModel(90);
    bean.runSimulation(10, 1, 10);
    // A put struck at 100 on a constant price of 90 pays 10 at one year, discounted at the
    // constant 5%.
    assertEquals(10 * Math.exp(-0.05), bean.getPrice(), 1e-9);
  }
}
