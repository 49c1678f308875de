/*
 * Exercises each distribution bean remotely: it looks up the home through JNDI, creates a bean
 * with chosen parameters, and compares results with values worked out by hand. All tests share one
 * naming context, opened before the first test and closed after the last. Each test gets its own
 * bean from create, so state changed by setters in one test does not reach another.
 */
package com.syvodex.ejb.statistics.pdistributions;

import static org.junit.Assert.*;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fourteen distribution beans through the container, as a client calls them.
 */
public class ProbabilityDistributionsTest
{
	/**
	 * Several tests use this value because their intervals lie exactly one standard deviation
	 * either side of the mean.
	 */
	private static final double PHI_1 = 0.682689492; // P(-1 <= Z <= 1)

	/**
	 * Static because the JUnit class hooks that open and close it are static.
	 */
	private static Context ctx;

	@BeforeClass
	public static void boot() throws Exception
	{
		// InitialContext takes its provider settings from the environment or a jndi.properties
		// file, not from this code.
		ctx = new InitialContext();
	}

	@AfterClass
	public static void close() throws Exception
	{
		ctx.close();
	}

	private static Object home(String name, Class type) throws Exception
	{
		// narrow is used instead of a plain cast because remote home stubs obtained over RMI-IIOP
		// may not be castable directly.
		return PortableRemoteObject.narrow(ctx.lookup(name), type);
	}

	@Test
	public void normal() throws Exception
	{
		// The second argument is the variance, not the standard deviation: getVariance returns it
		// as given, so the standard deviation is 2.
		NormalProbabilityDistribution normal = ((NormalProbabilityDistributionHome) home("NormalProbabilityDistribution", NormalProbabilityDistributionHome.class)).create(-100, 4);
		assertEquals(4, normal.getVariance(), 1e-12);
		// -102 to -98 is the mean -100 plus or minus one standard deviation of 2.
		assertEquals(PHI_1, normal.probability(-102, -98), 1e-6);
		assertEquals(0.5, normal.probabilityDown(-100), 1e-6);
		// 1.959964 is the standard normal 0.975 quantile; scaled by standard deviation 2 and
		// shifted by mean -100 it gives -96.080072.
		assertEquals(-100 + 2 * 1.959964, normal.inverse(0.975), 1e-4);
		// Returns the half-width around the mean holding the given mass; PHI_1 maps to one
		// standard deviation, 2.
		assertEquals(2, normal.inverseAroundMean(PHI_1), 1e-4);
	}

	@Test
	public void standardNormal() throws Exception
	{
		StandardNormalProbabilityDistribution standard = ((StandardNormalProbabilityDistributionHome) home("StandardNormalProbabilityDistribution", StandardNormalProbabilityDistributionHome.class)).create();
		assertEquals(PHI_1, standard.probability(-1, 1), 1e-6);
		assertEquals(0.5, standard.probabilityDownEstimation(0), 1e-6);
		assertEquals(PHI_1, standard.probabilityEstimation(-1, 1), 1e-6);
		// The tail above 1 is half the mass outside -1 to 1: (1 - 0.682689492) / 2 = 0.158655254.
		assertEquals((1 - PHI_1) / 2, standard.probabilityUpEstimation(1), 1e-6);
	}

	@Test
	public void binomial() throws Exception
	{
		BinomialProbabilityDistribution binomial = ((BinomialProbabilityDistributionHome) home("BinomialProbabilityDistribution", BinomialProbabilityDistributionHome.class)).create(10, 0.3);
		// C(10,3) * 0.3^3 * 0.7^7 = 120 * 0.027 * 0.0823543 = 0.266827932.
		assertEquals(0.266827932, binomial.probability(3), 1e-9);
		// np(1 - p) = 10 * 0.3 * 0.7 = 2.1.
		assertEquals(2.1, binomial.getVariance(), 1e-12);
		// Expects kurtosis including the 3 rather than excess kurtosis: 3 - 6/n + 1/(np(1 - p)) =
		// 3 - 0.6 + 1/2.1.
		assertEquals(3 - 0.6 + 1 / 2.1, binomial.getKurtosis(), 1e-12);
	}

	@Test
	public void binomialInverseIsTheSmallestCountReachingTheProbability() throws Exception
	{
		BinomialProbabilityDistribution binomial = ((BinomialProbabilityDistributionHome) home("BinomialProbabilityDistribution", BinomialProbabilityDistributionHome.class)).create(2, 0.5);
		// For n = 2, p = 0.5 the cumulative values are 0.25, 0.75 and 1; 0.75 is first reached at
		// 1, while 0.8 needs 2.
		assertEquals(1, binomial.inverse(0.75));
		assertEquals(2, binomial.inverse(0.8));
	}

	/**
	 * The refusal is expected from create itself, so no bean is made with p = 1.5.
	 */
	@Test(expected = BinomialProbabilityDistributionException.class)
	public void probabilityOutsideZeroOneIsRefused() throws Exception
	{
		((BinomialProbabilityDistributionHome) home("BinomialProbabilityDistribution", BinomialProbabilityDistributionHome.class)).create(10, 1.5);
	}

	@Test
	public void normalApproximationOfTheBinomial() throws Exception
	{
		NormalApproximationOfTheBinomialDistribution approximation = ((NormalApproximationOfTheBinomialDistributionHome) home("NormalApproximationOfTheBinomialDistribution", NormalApproximationOfTheBinomialDistributionHome.class)).create(100, 0.5);
		// np(1 - p) = 100 * 0.5 * 0.5 = 25, a standard deviation of 5.
		assertEquals(25, approximation.getVariance(), 1e-12);
		// 45 to 55 is the mean 50 plus or minus 5. Matching PHI_1 within 1e-6 pins the interval as
		// exactly one standard deviation, not widened by half a unit at each end.
		assertEquals(PHI_1, approximation.probability(45, 55), 1e-6);
	}

	@Test
	public void poissonApproximationOfTheBinomial() throws Exception
	{
		PoissonApproximationOfTheBinomialDistribution approximation = ((PoissonApproximationOfTheBinomialDistributionHome) home("PoissonApproximationOfTheBinomialDistribution", PoissonApproximationOfTheBinomialDistributionHome.class)).create(100, 0.02);
		// Reports the binomial variance np(1 - p) = 100 * 0.02 * 0.98 = 1.96, not the Poisson
		// variance np = 2.
		assertEquals(1.96, approximation.getVariance(), 1e-12);
		// With lambda = np = 2, the chance of zero is e^-2.
		assertEquals(Math.exp(-2), approximation.probability(0), 1e-9);
	}

	@Test
	public void poisson() throws Exception
	{
		PoissonProbabilityDistribution poisson = ((PoissonProbabilityDistributionHome) home("PoissonProbabilityDistribution", PoissonProbabilityDistributionHome.class)).create(2);
		// lambda * e^-lambda = 2e^-2 for one event.
		assertEquals(2 * Math.exp(-2), poisson.probability(1), 1e-9);
		// P(0) + P(1) = e^-2 + 2e^-2 = 3e^-2.
		assertEquals(3 * Math.exp(-2), poisson.cumulativeProbability(1), 1e-9);
	}

	@Test
	public void exponential() throws Exception
	{
		ExponentialProbabilityDistribution exponential = ((ExponentialProbabilityDistributionHome) home("ExponentialProbabilityDistribution", ExponentialProbabilityDistributionHome.class)).create(2);
		// The argument acts as the mean 2: the cumulative value at 2 is 1 - e^(-2/2), and the
		// median is 2 ln 2.
		assertEquals(1 - Math.exp(-1), exponential.probabilityDown(2), 1e-12);
		assertEquals(2 * Math.log(2), exponential.inverse(0.5), 1e-12);
	}

	@Test
	public void hyperGeometric() throws Exception
	{
		// 5 drawn from 20, of which 8 are successes: C(8,2) C(12,3) / C(20,5)
		HyperGeometricProbabilityDistribution hyperGeometric = ((HyperGeometricProbabilityDistributionHome) home("HyperGeometricProbabilityDistribution", HyperGeometricProbabilityDistributionHome.class)).create(5, 20, 8);
		// 28 * 220 / 15504 = 6160 / 15504 = 0.397316821.
		assertEquals(0.397316821, hyperGeometric.probability(2), 1e-9);
	}

	@Test
	public void logNormal() throws Exception
	{
		LogNormalProbabilityDistributionHome home = (LogNormalProbabilityDistributionHome) home("LogNormalProbabilityDistribution", LogNormalProbabilityDistributionHome.class);
		// The no-argument create gives median 1, that is e^0, so its underlying normal mean is 0.
		assertEquals(1, home.create().inverse(0.5), 1e-6);
		// The second argument is the variance 0.25, so the standard deviation of the logarithm is
		// 0.5.
		LogNormalProbabilityDistribution logNormal = home.create(0, 0.25);
		// At x = e, ln x = 1, and (1 - 0)^2 / (2 * 0.25) = 2, giving e^-2 / (e * 0.5 * sqrt(2
		// pi)).
		assertEquals(Math.exp(-2) / (Math.E * 0.5 * Math.sqrt(2 * Math.PI)), logNormal.densityFunction(Math.E), 1e-12);
		// exp(mu + sigma^2 / 2) = exp(0 + 0.25 / 2) = exp(0.125).
		assertEquals(Math.exp(0.125), logNormal.getMean(), 1e-12);
		// 1 is the median e^0, so half the mass lies below it.
		assertEquals(0.5, logNormal.probability(1), 1e-6);
		assertEquals(0.5, logNormal.probabilityUp(1), 1e-6);
		logNormal.setNormalDistributionMean(5);
		// Changing the underlying mean to 5 moves the median to e^5, so the upper tail there is
		// again 0.5.
		assertEquals(0.5, logNormal.probabilityUp(Math.exp(5)), 1e-6);
	}

	@Test
	public void pareto() throws Exception
	{
		// Shape 3 and scale 2, as the JDBC bean's swapped order also shows: 1 - (2/4)^3 = 0.875.
		ParetoProbabilityDistribution pareto = ((ParetoProbabilityDistributionHome) home("ParetoProbabilityDistribution", ParetoProbabilityDistributionHome.class)).create(3, 2);
		assertEquals(0.875, pareto.probability(4), 1e-12);
		// a * b / (a - 1) = 3 * 2 / 2 = 3.
		assertEquals(3, pareto.getMean(), 1e-12);
		assertEquals(4, pareto.inverse(0.875), 1e-4);
		// a = 100, b = 0.001: the first micro above b already holds 9.5 percent of the mass
		pareto = ((ParetoProbabilityDistributionHome) home("ParetoProbabilityDistribution", ParetoProbabilityDistributionHome.class)).create(100, 0.001);
		// The closed form b / (1 - p)^(1/a) = 0.001 / 0.05^0.01 is about 0.0010304, and the result
		// must lie within 2e-6 of it.
		assertEquals(0.001 / Math.pow(0.05, 0.01), pareto.inverse(0.95), 2e-6);
	}

	@Test
	public void uniform() throws Exception
	{
		UniformProbabilityDistribution uniform = ((UniformProbabilityDistributionHome) home("UniformProbabilityDistribution", UniformProbabilityDistributionHome.class)).create(2, 6);
		// (4 - 3) / (6 - 2) = 0.25.
		assertEquals(0.25, uniform.probability(3, 4), 1e-12);
		// (6 - 2)^2 / 12 = 16/12.
		assertEquals(16 / 12.0, uniform.getVariance(), 1e-12);
	}

	@Test
	public void weibull() throws Exception
	{
		// shape 2, scale 3, location 1
		WeibullProbabilityDistribution weibull = ((WeibullProbabilityDistributionHome) home("WeibullProbabilityDistribution", WeibullProbabilityDistributionHome.class)).create(2, 3, 1);
		// ((4 - 1) / 3)^2 = 1, so the cumulative value is 1 - e^-1.
		assertEquals(1 - Math.exp(-1), weibull.cumulativeDistGen(4), 1e-12);
		// The percent point function inverts the value above back to 4.
		assertEquals(4, weibull.percentPointGen(1 - Math.exp(-1)), 1e-9);
		// sqrt(pi)/2 = Gamma(1.5), the mean for shape 2 alone. The assertion shows mean() does not
		// apply scale 3 or location 1, which the methods ending in Gen do apply.
		assertEquals(Math.sqrt(Math.PI) / 2, weibull.mean(), 1e-9);
		try
		{
			// 0.5 lies below location 1, so the density call must throw.
			weibull.probDensityGen(0.5);
			fail("a point below the location is refused");
		}
		catch (WeibullProbabilityDistributionException expected)
		{
		}
		// The arguments are location then scale, the reverse of create's scale-before-location
		// order.
		weibull.setGeneral(-1, 3);
		// The shape stays 2: ((-0.5 + 1) / 3)^2 = 1/36.
		assertEquals(1 - Math.exp(-1.0 / 36), weibull.cumulativeDistGen(-0.5), 1e-12);
		weibull.setShape(0.5);
		// With shape 0.5, below 1, the mode is exactly 0, checked with zero tolerance.
		assertEquals(0, weibull.mode(), 0);
	}

	@Test
	public void weibullRefusesANonPositiveScaleNamingTheScale() throws Exception
	{
		WeibullProbabilityDistribution weibull = ((WeibullProbabilityDistributionHome) home("WeibullProbabilityDistribution", WeibullProbabilityDistributionHome.class)).create(2, 3, 1);
		try
		{
			// Location 1 with scale 0; the check is on the message prefix, so rewording that
			// message breaks this test.
			weibull.setGeneral(1, 0);
			fail("a zero scale is refused");
		}
		catch (WeibullProbabilityDistributionException expected)
		{
			assertTrue(expected.getMessage(), expected.getMessage().startsWith("The Scale parameter"));
		}
	}

	@Test
	public void fittingGroupedContinuousData() throws Exception
	{
		// midpoints 1, 2, 3 seen 1, 2, 1 times: mean 2, sample variance 2/3
		ContinuousProbabilityDistributionApproximation fit = ((ContinuousProbabilityDistributionApproximationHome) home("ContinuousProbabilityDistributionApproximation", ContinuousProbabilityDistributionApproximationHome.class)).create(new double[] {1, 2, 3}, new int[] {1, 2, 1});
		// The expected error values are pinned here and checked again after the refused updates
		// below.
		assertEquals(0.042893219, fit.errorApproximationToUniformProbabilityDistribution(), 1e-9);
		assertEquals(0.000867222, fit.errorApproximationToNormalProbabilityDistribution(), 1e-9);
	}

	@Test
	public void fittingDiscreteData() throws Exception
	{
		// values 0, 1, 2 seen 1, 2, 1 times: mean 1, sample variance 2/3, binomial n = 3, p = 1/3
		DiscreteProbabilityDistributionApproximation fit = ((DiscreteProbabilityDistributionApproximationHome) home("DiscreteProbabilityDistributionApproximation", DiscreteProbabilityDistributionApproximationHome.class)).create(new int[] {0, 1, 2}, new int[] {1, 2, 1});
		// Binomial n = 3, p = 1/3 gives mean 1 and variance 3 * 1/3 * 2/3 = 2/3, matching the
		// data.
		assertEquals(0.006001372, fit.errorApproximationToBinomialProbabilityDistribution(), 1e-9);
		assertEquals(0.035715365, fit.errorApproximationToPoissonProbabilityDistribution(), 1e-9);
	}

	@Test
	public void refusedFrequenciesLeaveTheFitIntact() throws Exception
	{
		ContinuousProbabilityDistributionApproximation continuous = ((ContinuousProbabilityDistributionApproximationHome) home("ContinuousProbabilityDistributionApproximation", ContinuousProbabilityDistributionApproximationHome.class)).create(new double[] {1, 2, 3}, new int[] {1, 2, 1});
		DiscreteProbabilityDistributionApproximation discrete = ((DiscreteProbabilityDistributionApproximationHome) home("DiscreteProbabilityDistributionApproximation", DiscreteProbabilityDistributionApproximationHome.class)).create(new int[] {0, 1, 2}, new int[] {1, 2, 1});
		try
		{
			// A frequency set summing to zero is refused.
			continuous.setFrequencies(new int[] {0, 0, 0});
			fail("a zero sum is refused");
		}
		catch (ProbabilityDistributionApproximationException expected)
		{
		}
		try
		{
			discrete.setFrequencies(new int[] {0, 0, 0});
			fail("a zero sum is refused");
		}
		catch (ProbabilityDistributionApproximationException expected)
		{
		}
		// The same values as before the refused calls show that neither fit kept the rejected
		// frequencies.
		assertEquals(0.000867222, continuous.errorApproximationToNormalProbabilityDistribution(), 1e-9);
		assertEquals(0.006001372, discrete.errorApproximationToBinomialProbabilityDistribution(), 1e-9);
	}
}
