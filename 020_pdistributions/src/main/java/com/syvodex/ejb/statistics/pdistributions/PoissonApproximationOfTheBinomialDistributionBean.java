package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * The PoissonApproximationOfTheBinomialDistributionBean is described by two parameters, the number
 * of trials and the probability of a success during one trial. Each time you call one of the
 * <i>methods</i> of the PoissonApproximationOfTheBinomialDistribution component, it debits your demo
 * credits by one. You may use up to 1100 credits. After that the component will throw a
 * PoissonApproximationOfTheBinomialDistributionDemoException exception reporting that you need to
 * either restart your application server or redeploy the J2EE application. The computations are
 * delegated to a referenced PoissonProbabilityDistribution component.
 */
public class PoissonApproximationOfTheBinomialDistributionBean implements SessionBean { 
  
  
  /* Private session context */
  private SessionContext ctx;
  
  /* Inner reference */
  private PoissonApproximationOfTheBinomialDistributionImplementation innerReference = null;
  
  
  
  /**
   * Activation and passivation need no extra work: the only state is innerReference, whose class
   * implements Serializable and keeps the Poisson component through its remote interface.
   */
  public void ejbActivate() throws RemoteException { }
  
  
  
  public void ejbPassivate() throws RemoteException { }
  
  
  
  public void ejbRemove() throws RemoteException {
    try {
      innerReference.removePoissonProbabilityDistributionInstance(innerReference.distribution);
    } catch (ReferencedServiceException rsexception) {
      throw new RemoteException(rsexception.toString());
    }
  }
  
  
  
  /**
   * The container calls this before ejbCreate, so ctx is set before any business method runs.
   */
  public void setSessionContext(SessionContext ctx) throws RemoteException {
    this.ctx = ctx;  
   } 
  
  
   
  /**
   * Creates a default PoissonApproximationOfTheBinomialDistribution component.
   * Any method invocation thereafter affects the instance created by the object constructor.
   *
   * @pre               None.
   * @throws            ReferencedServiceException If the constructor of the
   *                    PoissonApproximationOfTheBinomialDistributionImplementation
   *                    implementation class throws an exception.
   * @post              The newly created instance will be equivalent to a
   *                    BinomialProbabilityDistribution object with probability
   *                    of a success equal to one and numberOfTrials equal to 1.
   * @see               PoissonApproximationOfTheBinomialDistributionImplementation
   */
  public void ejbCreate()
    throws ReferencedServiceException {
    // Creating the component spends no demo credit because payUp is not called here. The default
    // implementation has 1 trial and p = 1.0, so its mean is 1.0. Its constructor looks up and
    // creates a remote PoissonProbabilityDistribution object. If that reference is not deployed in
    // the same ear, creation fails with ReferencedServiceException.
    innerReference = new PoissonApproximationOfTheBinomialDistributionImplementation();
  }
    
  
    
  /**
   * Creates a PoissonApproximationOfTheBinomialDistribution component.
   * Any method invocation thereafter affects the instance created by the object constructor.
   *
   * @param numberOfTrials            The number of elements selected in one experiment.
   * @param probabilityOfASuccess     The probability of the occurrenece of a success
   *                                  in any one element.
   * @pre                             None.
   * @throws                          BinomialProbabilityDistributionException
   *                                  If there is incorrect usage of the constructor.
   * @throws                          ReferencedServiceException If the constructor of the
   *                                  PoissonApproximationOfTheBinomialDistributionImplementation
   *                                  implementation class throws an exception.
   * @post                            The newly created instance will be equivalent to a
   *                                  BinomialProbabilityDistribution object with probability
   *                                  of a success equal <code>probabiltyOfSuccess</code> and
   *                                  numberOfTrials equal to <code>numberOfTrials</code>.
   * @see                             PoissonApproximationOfTheBinomialDistributionImplementation
   */
  public void ejbCreate(int numberOfTrials,
                        double probabilityOfASuccess)
    throws BinomialProbabilityDistributionException, ReferencedServiceException {
      // The implementation constructor checks both arguments before the JNDI lookup. Invalid
      // arguments therefore fail without creating a remote Poisson object.
      innerReference = new PoissonApproximationOfTheBinomialDistributionImplementation(numberOfTrials, probabilityOfASuccess);
  }
  
  
  
  /**
   * Sets a new number of trials in this PoissonApproximationOfTheBinomialDistrbution
   * component.
   * 
   * @param numberOfTrials        The new number of trials.
   * @pre                         It is a positive integer.
   * @throws                      PoissonApproximationOfTheBinomialDistributionDemoException
   *                              if you have used the component more than 1100 times.
   * @throws                      BinomialProbabilityDistributionException
   *                              if an error occured with the method invocation.
   * @throws                      ReferencedServiceException If the method
   *                              <code>setMean(double mean)</code> on the referenced
   *                              PoissonProbabilityDistribution object throws
   *                              an exception.
   */
  public void setNumberOfTrials(int numberOfTrials) throws BinomialProbabilityDistributionException, ReferencedServiceException,
  PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Set the number of elements (trials) being sampled
    innerReference.setNumberOfTrials(numberOfTrials);
  }
  
  
  
  /**
   * Returns the number of trials in this PoissonApproximationOfTheBinomialDistribution
   * component.
   * 
   * @return                                      The number of trials.
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times.
   */
  public int getNumberOfTrials() throws PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // return the number of experiments in any one sample
    return innerReference.getNumberOfTrials();
  }
  
  
  
  /**
   * Sets a new probability of a success in this PoissonApproximationOfTheBinomialDistribution
   * component.
   * 
   * @param probabilityOfASuccess   The new probability of a success
   * @pre                           It is a positive real number.
   * @throws                        PoissonApproximationOfTheBinomialDistributionDemoException
   *                                if you have used the component more than 1100 times.
   * @throws                        BinomialProbabilityDistributionException
   *                                if an error occured with the method invocation.
   * @throws                        ReferencedServiceException If the method
   *                              <code>setMean(double mean)</code> on the referenced
   *                              PoissonProbabilityDistribution object throws
   *                              an exception.
   */
  public void setProbabilityOfASuccess(double probabilityOfASuccess)
    throws BinomialProbabilityDistributionException, ReferencedServiceException,
    PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Set the probability of a success
    innerReference.setProbabilityOfASuccess(probabilityOfASuccess);
  }
  
  
  
  /**
   * Returns the probability of a success occurring during the random selection of a
   * element of one experiment from some big population.
   * 
   * @return                                      The probability of a success.
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times.
   */
  public double getProbabilityOfASuccess() throws PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // return the probability of a success
    return innerReference.getProbabilityOfASuccess();
  }
  
  
  
  /**
   * Sets a new probability of a failure in this PoissonApproximationOfTheBinomialDistribution
   * component.
   * 
   * @param probabilityOfFailure    The new probability of a failure.
   * @pre                           It is a positive real number which is less than
   *                                or equal to one.
   * @throws                        PoissonApproximationOfTheBinomialDistributionDemoException
   *                                if you have used the component more than 1100 times.
   * @throws                        BinomialProbabilityDistributionException
   *                                if an error occured with the method invocation.
   * @throws                        ReferencedServiceException If the method
   *                              <code>setProbabilityOfASuccess(double
   *                              probabilityOfASuccess)</code> on the referenced
   *                              PoissonApproximationOfTheBinomialDistribution
   *                              object throws an exception.
   */
  public void setProbabilityOfAFailure(double probabilityOfFailure)
    throws BinomialProbabilityDistributionException, ReferencedServiceException,
    PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Set the probability of a failure
    innerReference.setProbabilityOfAFailure(probabilityOfFailure);
  }
  
  
  
  /**
   * Returns the probability of a failure occurring during the random sampling of a
   * element of one experiment from some big population.
   * 
   * @return                                      The probability of a failure.
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times.
   */
  public double getProbabilityOfAFailure() throws PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // return the probability of a failure
    return innerReference.getProbabilityOfAFailure();
  }
  
  
  
  /**
   * Computes the probability that x trials are successfull out of <code>numberOfTrials</code>.
   *
   * @param x                                     The number of trials to be successfull.
   * @pre                                         <code>numberOfTrials-x</code>is a
   *                                              positive or null integer strictly less than
   *                                              <code>numberOfTrials</code>.
   * @post                                        0<'result'<1.
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times.
   * @throws          BinomialProbabilityDistributionException
   *                  If the passed parameter is out of the allowed range.
   * @throws                        ReferencedServiceException If the method
   *                              <code>probability(long x)</code> on the referenced
   *                              PoissonProbabilityDistribution object throws
   *                              an exception.
   */
  public double probability(int x) throws BinomialProbabilityDistributionException,
  ReferencedServiceException, PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the probability of x successes
    return innerReference.probability(x);
  }
  
  
  
  /**
   * Computes the probability that at most x trials are successfull out of
   * <code>numberOfTrials</code>.
   *
   * @param x                         The number of trials to be successfull.
   * @pre                             <code>numberOfTrials-x</code> is a
   *                                  positive or null integer strictly less than
   *                                  <code>numberOfTrials</code>.
   * @post                            0'result'<1.
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times.
   * @throws          BinomialProbabilityDistributionException
   *                  if the value of the random variable is out of range.
   * @throws                        ReferencedServiceException If the method
   *                              <code>cumulativeProbability(int x)</code> on the referenced
   *                              PoissonProbabilityDistribution object throws
   *                              an exception.
   */
  public double probabilityDown(int x) throws BinomialProbabilityDistributionException,
  ReferencedServiceException, PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the probability that up to x successes occur
    return innerReference.probabilityDown(x);
  }
  
  
  
  /**
   * Computes the probability that more than x trials are successfull out of
   * <code>numberOfTrials</code>.
   *
   * @param x                         The number of trials to be successfull.
   * @pre                             <code>numberOfTrials-x</code>is a
   *                                  positive or null integer strictly less than
   *                                  <code>numberOfTrials</code>.
   * @post                            0'result'<1.
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times.
   * @throws          BinomialProbabilityDistributionException
   *                  if the value of the random variable is out of range.
   * @throws                        ReferencedServiceException If the method
   *                              <code>probabilityUp(long x)</code> on the referenced
   *                              PoissonProbabilityDistribution object throws
   *                              an exception.
   */
  public double probabilityUp(int x) throws BinomialProbabilityDistributionException,
  ReferencedServiceException, PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the probability that more than x successes occur
    return innerReference.probabilityUp(x);
  }
  
  
  
  /**
   * Returns the mean of this PoissonApproximationOfTheBinomialDistribution component.
   * 
   * @return                          the mean of the PoissonApproximationOfTheBinomialDistribution
   *                                  component.
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times. 
   */
  public double getMean() throws PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the mean of this distribution
    return innerReference.getMean();
  }
  
  
  
  /**
   * Returns the variance of the PoissonApproximationOfTheBinomialDistribution
   * component. There is no setter method for the variance. The variance
   * is determined by the probability of success parameter and the
   * number of trials parameter of the distributin component. See
   * <code>getProbabilityOfASuccess()</code> and
   * <code>getNumberOfTrials()</code> methods.
   * 
   * @return        The variance of this distribution
   * @throws          PoissonApproximationOfTheBinomialDistributionDemoException
   *                  if you have used the component more than 1100 times.
   * @see              #getProbabilityOfASuccess()
   * @see              #getNumberOfTrials()
   */
  public double getVariance() throws PoissonApproximationOfTheBinomialDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return this distribution's variance
    return innerReference.getVariance();
  }
  
  
  
  /* A private class implementing the actual functionality of this demo component */
  private static class PoissonApproximationOfTheBinomialDistributionImplementation implements Serializable {
    
    /** The number of trials (experiments) taken at a time */
    private int numberOfTrials;
    
    /** The probability of an event succeeding to occur during an experiment */
    private double probabilityOfSuccess;
    
  
    /** The mean of this PoissonApproximationOfTheBinomialDistribution component */
    private double mean;
    
    /** Reference to a PoissonProbabilityDistribution component */
    private PoissonProbabilityDistribution distribution = null;
  
    
    /**
     * Creates a default PoissonApproximationOfTheBinomialDistribution component.
     * Any method invocation thereafter affects the instance created by the object constructor.
     *
     * @pre               None.
     * @throws            ReferencedServiceException If something bad happens talking
     *                                               to a PoissonProbabilityDistribution
     *                                               EJB component referenced in the
     *                                               <code>ejb-jar.xml</code> descriptor.
     * @post              The newly created instance will be equivalent to a
     *                    BinomialProbabilityDistribution object with probability
     *                    of success equal to one and numberOfTrials equal to 1.
     */
    public PoissonApproximationOfTheBinomialDistributionImplementation()
      throws ReferencedServiceException {
      // Construct a default PoissonApproximationOfTheBinomialDistribution component
      numberOfTrials = 1;
      // With 1 trial and p = 1.0 the mean passed to the Poisson component is 1 * 1.0 = 1.0.
      probabilityOfSuccess = 1.0;
      // mean is the single Poisson parameter, n * p. Every setter recomputes it and pushes it to
      // the remote object so the two hold the same value. For example, 20 trials with p = 0.05
      // give mean 1.0.
      mean = numberOfTrials * probabilityOfSuccess;
      // Create a PoissonProbabilityDistribution EJB component
      distribution = createPoissonProbabilityDistributionInstance(mean);
    }
    
      
    
    /**
     * Creates a PoissonApproximationOfTheBinomialDistribution component.
     * Any method invocation thereafter affects the instance created by the object constructor.
     *
     * @param numberOfTrials            The number of elements selected in one experiment.
     * @param probabilityOfASuccess     The probability of the occurrenece of a success
     *                                  in any one element.
     * @pre                             None.
     * @throws                          BinomialProbabilityDistributionException
     *                                  If there is incorrect usage of the constructor.
     * @throws                          ReferencedServiceException  If something bad happens
     *                                                              talking to a PoissonProbabilityDistribution
     *                                                              EJB component referenced in the
     *                                                              <code>ejb-jar.xml</code> descriptor.
     * @post                            The newly created instance will be equivalent to a
     *                                  BinomialProbabilityDistribution object with probability
     *                                  of a success equal <code>probabiltyOfSuccess</code> and
     *                                  numberOfTrials equal to <code>numberOfTrials</code>.
     */
    public PoissonApproximationOfTheBinomialDistributionImplementation(int numberOfTrials,
                                                                       double probabilityOfASuccess)
      throws BinomialProbabilityDistributionException, ReferencedServiceException {
      // Validate the parameters
      if(numberOfTrials<=0) {
        // Zero and negative trial counts are rejected. setNumberOfTrials applies the same rule.
        throw new BinomialProbabilityDistributionException("Please specify a positive"+
                                                           " non-zero number of elements.");
      }
      // Both bounds are inclusive, so p = 0.0 and p = 1.0 are accepted. setProbabilityOfASuccess
      // uses the same test.
      if((probabilityOfASuccess<0.0) || (probabilityOfASuccess>1.0)) {
        throw new BinomialProbabilityDistributionException("The probability of a success"+
                                                           " is not within 0 and 1. Please"+
                                                           " specify a value between 0 and 1"+
                                                           " for the probability of a success.");
      }
      // Evaluate statistical members of this PoissonApproximationOfTheBinomialDistributionImplementation object
      this.numberOfTrials = numberOfTrials;
      this.probabilityOfSuccess = probabilityOfASuccess;
      // The int count is promoted to double before the multiplication, so no integer overflow can
      // occur. For example, 100 trials with p = 0.02 give mean 2.0.
      mean = numberOfTrials * probabilityOfSuccess;
      // Create a PoissonProbabilityDistribution EJB component
      distribution = createPoissonProbabilityDistributionInstance(mean);
    }
    
    
    
    // Creates a PoissonProbabilityDistribution EJB component using JNDI lookup of
    // the reference established in the ejb-jar.xml deployment descriptor
    private PoissonProbabilityDistribution
      createPoissonProbabilityDistributionInstance(double poissonMean) throws ReferencedServiceException {
    	// Every failure path below throws, so a returned value is always the object made by
    	// home.create.
    	PoissonProbabilityDistribution d = null;
    	try {
    	 // The name lives in this component's java:comp/env environment. It resolves only if the
    	 // deployment descriptor declares the ejb reference
    	 // ejb/reference/PoissonProbabilityDistribution.
    	 Object ref = new InitialContext().lookup("java:comp/env/ejb/reference/PoissonProbabilityDistribution");
    	 // The lookup result is a remote RMI-IIOP reference, so it is narrowed to the home
    	 // interface rather than cast directly.
    	 PoissonProbabilityDistributionHome home = (PoissonProbabilityDistributionHome)PortableRemoteObject.narrow(ref,
                                                                                                       PoissonProbabilityDistributionHome.class); 
          // Creating the remote object can raise PoissonProbabilityDistributionDemoException once
          // that component's 900 credits are gone. Like every other failure here, it reaches the
          // caller as ReferencedServiceException.
          d = home.create(poissonMean);
      } catch (Exception ne) {
         // Naming, remote, demo and runtime exceptions all become ReferencedServiceException. The
         // new exception carries only the toString text of the original.
         throw new ReferencedServiceException("Exception caught while creating the " 
                                             + "PoissonProbabilityDistribution EJB component."
                                             + " Nested exception is: " + ne.toString());
      } catch (Error err) {
         // Errors are converted as well, so ReferencedServiceException is the only exception this
         // method throws.
         throw new ReferencedServiceException("An unexpected Error occured while "
                                             + "creating the PoissonProbabilityDistribution EJB"
                                             + " component. Nested error is: " + err.toString());
      }
     return d;
    }
    
    
    
    // Removes the given PoissonProbabilityDistribution EJB object
    private void removePoissonProbabilityDistributionInstance(PoissonProbabilityDistribution poissonDistribution)
      throws ReferencedServiceException {
      try {
     	// This ends the given remote Poisson object. Any Exception or Error raised while doing so
     	// becomes ReferencedServiceException.
     	poissonDistribution.remove();
      } catch (Exception ne) {
         throw new ReferencedServiceException("Exception caught while destroying a " 
                                             + "PoissonProbabilityDistribution EJB object."
                                             + " Nested exception is: " + ne.toString());
      } catch (Error err) {
         throw new ReferencedServiceException("An unexpected Error occured while "
                                             + "destroying a PoissonProbabilityDistribution EJB"
                                             + " object. Nested error is: " + err.toString());
      }
    }
    
      
    
    /**
     * Sets a new number of trials in this PoissonApproximationOfTheBinomialDistrbution
     * component.
     * 
     * @param numberOfTrials        The new number of trials.
     * @pre                         It is a positive integer.
     * @throws                      BinomialProbabilityDistributionException
     *                              if an error occured with the method invocation.
     * @throws                      ReferencedServiceException If the method
     *                              <code>setMean(double mean)</code> on the referenced
     *                              PoissonProbabilityDistribution object throws
     *                              an exception.
     */
    public void setNumberOfTrials(int numberOfTrials) throws BinomialProbabilityDistributionException,
    ReferencedServiceException {
      try {
        // Zero or negative counts are rejected with the same message the constructor uses.
        if(numberOfTrials<=0) {
          throw new BinomialProbabilityDistributionException("Please specify a positive"+
                                                             " non-zero number of elements.");
        }
        this.numberOfTrials = numberOfTrials;
        // The mean is recomputed from the new count and the current p. For example, 50 trials with
        // p = 0.1 give 5.0.
        mean = numberOfTrials * probabilityOfSuccess;
        // Set the mean of this distribution to the new mean
        distribution.setMean(mean);
      } catch(BinomialProbabilityDistributionException pderr) {
        // The validation error is caught first so it reaches the caller with its own type, instead
        // of being wrapped by the Exception clause below.
        throw pderr;
      } catch(Exception ne) {
          // A RemoteException from setMean is a transport or container failure of the referenced
          // component. It is wrapped as ReferencedServiceException.
          if(ne instanceof RemoteException) {
           throw new ReferencedServiceException("RemoteException caught while accessing another "
                                               + "EJB component in this module. Nested exception is: "
                                               + ne.toString());
         } else {
          // A ReferencedServiceException already has the caller's type, so it is rethrown
          // unchanged.
          if(ne instanceof ReferencedServiceException) {
            throw (ReferencedServiceException)ne;
          }
          // This covers PoissonProbabilityDistributionDemoException, raised when the Poisson
          // component runs out of credits, and any runtime exception.
          throw new ReferencedServiceException("Exception caught while accessing another "
                                              + "EJB component in this module. Nested exception is: "
                                              + ne.toString());
         }
      } catch(Error err) {
         // Errors are converted too, so this method throws only the two declared exception types.
         throw new ReferencedServiceException("An unexpected Error occured while"
                                             + " accessing another EJB component in this module."
                                             + " Nested error is: " + err.toString());
      }
    }
    
    
    
    /**
     * Returns the number of trials in this PoissonApproximationOfTheBinomialDistribution
     * component.
     * 
     * @return                          The number of trials.
     */
    public int getNumberOfTrials() {
      // return the number of experiments in any one sample
      return numberOfTrials;
    }
    
    
    
    /**
     * Sets a new probability of a success in this PoissonApproximationOfTheBinomialDistribution
     * component.
     * 
     * @param probabilityOfASuccess   The new probability of a success
     * @pre                           It is a positive real number.
     * @throws                        BinomialProbabilityDistributionException
     *                                if an error occured with the method invocation.
     * @throws                        ReferencedServiceException If the method
     *                                <code>setMean(double mean)</code> on the referenced
     *                                PoissonProbabilityDistribution object throws
     *                                an exception.
     */
    public void setProbabilityOfASuccess(double probabilityOfASuccess)
    throws BinomialProbabilityDistributionException, ReferencedServiceException {
      try {
        // Both bounds are inclusive, as in the constructor.
        if((probabilityOfASuccess<0.0) || (probabilityOfASuccess>1.0)) {
          throw new BinomialProbabilityDistributionException("The probability of a success is not"
                                                             + " within 0 and 1. Please specify a"
                                                             + " value between 0 and 1 for the"
                                                             + " probability of a success or a failure.");
        }
        this.probabilityOfSuccess = probabilityOfASuccess;
        // This uses the argument, which equals the field after the assignment above. For example,
        // 10 trials with p = 0.3 give mean 3.0.
        mean = numberOfTrials * probabilityOfASuccess;
        // Set the mean of this distribution to the new mean
        distribution.setMean(mean);
      } catch(BinomialProbabilityDistributionException pderr) {
        // The validation error keeps its own type, as in setNumberOfTrials.
        throw pderr;
      } catch(Exception ne) {
         if(ne instanceof RemoteException) {
           throw new ReferencedServiceException("RemoteException caught while accessing another "
                                               + "EJB component in this module. Nested exception is: "
                                               + ne.toString());
         } else {
          // A ReferencedServiceException is rethrown unchanged.
          if(ne instanceof ReferencedServiceException) {
            throw (ReferencedServiceException)ne;
          }
          // The Poisson component's demo exception and runtime exceptions end up here.
          throw new ReferencedServiceException("Exception caught while accessing another "
                                              + "EJB component in this module. Nested exception is: "
                                              + ne.toString());
         }
      } catch(Error err) {
         throw new ReferencedServiceException("An unexpected Error occured while"
                                             + " accessing another EJB component in this module."
                                             + " Nested error is: " + err.toString());
      }
    }
    
    
    
    /**
     * Returns the probability of a success occurring during the random selection of a
     * element of one experiment from some big population.
     * 
     * @return                          The probability of a success.
     */
    public double getProbabilityOfASuccess() {
      // return the probability of a success
      return probabilityOfSuccess;
    }
    
    
    
    /**
     * Sets a new probability of a failure in this PoissonApproximationOfTheBinomialDistribution
     * component.
     * 
     * @param probabilityOfFailure    The new probability of a failure.
     * @pre                           It is a positive real number which is less than
     *                                or equal to one.
     * @throws                        BinomialProbabilityDistributionException
     *                                if an error occured with the method invocation.
     * @throws                        ReferencedServiceException If the method
     *                                <code>setProbabilityOfASuccess(double
     *                                probabilityOfASuccess)</code> throws an exception.
     */
    public void setProbabilityOfAFailure(double probabilityOfFailure)
    throws BinomialProbabilityDistributionException, ReferencedServiceException {
      // The failure probability is turned into a success probability, so the [0, 1] check in
      // setProbabilityOfASuccess applies to it. For example, q = 0.25 becomes p = 0.75, and q =
      // 1.5 becomes p = -0.5, which is rejected.
      try {
        // Adjust the probability of a success accordingly
        setProbabilityOfASuccess(1.0-probabilityOfFailure);
      } catch(BinomialProbabilityDistributionException pderr) {
        // The range error from setProbabilityOfASuccess keeps its type.
        throw pderr;
      } catch(Exception ne) {
         if(ne instanceof RemoteException) {
           throw new ReferencedServiceException("RemoteException caught while accessing another "
                                               + "EJB component in this module. Nested exception is: "
                                               + ne.toString());
         } else {
          // setProbabilityOfASuccess already reports remote failures as
          // ReferencedServiceException, and these pass through unchanged.
          if(ne instanceof ReferencedServiceException) {
            throw (ReferencedServiceException)ne;
          }
          throw new ReferencedServiceException("Exception caught while accessing another "
                                              + "EJB component in this module. Nested exception is: "
                                              + ne.toString());
         }
      } catch(Error err) {
         throw new ReferencedServiceException("An unexpected Error occured while"
                                             + " accessing another EJB component in this module."
                                             + " Nested error is: " + err.toString());
      }
    }
    
    
    
    /**
     * Returns the probability of a failure occurring during the random sampling of a
     * element of one experiment from some big population.
     * 
     * @return                          The probability of a failure.
     */
    public double getProbabilityOfAFailure() {
      // return the probability of a failure
      return 1.0-probabilityOfSuccess;
    }
    
    
    
    /**
     * Computes the probability that x trials are successfull out of <code>numberOfTrials</code>.
     *
     * @param x                         The number of trials to be successfull.
     * @pre                             <code>numberOfTrials-x</code> is a
     *                                  positive or null integer strictly less than
     *                                  <code>numberOfTrials</code>.
     * @post                            0'result'<1.
     * @throws          BinomialProbabilityDistributionException
     *                  If the passed parameter is out of the allowed range.
     * @throws                          ReferencedServiceException If the method
     *                                  <code>probability(long x)</code> on the referenced
     *                                  PoissonProbabilityDistribution object throws
     *                                  an exception.
     */
    public double probability(int x) throws BinomialProbabilityDistributionException,
    ReferencedServiceException  {
      try {
        // x must lie in the binomial range 0..numberOfTrials inclusive, even though the Poisson
        // distribution also gives weight to values above numberOfTrials.
        if((x<0) || (x>numberOfTrials)) {
          throw new BinomialProbabilityDistributionException("The number of successes occurring in "
                                                             + numberOfTrials
                                                             + "trials has to assume values of"
                                                             + " 0,...," + numberOfTrials);
        }
        // If the Poisson component raises PoissonProbabilityDistributionException, this method
        // returns 0.0 instead of an exception. The shown Poisson implementation raises that
        // exception only for negative x, which the check above already excludes.
        try {
          // x is widened to long to match the remote signature. The result is the Poisson
          // probability with mean n * p. For example, with 10 trials, p = 0.1 and x = 0, it gives
          // exp(-1) ≈ 0.3679, where the exact binomial value is 0.9^10 ≈ 0.3487.
          return distribution.probability(x);
        } catch(PoissonProbabilityDistributionException pdbex) {
          return 0.0;
        } 
      } catch(BinomialProbabilityDistributionException pderr) {
        // The range error keeps its own type.
        throw pderr;
      } catch(Exception ne) {
         if(ne instanceof RemoteException) {
           throw new ReferencedServiceException("RemoteException caught while accessing another "
                                               + "EJB component in this module. Nested exception is: "
                                               + ne.toString());
         } else {
          // A ReferencedServiceException is rethrown unchanged.
          if(ne instanceof ReferencedServiceException) {
            throw (ReferencedServiceException)ne;
          }
          // The Poisson component's demo exception and runtime exceptions become
          // ReferencedServiceException.
          throw new ReferencedServiceException("Exception caught while accessing another "
                                              + "EJB component in this module. Nested exception is: "
                                              + ne.toString());
         }
      } catch(Error err) {
         throw new ReferencedServiceException("An unexpected Error occured while"
                                             + " accessing another EJB component in this module."
                                             + " Nested error is: " + err.toString());
      }
    }
    
    
    
    /**
     * Computes the probability that at most x trials are successfull out of <code>numberOfTrials</code>.
     *
     * @param x                         The number of trials to be successfull.
     * @pre                             <code>numberOfTrials-x</code> is a
     *                                  positive or null integer strictly less than
     *                                  <code>numberOfTrials</code>.
     * @post                            0'result'<1.
     * @throws          BinomialProbabilityDistributionException
     *                  if the value of the random variable is out of range.
     * @throws                          ReferencedServiceException If the method
     *                                  <code>cumulativeProbability(int x)</code> on the referenced
     *                                  PoissonProbabilityDistribution object throws
     *                                  an exception.
     */
    public double probabilityDown(int x) throws BinomialProbabilityDistributionException,
    ReferencedServiceException {
      try {
        // The accepted range is 0..numberOfTrials inclusive, the same as in probability.
        if((x<0) || (x>numberOfTrials)) {
          throw new BinomialProbabilityDistributionException("The number of successes occurring in "
                                                             + numberOfTrials
                                                             + "trials has to assume values of"
                                                             + " 0,...," + numberOfTrials);
        }
        try {
          // This sums the Poisson probabilities from 0 to x. Weight above numberOfTrials is not
          // added back, so the value at x = numberOfTrials is below 1. For the default of 1 trial
          // with p = 1.0 and x = 1, the result is exp(-1) * (1 + 1) ≈ 0.7358.
          return distribution.cumulativeProbability(x);
        } catch(PoissonProbabilityDistributionException pdbex) {
          // A PoissonProbabilityDistributionException from the remote call yields 0.0, as in
          // probability.
          return 0.0;
        } 
      } catch(BinomialProbabilityDistributionException pderr) {
        throw pderr;
      } catch(Exception ne) {
        if(ne instanceof RemoteException) {
           throw new ReferencedServiceException("RemoteException caught while accessing another "
                                               + "EJB component in this module. Nested exception is: "
                                               + ne.toString());
         } else {
          // A ReferencedServiceException is rethrown unchanged.
          if(ne instanceof ReferencedServiceException) {
            throw (ReferencedServiceException)ne;
          }
          throw new ReferencedServiceException("Exception caught while accessing another "
                                              + "EJB component in this module. Nested exception is: "
                                              + ne.toString());
         }
      } catch(Error err) {
         throw new ReferencedServiceException("An unexpected Error occured while"
                                             + " accessing another EJB component in this module."
                                             + " Nested error is: " + err.toString());
      }
    }
    
    
    
    /**
     * Computes the probability that more than x trials are successfull out of <code>numberOfTrials</code>.
     *
     * @param x                         The number of trials to be successfull.
     * @pre                             <code>numberOfTrials-x</code> is a
     *                                  positive or null integer strictly less than
     *                                  <code>numberOfTrials</code>.
     * @post                            0'result'<1.
     * @throws          BinomialProbabilityDistributionException
     *                  if the value of the random variable is out of range.
     * @throws                          ReferencedServiceException If the method
     *                                  <code>probabilityUp(long x)</code> on the referenced
     *                                  PoissonProbabilityDistribution object throws
     *                                  an exception.
     */
    public double probabilityUp(int x) throws BinomialProbabilityDistributionException,
    ReferencedServiceException {
      try {
        // The accepted range is 0..numberOfTrials inclusive, the same as in probability.
        if((x<0) || (x>numberOfTrials)) {
          throw new BinomialProbabilityDistributionException("The number of successes occurring in "
                                                             + numberOfTrials
                                                             + "trials has to assume values of"
                                                             + " 0,...," + numberOfTrials);
        }
        try {
          // The result is 1 minus the Poisson cumulative probability up to x, so it includes the
          // weight above numberOfTrials. For the default of 1 trial with p = 1.0 and x = 1, it is
          // 1 - 0.7358 ≈ 0.2642.
          return distribution.probabilityUp(x);
        } catch(PoissonProbabilityDistributionException pdbex) {
          // A PoissonProbabilityDistributionException from the remote call yields 0.0, as in
          // probability.
          return 0.0;
        } 
      } catch(BinomialProbabilityDistributionException pderr) {
        throw pderr;
      } catch(Exception ne) {
         if(ne instanceof RemoteException) {
           throw new ReferencedServiceException("RemoteException caught while accessing another "
                                               + "EJB component in this module. Nested exception is: "
                                               + ne.toString());
         } else {
          // A ReferencedServiceException is rethrown unchanged.
          if(ne instanceof ReferencedServiceException) {
            throw (ReferencedServiceException)ne;
          }
          throw new ReferencedServiceException("Exception caught while accessing another "
                                              + "EJB component in this module. Nested exception is: "
                                              + ne.toString());
         }
      } catch(Error err) {
         throw new ReferencedServiceException("An unexpected Error occured while"
                                             + " accessing another EJB component in this module."
                                             + " Nested error is: " + err.toString());
      }
    }

    
    
    /**
     * Returns the mean of this PoissonApproximationOfTheBinomialDistribution component.
     * 
     * @return      The mean of the PoissonApproximationOfTheBinomialDistribution component.
     */
    public double getMean() {
      // Return the mean of this distribution
      return mean;
    }
    
    
    
    /**
     * Returns the variance of the PoissonApproximationOfTheBinomialDistribution component.
     * There is no setter method for the variance. The variance is determined by the
     * probability of success parameter and the number of trials parameter of the distributin
     * component. See <code>getProbabilityOfASuccess()</code> and
     * <code>getNumberOfTrials()</code> methods.
     * 
     * @return        The variance of this distribution
     * @see              #getProbabilityOfASuccess()
     * @see              #getNumberOfTrials()
     */
    public double getVariance() {
      // Return this distribution's variance, n * p * (1 - p)
      return mean * (1 - probabilityOfSuccess);
    }
    
  }
  
  
  
  // demo credits may not exceed 1100
  private static int creditsLeft = 1100;
  
  
  
  // payUp() makes sure that you pay for the use of this component
  private void payUp() throws PoissonApproximationOfTheBinomialDistributionDemoException {
    // creditsLeft is static, so one pool of 1100 calls is shared by every instance of this bean in
    // the class loader. It is refilled only when the class is loaded again. The test comes before
    // the decrement, so exactly 1100 calls succeed. A call charged here that reaches the remote
    // Poisson object also spends one of that component's own 900 credits. Getters only read local
    // fields, so they spend none there.
    if(creditsLeft==0) {
      throw new PoissonApproximationOfTheBinomialDistributionDemoException("The demo version of the `PoissonApproximationOfTheBinomialDistribution' EJB component became "
                                                            + "unavailable after " + 1100 + " method invocations. In order to pick up where you"
                                                            + " left off you may either restart your Application Server or redeploy the "
                                                            + "J2EE Application.");
    }
    // The counter is decremented before the delegated work runs, so a call that then fails
    // validation still uses a credit.
    creditsLeft--;
  }
  
  
}
