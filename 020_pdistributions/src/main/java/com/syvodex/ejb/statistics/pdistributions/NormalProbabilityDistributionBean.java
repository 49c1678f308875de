/*
 * Exposes a normal distribution as a session bean. Each business method first spends one credit
 * from a counter shared by all instances, then delegates to a private serializable helper that
 * holds the mean and standard deviation. Interval probabilities come from a midpoint-rule integral
 * over 8192 slices, with open ends replaced by the mean plus or minus ten standard deviations.
 * Inverses turn a probability into a value by Brent root-finding on the integral minus the target,
 * and random values reuse that inverse on uniform draws. One of the ejbCreate methods must run
 * before any business method, since only they create the helper.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class NormalProbabilityDistributionBean implements SessionBean
{
  private SessionContext ctx;

  /**
   * Created by either ejbCreate and dereferenced by every business method, so it holds all
   * distribution state for this bean instance.
   */
  private NormalProbabilityDistributionImplementation innerReference = null;

  public void ejbActivate() throws RemoteException {}

  public void ejbPassivate() throws RemoteException {}

  public void ejbRemove() throws RemoteException {}


  public void setSessionContext(SessionContext ctx) throws RemoteException {
    this.ctx = ctx;
  }

  /**
   * The helper's no-argument constructor gives mean 0 and variance 1.
   */
  public void ejbCreate() {
    innerReference =
    new NormalProbabilityDistributionImplementation();
  }

  /**
   * A negative variance makes the helper constructor throw, so no helper is assigned.
   */
  public void ejbCreate(double mean, double variance)
    throws NormalProbabilityDistributionException {
    innerReference =
    new NormalProbabilityDistributionImplementation(mean, variance);
  }

  /**
   * The credit is spent before delegating, so a call that then fails, such as setVariance with a
   * negative value, still costs one credit.
   */
  public void setMean(double mean) throws NormalProbabilityDistributionDemoException {
    payUp();
    innerReference.setMean(mean);
  }

  public double getMean() throws NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getMean();
  }

  public void setVariance(double variance)
    throws NormalProbabilityDistributionException,
      NormalProbabilityDistributionDemoException {
    payUp();
    innerReference.setVariance(variance);
  }

  public double getVariance() throws NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getVariance();
  }

  public double probability(double from, double to)
    throws NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.probability(from, to);
  }

  public double probabilityDown(double to)
    throws NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.probabilityDown(to);
  }

  public double probabilityUp(double from)
    throws NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.probabilityUp(from);
  }

  public double densityFunction(double at)
    throws NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.densityFunction(at);
  }

  public double inverse(double probability)
    throws NormalProbabilityDistributionException,
      NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverse(probability);
  }

  // accuracy e.g. 0.00000001
  public double inverse(double probability, double accuracy,
    int maxIterations)
    throws NormalProbabilityDistributionException,
      NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverse(probability, accuracy, maxIterations);
  }

  public double inverseFromValue(double probability, double from)
    throws NormalProbabilityDistributionException,
      NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverseFromValue(probability, from);
  }

  public double inverseAroundMean(double probability)
    throws NormalProbabilityDistributionException,
      NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverseAroundMean(probability);
  }

  public double getRandomValue()
    throws NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getRandomValue();
  }

  public double[] getRandomValues(int numberOfValues)
    throws NormalProbabilityDistributionException,
      NormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getRandomValues(numberOfValues);
  }

  /**
   * Keeps m as the mean and v as the standard deviation, the square root of the given variance. f
   * is kept in step with both through its m and v fields, so IntegralT always works on the current
   * curve.
   */
  private static class NormalProbabilityDistributionImplementation
    implements Serializable {
    private FunctionNormalD f = null;

    private double m;
    private double v;

    /**
     * Finite bound used for open-ended integrals and searches: m + 10 * v, v being the standard
     * deviation. For example, m = 5 and v = 1 give bounds -5 and 15. Recomputed whenever m or v
     * changes.
     */
    private double INFINITY;
    private static final double INFINITY_MULTIPLICATION_CONSTANT = 10.0;

    /**
     * IntegralT splits each range into 2^(n-2) = 8192 slices.
     */
    private final static int n = 15;
    /**
     * These two are the accuracy and step limit used by the inverse methods that take no explicit
     * ones.
     */
    private final static double INVERSE_ACCURACY = 0.00000001;
    private final static int INVERSE_MAXIMUM_STEPS = 100;
    private final static double EPS = 0.00000003;

    public NormalProbabilityDistributionImplementation() {
      m = 0.0;
      v = 1.0;

      INFINITY = m + v * INFINITY_MULTIPLICATION_CONSTANT;

      f = new FunctionNormalD(m, v);
    }

    public NormalProbabilityDistributionImplementation(double mean,
      double variance) throws NormalProbabilityDistributionException {
      if (variance < 0)
        throw new NormalProbabilityDistributionException(
        "The variance may not be negative. Please provide a positive variance.");

      m = mean;
      // Stored as a standard deviation, so variance 4 gives v = 2, and getVariance squares it back
      // to 4.
      v = Math.sqrt(variance);

      INFINITY = mean + v * INFINITY_MULTIPLICATION_CONSTANT;

      f = new FunctionNormalD(m, v);
    }

    public void setMean(double mean) {
      m = mean;
      INFINITY = mean + v * INFINITY_MULTIPLICATION_CONSTANT;
      // f is updated in place so later integrals see the new mean, and INFINITY moves with it.
      f.m = mean;
    }

    public double getMean() {
      return m;
    }

    public void setVariance(double variance)
      throws NormalProbabilityDistributionException {
      if (variance < 0)
        throw new NormalProbabilityDistributionException(
        "The variance may not be negative. Please provide a positive variance.");

      v = Math.sqrt(variance);
      INFINITY = m + v * INFINITY_MULTIPLICATION_CONSTANT;
      f.v = v;
    }

    public double getVariance() {
      return v * v;
    }

    public double probability(double from, double to) {
      return IntegralT(from, to);
    }

    /**
     * The lower bound is m - 10v.
     */
    public double probabilityDown(double to) {
      return IntegralT(m - v * INFINITY_MULTIPLICATION_CONSTANT, to);
    }

    public double probabilityUp(double from) {
      // The upper end is the finite bound INFINITY, so any mass above m + 10v is not counted.
      return IntegralT(from, INFINITY);
    }

    public double densityFunction(double at) {
      // Closed-form normal density. At at = m it reduces to 1 / (v * sqrt(2 pi)), about 0.3989
      // when v = 1.
      return (1.0 /
      (v * Math.sqrt(2.0 * Math.PI))) * Math.exp(-0.5 * sqr((at - m) / v));
    }

    /**
     * Both 0 and 1 are accepted. Brent looks in [m - 10v, INFINITY] for x where the integral
     * from m - 10v to x equals probability.
     */
    public double inverse(double probability)
      throws NormalProbabilityDistributionException {
      if ((probability < 0) || (probability > 1.0))
        throw new NormalProbabilityDistributionException(
        "The value of the probability should be between 0 and 1.");

      ProbabilityFunction pf = new ProbabilityFunction(m, v, probability);
      pf.setDownValue(m - v * INFINITY_MULTIPLICATION_CONSTANT);

      // Brent needs the ends to bracket a root. At the lower end the integral is 0, so the
      // function value is -probability, and at INFINITY the integral is close to 1, so the value
      // is close to 1 - probability.
      return brent(pf, m - v * INFINITY_MULTIPLICATION_CONSTANT, INFINITY, INVERSE_ACCURACY,
        INVERSE_MAXIMUM_STEPS);
    }

    public double inverse(double probability, double accuracy,
      int maxIterations) throws NormalProbabilityDistributionException {
      if ((probability < 0) || (probability > 1.0))
        throw new NormalProbabilityDistributionException(
        "The value of the probability should be between 0 and 1.");

      ProbabilityFunction pf = new ProbabilityFunction(m, v, probability);
      pf.setDownValue(m - v * INFINITY_MULTIPLICATION_CONSTANT);

      return brent(pf, m - v * INFINITY_MULTIPLICATION_CONSTANT, INFINITY, accuracy, maxIterations);
    }

    public double inverseFromValue(double probability, double down)
      throws NormalProbabilityDistributionException {
      if ((probability < 0) || (probability > 1.0))
        throw new NormalProbabilityDistributionException(
        "The value of the probability should be between 0 and 1.");

      ProbabilityFunction pf = new ProbabilityFunction(m, v, probability);
      pf.setDownValue(down);

      // If down lies so high that even the integral up to INFINITY stays below probability, both
      // ends have the same sign and brent throws.
      return brent(pf, down, INFINITY, INVERSE_ACCURACY, INVERSE_MAXIMUM_STEPS);
    }

    /**
     * No setDownValue, so the search is symmetric: x is a half-width with the integral over [m -
     * x, m + x] equal to probability. Only x in [0, 10v] is searched.
     */
    public double inverseAroundMean(double probability)
      throws NormalProbabilityDistributionException {
      if ((probability < 0) || (probability > 1.0))
        throw new NormalProbabilityDistributionException(
        "The value of the probability should be between 0 and 1.");

      ProbabilityFunction pf = new ProbabilityFunction(m, v, probability);

      // At half-width 0 the function value is -probability, and at 10v the integral is close to 1,
      // so these ends give opposite signs.
      return brent(pf, 0, v * INFINITY_MULTIPLICATION_CONSTANT, INVERSE_ACCURACY, INVERSE_MAXIMUM_STEPS);
    }

    /************************* PRIVATE METHODS ************************/

    private double IntegralT(double a, double b) {
      // Midpoint rule with IT = 2^13 = 8192 equal slices and f evaluated at each slice centre. For
      // a = 0 and b = 1 the first point is 0.5/8192 and the sum is scaled by 1/8192. With a > b
      // the step is negative, so the result changes sign as an integral would.
      int IT = 1;

      for (int i = 1; i < (n - 1); i++)
        IT <<= 1;

      double _IT = IT;

      double Delta = (b - a) / _IT;

      double x = a + 0.5 * Delta;

      double Sum = 0.0;

      for (int i = 0; i < IT; i++) {
        Sum += f.function(x);
        x += Delta;
      }

      return Sum * (b - a) / _IT;
    }

    private double sqr(double x) {
      return x * x;
    }

    /**************************** INNER CLASS *************************/

    private class ProbabilityFunction {
      private double mean = 0;
      private double variance = 1;
      private double prb = 0;

      private double downValue = 0;
      private double upValue = 0;

      private final static int EQUALLY_AROUND = 0;
      private final static int GIVEN_VALUE_UP = 1;
      private final static int GIVEN_VALUE_DOWN = 2;

      /**
       * Stays at EQUALLY_AROUND unless a setter runs. setDownValue integrates from downValue to x,
       * setUpValue integrates from x to upValue, and the default case integrates over [mean - x,
       * mean + x]. Of mean and variance, only mean is read, and only in that default case.
       */
      private int integrationType = EQUALLY_AROUND;

      public ProbabilityFunction(double prb) {
        mean = 0;
        variance = 1;
        this.prb = prb;
      }

      public ProbabilityFunction(double mean, double variance, double prb) {
        this.mean = mean;
        this.variance = variance;
        this.prb = prb;
      }

      public void setDownValue(double downValue) {
        integrationType = GIVEN_VALUE_UP;
        this.downValue = downValue;
      }

      public void setUpValue(double upValue) {
        integrationType = GIVEN_VALUE_DOWN;
        this.upValue = upValue;
      }

      public double getValueAt(double x) {
        double value = 0;
        switch (integrationType) {
          case GIVEN_VALUE_UP:{
              value = IntegralT(downValue, x);
              break;
            }
          case GIVEN_VALUE_DOWN:{
              value = IntegralT(x, upValue);
              break;
            }
          default:{
              value = IntegralT(mean - x, mean + x);
              break;
            }
        }
        // Subtracting prb puts the root of this function at the x whose integral equals the target
        // probability.
        return value - prb;
      }
    }

    /**
     * Scaled by |b| in brent's tolerance, so the stopping width grows with the size of the root.
     */
    private final static double INVERSE_MACHINE_PRECISION = 3.0e-08;

    /**
     * Brent's method on [ax, bx] mixes inverse quadratic interpolation, secant steps and
     * bisection. b is the best estimate, a is the previous one, and c has the opposite sign to fb,
     * so the root stays bracketed between b and c.
     */
    public double brent(ProbabilityFunction fnc, double ax, double bx,
      double tolerance, int maxiterations)
      throws NormalProbabilityDistributionException {
      int iterations = 0;

      double eps = INVERSE_MACHINE_PRECISION;

      double a = ax;
      double b = bx;
      double c = bx;
      double d = 0;
      double e = 0;

      double min1, min2;

      double fa = fnc.getValueAt(a);
      double fb = fnc.getValueAt(b);

      // Ends with the same strict sign cannot bracket a root, but a zero at either end passes.
      if (((fa > 0) && (fb > 0)) || ((fa < 0) && (fb < 0)))
        throw new NormalProbabilityDistributionException(
        "Unable to compute the requested value.");

      double fc = fb;

      // Post-increment matters here. A break on pass k leaves iterations = k, while running out of
      // passes leaves maxiterations + 1, which the check after the loop detects. With a limit of
      // 100, converging on the 100th pass does not throw.
      for (; iterations++ < maxiterations;) {
        // When b and c share a sign the bracket is lost, so c takes the old a, and the step
        // memories d and e reset to the full width.
        if (((fb > 0) && (fc > 0)) || ((fb < 0) && (fc < 0))) {
          c = a;
          fc = fa;
          d = e = b - a;
        }

        // Swaps so b is always the end with the smaller residual.
        if (Math.abs(fc) < Math.abs(fb)) {
          a = b;
          b = c;
          c = a;
          fa = fb;
          fb = fc;
          fc = fa;
        }

        // For b = 1 and tolerance 1e-8, tol1 = 6e-8 + 5e-9 = 6.5e-8.
        double tol1 = 2.0 * eps * Math.abs(b) + 0.5 * tolerance;
        double xm = 0.5 * (c - b);

        // Stops when half the bracket is within tol1 or b is an exact root.
        if ((Math.abs(xm) <= tol1) || (fb == 0.0))
          break;

        // Interpolation is tried only if the step before last was at least tol1 and the residual
        // is shrinking.
        if ((Math.abs(e) >= tol1) && (Math.abs(fa) > Math.abs(fb))) {
          double p, q, r;
          double s = fb / fa;

          // With two distinct points it takes a secant step, otherwise an inverse quadratic step
          // through a, b and c.
          if (a == c) {
            p = 2.0 * xm * s;
            q = 1.0 - s;
          } else {
            q = fa / fc;
            r = fb / fc;
            p = s *
              (2.0 * xm * q * (q - r) - (b - a) * (r - 1.0));
            q = (q - 1.0) * (r - 1.0) * (s - 1.0);
          }
          // Moves the sign into q so p stays non-negative and p / q points toward the root.
          if (p > 0)
            q = -q;

          p = Math.abs(p);

          min1 = 3.0 * xm * q - Math.abs(tol1 * q);
          min2 = Math.abs(e * q);

          // The interpolated step is taken only if it stays well inside the bracket and is under
          // half the step before last, otherwise it bisects.
          if (2.0 * p < (min1 < min2 ? min1 : min2)) {
            e = d;
            d = p / q;
          } else {
            d = xm;
            e = d;
          }
        } else {
          d = xm;
          e = d;
        }

        a = b;
        fa = fb;

        // Steps smaller than tol1 are widened to tol1 toward the midpoint, so b always moves.
        if (Math.abs(d) > tol1) {
          b += d;
        } else {
          b += SIGN(tol1, xm);
        }
        fb = fnc.getValueAt(b);
      }

      if (iterations > maxiterations)
        throw new NormalProbabilityDistributionException(
          "Maximum number of calculation steps reached: "
          + maxiterations + ". You may increase the number "
          + "of steps or decrease the accuracy in order to get "
          + "the desired result.");

      return b;
    }

    /**
     * Returns a with the sign of b, or 0 when b is 0.
     */
    private double SIGN(double a, double b) {
      return (b < 0) ? -(a) : ((b > 0) ? (a) : (0));
    }

    public double getRandomValue() {
      try {
        // Returns NaN instead of throwing when the inverse search fails.
        return getRandomValues(1)[0];
      } catch (NormalProbabilityDistributionException npde) {
        return Double.NaN;
      }
    }

    public double[] getRandomValues(int numberOfValues)
      throws NormalProbabilityDistributionException {
      if (numberOfValues < 1)
        throw new NormalProbabilityDistributionException(
          "You must choose a strictly positive interger number of random numbers.");

      double[] rndValues = new double[numberOfValues];

      for (int i = 0; i < numberOfValues; i++)
        rndValues[i] = inverse(Math.random());

      return rndValues;
    }
  }

  /**
   * Static, so every bean instance loaded by the same class loader shares one budget of 1400
   * calls, and it is reset only when the class is loaded again.
   */
  private static int creditsLeft = 1400;

  /**
   * At zero it throws without decrementing, so the count stays at zero and every later call throws
   * as well.
   */
  private void payUp() throws NormalProbabilityDistributionDemoException {
    if (creditsLeft == 0)
      throw new NormalProbabilityDistributionDemoException(
        "The demo version of the `NormalProbabilityDistribution' EJB "
        + "component became unavailable after 1400"
        + " method invocations. In order to pick up where you left off "
        + "you may either restart your Application Server or redeploy the "
        + "J2EE Application.");

    --creditsLeft;
  }
}
