/*
 * Session bean that computes normal-approximation sample sizes and confidence limits. Each
 * business method first calls payUp, which spends one credit from a static counter shared by every
 * instance and throws the demo exception once 400 calls have been made. It then delegates to a
 * NormalConfidenceImplementation that ejbCreate built. That implementation checks its arguments,
 * turns the percentage level into a normal quantile through NormalD.nInverse, and applies a closed
 * formula. The container must call ejbCreate before any business method.
 */
package com.syvodex.ejb.statistics.hypothesis;

public class NormalConfidenceBean implements javax.ejb.SessionBean
/*******************************************************************************************************
*
* NormalConfidenceBean bean implementation
*
*******************************************************************************************************/
{
  private javax.ejb.SessionContext ctx;
  /**
   * Stays null until ejbCreate runs; every business method dereferences it, so a call made before
   * ejbCreate throws NullPointerException.
   */
  private NormalConfidenceImplementation innerReference = null;

  public NormalConfidenceBean()
  {
  }

  /**
   * Builds the one implementation object, and with it one NormalD, that serves every later call on
   * this bean instance.
   */
  public void ejbCreate()
  {
    //Get a reference to the inner implementation
    innerReference = new NormalConfidenceImplementation();
  }

  public void ejbActivate() throws java.rmi.RemoteException
  {
   //------- no action for demo --------
  }

  public void ejbPassivate() throws java.rmi.RemoteException
  {
   //------- no action for demo --------
  }

  public void ejbRemove() throws java.rmi.RemoteException
  {
   //------- no action for demo --------
  }

  public void setSessionContext(javax.ejb.SessionContext ctx) throws java.rmi.RemoteException
  {
    this.ctx = ctx;
  }

  public double meanSize
         ( double standardDeviation,
           double errorMargin,
           double alpha )
         throws NormalConfidenceException, NormalConfidenceDemoException
  {
    // payUp runs before any argument is checked, so a call later rejected with
    // NormalConfidenceException still uses up a credit.
    payUp();
    return innerReference.meanSize( standardDeviation, errorMargin, alpha );
  }

  public double[] meanConfidence
                  ( int sampleSize,
                    double sampleMean,
                    double standardDeviation,
                    double alpha )
                  throws NormalConfidenceException, NormalConfidenceDemoException
  {
    payUp();
    return innerReference.meanConfidence( sampleSize, sampleMean, standardDeviation, alpha );
  }

  public double[] meansDifference
                  ( int setSize1,
                    int setSize2,
                    double mean1,
                    double mean2,
                    double deviation1,
                    double deviation2,
                    double alpha )
                  throws NormalConfidenceException, NormalConfidenceDemoException
  {
    payUp();
    return innerReference.meansDifference( setSize1, setSize2, mean1, mean2,
                                           deviation1, deviation2, alpha  );
  }

  public double percentageSize
             ( double percentageEstimate,
               double errorMargin,
               double alpha )
             throws NormalConfidenceException, NormalConfidenceDemoException
  {
    payUp();
    return innerReference.percentageSize( percentageEstimate, errorMargin, alpha );
  }

  public double[] percentageConfidence
                  ( int sampleSize,
                    double sampleProportion,
                    double alpha )
                  throws NormalConfidenceException, NormalConfidenceDemoException
  {
    payUp();
    return innerReference.percentageConfidence( sampleSize, sampleProportion, alpha );
  }

  public double[] sideMean
                  ( int sampleSize,
                    double sampleMean,
                    double standardDeviation,
                    double alpha )
                  throws NormalConfidenceException, NormalConfidenceDemoException
  {
    payUp();
    return innerReference.sideMean( sampleSize, sampleMean, standardDeviation, alpha );
  }

  public double[] sidePercentage
                  ( int sampleSize,
                    double sampleProportion,
                    double alpha )
                  throws NormalConfidenceException, NormalConfidenceDemoException
  {
    payUp();
    return innerReference.sidePercentage( sampleSize, sampleProportion, alpha );
  }

  public double[] percentageDifference
                  ( int setSize1,
                    int setSize2,
                    double percentage1,
                    double percentage2,
                    double alpha )
                  throws NormalConfidenceException, NormalConfidenceDemoException
  {
    payUp();
    return innerReference.percentageDifference( setSize1, setSize2, percentage1, percentage2, alpha );
  }

  /**
   * Holds all the arithmetic. Each public method checks its arguments in order and throws
   * NormalConfidenceException at the first failure, then obtains a quantile from nd.
   */
  private static class NormalConfidenceImplementation implements java.io.Serializable
  {
    private NormalD nd;

    public NormalConfidenceImplementation()
    {
      nd = new NormalD();
    }

    /**
     * Sums the values and divides by the count; an empty array gives 0/0, which is NaN rather than
     * an exception.
     */
    private double mean( double[] data ) throws NormalConfidenceException
    {
      double result = 0;

      for( int i = 0; i < data.length; i++ )
         result += data[i];

      result /= data.length;

      return result;
    }

    private double standardDeviation( double[] data ) throws NormalConfidenceException
    {
      double result = 0;
      double mean = mean( data );

      for( int i = 0; i < data.length; i++ )
         result += ( mean - data[i] ) * ( mean - data[i] );

      // Divides by n-1, giving the sample deviation; a single element gives 0/0 and so NaN.
      result /= data.length - 1;

      return( Math.sqrt( result ) );
    }

    public double meanSize( double standardDeviation,
                          double errorAcceptance,
                          double significance )
                          throws NormalConfidenceException
    {
      // Levels from 0 to 100 inclusive pass; standardDeviation and errorAcceptance are not
      // checked.
      if( ( significance < 0 ) || ( significance > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      // Maps a percentage p to (1+p/100)/2, the upper point of a two-sided interval: 95 gives
      // 0.975, 90 gives 0.95 and 0 gives 0.5.
      double alpha = 1 + ( ( double ) significance ) / 100;
      alpha /= 2;

      // nInverse inverts the standard normal distribution, so 0.975 yields about 1.96.
      double temp = nd.nInverse( alpha );
      temp *= standardDeviation;
      temp /= errorAcceptance;

      // Squares z*sd/e: sd 10, e 2 and level 95 give (1.96*10/2)^2, about 96.04. The result is not
      // rounded up, and e = 0 gives an infinite or NaN value.
      return temp*temp;
    }

    public double percentageSize( double percentageEstimate,
                                  double errorAcceptance,
                                  double significance )
                                  throws NormalConfidenceException
    {
      if( ( significance < 0 ) || ( significance > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      // Bounds are inclusive, so an estimate of 0 or 100 yields a size of 0.
      if( ( percentageEstimate < 0 ) || ( percentageEstimate > 100 ) )
        throw new NormalConfidenceException( "Percentage must be in the [0,100] interval" );

      double alpha = 1 + ( ( double ) significance ) / 100;
      alpha /= 2;
      double temp = nd.nInverse( alpha );

      // Computes P(100-P)z²/e² with P and e in percent: P 50, e 5 and level 95 give
      // 2500*3.8416/25, about 384.16.
      return percentageEstimate*( 100 - percentageEstimate )*( temp*temp ) / (errorAcceptance*errorAcceptance);
    }

    public double[] meanConfidence( int setSize,
                                    double sampleMean,
                                    double standardDeviation,
                                    double significance )
                                    throws NormalConfidenceException
    {
      if( ( significance < 0 ) || ( significance > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      // At least 1 is required because the size ends up under a square root in a divisor.
      if( setSize <= 0 )
        throw new NormalConfidenceException( "The sample size must be a positive integer." );

      double alpha = 1 + ( ( double ) significance ) / 100;
      alpha /= 2;

      double temp = nd.nInverse( alpha );
      double[] result = new double[2];

      // Half-width is z*sd/sqrt(n): mean 100, sd 15, n 25 and level 95 give 1.96*3 = 5.88, so
      // [94.12, 105.88].
      result[0] = sampleMean - temp*standardDeviation / Math.sqrt( setSize );
      result[1] = sampleMean + temp*standardDeviation / Math.sqrt( setSize );

      return result;
    }

    public double[] meansDifference( int setSize1,
                                     int setSize2,
                                     double mean1,
                                     double mean2,
                                     double deviation1, 
                                     double deviation2,
                                     double significance )
                                     throws NormalConfidenceException
    {
      if( ( significance < 0 ) || ( significance > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      // Only the sizes are checked; negative deviations are squared below and pass through.
      if( ( setSize1 <= 0 ) || ( setSize2 <= 0 ) )
        throw new NormalConfidenceException( "The sample size of the first or second set must be a positive integer." );

      double alpha = 1 + ( ( double ) significance ) / 100;
      alpha /= 2;

      double result[] = new double[2];
      double temp = nd.nInverse( alpha );
      // Standard error of the difference, sqrt(s1²/n1 + s2²/n2): s1 4, n1 16, s2 3, n2 9 give
      // sqrt(2), about 1.414, which times 1.96 is about 2.77.
      temp *= Math.sqrt( deviation1*deviation1 / setSize1 + deviation2*deviation2 / setSize2 );

      // The interval is centred on mean1 - mean2, so swapping the two sets negates both limits and
      // swaps them.
      result[0] = mean1 - mean2 - temp;
      result[1] = mean1 - mean2 + temp;

      return result;
    }

    public double[] percentageConfidence( int sampleSize,
                                          double sampleProportion,
                                          double significance )
                                          throws NormalConfidenceException
    {
      if( ( significance < 0 ) || ( significance > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      if( sampleSize <= 0 )
        throw new NormalConfidenceException( "The sample size must be a positive number." );

      // Inclusive bounds; at 0 or 100 the square-root term is zero and the interval collapses to a
      // single point.
      if( ( sampleProportion < 0 ) || ( sampleProportion > 100 ) )
        throw new NormalConfidenceException( "The proportion of the sample must lie within the interval [0,100]." );

      double result[] = new double[2];
      double alpha = 1 + ( ( double ) significance ) / 100;
      alpha /= 2;
      double temp = nd.nInverse( alpha );

      // P 40, n 100: sqrt(40*60/100) ≈ 4.90, times 1.96 ≈ 9.60, giving [30.40, 49.60]. Limits are
      // not clipped to [0,100]: P 2 and n 10 give a lower limit near -6.68.
      result[0] = sampleProportion - temp*Math.sqrt( sampleProportion*( 100 - sampleProportion ) / sampleSize );
      result[1] = sampleProportion + temp*Math.sqrt( sampleProportion*( 100 - sampleProportion ) / sampleSize );

      return result;
    }

    public double[] percentageDifference( int setSize1,
                                          int setSize2,
                                          double percentage1,
                                          double percentage2,
                                          double significance )
                                          throws NormalConfidenceException
    {
      if( ( significance < 0 ) || ( significance > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      if( ( setSize1 <= 0 ) || ( setSize2 <= 0 ) )
        throw new NormalConfidenceException( "The sample size of both the samples considered must be a positive integer." );

      // These bounds are strict, so 0 and 100 themselves are rejected here, whereas
      // percentageConfidence accepts them.
      if( ( percentage1 <= 0 ) || ( percentage1 >= 100 ) || ( percentage2 <= 0 ) || ( percentage2 >= 100 ) )
        throw new NormalConfidenceException( "The percentage of the sample set must lie within the interval [0,100]." );

      double result[] = new double[2];
      double alpha = 1 + ( ( double ) significance ) / 100;
      alpha /= 2;
      double temp = nd.nInverse( alpha );
      // Same pooled form as meansDifference, with P(100-P) standing in for each variance.
      temp *= Math.sqrt( percentage1*( 100 - percentage1 ) / setSize1 + percentage2*( 100 - percentage2 ) / setSize2 );

      result[0] = percentage1 - percentage2 - temp;
      result[1] = percentage1 - percentage2 + temp;

      return result;
    }

    public double[] sideMean( int setSize,
                              double sampleMean,
                              double standardDeviation,
                              double alpha )
                              throws NormalConfidenceException
    {
      // The level is named alpha here but passes the same 0 to 100 check.
      if( ( alpha < 0 ) || ( alpha > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      if( setSize <= 0 )
        throw new NormalConfidenceException( "The sample size must be a positive number." );

      double[] result = new double[2];
      // No halving is done: the level p becomes probability p/100, so 95 gives 0.95 and a quantile
      // near 1.645 instead of 1.96.
      double temp = alpha / 100;

      temp = nd.nInverse( temp );

      // Both limits are returned as in meanConfidence, each at the one-sided quantile; a level
      // below 50 gives a negative quantile, so index 0 becomes the larger value.
      result[0] = sampleMean - temp * standardDeviation / Math.sqrt( setSize );
      result[1] = sampleMean + temp * standardDeviation / Math.sqrt( setSize );

      return result;
    }

    public double[] sidePercentage( int setSize,
                                    double sampleProportion,
                                    double alpha )
                                    throws NormalConfidenceException
    {
      if( ( alpha < 0 ) || ( alpha > 100 ) )
        throw new NormalConfidenceException( "The significance level must be a positive number less than or equal to 100." );

      if( setSize <= 0 )
        throw new NormalConfidenceException( "The sample size must be a positive number." );

      if( ( sampleProportion < 0 ) || ( sampleProportion > 100 ) )
        throw new NormalConfidenceException( "The percentage of the sample must lie within the interval [0,100]." );

      double[] result = new double[2];
      double temp = alpha / 100;

      temp = nd.nInverse( temp );

      // Mirrors percentageConfidence with the p/100 quantile; these limits are not clipped to
      // [0,100] either.
      result[0] = sampleProportion - temp*Math.sqrt( sampleProportion*( 100 - sampleProportion ) / setSize );
      result[1] = sampleProportion + temp*Math.sqrt( sampleProportion*( 100 - sampleProportion ) / setSize );

      return result;
    }
  }
  //----------- COMPONENT FOR DEMO ONLY -------------

  private static int creditsLeft = 400;

  /**
   * creditsLeft is static, so every bean instance of this loaded class draws on the same 400
   * credits; only reloading the class restores the starting value.
   */
  private void payUp() throws NormalConfidenceDemoException
  {
    // The counter is compared with zero before it is decremented, so exactly 400 calls succeed,
    // every later call throws, and the count never goes below zero.
    if ( creditsLeft == 0 )
       throw new NormalConfidenceDemoException( "The demo version of the `NormalConfidence' EJB component became unavailable after 400 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application." );
    else
       creditsLeft--;
  }

  //----------- COMPONENT FOR DEMO ONLY -------------
}
