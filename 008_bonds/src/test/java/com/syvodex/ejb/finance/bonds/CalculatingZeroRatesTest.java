/*
 * Checks the zero-rate component through its remote home against closed forms: a zero bond priced
 * 90 for 100 in one year, a two-year bond bootstrapped past a coupon of 9 at a 3% one-year rate,
 * and a curve read halfway between two points.
 */
package com.syvodex.ejb.finance.bonds;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import syvodex.lib.calendar.BusinessCalendar;

public class CalculatingZeroRatesTest extends BondsClient {

  @Test
  public void zeroRatesFromBondsAndCurve() throws Exception {
    CalculatingZeroRates rates = home("CalculatingZeroRates", CalculatingZeroRatesHome.class).create();

    assertEquals(Math.log(100 / 90.), rates.zeroRateFromZeroBond(1, 100, 90), 1e-12);
    assertEquals(Math.log(100 / 90.),
        rates.zeroRateFromZeroBond(date(2021, 1, 1), date(2022, 1, 1), 100, 90, CALENDAR), 1e-12);
    // A maturity on a holiday counts from the next day.
    BusinessCalendar holiday = new BusinessCalendar(365, new java.util.Date[] {date(2021, 12, 31)});
    // The calendar moves 2021-12-31 to 2022-01-01, so the term is a full 365-day year and the rate
    // matches the one above.
    assertEquals(Math.log(100 / 90.),
        rates.zeroRateFromZeroBond(date(2021, 1, 1), date(2021, 12, 31), 100, 90, holiday), 1e-12);
    // pv 100 = 9 * exp(-0.03) + 100 * exp(-2r)
    assertEquals(-Math.log((100 - 9 * Math.exp(-0.03)) / 100) / 2,
        rates.zeroRateBootstrap(date(2021, 1, 1), date(2023, 1, 1), new double[] {9},
            new java.util.Date[] {date(2022, 1, 1)}, new double[] {0.03}, 100, 100, CALENDAR), 1e-12);
    assertEquals(0.035, rates.zeroRateCurve(new double[] {0.03, 0.04}, new double[] {1, 2}, 1.5), 1e-12);
  }
}
