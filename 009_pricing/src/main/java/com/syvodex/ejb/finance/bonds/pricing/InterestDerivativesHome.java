package com.syvodex.ejb.finance.bonds.pricing;

/** Home interface for Enterprise Bean: InterestDerivatives */
public interface InterestDerivativesHome extends javax.ejb.EJBHome {
  /** Creates a default instance of Session Bean: InterestDerivatives */
  public com.syvodex.ejb.finance.bonds.pricing.InterestDerivatives create()
  throws javax.ejb.CreateException, java.rmi.RemoteException,
         InterestDerivativesDemoException;
}
