package com.syvodex.ejb.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;

/**
 * The database bridges' tests: boots the container, holds the H2 database a bridge reads from
 * and the one it writes to, and looks homes up as a remote client does.
 */
public abstract class JDBCBridgeClient
{
  protected static final String IN = "jdbc:h2:mem:in;DB_CLOSE_DELAY=-1";
  protected static final String OUT = "jdbc:h2:mem:out;DB_CLOSE_DELAY=-1";
  protected static final String DRIVER = "org.h2.Driver";

  private static Context ctx;
  private static Connection in, out;

  /** Boots the container and runs the SQL that sets up each database. **/
  protected static void boot(String inputs, String outputs) throws Exception
  {
    boot(inputs, outputs, new Properties());
  }

  /** The same, with these container settings added to those of jndi.properties. **/
  protected static void boot(String inputs, String outputs, Properties settings) throws Exception
  {
    ctx = new InitialContext(settings);
    in = DriverManager.getConnection(IN);
    out = DriverManager.getConnection(OUT);
    in.createStatement().execute(inputs);
    out.createStatement().execute(outputs);
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    in.close();
    out.close();
    ctx.close();
  }

  protected static <H> H home(String name, Class<H> type) throws Exception
  {
    return type.cast(PortableRemoteObject.narrow(ctx.lookup(name), type));
  }

  /** The rows of a query on the database the bridge wrote to. **/
  protected static ResultSet written(String sql) throws Exception
  {
    return out.createStatement().executeQuery(sql);
  }
}
