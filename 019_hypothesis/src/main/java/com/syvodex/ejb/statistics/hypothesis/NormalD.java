package com.syvodex.ejb.statistics.hypothesis;

/**
 * Has no state beyond the fixed series length n. Every nInverse call recomputes all its
 * coefficients.
 */
public class NormalD implements java.io.Serializable
/*****************************************************************************************************
*
* Class "NormalD". It provides the method "nInverse" that returns the inverse of the normal gaussian
* distribution function, making use of the "Brent method" on the interval [-5.5, 5.5].
*
*****************************************************************************************************/
{
  /**
   * Relative part of the Brent tolerance: tol1 = 2·EPS·|b| + tol/2.
   */
  private final static double EPS = 3.0e-8;
  /**
   * Number of Chebyshev nodes. The integral series gets n + 1 coefficients.
   */
  private int n = 20;

  public NormalD() {}

  /**
   * Standard normal density exp(-x²/2)/√(2π), about 0.3989 at x = 0.
   */
  private double getValueAt( double x )
  {
    double pi = 2.0 * Math.asin( 1.0 );
    x = x * x;
    x /= -2;

    double result = Math.exp( x );
    result /= Math.sqrt( 2.0 * pi );

    return result;
  }

  private double[] chCoefficients1( double a, double b)
  /*
   * Computes the Chebyshev coefficients of the normal density from its values evaluated at the roots
   * of a Chebyshev polynomial of degree n on the [a,b] interval
   *
   * PARAMETERS,
   * @param a - the lower limit of the integration interval
   * @param b - the upper limit of the integration interval
   * @returns the vector of the Chebyshev coefficients
   */
  {
    double[] ck = new double[n];
    double[] fk = new double[n];

    double pi = 2.0 * Math.asin(1.0);
    double mpi = pi / n;

    double bma = 0.5 * (b - a);
    double bpa = 0.5 * (b + a);

    for(int k = 0; k < n; k++)
    {
      // Chebyshev nodes cos(π(k+½)/n) on [-1,1], mapped to [a,b] by y·(b-a)/2 + (b+a)/2.
      double y = Math.cos(mpi * (k + 0.5));
      fk[k] = getValueAt( y * bma + bpa );
    }

    double fac = 2.0 / n;
    for(int i = 0; i < n; i++)
    {
      double sum = 0.0;
      for(int j = 0; j < n; j++)
        sum += fk[j] * Math.cos(mpi * i * (j + 0.5));

      ck[i] = fac * sum;
    }

    return ck.clone();
  }

  private double[] chIntCoefficients(double a, double b)
  {
    double[] ck1 = chCoefficients1(a, b);

    double[] cint = new double[n + 1];

    double sum = 0.0;
    double fac = 1.0;
    double con = 0.25 * (b - a);

    for(int j = 1; j < n - 1; j++)
    {
      // Integral coefficients C_j = (b-a)/4·(c_{j-1} - c_{j+1})/j. The last two terms lack
      // c_{j+1}.
      cint[j] = con * ( ck1[j - 1] - ck1[j + 1] ) / (double) j;
      sum += fac * cint[j];
      fac = -fac;
    }

    cint[n - 1] = con * ck1[n - 2] / (double) (n - 1);
    cint[n] = con * ck1[n - 1] / (double) n;

    sum += fac * cint[n - 1];

    // C_0 is chosen so the integral series is zero at a, where the Chebyshev terms alternate in
    // sign.
    cint[0] = 2.0 * sum;

    return cint.clone();
  }

  private double aprox1(double a, double b,
                                double[] c, int m, double x)
  /*
   * Clenshaw recurrence.
   * Returns Chebyshev evaluation of coeficients "c" of degree " m " at the point "x",
   * relative to the interval [a,b]
   */
  {
    double d = 0.0;
    double dd = 0.0;

    // Maps x from [a,b] onto [-1,1]. c must hold at least m + 1 entries because c[m] is read.
    double y = ( 2.0 * x - a - b ) / ( b - a );
    double y2 = 2.0 * y;

    for( int j = m; j >= 1; j-- )
    {
      double sv = d;
      d = y2 * d - dd + c[j];
      dd = sv;
    }

    // c[0] is halved, following the coefficient convention of chCoefficients1.
    return y * d - dd + 0.5 * c[0];
  }

  private double _brent( double y )
  {

    // At most 10 iterations. If the tolerance is not reached, the last b is returned with no
    // signal.
    final int ITMAX = 10;
    final double tol = 1.0e-7;

    double a = -5.5;
    double b = 5.5;
    double fa = chIntegral( -5.5, a ) - y;
    double fb = chIntegral( -5.5, b ) - y;
    double c = b;
    double fc = fb;

    double d = 0;
    double tol1;
    double xm;
    double s;
    double p;
    double q;
    double r;
    double e = d = b - a;

    // With a target at or beyond the CDF values at ±5.5, such as 1 for a confidence of 100, both
    // ends share a sign. Only a message is printed and the search goes on.
    if( (fa > 0.0f && fb > 0.0f) || (fa < 0.0f && fb < 0.0f) )
    {
      System.out.println("Invalid bracketing interval");
    }

    for( long iter = 0; iter < ITMAX; iter++ )
    {
      // Keeps the root bracketed between b and c.
      if( (fb > 0.0f && fc > 0.0f) || (fb < 0.0f && fc < 0.0f) )
      {
        c = a;
        fc = fa;
        e = d = b - a;
      }

      // Keeps b as the endpoint with the smaller residual, which is the current best estimate.
      if( Math.abs( fc ) < Math.abs( fb ) )
      {
        a = b;
        b = c;
        c = a;
        fa = fb;
        fb = fc;
        fc = fa;
      }

      tol1 = 2.0f * EPS * Math.abs( b ) + 0.5f * tol;
      xm = 0.5f * ( c - b );

      if( Math.abs( xm ) <= tol1 || fb == 0.0f )
        return b;

      if( Math.abs( e ) >= tol1 && Math.abs( fa ) > Math.abs( fb ) )
      {
        s = fb / fa;

        if( a == c )
        {
          p = 2.0f * xm * s;
          q = 1.0f - s;
        }
        else
        {
          q = fa / fc;
          r = fb / fc;
          p = s * ( 2.0f * xm * q * ( q - r ) - ( b - a ) * ( r - 1.0f ) );
          q = ( q - 1.0f ) * ( r - 1.0f ) * ( s - 1.0f );
        }

        if( p > 0.0f )
          q = -q;

        p = Math.abs( p );

        // Interpolation is accepted only if the step is below both limits. Otherwise the search
        // falls back to bisection.
        if( 2.0f * p < ( 3.0f * xm * q - Math.abs( tol1 * q ) < Math.abs( e * q ) ? 3.0f * xm * q - Math.abs( tol1 * q ) : Math.abs( e * q ) ) )
        {
          e = d;
          d = p / q;
        }
        else
        {
          d = xm;
          e = d;
        }
      }
      else
      {
        d = xm;
        e = d;
      }

      a = b;
      fa = fb;

      if( Math.abs( d ) > tol1 )
        b += d;
      else
        b += SIGN( tol1, xm );

      fb = chIntegral( -5.5, b ) - y;
    }

    return b;
  }

  /**
   * Returns a with b's sign applied as given, not |a|. Returns 0 when b is 0.
   */
  private double SIGN( double a, double b )
  {
    if( b < 0.0 )
      return -a;
    else if( b > 0.0 )
      return a;
    else
      return 0.0;
  }

  private double chIntegral( double a, double y )
  /*
   * Integrates the standard normal density from "a" to "y" using Chebyshev approximation.
   * A negative "y" is handled through the symmetry of the density.
   */
  {
    // Uses the reflection Φ(-y) = 1 - Φ(y), which holds because a is -5.5 here and the mass below
    // it is negligible.
    if( y < 0 )
      return 1 - chIntegral( a, -y );

    double x = y;
    // Coefficients are rebuilt over [a, y] on every call, costing about n² cosines.
    double[] ip = chIntCoefficients( a, x );

      return aprox1( a, x, ip, n, x ) - aprox1( a, x, ip, n, a );
    }

  /**
   * prob should lie strictly between the CDF values at ±5.5. Returns z with Φ(z) ≈ prob.
   */
  public double nInverse( double prob )
  {
    return _brent( prob );
  }
}
