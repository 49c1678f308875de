package com.syvodex.ejb.statistics.correlation;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the correlation bean. Each business method first spends one call from a budget
 * shared by every bean instance. Once that budget is used up, the method throws
 * CorrelationDemoException. For the two-array methods, pairs beyond the shorter array are ignored.
 * Null or empty arrays are rejected.
 */
public abstract interface Correlation extends EJBObject
{
	// interface methods
	/**
	* The 'pearsonCorrelationCoefficient' method
	*
	*/
	public abstract  double pearsonCorrelationCoefficient(double[] arg0, double[] arg1)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'spearmanRankTest' method
	*
	*/
	public abstract  double spearmanRankTest(double[] arg0, double[] arg1)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'kendallCorrelationCoefficient' method
	*
	*/
	public abstract  double kendallCorrelationCoefficient(double[] arg0, double[] arg1)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'significance' method
	*
	*/
	public abstract  double significance(double[] arg0, double[] arg1, double arg2)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'mean' method
	*
	*/
	public abstract  double mean(double[] arg0)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'sampleVariance' method
	*
	*/
	public abstract  double sampleVariance(double[] arg0)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'leastSquaresRegressionLineY' method
	*
	*/
	public abstract  double[] leastSquaresRegressionLineY(double[] arg0, double[] arg1)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'estimateY' method
	*
	*/
	public abstract  double estimateY(double[] arg0, double[] arg1, double arg2)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'leastSquaresRegressionLineX' method
	*
	*/
	public abstract  double[] leastSquaresRegressionLineX(double[] arg0, double[] arg1)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'estimateX' method
	*
	*/
	public abstract  double estimateX(double[] arg0, double[] arg1, double arg2)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'coefficientOfDetermination' method
	*
	*/
	public abstract  double coefficientOfDetermination(double[] arg0, double[] arg1)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'residuals' method
	*
	*/
	public abstract  double residuals(double[] arg0, double[] arg1, int arg2)
		throws CorrelationDemoException, RemoteException;

	/**
	* The 'residualsAverage' method
	*
	*/
	public abstract  double residualsAverage(double[] arg0, double[] arg1)
		throws CorrelationDemoException, RemoteException;

}
