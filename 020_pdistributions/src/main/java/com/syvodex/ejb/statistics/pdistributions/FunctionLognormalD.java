/*
 * Lognormal density at x, where m and v are the mean and standard deviation of log x; meaningful
 * only for positive x.
 */
package com.syvodex.ejb.statistics.pdistributions;

class FunctionLognormalD implements Function {
  double m,v;

  public FunctionLognormalD(double m,double v) { 
  	this.m=m;
  	this.v=v;
  }

  public double function(double x) {
    return(1/(x*v*Math.sqrt(2*Math.PI)) * Math.exp(-sqr((Math.log(x)-m)/v)/2));
  }
  
  private double sqr(double x) { 
      return(x*x); 
  } 

}
