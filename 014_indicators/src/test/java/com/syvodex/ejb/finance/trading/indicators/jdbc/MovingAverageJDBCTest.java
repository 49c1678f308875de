package com.syvodex.ejb.finance.trading.indicators.jdbc;

import static org.junit.Assert.assertEquals;

import java.io.Serializable;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.syvodex.ejb.jdbc.JDBCBridgeClient;

/**
 * The indicators' database bridge in the container, created with the indicators' order of
 * connection settings (URL, user, password, driver, properties).
 */
public class MovingAverageJDBCTest extends JDBCBridgeClient
{
  @BeforeClass
  public static void boot() throws Exception
  {
    boot("CREATE TABLE prices(price DOUBLE); INSERT INTO prices VALUES (1), (2), (3), (6)",
        "CREATE TABLE results(r DOUBLE, price DOUBLE, average DOUBLE)");
  }

  @Test
  public void averagesAColumnAndWritesKairi() throws Exception
  {
    MovingAverageJDBC bridge = home("MovingAverageJDBC", MovingAverageJDBCHome.class).create(IN, "", "", DRIVER, null, OUT, "", "", DRIVER, null);
    Serializable average = bridge.oneSelect("simpleMovingAverage", "SELECT price FROM prices");
    assertEquals(3.0, (Double) average, 1e-9);
    bridge.call("kairi", new Serializable[] {6.0, average}, "INSERT INTO results VALUES (?, ?, ?)");
    double kairi = bridge.instance().kairi(6, 3);
    bridge.remove();
    ResultSet rows = written("SELECT * FROM results");
    rows.next();
    assertEquals(kairi, rows.getDouble(1), 1e-9);
    assertEquals(3, rows.getDouble(3), 1e-9);
  }
}
