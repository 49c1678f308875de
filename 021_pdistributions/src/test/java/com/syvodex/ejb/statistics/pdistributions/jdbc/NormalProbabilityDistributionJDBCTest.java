package com.syvodex.ejb.statistics.pdistributions.jdbc;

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
 * The distributions' database bridge in the container, its component created with the
 * distribution's parameters.
 */
public class NormalProbabilityDistributionJDBCTest
{
  private static final String IN = "jdbc:h2:mem:rangesIn;DB_CLOSE_DELAY=-1";
  private static final String OUT = "jdbc:h2:mem:rangesOut;DB_CLOSE_DELAY=-1";

  private static Context ctx;
  private static Connection in, out;

  @BeforeClass
  public static void boot() throws Exception
  {
    ctx = new InitialContext();
    in = DriverManager.getConnection(IN);
    out = DriverManager.getConnection(OUT);
    in.createStatement().execute("CREATE TABLE ranges(lo DOUBLE, hi DOUBLE); INSERT INTO ranges VALUES (-3, 3)");
    out.createStatement().execute("CREATE TABLE results(p DOUBLE, lo DOUBLE, hi DOUBLE)");
  }

  @AfterClass
  public static void shutDown() throws Exception
  {
    in.close();
    out.close();
    ctx.close();
  }

  @Test
  public void writesProbabilitiesOfTheCreatedDistribution() throws Exception
  {
    NormalProbabilityDistributionJDBCHome home = (NormalProbabilityDistributionJDBCHome)
        PortableRemoteObject.narrow(ctx.lookup("NormalProbabilityDistributionJDBC"), NormalProbabilityDistributionJDBCHome.class);
    NormalProbabilityDistributionJDBC bridge = home.create(0, 9, "org.h2.Driver", IN, "", "", null, "org.h2.Driver", OUT, "", "", null);
    bridge.call("probability", "SELECT lo, hi FROM ranges", "INSERT INTO results VALUES (?, ?, ?)");
    bridge.close();
    ResultSet rows = out.createStatement().executeQuery("SELECT p, hi FROM results");
    rows.next();
    assertEquals(0.6827, rows.getDouble(1), 1e-3);
    assertEquals(3, rows.getDouble(2), 0);
  }
}
