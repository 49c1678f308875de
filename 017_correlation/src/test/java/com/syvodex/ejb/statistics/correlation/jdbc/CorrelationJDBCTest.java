/*
 * Creates a correlation bridge with an input and an output connection taken from the inherited
 * setup. It runs one statistic over whole columns and one over arrays assembled from a single row,
 * then reads back the written rows in order.
 */
package com.syvodex.ejb.statistics.correlation.jdbc;

import static org.junit.Assert.assertEquals;

import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.syvodex.ejb.jdbc.JDBCBridgeClient;

/**
 * The correlation database bridge in the container: whole columns feed array parameters, and a
 * column map builds arrays from one row.
 */
public class CorrelationJDBCTest extends JDBCBridgeClient
{
  @BeforeClass
  public static void boot() throws Exception
  {
    // The first script fills the input database and the second creates the output table; pairs lie
    // on y = 2x, and the one lines row holds two points and an x.
    boot("CREATE TABLE pairs(x DOUBLE, y DOUBLE); INSERT INTO pairs VALUES (1, 2), (2, 4), (3, 6);"
        + "CREATE TABLE lines(x1 DOUBLE, x2 DOUBLE, y1 DOUBLE, y2 DOUBLE, x DOUBLE); INSERT INTO lines VALUES (0, 1, 1, 3, 2)",
        "CREATE TABLE results(r DOUBLE)");
  }

  @Test
  public void correlatesColumnsAndWritesTheResults() throws Exception
  {
    CorrelationJDBC bridge = home("CorrelationJDBC", CorrelationJDBCHome.class).create(DRIVER, IN, "", "", null, DRIVER, OUT, "", "", null);
    // Both columns of pairs feed the two arrays, and points on a straight line give a Pearson
    // coefficient of 1.
    bridge.oneSelect("pearsonCorrelationCoefficient", "SELECT x, y FROM pairs", "INSERT INTO results VALUES (?)");
    // The map groups columns 1-2 (0, 1) and 3-4 (1, 3) into arrays and column 5 into a single
    // value. The line through (0, 1) and (1, 3) is y = 2x + 1, so x = 2 yields 5.
    bridge.call("estimateY", "SELECT * FROM lines", "INSERT INTO results VALUES (?)", new int[][] {{1, 2}, {3, 4}, {5}});
    bridge.remove();
    ResultSet rows = written("SELECT r FROM results");
    rows.next();
    assertEquals(1, rows.getDouble(1), 1e-9);
    rows.next();
    assertEquals(5, rows.getDouble(1), 1e-9);
  }
}
