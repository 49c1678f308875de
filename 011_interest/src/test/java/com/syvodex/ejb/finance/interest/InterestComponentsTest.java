/*
 * Each test looks up a home by its JNDI name, narrows it, creates a bean and compares its results
 * with values worked out by hand, to within 1e-9. The shared context is opened once before all
 * tests and closed after them.
 */
package com.syvodex.ejb.finance.interest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls the five interest components through the embedded container, as a remote client does.
 */
public class InterestComponentsTest
{
  private static final double DELTA = 1e-9;

  private static Context ctx;

  @BeforeClass
  public static void boot() throws Exception
  {
    ctx = new InitialContext();
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    ctx.close();
  }

  private static <H> H home(String name, Class<H> type) throws Exception
  {
    return type.cast(PortableRemoteObject.narrow(ctx.lookup(name), type));
  }

  @Test
  public void sumsSeries() throws Exception
  {
    Developer developer = home("Developer", DeveloperHome.class).create();
    // 1 + 3 + 5 = 9; the geometric case 1 + 0.5 = 1.5.
    assertEquals(9, developer.sumArithmeticSeries(1, 2, 3), DELTA);
    assertEquals(1.5, developer.sumFiniteGeometricSeries(1, 0.5, 2), DELTA);
    // A ratio of exactly 1 gives three equal terms, 2 + 2 + 2 = 6.
    assertEquals(6, developer.sumFiniteGeometricSeries(2, 1, 3), DELTA);
    // Summing 0 through 99999 checks a long series against n(n-1)/2 with n = 100000.
    assertEquals(100000.0 * 99999 / 2, developer.sumArithmeticSeries(0, 1, 100000), DELTA);
    assertEquals(2, developer.sumInfiniteGeometricSeries(1, 0.5), DELTA);
    // A ratio of 1 diverges and must give positive infinity exactly, hence delta 0.
    assertEquals(Double.POSITIVE_INFINITY, developer.sumInfiniteGeometricSeries(1, 1), 0);
  }

  @Test
  public void convertsEffectiveAndNominalRates() throws Exception
  {
    EffectiveAndNominalInterest rates =
        home("EffectiveAndNominalInterest", EffectiveAndNominalInterestHome.class).create();
    // An effective 21% a year is 1.1 squared, so two periods of 10% each make a nominal 20%.
    assertEquals(0.2, rates.convertYearlyRate(0.21, 1, 2), DELTA);
    assertEquals(0.2, rates.nominalRateOfInterest(0.21, 2), DELTA);
    // The force of interest for an effective rate of e - 1 is ln(e) = 1.
    assertEquals(1, rates.forceOfInterest(Math.E - 1), DELTA);
    // A nominal 12% compounded monthly grows by 1.01 twelve times in the year.
    assertEquals(Math.pow(1.01, 12) - 1, rates.realReturn(0.12, 0, 12, 1), DELTA);
  }

  @Test
  public void compoundsDiscountsInflatesAndDepreciates() throws Exception
  {
    Interest interest = home("Interest", InterestHome.class).create();
    assertEquals(121, interest.accumulatedValue(100, 2, 0.1), DELTA);
    assertEquals(100, interest.initialDeposit(121, 0.1, 2), DELTA);
    assertEquals(100 * Math.exp(0.1), interest.continuouslyCompounded(100, 0.05, 2), DELTA);
    // Growing by 1.1 against inflation of 1.05 leaves 1.1 / 1.05 - 1 = 0.05 / 1.05.
    assertEquals(0.05 / 1.05, interest.realReturn(0.1, 0.05), DELTA);
    // 180 days give an exponent of 0.5, a 360-day year; the next line's 73 days give 0.2, a
    // 365-day year.
    assertEquals(Math.pow(1.1, -0.5) - 1, interest.realReturnEurope(0, 0.1, 180, 1), DELTA);
    assertEquals(Math.pow(1.1, -0.2) - 1, interest.realReturnUkJapan(0, 0.1, 73, 1), DELTA);
    assertEquals(Math.pow(1.1, -0.5) - 1, interest.realReturnGeneral(0, 0.1, 180, 1, 360), DELTA);
    // Depreciating 1000 by 10% for two years leaves 1000 × 0.9 × 0.9 = 810, and the next line
    // reverses this.
    assertEquals(810, interest.depreciation(0.1, 1000, 2), DELTA);
    assertEquals(0.1, interest.depreciationRate(1000, 810, 2), DELTA);
  }

  @Test
  public void discountsAFutureValueToTheDepositToday() throws Exception
  {
    Interest interest = home("Interest", InterestHome.class).create();
    assertEquals(1000 / 1.05, interest.initialWorth(1000, 0.05, 1, 1, 1, 0), DELTA);
    assertEquals(1000 / Math.pow(1.02, 8), interest.initialWorth(1000, 0.02, 2, 8, 4, 0), DELTA);
  }

  @Test
  public void valuesAnnuitiesCertain() throws Exception
  {
    ValueOfAnnuityCertain annuity = home("ValueOfAnnuityCertain", ValueOfAnnuityCertainHome.class).create();
    double presentFactor = (1 - 1 / 1.21) / 0.1;
    // At 10%, payments at the end accumulate to 1.1 + 1 = 2.1, and in advance to 1.21 + 1.1 =
    // 2.31.
    assertEquals(2.1, annuity.accumulatedSeriesOfPayments(0.1, 2), DELTA);
    assertEquals(2.31, annuity.accumulatedSeriesOfPaymentsInAdvance(0.1, 2), DELTA);
    assertEquals(presentFactor, annuity.paymentsOfOnePerInterval(0.1, 2), DELTA);
    assertEquals(presentFactor * 1.1, annuity.paymentsOfOnePerIntervalInAdvance(0.1, 2), DELTA);
    assertEquals(2000, annuity.continuousSeriesOfPaymentsAtEndOfInterval(0.1, 0.05, 100), DELTA);
  }

  @Test
  public void rejectsADivergentContinuousSeries() throws Exception
  {
    ValueOfAnnuityCertain annuity = home("ValueOfAnnuityCertain", ValueOfAnnuityCertainHome.class).create();
    try
    {
      // The same call as the valid 2000 case above, with its two rates swapped, must raise
      // InterestException.
      annuity.continuousSeriesOfPaymentsAtEndOfInterval(0.05, 0.1, 100);
      fail("a periodic rate below the annual rate must be rejected");
    }
    catch (InterestException expected)
    {
    }
  }

  @Test
  public void valuesReturnsAndYields() throws Exception
  {
    ValueReturnYield value = home("ValueReturnYield", ValueReturnYieldHome.class).create();
    assertEquals(100, value.presentValue(0.1, 121, 2), DELTA);
    assertEquals(0.1, value.yield(100, 121, 2), DELTA);
    // Zero here because 100 growing to 121 in two periods is exactly 10% a period, the rate passed
    // as third argument.
    assertEquals(0, value.realReturnRepo(100, 121, 0.1, 2), DELTA);
    // 1.21 / 1.1 - 1 = 0.1.
    assertEquals(0.1, value.nominalYield(0.21, 0.1), DELTA);
  }
}
