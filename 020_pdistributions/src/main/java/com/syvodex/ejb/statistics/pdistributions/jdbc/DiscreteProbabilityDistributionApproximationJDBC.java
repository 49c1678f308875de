package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.DiscreteProbabilityDistributionApproximation;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Remote component interface. EJB requires RemoteException on every method, and values crossing
 * the boundary must be legal RMI types, hence Serializable results.
 */
public interface DiscreteProbabilityDistributionApproximationJDBC extends EJBObject {
	/**
	 * Returns a {@link DiscreteProbabilityDistributionApproximation} instance.
	 *
	 * @return DiscreteProbabilityDistributionApproximation
	 */
	public DiscreteProbabilityDistributionApproximation instance ()
		throws 
			RemoteException;

	/**
	 * Declares no SQLException, so a database error on close cannot reach callers as a checked
	 * exception.
	 */
	public void close ()
		throws 
			RemoteException;

	public Serializable oneSelect (
		String selectSQ, String field
	) throws
		SQLException,
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void oneSelect (
		String selectSQ, String field, String fieldSQ
	) throws
		SQLException,
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void call (
		String call, String fieldOJ, String fieldPS
	) throws 
		SQLException, 
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void call (
		String call, String fieldOJ, String fieldPS, int[][] fieldMEX
	) throws 
		SQLException, 
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	/**
	 * Passing a literal null second argument does not compile, since call(String, String, String)
	 * is equally specific.
	 */
	public void call (
		String call, Serializable[] parametersInPS, String fieldPS
	) throws 
		SQLException, 
		DiscreteProbabilityDistributionApproximationJDBCException, 
		RemoteException;

	public Serializable[] call (String call, String fieldPS) 
		throws 
			SQLException, 
			DiscreteProbabilityDistributionApproximationJDBCException, 
			RemoteException;
}
