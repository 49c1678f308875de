package com.syvodex.ejb.statistics.hypothesis;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home. The no-argument create matches the bean's only ejbCreate, which is where the
 * implementation object is built.
 */
public interface NormalHypothesisHome extends EJBHome {
	/**Once you have a home object (stub) you can create a instance of the <CODE>NormalHypothesis</CODE> bean.
	 *Automatically called by the <CODE>EJBHome</CODE> (which this interface
	 *extends) superinterface upon a stub of this thing, or actually invoked manually in RMI context (as
	 *in ``NormalHypothesisHome home = (NormalHypothesisHome)PortableRemoteObject.narrow(initialContext.lookup("NormalHypothesis"),NormalHypothesisHome.class); 
	 *NormalHypothesis normalHypothesis_1 = home.create(); . . .''), returns a publicly accessible object implementing the <CODE>NormalHypothesis</CODE>
	 *remote interface.
	 */
    public NormalHypothesis create() throws CreateException, RemoteException;
}
