package com.syvodex.ejb.finance.bonds.pricing;

import java.util.Random;

/**
 * One Monte Carlo run of the InterestDerivatives bean: paths of the short rate, and of the asset
 * where the contract has one, on n equal steps up to the contract's horizon, discounted along the
 * rate path by the trapezoid rule, and the mean and standard error of the contract's discounted
 * payoff.
 */
class MonteCarlo {

  final RateModel rate;
  final AssetModel price, volatility;
  final Contract contract;
  final int n;
  final double dt, spot, strike;
  /** Along the current path at step k: short rate, asset price, discount factor, rate state. */
  final double[] r, s, discount;
  final double[][] states;
  final Random random;

  MonteCarlo(RateModel rate, AssetModel price, AssetModel volatility, Contract contract, int steps, double maxStep, double spot, double strike) {
    double horizon = contract.horizon();
    RateModel.check(horizon > 0, "the contract's horizon must be positive");
    this.rate = rate;
    this.price = contract.usesAsset() ? price : null;
    this.volatility = volatility;
    this.contract = contract;
    this.n = (int) Math.max(steps, Math.ceil(horizon / Math.min(maxStep, rate.maxStep) - 1e-9));
    this.dt = horizon / n;
    this.spot = Double.isNaN(spot) ? 1 : spot;
    this.strike = strike;
    r = new double[n + 1];
    s = new double[n + 1];
    discount = new double[n + 1];
    states = new double[n + 1][];
    random = new Random(rate.seed);
  }

  /** @return the mean discounted payoff over the paths and its standard error */
  double[] estimate(int paths, int innerPaths) {
    double sum = 0, squares = 0;
    for (int path = 0; path < paths; path++) {
      simulate();
      double value = contract.payoff(this, innerPaths);
      sum += value;
      squares += value * value;
    }
    double mean = sum / paths, variance = paths > 1 ? (squares - paths * mean * mean) / (paths - 1) : 0;
    return new double[] {mean, Math.sqrt(Math.max(variance, 0) / paths)};
  }

  private void simulate() {
    double[] x = rate.start();
    double[] a = {price == null ? 0 : price.startPrice(spot), volatility == null ? 0 : volatility.startVolatility()};
    discount[0] = 1;
    for (int k = 0; k <= n; k++) {
      double t = k * dt;
      r[k] = rate.rate(x, t);
      s[k] = a[0];
      states[k] = x.clone();
      if (k > 0)
        discount[k] = discount[k - 1] * Math.exp(-(r[k - 1] + r[k]) / 2 * dt);
      if (k == n)
        break;
      rate.step(x, t, dt, random);
      if (price != null)
        price.step(a, t, dt, r[k], volatility, random);
    }
  }

  /** Grid step nearest to time t. */
  int index(double t) {
    return (int) Math.min(n, Math.round(t / dt));
  }

  /**
   * Prices at step from of zero-coupon bonds paying 1 at the given later steps (in increasing
   * order): the mean discount over innerPaths paths that start from the current path's rate state.
   */
  double[] bondPrices(int from, int[] dates, int innerPaths) {
    double[] prices = new double[dates.length];
    for (int path = 0; path < innerPaths; path++) {
      double[] x = states[from].clone();
      double d = 1, last = rate.rate(x, from * dt);
      for (int k = from, j = 0; j < dates.length; j++) {
        for (; k < dates[j]; k++) {
          rate.step(x, k * dt, dt, random);
          double next = rate.rate(x, (k + 1) * dt);
          d *= Math.exp(-(last + next) / 2 * dt);
          last = next;
        }
        prices[j] += d / innerPaths;
      }
    }
    return prices;
  }
}
