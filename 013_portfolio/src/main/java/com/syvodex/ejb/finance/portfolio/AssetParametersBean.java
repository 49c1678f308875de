package com.syvodex.ejb.finance.portfolio;

import javax.ejb.SessionBean;

public class AssetParametersBean implements SessionBean {
  private javax.ejb.SessionContext sessionContext;
  private AssetParametersImplementation innerReference=null;

  public void ejbCreate()  {
    // Each bean instance owns its own calculator. Every business method dereferences
    // innerReference, so it depends on ejbCreate having run first.
    innerReference=new AssetParametersImplementation();
  }

  public void ejbActivate() throws java.rmi.RemoteException {}
  public void ejbPassivate() throws java.rmi.RemoteException {}
  public void ejbRemove() throws java.rmi.RemoteException {}
  public void setSessionContext(javax.ejb.SessionContext ctx)
    throws java.rmi.RemoteException {
    this.sessionContext=ctx;
  }

  /**
   * Convert a two-dimensional array of returns
   * to compounded price indices.
   * <p>
   *  In others words, if there N observations per asset (in the columns) and 
   *  M assets (in the rows) then the price is given by:
   *  
   *    <br>
   *    <br>
   *    price[i][t]=price[i][t-1]*(1+Return[i][t])
   *    <br>
   *    where price[i][-1] is set 100
   *  <br>
   * 
   * @param index A two-dimensional array of returns.
   * @return A two-dimensions array of compounded prices.
   * @see #absoluteToRelative(double[][])
   */
 public double[][] relativeToAbsolute(double[][] index) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   // The credit is charged before delegating, so a call with bad input still counts toward the
   // limit.
   payUp();
   return innerReference.relativeToAbsolute(index);
  }

  /**
   * Calculate returns from prices. This method returns
   * a two-dimensional array. The array has N rows and M-1 columns
   * where N is the number of assets and M the number of
   * observations for each assets. Require one observation more
   * than the number of returns.
   * <br> Below are some code snippets for generating a return series:
   * <ul> 
   *  <li> Calculating arithmetic return on an index 'lp' with n observations:
   *         <pre> for (int i = 1; i < n-1 ; i++) {
   *          r[i]=(Math.exp((lp[i]-lp[i-1])) - 1) * 100.0;
   * } </pre>
   *  <li> Calculating continuous compounded return series.
   *         <pre> for (int i = 1; i < n-1 ; i++) {
   *          r[i]=(lp[i]-lp[i-1]);
   * } </pre>
   *  <li> Calculating equity returns using the above method.
   *        <pre> for (int i = 1; i < n-1 ; i++) {
   *          r[i]=(P[j][i]-P[j][i-1])/P[j][i-1];
   * } </pre>
   * </ul>
   */
 public double[][] absoluteToRelative(double[][] index) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.absoluteToRelative(index);
  }

  /**
   * Allocate a return matrix orientated so that the columns contain
   * the returns for given assets.
   *
   * @return An M-by-N return matrix orientated so that
   *         the the M assets are stored in the columns and
   *         and the N observations in the rows.
   * @param returns A N-by-M matrix orientated so that the
   *         the N observations are stored in the rows and the M assets
   *         in the columns. Using an orientation such as this is useful
   *         since the the return series for any given asset can be
   *         retrived by the syntax returns[period*][asset]
   *         where period*={0,1,2,...,N} denotes the period
   *         and asset={0,1,2,...,M} denotes the asset.
   */
 public double[][] transpose(double returns[][]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.transpose(returns);
  }

  /**
   * Calculated weighted variance, also called two-asset covariance.
   * Covariance is the measure of two assets joint or common variability.
   * <p>
   * Often the two asset covariance is referred to as such because
   * if you do not apply any weight factors and calculate Cov(x,x) will
   * simply result in the two-asset sample variance of x. 
   * <p>
   * The covariance of y and x can be observed to calculate as the
   *   <br>
   *     <br>
   *   E[(Y-E(Y))(X-E(X))]
   *     <br>
   *     or
   *   <br>
   *     <br>
   *   sum(weight[i]*(returns[i][y]-expectedReturn[y]*(returns[i][x]-expectedReturn[x]))
   * <p>
   * If you increase the length of the return series, the calculated covariance will
   * increase towards the theoretical covariance but the returns must be normal.
   *
   * @return The weighted covariance.
   * @param index1 The returns of the first index.
   * @param index2 The returns of the second index.
   */
 public double covariance(double[] weight, double[] index1, double[] index2) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.covariance(weight, index1, index2);
  }

  /**
   * Calculate the (raw) sample covariance between two time-series.
   *
   * @return The two-asset covariance (positive or negative).
   * @param index1 The returns of the first index.
   * @param index2 The returns of the second index.
   */
 public double covariance(double[] index1, double[] index2) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.covariance(index1, index2);
  }

  /**
   * Calculates the covariance between a M time-series, also called
   * the covariance matrix.
   *
   * @param weight The weights in decimal format.
   * @param returns The returns stored so that the assets are arranged in the rows
   *                and the periods in the columns.
   * @return The covariance between the time-series in the market.
   */
 public double[][] covarianceMatrix(double[] weight, double[][] returns)  throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.covarianceMatrix(weight, returns);
  }

  /**
   * Calculates the covariance between a M time-series, also called
   * the covariance matrix.
   *
   * @param returns The returns stored so that the assets are arranged in the rows
   *                and the periods in the columns.
   * @return The covariance between the time-series in the market.
   */
 public double[][] covarianceMatrix(double[][] returns) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.covarianceMatrix(returns);
  }  

  /**
   * Calculate the volatility of the returns.
   *
   * @param returns The returns of the index.
   * @param weight The weights in decimal format.
   * @return The volatility, or standard deviation, of the returns.
   */
 public double volatility(double[] weight, double[] returns) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.volatility(weight, returns);
  }

  /**
   * Calculate the volatility (standard deviation) of an index.
   *
   * @param returns The returns of the index.
   * @return The (positive) volatility of the returns.
   */
 public double volatility(double returns[]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.volatility(returns);
  }

  /**
   * Calculate the variance of a portfolio.
   * The variance of a portfolio of N assets can be calculated
   *  <br>
   *   <br>
   * <center>
   * portfolioVariance(returns[i], weight[i]) =
   *  weight[0]*weight[0]*StdDev(retur    ns[0]) +
   *  weight[0]*weight[1]*Cov(returns[0], returns[1]) +
   *  ...
   *  weight[1]*weight[0]*Cov(returns[1], returns[0]) +
   *  weight[1]*weight[1]*StdDev(returns[1]) + 
   * </center>
   * Here the weight array such that the sum of N elements
   * weight[i] is 1.0.
   * <br>
   * <br>
   * @param returns The covariance matrix of the assets.
   * @param weight The weights in decimal format.
   * @return The variance, the sum of the terms above.
   * @see #portfolioRisk(double[], double[][])
   */
 public double portfolioVariance(double weight[], double returns[][]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.portfolioVariance(weight, returns);
  }

  /**
   * Calculate the portfolio risk, the standard deviation of the portfolio.
   *
   * @param returns The covariance matrix of the assets.
   * @param weight The weights in decimal format.
   * @return The portfolio risk.
   * @see #portfolioVariance(double[], double[][])
   */
 public double portfolioRisk(double weight[], double returns[][]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.portfolioRisk(weight, returns);
  }

  /**
   * Calculate the expected return using a weighted estimate.
   *
   * @param weight The weights in decimal format.
   * @param returns THe returns of the index
   * @return The (positive) return of the index.
   */
 public double expectedReturn(double weight[], double returns[]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.expectedReturn(weight, returns);
  }

  /**
   * Calculate the expected return, E(x), which is an unbiased
   * estimate for the average of the returns.
   */
 public double expectedReturn(double returns[]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.expectedReturn(returns);
  }   

  /**
   * Calculate the expected returns for a vector of observations.
   * The result is a (row)vector of expected return for any given asset.
   *
   * @param returns The returns of the index in a returns
   *                vector where each asset is stored in the rows and
   *                each observation, for a given asset, stored in the columns.
   *                (A transposed format of dim(NxM)).
   * @see #expectedReturn(double[])
   * @see #transpose(double[][])
   * @see #portfolioExpectedReturn(double[],double[])
   */ 
 public double[] expectedReturns(double returns[][]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.expectedReturns(returns);
  }

  
  /**
   * Calculate the portfolio return using a weighted return estimate.
   *
   * @param weight The weights in decimal format.
   * @param expectedReturns The expected returns of the assets.
   * @return The (positive) return of the index.
   * @see #expectedReturns(double[][])
   */
 public double portfolioExpectedReturn(double weight[], double expectedReturns[]) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.portfolioExpectedReturn(weight, expectedReturns);
  }  

  /**
   * Calculate an intermediate value between an upper value and a
   * lower value given a numerical ratio between 0 and 100.
   * <p>
   * The intermediate value is X and uppeVal, lowerVal defines the range:
   * <ul>
   *  X = lowerVal+ratio*(upperVal-lowerVal)
   * </ul>
   * @param upperVal The upper value.
   * @param lowerVal The lower value.
   * @param ratio A number n such that 100 >= n >= 0.
   */
 public double intermediateValue(double upperVal, double lowerVal, double ratio) throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
   payUp();
   return innerReference.intermediateValue(upperVal, lowerVal, ratio);
  }

  /**
   * Holds the actual calculations. The bean methods only charge a credit and forward here. None of
   * these methods keep state between calls.
   */
  private static class AssetParametersImplementation implements java.io.Serializable {
    /**
     * Calculate the volatility of the returns.
     *
     * @param returns The returns of the index.
     * @param weight The weights in decimal format.
     * @return The volatility, or standard deviation, of the returns.
     */
    public double volatility(double weight[], double returns[]) {
      return Math.sqrt(variance(weight, returns));
    }

    /**
     * Calculate the volatility (standard deviation) of an index.
     *
     * @param returns The returns of the index.
     * @return The (positive) volatility of the returns.
     */
    public double volatility(double returns[]) {
      return Math.sqrt(variance(returns));
    } 


    /**
     * Convert a two-dimensional array of returns
     * to compounded price indices.
     * <p>
     *  In others words, if there N observations per asset (in the columns) and 
     *  M assets (in the rows) then the price is given by:
     *  
     *    <br>
     *    <br>
     *    price[i][t]=price[i][t-1]*(1+Return[i][t])
     *    <br>
     *    where price[i][-1] is set 100
     *  <br>
     * 
     * @param index A two-dimensional array of returns.
     * @return A two-dimensions array of compounded prices.
     * @see #absoluteToRelative(double[][])
     */
    public double[][] relativeToAbsolute(double[][] index) {
      if (index == null) throw new IllegalArgumentException("Null two-dimensional array given");
      else {
        // The output has the same shape as the input, one row per asset. The base of 100 is not
        // stored, so element 0 is already the first compounded price.
        double[][] absOut = new double[index.length][];
        for (int i = 0; i < absOut.length; i++) {
          // The base is set inside the row loop, so each asset compounds from 100 on its own.
          // Example: returns {0.10, -0.05} give {110.0, 104.5}.
          double rezValue = 100; // each asset starts from a base of 100
          // A null row is rejected instead of being skipped, so the output never has null rows. An
          // empty row gives an empty output row.
          if (index[i] != null) {
          absOut[i] = new double[index[i].length];
          // Compounding ->
          for (int j = 0; j < absOut[i].length ; j++) {
            rezValue *= 1 + index[i][j]; 
            absOut[i][j] = rezValue;
          }
          } else throw new IllegalArgumentException("Null sub-array at index " + i);
        }
        return absOut;
      }
    }

    /**
     * Calculate returns from prices. This method returns
     * a two-dimensional array. The array has N rows and M-1 columns
     * where N is the number of assets and M the number of
     * observations for each assets. Require one observation more
     * than the number of returns.
     * <br> Below are some code snippets for generating a return series:
     * <ul> 
     *  <li> Calculating arithmetic return on an index 'lp' with n observations:
     *         <pre> for (int i = 1; i < n-1 ; i++) { 
     *          r[i]=(Math.exp((lp[i]-lp[i-1])) - 1) * 100.0;
     * } </pre>
     *  <li> Calculating continuous compounded return series.
     *         <pre> for (int i = 1; i < n-1 ; i++) { 
     *          r[i]=(lp[i]-lp[i-1]);
     * } </pre>
     *  <li> Calculating equity returns using the above method.
     *        <pre> for (int i = 1; i < n-1 ; i++) { 
     *          r[i]=(P[j][i]-P[j][i-1])/P[j][i-1];
     * } </pre>
     * </ul>
     */
    public double[][] absoluteToRelative(double[][] index) {
      if (index == null) throw new IllegalArgumentException("Null two-dimensional array given");
      else {
        double relOut[][] = new double[index.length][];
        for (int i = 0; i < relOut.length ; i++) {
          if (index[i] != null) {
            // Each output row is one shorter than its price row. An empty price row makes the
            // length -1, and creating the array throws NegativeArraySizeException.
            relOut[i] = new double[index[i].length-1];
            for (int j = 1; j < index[i].length; j++) {
              relOut[i][j-1] = (index[i][j] - index[i][j-1]) / index[i][j-1];
            }
          } else throw new IllegalArgumentException("Null sub-array at index " + i);
        }
        return relOut;
      }
    }    

    /**
     * Allocate a return matrix orientated so that the columns contain
     * the returns for given assets.
     *
     * @return An M-by-N return matrix orientated so that the vectors
     *         of real returns where a fixed given return is stored
     *         in the rows. (A transposed format, dim(MxN)).
     * @param returns A N-by-M matrix orientated so that the
     *         the N observations are stored in the rows and the M assets
     *         in the columns. Using an orientation such as this is useful
     *         since the the return series for any given asset can be
     *         retrived by the syntax returns[period*][asset]
     *         where period*={0,1,2,...,N} denotes the period
     *         and asset={0,1,2,...,M} denotes the asset.
     */
    public double[][] transpose(double returns[][]) {
      // The output shape comes from row 0 alone, so every row must be at least as long as row 0.
      // An empty outer array throws ArrayIndexOutOfBoundsException here. Example: a 2x3 input
      // gives a 3x2 output with transp[i][j] = returns[j][i].
      double transp[][] = new double[returns[0].length][returns.length];
     
      // If row 0 is empty, transp has no rows and reading transp[0] throws
      // ArrayIndexOutOfBoundsException.
      final int
        L=transp.length,
        M=transp[0].length;
         
      // Allocate theese return series using the transpose.
      for (int i = 0; i < L; i++) {
        for (int j = 0; j < M; j++) {
          transp[i][j] = returns[j][i];
        }
      }
      return transp;
    }

    /**
     * Calculate the variance of a portfolio.
     * The variance of a portfolio of N assets can be calculated
     *  <br>
     *   <br>
     * <center>
     * portfolioVariance(returns[i], weight[i]) =
     *  weight[0]*weight[0]*StdDev(returns[0]) +
     *  weight[0]*weight[1]*Cov(returns[0], returns[1]) +
     *  ...
     *  weight[1]*weight[0]*Cov(returns[1], returns[0]) +
     *  weight[1]*weight[1]*StdDev(returns[1]) + 
     * </center>
     * Here the weight array such that the sum of N elements
     * weight[i] is 1.0.
     * <br>
     * <br>
     * @param returns The covariance matrix of the assets.
     * @param weight The weights in decimal format.
     * @return The variance, the sum of the terms above.
     * @see #portfolioRisk(double[], double[][])
     */
    public double portfolioVariance(double weight[], double returns[][]) {
      /******
             Remember, Portfoliovariance*, as opposed to variance, is the cumulative sum of
             the products of every pairwise covariance and the product of their weights. 
             
             This includes the header-variances as well. The whole sum is here:
              weight[0]*weight[0]*StdDev(returns[0]) +
              weight[0]*weight[1]*Cov(returns[0], returns[1]) +
              ...
              weight[1]*weight[0]*Cov(returns[1], returns[0]) +
              weight[1]*weight[1]*StdDev(returns[1]) + 
              
              This method also assumes that one is correctly passing the weight vector 
              parameter. 
      ******/

      double sum=0.0; 
      // The number of assets comes from weight, so returns must be at least R by R. Any extra rows
      // or columns are ignored.
      final int R=weight.length;
      for (int i = 0; i <= R-1; i++)
        for (int j = 0; j <= R-1; j++)
              sum += weight[i] * weight[j] * returns[i][j];
      // Example: weights {0.5, 0.5} with covariance {{0.04, 0.01}, {0.01, 0.09}} give 0.01 + 0.005
      // + 0.0225 = 0.0375. portfolioRisk then returns its square root, about 0.1936.
      return sum;
    }
    /**
     * Calculate the portfolio risk, the standard deviation of the portfolio.
     *
     * @param returns The covariance matrix of the assets.
     * @param weight The weights in decimal format.
     * @return The portfolio risk.
     * @see #portfolioVariance(double[], double[][])
     */
    public double portfolioRisk(double weight[], double returns[][]) {
      return Math.sqrt(portfolioVariance(weight, returns));
    }

    /**
     * Calculates the covariance between a M time-series, also called
     * the covariance matrix.
     *
     * @param weight The weights in decimal format.
     * @param returns The returns stored so that the assets are arranged in the rows
     *                and the periods in the columns.
     * @return The covariance between the time-series in the market.
     */
    public double[][] covarianceMatrix(double[] weight, double[][] returns) {
      // Rows are assets, so the result is L by L. Both (i,j) and (j,i) are computed, which makes
      // the matrix symmetric, and the diagonal holds each asset's weighted variance.
      final int L=returns.length;
      double[][] cr = new double[L][L];
      for (int i=0; i<=L-1; i++) {
        for (int j=0; j<=L-1; j++) {
          // Every row must be at least as long as weight, because covariance iterates over
          // weight.length.
          cr[i][j]=covariance(weight,returns[i], returns[j]);
        }
      }
      return cr;
    }

    /**
     * Calculates the covariance between a M time-series, also called
     * the covariance matrix.
     *
     * @param returns The returns stored so that the assets are arranged in the rows
     *                and the periods in the columns.
     * @return The covariance between the time-series in the market.
     */
    public double[][] covarianceMatrix(double[][] returns) {
      // Same layout as the weighted form. Each entry uses the raw covariance, which divides by the
      // series length.
      final int L=returns.length;
      double[][] cr = new double[L][L];
      for (int i=0; i<=L-1; i++)
        for (int j=0; j<=L-1; j++)
          cr[i][j]=covariance(returns[i], returns[j]);
      return cr;
    }

    /**
     * Calculate weighted variance, also called two-asset covariance.
     * Covariance is the measure of two assets joint variability.
     * Note that if you call this method with the third argument
     * equal to the second the method will result in the two-asset
     * sample variance of those given returns.
     * <p>
     * If you increase the length of the return series, the calculated covariance will
     * increase towards the theoretical covariance but the returns must be normal.
     *
     * @return The weighted covariance, the common variation between the returns.
     * @param weight Each returns must be weighted accordingly
     * @param index1 The returns of the first index.
     * @param index2 The returns of the second index.
     */
    public double covariance(double weight[], double index1[], double index2[]) {
      double ab=0.0d;
            
      // The loop length comes from weight, so index1 and index2 must have at least weight.length
      // elements. The weights are not normalised here.
      final int L=weight.length;
      
      // Sum(weight[i,j]*((index1[n]-expected_return(index1[]))*(index2[n]-expected_return(index2[])))
      for (int x = 0; x<=L-1; x++) {
          // The weighted means come from expectedReturn(weight, ...), so with weights summing to 1
          // this is the weighted covariance about the weighted mean.
          ab += weight[x] * (index1[x] - expectedReturn(weight,index1)) * (index2[x] - expectedReturn(weight,index2));
      }
      return ab;
    }

    /**
     * Calculate the (raw) sample covariance between two time-series.
     *
     * @return The two-asset covariance (positive or negative).
     * @param index1 The returns of the first index.
     * @param index2 The returns of the second index.
     */
    public double covariance(double[] index1, double[] index2) {
      double ab=0.0d;
      
      // The length comes from index1, so index2 must be at least as long. Any extra elements in
      // index2 are ignored.
      final int L=index1.length;      

      // Sum(ab)/N
      double aMean = 0.0;
      double bMean = 0.0;
      
      //mean (of each index)
      for (int x = 0; x<=L-1; x++) {
          aMean += index1[x];
          bMean+= index2[x];
      }
      // With empty series L is 0, and 0.0/0 gives NaN rather than an exception. The final result
      // is then NaN as well.
      aMean /= L;
      bMean /= L;

      // Sum((x-xMean)*(y-yMean))
      for(int n = 0; n<=L-1; n++) {
          ab+=(index1[n]-aMean)*(index2[n]-bMean);
      }
      // Divides by L, not L-1, so this is the population form. Example: {1, 2, 3} with itself has
      // mean 2 and squared deviations summing to 2, so the result is 2/3, about 0.667.
      return ab/L;
    }

    /**
     * Calculate the variance of the returns for a single index.
     *
     * @param returns The returns of the index.
     * @return The variance of the returns, equal to <b>Covariance(x,x)</b>
     */
    public double variance(double weight[], double returns[]) {
      // Covariance of a series with itself. The weight length again decides how many returns are
      // read.
      return covariance( weight, returns, returns);
    }

    /**
     * Calculate the variance of the returns for a single index.
     *
     * @param returns The returns of the index.
     * @return The variance of the returns, equal to <b>Covariance(x,x)</b>
     */
    public double variance(double returns[]) {
      // Population variance, because covariance divides by the series length. volatility(returns)
      // takes its square root.
      return covariance(returns, returns);
    }
      /**
     * Calculate the expected return using a weighted estimate.
     *
     * @param weight The weights in decimal format.
     * @param returns THe returns of the index
     * @return The (positive) return of the index.
     */
    public double expectedReturn(double weight[], double returns[]) {
      double expectedReturn = 0.0;
      // The weights are used as given, without normalisation. returns must be at least as long as
      // weight, and any extra returns are ignored.
      for (int i=0; i<=weight.length-1; i++) expectedReturn += weight[i]*returns[i];
      return expectedReturn;
    }

    /**
     * Calculate the expected return, E(x), which is an unbiased
     * estimate for the average of the returns.
     */
    public double expectedReturn(double returns[]) {
      double avg = 0.0;
      // Calculate the expected return
      final int L=returns.length;
      for (int i=0; i<=L-1; i++) avg +=returns[i];
      // Plain mean over all elements. An empty array gives 0.0/0, which is NaN.
      avg /= (L);
      return avg;
    }   
    
    /**
     * Calculate an intermediate value between an upper value and a
     * lower value given a numerical ratio between 0 and 100.
     * <p>
     * The intermediate value is X and uppeVal, lowerVal defines the range:
     * <ul>
     *  X = lowerVal+ratio*(upperVal-lowerVal)
     * </ul>
     * @param upperVal The upper value.
     * @param lowerVal The lower value.
     * @param ratio A number n such that 100 >= n >= 0.
     */
    public double intermediateValue(double upperVal, double lowerVal, double ratio) {
      //Validate input
      if (ratio > 100 || ratio < 0) throw new IllegalArgumentException("The ratio must lie within the interval [0,100]");
      // Equal bounds are accepted and always return lowerVal. A NaN ratio or bound passes both
      // checks, because comparisons with NaN are false.
      if (upperVal < lowerVal) throw new IllegalArgumentException("The upperBound must be large than the lowerBound.");
      
      // Return X
      return (upperVal - lowerVal) * ratio * 0.01d + lowerVal;
    }

    /**
     * Calculate the expected returns for a vector of observations.
     * The result is a (row)vector of expected return for any given asset.
     *
     * @param returns The returns of the index in a returns
     *                vector where each asset is stored in the rows and
     *                each observation, for a given asset, stored in the columns.
     *                (A transposed format of dim(NxM)).
     * @see #expectedReturn(double[])
     * @see #transpose(double[][])
     * @see #portfolioExpectedReturn(double[],double[])
     */ 
    public double[] expectedReturns(double returns[][]) {
      // Number of assets
      final int L=returns.length;
      // One mean per row, so rows must be assets. A transposed N-by-M matrix gives one mean per
      // period instead. An empty row gives NaN for that asset.
      double[] expectedReturns = new double[returns.length];
      for (int i=0; i<L; i++)
         expectedReturns[i] = expectedReturn(returns[i]);
      return expectedReturns;
    }

    /**
     * Calculate the portfolio return using a weighted return estimate.
     *
     * @param weight The weights in decimal format.
     * @param expectedReturns The expected returns of the assets.
     * @return The (positive) return of the index.
     * @see #expectedReturns(double[][])
     */
    public double portfolioExpectedReturn(double weight[], double expectedReturns[]) {
      // Validate input
      if (weight.length != expectedReturns.length) {
        // Unlike expectedReturn(weight, returns), this method rejects arrays of different lengths
        // before summing.
        throw new IllegalArgumentException("The length and the weights and expectedReturns array's must be the same.");
      }
      double sum = 0.0;
      for (int i = 0; i < weight.length; i++) {
        // Example: weights {0.6, 0.4} with expected returns {0.05, 0.10} give 0.03 + 0.04 = 0.07.
        sum += weight[i]*expectedReturns[i];
      }
      return sum;
    }
    
    /**
     * Estimates the <i>prior</i> time-<i>T+1</i> expected pv01 price
     * given ARCH parameter estimates.
     * <p>The expected price estimate is given by:
     * <ul>
     *  E(x)=SQRT(p*(c*timeStep+P[0])^2 + SUM(a[i]*(ln(P[i]/P[i+1]))^2))
     *  <br>
     *  where p=1-SUM(a[i]|,i in 0..N)
     * </ul>
     *
     * @exception PortfolioException In the case of a faulty argument.
     * @param c The constant parameter.
     * @param timeStep The time-step.
     * @param p The weight of the constant term.
     * @param pv01 The observed prices.
     * @param a The array of autoregressive parameters.
     * @return The <i>prior</i> expected price estimate p[T+1].
     */
    public double archExpectedPriceEstimate(double c, double timeStep, double p, double pv01[], double a[])
      throws com.syvodex.ejb.finance.portfolio.PortfolioException {
      // Validate input
      if (pv01.length != a.length) {
        throw new com.syvodex.ejb.finance.portfolio.PortfolioException("The number of observations is not equal to the number of weights");
      }
      
      double weightSum = 0.0;
      double sum = 0.0;
      for (int i = 0; i < pv01.length; i++) weightSum += a[i];
      if (Math.abs(weightSum + p - 1) > 1e-9) {
        throw new com.syvodex.ejb.finance.portfolio.PortfolioException("The sum of weights must be 1");
      }
      // The loop stops one short because it reads pv01[i+1]. The last weight in a therefore counts
      // toward weightSum but never multiplies a term. Every price must be positive, or Math.log
      // returns NaN or an infinity.
      for (int i = 0; i<pv01.length-1; i++) {
        sum += a[i]*Math.pow(Math.log(pv01[i]/pv01[i+1]),2.0d);
      }
      // The constant term uses only pv01[0], the first observed price, shifted by c*timeStep and
      // weighted by p.
      return Math.sqrt(p * Math.pow((c*timeStep) + pv01[0],2.0d) + sum);
    }
  } // End of inner reference

    // Demo limit: number of calls left before the component refuses to work
    private static int creditsLeft = 800;
    /**
     * Every public business method calls this before doing any work. The count is static, so all
     * bean instances loaded by the same class loader share the 800 calls. After the count reaches
     * 0, every later call throws until the class is loaded again, for example after a server
     * restart or redeploy.
     */
    private void payUp() throws com.syvodex.ejb.finance.portfolio.AssetParametersDemoException {
      if (creditsLeft == 0) throw new
          com.syvodex.ejb.finance.portfolio.AssetParametersDemoException(
            "The demo version of the `AssetParameters' EJB component became unavailable after 800 method " + 
            "invocations. In order to pick up where you left off you may either restart your Application Server " +
            "or redeploy the J2EE Application."
      );
      // The count drops only after the zero check passes, so in a single thread it never goes
      // below 0. A call that later fails with IllegalArgumentException has still used up its
      // credit.
      creditsLeft -= 1;
    }
}
