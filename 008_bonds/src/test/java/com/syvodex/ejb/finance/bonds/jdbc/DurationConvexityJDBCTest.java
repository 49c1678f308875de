package com.syvodex.ejb.finance.bonds.jdbc;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bonds' database bridge in the container: array parameters take whole columns while the
 * scalar ones come from the first row.
 */
public class DurationConvexityJDBCTest
{
  private static final String IN = "jdbc:h2:mem:flowsIn;DB_CLOSE_DELAY=-1";
  private static final String OUT = "jdbc:h2:mem:flowsOut;DB_CLOSE_DELAY=-1";

  private static Context ctx;
  private static Connection in, out;

  @BeforeClass
  public static void boot() throws Exception
  {
    ctx = new InitialContext();
    in = DriverManager.getConnection(IN);
    out = DriverManager.getConnection(OUT);
    in.createStatement().execute("CREATE TABLE flows(yield DOUBLE, coupon DOUBLE, years DOUBLE, face DOUBLE, maturity DOUBLE);"
        + "INSERT INTO flows VALUES (0.05, 5, 1, 100, 2), (0.05, 5, 2, 100, 2)");
    out.createStatement().execute("CREATE TABLE results(duration DOUBLE)");
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    in.close();
    out.close();
    ctx.close();
  }

  @Test
  public void writesTheDurationOfTheCashFlowColumns() throws Exception
  {
    DurationConvexityJDBCHome home = (DurationConvexityJDBCHome) PortableRemoteObject.narrow(ctx.lookup("DurationConvexityJDBC"), DurationConvexityJDBCHome.class);
    DurationConvexityJDBC bridge = home.create("org.h2.Driver", IN, "", "", null, "org.h2.Driver", OUT, "", "", null);
    bridge.oneSelect("duration", "SELECT * FROM flows", "INSERT INTO results VALUES (?)");
    double expected = bridge.instance().duration(0.05, new double[] {5, 5}, new double[] {1, 2}, 100, 2);
    bridge.close();
    ResultSet rows = out.createStatement().executeQuery("SELECT duration FROM results");
    rows.next();
    assertEquals(expected, rows.getDouble(1), 1e-12);
    assertEquals(false, rows.next());
  }
}
