/*
 * Computes Student's t distribution probabilities and quantiles for n degrees of freedom. tDirect
 * integrates the density between two bounds by substituting t = sqrt(n)·sinh(u), which turns the
 * integrand into a power of sech(u) that a reduction recurrence sums. gammln and beta supply the
 * normalizing constant. tInverse finds a quantile by running Brent's method on tDirect from 0, and
 * uses symmetry for probabilities below one half.
 */
package com.syvodex.ejb.statistics.hypothesis;

/**
*   
* 
<p><tt>StudentD</tt> provides <tt>StudentHypothesis</tt> with Student's t 
distribution calculation methods.</p> 
*   
*/   
public class StudentD
{   
  private int n;
  private static final double EPS = 3e-8;

  public StudentD(int n)
  {
    this.n = n; 
  }

  /**
   * Multiplies k/(k+1) for k = start, start+2, ... up to n-2, and returns 1.0 when start exceeds
   * n-2; for n = 6 and start = 2 this is 2/3 · 4/5 = 8/15.
   */
  private double prod(int start)
  {
    double result = 1.0;

    for (int k=start; k<=n-2; k+=2)
    {  result *= (1.0 - 1.0 / (k + 1)); }

    return result;
  }

  private double ch(double x)
  { return 0.5 * (Math.exp(x) + Math.exp(-x)); }

  private double sh(double x)
  { return 0.5 * (Math.exp(x) - Math.exp(-x)); }

  /**
   * Evaluates sech^m(u)·tanh(u)/(m+1) at the upper bound minus the lower bound, the boundary term
   * of the sech recurrence.
   */
  private double a(double x, double y, int m)
  {
    double result = Math.pow(ch(schimb(x, y)[1]), -m - 1) * sh(schimb(x, y)[1]) / (m + 1) 
      - Math.pow(ch(schimb(x, y)[0]), -m - 1) * sh(schimb(x, y)[0]) / (m + 1);
    
    return result;
  }

  private double summ(double x, double y)
  {
    double result = 0.0;
    
    // Odd n starts at m = 1 and even n at m = 2, each term weighted by prod(m + 2).
    for (int m=2 - (n % 2); m<=n-2; m+=2)
    { result += a(x, y, m) * prod(m + 2); }

    // The base integral is the tanh difference for even n and the 2·atan(e^u) difference, the
    // integral of sech, for odd n; sqrt(n) comes from dt = sqrt(n)·cosh(u) du.
    result = n % 2 == 0 ? Math.sqrt(n) * (result + prod(2) * first(x, y))
      : Math.sqrt(n) * (result + prod(1) * second(x, y));

    return result;
  }

  private double first(double x, double y)
  {
    double result = - 2.0 / (Math.exp(2.0 * schimb(x, y)[1]) + 1.0)
      + 2.0 / (Math.exp(2.0 * schimb(x, y)[0]) + 1.0);

    return result;
  }

  private double second(double x, double y)
  { return 2.0 * (Math.atan(Math.exp(schimb(x, y)[1]))
      - Math.atan(Math.exp(schimb(x, y)[0]))); }

  /**
   * Approximates ln Γ(xx) with a six-term Lanczos series; xx must be positive.
   */
  private double gammln(double xx)
  {
    double[] cof = {76.18009172947146,     -86.50532032941678,
               24.01409824083091,     -1.231739572450155,
             0.1208650973866179e-2, -0.5395239384953e-5};

    double x, y, tmp, ser, cc;
    x = y = xx;
    tmp = x + 5.5;
    tmp -= (x + 0.5) * Math.log(tmp);
    ser = 1.000000000190015;
    for (int j=0; j<=5; j++) ser += cof[j] / ++y;

    cc = - tmp;
    cc += Math.log(2.5066282746310007 * ser / x);

    return cc;
  }

  private double beta(double a, double b)
  { return Math.exp(gammln(a) + gammln(b) - gammln(a + b)); }

  /**
   * Maps both bounds to u = asinh(t/sqrt(n)); the second line is the same formula doubled inside
   * and halved, so index 0 holds x and index 1 holds y.
   */
  private double[] schimb(double x, double y)
  {
    double[] result = new double[2];
    result[0] = Math.log(x / Math.sqrt(n) + Math.sqrt((x * x) / n + 1.0));
    result[1] = Math.log((2.0 * y / Math.sqrt(n) + Math.sqrt((4.0 * y * y) / n + 4.0)) / 2.0);
    
    return result;
  }

  public double tDirect(double x, double y)
  {
    // The factor 1/(B(1/2, n/2)·sqrt(n)) normalizes the density, so tDirect(0, y) is the
    // probability between 0 and y.
    double result = 1.0 / (beta(0.5, 0.5 * n) * Math.sqrt(n)) * summ(x, y);
    
    return result;
  }

  // Finds the t value whose probability equals the given value, using Brent's root-finding method.
  private double _brent(double value)
  {
    // By symmetry the probability below 0 is 0.5, so the search measures from 0.
    double xMin = 0.0;
    value -= 0.5;
    // The lower bracket end sits just below 0 so fa is negative for any target above one half.
    double xMax = -0.1;
    double max  = 500.0;
    double tolerance = 1e-07;

    if(n >= 2 && n <= 4) max = 25.0;
    if(n >= 5 && n < 12) max = 6.0;
    if(n >= 12 && n < 23) max = 4.0;
    if(n >= 23) max = 3.5;
    // Where the quantile lies above the bound chosen for n, the bound doubles until it passes it.
    while (tDirect(xMin, max) < value && max < 1.0e6) max *= 2.0;

    long ITMAX = 100;
    long count = 0;
    double eps = 3.0e-8;
    double a, b, c, d, e, m, min1, min2, tol1;

    double fc, p, q; 
    double s, r, fa, fb;

    a = xMax;
    b = max;
    c = max;
    d = 0.0; 
    e = 0.0; 

    fa = tDirect(xMin, a) - value;
    fb = tDirect(xMin, max) - value;
    fc = fb;

    // Without a sign change the search cannot start, so a message is printed and NaN returned.
    if (fa > 0.0 && fb > 0.0 || fa < 0.0 && fb < 0.0)
    {
      System.out.println("Invalid bracketing interval");
      return Double.NaN;
    }

    // After ITMAX iterations the current b is returned whether or not it converged.
    while (count < ITMAX)
    {
      count++;

      if (fb > 0.0 && fc > 0.0 || fb < 0.0 && fc < 0.0)
      {
        c = a;
        fc = fa;
        e = b - a;
        d = e;
      }

      // Swaps so b always holds the estimate with the smaller residual.
      if (Math.abs(fc) < Math.abs(fb))
      {
        a = b;
        b = c;
        c = a;
        fa = fb;
        fb = fc;
        fc = fa;
      }

      m = 0.5 * (c - b);
      tol1 = 2.0 * eps * Math.abs(b) + 0.5 * tolerance;

      if (Math.abs(m) <= tol1 || fb == 0.0) return b;

      // Uses a secant step when a == c, and inverse quadratic interpolation otherwise.
      if (Math.abs(e) >= tol1 && Math.abs(fa) > Math.abs(fb))
      {
        s = fb / fa;
        if (a == c)
        {
          p = 2.0 * m * s;
          q = 1.0 - s;
        }
        else
        {
          q = fa / fc;
          r = fb / fc;

          p = s * (2.0 * m * q * (q - r) - (b - a) * (r - 1.0));
          q = (q - 1.0) * (r - 1.0) * (s - 1.0);
        }
        if (p > 0.0) q = -q;

        p = Math.abs(p);
        min1 = 3.0 * m * q - Math.abs(tol1 * q);
        min2 = Math.abs(e * q);

        // The interpolated step is kept only if it stays inside the bracket and shrinks fast
        // enough; otherwise the step bisects.
        if (2.0 * p < (min1 < min2 ? min1 : min2))
        {
          e = d;
          d = p / q;
        }
        else
        {
          d = m;
          e = d;
        }
      }
      else
      {
        d = m;
        e = d;
      }

      a = b;
      fa = fb;

      // Steps at least tol1 toward the midpoint so progress continues when d is tiny.
      if (Math.abs(d) > tol1) b += d;
      else b += SIGN(tol1, m);

      fb = tDirect(xMin, b) - value;
    }

    return b;
  }

  private double SIGN(double a, double b)
  {
    if (b < 0.0) return -a;
    else if (b > 0.0) return a;
    else return 0.0;
  }

  public double tInverse(double p)
  {
    // For p = 0.025 and n = 10 this returns minus the 0.975 quantile, about -2.228.
    if(p < 0.5) return -_brent(1.0 - p);
    else if(p == 0.5) return 0.0;
    else return _brent(p);
  }
}
