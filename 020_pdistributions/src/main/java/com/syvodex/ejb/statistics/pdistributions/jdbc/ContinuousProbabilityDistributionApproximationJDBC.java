/*
 * Remote EJB interface for the continuous approximation bean: it hands out the approximation
 * object and exposes oneSelect and call operations driven by a method string and SQL strings. Some
 * forms take a Serializable argument array or an int[][] map instead. Each operation declares
 * RemoteException, as EJB remote methods must. The query and call forms also declare SQLException
 * and the unchecked ContinuousProbabilityDistributionApproximationJDBCException, which callers are
 * not forced to catch.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ContinuousProbabilityDistributionApproximation;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface ContinuousProbabilityDistributionApproximationJDBC extends EJBObject {
	/**
	 * Returns a {@link ContinuousProbabilityDistributionApproximation} instance.
	 *
	 * @return ContinuousProbabilityDistributionApproximation
	 */
	public ContinuousProbabilityDistributionApproximation instance ()
		throws 
			RemoteException;

	public void close ()
		throws 
			RemoteException;

	/**
	 * Returns a single Serializable, while call (method, sql) returns an array of them.
	 */
	public Serializable oneSelect (
		String method, String sql
	) throws
		SQLException,
		ContinuousProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void oneSelect (
		String method, String sql, String sql2
	) throws
		SQLException,
		ContinuousProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2
	) throws 
		SQLException, 
		ContinuousProbabilityDistributionApproximationJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2, int[][] map
	) throws 
		SQLException, 
		ContinuousProbabilityDistributionApproximationJDBCException,
		RemoteException;

	/**
	 * Passes Serializable arguments directly in place of the first SQL string used by the other
	 * three-argument call.
	 */
	public void call (
		String method, Serializable[] arguments, String sql2
	) throws 
		SQLException, 
		ContinuousProbabilityDistributionApproximationJDBCException, 
		RemoteException;

	public Serializable[] call (String method, String sql) 
		throws 
			SQLException, 
			ContinuousProbabilityDistributionApproximationJDBCException, 
			RemoteException;
}
