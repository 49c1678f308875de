/*
 * Checks price, duration and convexity of bonds at a 5% continuously compounded yield against hand
 * sums, by years and by dates on a 365-day calendar, and checks a percentage price change.
 */
package com.syvodex.ejb.finance.bonds;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class DurationConvexityTest extends BondsClient {

  @Test
  public void priceDurationAndConvexity() throws Exception {
    DurationConvexity bond = home("DurationConvexity", DurationConvexityHome.class).create();
    double[] none = {};

    // A zero-coupon bond: its one flow, the face value, falls at maturity.
    assertEquals(100 * Math.exp(-0.1), bond.priceOfBond(0.05, none, none, 100, 2), 1e-9);
    // A lone flow at two years has duration 2 and convexity 2 squared, 4.
    assertEquals(2, bond.duration(0.05, none, none, 100, 2), 1e-12);
    assertEquals(4, bond.convexity(0.05, none, none, 100, 2), 1e-12);

    // Coupon 5 after one year and the face value at two years, by dates.
    double[] coupon = {5};
    Date[] couponDate = {date(2022, 1, 1)};
    double price = 5 * Math.exp(-0.05) + 100 * Math.exp(-0.1);
    assertEquals(price, bond.priceOfBond(0.05, coupon, date(2021, 1, 1), couponDate, 100,
        date(2023, 1, 1), CALENDAR), 1e-9);
    // Each discounted flow is weighted by its time in years, 1 and 2, then divided by the price.
    assertEquals((5 * Math.exp(-0.05) + 200 * Math.exp(-0.1)) / price,
        bond.duration(0.05, coupon, new double[] {1}, 100, 2), 1e-12);
    // Squared times, 1 and 4, weight the flows for convexity.
    assertEquals((5 * Math.exp(-0.05) + 400 * Math.exp(-0.1)) / price,
        bond.convexity(0.05, coupon, date(2021, 1, 1), couponDate, 100, date(2023, 1, 1), CALENDAR), 1e-12);
  }

  @Test
  public void percentagePriceChangeOfADiscountInstrumentInPeriods() throws Exception {
    DurationConvexity bond = home("DurationConvexity", DurationConvexityHome.class).create();
    assertEquals(-0.02 / 1.03, bond.percentagePriceChange(0.01, 0.06, 2, 4), 1e-12);
  }
}
