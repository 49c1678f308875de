package com.syvodex.ejb.statistics.statistics;

import static org.junit.Assert.*;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Descriptive statistics, frequency tables and grouped data through the container, as a client
 * calls them.
 */
public class StatisticsTest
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
	public void descriptiveStatistics() throws Exception
	{
		BasicStatisticsHome home = (BasicStatisticsHome) PortableRemoteObject.narrow(ctx.lookup("BasicStatistics"), BasicStatisticsHome.class);
		BasicStatistics statistics = home.create(new double[] {1, 2, 3});
		assertEquals(2, statistics.arithmeticMean(), 1e-12);
		assertEquals(1, statistics.sampleVariance(), 1e-12);
		assertEquals(2, statistics.weightedAverage(new double[] {2, 2, 2}), 1e-12);
		try
		{
			home.create().arithmeticMean();
			fail("a bean without data refuses statistics");
		}
		catch (StatisticsException expected)
		{
		}
	}

	@Test
	public void frequencyTables() throws Exception
	{
		DataPresentationHome home = (DataPresentationHome) PortableRemoteObject.narrow(ctx.lookup("DataPresentation"), DataPresentationHome.class);
		DataPresentation presentation = home.create(new double[] {0, 5, 10, 15, 25}, new double[] {0, 10, 20});
		assertArrayEquals(new double[] {1, 2, 1, 1}, presentation.frequencyTableOL(), 0);
		assertArrayEquals(new double[] {0, 2, 2, 1}, presentation.frequencyTableOR(), 0);
		assertArrayEquals(new double[] {0.2, 0.4, 0.2, 0.2}, presentation.relativeFrequencyTableOL(), 1e-12);
	}

	@Test
	public void groupedDataMoments() throws Exception
	{
		GroupedDataHome home = (GroupedDataHome) PortableRemoteObject.narrow(ctx.lookup("GroupedData"), GroupedDataHome.class);
		GroupedData grouped = home.create(new double[] {1, 3, 5}, new int[] {2, 1, 1});
		assertEquals(2.5, grouped.sampleMean(), 1e-12);
		assertEquals(11 / 3.0, grouped.sampleVariance(), 1e-12);
	}
}
