package com.syvodex.ejb.statistics.hypothesis;

import javax.ejb.EJBLocalObject;

public interface NormalHypothesisLocal extends EJBLocalObject {
	/**Indicates whether or not, under the premesses noticed in the XXXX (class library) documentation, 
	* x is such that $m=mx-my-eps$ can be considered possibly zero.
	* @param mx The average of the x population sample
	* @param my The average of the y population sample
	* @param eps The random variable difference between samples
	* @param sx the standard deviation of the x population sample
	* @param sy the standard deviation of the y population sample
	* @param nx the dimension of the x sample
	* @param ny the dimension of the y sample
	* @param alfa the significance level
	* @return True if mx-my-eps can be considered possibly zero (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if nx or ny is not positive, sx or sy is negative, or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean meansDifference(double mx, double my, double eps, double sx, double sy, int nx, int ny, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException;
	/**Indicates whether or not, under the premesses noticed in the XXXX (class library) documentation, 
	* the random variable with mean mh with a sample of n values with average m can be said to belong to a population with mean 0.
	* @param mh The mean of the distribution to be tested
	* @param m The average of the population sample
	* @param sigma the standard deviation of the sample
	* @param n the dimension of the data sample
	* @param alfa the significance level
	* @return True if the average m of the sample can be considered belonging to a random variable with mean mh (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if n is not positive, sigma is negative, or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean meanTest(double mh, double m, double sigma, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException;
	/**Indicates whether or not, under the premesses noticed in the XXXX (class library) documentation, 
	* the random variable with percentage p with a sample of n values with average m can be said to belong to a population with percentage ph.
	* @param p The percentage of the distribution to be tested
	* @param ph The average of the population sample
	* @param n the dimension of the data sample
	* @param alfa the significance level
	* @return True if the average ph of the sample can be considered belonging to a random variable with percentage p (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if n is not positive or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean percentageTest(double p, double ph, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException;
	/**Indicates whether or not, under the premesses noticed in the XXXX (class library) documentation, the random variable x 
	* can be said to have average lesser or equal than a certain value 0, knowing that the average and the dimension of its observation are mx and n.
	* @param right a boolean which is true if you want to right tail verify the random variable, or otherwise false for left tail verification
	* @param m The average of the population sample
	* @param mx The mean of the distribution to be tested
	* @param sigma the standard deviation of the sample
	* @param n the dimension of the data sample
	* @param alfa the significance level
	* @return True if the mean of the r.v. can be considered less than or equal to a known value (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if n is not positive, sigma is negative, or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean sideMean(boolean right, double m, double mx, double sigma, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException;
	/**Indicates whether or not, under the premesses noticed in the  XXXX (class library) documentation, 
	* the difference of two r.v. x and y, respectively observed with dimensions nx and ny belonging to populations with means mx and my and standard deviation sigmax and sigmay, can be said to be less than a known constant alfa.
	* @param right a boolean which is true if you want to right tail verify the difference between x and y, or otherwise false for left tail verification
	* @param mx The average of the x population sample
	* @param my The average of the y population sample
	* @param eps The random variable difference between samples
	* @param sx the standard deviation of the x population sample
	* @param sy the standard deviation of the y population sample
	* @param nx the dimension of the x sample
	* @param ny the dimension of the y sample
	* @param alfa the significance level
	* @return True if the difference between x and y can be considered less than or equal to a known value (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if nx or ny is not positive, sx or sy is negative, or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean sideMeansDifference(boolean right, double mx, double my, double eps, double sx, double sy, int nx, int ny, double alfa)  throws NormalHypothesisException, NormalHypothesisDemoException;
	/**Indicates whether or not, under the premesses noticed in the XXXX (class library) documentation, 
	* the random variable with percentage p with a sample of n values with average m can be said to belong to a population with percentage ph.
	* @param right a boolean which is true if you want to right tail verify the random variable, or otherwise false for left tail verification
	* @param p The percentage of the distribution to be tested
	* @param ph The average of the population sample
	* @param n the dimension of the data sample
	* @param alfa the significance level
	* @return True if the percentage of the r.v. can be considered less than or equal to a known constant (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if n is not positive or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean sidePercentage(boolean right, double p, double ph, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException;
	/**Indicates whether or not, under the premesses noticed in the XXXX (class library) documentation, 
	* the difference of two r.v. x and y, respectively observed with dimensions nx and ny belonging to populations with percentages px and
	* py, can be said to be equal to a known constant eps.
	* @param px The percentage of the x population sample
	* @param py The percentage of the y population sample
	* @param eps The random variable difference between samples
	* @param nx the dimension of the x sample
	* @param ny the dimension of the y sample
	* @param alfa the significance level
	* @return True if the difference between x and y can be considered equal to a known constant (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if nx or ny is not positive or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean percentageDifference(double px, double py, double eps, int nx, int ny, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException;
	/**Indicates whether or not, under the premesses noticed in the XXXX (class library) documentation, 
	* the difference of two r.v. x and y, respectively observed with dimensions nx and ny belonging to populations with percentages px and
	* py, can be said to be less than a known constant alfa.
	* @param right a boolean which is true if you want to right tail verify the difference between x and y, or otherwise false for left tail verification
	* @param px The percentage of the x population sample
	* @param py The percentage of the y population sample
	* @param eps The random variable difference between samples
	* @param nx the dimension of the x sample
	* @param ny the dimension of the y sample
	* @param alfa the significance level
	* @return True if the difference between x and y can be considered less than or equal to a known constant (null hypothesys true) or False otherwise
	* @throws NormalHypothesisException if nx or ny is not positive or alfa is not between 0 and 100
	* @throws NormalHypothesisDemoException if the demo invocation limit has been reached */
	public boolean sidePercentageDifference(boolean right, double px, double py, double eps, int nx, int ny, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException;
}
