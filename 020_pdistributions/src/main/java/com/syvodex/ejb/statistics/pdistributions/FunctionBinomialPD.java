/*
 * Gives the binomial probability of x successes in n trials minus a target y, as a function of p,
 * so a root of it is a p whose probability equals y.
 */
package com.syvodex.ejb.statistics.pdistributions;

class FunctionBinomialPD implements Function { 
  public int n=0;
  public int x=0;
  public double y=0;
  
  
  public FunctionBinomialPD() { }
  
  public double function(double p) {
    return(comb(n,x) * Math.pow(p,x) * Math.pow(1-p,n-x) - y);
  }

/**
   * Utility method.
   */
   private double comb(int n, int k) {
     double res=1;
     for( int j=1 ; j<=k ; j++ )
     res=res*(n+1-j)/j;
     return(res);
   } 
     
}
