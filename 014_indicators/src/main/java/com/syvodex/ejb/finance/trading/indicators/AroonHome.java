/*
 * Remote home interface; clients call create() to obtain an Aroon bean reference.
 */
package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AroonHome extends EJBHome {
	Aroon create() throws CreateException, RemoteException;
}
