/*
 * Boots an input table of two cash-flow rows and an empty results table, has the bridge run
 * duration over the rows, then reads the written value back and compares it with a direct call
 * through the bridge's instance.
 */
package com.syvodex.ejb.finance.bonds.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.syvodex.ejb.jdbc.JDBCBridgeClient;

/**
 * The bonds' database bridge in the container: array parameters take whole columns while the
 * scalar ones come from the first row.
 */
public class DurationConvexityJDBCTest extends JDBCBridgeClient
{
  @BeforeClass
  public static void boot() throws Exception
  {
    boot("CREATE TABLE flows(yield DOUBLE, coupon DOUBLE, years DOUBLE, face DOUBLE, maturity DOUBLE);"
        + "INSERT INTO flows VALUES (0.05, 5, 1, 100, 2), (0.05, 5, 2, 100, 2)", "CREATE TABLE results(duration DOUBLE)");
  }

  @Test
  public void writesTheDurationOfTheCashFlowColumns() throws Exception
  {
    DurationConvexityJDBC bridge = home("DurationConvexityJDBC", DurationConvexityJDBCHome.class).create(DRIVER, IN, "", "", null, DRIVER, OUT, "", "", null);
    bridge.oneSelect("duration", "SELECT * FROM flows", "INSERT INTO results VALUES (?)");
    // The expected value passes the two rows' coupon and years columns as arrays.
    double expected = bridge.instance().duration(0.05, new double[] {5, 5}, new double[] {1, 2}, 100, 2);
    bridge.close();
    ResultSet rows = written("SELECT duration FROM results");
    rows.next();
    assertEquals(expected, rows.getDouble(1), 1e-12);
    // Exactly one row is written for the whole select.
    assertFalse(rows.next());
  }
}
