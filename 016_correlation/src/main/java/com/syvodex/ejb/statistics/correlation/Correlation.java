/*
 * Declares the remote client view of a correlation and regression service. Each operation takes
 * sample arrays by value and returns a coefficient, a statistic, an estimate or a two-element
 * line. Every method may throw RemoteException for transport failures. Every method may also throw
 * CorrelationDemoException, which CorrelationBean's matching methods throw once their shared count
 * of 650 calls is used up, so clients must handle both.
 */
package com.syvodex.ejb.statistics.correlation;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * In CorrelationBean, x[i] and y[i] form one observation, and the paired sums use only the first
 * min(x.length, y.length) pairs. A returned regression line holds the slope at index 0 and the
 * intercept at index 1; for example, x={1,2,3} and y={2,4,6} give {2.0, 0.0}.
 */
public abstract interface Correlation extends EJBObject
{
	// interface methods
	/**
	* The 'pearsonCorrelationCoefficient' method
	*
	*/
	public abstract  double pearsonCorrelationCoefficient(double[] x, double[] y)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'spearmanRankTest' method
	*
	*/
	public abstract  double spearmanRankTest(double[] x, double[] y)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'kendallCorrelationCoefficient' method
	*
	*/
	public abstract  double kendallCorrelationCoefficient(double[] x, double[] y)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'significance' method
	*
	*/
	public abstract  double significance(double[] x, double[] y, double r)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'mean' method
	*
	*/
	public abstract  double mean(double[] values)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'sampleVariance' method
	*
	*/
	public abstract  double sampleVariance(double[] values)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'leastSquaresRegressionLineY' method
	*
	*/
	public abstract  double[] leastSquaresRegressionLineY(double[] x, double[] y)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'estimateY' method
	*
	*/
	public abstract  double estimateY(double[] x, double[] y, double X)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'leastSquaresRegressionLineX' method
	*
	*/
	public abstract  double[] leastSquaresRegressionLineX(double[] x, double[] y)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'estimateX' method
	*
	*/
	public abstract  double estimateX(double[] x, double[] y, double Y)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'coefficientOfDetermination' method
	*
	*/
	public abstract  double coefficientOfDetermination(double[] x, double[] y)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'residuals' method
	*
	*/
	public abstract  double residuals(double[] x, double[] y, int i)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'residualsAverage' method
	*
	*/
	public abstract  double residualsAverage(double[] x, double[] y)
		throws CorrelationDemoException, RemoteException;

}
