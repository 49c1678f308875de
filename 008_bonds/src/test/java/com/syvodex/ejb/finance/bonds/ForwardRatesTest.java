/*
 * Checks the forward-rate component against the bean's formulas, pairing each Date form with its
 * numeric twin on a 365-day calendar with no holidays.
 */
package com.syvodex.ejb.finance.bonds;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ForwardRatesTest extends BondsClient {

  @Test
  public void forwardRatesAndAgreements() throws Exception {
    ForwardRates forward = home("ForwardRates", ForwardRatesHome.class).create();

    assertEquals(0.05, forward.forwardRate(1, 0.03, 2, 0.04), 1e-12);
    assertEquals(0.05, forward.forwardRate(0.03, 0.04, date(2021, 1, 1), date(2022, 1, 1), date(2023, 1, 1), CALENDAR), 1e-12);

    // Settlement 181 days and maturity 365 days after 2021-01-01.
    assertEquals(1e6 * 0.01 * 184 / 360 * Math.exp(-0.04 * 365 / 360), forward.forwardRateAgreement(1e6, 0.05,
        date(2021, 1, 1), date(2021, 7, 1), date(2022, 1, 1), 0.04, 360, CALENDAR), 1e-6);
    // With no market rate, the whole contract rate is valued and discounted at 5%.
    assertEquals(1e6 * 0.05 * 184 / 360 * Math.exp(-0.05 * 365 / 360),
        forward.forwardRateAgreement(1e6, 0.05, 0, 181, 365, 360), 1e-6);

    // Both settlement forms use 184 days over 365: the numeric form divides by 365, and the
    // calendar's basis is 365.
    double tau = 184 / 365.;
    assertEquals(1e6 * 0.01 * tau / (1 + 0.06 * tau), forward.settlement(1e6, 0.05, 181, 365, 0.06), 1e-6);
    assertEquals(1e6 * 0.01 * tau / (1 + 0.06 * tau), forward.settlement(1e6, 0.05, date(2021, 1, 1),
        date(2021, 7, 1), date(2022, 1, 1), 0.06, CALENDAR), 1e-6);
  }
}
