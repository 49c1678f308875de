package com.syvodex.ejb.finance.portfolio;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * <p>Session EJB implementing the easy-to-use class EasyOptimal.</p>
 * <p>Configurable JNDI references to the session EJBs: AssetParameters,
 * Markowitz, SolveFrontier and CapitalMarket. 
 */
public class EasyOptimalBean implements SessionBean {
  
  //////////////////////////////////////////////////////////////////
  //                          VARIABLES                           //
  //////////////////////////////////////////////////////////////////
  
  private SessionContext ctx;   // Session EJB Context reference
  /**
   * Null until ejbCreate runs, and every business method dereferences it.
   */
  private EasyOptimalImplementation innerReference = null;
  
  // Counter variable to ensure number of allowed credits is not exceeded
  private static int creditsLeft = 250;
  
  // Cached home interface classes of the referenced EJB components.
  static Class assetParametersHomeClass;
  static Class markowitzHomeClass;
  static Class solveFrontierHomeClass;
  static Class capitalMarketHomeClass;
  
  
  //////////////////////////////////////////////////////////////////
  //                      CONSTRUCTOR METHOD                      //
  //////////////////////////////////////////////////////////////////
  
  /**
   * Creates the inner implementation.
   */
  public void ejbCreate() {
    // Only the holder is created here. The referenced EJBs are looked up lazily on the first
    // business call, so JNDI or creation failures surface there as ReferencedServiceException, not
    // from ejbCreate.
    innerReference = new EasyOptimalImplementation();
  }
  
  
  //////////////////////////////////////////////////////////////////
  //                      REQUIRED METHODS                        //
  //////////////////////////////////////////////////////////////////
  
  public void ejbActivate()
  throws RemoteException {}
  
  /**
   * Nothing is released here: innerReference and the EJB references it caches stay with this
   * instance.
   */
  public void ejbPassivate()
  throws RemoteException {}
  
  public void ejbRemove()
  throws RemoteException {}
  
  public void setSessionContext(SessionContext ctx)
  throws RemoteException {
    this.ctx = ctx;
  }
  
  
  //////////////////////////////////////////////////////////////////
  //                  BUSINESS METHOD'S ENGINE                    //
  //////////////////////////////////////////////////////////////////
  
  public double[] markowitzReturn(double expectedReturn, double[] minWeight,
  double[] maxWeight, double[][] securities, double tolerance) 
  throws ReferencedServiceException, EasyOptimalDemoException {
    // The credit is taken before delegating, so a call rejected by the limit never reaches the
    // referenced EJBs.
    payUp();
    return innerReference.markowitzReturn(expectedReturn, minWeight,
    maxWeight, securities, tolerance);
  }
  
    
  public double[] markowitzRisk(double risk, double[] minWeight,
  double[] maxWeight, double[][] securities, int sectionPoints,
  double tolerance) 
  throws InterpolationException, ReferencedServiceException,
  EasyOptimalDemoException {
    payUp();
    return innerReference.markowitzRisk(risk, minWeight, maxWeight,
    securities, sectionPoints, tolerance);
  }
  
  
  public double[] markowitzUtility(double[] riskValues, double[] utilityValues,
  double[] minWeight, double[] maxWeight, double[][] securities,
  int sectionPoints, double tolerance)
  throws ReferencedServiceException, EasyOptimalDemoException {
    payUp();
    return innerReference.markowitzUtility(riskValues, utilityValues,
    minWeight, maxWeight, securities, sectionPoints, tolerance);
  }
  
  
  public double[] capmReturn(double expectedReturn, double[][] securities,
  double[] minWeight, double[] maxWeight, double riskFreeReturn,
  int sectionPoints, double tolerance)
  throws ReferencedServiceException, EasyOptimalDemoException {
    payUp();
    return innerReference.capmReturn(expectedReturn, securities,
    minWeight, maxWeight, riskFreeReturn, sectionPoints, tolerance);
  }
  
  
  public double[] capmRisk(double risk, double[][] securities,
  double[] minWeight, double[] maxWeight, double riskFreeReturn,
  int sectionPoints, double tolerance)
  throws ReferencedServiceException, EasyOptimalDemoException {
    payUp();
    return innerReference.capmRisk(risk, securities, minWeight,
    maxWeight, riskFreeReturn, sectionPoints, tolerance);
  }
  
  
  /**
   * Pay before each fee-restricted method invocation.
   */
  private void payUp() throws EasyOptimalDemoException {
    // creditsLeft is static, so the 250 credits are shared by every instance of this bean loaded
    // by the same class loader, not counted per client or per session. Once it reaches 0 every
    // fee-restricted call throws, and it is only reset when the class is loaded again, which the
    // message ties to a server restart or redeploy. The check runs before the work, so a call that
    // later fails still uses up a credit.
    if (creditsLeft == 0)
      throw new EasyOptimalDemoException("The demo version of the `EasyOptimal' EJB component became unavailable after 250 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
    else
      creditsLeft--;
  }
  

  //////////////////////////////////////////////////////////////////
  //                     UTILITY METHODS                          //
  //////////////////////////////////////////////////////////////////

  /**
   * Load class by name.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  
  //////////////////////////////////////////////////////////////////
  //                   INNER CLASS DECLARATION                    //
  //////////////////////////////////////////////////////////////////
  
  
  /**
   * Class declaration
   */
  private static class EasyOptimalImplementation implements Serializable {
    
    
    //////////////////////////////////////////////////////////////////
    //                          VARIABLES                           //
    //////////////////////////////////////////////////////////////////
    
    private AssetParameters assetParameters = null;
    private Markowitz markowitz = null;
    private SolveFrontier solveFrontier = null;
    private CapitalMarket capitalMarket = null;
    
    
    //////////////////////////////////////////////////////////////////
    //                      CONSTRUCTOR METHOD                      //
    //////////////////////////////////////////////////////////////////
    
    /**
     * Default constructor.
     */
    public EasyOptimalImplementation() {
      // Nothing is done here
    }
    
    
    //////////////////////////////////////////////////////////////////
    //                  BUSINESS METHOD'S ENGINE                    //
    //////////////////////////////////////////////////////////////////
    
    /**
     * Find an efficient allocation of assets that yields a specific return.
     * @param targetReturn Expected return of the portfolio to be created
     * @param minWeight Lower bounds for asset weights
     * @param maxWeight Upper bounds for asset weights
     * @param assetData Asset history matrix
     * @param tolerance Root finder error tolerance
     * @return Weights of the assets that constitute an efficient portfolio
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB components.
     */
    public double[] markowitzReturn(double targetReturn, double[] minWeight,
    double[] maxWeight, double[][] assetData, double tolerance)
    throws ReferencedServiceException {
      try {
        double[][] securities =
            getAssetParametersInstance().covarianceMatrix(assetData);
        double[] expectedReturn =
            getAssetParametersInstance().expectedReturns(assetData);
        // The constraints are set in a separate call before the frontier is computed. The sequence
        // therefore relies on the cached Markowitz reference keeping them between calls, which is
        // one reason the reference is reused rather than created per call.
        getMarkowitzInstance().setConstraints(minWeight, maxWeight);
        return getMarkowitzInstance().efficientFrontier(targetReturn,
            securities, expectedReturn, tolerance);
      }
      catch (Exception e) {
        // Every failure is reported to the caller as a ReferencedServiceException, carrying only
        // the nested exception's toString text. One that is already a ReferencedServiceException,
        // thrown by the getters, is passed on unchanged so it is not wrapped twice.
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Find an efficient allocation of assets that yields a specific risk.
     * @param risk Risk level expected in the portfolio to be created
     * @param minWeight Lower bounds for asset weights
     * @param maxWeight Upper bounds for asset weights
     * @param assetData Asset history matrix
     * @param sectionPoints Designate number of sections in the efficient
     * frontier
     * @param tolerance Root finder error tolerance
     * @return Weights of the assets that constitute an efficient portfolio
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB components.
     * @exception InterpolationException if interpolation cannot be performed
     * for the specified risk level provided as parameter.
     */
    public double[] markowitzRisk(double risk, double[] minWeight,
    double[] maxWeight, double[][] assetData, int sectionPoints,
    double tolerance)
    throws InterpolationException, ReferencedServiceException {
      try {
        double[][] securities =
            getAssetParametersInstance().covarianceMatrix(assetData);
        double[] expectedReturn =
            getAssetParametersInstance().expectedReturns(assetData);
        getMarkowitzInstance().setConstraints(minWeight, maxWeight);
        // The frontier must be calculated first: the risk and return point arrays read next come
        // from this calculation.
        getMarkowitzInstance().calculateEfficientFrontier(securities,
            expectedReturn, sectionPoints, tolerance);
        double[] riskPoints =
            getMarkowitzInstance().portfolioRisksEfficientFrontier(securities);
        double[] returnPoints =
            getMarkowitzInstance().expectedReturnEfficientFrontier();
        // SolveFrontier maps the requested risk onto the sampled frontier points to get a return.
        // That return is then fed back into efficientFrontier, turning the risk query into a
        // return query.
        double portfolioReturn =
            getSolveFrontierInstance().findReturn(risk, riskPoints,
            returnPoints);
        return getMarkowitzInstance().efficientFrontier(portfolioReturn,
            securities, expectedReturn, tolerance);
      }
      catch (InterpolationException e) {
        // Need to re-throw this exception so it reaches the client
        throw e;
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Find an efficient allocation to maximize the utility of an investor.
     * @param riskValues Vector for risk parameters
     * @param utilityValues Utility for the risk parameters
     * @param minWeight Lower bounds for asset weights
     * @param maxWeight Upper bounds for asset weights
     * @param assetData Asset history matrix
     * @param sectionPoints Designate number of sections in the efficient
     * frontier
     * @param tolerance Root finder error tolerance
     * @return Weights of the assets that constitute an efficient portfolio
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB components.
     */
    public double[] markowitzUtility(double[] riskValues,
    double[] utilityValues, double[] minWeight, double[] maxWeight,
    double[][] assetData, int sectionPoints, double tolerance)
    throws ReferencedServiceException {
      try {
        double[][] securities =
            getAssetParametersInstance().covarianceMatrix(assetData);
        double[] expectedReturn =
            getAssetParametersInstance().expectedReturns(assetData);
        getMarkowitzInstance().setConstraints(minWeight, maxWeight);
        // The utility interpolation is set before the frontier is calculated, and the min and max
        // frontier returns read afterwards bound the search for the optimal portfolio.
        getMarkowitzInstance().setUtilityFunctionInterp(riskValues,
            utilityValues);
        getMarkowitzInstance().calculateEfficientFrontier(securities,
            expectedReturn, sectionPoints, tolerance);
        double minReturn =
            getMarkowitzInstance().minFrontierReturn(expectedReturn);
        double maxReturn =
            getMarkowitzInstance().maxFrontierReturn(expectedReturn);
        return getMarkowitzInstance().optimalPortfolioMaxExpected(minReturn,
            maxReturn, securities);
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Create an efficient portfolio of assets that yields a specific expected
     * return, while minimizing the risk of the portfolio.
     * @param expectedReturn Portfolio expected return to be achieved
     * @param assetData Asset history matrix
     * @param minWeight Lower bounds for asset weights
     * @param maxWeight Upper bounds for asset weights
     * @param riskFreeReturn Expected return of the asset that has no standard
     * deviation
     * @param sectionPoints Designate number of sections in the efficient
     * frontier
     * @param tolerance Root finder error tolerance
     * @return Weights of the assets that constitute an efficient portfolio
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB components.
     */
    public double[] capmReturn(double expectedReturn, double[][] assetData,
    double[] minWeight, double[] maxWeight, double riskFreeReturn,
    int sectionPoints, double tolerance)
    throws ReferencedServiceException {
      try {
        double[][] securities =
            getAssetParametersInstance().covarianceMatrix(assetData);
        double[] assetReturns =
            getAssetParametersInstance().expectedReturns(assetData);
        getCapitalMarketInstance().setConstraints(minWeight, maxWeight);
        getCapitalMarketInstance().calculateEfficientFrontier(securities,
            assetReturns, sectionPoints, tolerance);
        double[] mkPortfolio =
            getCapitalMarketInstance().marketPortfolio(securities,
            assetReturns);
        // The return is taken from the raw history matrix assetData, not from the assetReturns
        // vector computed above.
        double mkPortfolioReturn =
            getCapitalMarketInstance().marketPortfolioExpectedReturn(
            mkPortfolio, assetData);
        double n =
            getCapitalMarketInstance().weightCML(expectedReturn,
            mkPortfolioReturn, riskFreeReturn);
        // n is the weight placed on the market portfolio along the capital market line, so 1 - n
        // goes to the risk-free return. An n above 1 makes freeAsset negative.
        double freeAsset = 1 - n;
        // Slot 0 holds the share left outside the market portfolio, and slots from 1 on the market
        // weights scaled by n. For example, with n = 0.6 a market weight of 0.5 becomes 0.3, and
        // slot 0 becomes 1 - 0.6 = 0.4.
        double[] returnVector = new double[mkPortfolio.length + 1];
        for (int i = 0; i < mkPortfolio.length; i++)
          returnVector[i + 1] = n * mkPortfolio[i];
        returnVector[0] = freeAsset;
        return returnVector;
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Create an efficient portfolio of assets that yields a specific risk
     * while maximizing return for a specific risk.
     * @param risk Risk level to determine the expected return
     * @param securities Asset history matrix
     * @param minWeight Lower bounds for asset weights
     * @param maxWeight Upper bounds for asset weights
     * @param riskFreeReturn Expected return of the asset that has no standard
     * deviation
     * @param sectionPoints Designate number of sections in the efficient
     * frontier
     * @param tolerance Root finder error tolerance
     * @return Weights of the assets that constitute an efficient portfolio
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB components.
     */
    public double[] capmRisk(double risk, double[][] securities,
    double[] minWeight, double[] maxWeight, double riskFreeReturn,
    int sectionPoints, double tolerance)
    throws ReferencedServiceException {
      try {
        // In this method the parameter securities holds the asset history, and assetHistory holds
        // the covariance matrix derived from it, the reverse of the names used in the other
        // methods.
        double[][] assetHistory =
            getAssetParametersInstance().covarianceMatrix(securities);
        double[] assetReturns =
            getAssetParametersInstance().expectedReturns(securities);
        getCapitalMarketInstance().setConstraints(minWeight, maxWeight);
        getCapitalMarketInstance().calculateEfficientFrontier(assetHistory,
            assetReturns, sectionPoints, tolerance);
        double[] mkPortfolio =
            getCapitalMarketInstance().marketPortfolio(assetHistory,
            assetReturns);
        getCapitalMarketInstance().marketPortfolioExpectedReturn(
            mkPortfolio, securities);
        double mkPortfolioRisk =
            getCapitalMarketInstance().marketPortfolioRisk(mkPortfolio,
            assetHistory);
        // n is the ratio of the requested risk to the market portfolio's risk. For example, risk
        // 0.1 against a market risk of 0.2 gives n = 0.5. A market risk of 0 yields Infinity or
        // NaN under double division, not an exception.
        double n = risk / mkPortfolioRisk;
        double freeAsset = 1 - n;
        // The result is one slot longer than mkPortfolio. Slot 0 is set below, and slots 1 to
        // mkPortfolio.length hold the scaled market weights.
        double[] returnVector = new double[mkPortfolio.length + 1];
        for (int i = 0; i < mkPortfolio.length; i++)
          returnVector[i + 1] = n * mkPortfolio[i];
        returnVector[0] = freeAsset;
        return returnVector;
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
  
    //////////////////////////////////////////////////////////////////
    //             METHODS FOR ACCESSING REFERENCED EJB             //
    //////////////////////////////////////////////////////////////////
    
    
    /**
     * Get an instance of the referenced AssetParameters EJB.
     * @return EJB object for the referenced AssetParameters EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private AssetParameters getAssetParametersInstance()
    throws ReferencedServiceException {
      try {
        // The reference is created lazily on first use. If creation throws, the field stays null
        // and the next call tries again.
        if (assetParameters == null)
          assetParameters = createAssetParametersInstance();
        return assetParameters;
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Get an instance of the referenced Markowitz EJB.
     * @return EJB object for the referenced Markowitz EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private Markowitz getMarkowitzInstance()
    throws ReferencedServiceException {
      try {
        if (markowitz == null)
          markowitz = createMarkowitzInstance();
        return markowitz;
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Get an instance of the referenced SolveFrontier EJB.
     * @return EJB object for the referenced SolveFrontier EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private SolveFrontier getSolveFrontierInstance()
    throws ReferencedServiceException {
      try {
        if (solveFrontier == null)
          solveFrontier = createSolveFrontierInstance();
        return solveFrontier;
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
  
    /**
     * Get an instance of the referenced CapitalMarket EJB.
     * @return EJB object for the referenced CapitalMarket EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private CapitalMarket getCapitalMarketInstance()
    throws ReferencedServiceException {
      try {
        if (capitalMarket == null)
          capitalMarket = createCapitalMarketInstance();
        return capitalMarket;
      }
      catch (Exception e) {
        if (e instanceof RemoteException) {
          throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
        else if (e instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)e;
        }
        else {
          throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " +
              e.toString());
        }
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " +
            e.toString());
      }
    }
    
    
    //////////////////////////////////////////////////////////////////
    //              METHODS FOR CREATING ACCESSED EJB               //
    //////////////////////////////////////////////////////////////////
    
    
    /**
     * Create an instance of the AssetParameters EJB.
     * @return EJB object for the AssetParameters referenced EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private AssetParameters createAssetParametersInstance()
    throws ReferencedServiceException {
      try {
        InitialContext initial = new InitialContext();
        // A java:comp/env name is resolved through the ejb-ref declared for this component in its
        // deployment descriptor, so the deployer chooses which AssetParameters bean it points to.
        Object objReference = initial.lookup(
            "java:comp/env/ejb/reference/AssetParameters");
        // narrow is used instead of a plain cast because a home reference obtained over RMI-IIOP
        // may be a stub that a Java cast cannot convert.
        AssetParametersHome home = 
            (AssetParametersHome)PortableRemoteObject.narrow(objReference,
            assetParametersHomeClass != null ? assetParametersHomeClass :
            (assetParametersHomeClass = loadClass(
            "com.syvodex.ejb.finance.portfolio."+
            "AssetParametersHome")));
        // A new EJB object is created per call of this method. Callers reach it only through
        // getAssetParametersInstance, which caches the result.
        return home.create();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while creating the AssetParameters EJB component. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while creating the AssetParameters EJB component. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Remove the referenced AssetParameters EJB instance.
     * @param assetParameters EJB object referencing the AssetParameters EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private void removeAssetParametersInstance(AssetParameters
    assetParameters)
    throws ReferencedServiceException {
      try {
        // The remove call ends the referenced bean's life. Afterwards this object must not be used
        // again, so any cached field still holding it would need clearing.
        assetParameters.remove();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while destroying a AssetParameters EJB object. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while destroying a AssetParameters EJB object. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Create an instance of the Markowitz EJB.
     * @return EJB object for the Markowitz referenced EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private Markowitz createMarkowitzInstance()
    throws ReferencedServiceException {
      try {
        InitialContext initial = new InitialContext();
        Object objReference = initial.lookup(
            "java:comp/env/ejb/reference/Markowitz");
        MarkowitzHome home = 
            (MarkowitzHome)PortableRemoteObject.narrow(objReference,
            markowitzHomeClass != null ? markowitzHomeClass :
            (markowitzHomeClass = loadClass(
            "com.syvodex.ejb.finance.portfolio."+
            "MarkowitzHome")));
        return home.create();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while creating the Markowitz EJB component. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while creating the Markowitz EJB component. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Remove the referenced Markowitz EJB instance.
     * @param markowitz EJB object referencing the Markowitz EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private void removeMarkowitzInstance(Markowitz markowitz)
    throws ReferencedServiceException {
      try {
        markowitz.remove();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while destroying a Markowitz EJB object. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while destroying a Markowitz EJB object. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Create an instance of the SolveFrontier EJB.
     * @return EJB object for the SolveFrontier referenced EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private SolveFrontier createSolveFrontierInstance()
    throws ReferencedServiceException {
      try {
        InitialContext initial = new InitialContext();
        Object objReference = initial.lookup(
            "java:comp/env/ejb/reference/SolveFrontier");
        SolveFrontierHome home = 
            (SolveFrontierHome)PortableRemoteObject.narrow(objReference,
            solveFrontierHomeClass != null ? solveFrontierHomeClass :
            (solveFrontierHomeClass = loadClass(
            "com.syvodex.ejb.finance.portfolio."+
            "SolveFrontierHome")));
        return home.create();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while creating the SolveFrontier EJB component. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while creating the SolveFrontier EJB component. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Remove the referenced SolveFrontier EJB instance.
     * @param solveFrontier EJB object referencing the SolveFrontier EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private void removeSolveFrontierInstance(SolveFrontier solveFrontier)
    throws ReferencedServiceException {
      try {
        solveFrontier.remove();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while destroying a SolveFrontier EJB object. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while destroying a SolveFrontier EJB object. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Create an instance of the CapitalMarket EJB.
     * @return EJB object for the CapitalMarket referenced EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private CapitalMarket createCapitalMarketInstance()
    throws ReferencedServiceException {
      try {
        InitialContext initial = new InitialContext();
        Object objReference = initial.lookup(
            "java:comp/env/ejb/reference/CapitalMarket");
        CapitalMarketHome home = 
            (CapitalMarketHome)PortableRemoteObject.narrow(objReference,
            capitalMarketHomeClass != null ? capitalMarketHomeClass :
            (capitalMarketHomeClass = loadClass(
            "com.syvodex.ejb.finance.portfolio."+
            "CapitalMarketHome")));
        return home.create();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while creating the CapitalMarket EJB component. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while creating the CapitalMarket EJB component. Nested error is: " +
            e.toString());
      }
    }
    
    
    /**
     * Remove the referenced CapitalMarket EJB instance.
     * @param capitalMarket EJB object referencing the CapitalMarket EJB.
     * @exception ReferencedServiceException if something unexpected occurs
     * while accessing the referenced EJB component.
     */
    private void removeCapitalMarketInstance(CapitalMarket capitalMarket)
    throws ReferencedServiceException {
      try {
        capitalMarket.remove();
      }
      catch (Exception e) {
        throw new ReferencedServiceException("Exception caught while destroying a CapitalMarket EJB object. Nested exception is: " +
            e.toString());
      }
      catch (Error e) {
        throw new ReferencedServiceException("An unexpected Error occured while destroying a CapitalMarket EJB object. Nested error is: " +
            e.toString());
      }
    }
  }
}
