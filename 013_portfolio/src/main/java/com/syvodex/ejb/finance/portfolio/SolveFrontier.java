package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the SolveFrontier component: the return that the efficient frontier gives for a
 * risk. Each call spends one of the 800 calls shared by every instance.
 */
public interface SolveFrontier extends EJBObject {

  public double findReturn(double risk, double[] riskPoints, double[] returnPoints)
    throws InterpolationException, SolveFrontierDemoException, RemoteException;
}
