/*
 * Home interface through which clients obtain CorrelationStateful sessions; each create maps to
 * the bean's matching ejbCreate, starting either empty or preloaded with paired samples.
 */
package com.syvodex.ejb.statistics.correlation;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *  This is the home interface for CorrelationStatefulBean enterprise bean.<br/>
 *
 */
public interface CorrelationStatefulHome extends EJBHome 
{

	public CorrelationStateful create()
		throws CreateException, RemoteException, CorrelationStatefulDemoException;
	
	/**
	 * Pairs _x[i] with _y[i]; when lengths differ, only as many pairs as the shorter array holds
	 * are loaded, and the rest are dropped.
	 */
	public CorrelationStateful create(double[] _x, double[] _y)
		throws CreateException, RemoteException, CorrelationStatefulDemoException;

}
