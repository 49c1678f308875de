package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * BinomialProbabilityDistributionHome
 */
public interface BinomialProbabilityDistributionHome extends EJBHome {
    /**
     * create. Constructs a binomial distribution instance with one trial
     * and with an unitary probability of a success.
     */
    public BinomialProbabilityDistribution create() throws CreateException, RemoteException, BinomialProbabilityDistributionDemoException;

    /**
     * create. Constructs a binomial distribution instance which characteristics have actually been set by the parameters.
     *
     * @param int    numberOfTrials the number of trials.
     * @param double probabilityOfASuccess the value of the probability of a success.
     * @exception   BinomialProbabilityDistributionException
     */
    public BinomialProbabilityDistribution create(int numberOfTrials, double probabilityOfASuccess) throws BinomialProbabilityDistributionException, CreateException, RemoteException, BinomialProbabilityDistributionDemoException;
}
