/*
 * Boots the JDBCBridgeClient environment with two H2 databases, then drives the InterestJDBC
 * bridge. The input database holds two deposit/rate rows and the output database an empty results
 * table. Each test obtains its own bridge from the InterestJDBCHome and runs depositAfterOnePeriod
 * over the selected rows. Results are either written back through an insert statement or returned
 * to the caller. The tests share the class-level databases, so only the first test writes rows.
 */
package com.syvodex.ejb.finance.interest.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.syvodex.ejb.jdbc.JDBCBridgeClient;

/**
 * The interest database bridge in the container: inputs read from one H2 database, results
 * written to a second one.
 */
public class InterestJDBCTest extends JDBCBridgeClient
{
  @BeforeClass
  public static void boot() throws Exception
  {
    // The two rows give results 100 * 1.1 = 110 and 200 * 1.05 = 210.
    boot("CREATE TABLE deposits(deposit DOUBLE, rate DOUBLE); INSERT INTO deposits VALUES (100, 0.1), (200, 0.05)",
        "CREATE TABLE results(result DOUBLE, deposit DOUBLE, rate DOUBLE)");
  }

  private static InterestJDBC bridge() throws Exception
  {
    // The same driver and empty credentials are used for both sides, with IN as the source
    // database and OUT as the target.
    return home("InterestJDBC", InterestJDBCHome.class).create(DRIVER, IN, "", "", null, DRIVER, OUT, "", "", null);
  }

  @Test
  public void writesEachRowsResultToTheSecondDatabase() throws Exception
  {
    InterestJDBC bridge = bridge();
    // The insert gets three parameters: the method's result first, then the selected row's deposit
    // and rate.
    bridge.call("depositAfterOnePeriod", "SELECT deposit, rate FROM deposits", "INSERT INTO results VALUES (?, ?, ?)");
    bridge.close();
    // Ordering by deposit puts the 100 row first.
    ResultSet rows = written("SELECT * FROM results ORDER BY deposit");
    rows.next();
    assertArrayEquals(new double[] {110, 100, 0.1}, new double[] {rows.getDouble(1), rows.getDouble(2), rows.getDouble(3)}, 1e-9);
    rows.next();
    assertEquals(210, rows.getDouble(1), 1e-9);
  }

  @Test
  public void returnsOneResultPerRowAndRejectsAnUnknownMethod() throws Exception
  {
    InterestJDBC bridge = bridge();
    // Without an insert statement, call returns one result per selected row, in query order.
    Serializable[] results = bridge.call("depositAfterOnePeriod", "SELECT deposit, rate FROM deposits ORDER BY deposit");
    assertEquals(2, results.length);
    assertEquals(210.0, (Double) results[1], 1e-9);
    // oneSelect yields the result for the first row only, so the value is 110.
    assertEquals(110.0, (Double) bridge.oneSelect("depositAfterOnePeriod", "SELECT deposit, rate FROM deposits ORDER BY deposit"), 1e-9);
    try
    {
      bridge.call("noSuchMethod", "SELECT deposit, rate FROM deposits");
      // Reached only if call returned normally for a method name the bridge does not have.
      fail("unknown method accepted");
    }
    catch (InterestJDBCException expected)
    {
    }
  }
}
