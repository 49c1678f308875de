package com.syvodex.ejb.finance.bonds.pricing;

import java.io.Serializable;
import java.util.Random;

/**
 * The short-rate models of the InterestDerivatives bean. Each is one Euler step of its stochastic
 * equation over a step h, with z, z1, z2 standard normal draws; the numbers p are the setter's
 * arguments in the order {@link InterestDerivativesBean} lists them.
 */
class RateModel implements Serializable {

  static final int CONSTANT = 0, YIELD_CURVE = 1, VASICEK = 2, BLACK_DERMAN_TOY = 3,
      BLACK_KARASINSKI = 4, BRENNAN_SCHWARTZ = 5, COX_INGERSOLL_ROSS = 6, FITTED_HO_LEE = 7,
      FITTED_HULL_WHITE = 8, FONG_VASICEK = 9, HJM = 10, HO_LEE = 11, HULL_WHITE = 12,
      LONGSTAFF_SCHWARTZ = 13, SIMPLIFIED_BGM = 14;

  final int kind;
  final double[] p;
  /** Function arguments, in the setter's order. */
  Function[] functions;
  /** BDT forward rate curve. */
  KOrderDiff forward;
  /** Curve nodes: the maturities and the rates (or HJM/BGM forward rates) given there. */
  double[] maturities, rates;
  int leftPreference;
  /** The given rates are zero-coupon yields (type RATE), not forward rates (type STRIKE). */
  boolean zeroRates;
  /** HJM: factor k's volatility of the forward at node j; BGM: each forward's volatility. */
  double[][] loadings;
  /** Longest Euler step the model takes. */
  double maxStep = Double.POSITIVE_INFINITY;
  /** HJM run settings: paths, least steps, seed, exercise and average time. */
  int paths, steps;
  long seed = 1;
  double exerciseTime = Double.POSITIVE_INFINITY, averageTime;

  RateModel(int kind, double... p) {
    this.kind = kind;
    this.p = p;
  }

  static void check(boolean valid, String message) {
    if (!valid)
      throw new EvaluationException(message);
  }

  /** Sets the curve the yield-curve, fitted, HJM and BGM models read. */
  RateModel curve(double[] maturities, double[] rates, int leftPreference, BlackScholesConstants type) {
    check(maturities.length > 0 && maturities.length == rates.length, "maturities and rates differ in length or are empty");
    for (int i = 1; i < maturities.length; i++)
      check(maturities[i] > maturities[i - 1], "maturities must increase");
    check(type == null || type == BlackScholesConstants.RATE || type == BlackScholesConstants.STRIKE, "curve type must be RATE or STRIKE");
    this.maturities = maturities;
    this.rates = rates;
    this.leftPreference = leftPreference;
    this.zeroRates = type == BlackScholesConstants.RATE;
    return this;
  }

  RateModel step(double maxStep) {
    check(maxStep > 0, "a model's time step must be positive");
    this.maxStep = maxStep;
    return this;
  }

  /**
   * Reads a curve at t: between nodes, leftPreference above 0 takes the left node's value, below
   * 0 the right node's, and 0 interpolates linearly; outside the nodes the nearest value holds.
   */
  static double interpolate(double[] nodes, double[] values, int leftPreference, double t) {
    int last = nodes.length - 1;
    if (t <= nodes[0]) return values[0];
    if (t >= nodes[last]) return values[last];
    int i = 0;
    while (nodes[i + 1] <= t) i++;
    if (leftPreference > 0) return values[i];
    if (leftPreference < 0) return values[i + 1];
    return values[i] + (values[i + 1] - values[i]) * (t - nodes[i]) / (nodes[i + 1] - nodes[i]);
  }

  /** Instantaneous forward rate of the given curve at t. */
  double forwardRate(double t) {
    if (!zeroRates)
      return interpolate(maturities, rates, leftPreference, t);
    double h = 1e-5;
    return ((t + h) * interpolate(maturities, rates, leftPreference, t + h) - t * interpolate(maturities, rates, leftPreference, t)) / h;
  }

  private double f(int i, double t) {
    return functions[i].getValueAt(t);
  }

  /** State at time 0: the short rate or its logarithm, then any second factor. */
  double[] start() {
    switch (kind) {
      case CONSTANT: return new double[] {p[0]};
      case YIELD_CURVE: return new double[0];
      case VASICEK: case COX_INGERSOLL_ROSS: return new double[] {p[3]};
      case BLACK_DERMAN_TOY: return new double[] {Math.log(forward.getValueAt(0))};
      case BLACK_KARASINSKI: return new double[] {Math.log(f(1, 0))};
      case BRENNAN_SCHWARTZ: return new double[] {p[1], p[0]};
      case FITTED_HO_LEE: case FITTED_HULL_WHITE: return new double[] {forwardRate(0)};
      case FONG_VASICEK: return new double[] {p[3], p[5]};
      case HJM: case SIMPLIFIED_BGM: return rates.clone();
      case HO_LEE: return new double[] {f(0, 0)};
      case HULL_WHITE: return new double[] {p[0]};
      default: return new double[] {p[0], p[4] * p[4]};
    }
  }

  /** The short rate the state x gives at t. */
  double rate(double[] x, double t) {
    switch (kind) {
      case YIELD_CURVE: return t < maturities[0] ? p[0] : forwardRate(t);
      case BLACK_DERMAN_TOY: case BLACK_KARASINSKI: return Math.exp(x[0]);
      case SIMPLIFIED_BGM: return interpolate(maturities, x, leftPreference, t);
      case HJM:
        double sum = 0;
        int count = 0;
        for (int j = 0; j < maturities.length; j++)
          if (maturities[j] >= t && maturities[j] <= t + averageTime) {
            sum += x[j];
            count++;
          }
        return count > 0 ? sum / count : interpolate(maturities, x, -1, t);
      default: return x[0];
    }
  }

  /** One Euler step of the state x from t to t + h. */
  void step(double[] x, double t, double h, Random random) {
    double root = Math.sqrt(h), z = random.nextGaussian();
    switch (kind) {
      case VASICEK:
        x[0] += p[1] * (p[0] - x[0]) * h + p[2] * root * z;
        break;
      case COX_INGERSOLL_ROSS:
        x[0] += p[1] * (p[0] - x[0]) * h + p[2] * Math.sqrt(Math.max(x[0], 0) * h) * z;
        break;
      case BLACK_DERMAN_TOY:
        double level = forward.getValueAt(t);
        x[0] += (forward.getKOrderDerivative(1, t) / level + f(0, t) * (Math.log(level) - x[0])) * h + p[0] * root * z;
        break;
      case BLACK_KARASINSKI:
        x[0] += f(0, t) * (Math.log(f(1, t)) - x[0]) * h + f(2, t) * root * z;
        break;
      case BRENNAN_SCHWARTZ:
        double z2 = p[3] * z + Math.sqrt(1 - p[3] * p[3]) * random.nextGaussian(), r = x[0];
        x[0] += (p[5] + p[4] * (x[1] - r)) * h + p[2] * r * root * z;
        x[1] += (p[8] - p[6] * p[7]) * x[1] * h + p[7] * x[1] * root * z2;
        break;
      case FITTED_HO_LEE:
        // theta(t) = f'(t) + sigma^2 t, with f' dt taken as the curve's change over the step, so
        // that a step in the forward curve is followed too
        x[0] += forwardRate(t + h) - forwardRate(t) + p[0] * p[0] * t * h + p[0] * root * z;
        break;
      case FITTED_HULL_WHITE:
        double theta = p[1] * forwardRate(t) + p[0] * p[0] / (2 * p[1]) * (1 - Math.exp(-2 * p[1] * t));
        x[0] += forwardRate(t + h) - forwardRate(t) + (theta - p[1] * x[0]) * h + p[0] * root * z;
        break;
      case FONG_VASICEK:
        stochasticVolatility(x, h, z, random.nextGaussian(), p[1], p[0], p[1], p[5], p[2]);
        break;
      case LONGSTAFF_SCHWARTZ:
        stochasticVolatility(x, h, z, p[6] * z + Math.sqrt(1 - p[6] * p[6]) * random.nextGaussian(), p[1], p[0], p[2], p[3], p[5]);
        break;
      case HO_LEE:
        x[0] += f(0, t + h) - f(0, t) + p[0] * root * z;
        break;
      case HULL_WHITE:
        x[0] += f(0, t) * (p[0] - x[0]) * h + p[1] * root * z;
        break;
      case HJM:
        if (t < exerciseTime)
          hjmStep(x, t, h, root, random, z);
        break;
      case SIMPLIFIED_BGM:
        bgmStep(x, t, h, root * z);
        break;
      default:
        // CONSTANT and YIELD_CURVE are deterministic
    }
  }

  /** dr = a(b - r)dt + sqrt(V) dW1, dV = c(d - V)dt + e sqrt(V) dW2. */
  private static void stochasticVolatility(double[] x, double h, double z1, double z2, double a, double b, double c, double d, double e) {
    double variance = Math.max(x[1], 0);
    x[0] += a * (b - x[0]) * h + Math.sqrt(variance * h) * z1;
    x[1] += c * (d - x[1]) * h + e * Math.sqrt(variance * h) * z2;
  }

  /**
   * df_j = sum over factors k of s_kj (sum over live nodes i up to j of s_ki dT_i) dt + s_kj dW_k,
   * the no-arbitrage drift of the discrete forward curve.
   */
  private void hjmStep(double[] x, double t, double h, double root, Random random, double z) {
    double[] drift = new double[x.length];
    for (int k = 0; k < loadings.length; k++) {
      double draw = k == 0 ? z : random.nextGaussian(), integral = 0;
      for (int j = 0; j < x.length; j++) {
        if (maturities[j] <= t)
          continue;
        integral += loadings[k][j] * (maturities[j] - Math.max(t, j == 0 ? 0 : maturities[j - 1]));
        drift[j] += loadings[k][j] * (integral * h + root * draw);
      }
    }
    for (int j = 0; j < x.length; j++)
      x[j] += drift[j];
  }

  /**
   * Forward F_j of the period ending at maturity j, lognormal with volatility s_j under the spot
   * measure: dF_j / F_j = s_j (sum over live periods i up to j of tau_i s_i F_i / (1 + tau_i F_i))
   * dt + s_j dW.
   */
  private void bgmStep(double[] x, double t, double h, double shock) {
    double sum = 0;
    for (int j = 0; j < x.length; j++) {
      double start = j == 0 ? 0 : maturities[j - 1], tau = maturities[j] - start, volatility = loadings[0][j];
      if (maturities[j] <= t)
        continue;
      sum += tau * volatility * x[j] / (1 + tau * x[j]);
      x[j] *= Math.exp((volatility * sum - volatility * volatility / 2) * h + volatility * shock);
    }
  }

  /** Lower-triangular C with C C^T = covariance; column k holds factor k's loadings. */
  static double[][] choleskyLoadings(double[][] covariance) {
    int n = covariance.length;
    double[][] loadings = new double[n][n];
    for (int j = 0; j < n; j++)
      for (int k = 0; k <= j; k++) {
        double sum = covariance[j][k];
        for (int i = 0; i < k; i++)
          sum -= loadings[i][j] * loadings[i][k];
        check(covariance[j].length == n && (k < j || sum > 0), "the covariance matrix is not positive definite");
        loadings[k][j] = k == j ? Math.sqrt(sum) : sum / loadings[k][k];
      }
    return loadings;
  }
}
