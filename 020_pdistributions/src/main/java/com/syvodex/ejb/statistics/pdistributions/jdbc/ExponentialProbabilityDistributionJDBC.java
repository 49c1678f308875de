/*
 * Remote EJB interface through which a client obtains the exponential distribution object and runs
 * oneSelect and call operations built from a method string and SQL strings. Some forms take a
 * Serializable argument array or an int[][] map. Every operation declares RemoteException, as EJB
 * remote methods must. The query and call forms also declare SQLException and the unchecked
 * ExponentialProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ExponentialProbabilityDistribution;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface ExponentialProbabilityDistributionJDBC extends EJBObject {
	/**
	 * Returns an {@link ExponentialProbabilityDistribution} instance.
	 *
	 * @return ExponentialProbabilityDistribution
	 */
	public ExponentialProbabilityDistribution instance ()
		throws RemoteException;

	public void close ()
		throws RemoteException;

	/**
	 * Returns one Serializable; the two-argument call returns a Serializable array instead.
	 */
	public Serializable oneSelect (
		String method, String sql
	) throws
		SQLException,
		ExponentialProbabilityDistributionJDBCException,
		RemoteException;

	public void oneSelect (
		String method, String sql, String sql2
	) throws
		SQLException,
		ExponentialProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2
	) throws
		SQLException,
		ExponentialProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2, int[][] map
	) throws
		SQLException,
		ExponentialProbabilityDistributionJDBCException,
		RemoteException;

	/**
	 * Takes Serializable arguments directly in place of the first SQL string.
	 */
	public void call (
		String method, Serializable[] arguments, String sql2
	) throws
		SQLException,
		ExponentialProbabilityDistributionJDBCException,
		RemoteException;

	public Serializable[] call (String method, String sql)
		throws
			SQLException,
			ExponentialProbabilityDistributionJDBCException,
			RemoteException;
}
