/*
 * EJB home whose create overloads return MovingAverageJDBC remote objects, taking two groups of
 * five values, one group, or nothing. Each overload declares SQLException besides CreateException
 * and must be matched in the bean class by an ejbCreate with the same parameters.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface MovingAverageJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * Parameters prefixed aux repeat the first five in type and order.
	 */
	public MovingAverageJDBC create(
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
			
	public MovingAverageJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public MovingAverageJDBC create()
				throws SQLException, CreateException, RemoteException;

}
