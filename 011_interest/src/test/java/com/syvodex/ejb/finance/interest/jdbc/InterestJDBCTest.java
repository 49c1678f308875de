package com.syvodex.ejb.finance.interest.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The interest database bridge in the container: inputs read from one H2 database, results
 * written to a second one.
 */
public class InterestJDBCTest
{
  private static final String IN = "jdbc:h2:mem:interestIn;DB_CLOSE_DELAY=-1";
  private static final String OUT = "jdbc:h2:mem:interestOut;DB_CLOSE_DELAY=-1";

  private static Context ctx;
  private static Connection in, out;

  @BeforeClass
  public static void boot() throws Exception
  {
    ctx = new InitialContext();
    in = DriverManager.getConnection(IN);
    out = DriverManager.getConnection(OUT);
    in.createStatement().execute("CREATE TABLE deposits(deposit DOUBLE, rate DOUBLE);"
        + "INSERT INTO deposits VALUES (100, 0.1), (200, 0.05)");
    out.createStatement().execute("CREATE TABLE results(result DOUBLE, deposit DOUBLE, rate DOUBLE)");
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    in.close();
    out.close();
    ctx.close();
  }

  private static InterestJDBC bridge() throws Exception
  {
    InterestJDBCHome home = (InterestJDBCHome) PortableRemoteObject.narrow(ctx.lookup("InterestJDBC"), InterestJDBCHome.class);
    return home.create("org.h2.Driver", IN, "", "", null, "org.h2.Driver", OUT, "", "", null);
  }

  @Test
  public void writesEachRowsResultToTheSecondDatabase() throws Exception
  {
    InterestJDBC bridge = bridge();
    bridge.call("depositAfterOnePeriod", "SELECT deposit, rate FROM deposits", "INSERT INTO results VALUES (?, ?, ?)");
    bridge.close();
    try (Statement s = out.createStatement(); ResultSet rows = s.executeQuery("SELECT * FROM results ORDER BY deposit"))
    {
      rows.next();
      assertArrayEquals(new double[] {110, 100, 0.1}, new double[] {rows.getDouble(1), rows.getDouble(2), rows.getDouble(3)}, 1e-9);
      rows.next();
      assertEquals(210, rows.getDouble(1), 1e-9);
    }
  }

  @Test
  public void returnsOneResultPerRowAndRejectsAnUnknownMethod() throws Exception
  {
    InterestJDBC bridge = bridge();
    Serializable[] results = bridge.call("depositAfterOnePeriod", "SELECT deposit, rate FROM deposits ORDER BY deposit");
    assertEquals(2, results.length);
    assertEquals(210.0, (Double) results[1], 1e-9);
    assertEquals(110.0, (Double) bridge.oneSelect("depositAfterOnePeriod", "SELECT deposit, rate FROM deposits ORDER BY deposit"), 1e-9);
    try
    {
      bridge.call("noSuchMethod", "SELECT deposit, rate FROM deposits");
      fail("unknown method accepted");
    }
    catch (InterestJDBCException expected)
    {
    }
  }
}
