package com.syvodex.ejb.finance.bonds.pricing;

import java.io.Serializable;
import java.util.Random;

/**
 * The asset price models and the volatility models of the InterestDerivatives bean, one Euler step
 * each; the numbers p are the setter's arguments in order. The state of a path is {S, w}: the
 * price, and the volatility (deterministic model) or the variance (Hull-White and Heston models).
 */
class AssetModel implements Serializable {

  static final int CONSTANT_PRICE = 0, DETERMINIST_PRICE = 1, LOGNORMAL_PRICE = 2, POISSON_PRICE = 3,
      CONSTANT_VOLATILITY = 4, DETERMINIST_VOLATILITY = 5, HULL_WHITE_VOLATILITY = 6, HESTON_VOLATILITY = 7;

  final int kind;
  final double[] p;
  final KOrderDiff diff;

  AssetModel(int kind, KOrderDiff diff, double... p) {
    this.kind = kind;
    this.diff = diff;
    this.p = p;
  }

  /** Lognormal and Poisson prices move with a volatility, so they need a volatility model. */
  boolean needsVolatility() {
    return kind == LOGNORMAL_PRICE || kind == POISSON_PRICE;
  }

  /** The price a constant or deterministic model names, else the given spot. */
  double startPrice(double spot) {
    return kind == CONSTANT_PRICE || kind == DETERMINIST_PRICE ? p[0] : spot;
  }

  /** Start of the volatility state w. */
  double startVolatility() {
    switch (kind) {
      case DETERMINIST_VOLATILITY: return p[1];
      case HULL_WHITE_VOLATILITY: return p[3] * p[3];
      case HESTON_VOLATILITY: return p[1];
      default: return 0;
    }
  }

  /** The price model's volatility argument: the volatility of the variance (and Poisson's jump size volatility). */
  double volatilityOfVariance() {
    return kind == LOGNORMAL_PRICE ? p[0] : kind == POISSON_PRICE ? p[1] : 0;
  }

  /**
   * One step of the state a = {S, w} from t to t + h with short rate r; this is the price model,
   * volatility the volatility model (null where the price model needs none).
   */
  void step(double[] a, double t, double h, double r, AssetModel volatility, Random random) {
    double z1 = random.nextGaussian(), root = Math.sqrt(h);
    if (kind == DETERMINIST_PRICE)
      a[0] += diff.getKOrderDerivative(1, t) * h;
    if (!needsVolatility())
      return;
    double[] q = volatility.p;
    double sigma = volatility.kind == CONSTANT_VOLATILITY ? q[0]
        : volatility.kind == DETERMINIST_VOLATILITY ? a[1] : Math.sqrt(Math.max(a[1], 0));
    double drift = volatility.kind == DETERMINIST_VOLATILITY ? q[0] : r, logStep = (drift - sigma * sigma / 2) * h + sigma * root * z1;
    if (kind == POISSON_PRICE) {
      // Jumps of mean relative size p[2] at rate p[0], log size spread p[1], compensated in the drift.
      logStep -= p[0] * p[2] * h;
      for (double u = random.nextDouble(), chance = Math.exp(-p[0] * h), sum = chance, k = 1; u > sum; k++) {
        logStep += Math.log(1 + p[2]) - p[1] * p[1] / 2 + p[1] * random.nextGaussian();
        chance *= p[0] * h / k;
        sum += chance;
      }
    }
    a[0] *= Math.exp(logStep);
    double xi = volatilityOfVariance(), w = Math.max(a[1], 0), z2 = 0;
    if (volatility.kind == HULL_WHITE_VOLATILITY || volatility.kind == HESTON_VOLATILITY)
      z2 = q[0] * z1 + Math.sqrt(1 - q[0] * q[0]) * random.nextGaussian();
    switch (volatility.kind) {
      case DETERMINIST_VOLATILITY:
        a[1] += volatility.diff.getKOrderDerivative(1, t) * h;
        break;
      case HULL_WHITE_VOLATILITY:
        a[1] += (q[2] * (q[3] * q[3] - a[1]) - q[1] * xi * a[1]) * h + xi * a[1] * root * z2;
        break;
      case HESTON_VOLATILITY:
        a[1] += q[2] * (q[1] - a[1]) * h + xi * Math.sqrt(w * h) * z2;
        break;
      default:
    }
  }
}
