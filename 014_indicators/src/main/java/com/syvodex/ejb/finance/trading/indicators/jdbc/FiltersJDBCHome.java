/*
 * EJB home whose three create overloads return FiltersJDBC remote objects, taking two five-value
 * groups, one group, or nothing. SQLException is declared on every overload next to
 * CreateException, and each overload needs a same-signature ejbCreate in the bean class.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface FiltersJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * Parameters six to ten repeat the types and order of the first five.
	 */
	public FiltersJDBC create(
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
			
	public FiltersJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public FiltersJDBC create()
				throws SQLException, CreateException, RemoteException;

}
