package com.syvodex.ejb.statistics.hypothesis;

import static org.junit.Assert.*;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Confidence intervals and hypothesis tests through the container, as a client calls them.
 */
public class HypothesisTest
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

	private static Object home(String name, Class type) throws Exception
	{
		return PortableRemoteObject.narrow(ctx.lookup(name), type);
	}

	@Test
	public void normalConfidenceIntervals() throws Exception
	{
		NormalConfidence confidence = ((NormalConfidenceHome) home("NormalConfidence", NormalConfidenceHome.class)).create();
		double[] interval = confidence.meanConfidence(25, 100, 15, 95);
		assertEquals(100 - 1.96 * 3, interval[0], 0.01);
		assertEquals(100 + 1.96 * 3, interval[1], 0.01);
		try
		{
			confidence.meanConfidence(25, 100, 15, 150);
			fail("a level above 100 is refused");
		}
		catch (NormalConfidenceException expected)
		{
		}
	}

	@Test
	public void normalHypothesisTests() throws Exception
	{
		NormalHypothesis hypothesis = ((NormalHypothesisHome) home("NormalHypothesis", NormalHypothesisHome.class)).create();
		// mean1, mean2, difference, deviations 2 and 3, sizes 4 and 9: M = 2 / sqrt(2) = 1.414 or 2.12
		assertTrue(hypothesis.meansDifference(10, 8, 0, 2, 3, 4, 9, 5));
		assertFalse(hypothesis.meansDifference(10, 7, 0, 2, 3, 4, 9, 5));
		assertFalse(hypothesis.meansDifference(10, 8, -1, 2, 3, 4, 9, 5));
		// right side: the null mean1 - mean2 - difference <= 0 falls for a difference of 3 / 1.414
		assertTrue(hypothesis.sideMeansDifference(true, 8, 10, 0, 2, 3, 4, 9, 5));
		assertFalse(hypothesis.sideMeansDifference(true, 13, 10, 0, 2, 3, 4, 9, 5));
		// right side: 70 against 50 percent of 100 each is 20 / 6.78 = 2.95 above the null
		assertFalse(hypothesis.sidePercentageDifference(true, 70, 50, 0, 100, 100, 5));
	}

	@Test
	public void studentConfidenceIntervals() throws Exception
	{
		StudentConfidence confidence = ((StudentConfidenceHome) home("StudentConfidence", StudentConfidenceHome.class)).create();
		// n = 16, mean 10, deviation 4: t(15) quantiles 2.131 (0.975) and 1.753 (0.95)
		double[] interval = confidence.meanConfidence(16, 10, 4, 95);
		assertEquals(10 - 2.131, interval[0], 0.01);
		assertEquals(10 + 2.131, interval[1], 0.01);
		assertEquals(10 + 1.753, confidence.sideMeanUp(16, 10, 4, 95), 0.01);
		assertEquals(10 - 1.753, confidence.sideMeanDown(16, 10, 4, 95), 0.01);
		// t(1) quantile 12.706 at 0.975 and t(23) quantile 3.768 at 0.9995
		assertEquals(10 + 12.706 / Math.sqrt(2), confidence.meanConfidence(2, 10, 1, 95)[1], 0.001);
		assertEquals(3.768 / Math.sqrt(24), confidence.meanConfidence(24, 0, 1, 99.9)[1], 0.001);
		try
		{
			confidence.meanConfidence(1, 10, 1, 95);
			fail("one sample leaves no degrees of freedom");
		}
		catch (StudentConfidenceException expected)
		{
		}
	}

	@Test
	public void studentHypothesisTests() throws Exception
	{
		StudentHypothesis hypothesis = ((StudentHypothesisHome) home("StudentHypothesis", StudentHypothesisHome.class)).create();
		// sizes 10 and 10, deviations 2: standard error 0.894; t(18) quantile at 0.975 is 2.101
		assertTrue(hypothesis.meansDifference(11, 10, 0, 2, 2, 10, 10, 5));
		assertFalse(hypothesis.meansDifference(12, 10, 0, 2, 2, 10, 10, 5));
		// deviation 4, size 16: statistic 2.0 against t(15) quantile 2.131
		assertTrue(hypothesis.meanTest(10, 12, 4, 16, 5));
		// one side: statistic 1 or 2 against the t(15) quantile 1.753 at 0.95
		assertTrue(hypothesis.sideMean(true, 10, 11, 4, 16, 5));
		assertFalse(hypothesis.sideMean(true, 10, 12, 4, 16, 5));
		assertFalse(hypothesis.sideMean(false, 10, 8, 4, 16, 5));
	}
}
