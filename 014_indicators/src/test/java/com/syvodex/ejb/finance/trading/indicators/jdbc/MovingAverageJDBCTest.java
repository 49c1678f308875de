package com.syvodex.ejb.finance.trading.indicators.jdbc;

import static org.junit.Assert.assertEquals;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.syvodex.ejb.jdbc.JDBCBridgeClient;

/**
 * The indicators' database bridge in the container, created with the indicators' order of
 * connection settings (URL, user, password, driver, properties). The stateful container holds
 * one bean, so the container passivates a bridge when another is used.
 */
public class MovingAverageJDBCTest extends JDBCBridgeClient
{
  @BeforeClass
  public static void boot() throws Exception
  {
    Properties container = new Properties();
    container.put("stateful", "new://Container?type=STATEFUL");
    container.put("stateful.Capacity", "1");
    container.put("stateful.BulkPassivate", "1");
    container.put("stateful.Frequency", "1");
    boot("CREATE TABLE prices(price DOUBLE); INSERT INTO prices VALUES (1), (2), (3), (6)",
        "CREATE TABLE results(r DOUBLE, price DOUBLE, average DOUBLE)", container);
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

  @Test
  public void keepsItsConnectionWhenPassivated() throws Exception
  {
    MovingAverageJDBCHome home = home("MovingAverageJDBC", MovingAverageJDBCHome.class);
    MovingAverageJDBC first = home.create(IN, "", "", DRIVER, null);
    MovingAverageJDBC second = home.create(IN, "", "", DRIVER, null);
    // The container's next sweep (each second) passivates the first bridge.
    Thread.sleep(2000);
    assertEquals(3.0, (Double) first.oneSelect("simpleMovingAverage", "SELECT price FROM prices"), 1e-9);
    assertEquals(3.0, (Double) second.oneSelect("simpleMovingAverage", "SELECT price FROM prices"), 1e-9);
    first.remove();
    second.remove();
  }
}
