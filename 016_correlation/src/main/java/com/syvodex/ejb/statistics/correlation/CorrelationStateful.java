package com.syvodex.ejb.statistics.correlation;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view that collects pairs over several calls. addValue and addValues build up the data,
 * and the no-argument methods work on the pairs collected so far. Every method can throw
 * CorrelationStatefulDemoException. The significance argument is the correlation r. The residuals
 * argument is a zero-based index. estimateY takes an x value and estimateX takes a y value.
 */
public abstract interface CorrelationStateful extends EJBObject
{
	// interface methods
	/**
	* The 'addValue' method
	*
	*/
	public abstract  void addValue(double xValue, double yValue)
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'addValues' method
	*
	*/
	public abstract  void addValues(double[] xValues, double[] yValues)
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'pearsonCorrelationCoefficient' method
	*
	*/
	public abstract  double pearsonCorrelationCoefficient()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'spearmanRankTest' method
	*
	*/
	public abstract  double spearmanRankTest()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'kendallCorrelationCoefficient' method
	*
	*/
	public abstract  double kendallCorrelationCoefficient()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'significance' method
	*
	*/
	public abstract  double significance(double r)
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'meanX' method
	*
	*/
	public abstract  double meanX()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'meanY' method
	*
	*/
	public abstract  double meanY()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'sampleVarianceX' method
	*
	*/
	public abstract  double sampleVarianceX()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'sampleVarianceY' method
	*
	*/
	public abstract  double sampleVarianceY()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'leastSquaresRegressionLineY' method
	*
	*/
	public abstract  double[] leastSquaresRegressionLineY()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'estimateY' method
	*
	*/
	public abstract  double estimateY(double xValue)
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'leastSquaresRegressionLineX' method
	*
	*/
	public abstract  double[] leastSquaresRegressionLineX()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'estimateX' method
	*
	*/
	public abstract  double estimateX(double yValue)
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'coefficientOfDetermination' method
	*
	*/
	public abstract  double coefficientOfDetermination()
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'residuals' method
	*
	*/
	public abstract  double residuals(int index)
		throws CorrelationStatefulDemoException, RemoteException;

	/**
	* The 'residualsAverage' method
	*
	*/
	public abstract  double residualsAverage()
		throws CorrelationStatefulDemoException, RemoteException;

}
