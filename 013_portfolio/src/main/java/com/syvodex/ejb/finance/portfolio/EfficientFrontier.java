package com.syvodex.ejb.finance.portfolio;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The mean-variance calculations that the Markowitz and CapitalMarket components share: the weight
 * bounds, minimum-variance portfolios within them, and the sampled efficient frontier. One instance
 * keeps the bounds and the frontier points of one stateful bean between calls.
 * <p>
 * The covariance matrix and the expected returns have one row and one entry per asset. Every
 * portfolio has weights that add to 1, each weight lying between its lower and upper bound.
 */
class EfficientFrontier implements Serializable {
  double[] minWeight;
  double[] maxWeight;
  // One row of weights per frontier point, from the minimum-variance portfolio to the highest return
  double[][] frontierWeights;
  double[] frontierReturns;

  void setConstraints(double[] minWeight, double[] maxWeight) {
    this.minWeight = minWeight.clone();
    this.maxWeight = maxWeight.clone();
  }

  /**
   * The minimum-variance portfolio whose expected return is targetReturn.
   * @param tolerance How far a target may lie outside the returns the bounds allow, and how far a
   * weight may move before the search counts as settled.
   * @exception PortfolioException if no portfolio within the bounds yields the target return.
   */
  double[] efficientFrontier(double targetReturn, double[][] covariance, double[] expectedReturns,
  double tolerance) throws PortfolioException {
    double[] lowest = extremePortfolio(expectedReturns, false);
    double[] highest = extremePortfolio(expectedReturns, true);
    double low = dot(lowest, expectedReturns), high = dot(highest, expectedReturns);
    if (targetReturn < low - tolerance || targetReturn > high + tolerance)
      throw new PortfolioException("No portfolio within the bounds yields the return " +
          targetReturn + "; the bounds allow returns from " + low + " to " + high);
    // A mix of the lowest- and highest-return portfolios meets the bounds and the target: the search
    // starts there and keeps both the weight sum and the return fixed.
    double share = high > low ? Math.min(1, Math.max(0, (targetReturn - low) / (high - low))) : 0;
    double[] start = new double[lowest.length];
    for (int i = 0; i < start.length; i++) start[i] = lowest[i] + share * (highest[i] - lowest[i]);
    return minimumVariance(covariance, new double[][] {ones(start.length), expectedReturns}, start,
        tolerance);
  }

  /**
   * Samples the frontier at sectionPoints + 1 evenly spaced returns, from the return of the
   * minimum-variance portfolio within the bounds to the highest return the bounds allow, and
   * stores the points.
   */
  void calculateEfficientFrontier(double[][] covariance, double[] expectedReturns,
  int sectionPoints, double tolerance) throws PortfolioException {
    double[] lowestRisk = minimumVariance(covariance, new double[][] {ones(expectedReturns.length)},
        extremePortfolio(expectedReturns, false), tolerance);
    double low = dot(lowestRisk, expectedReturns);
    double high = dot(extremePortfolio(expectedReturns, true), expectedReturns);
    frontierWeights = new double[sectionPoints + 1][];
    frontierReturns = new double[sectionPoints + 1];
    for (int i = 0; i <= sectionPoints; i++) {
      frontierWeights[i] = i == 0 ? lowestRisk : efficientFrontier(low + (high - low) * i /
          sectionPoints, covariance, expectedReturns, tolerance);
      frontierReturns[i] = dot(frontierWeights[i], expectedReturns);
    }
  }

  /** The risk (standard deviation) of each stored frontier point. */
  double[] portfolioRisksEfficientFrontier(double[][] covariance) {
    double[] risks = new double[frontierWeights.length];
    for (int i = 0; i < risks.length; i++) risks[i] = risk(frontierWeights[i], covariance);
    return risks;
  }

  /** The expected return of each stored frontier point. */
  double[] expectedReturnEfficientFrontier() {
    return frontierReturns.clone();
  }

  /** The lowest expected return among the stored frontier points. */
  double minFrontierReturn(double[] expectedReturns) {
    double result = Double.POSITIVE_INFINITY;
    for (int i = 0; i < frontierWeights.length; i++)
      result = Math.min(result, dot(frontierWeights[i], expectedReturns));
    return result;
  }

  /** The highest expected return among the stored frontier points. */
  double maxFrontierReturn(double[] expectedReturns) {
    double result = Double.NEGATIVE_INFINITY;
    for (int i = 0; i < frontierWeights.length; i++)
      result = Math.max(result, dot(frontierWeights[i], expectedReturns));
    return result;
  }

  /** The standard deviation of a portfolio: the square root of w'Cw. */
  static double risk(double[] weight, double[][] covariance) {
    double variance = 0;
    for (int i = 0; i < weight.length; i++)
      for (int j = 0; j < weight.length; j++) variance += weight[i] * weight[j] * covariance[i][j];
    return Math.sqrt(variance);
  }

  /**
   * Linear interpolation of the value at x between the points (points[i], values[i]), which may
   * run up or down.
   * @exception InterpolationException if the arrays differ in length or x lies outside the points.
   */
  static double interpolate(double x, double[] points, double[] values)
  throws InterpolationException {
    if (points.length != values.length)
      throw new InterpolationException("There are " + points.length + " points but " +
          values.length + " values to interpolate between");
    for (int i = 0; i < points.length; i++) {
      if (x == points[i]) return values[i];
      if (i > 0 && (x - points[i - 1]) * (x - points[i]) < 0)
        return values[i - 1] + (values[i] - values[i - 1]) * (x - points[i - 1]) /
            (points[i] - points[i - 1]);
    }
    throw new InterpolationException("The value " + x + " lies outside the interpolation points");
  }

  static double dot(double[] x, double[] y) {
    double sum = 0;
    for (int i = 0; i < x.length; i++) sum += x[i] * y[i];
    return sum;
  }

  private static double[] ones(int length) {
    double[] result = new double[length];
    Arrays.fill(result, 1);
    return result;
  }

  /**
   * The portfolio with the highest (or lowest) return within the bounds: every weight starts at
   * its lower bound, and what is left of 1 goes to the best (or worst) assets first.
   */
  private double[] extremePortfolio(double[] expectedReturns, boolean highest)
  throws PortfolioException {
    double[] weight = minWeight.clone();
    double left = 1;
    for (int i = 0; i < weight.length; i++) left -= weight[i];
    Integer[] order = new Integer[weight.length];
    for (int i = 0; i < order.length; i++) order[i] = i;
    Comparator<Integer> byReturn = Comparator.comparingDouble(i -> expectedReturns[i]);
    Arrays.sort(order, highest ? byReturn.reversed() : byReturn);
    for (int i = 0; i < order.length && left > 0; i++) {
      double added = Math.min(maxWeight[order[i]] - minWeight[order[i]], left);
      weight[order[i]] += added;
      left -= added;
    }
    if (Math.abs(left) > 1e-12)
      throw new PortfolioException("No weights within the bounds add to 1");
    return weight;
  }

  /**
   * Minimises w'Cw over the weights that keep every row of equalities at its value in start and
   * stay within the bounds (an active-set search from the feasible start). Weights held at a bound
   * are released when their multiplier shows the variance would fall by moving them inwards.
   */
  private double[] minimumVariance(double[][] covariance, double[][] equalities, double[] start,
  double tolerance) throws PortfolioException {
    final int n = start.length, m = equalities.length;
    double[] weight = start.clone();
    int[] held = new int[n]; // 0 free, -1 held at the lower bound, +1 held at the upper bound
    double scale = 0;
    for (int i = 0; i < n; i++) scale = Math.max(scale, Math.abs(covariance[i][i]));
    for (int iteration = 0; iteration < 100 * (n + 1); iteration++) {
      // Step p and multipliers v: C p - E'v = -C w on the free weights, p = 0 on the held ones, E p = 0
      double[][] system = new double[n + m][n + m + 1];
      for (int i = 0; i < n; i++) {
        if (held[i] != 0) {
          system[i][i] = 1;
          continue;
        }
        for (int j = 0; j < n; j++) {
          system[i][j] = covariance[i][j];
          system[i][n + m] -= covariance[i][j] * weight[j];
        }
        for (int k = 0; k < m; k++) system[i][n + k] = -equalities[k][i];
      }
      for (int k = 0; k < m; k++)
        for (int j = 0; j < n; j++) system[n + k][j] = equalities[k][j];
      double[] solution = solve(system);
      double length = 1;
      int blocking = -1;
      for (int i = 0; i < n; i++) {
        // A move within rounding of 0 blocks nothing: holding that weight would add a bound the
        // equalities already fix, and leave the multipliers undetermined.
        double p = solution[i];
        double limit = p < -1e-12 ? (minWeight[i] - weight[i]) / p
            : p > 1e-12 ? (maxWeight[i] - weight[i]) / p : Double.POSITIVE_INFINITY;
        if (limit < length) {
          length = Math.max(0, limit);
          blocking = i;
        }
      }
      for (int i = 0; i < n; i++) weight[i] += length * solution[i];
      if (blocking >= 0) {
        held[blocking] = solution[blocking] < 0 ? -1 : 1;
        weight[blocking] = held[blocking] < 0 ? minWeight[blocking] : maxWeight[blocking];
        continue;
      }
      // At the minimum for the weights held now: release the held weight whose multiplier has the
      // wrong sign by the most, or stop when none has.
      int release = -1;
      double worst = tolerance * scale;
      for (int i = 0; i < n; i++) {
        if (held[i] == 0) continue;
        double multiplier = 0;
        for (int j = 0; j < n; j++) multiplier += covariance[i][j] * weight[j];
        for (int k = 0; k < m; k++) multiplier -= equalities[k][i] * solution[n + k];
        if (held[i] * multiplier > worst) {
          worst = held[i] * multiplier;
          release = i;
        }
      }
      if (release < 0) return weight;
      held[release] = 0;
    }
    throw new PortfolioException("The minimum-variance search did not settle");
  }

  /**
   * Solves the augmented system by Gauss-Jordan elimination with partial pivoting. An unknown
   * without a usable pivot (a redundant equality) is set to 0.
   */
  private static double[] solve(double[][] system) {
    final int rows = system.length;
    double largest = 0;
    for (double[] row : system)
      for (int j = 0; j < rows; j++) largest = Math.max(largest, Math.abs(row[j]));
    int[] pivotRow = new int[rows];
    Arrays.fill(pivotRow, -1);
    int next = 0;
    for (int column = 0; column < rows && next < rows; column++) {
      int best = next;
      for (int r = next + 1; r < rows; r++)
        if (Math.abs(system[r][column]) > Math.abs(system[best][column])) best = r;
      if (Math.abs(system[best][column]) <= 1e-13 * largest) continue;
      double[] swap = system[best];
      system[best] = system[next];
      system[next] = swap;
      for (int r = 0; r < rows; r++) {
        if (r == next) continue;
        double factor = system[r][column] / system[next][column];
        for (int c = column; c <= rows; c++) system[r][c] -= factor * system[next][c];
      }
      pivotRow[column] = next++;
    }
    double[] solution = new double[rows];
    for (int column = 0; column < rows; column++)
      if (pivotRow[column] >= 0)
        solution[column] = system[pivotRow[column]][rows] / system[pivotRow[column]][column];
    return solution;
  }
}
