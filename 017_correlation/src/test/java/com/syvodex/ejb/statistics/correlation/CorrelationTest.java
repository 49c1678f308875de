/*
 * Looks up the remote and local homes of the correlation components in one naming context, creates
 * a bean from each and checks its results against values worked by hand. The context is opened
 * once before all tests and closed after them, so every test relies on that order.
 */
package com.syvodex.ejb.statistics.correlation;

import static org.junit.Assert.*;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Correlation and CorrelationStateful through the container, as a client calls them.
 */
public class CorrelationTest
{
	private static Context ctx;

	@BeforeClass
	public static void boot() throws Exception
	{
		ctx = new InitialContext();
	}

	@AfterClass
	public static void close() throws Exception
	{
		ctx.close();
	}

	@Test
	public void correlationOfTwoSeries() throws Exception
	{
		// A remote home comes back as a stub and must be narrowed with PortableRemoteObject before
		// the cast, while the local lookup below needs only a plain cast.
		CorrelationHome home = (CorrelationHome) PortableRemoteObject.narrow(ctx.lookup("Correlation"), CorrelationHome.class);
		Correlation correlation = home.create();
		double[] x = {1, 2, 3, 4, 5}, y = {2, 1, 4, 3, 7};
		assertEquals(0.8, correlation.spearmanRankTest(x, y), 1e-12);
		// Of the ten pairs of positions in y = 2, 1, 4, 3, 7, eight rise with x and two fall, so
		// Kendall's coefficient is (8 - 2) / 10 = 0.6.
		assertEquals(0.6, correlation.kendallCorrelationCoefficient(x, y), 1e-12);
		// The points lie on y = 2x, so the expected slope 2 and intercept 0 come back as the first
		// and second element.
		double[] line = correlation.leastSquaresRegressionLineY(new double[] {1, 2, 3}, new double[] {2, 4, 6});
		assertEquals(2, line[0], 1e-12);
		assertEquals(0, line[1], 1e-12);
	}

	@Test
	public void localCallerKeepsItsArrays() throws Exception
	{
		CorrelationLocal correlation = ((CorrelationLocalHome) ctx.lookup("CorrelationLocal")).create();
		double[] x = {3, 1, 2}, y = {1, 3, 2};
		// x and y rank in exactly reverse order, so both coefficients reach -1.
		assertEquals(-1, correlation.spearmanRankTest(x, y), 1e-12);
		assertEquals(-1, correlation.kendallCorrelationCoefficient(x, y), 1e-12);
		// A local call hands the bean the caller's own arrays, so these checks fail if either
		// coefficient sorts or ranks them in place.
		assertArrayEquals(new double[] {3, 1, 2}, x, 0);
		assertArrayEquals(new double[] {1, 3, 2}, y, 0);
	}

	@Test
	public void correlationCollectedOverASession() throws Exception
	{
		CorrelationStatefulHome home = (CorrelationStatefulHome) PortableRemoteObject.narrow(ctx.lookup("CorrelationStateful"), CorrelationStatefulHome.class);
		CorrelationStateful correlation = home.create(new double[] {2, 3}, new double[] {4, 1});
		correlation.addValues(new double[] {1}, new double[] {2});
		correlation.addValue(4, 3);
		// In the order added, the session holds x = 2, 3, 1, 4 and y = 4, 1, 2, 3. Rank
		// differences -2, 2, -1, 1 give 1 - 6·10 / (4·15) = 0, and the mean of x is 10 / 4 = 2.5.
		assertEquals(0, correlation.spearmanRankTest(), 1e-12);
		assertEquals(2.5, correlation.meanX(), 1e-12);
		// Removing the stateful bean ends its session on the server.
		correlation.remove();
	}
}
