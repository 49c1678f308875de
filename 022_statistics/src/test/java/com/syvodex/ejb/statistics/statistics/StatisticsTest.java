/*
 * Exercises the statistics beans remotely through one shared naming context, opened before the
 * first test and closed after the last. Each test narrows a home, creates a bean with its data,
 * and compares results with values worked out by hand.
 */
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
		// Deviations -1, 0, 1 give a sum of squares 2, divided by n - 1 = 2.
		assertEquals(1, statistics.sampleVariance(), 1e-12);
		// Equal weights reduce the weighted average to the arithmetic mean.
		assertEquals(2, statistics.weightedAverage(new double[] {2, 2, 2}), 1e-12);
		try
		{
			// A bean created without data must refuse statistics rather than return a value.
			home.create().arithmeticMean();
			fail("a bean without data refuses statistics");
		}
		catch (StatisticsException expected)
		{
		}
		try
		{
			home.create(new double[0]).mode();
			fail("an empty data set has no mode");
		}
		catch (StatisticsException expected)
		{
		}
	}

	@Test
	public void medianOfAnEvenCountIsTheMeanOfTheMiddleValues() throws Exception
	{
		BasicStatistics statistics = ((BasicStatisticsHome) PortableRemoteObject.narrow(ctx.lookup("BasicStatistics"), BasicStatisticsHome.class)).create(new double[] {5, 1, 9, 3, 7, 11, 2, 8});
		// Sorted: 1, 2, 3, 5, 7, 8, 9, 11; the middle values 5 and 7 average to 6.
		assertEquals(6, statistics.median(), 1e-12);
		// setDataSet replaces the data, so the median is recomputed from 1, 5, 9.
		statistics.setDataSet(new double[] {5, 1, 9});
		assertEquals(5, statistics.median(), 1e-12);
	}

	@Test
	public void frequencyTables() throws Exception
	{
		DataPresentationHome home = (DataPresentationHome) PortableRemoteObject.narrow(ctx.lookup("DataPresentation"), DataPresentationHome.class);
		DataPresentation presentation = home.create(new double[] {0, 5, 10, 15, 25}, new double[] {0, 10, 20});
		// Boundaries 0, 10, 20 make four classes. Intervals are open on the left: 0 goes below, 5
		// and 10 into (0,10], 15 into (10,20], 25 above.
		assertArrayEquals(new double[] {1, 2, 1, 1}, presentation.frequencyTableOL(), 0);
		// Intervals are open on the right: [0,10) holds 0 and 5, [10,20) holds 10 and 15, 25 lies
		// above.
		assertArrayEquals(new double[] {0, 2, 2, 1}, presentation.frequencyTableOR(), 0);
		assertArrayEquals(new double[] {0.2, 0.4, 0.2, 0.2}, presentation.relativeFrequencyTableOL(), 1e-12);
	}

	@Test
	public void automaticClassIntervals() throws Exception
	{
		// 12 values from 3 to 47: 1 + 3.322 log10 12 = 4.58 rounds up to 5 classes of width 8.8
		double[] data = {3, 5, 8, 12, 15, 20, 22, 29, 33, 38, 41, 47};
		double[] boundaries = {3, 11.8, 20.6, 29.4, 38.2, 47};
		DataPresentationHome home = (DataPresentationHome) PortableRemoteObject.narrow(ctx.lookup("DataPresentation"), DataPresentationHome.class);
		DataPresentation presentation = home.create(data, new double[] {0});
		// A null boundary array makes the bean derive boundaries from the data.
		presentation.setBoundariesIntervals(null);
		assertArrayEquals(boundaries, presentation.getBoundariesIntervals(), 1e-9);
		// Open left: 3 alone goes below, and 47 falls in (38.2, 47], leaving the last class empty.
		assertArrayEquals(new double[] {1, 2, 3, 2, 2, 2, 0}, presentation.frequencyTableOL(), 0);
		// Open right: 3 falls in [3, 11.8), and 47 goes into the top class above the last
		// boundary.
		assertArrayEquals(new double[] {0, 3, 3, 2, 2, 1, 1}, presentation.frequencyTableOR(), 0);
		DataPresentation unset = home.create();
		unset.setDataSet(data);
		// A bean created without boundaries derives the same ones once data is set.
		assertArrayEquals(boundaries, unset.getBoundariesIntervals(), 1e-9);
	}

	@Test
	public void groupedDataMoments() throws Exception
	{
		GroupedDataHome home = (GroupedDataHome) PortableRemoteObject.narrow(ctx.lookup("GroupedData"), GroupedDataHome.class);
		GroupedData grouped = home.create(new double[] {1, 3, 5}, new int[] {2, 1, 1});
		// (1 * 2 + 3 + 5) / 4 = 2.5.
		assertEquals(2.5, grouped.sampleMean(), 1e-12);
		// Squared deviations 2.25 * 2 + 0.25 + 6.25 = 11, divided by 4 - 1 = 3.
		assertEquals(11 / 3.0, grouped.sampleVariance(), 1e-12);
	}
}
