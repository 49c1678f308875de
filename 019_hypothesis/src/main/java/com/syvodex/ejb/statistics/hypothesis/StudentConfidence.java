package com.syvodex.ejb.statistics.hypothesis;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote business interface; every method also declares RemoteException. Here alfa is a confidence
 * percentage, the opposite reading from the hypothesis tests. meanConfidence and meansDifference
 * take the t quantile at (1 + alfa/100)/2, which is 0.975 for alfa = 95, so a larger alfa gives a
 * wider interval. sideMean, sideMeanUp and sideMeanDown take it at alfa/100 directly. alfa must lie
 * in 0..100 inclusive, a single sample size at least 2 and two sample sizes at least 1 with a sum
 * above 2, or StudentConfidenceException is thrown. The t distribution uses n - 1 degrees of
 * freedom for one sample and n1 + n2 - 2 for two. Each returned pair puts centre minus half-width
 * at index 0 and centre plus half-width at index 1, so it is ascending whenever the quantile times
 * the deviation is non-negative. Each call, valid or not, spends one of 250 invocations counted
 * across all bean instances; after that every method throws StudentConfidenceDemoException.
 */
public interface StudentConfidence extends EJBObject {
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
	public double[] meanConfidence(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException, RemoteException;
	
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
	public double[] meansDifference(int n1, int n2, double m1, double m2, double sx, double sy, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException, RemoteException;
	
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
	public double[] sideMean(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException, RemoteException;
	
	/**For a given data sample of observations (and its related DFs), this method computes the upper-bound within which the sample's 
	* mean may lie (to a certain degree of "confidence") about the population's mean (which this EJB Component is intended 
	* to "replicate"), according to the Student's t-distribution with appropriate DOFs . . .
	* @param n is the amount of DOF (observations) in the sample at hand
	* @param m is the arithmetic mean of the n samples
	* @param sigma is the sample's standard deviation
	* @param alfa is a <B>bounded value</B> (< 100 ) indicating the "percentage confidence" we want to associate to bounded interval
	* @return The upper bound of the interval being constructed by this very method...*/
	public double sideMeanUp(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException, RemoteException;
	
	/**For a given data sample of observations (and its related DFs), this method computes the lower-bound within which the sample's 
	* mean may lie (to a certain degree of "confidence") about the population's mean (which this EJB Component is intended 
	* to "replicate"), according to the Student's t-distribution with appropriate DOFs . . .
	* @param n is the amount of DOF (observations) in the sample at hand
	* @param m is the arithmetic mean of the n samples
	* @param sigma is the sample's standard deviation
	* @param alfa is a <B>bounded value</B> (< 100 ) indicating the "percentage confidence" we want to associate to bounded interval
	* @return The lower bound of the interval being constructed by this very method...*/
	public double sideMeanDown(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException, RemoteException;
}
