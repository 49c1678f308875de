package com.syvodex.ejb.finance.bonds.pricing;

import java.io.Serializable;

/**
 * A contract of the InterestDerivatives bean and its discounted payoff along one path. The numbers
 * p are the setter's arguments; for the seven asset options (VANILLA to FORWARD) they are put in
 * the order spot, strike, maturity and then the rest.
 */
class Contract implements Serializable {

  static final int VANILLA = 0, BINARY = 1, ASIAN = 2, LOOKBACK = 3, LADDER = 4, PRICE_BARRIER = 5,
      FORWARD = 6, FORWARD_START = 7, FUTURE = 8, SWAPTION = 9, ZERO_COUPON = 10, COUPON_BOND = 11,
      CAP_SPOT = 12, CAP_FORWARD = 13, FLOOR_SPOT = 14, FLOOR_FORWARD = 15, SWAP_SPOT = 16,
      SWAP_FORWARD = 17;

  final int kind;
  final BlackScholesConstants[] types;
  final double[] p;
  double[] barriers;

  Contract(int kind, BlackScholesConstants[] types, double... p) {
    this.kind = kind;
    this.types = types;
    this.p = p;
  }

  /** Checks that type is one of the allowed constants. */
  static void require(BlackScholesConstants type, String name, BlackScholesConstants... allowed) {
    for (BlackScholesConstants constant : allowed)
      if (type == constant)
        return;
    throw new EvaluationException(name + " is not one of the constants this contract takes");
  }

  boolean usesAsset() {
    return kind <= FUTURE;
  }

  double spot() {
    return kind <= FORWARD ? p[0] : kind == FUTURE ? p[1] : Double.NaN;
  }

  double strike() {
    return kind <= FORWARD ? p[1] : kind == SWAPTION ? p[1] : Double.NaN;
  }

  double horizon() {
    switch (kind) {
      case FORWARD_START: return p[1] + p[2];
      case SWAPTION: return p[3] + p[8];
      default: return kind <= FORWARD ? p[2] : p[0];
    }
  }

  /** max(x - strike, 0) for a call, max(strike - x, 0) for a put. */
  private static double option(BlackScholesConstants type, double x, double strike) {
    return Math.max(type == BlackScholesConstants.CALL ? x - strike : strike - x, 0);
  }

  /** The path's discounted payoff; m holds the path, strike the strike of this run. */
  double payoff(MonteCarlo m, int innerPaths) {
    int n = m.n;
    double[] s = m.s, d = m.discount;
    double strike = m.strike, last = s[n], max = s[0], min = s[0], sum = 0, logSum = 0;
    for (int k = 1; k <= n; k++) {
      max = Math.max(max, s[k]);
      min = Math.min(min, s[k]);
      sum += s[k];
      logSum += Math.log(s[k]);
    }
    switch (kind) {
      case VANILLA:
        return d[n] * option(types[0], last, strike);
      case BINARY:
        return option(types[0], last, strike) > 0 ? d[n] : 0;
      case ASIAN:
        double average = types[1] == BlackScholesConstants.ARITHMETIC ? sum / n : Math.exp(logSum / n);
        return d[n] * (types[2] == BlackScholesConstants.STRIKE ? option(types[0], average, strike) : option(types[0], last, average));
      case LOOKBACK:
        double extremum = types[2] == BlackScholesConstants.MAX ? max : min;
        return d[n] * (types[1] == BlackScholesConstants.STRIKE ? option(types[0], extremum, strike) : option(types[0], last, extremum));
      case LADDER:
        boolean up = types[2] == BlackScholesConstants.UP;
        double rung = Double.NaN;
        for (double barrier : barriers)
          if (up ? max >= barrier && !(rung >= barrier) : min <= barrier && !(rung <= barrier))
            rung = barrier;
        if (Double.isNaN(rung))
          return d[n] * option(types[0], last, strike);
        return d[n] * (types[1] == BlackScholesConstants.STRIKE ? Math.max(option(types[0], last, strike), option(types[0], rung, strike)) : option(types[0], last, rung));
      case PRICE_BARRIER:
        boolean hit = types[2] == BlackScholesConstants.UP ? max >= p[3] : min <= p[3];
        return hit == (types[3] == BlackScholesConstants.IN) ? d[n] * option(types[1], last, strike) : 0;
      case FORWARD:
        return d[n] * (last - strike);
      case FORWARD_START:
        return d[n] * option(types[0], last, s[m.index(p[1])] * Math.exp(p[0] * p[2]));
      case FUTURE:
        double value = 0, settled = p[1];
        for (int k = 1; k <= n; k++) {
          double quote = p[2] > 0 ? Math.round(s[k] / p[2]) * p[2] : s[k];
          value += d[k] * p[4] * p[3] * (quote - settled);
          settled = quote;
        }
        return value;
      case SWAPTION:
        return swaption(m, innerPaths);
      case ZERO_COUPON:
        return d[n] * Math.exp(-p[1] * p[0]);
      default:
        return periods(m);
    }
  }

  /**
   * Coupon bond, caps, floors and swaps: periods of length tenor ending at the maturity, the first
   * one shorter if the tenor does not divide it. A period's floating rate is spotRate for the period
   * that starts now; later, the short rate at the period's start (spot contracts) or the rate the
   * path compounds over the period (forward contracts). It is paid at the period's end.
   */
  private double periods(MonteCarlo m) {
    double maturity = p[0], tenor = p[4], value = 0;
    RateModel.check(tenor > 0, "the tenor must be positive");
    for (double end = maturity; end > 1e-9; end -= tenor) {
      double start = Math.max(0, end - tenor), length = end - start;
      int from = m.index(start), to = m.index(end);
      if (kind == COUPON_BOND) {
        value += m.discount[to] * Math.exp(-p[2] * end) * p[3] * (p[1] * length + (end == maturity ? 1 : 0));
        continue;
      }
      boolean spot = kind == CAP_SPOT || kind == FLOOR_SPOT || kind == SWAP_SPOT;
      double rate = from == 0 ? p[1] : spot ? m.r[from] : (m.discount[from] / m.discount[to] - 1) / length, gap = rate - p[2];
      double paid = kind == SWAP_SPOT || kind == SWAP_FORWARD ? gap : kind == CAP_SPOT || kind == CAP_FORWARD ? Math.max(gap, 0) : Math.max(-gap, 0);
      value += m.discount[to] * p[3] * length * paid;
    }
    return value;
  }

  /**
   * At the exercise date p[3], the swap from there to p[3] + tenor p[8] with freq p[6] payments a
   * year, notional p[0] and fixed rate strike: a call pays fixed (payer), a put receives fixed. Its
   * bonds are priced by inner paths from the exercise state.
   */
  private double swaption(MonteCarlo m, int innerPaths) {
    double exercise = p[3], interval = 1 / p[6];
    int count = (int) Math.max(1, Math.round(p[8] * p[6]));
    int[] dates = new int[count];
    for (int i = 0; i < count; i++)
      dates[i] = m.index(exercise + (i + 1) * interval);
    int from = m.index(exercise);
    double[] bonds = m.bondPrices(from, dates, innerPaths);
    double annuity = 0;
    for (double bond : bonds)
      annuity += interval * bond;
    double payer = p[0] * (1 - bonds[count - 1] - m.strike * annuity);
    return m.discount[from] * Math.max(types[0] == BlackScholesConstants.CALL ? payer : -payer, 0);
  }
}
