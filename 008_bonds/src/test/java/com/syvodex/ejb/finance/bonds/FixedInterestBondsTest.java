package com.syvodex.ejb.finance.bonds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FixedInterestBondsTest extends BondsClient {

  @Test
  public void yieldsFindThePricesRate() throws Exception {
    FixedInterestBonds bonds = home("FixedInterestBonds", FixedInterestBondsHome.class).create();
    double price = bonds.currentPrice(0.06, 5, 10);

    assertEquals(price, bonds.currentPrice(0.06, 5, date(2021, 1, 1), date(2031, 1, 1), CALENDAR), 1e-12);
    assertEquals(0.06, bonds.grossRedemptionYield(price, 5, 10), 1e-9);
    assertEquals(0.06, bonds.grossRedemptionYield(price, 5, date(2021, 1, 1), date(2031, 1, 1), CALENDAR), 1e-9);
    assertEquals(0.06, bonds.grossRedemptionYield(10 * price, 5., 10, 1000., 2.), 1e-9);
    // Coupons taxed at 30% leave 3.5 a year.
    assertEquals(0.06, bonds.netRedemptionYield(bonds.currentPrice(0.06, 3.5, 10), 5, 0.3, 10), 1e-9);
    // At par, half a year before the next coupon, with 5 years of coupons after it.
    assertEquals(0.05, bonds.grossRedemptionYield(100, 5, 0, 5, 100, 2, 182.5), 1e-9);
    // Bought with 20 years left and sold with 10 left, both at 6%.
    assertEquals(0.06, bonds.holdingPeriodReturn(bonds.currentPrice(0.06, 5, 20), 5, 0.06, 10), 1e-9);
    assertEquals((5 + 2.5) / 95, bonds.simpleYieldToMaturity(95, 5, 2), 1e-12);
  }

  @Test
  public void noConvergenceIsNoSolution() throws Exception {
    FixedInterestBonds bonds = home("FixedInterestBonds", FixedInterestBondsHome.class).create();
    try {
      bonds.grossRedemptionYield(0, 5, 10);
      fail("a zero price has no yield");
    } catch (NoSolutionException expected) {
    }
  }
}
