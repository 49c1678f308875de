/*
 * Remote EJB interface through which a client gets the binomial distribution object and runs
 * SQL-backed operations against it. The oneSelect and call operations take a method string
 * together with one or two SQL strings, an argument array or an int[][] map. Every operation
 * declares RemoteException, as the EJB remote contract requires. The query and call forms also
 * declare SQLException and the unchecked BinomialProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.BinomialProbabilityDistribution;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface BinomialProbabilityDistributionJDBC extends EJBObject {
	/**
	 * Returns a {@link BinomialProbabilityDistribution} instance.
	 *
	 * @return BinomialProbabilityDistribution
	 */
	public BinomialProbabilityDistribution instance ()
		throws RemoteException;

	public void close ()
		throws RemoteException;

	/**
	 * Single-result form: it returns one Serializable, while call (method, sql) returns a
	 * Serializable array.
	 */
	public Serializable oneSelect (
		String method, String sql
	) throws
		SQLException,
		BinomialProbabilityDistributionJDBCException,
		RemoteException;

	public void oneSelect (
		String method, String sql, String sql2
	) throws
		SQLException,
		BinomialProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2
	) throws
		SQLException,
		BinomialProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String method, String sql, String sql2, int[][] map
	) throws
		SQLException,
		BinomialProbabilityDistributionJDBCException,
		RemoteException;

	/**
	 * Takes ready-made Serializable arguments where the other three-argument forms take a first
	 * SQL string.
	 */
	public void call (
		String method, Serializable[] arguments, String sql2
	) throws
		SQLException,
		BinomialProbabilityDistributionJDBCException,
		RemoteException;

	public Serializable[] call (String method, String sql)
		throws
			SQLException,
			BinomialProbabilityDistributionJDBCException,
			RemoteException;
}
