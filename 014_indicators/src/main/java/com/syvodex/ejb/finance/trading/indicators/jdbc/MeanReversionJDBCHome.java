/*
 * EJB home creating MeanReversionJDBC remote objects through three overloads: ten values in two
 * groups, five values in one, or none. SQLException and CreateException are declared on each, and
 * each overload requires an ejbCreate with the same parameters in the bean class.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface MeanReversionJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * The aux-prefixed values mirror jdbcURL through properties in the same order.
	 */
	public MeanReversionJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties,
			String auxurlName,
			String auxname,
			String auxpw,
			String auxClass,
			Properties auxProperties)
		    throws SQLException, CreateException, RemoteException;
			
	public MeanReversionJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public MeanReversionJDBC create()
				throws SQLException, CreateException, RemoteException;

}
