/*
 * Computes series sums for remote clients as a session bean. Each business method first calls
 * payUp, which spends one credit from a static counter shared by all instances of the class. It
 * then forwards its arguments unchanged to a nested calculator built in ejbCreate. The calculator
 * has no fields, so its results depend only on the arguments. Once the counter reaches zero, each
 * later call throws DeveloperDemoException before any computation.
 */
package com.syvodex.ejb.finance.interest;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class DeveloperBean implements SessionBean
{
  private SessionContext ctx;

  /**
   * Stays null until ejbCreate runs, so the container must call ejbCreate before any business
   * method, or the forwarding calls below dereference null.
   */
  private DeveloperImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new DeveloperImplementation();
  }

  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double sumArithmeticSeries(double initialTerm,
                                    double commonDifference,
                                    int    numberOfTerms)
         throws DeveloperDemoException
  {
    // Charging happens before the computation, so a rejected call does no work and every admitted
    // call consumes one credit.
    payUp();
    return innerReference.sumArithmeticSeries(initialTerm,
                                              commonDifference,
                                              numberOfTerms);
  }

  public double sumFiniteGeometricSeries(double initialTerm,
                                         double commonRatio,
                                         int    numberOfTerms)
         throws DeveloperDemoException
  {
    payUp();
    return innerReference.sumFiniteGeometricSeries(initialTerm,
                                                   commonRatio,
                                                   numberOfTerms);
  }

  public double sumInfiniteGeometricSeries(double initialTerm,
                                           double commonRatio)
         throws DeveloperDemoException
  {
    payUp();
    return innerReference.sumInfiniteGeometricSeries(initialTerm,
                                                     commonRatio);
  }

/******************************************************************************
 * Inner class DeveloperImplementation
 *****************************************************************************/

  private static class DeveloperImplementation implements Serializable
  {
    public double sumArithmeticSeries(double initialTerm,
                                      double commonDifference,
                                      int    numberOfTerms)
    {
      // Example: a=1, d=2, n=3 gives 3 + 2*6/2 = 9, the sum of 1, 3 and 5. The product n*(n-1) is
      // double arithmetic, so it does not overflow an int.
      return initialTerm*numberOfTerms +
             commonDifference*((double)numberOfTerms*(numberOfTerms-1))/2;
    }

    public double sumFiniteGeometricSeries(double initialTerm,
                                           double commonRatio,
                                           int    numberOfTerms)
    {
      // Example: a=1, r=0.5, n=2 gives 1.5. A ratio of exactly 1 sums n equal terms.
      if (commonRatio == 1)
        return initialTerm*numberOfTerms;
      // The ratio-1 check above keeps this formula from dividing zero by zero. With numberOfTerms
      // 0 the power is 1, so the sum is 0.
      return initialTerm*(1-Math.pow(commonRatio, numberOfTerms))
                        /(1-commonRatio);
    }

    public double sumInfiniteGeometricSeries(double initialTerm,
                                             double commonRatio)
    {
      // A ratio of 1 or more with a nonzero first term gives positive infinity whatever the sign
      // of initialTerm, and a ratio below -1 gives NaN. Every other case uses a/(1-r): a=1 and
      // r=0.5 give 2, and r=-1 gives 0.5. With initialTerm 0 and ratio 1, the else branch divides
      // 0 by 0 and returns NaN. A NaN ratio fails both tests and also yields NaN.
      if (commonRatio >= 1 && initialTerm != 0)
        return Double.POSITIVE_INFINITY;
      else if (commonRatio < -1)
        return Double.NaN;
      else
        return initialTerm/(1-commonRatio);
    }

  }  // End of inner class definition of DeveloperImplementation

/******************************************************************************
 * Generating spurious exceptions
 *****************************************************************************/

  private static int creditsLeft = 150;

  /**
   * Spends one unit of the static creditsLeft, which starts at 150 when the class loads and is
   * shared by every bean instance. The check comes before the decrement, so in sequence 150 calls
   * succeed and the 151st throws. The count is restored only when the class is loaded again.
   */
  private void payUp() throws DeveloperDemoException
  {
    if (creditsLeft == 0)
    {
      String message = "The demo version of the `Developer' EJB component " +
                       "became unavailable after 150 method invocations. " +
                       "In order to pick up where you left off you may " +
                       "either restart your Application Server or " +
                       "redeploy the J2EE Application.";

      throw new DeveloperDemoException(message);
    }

    creditsLeft--;
  }

}  // End of the definition of the stateless session bean DeveloperBean
