/*
 * Remote EJB interface through which a client gets the hypergeometric distribution object and runs
 * oneSelect and call operations driven by a method string and SQL strings. Other forms take a
 * Serializable argument array or an int[][] map. Each operation declares RemoteException, as the
 * EJB remote contract requires. The query and call forms also declare SQLException and the
 * unchecked HyperGeometricProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.HyperGeometricProbabilityDistribution;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface HyperGeometricProbabilityDistributionJDBC extends EJBObject {
	/**
	 * Returns a {@link HyperGeometricProbabilityDistribution} instance.
	 *
	 * @return HyperGeometricProbabilityDistribution
	 */
	public HyperGeometricProbabilityDistribution instance ()
		throws RemoteException;

	public void close ()
		throws RemoteException;

	/**
	 * Single-result form returning one Serializable, in contrast with the array returned by call
	 * (method, sql).
	 */
	public Serializable oneSelect (
		String method, String sql
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public void oneSelect (
		String method, String sql, String sql2
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2, int[][] map
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	/**
	 * Passes Serializable arguments where the sibling three-argument call passes a first SQL
	 * string.
	 */
	public void call (
		String method, Serializable[] arguments, String sql2
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public Serializable[] call (String method, String sql)
		throws
			SQLException,
			HyperGeometricProbabilityDistributionJDBCException,
			RemoteException;
}
