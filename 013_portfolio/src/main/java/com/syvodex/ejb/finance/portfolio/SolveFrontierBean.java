package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session EJB of the SolveFrontier component.
 */
public class SolveFrontierBean implements SessionBean {

  public void ejbCreate() {}
  public void ejbActivate() throws RemoteException {}
  public void ejbPassivate() throws RemoteException {}
  public void ejbRemove() throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {}

  /**
   * The return for a risk, interpolated linearly between the frontier points (riskPoints[i],
   * returnPoints[i]).
   * @exception InterpolationException if the risk lies outside the points or the arrays differ in
   * length.
   */
  public double findReturn(double risk, double[] riskPoints, double[] returnPoints)
  throws InterpolationException, SolveFrontierDemoException {
    payUp();
    return EfficientFrontier.interpolate(risk, riskPoints, returnPoints);
  }

  // Demo limit: number of calls left before the component refuses to work
  private static int creditsLeft = 800;

  /**
   * Every business method calls this first. The count is static, so all instances loaded by the
   * same class loader share the 800 calls until the class is loaded again.
   */
  private void payUp() throws SolveFrontierDemoException {
    if (creditsLeft == 0)
      throw new SolveFrontierDemoException("The demo version of the `SolveFrontier' EJB component became unavailable after 800 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
    else
      creditsLeft--;
  }
}
