/*
 * Checks the normal distribution's database bridge end to end: rows are read from a source table,
 * the component is called on each, and the results are written to a second table. The distribution
 * is created with standard deviation 3, so the single range -3 to 3 is one standard deviation
 * either side.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import static org.junit.Assert.assertEquals;

import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.syvodex.ejb.jdbc.JDBCBridgeClient;

/**
 * The distributions' database bridge in the container, its component created with the
 * distribution's parameters.
 */
public class NormalProbabilityDistributionJDBCTest extends JDBCBridgeClient
{
  @BeforeClass
  public static void boot() throws Exception
  {
    // The first script prepares the source database with one range, the second an empty results
    // table.
    boot("CREATE TABLE ranges(lo DOUBLE, hi DOUBLE); INSERT INTO ranges VALUES (-3, 3)", "CREATE TABLE results(p DOUBLE, lo DOUBLE, hi DOUBLE)");
  }

  @Test
  public void writesProbabilitiesOfTheCreatedDistribution() throws Exception
  {
    NormalProbabilityDistributionJDBC bridge = home("NormalProbabilityDistributionJDBC", NormalProbabilityDistributionJDBCHome.class)
        .create(0, 3, DRIVER, IN, "", "", null, DRIVER, OUT, "", "", null);
    // Each selected row supplies lo and hi to probability; the insert takes the result first, then
    // the inputs.
    bridge.call("probability", "SELECT lo, hi FROM ranges", "INSERT INTO results VALUES (?, ?, ?)");
    bridge.close();
    ResultSet rows = written("SELECT p, hi FROM results");
    rows.next();
    assertEquals(0.6827, rows.getDouble(1), 1e-3);
    // hi echoes the input 3 exactly, confirming the column order of the insert.
    assertEquals(3, rows.getDouble(2), 0);
  }
}
