package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.HyperGeometricProbabilityDistribution;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Remote component interface. EJB requires RemoteException on every method, and arguments and
 * results must be legal RMI types, which is why results are Serializable.
 */
public interface HyperGeometricProbabilityDistributionJDBC extends EJBObject {
	/**
	 * Returns a {@link HyperGeometricProbabilityDistribution} instance.
	 *
	 * @return HyperGeometricProbabilityDistribution
	 */
	public HyperGeometricProbabilityDistribution instance ()
		throws RemoteException;

	/**
	 * No SQLException is declared, so database errors on close cannot reach callers as checked
	 * exceptions.
	 */
	public void close ()
		throws RemoteException;

	public Serializable oneSelect (
		String selectSQ, String field
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public void oneSelect (
		String selectSQ, String field, String fieldSQ
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String call, String fieldOJ, String fieldPS
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public void call (
		String call, String fieldOJ, String fieldPS, int[][] fieldMEX
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	/**
	 * call("x", null, "y") does not compile, since this overload and call(String, String, String)
	 * are then equally specific.
	 */
	public void call (
		String call, Serializable[] parametersInPS, String fieldPS
	) throws
		SQLException,
		HyperGeometricProbabilityDistributionJDBCException,
		RemoteException;

	public Serializable[] call (String call, String fieldPS)
		throws
			SQLException,
			HyperGeometricProbabilityDistributionJDBCException,
			RemoteException;
}
