/*
 * Remote EJB interface for the discrete approximation bean: it returns the approximation object
 * and offers oneSelect and call operations keyed by a method string with SQL strings. Other forms
 * take a Serializable argument array or an int[][] map. All operations declare RemoteException, as
 * the EJB remote contract demands. The query and call forms add SQLException and the unchecked
 * DiscreteProbabilityDistributionApproximationJDBCException, which is documentation only, since
 * Java does not force callers to catch it.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.DiscreteProbabilityDistributionApproximation;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface DiscreteProbabilityDistributionApproximationJDBC extends EJBObject {
	/**
	 * Returns a {@link DiscreteProbabilityDistributionApproximation} instance.
	 *
	 * @return DiscreteProbabilityDistributionApproximation
	 */
	public DiscreteProbabilityDistributionApproximation instance ()
		throws 
			RemoteException;

	public void close ()
		throws 
			RemoteException;

	/**
	 * Yields one Serializable result, whereas call (method, sql) yields an array.
	 */
	public Serializable oneSelect (
		String method, String sql
	) throws
		SQLException,
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void oneSelect (
		String method, String sql, String sql2
	) throws
		SQLException,
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2
	) throws 
		SQLException, 
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2, int[][] map
	) throws 
		SQLException, 
		DiscreteProbabilityDistributionApproximationJDBCException,
		RemoteException;

	/**
	 * Supplies Serializable arguments where the other three-argument call supplies a first SQL
	 * string.
	 */
	public void call (
		String method, Serializable[] arguments, String sql2
	) throws 
		SQLException, 
		DiscreteProbabilityDistributionApproximationJDBCException, 
		RemoteException;

	public Serializable[] call (String method, String sql) 
		throws 
			SQLException, 
			DiscreteProbabilityDistributionApproximationJDBCException, 
			RemoteException;
}
