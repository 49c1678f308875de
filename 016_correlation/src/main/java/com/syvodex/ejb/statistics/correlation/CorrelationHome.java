package com.syvodex.ejb.statistics.correlation;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface. create returns a new remote Correlation. All instances still draw on the same
 * call budget.
 */
public abstract interface CorrelationHome extends EJBHome
{
	// interface methods
	/**
	* The 'create()' method
	*
	* @exception CreateException
	* @exception RemoteException
	*/
	public Correlation create()
		throws CreateException, RemoteException;

}
