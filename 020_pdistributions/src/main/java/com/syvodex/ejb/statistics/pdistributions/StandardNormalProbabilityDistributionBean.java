package com.syvodex.ejb.statistics.pdistributions;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Session bean that charges one call credit and then hands the work to a private implementation.
 * That implementation wraps a normal bean created with mean 0 and variance 1.
 */
public class StandardNormalProbabilityDistributionBean implements javax.ejb.SessionBean {

  private javax.ejb.SessionContext ctx;
  
  private StandardNormalProbabilityDistributionImplementation innerReference = null;
  
  /**
   * Static, so one count of 800 is shared by every instance of this bean in the loaded class. It
   * goes back to 800 only when the class is loaded again, for example after a server restart or a
   * redeploy.
   */
  private static int creditsLeft = 800;
  
  /**
   * Creating the implementation looks up and creates the referenced normal bean. If that fails,
   * ReferencedServiceException stops the creation of this bean.
   */
  public void ejbCreate()
  throws ReferencedServiceException {
    innerReference = new StandardNormalProbabilityDistributionImplementation();
  };
  
  /*!
  * Activates the bean: the bean is ready to respond to a client.
  * @exception java.rmi.RemoteException When a client remote call crashes.
  */
  public void ejbActivate()
  throws java.rmi.RemoteException {
  };
  
  /*!
  * Notifies the bean it is going to be passivated.
  * @exception java.rmi.RemoteException When a client remote call crashes.
  */
  public void ejbPassivate()
  throws java.rmi.RemoteException {
  };
  
  /*!
  * Prepares the bean for it destruction.
  * @exception java.rmi.RemoteException When a client remote call crashes.
  */
  public void ejbRemove()
  throws java.rmi.RemoteException {
    try {
      innerReference.removeNormalProbabilityDistributionInstance(innerReference.npd);
    }
    catch(ReferencedServiceException Ex) {
      throw new java.rmi.RemoteException(Ex.toString());
    }
  };
  
  /*!
  * Sets the session context.
  * @param ctx javax.ejb.SessionContext The container's manager context.
  * @exception java.rmi.RemoteException When a client remote call crashes.
  */
  public void setSessionContext(final javax.ejb.SessionContext ctx)
  throws java.rmi.RemoteException {
    // The stored context is not read by any method of this class.
    this.ctx = ctx;
  };
    
  /*!
  * Returns the probability P( lowerBound <= X <= upperBound ) for a random variable X that has this SND probability distribution.
  * @param lowerBound double The lower bound.
  * @param upperBound double The upper bound.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available. 
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double probability(final double lowerBound, 
                            final double upperBound)
  throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    // payUp runs before the delegated call, so a credit is used even when the call then fails.
    // Every public business method below follows the same order.
    payUp();
    return innerReference.probability(lowerBound, upperBound);
  }
  
  /*!
  * Returns the probability P( -Infinity < X <= x ) for a random variable X that has this SND probability distribution.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @param upperBound double The upper bound.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double probabilityDown(final double upperBound)
  throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.probabilityDown(upperBound);
  }
  
  /*!
  * Returns the probability P( x <= X < +Infinity ) for a random variable X that has this SND probability distribution.
  * @param lowerBound double The lower bound.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double probabilityUp(final double lowerBound)
  throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.probabilityUp(lowerBound);
  }

  /*!
  * Returns an estimation of the probability P( lowerBound <= X <= upperBound ) for a random variable X that has this SND probability distribution.
  * @param lowerBound double The lower bound.
  * @param upperBound double The upper bound.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double probabilityEstimation(final double lowerBound, 
                            final double upperBound)
  throws StandardNormalProbabilityDistributionDemoException {
    // This charges a credit even though the estimate is computed locally, without the referenced
    // bean.
    payUp(); 
    return innerReference.probabilityEstimation(lowerBound, upperBound);
  }
  
  /*!
  * Returns an estimation of the probability P( -Infinity < X <= x ) for a random variable X that has this SND probability distribution.
  * @param upperBound double The upper bound.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double probabilityDownEstimation(final double upperBound)
  throws StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.probabilityDownEstimation(upperBound);
  }
  
  /*!
  * Returns an estimation of the probability P( x <= X < +Infinity ) for a random variable X that has this SND probability distribution.
  * @param lowerBound double The lower bound.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double probabilityUpEstimation(final double lowerBound)
  throws StandardNormalProbabilityDistributionDemoException {
    payUp(); 
    return innerReference.probabilityUpEstimation(lowerBound);
  }
  
  /*!
  * Return the density of probability function of this SND probability distribution.
  * f( x ).
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @param x double The value on which the density of probability is to be returned.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double densityFunction(final double x)        
  throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.densityFunction(x);
  }
  
  /*!
  * Returm the mean of this SND probability distribution.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double getMean()    
  throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getMean();
  }
  
  /*!
  * Returm the variance of this SND probability distribution.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double getVariance()  
  throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getVariance();
  }
  
  /*!
  * Method to convert any normal distribution to an SND.
  * @param Mean double The mean of the normal probability distribution.
  * @param Deviation double The standard deviation of the normal probability distribution. 
  * @param X double The value to be converted to a value with an SND.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double convertToSND(final double Mean, 
                             final double Deviation, 
                             final double X) 
  throws NormalProbabilityDistributionException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.convertToSND(Mean, Deviation, X);
  }
  
  /*!   
  * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
  * @param Probability double The probability of the value.
  * @exception com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionException If the referenced component rejects the parameter.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double inverse(final double Probability)
  throws NormalProbabilityDistributionException, ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverse(Probability);
  }

  /*!   
  * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
  * @param Probability double The probability of the value.
  * @param MinimalValue double The value from which the methods start the inverse searching.
  * @exception com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionException If the referenced component rejects the parameters.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double inverse(final double Probability, 
                            final double MinimalValue,
                            final int Iterations)
  throws NormalProbabilityDistributionException, ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverse(Probability, MinimalValue, Iterations);
  }
  
  /*!   
  * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
  * @param Probability double The probability of the value.
  * @param InitialValue double The value from which the methods start the inverse searching.
  * @exception com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionException If the referenced component rejects the parameters.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double inverseFromValue(final double Probability, 
                          final double InitialValue)
  throws NormalProbabilityDistributionException, ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverseFromValue(Probability, InitialValue);
  }
  
  /*!   
  * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
  * @param Probability double The probability of the value.
  * @exception com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionException If the referenced component rejects the parameter.
  * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double inverseAroundMean(final double Probability) 
  throws NormalProbabilityDistributionException, ReferencedServiceException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverseAroundMean(Probability);
  }
  
  /**
  * Return a random value with the same distribution as this SND probability distribution.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double getRandomValue()
  throws StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getRandomValue();
  }
  
  /**
  * Returns n  of random values that have the same distribution as this SND probability distribution.
  * @param n int The number of random values to be returned.
  * @exception com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionException If the paramter natural number is smaller than 1.
  * @exception com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistributionDemoException When the credits have been exceeded.
  */
  public double[] getRandomValues(final int n)
  throws NormalProbabilityDistributionException, StandardNormalProbabilityDistributionDemoException {
    payUp();
    return innerReference.getRandomValues(n);
  }

  /*!
  * Pay up 1 invocation for the service!
  */
  private void payUp()
  throws StandardNormalProbabilityDistributionDemoException {
    // At zero, every business method fails until the class is reloaded. The 800 in the message is
    // written separately from the initial value of creditsLeft, so the two have to be changed
    // together.
    if(creditsLeft == 0) {
      throw new StandardNormalProbabilityDistributionDemoException("The demo version of the `StandardNormalProbabilityDistribution' EJB component became unavailable after " + 
                                          new Integer(800) +
                                          " method invocations. "+
                                          "In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application."); 
    }
    
    // Each call uses one credit. After 800 calls the check above sees zero.
    --creditsLeft;
  }

  /*!
  * Cached class of the referenced home interface, loaded on first use.
  */
  static Class normalProbabilityDistributionHomeClass;
  
  /**
   * Serializable holder for the referenced normal bean. Every business call goes to it after payUp
   * has passed.
   */
  private static class StandardNormalProbabilityDistributionImplementation implements java.io.Serializable {
  
    /*! 
    * The referenced EJB component. 
    */
    private NormalProbabilityDistribution npd = null;
    
    /*!
    * Creates a new standard normal probability distribution.
    * @exception com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException In case a referenced service is not available.
    */
    public StandardNormalProbabilityDistributionImplementation()
    throws ReferencedServiceException {
      // A mean of 0 and a variance of 1 make the referenced bean a standard normal distribution.
      npd = createNormalProbabilityDistributionInstance(0, 1);
    }
    
    private NormalProbabilityDistribution createNormalProbabilityDistributionInstance(final double mean,
                                                                                      final double variance)  
    throws ReferencedServiceException {
      try {
        // Looks up the home under the component environment name, narrows it to the home class,
        // and creates a bean with the given mean and variance. The home class is loaded on first
        // use and then taken from the static field.
        return ((NormalProbabilityDistributionHome) PortableRemoteObject.narrow(new InitialContext().lookup("java:comp/env/ejb/reference/NormalProbabilityDistribution"), 
                 normalProbabilityDistributionHomeClass == null ? 
                 normalProbabilityDistributionHomeClass = classForName("com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionHome") : 
                 normalProbabilityDistributionHomeClass )).create(mean, variance);
      }
      catch(Exception Ex) {
        // Only the toString text of the failure is kept. The original stack trace is not passed
        // on.
        throw new ReferencedServiceException("Exception caught while creating the NormalProbabilityDistribution EJB component. Nested exception is: " + Ex.toString());
      }
      catch(Error Er) {
        // Errors are also turned into the checked ReferencedServiceException, so a caller never
        // sees a raw Error from this lookup.
        throw new ReferencedServiceException("An unexpected Error occured while creating the NormalProbabilityDistribution EJB component. Nested error is: " + Er.toString());
      }
    }
    
    private void removeNormalProbabilityDistributionInstance(final NormalProbabilityDistribution npd)
    throws ReferencedServiceException {
      try {
        npd.remove();
      }
      catch(Exception Ex) {
        throw new ReferencedServiceException("Exception caught while destroying a NormalProbabilityDistribution EJB object. Nested exception is: " + Ex.toString());
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while destroying a NormalProbabilityDistribution EJB object. Nested error is: " + Er.toString());
      }
    }
    
    /*!
    * Returns the probability P( lowerBound <= X <= upperBound ) for a random variable X that has this SND probability distribution.
    * @param lowerBound double The lower bound.
    * @param upperBound double The upper bound.
    */
    public double probabilityEstimation(final double lowerBound, final double upperBound) {
      // A negative product means the bounds lie on opposite sides of zero, so the two estimates
      // are added. A zero bound gives a product of 0 and goes to the else branch.
      if(lowerBound * upperBound < 0) {
        return (estimate(lowerBound) + estimate(upperBound));
      } 
      else { 
        // Both bounds have the same sign here. The sign of lowerBound decides which estimate is
        // subtracted from which.
        if(lowerBound < 0) {
          return (estimate(lowerBound) - estimate(upperBound));
        }
        else {
          return (estimate(upperBound) - estimate(lowerBound));
        }
      }
    }
    
    /*!
    * Returns the probability P( -Infinity < X <= x ) for a random variable X that has this SND probability distribution.
    * @param upperBound double The upper bound.
    */
    public double probabilityDownEstimation( final double upperBound) {
    	// The sign of upperBound decides whether estimate is subtracted from 0.5 or added to it.
    	if(upperBound < 0) {
      	return (0.5 - estimate(upperBound));
      }
    	else {
        return (0.5 + estimate(upperBound));
      }  
    }
    
    /*!
    * Returns the probability P( x <= X < +Infinity ) for a random variable X that has this SND probability distribution.
    * @param lowerBound double The lower bound.
    */
    public double probabilityUpEstimation( final double lowerBound) {
      // This mirrors probabilityDownEstimation with the signs swapped.
      if(lowerBound < 0) {
        return (0.5 + estimate(lowerBound));
      }
      else {
        return (0.5 - estimate(lowerBound));
      }  
    }
    
    /*!
    * Returns the probability P( lowerBound <= X <= upperBound ) for a random variable X that has this SND probability distribution.
    * @param lowerBound double The lower bound.
    * @param upperBound double The upper bound.
    */
    public double probability(final double lowerBound, final double upperBound)
    throws ReferencedServiceException {
      // A RemoteException or any other Exception is wrapped in ReferencedServiceException. A
      // ReferencedServiceException is passed on unchanged, and an Error is wrapped as well. The
      // other delegating methods in this class follow the same rules.
      try {
        return npd.probability(lowerBound, upperBound);
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!
    * Returns the probability P( -Infinity < X <= x ) for a random variable X that has this SND probability distribution.
    * @param upperBound double The upper bound.
    */
    public double probabilityDown(final double upperBound)
    throws ReferencedServiceException {
      try {
      	return npd.probabilityDown(upperBound);
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!
    * Returns the probability P( x <= X < +Infinity ) for a random variable X that has this SND probability distribution.
    * @param lowerBound double The lower bound.
    */
    public double probabilityUp(final double lowerBound)
    throws ReferencedServiceException {
      try {
        return npd.probabilityUp(lowerBound);
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    /*!
    * Return the density of probability function of this SND probability distribution.
    * f( x ).
    * @param x double The value on which the density of probability is to be returned.
    */
    public double densityFunction(final double x)        
    throws ReferencedServiceException {
      try {
        return npd.densityFunction(x);
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!
    * Returm the mean of this SND probability distribution.
    */
    public double getMean()    
    throws ReferencedServiceException {
      try {
        return npd.getMean();
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!
    * Returm the variance of this SND probability distribution.
    */
    public double getVariance()    
    throws ReferencedServiceException {
      try {
        return npd.getVariance();
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!
    * Method to convert any normal distribution to an SND.
    * @param Mean double The mean of the normal probability distribution.
    * @param Deviation double The standard deviation of the normal probability distribution. 
    * @param X double The value to be converted to a value with an SND.
    */
    public double convertToSND(final double Mean, 
                               final double Deviation, 
                               final double X)
    throws NormalProbabilityDistributionException { 
      // Only exactly zero is rejected. A negative Deviation is accepted and flips the sign of the
      // result.
      if(Deviation == 0) { 
        throw new NormalProbabilityDistributionException("The variance must not be equal with zero.");
      } 
      else { 
        // Example: Mean 10, Deviation 2 and X 13 give (13 - 10) / 2 = 1.5.
        return (X - Mean)/Deviation; 
      }
    }
    
    /*!
    * Area under the standard normal density from 0 to |x|, by a polynomial approximation.
    * @param x double 
    */
    private double estimate(final double x) {
    	final double p = 0.2316419;
    	final double b1 = 0.31938153;
    	final double b2 = -0.356563782;
    	final double b3 = 1.781477937;
    	final double b4 = -1.821255978;
    	final double b5 = 1.330274429;
    	final double t = 1/(1+p*Math.abs(x));
      // Example at x = 0: t = 1 and the bracket sums to about 1.2533. Ndash(0) is about 0.3989,
      // and the product is about 0.5, so the result is about 0.
      return 0.5-Ndash(x)*(b1*t+b2*Math.pow(t,2)+b3*Math.pow(t,3)+b4*Math.pow(t,4)+b5*Math.pow(t,5));
    }
    
    /*!
    * The density of the normal distribution with mean zero and standard deviation one.
    * @param x double 
    */
    private double Ndash(final double x) {
    	// 1/sqrt(2*pi) * exp(-x*x/2). Example: Ndash(0) is about 0.3989.
    	return Math.pow(2 * Math.PI, -0.5)*Math.exp(-Math.pow(x, 2)/2);
    }
    
    /*!
    * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
    * @param Probability double The probability of the value.
    */
    public double inverse(final double Probability)
    throws NormalProbabilityDistributionException, ReferencedServiceException {
      // NormalProbabilityDistributionException is caught and rethrown first, so the referenced
      // bean's rejection of Probability reaches the caller unchanged. It has to stay before
      // catch(Exception) because it is the narrower type.
      try {
        return npd.inverse(Probability);
      }
      catch(NormalProbabilityDistributionException npdEx) {
        throw npdEx;
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!   
    * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
    * @param Probability double The probability of the value.
    * @param MinimalValue double The value from which the methods start the inverse searching.
    */
    public double inverse(final double Probability, 
                      final double MinimalValue,
                      final int Iterations)
    throws NormalProbabilityDistributionException, ReferencedServiceException {
      try {
        // Probability, MinimalValue and Iterations go to the referenced bean as they are. No range
        // check is done here.
        return npd.inverse(Probability, MinimalValue, Iterations);
      }
      catch(NormalProbabilityDistributionException npdEx) {
        throw npdEx;
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!   
    * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
    * @param Probability double The probability of the value.
    * @param InitialValue double The value from which the methods start the inverse searching.
    */
    public double inverseFromValue(final double Probability, 
                          final double InitialValue)
    throws NormalProbabilityDistributionException, ReferencedServiceException {
      try {
        // InitialValue goes to the referenced bean unchanged.
        return npd.inverseFromValue(Probability, InitialValue);
      }
      catch(NormalProbabilityDistributionException npdEx) {
        throw npdEx;
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /*!   
    * Returns the value correspondent the cumulative function with an SND of this SND probability distribution (inverse of the SND Z-table). 
    * @param Probability double The probability of the value.
    */
    public double inverseAroundMean(final double Probability)
    throws NormalProbabilityDistributionException, ReferencedServiceException {
      try {
        return npd.inverseAroundMean(Probability);
      }
      catch(NormalProbabilityDistributionException npdEx) {
        throw npdEx;
      }
      catch(Exception Ex) {
        if(Ex instanceof java.rmi.RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
        }
        else {
          if(Ex instanceof ReferencedServiceException) {
            throw (ReferencedServiceException) Ex;
          }
          else {
            throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + Ex.toString());
          }
        }
      }
      catch(Error Er) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + Er.toString());
      }
    }
    
    /**
    * Return a random value with the same distribution as this SND probability distribution.
    */
    public double getRandomValue() {
      try {
        // For n = 1 the count check in getRandomValues passes, so this returns the single
        // generated value.
        return getRandomValues(1)[0];
      }
      catch(Exception Ex) {
      	return (Double.NaN);
      }
    }
    
    /**
    * Returns n  of random values that have the same distribution as this SND probability distribution.
    * Each value is the sum of twelve uniform values shifted by -6.
    * @param n int The number of random values to be returned.
    */
    public double[] getRandomValues(final int n)
    throws NormalProbabilityDistributionException {

      // Zero and negative counts are rejected before any array is allocated.
      if(n < 1) { 
        throw new NormalProbabilityDistributionException("You must choose a strictly positive interger number of random numbers."); 
      } 
      else {
      	double Values[] = new double[n];
        
      	for(int i = 0; i <= n-1; i++) { 
      		// Starting at -6 centres the sum of twelve values in [0, 1). Their mean is 12 * 0.5 =
      		// 6, so each result has mean 0. Their variance is 12 * (1/12) = 1.
      		double Sum = -6d; 
      		for(int j=0; j < 12; j++) {
      			Sum += Math.random(); 
          }
      		// Each value lies in [-6, 6), so no result can be further than 6 from the mean.
      		Values[i] = Sum; 
      	} 
        
      	return Values; 
      }
    }
  }
  
  /**
   * Turns the checked ClassNotFoundException into an Error, so the call can sit inside the
   * conditional expression of the lookup. The Error is then caught there and wrapped in
   * ReferencedServiceException.
   */
  static Class classForName(final String s) {
	  try { 
      return Class.forName(s); 
    } 
    catch (java.lang.ClassNotFoundException e) { 
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }    
  }
}
