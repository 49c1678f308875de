package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This component provides the functionality of probabilistic and statistical
 * Log
 * Normal distribution with two parameters, <code>m</code> - mean, and <code>v
 * </code> - variance.<br>
 * For full comprehensive information on parameters, domains and
 * methods please refer to the respective classes of <i>normal</i> distribution.
 */
public interface LogNormalProbabilityDistribution extends EJBObject {

    /**
     * Sets m of the underlying normal distribution. Any value is accepted, so only the call limit
     * can make this fail.
     */
    void setNormalDistributionMean( double m )
            throws LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns m as last set; it is 0 after the no-argument create.
     */
    double getNormalDistributionMean()
            throws LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * v must be strictly greater than 0. Zero and negative values raise
     * NormalProbabilityDistributionException and leave the current value in place.
     */
    void setNormalDistributionVariance( double v )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns v; it is 1 after the no-argument create.
     */
    double getNormalDistributionVariance()
            throws LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Both x and y must be strictly positive. The result is a numeric integral of the density from
     * x to y, and the bounds are not reordered.
     */
    double probability( double x, double y )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Integrates from 1e-15 up to x, which must be strictly positive.
     */
    double probability( double x )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Integrates from x up to the finite cutoff exp(m + 20*v), not to true infinity.
     */
    double probabilityUp( double x )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * x must be strictly positive.
     */
    double densityFunction( double x )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns the theoretical mean of the distribution.
     * (which equals <code>e^(m+(v^2)/2)</code>)
     */
    double getMean()
            throws LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns the theoretical variance of the distribution.
     * (which equals <code>e^(2m+v^2)*(e^(v^2)-1)</code>)
     */
    double getVariance()
            throws LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns the inverse P^(-1)(p) of this probability distribution.
     * <p>
     * In effect the method gives the upper bound on the variable
     * <code>x</code>
     * so that the probability of finding a random variable smaller than
     * <code>x</code> (i.e. P{X <span class="symbol">&lt;</span> x}) equals
     * <code>p</code>.
     * <p>
     * The method solves in maximum 100 steps each within an accuracy of
     * 1.0e-08
     * to yield an upper estimate on <code>x</code>.
     * <p>
     * <b>Algorithmics:</b> Uses the bisection method on the interval <span
     * class="math">[1.0e-08, INFINITY]</span>.
     */
    double inverse( double p )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns the inverse P^(-1)(p) of this probability distribution.
     * <p>
     * In effect the method gives the upper bound on the variable
     * <code>x</code> so that the probability of finding a random variable
     * smaller
     * than <code>x</code> (i.e. P{X &lt; x}) equals <code>p</code>.
     * <p>
     * The method solves in maximum <code>MAX_CALC_STEPS</code>, each within an
     * accuracy of <code>e</code> to yield an upper estimate on x.
     * <p>
     * <b>Algorithmics:</b> Uses the bisection method on the interval <span
     * class="math">[e, INFINITY]</span>.
     */
    double inverse( double p, double e, int MAX_CALC_STEPS )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns the inverse P^(-1)(p) of this normal probability distribution,
     * over a range starting from <code>intDownValue</code>
     * (which should be strictly positive).<br>
     * The calculation accuracy, however, is equal to <span class="math">1.0e-08
     * </span> and the maximum number of calculation steps is 100.
     * 
     * @see inverse ( double p, double e, int MAX_CALC_STEPS );
     */
    double inverseFromRange( double p, double intDownValue )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns a randomly distributed value. Analogous to - inverse (Math.random
     * ()) and equivalent to - getRandomValues (1) [0].
     */
    double getRandomValue()
            throws LogNormalProbabilityDistributionDemoException,
            RemoteException;

    /**
     * Returns <code>intCount</code> randomly distributed values by the inverse
     * method. The calculation accuracy, however, is equal to <span
     * class="math">1.0e-08</span> and the maximum number of calculation steps
     * is 100.
     */
    double[] getRandomValues( int intCount )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException,
            RemoteException;

}
