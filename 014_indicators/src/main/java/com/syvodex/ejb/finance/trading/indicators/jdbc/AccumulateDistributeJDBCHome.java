/*
 * EJB home whose create overloads return the AccumulateDistributeJDBC remote object. One takes
 * jdbcURL, userName, password, specificDriver and properties, one adds a second set of five
 * aux-prefixed values, and one takes nothing. Under EJB 2.x rules each needs a matching ejbCreate
 * with the same parameters in the bean class.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface AccumulateDistributeJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * The last five parameters repeat the first five in type and order.
	 */
	public AccumulateDistributeJDBC create(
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
			
	public AccumulateDistributeJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public AccumulateDistributeJDBC create()
				throws SQLException, CreateException, RemoteException;

}
