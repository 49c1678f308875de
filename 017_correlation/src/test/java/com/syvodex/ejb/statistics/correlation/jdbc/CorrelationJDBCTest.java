package com.syvodex.ejb.statistics.correlation.jdbc;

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
 * The correlation database bridge in the container: whole columns feed array parameters, and a
 * column map builds arrays from one row.
 */
public class CorrelationJDBCTest
{
  private static final String IN = "jdbc:h2:mem:correlationIn;DB_CLOSE_DELAY=-1";
  private static final String OUT = "jdbc:h2:mem:correlationOut;DB_CLOSE_DELAY=-1";

  private static Context ctx;
  private static Connection in, out;

  @BeforeClass
  public static void boot() throws Exception
  {
    ctx = new InitialContext();
    in = DriverManager.getConnection(IN);
    out = DriverManager.getConnection(OUT);
    in.createStatement().execute("CREATE TABLE pairs(x DOUBLE, y DOUBLE); INSERT INTO pairs VALUES (1, 2), (2, 4), (3, 6);"
        + "CREATE TABLE lines(x1 DOUBLE, x2 DOUBLE, y1 DOUBLE, y2 DOUBLE, x DOUBLE); INSERT INTO lines VALUES (0, 1, 1, 3, 2)");
    out.createStatement().execute("CREATE TABLE results(r DOUBLE)");
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    in.close();
    out.close();
    ctx.close();
  }

  @Test
  public void correlatesColumnsAndWritesTheResults() throws Exception
  {
    CorrelationJDBCHome home = (CorrelationJDBCHome) PortableRemoteObject.narrow(ctx.lookup("CorrelationJDBC"), CorrelationJDBCHome.class);
    CorrelationJDBC bridge = home.create("org.h2.Driver", IN, "", "", null, "org.h2.Driver", OUT, "", "", null);
    bridge.oneSelect("pearsonCorrelationCoefficient", "SELECT x, y FROM pairs", "INSERT INTO results VALUES (?)");
    bridge.call("estimateY", "SELECT * FROM lines", "INSERT INTO results VALUES (?)", new int[][] {{1, 2}, {3, 4}, {5}});
    bridge.remove();
    ResultSet rows = out.createStatement().executeQuery("SELECT r FROM results");
    rows.next();
    assertEquals(1, rows.getDouble(1), 1e-9);
    rows.next();
    assertEquals(5, rows.getDouble(1), 1e-9);
  }
}
