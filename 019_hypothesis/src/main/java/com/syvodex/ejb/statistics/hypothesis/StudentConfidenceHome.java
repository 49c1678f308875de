package com.syvodex.ejb.statistics.hypothesis;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home. The no-argument create matches the bean's only ejbCreate, which builds the
 * implementation object.
 */
public interface StudentConfidenceHome extends EJBHome {
	/**Once you have a home object (stub) you can create a instance of the <CODE>StudentConfidence</CODE> bean.
	 *Automatically called by the <CODE>EJBHome</CODE> (which this interface
	 *extends) superinterface upon a Stub of this stupid thing, or 
	 *actually invoked manually in the RMI context, returns a publicly accessible object implementing the <CODE>StudentConfidence</CODE>
	 *remote interface.
	 */
    public StudentConfidence create() throws CreateException, RemoteException;
}
