/*
 * Home interface for EffectiveAndNominalInterestJDBC, with create in no-argument, one-set and
 * two-set forms, each able to throw SQLException.
 */
package com.syvodex.ejb.finance.interest.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EffectiveAndNominalInterestJDBCHome extends EJBHome {

  EffectiveAndNominalInterestJDBC create() throws SQLException, CreateException, RemoteException;
  /**
   * Takes two connection parameter sets, driver through Properties, suffixed One and Two.
   */
  EffectiveAndNominalInterestJDBC create( String driverOne, String urlOne, String userOne, String passwordOne,
   Properties informationOne, String driverTwo, String urlTwo, String userTwo, String passwordTwo,
     Properties informationTwo )
  throws SQLException, CreateException, RemoteException;
  /**
   * Takes only the One set of driver, URL, user, password and Properties.
   */
  EffectiveAndNominalInterestJDBC create( String driverOne, String urlOne, String userOne, String passwordOne, Properties informationOne )
   throws SQLException, CreateException, RemoteException;

}
