package com.syvodex.ejb.statistics.hypothesis;

import javax.ejb.EJBLocalObject;

/**
 * Local business interface: the same methods as the remote view, without RemoteException. alfa is
 * a confidence percentage in 0..100 inclusive, not a significance level. For alfa = 95 the
 * two-sided methods use the t quantile at 0.975 and the one-sided ones at 0.95. A single sample
 * size must be at least 2, since n = 1 gives 0 degrees of freedom, and in meansDifference n1 + n2
 * must exceed 2, since n1 = n2 = 1 makes the pooled variance 0/0. For meansDifference with n1 = 4, n2 = 6, sx = 2, sy = 3, the pooled
 * standard error is about 1.723, and the bounds are m1 - m2 ∓ lambda·1.723. Results put centre
 * minus half-width at index 0 and centre plus half-width at index 1. sideMeanUp and sideMeanDown
 * recompute sideMean and read one element, so each costs one credit like every other call. That
 * includes calls rejected by the argument checks. After 250 such calls across all instances, every
 * method throws StudentConfidenceDemoException.
 */
public interface StudentConfidenceLocal extends EJBLocalObject {
	/**For a given data sample of observations (and its related DFs), this method computes twin bounds about the sample's mean 
	* for a corresponding (highly probabilistic) "confidence interval" of a (putative) normal/quasi-normal population. Bounds are normalized 
	* by calculating the probability of the deviation between the sample mean and the "unknown but normal" population mean 
	* (which this EJB Component is intended to "simulate"), to follow a known deviate of the Student t distribution with 
	* degrees of freedom pertaining to the amount of data  being analyzed. Alpha represents the "percentage confidence" we want
	* our magic "twin bounds" to be relevant to...
	* @param n is the amount of DOF (observations) in the sample at hand
	* @param m is the arithmetic mean of the n samples
	* @param sigma is the sample's standard deviation
	* @param alfa is a bounded value (< 100 ) indicating the "percentage confidence" we want to associate to bounded interval
	* @return An 1-dimensional double[] array containing the 2 (and only 2) numbers lying forth from a large number, which
	* 		  represent the boundaries of the confidence-interval being constructed by this very method. In order
	* 		  for this array to really make sense, it is imperative that such values are initially sorted by their magnitude, 
	*		  from the smallest to the largest.*/
	public double[] meanConfidence(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException;
	
	/**For two given data sets of observations (and their related DFs), this method computes twin bounds about the samples' 
	* difference of means, for a corresponding (highly probabilistic) "confidence interval" of a (putative) normal/quasi-normal 
	* population. Bounds are normalized by calculating the probability of the deviation between the sample difference of means 
	* and the "unknown but normal" difference of population means (which this EJB Component is intended to "simulate"), to follow a known 
	* deviate of the Student t distribution with degrees-of-freedom pertaining to the amount of data being analyzed. Alpha represents 
	* the "percentage confidence" we want our magic "twin bounds" to be relevant to...	
	* @param n1 is the number of DOF (observations) in the first sample at hand
	* @param n2 is the number of DOF (observations) in the second sample at hand
	* @param m1 is the arithmetic mean of the first sample
	* @param m2 is the arithmetic mean of the second sample
	* @param sx is the first sample's standard deviation
	* @param sy is the second sample's standard deviation	
	* @param alfa is a bounded value (< 100 ) indicating the "percentage confidence" we want to associate to the bounded interval
	* @return An 1-dimensional double[] array containing the 2 (and only 2) numbers forming the boundaries of the interval being
 	*	 	  constructed by this very method. In order for this array to really make sense, it is imperative that such
	*		  values are initially sorted by their magnitude, from the smallest to the largest.*/
	public double[] meansDifference(int n1, int n2, double m1, double m2, double sx, double sy, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException;
	
	/**For a given data sample of observations (and its related DFs), this method computes twin bounds about the sample's mean 
	* for a corresponding (highly probabilistic) "confidence interval" of a (putative) normal/quasi-normal population. Bounds are normalized 
	* by calculating the probability of the deviation between the sample mean and the "unknown but normal" population mean 
	* (which this EJB Component is intended to "simulate"), to follow a known deviate of the Student t distribution with 
	* degrees of freedom pertaining to the amount of data  being analyzed. Alpha represents the "percentage confidence" we want
	* our magic "twin bounds" to be relevant to...
	* @param n is the amount of DOF (observations) in the sample at hand
	* @param m is the arithmetic mean of the n samples
	* @param sigma is the sample's standard deviation
	* @param alfa is a bounded value (< 100 ) indicating the "percentage confidence" we want to associate to bounded interval
	* @return An 1-dimensional double[] array containing the 2 (and only 2) numbers forming the boundaries of the interval being
 	*	 	  constructed by this very method. In order for this array to really make sense, it is imperative that such
	*		  values are initially sorted by their magnitude, from the smallest to the largest.*/
	public double[] sideMean(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException;
	
	/**For a given data sample of observations (and its related DFs), this method computes the upper-bound within which the sample's 
	* mean may lie (to a certain degree of "confidence") about the population's mean (which this EJB Component is intended 
	* to "replicate"), according to the Student's t-distribution with appropriate DOFs . . .
	* @param n is the amount of DOF (observations) in the sample at hand
	* @param m is the arithmetic mean of the n samples
	* @param sigma is the sample's standard deviation
	* @param alfa is a <B>bounded value</B> (< 100 ) indicating the "percentage confidence" we want to associate to bounded interval
	* @return The upper bound of the interval being constructed by this very method...*/
	public double sideMeanUp(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException;
	
	/**For a given data sample of observations (and its related DFs), this method computes the lower-bound within which the sample's 
	* mean may lie (to a certain degree of "confidence") about the population's mean (which this EJB Component is intended 
	* to "replicate"), according to the Student's t-distribution with appropriate DOFs . . .
	* @param n is the amount of DOF (observations) in the sample at hand
	* @param m is the arithmetic mean of the n samples
	* @param sigma is the sample's standard deviation
	* @param alfa is a <B>bounded value</B> (< 100 ) indicating the "percentage confidence" we want to associate to bounded interval
	* @return The lower bound of the interval being constructed by this very method...*/
	public double sideMeanDown(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException;
}
