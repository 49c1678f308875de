/*
 * Normal density at x with mean m and standard deviation v, computed from the closed form.
 */
package com.syvodex.ejb.statistics.pdistributions;

class FunctionNormalD implements Function { 
  double m,v;

  public FunctionNormalD(double m,double v) { 
  	this.m=m;
  	this.v=v;
  }
  
  public double function(double x) { 
    return( 1/(v * Math.sqrt(2*Math.PI)) * Math.exp(-sqr((x-m)/v)/2) );
  } 
  
  private double sqr(double x) { 
      return(x*x); 
  } 
}
