/*
 * Remote EJB interface through which a client obtains the log-normal distribution object and runs
 * oneSelect and call operations built from a method string and SQL strings. Some forms take a
 * Serializable argument array or an int[][] map. Every operation declares RemoteException, as EJB
 * remote methods must. The query and call forms also declare SQLException and the unchecked
 * LogNormalProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.LogNormalProbabilityDistribution;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface LogNormalProbabilityDistributionJDBC extends EJBObject {
	/**
	 * Returns a {@link LogNormalProbabilityDistribution} instance.
	 *
	 * @return LogNormalProbabilityDistribution
	 */
	public LogNormalProbabilityDistribution instance ()
		throws RemoteException;

	public void close ()
		throws RemoteException;

	/**
	 * Returns one Serializable, while call (method, sql) returns a Serializable array.
	 */
	public Serializable oneSelect (
		String method, String sql
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public void oneSelect (
		String method, String sql, String sql2
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2, int[][] map
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	/**
	 * Takes Serializable arguments directly in place of the first SQL string.
	 */
	public void call (
		String method, Serializable[] arguments, String sql2
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public Serializable[] call (String method, String sql)
		throws
			SQLException,
			LogNormalProbabilityDistributionJDBCException,
			RemoteException;
}
