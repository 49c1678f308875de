package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The PoissonProbabilityDistribution type is described by just one parameter, the mean.
 * This parameter defines all the characteristics of the distribution.
 *
 */
public interface PoissonProbabilityDistributionHome extends EJBHome {


  /**
   * Creates a default PoissonProbabilityDistribution EJB object. Any method invocation thereafter will
   * always assume the default value for the mean, or the value previously set by calling the
   * method <code>setMean(double mean)</code>.
   *
   * @pre      None.
   * @throws   CreateException      According to EJB specification.
   * @throws   RemoteException      According to EJB specification.
   * @throws   PoissonProbabilityDistributionDemoException
   *           If you have used the component more than 900 times.
   * @post     A default PoissonProbabilityDistribution EJB component will be deployed under
   *           the JNDI namespace of your deployable J2EE application.
   */
  public PoissonProbabilityDistribution create() throws CreateException, RemoteException,
  PoissonProbabilityDistributionDemoException;


  /**
   * Creates a PoissonProbabilityDistribution EJB object. Any method invocation thereafter will
   * always assume the given mean, or the value previously set by calling the method
   * <code>setMean(double mean)</code>.
   *
   * @param mean        The mean of this PoissonProbabilityDistribution.
   * @pre               <code>mean</code> has a non-negative real value.
   * @post              A PoissonProbabilityDistribution EJB component will be deployed under
   *                    the JNDI namespace of your deployable J2EE application.
   * @throws            CreateException      According to EJB specification.
   * @throws            RemoteException      According to EJB specification.
   * @throws            PoissonProbabilityDistributionDemoException
   *                    If you have used the component more than 900 times.
   */
  public PoissonProbabilityDistribution create(double mean) throws CreateException, RemoteException,
  PoissonProbabilityDistributionDemoException;


}
