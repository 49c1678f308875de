package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.LogNormalProbabilityDistribution;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Remote component interface. EJB requires every method to declare RemoteException, and results
 * crossing the boundary must be legal RMI types, hence Serializable.
 */
public interface LogNormalProbabilityDistributionJDBC extends EJBObject {
	/**
	 * Returns a {@link LogNormalProbabilityDistribution} instance.
	 *
	 * @return LogNormalProbabilityDistribution
	 */
	public LogNormalProbabilityDistribution instance ()
		throws RemoteException;

	/**
	 * Declares only RemoteException, so SQL failures during close cannot surface as checked
	 * exceptions.
	 */
	public void close ()
		throws RemoteException;

	public Serializable oneSelect (
		String selectSQ, String field
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public void oneSelect (
		String selectSQ, String field, String fieldSQ
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String call, String fieldOJ, String fieldPS
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String call, String fieldOJ, String fieldPS, int[][] fieldMEX
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	/**
	 * A literal null second argument does not compile, because call(String, String, String) is
	 * equally specific.
	 */
	public void call (
		String call, Serializable[] parametersInPS, String fieldPS
	) throws
		SQLException,
		LogNormalProbabilityDistributionJDBCException,
		RemoteException;

	public Serializable[] call (String call, String fieldPS)
		throws
			SQLException,
			LogNormalProbabilityDistributionJDBCException,
			RemoteException;
}
