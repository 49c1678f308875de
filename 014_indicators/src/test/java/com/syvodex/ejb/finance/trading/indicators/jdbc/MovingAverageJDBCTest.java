package com.syvodex.ejb.finance.trading.indicators.jdbc;

import static org.junit.Assert.assertEquals;

import java.io.Serializable;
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
 * The indicators' database bridge in the container, created with the indicators' order of
 * connection settings (URL, user, password, driver, properties).
 */
public class MovingAverageJDBCTest
{
  private static final String IN = "jdbc:h2:mem:pricesIn;DB_CLOSE_DELAY=-1";
  private static final String OUT = "jdbc:h2:mem:pricesOut;DB_CLOSE_DELAY=-1";

  private static Context ctx;
  private static Connection in, out;

  @BeforeClass
  public static void boot() throws Exception
  {
    ctx = new InitialContext();
    in = DriverManager.getConnection(IN);
    out = DriverManager.getConnection(OUT);
    in.createStatement().execute("CREATE TABLE prices(price DOUBLE); INSERT INTO prices VALUES (1), (2), (3), (6)");
    out.createStatement().execute("CREATE TABLE results(r DOUBLE, price DOUBLE, average DOUBLE)");
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    in.close();
    out.close();
    ctx.close();
  }

  @Test
  public void averagesAColumnAndWritesKairi() throws Exception
  {
    MovingAverageJDBCHome home = (MovingAverageJDBCHome) PortableRemoteObject.narrow(ctx.lookup("MovingAverageJDBC"), MovingAverageJDBCHome.class);
    MovingAverageJDBC bridge = home.create(IN, "", "", "org.h2.Driver", null, OUT, "", "", "org.h2.Driver", null);
    Serializable average = bridge.oneSelect("simpleMovingAverage", "SELECT price FROM prices");
    assertEquals(3.0, (Double) average, 1e-9);
    bridge.call("kairi", new Serializable[] {6.0, average}, "INSERT INTO results VALUES (?, ?, ?)");
    double kairi = bridge.instance().kairi(6, 3);
    bridge.remove();
    ResultSet rows = out.createStatement().executeQuery("SELECT * FROM results");
    rows.next();
    assertEquals(kairi, rows.getDouble(1), 1e-9);
    assertEquals(3, rows.getDouble(3), 1e-9);
  }
}
