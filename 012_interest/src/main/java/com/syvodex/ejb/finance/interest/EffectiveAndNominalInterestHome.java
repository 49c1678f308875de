/*
 * Home interface whose create call gives clients a remote EffectiveAndNominalInterest reference.
 */
package com.syvodex.ejb.finance.interest;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EffectiveAndNominalInterestHome extends EJBHome
{
  public EffectiveAndNominalInterest create()
         throws CreateException, RemoteException;
}
