package com.syvodex.ejb.statistics.correlation;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for the Correlation EJB.
 */

public interface CorrelationLocal extends EJBLocalObject {
    /**
     * Each method receives its data on every call, so nothing carries over between calls. Local
     * calls pass the arrays by reference; the rank methods sort copies, so the caller's arrays
     * come back unchanged.
     */
    double pearsonCorrelationCoefficient(double x[], double y[]) throws CorrelationDemoException;

    double spearmanRankTest(double x[], double y[]) throws CorrelationDemoException;

    double kendallCorrelationCoefficient(double x[], double y[]) throws CorrelationDemoException;

    double significance(double x[], double y[], double coeficient) throws CorrelationDemoException;

    double mean(double x[]) throws CorrelationDemoException;

    double sampleVariance(double x[]) throws CorrelationDemoException;

    double[] leastSquaresRegressionLineY(double x[], double y[]) throws CorrelationDemoException;

    double estimateY(double x[], double y[], double newX) throws CorrelationDemoException;

    double[] leastSquaresRegressionLineX(double x[], double y[]) throws CorrelationDemoException;

    double estimateX(double x[], double y[], double newY) throws CorrelationDemoException;

    double coefficientOfDetermination(double x[], double y[]) throws CorrelationDemoException;


    double residuals(double x[], double y[], int index) throws CorrelationDemoException;


    double residualsAverage(double x[], double y[]) throws CorrelationDemoException;

}
