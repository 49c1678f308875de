/*
 * EJB home returning StochasticsJDBC remote objects from three create overloads: ten values in two
 * groups, five in one, or none. Each overload declares SQLException and CreateException and must
 * match an ejbCreate with the same parameters in the bean class.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface StochasticsJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * The aux-prefixed parameters repeat the first group's types and order.
	 */
	public StochasticsJDBC create(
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
			
	public StochasticsJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public StochasticsJDBC create()
				throws SQLException, CreateException, RemoteException;

}
