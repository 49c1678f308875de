/*
 * Checks treasury prices and yields through the remote home against continuously compounded closed
 * forms, with year and Date forms agreeing on a 365-day calendar, and checks that a yield from
 * dates subtracts accrued interest under the chosen day-count convention and refuses an unknown
 * one.
 */
package com.syvodex.ejb.finance.bonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;
import java.util.Date;

import org.junit.Test;

public class TreasuryPriceTest extends BondsClient {

  @Test
  public void pricesAndYields() throws Exception {
    TreasuryPrice treasury = home("TreasuryPrice", TreasuryPriceHome.class).create();
    // Coupons of 5 at one and two years plus the face value 100 at two, discounted at 5%.
    double couponsAndFace = 5 * Math.exp(-0.05) + 105 * Math.exp(-0.1);

    assertEquals(couponsAndFace, treasury.tbondPrice(100, 0.05, 2, new double[] {5, 5}, new double[] {1, 2}), 1e-9);
    assertEquals(couponsAndFace, treasury.tbondPrice(100, 0.05, date(2021, 1, 1), date(2023, 1, 1),
        new double[] {5, 5}, new Date[] {date(2022, 1, 1), date(2023, 1, 1)}, CALENDAR), 1e-9);

    // With no coupons, 95 growing to 100 in one year gives ln(100/95).
    assertEquals(Math.log(100 / 95.), treasury.yieldToMaturity(95, 1, 0.05, new double[0], new double[0]), 1e-9);
    assertEquals(Math.log(100 / 95.), treasury.zeroYieldToMaturity(95, 1, 0.05), 1e-9);
    assertEquals(Math.log(100 / 95.), treasury.zeroYieldToMaturity(95, 1, date(2021, 1, 1), date(2022, 1, 1), CALENDAR), 1e-9);
    // Half-yearly coupons of 2.5 with the face value at one year, priced at 5%, so the yield
    // search must return 0.05.
    double price = 2.5 * Math.exp(-0.025) + 102.5 * Math.exp(-0.05);
    assertEquals(0.05, treasury.yieldToMaturity(price, 1, 0.05, new double[] {2.5, 2.5}, new double[] {0.5, 1}), 1e-9);

    assertEquals(2 * (1 - Math.exp(-0.05)) / (Math.exp(-0.025) + Math.exp(-0.05)),
        treasury.parYield(100, 1, true, 0.05, new double[] {0.5, 1}, new double[] {0.05, 0.05}), 1e-12);
    assertEquals((1 - Math.exp(-0.05)) / Math.exp(-0.05), treasury.parYield(100, date(2021, 1, 1),
        date(2022, 1, 1), false, 0.05, new Date[] {date(2022, 1, 1)}, new double[] {0.05}, CALENDAR), 1e-12);
  }

  @Test
  public void yieldFromDatesPaysAccruedInterest() throws Exception {
    TreasuryPrice treasury = home("TreasuryPrice", TreasuryPriceHome.class).create();
    // Settled 182 days into the coupon period; coupon 5 and face 100 fall 183 days later.
    double dirty = 105 * Math.exp(-0.05 * 183 / 365);

    // The price given is the dirty price less accrued interest, 5 × 182/365 under ACT/365.
    assertEquals(0.05, yieldToMaturity(treasury, dirty - 5 * 182 / 365., "ACT/365"), 1e-9);
    // 30/360 counts 181 days of a 360-day coupon year.
    assertEquals(0.05, yieldToMaturity(treasury, dirty - 5 * 181 / 360., "30/360"), 1e-9);
    try {
      // ACT/364 makes the day-count conversion throw IllegalArgumentException, which the test
      // expects to reach the client as a RemoteException.
      yieldToMaturity(treasury, dirty, "ACT/364");
      fail("an unknown day-count convention is refused");
    } catch (RemoteException expected) {
    }
  }

  private static double yieldToMaturity(TreasuryPrice treasury, double price, String dayCountConv)
      throws Exception {
    // Value and roll-up dates are both 2021-01-01, settlement is 2021-07-02, and one coupon of 5
    // falls on maturity, 2022-01-01.
    return treasury.yieldToMaturity(price, 100, date(2021, 1, 1), date(2021, 7, 2), date(2021, 1, 1),
        new Date[] {date(2022, 1, 1)}, date(2022, 1, 1), new double[] {5}, CALENDAR, dayCountConv);
  }
}
