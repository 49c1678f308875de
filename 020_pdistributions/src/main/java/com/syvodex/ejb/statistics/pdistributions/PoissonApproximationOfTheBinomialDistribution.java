package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** <p>Poisson distribution is applied to many random processes 
 * since its parameters are obvious. Because of that many agree that if the 
 * number of trials n is large and probabilities of success p are small, then 
 * the Binomial distribution is approximated sufficiently well by the Poisson. 
 * In real practice numbers n > 30 and np < 5 are considered large and small 
 * values, respectively.</p>
 * <p>Having in mind the above statements the 
 * actual duty of the <em>Poisson Approximation of the Binomial Distribution</em>
 * unit testing bean is defined as follows: to apply the poisson distribution 
 * to calculate the values and to compare them with calculations of the binomial
 * distribution when n > 30 and np < 5 conditions are true. If these conditions 
 * are not true then a warning could be displayed to the test performer.
 * Simple business methods for the whole set of the binomial probabilities are 
 * provided so that showing the fact of Binomial probabilistic convergence to 
 * the Poisson could be done quite smoothly.</p>
 *
 */

public interface PoissonApproximationOfTheBinomialDistribution 
                                    extends EJBObject

{
    /** Sets the number of trials.  Can be 0 if no trial has been made 
     * or greater than 0.
     * @param num the number of trials.
     * @throws BinomialProbabilityDistributionException
     * @throws ReferencedServiceException
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public void setNumberOfTrials(int num) 
                throws BinomialProbabilityDistributionException,
                    ReferencedServiceException, 
                    PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;

    /** Gets the number of trials.
     * @return the number of trials used /or to be used/
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public int getNumberOfTrials() 
                throws PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    

    /** Sets the probability of a success in a single trial.
     * 
     * @param prbsuc the probability of a success in a single trial. It will be
     * a value between 0 and 1 .
     * @throws BinomialProbabilityDistributionException
     * @throws ReferencedServiceException
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public void setProbabilityOfASuccess(double prbsuc) 
                throws BinomialProbabilityDistributionException, 
                    ReferencedServiceException,
                    PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    
    /** Returns the probability of a success in a single trial.
     * @return the probability of a success in a single trial.
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public double getProbabilityOfASuccess() 
                throws PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    
    
    /** Sets the probability of a failure in a single trial.
     * 
     * @param prbfail the probability of a fail in a single trial. It will be
     * a value between 0 and 1 .
     * @throws BinomialProbabilityDistributionException
     * @throws ReferencedServiceException
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public void setProbabilityOfAFailure(double prbfail) 
                throws BinomialProbabilityDistributionException,
                    ReferencedServiceException, 
                    PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    
    /** Returns the probability of a failure in a single trial.
     * @return the probability of a failure in a single trial.
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public double getProbabilityOfAFailure() 
                throws PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;

    /** Returns the probability of an event that is defined as a concurrent 
     * occurrence of a given number of successful and failed trials in any 
     * combination of the happened ones. The derivative of this method is the 
     * probability density function of the binomial random variable.
     * @param number the number of successful trials to occur. It must be an
     * integer between 0 and the number of trials. 0 is allowed.
     * @throws BinomialProbabilityDistributionException
     * @throws ReferencedServiceException
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     * @return the probability of the event.
     */
    public double probability(int number) 
                throws BinomialProbabilityDistributionException, 
                    ReferencedServiceException, 
                    PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    
    /** Returns the probability of an event that is defined as a concurrent 
     * occurrence of not more than a given number of successful and failed 
     * trials in any combination of the happened ones. The derivative of this 
     * method is the cumulative distribution function of the binomial random 
     * variable.
     * @param number the number of successful trials to occur. It must be an
     * integer between 0 and the number of trials. 0 is allowed.
     * @throws BinomialProbabilityDistributionException
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     * @return The cummulative probability of an event up to the node of the 
     * distribution i.e. all probabilities are summed up from the 0 up to the
     * value of the given <em>number</em> parameter.
     * @throws ReferencedServiceException
     */
    public double probabilityDown(int number) 
                throws BinomialProbabilityDistributionException, 
                    ReferencedServiceException,
                    PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    
    /** The inversed <em>probabilityDown</em> method.
     * 
     * @param number  the number of successful trials to occur. It must be an
     * integer between 0 and the number of trials. 0 is allowed.
     * @throws BinomialProbabilityDistributionException
     * @throws ReferencedServiceException
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     * @return the cummulative probability of an event since the upper node 
     *         of the distribution down to the given number. I.e. it is the
     *         summary of all binomial probabilities since number up to number
     *         of trials.
     */
    public double probabilityUp(int number) 
                throws BinomialProbabilityDistributionException, 
                    ReferencedServiceException,
                    PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    
    /** Returns the mean value of the Binomial distribution for the given 
     * instance.
     * @return the mean value of the Binomial distribution for the given 
     *         instance.
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public double getMean()
                throws PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
    
    /** Returns the variance of the Binomial distribution.
     * 
     * @return the variance of the Binomial distribution.
     * @throws PoissonApproximationOfTheBinomialDistributionDemoException
     */
    public double getVariance()
                throws PoissonApproximationOfTheBinomialDistributionDemoException,
                    RemoteException;
}
