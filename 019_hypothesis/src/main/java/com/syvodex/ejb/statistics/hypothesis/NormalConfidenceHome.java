package com.syvodex.ejb.statistics.hypothesis;

//  The home interface "NormalConfidenceHome" ------------------------------------------------------

public interface NormalConfidenceHome extends javax.ejb.EJBHome {

	/**
	 * Returns a remote reference. Its calls can also throw RemoteException.
	 */
	public NormalConfidence create()
		throws javax.ejb.CreateException, java.rmi.RemoteException;
}

//  End of interface "NormalConfidenceHome" -------------------------------------------------------
