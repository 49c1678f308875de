/*
 * Exposes a correlation and regression bean whose statistics methods take no data arguments, so
 * each result comes from the x and y values already held by this bean instance. Values arrive
 * through addValue, addValues or the home's create(x, y), and every method declares
 * CorrelationStatefulDemoException.
 */
package com.syvodex.ejb.statistics.correlation;

import javax.ejb.EJBLocalObject;

/**
 * Interfata locala pentru Correlation stateful EJB
 */

public interface CorrelationStatefulLocal extends EJBLocalObject {

    public void addValue(double x, double y) throws CorrelationStatefulDemoException;

    /**
     * Adds the two arrays as paired samples, the bulk counterpart of addValue.
     */
    public void addValues(double x[], double y[]) throws CorrelationStatefulDemoException;


    public double pearsonCorrelationCoefficient() throws CorrelationStatefulDemoException;

    public double spearmanRankTest() throws CorrelationStatefulDemoException;

    public double kendallCorrelationCoefficient() throws CorrelationStatefulDemoException;

    /**
     * Takes the coefficient as an argument, so a value from any of the three coefficient methods
     * above can be passed in.
     */
    public double significance(double coeficient) throws CorrelationStatefulDemoException;

    public double meanX() throws CorrelationStatefulDemoException;

    public double meanY() throws CorrelationStatefulDemoException;

    public double sampleVarianceX() throws CorrelationStatefulDemoException;


    public double sampleVarianceY() throws CorrelationStatefulDemoException;


    public double[] leastSquaresRegressionLineY() throws CorrelationStatefulDemoException;

    public double estimateY(double newX) throws CorrelationStatefulDemoException;

    public double[] leastSquaresRegressionLineX() throws CorrelationStatefulDemoException;

    public double estimateX(double newY) throws CorrelationStatefulDemoException;

    public double coefficientOfDetermination() throws CorrelationStatefulDemoException;


    public double residuals(int index) throws CorrelationStatefulDemoException;


    public double residualsAverage() throws CorrelationStatefulDemoException;

}
