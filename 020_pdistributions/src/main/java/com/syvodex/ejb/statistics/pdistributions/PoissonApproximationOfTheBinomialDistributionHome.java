package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The PoissonApproximationOfTheBinomialDistribution type is described by the number of
 * trials and the probability of a success during any one trial. The PoissonApproximationOfTheBinomialDistribution
 * EJB component is backed by a PoissonProbabilityDistribution EJB component.
 * A PoissonApproximationOfTheBinomialDistribution EJB component is always deployed in
 * connection with a PoissonProbabilityDistribution EJB component. The
 * <code>ejb-jar.xml</code> deployment descriptor of the PoissonApproximationOfTheBinomialDistribution
 * EJB component declares a reference to the remote interface of a
 * PoissonProbabilityDistribution EJB component and for this reason you
 * must put the demo version of the PoissonProbabilityDistribution EJB
 * component in the same ear module as the PoissonApproximationOfTheBinomialDistribution
 * EJB component.
 * 
 */
public interface PoissonApproximationOfTheBinomialDistributionHome extends EJBHome {

  /**
   * Creates a default PoissonApproximationOfTheBinomialDistribution EJB object. Any
   * method invocation to this object thereafter will always assume the default values
   * for number of trials and probability of a success, or the values previously set
   * by you by calling the set methods of this object.
   *
   * @pre        None.
   * @throws     PoissonApproximationOfTheBinomialDistributionDemoException
   *             If you have accessed the default PoissonApproximationOfTheBinomialDistribution
   *             component more than 1100 times.
   * @throws     CreateException                 According to EJB specification.
   * @throws     RemoteException                 According to EJB specification.
   * @throws     ReferencedServiceException      If a PoissonProbabilityDistribution EJB component
   *                                             is not declared in the deployment descriptor or
   *                                             it is not deployed in this ear module.
   * @post       A default PoissonApproximationOfTheBinomialDistribution EJB component will be
   *             deployed under the JNDI namespace of your deployable J2EE application.
   */
  public PoissonApproximationOfTheBinomialDistribution create() throws ReferencedServiceException,
    CreateException, RemoteException, PoissonApproximationOfTheBinomialDistributionDemoException;
  
  
  /**
   * Creates a PoissonApproximationOfTheBinomialDistribution EJB object. Any method invocation
   * to this object will always assume the values for the number of trials and probability of a
   * success set by you during the construction of the EJB object, or the values previously
   * set by calling the methods <code>setNumberOfTrials(int numberOfTrials)</code> or
   * <code>setProbabilityOfASuccess(double probabilityOfASuccess)</code>.
   *
   * @param numberOfTrials         The number of elements selected in one experiment.
   * @param probabilityOfASuccess  The probability of a success in any one element.
   * @throws                       PoissonApproximationOfTheBinomialDistributionDemoException
   *                               If you have accessed the default PoissonApproximationOfTheBinomialDistribution
   *                               component more than 1100 times.
   * @throws                       CreateException                 According to EJB specification.
   * @throws                       RemoteException                 According to EJB specification.
   * @throws                      BinomialProbabilityDistributionException
   *                               If there is incorrect usage of the constructor.
   * @throws                       ReferencedServiceException      If a PoissonProbabilityDistribution
   *                                                               EJB component is not declared in the
   *                                                               deployment descriptor or it is not
   *                                                               deployed in this ear module.
   * @pre                          <code>numberOfTrials</code> may be any positive non-zero
   *                               integer, and <code>probabilityOfSuccess</code> may be
   *                               any real non-negative real number between zero and one.
   * @post                         A PoissonApproximationOfTheBinomialDistribution EJB
   *                               component will be deployed under the JNDI namespace of your
   *                               deployable J2EE application.
   */
  public PoissonApproximationOfTheBinomialDistribution create(int numberOfTrials,
                                                    double probabilityOfASuccess)
    throws BinomialProbabilityDistributionException,
    ReferencedServiceException, CreateException, RemoteException,
    PoissonApproximationOfTheBinomialDistributionDemoException;
}
