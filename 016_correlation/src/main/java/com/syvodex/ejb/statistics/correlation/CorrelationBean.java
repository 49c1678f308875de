package com.syvodex.ejb.statistics.correlation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/* ***********************************************
 *  'CorrelationBean.java'
 *
 *   Session EJB bean. The implementation is handled
 *   by an inner class that has another nested class
 *   'Properties', used to embody "AddValue" logic.
 *   The 'ejbActivate', 'ejbPassivate' and 'ejbRemove'
 *   methods have no implementation, because this bean
 *   is stateless in its nature.
 *
 ***************************************************** */

public class CorrelationBean implements SessionBean
{
	// member fields

	private SessionContext			ctx;
	/**
	 * Set by ejbCreate. Business calls rely on ejbCreate having run first.
	 */
	private CorrelationImplementation	innerReference = null;

	/** The 'ejbCreate' method. **/
	
	public void ejbCreate()
	{
		innerReference = new CorrelationImplementation();
	}

	// overriden methods
	/** The 'ejbActivate' method. **/
	
	public void ejbActivate()
		throws RemoteException
	{
	}

	/** The 'ejbPassivate' method. **/
	
	public void ejbPassivate()
		throws RemoteException
	{
	//Called when the instance is evicted from memory or being "passivated".
	}

	/** The 'ejbRemove' method. **/
	
	public void ejbRemove()
		throws RemoteException
	{
	//Called when the instance is being removed from memory. 
	}

	/** The 'setSessionContext' method. **/
	
	public void setSessionContext(SessionContext ctx)
		throws RemoteException
	{
		this.ctx = ctx;
	}

	// interface methods
	/**
	* The 'pearsonCorrelationCoefficient' method
	*
	*/
	public double pearsonCorrelationCoefficient(double[] x, double[] y)
		throws CorrelationDemoException
	{
		// The credit is taken before the work is done, so a call that then fails on bad input
		// still uses up one credit.
		payUp();
		return innerReference.pearsonCorrelationCoefficient(x, y);
	}

	/**
	* The 'spearmanRankTest' method
	*
	*/
	public double spearmanRankTest(double[] x, double[] y)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.spearmanRankTest(x, y);
	}

	/**
	* The 'kendallCorrelationCoefficient' method
	*
	*/
	public double kendallCorrelationCoefficient(double[] x, double[] y)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.kendallCorrelationCoefficient(x, y);
	}

	/**
	* The 'significance' method
	*
	*/
	public double significance(double[] x, double[] y, double r)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.significance(x, y, r);
	}

	/**
	* The 'mean' method
	*
	*/
	public double mean(double[] values)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.mean(values);
	}
	
	/**
	* The 'sampleVariance' method
	*
	*/
	public double sampleVariance(double[] values)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.sampleVariance(values);
	}

	/**
	* The 'leastSquaresRegressionLineY' method
	*
	*/
	public double[] leastSquaresRegressionLineY(double[] x, double[] y)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.leastSquaresRegressionLineY(x, y);
	}

	/**
	* The 'estimateY' method
	*
	*/
	public double estimateY(double[] x, double[] y, double X)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.estimateY(x, y, X);
	}

	/**
	* The 'leastSquaresRegressionLineX' method
	*
	*/
	public double[] leastSquaresRegressionLineX(double[] x, double[] y)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.leastSquaresRegressionLineX(x, y);
	}

	/**
	* The 'estimateX' method
	*
	*/
	public double estimateX(double[] x, double[] y, double Y)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.estimateX(x, y, Y);
	}
	
	/**
	* The 'coefficientOfDetermination' method
	*
	*/
	public double coefficientOfDetermination(double[] x, double[] y)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.coefficientOfDetermination(x, y);
	}
	
	/**
	* The 'residuals' method
	*
	*/
	public double residuals(double[] x, double[] y, int i)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.residuals(x, y, i);
	}
	/**
	* The 'residualsAverage' method
	*
	*/
	public double residualsAverage(double[] x, double[] y)
		throws CorrelationDemoException
	{
		payUp();
		return innerReference.residualsAverage(x, y);
	}

	// inner classes
	/** The 'CorrelationBean.CorrelationImplementation' class. **/
	
	private static class CorrelationImplementation
		implements Serializable
	{
		// member fields
		//none
		
		// inner classes
		/**
		 * The private 'CorrelationImplementation.Properties' class
		 */
		private static class Properties
		{
			/**
			 * Running sums for a paired series. addValue keeps n, sx, sy, sxy, sx2 and sy2 in
			 * step, so every formula built on them sees the same pair count.
			 */
			int n = 0;
			double sx = 0, sy = 0, sxy = 0, sx2 = 0, sy2 = 0;

			// methods
			void addValue(double X, double Y)
			{
				++n;
				sx	+= X;
				sy	+= Y;
				sxy	+= (X * Y);
				sx2	+= sqr(X);
				sy2	+= sqr(Y);
			}

			/**
			 * Only the first min(x.length, y.length) pairs are added. Null or empty input throws
			 * IllegalArgumentException, which is unchecked and not the demo exception.
			 */
			void addValues(double[] x, double[] y)
			{
				if (x != null && y != null && x.length != 0 && y.length != 0)
				{
					int len = Math.min(x.length, y.length);
					for (int i = 0; i < len; i++)
					{
						addValue(x[i], y[i]);
					}
				}
				else
					throw new IllegalArgumentException("Given arrays must be non-null and non-empty");
			} // addValues

		} // inner class 'CorrelationImplementation.Properties'
		
		// constructor
		/** The 'CorrelationImplementation' constructor. **/
		
		public CorrelationImplementation()
		{
		}

		// interface methods
		/**
		 * The 'pearsonCorrelationCoefficient' method
		 */
		public double pearsonCorrelationCoefficient(double[] x, double[] y)
		{
			// The sums are all that is needed. The arrays are not changed.
			Properties self = extractProperties(x, y);
			
			return	(self.sxy * self.n - self.sx * self.sy)
				/ 
				(Math.sqrt(self.sx2 * self.n - self.sx * self.sx) * Math.sqrt(self.sy2 * self.n - self.sy * self.sy));
		} // 'pearsonCorrelationCoefficient' implementation method

		// helper method which returns the filled up Properties object
		private static Properties extractProperties(double[] x, double[] y)
		{
			Properties res = new Properties();
			res.addValues(x, y);
			return res;
		}

		/**
		 * The 'spearmanRankTest' method
		 */
		public double spearmanRankTest(double[] x, double[] y)
		{
			Properties self = extractProperties(x, y);
			x = x.clone();
			y = y.clone();
			int[] xRank = new int[self.n];
			int[] yRank = new int[self.n];
			int I, J;
			int tempIntX, tempIntY;
			double tempDouble;

			// fills up rank arrays
			// the zeroth (default/initial) order is just ascending
			for (I = 0; I < self.n; I++)
			{
				xRank[I] = I+1;
				yRank[I] = I+1;
			}
			
			// bubble sort the x and y copies (in place)
			// xRank and yRank are swapped along with x and y
			
			// for the X row
			boolean sorted = false;

			// Sorts a copy of x, so the caller's array is left as it was. The loop repeats
			// until a full pass makes no swap.
			while (!sorted)
			{	// to stop spinning only when there is nothing left to swap
				sorted = true;
			
				// The comparison is strict, so equal values never swap and ties keep their input
				// order.
				for (J = 0; J < self.n - 1; J++)
				{
					if (x[J] > x[J+1])
					{	// swap J-th and (J+1)-th elements
						tempDouble	= x[J];
						x[J]	= x[J+1];
						x[J+1]	= tempDouble;
						
						tempIntX	= xRank[J];
						xRank[J]	= xRank[J+1];
						xRank[J+1]	= tempIntX;
						
						sorted = false;
					}
				}
			} // While (sorted)

			// repeat for the Y row
			sorted = false;

			// Sorts the copy of y as well.
			while (!sorted)
			{	// to stop spinning only when there is nothing left to swap
				sorted = true;
			
				for (J = 0; J < self.n - 1; J++)
				{
					if (y[J] > y[J+1])
					{	// swap J-th and (J+1)-th elements
						tempDouble	= y[J];
						y[J]	= y[J+1];
						y[J+1]	= tempDouble;

						tempIntY	= yRank[J];
						yRank[J]	= yRank[J+1];
						yRank[J+1]	= tempIntY;

						sorted = false;
					}
				}
			} // While (sorted)
			// each pair's ranks: the element first at xRank[I]-1 has rank I+1
			for (I = 0; I < self.n; I++)
			{
				x[xRank[I] - 1] = I + 1;
				y[yRank[I] - 1] = I + 1;
			}
			// Pearson Correlation Coefficient logic, on the ranks
			return pearsonCorrelationCoefficient(x, y);
	
		} // 'spearmanRankTest' implementation method
			    
		/**
		 * The 'kendallCorrelationCoefficient' method
		 */
		public double kendallCorrelationCoefficient(double[] x, double[] y)
		{
			// Like spearmanRankTest, this sorts copies of x and y.
			Properties self = extractProperties(x, y);
			x = x.clone();
			y = y.clone();
			
			// NOTE: no error checking is made because the extractProperties method does it on our behalf
			
			int i, j, order;
			double sum, tempDouble;
			int	n = self.n;
			int[] xOrder = new int[n];
			int[] yOrder = new int[n];
			int[] xRank =  new int[n];
			int[] yRank =  new int[n];
			
			for (i = 0; i < n; i++)
			{
				// xOrder[i] starts as the original index of each element. It is permuted along
				// with the values during sorting.
				xOrder[i] = i;
				yOrder[i] = i;
			}

			// Works to order the first series -- using Bubble sort.

			boolean  sorted = false;
			
			while (!sorted)
			{	// to stop spinning only when there is nothing left to swap
				sorted = true;
			
				for (j = 0; j < n - 1; j++)
				{
					if (x[j] > x[j+1])
					{	// swap j-th and (j+1)-th elements
						tempDouble     = x[j];
						x[j]	= x[j+1];
						x[j+1]	= tempDouble;
						
						order	= xOrder[j];
						xOrder[j]	= xOrder[j+1];
						xOrder[j+1]	= order;
						
						sorted = false;
					}
				}
			}

			// sort the second series the same way
			sorted = false;
			
			while (!sorted)
			{	// to stop spinning only when there is nothing left to swap
				sorted = true;
			
				for (j = 0; j < n - 1; j++)
				{
					if (y[j] > y[j+1])
					{	// swap j-th and (j+1)-th elements
						tempDouble     	= y[j];
						y[j]		= y[j+1];
						y[j+1]		= tempDouble;
						
						order		= yOrder[j];
						yOrder[j]	= yOrder[j+1];
						yOrder[j+1]	= order;
						
						sorted = false;
					}
				}
			}

			// This inverts the sort permutation. xRank[k] is the zero-based sorted position of the
			// element originally at index k. Ties get consecutive ranks in input order.
			for (i = 0; i < n; i++)
			{
				xRank[xOrder[i]] = i;
				yRank[yOrder[i]] = i;
			}
			
			// with sorted indexes of xs and ys
			sum = 0;
			
			for (i = 0; i < n; i++)
			{
				for (j = i + 1; j < n; j++)
				{	// count up the pairs that are not concordant
					if (!(((xRank[i] < xRank[j]) && (yRank[i] < yRank[j]))
								|| ((xRank[i] > xRank[j]) && (yRank[i] > yRank[j]))
								|| ((xRank[i] == yRank[i]) && (xRank[j] == yRank[j]))))
					{
						++sum;
					}
				}
			}

			// sum is a double, so the division is done in floating point even though n*(n-1) is an
			// int. For example, with n = 4 and sum = 1 the result is 1 - 4/12 = 0.667. With n = 1
			// this is 0/0, which is NaN.
			return 1.0 - 4 * sum / (n * (n - 1));
		} // 'kendallCorrelationCoefficient' implementation method

		/**
		 * The 'leastSquaresRegressionLineY' method
		 */
		public double[] leastSquaresRegressionLineY(double[] x, double[] y)
		{
			Properties self = extractProperties(x, y);

			double k, b;

			// Slope and intercept come from the running sums. For x={1,2,3} and y={2,4,6}: n=3,
			// sx=6, sy=12, sxy=28 and sx2=14. That gives k = (84-72)/(42-36) = 2 and b =
			// (12-2*6)/3 = 0. If all x values are equal, the divisor is zero.
			k = (self.n * self.sxy - self.sx * self.sy)/(self.n * self.sx2 - self.sx * self.sx);
			b = (self.sy - k * self.sx)/self.n;

			double[] res = new double[2];
			
			res[0] = k;
			res[1] = b;
			
			return res;
		} // 'leastSquaresRegressionLineY' implementation method
		   
		/**
		 * The 'estimateY' method
		 */
		public double estimateY(double[] x, double[] y, double X)
		{
			double[]	line = leastSquaresRegressionLineY(x, y);
			return 		line[0] * X + line[1];
		} // 'estimateY' implementation method

		/**
		 * The 'leastSquaresRegressionLineX' method
		 */
		public double[] leastSquaresRegressionLineX(double[] x, double[] y)
		{
			// The arguments are swapped, so the result is {slope, intercept} of x = slope*y +
			// intercept.
			return leastSquaresRegressionLineY(y, x);
		} // 'leastSquaresRegressionLineX' implementation method
		   
		/**
		 * The 'estimateX' method
		 */
		public double estimateX(double[] x, double[] y, double Y)
		{
			double[] line = leastSquaresRegressionLineX(x, y);
			return 	line[0] * Y + line[1];
		} // 'estimateX' implementation method

		/**
		 * Uses the n-1 divisor. For {1,2,3} the mean is 2, the squared deviations sum to 2, and
		 * the result is 2/2 = 1. A single value gives 0/0, which is NaN.
		 */
		public double sampleVariance(double[] values)
		{
			if(values == null || values.length == 0 )
				throw new IllegalArgumentException("Given array must be non-null and non-empty.");

			int	n = values.length;
			double sum = 0, sqsum = 0;

			for(int i = 0; i < n; i++)
				sum += values[i];
			sum = sum/n;
			for(int i = 0; i < n; i++)
				sqsum += sqr(values[i] - (sum));
			sqsum = sqsum/(n - 1);
			
			return sqsum;
		} // 'sampleVariance' implementation method

		public double sampleVarianceY(double[] values)
		{
			return sampleVariance(values);
		} // 'sampleVarianceY' implementation method

		public double mean(double[] values)
		{
			if(values == null || values.length == 0 )
				throw new IllegalArgumentException("Given array must be non-null and non-empty");

			double sum = 0;
			int n = values.length;

			// Adds the values from the last one to the first. The total is then divided by the
			// full array length.
			for(int i = n; --i >= 0; )
				sum += values[i];

			sum = sum/n;
			
			return sum;
		} // 'mean' implementation method

		public double meanY(double[] values)
		{
			return 	mean(values);
		} // 'meanY' implementation method
		    
		/**
		 * The 'coefficientOfDetermination' method
		 */
		public double coefficientOfDetermination(double[] x, double[] y)
		{
			// Returns the explained sum of squares over the total sum of squares, both taken about
			// the mean of y. A constant y series makes both zero, giving NaN.
			Properties self = extractProperties(x, y);

			double[] line  = leastSquaresRegressionLineY(x, y);
			double[] Yx = new double[self.n];
			double R2 = 0, Rserr = 0, Rstot = 0;

		 // fitted values on the regression line
			for(int i = 0; i < self.n; i++)
				Yx[i] =  line[0] * x[i] + line[1] ;
		
			for(int i = 0; i < self.n; i++)
			{
				Rserr += sqr(Yx[i] - self.sy / self.n);
				Rstot += sqr(y[i] - self.sy / self.n);
			}

			R2 = Rserr / Rstot;
			return R2;
		} // 'coefficientOfDetermination' implementation method

		/**
		 * Returns {fitted y at X0, half-width t*Syx*rt}. The caller supplies t. Syx divides by
		 * n-2, so at least three pairs are needed.
		 */
		public double[] confidenceInterval(double[] x, double[] y, double X0, double t)
		{
			double[] limits = new double[2];
			
			Properties self = extractProperties(x, y);

			double[] line  = leastSquaresRegressionLineY(x, y);
			double Yx0 = line[0] * X0 + line[1];
			double rt = Math.sqrt(( (sqr(X0 - self.sx / self.n) / (self.sx2 - sqr(self.sx) / self.n) ) ) + (1.0 / self.n));
			double Syx = Math.sqrt(( (self.sy2 - line[1] * self.sy - line[0] * self.sxy) / (self.n - 2) ));

		// basically, t must be found in the t-distribution table,
		//	for t-distribution with k = n - 2

			limits[0] = Yx0;
			limits[1] = t * Syx * rt;

			return limits;
		} // 'confidenceInterval' implementation method

		
		/**
		 * Averages the half-width t*Syx*rt over every x in the sample. It has the same n-2
		 * requirement as confidenceInterval.
		 */
		public double regressionErrorAverage(double[] x, double[] y, double t)
		{
			Properties self = extractProperties(x, y);
			double errorSum = 0, Yx0;
			double[] line = leastSquaresRegressionLineY(x, y);
			double rt, Syx;

			Syx = Math.sqrt(( (self.sy2 - line[1] * self.sy - line[0] * self.sxy) / (self.n - 2) ));

			for(int i = 0; i < self.n; i++)
			{
				Yx0 = line[0] * x[i] + line[1];
				rt = Math.sqrt(( (sqr(x[i] - self.sx / self.n) / (self.sx2 - sqr(self.sx) / self.n) ) ) + (1.0 / self.n));
				errorSum +=  t * Syx * rt;
			}
			errorSum = errorSum / self.n;
			
			return errorSum;
		} // 'regressionErrorAverage' implementation method

		/**
		 * i is used directly as an index into both arrays. It must be below both lengths, or an
		 * ArrayIndexOutOfBoundsException follows.
		 */
		public double residuals(double[] x, double[] y, int i)
		{
			if(x == null || y == null || x.length == 0 || y.length == 0 )
				throw new IllegalArgumentException("Given array must be non-null and non-empty");

			int n = Math.min(y.length, x.length);
			
			double Yx0;
			double line[] = leastSquaresRegressionLineY(x, y);
			Yx0 = line[0] * x[i] + line[1];
			
			return y[i] - Yx0;
		} // 'residuals' implementation method

		public  double residualsAverage(double[] x, double[] y)
		{
			if(x == null || y == null || x.length == 0 || y.length == 0 )
				throw new IllegalArgumentException("Given arrays must be non-null and non-empty");

			// Only the first n pairs are averaged. This matches the pairs used to fit the line.
			int n = Math.min(y.length, x.length);
			double residualSum = 0, Yx0;
			double line[] = leastSquaresRegressionLineY(x, y);

			for(int i = 0; i < n; i++)
			{
				Yx0 = line[0]*x[i] + line[1];
				residualSum += (y[i] - Yx0);
			}

			residualSum = residualSum/n;
			return residualSum;
		} // 'residualsAverage' implementation method			
   
		public double significance(double[] x, double[] y, double r)
		{
			if(x == null || y == null || x.length == 0 || y.length == 0 )
				throw new IllegalArgumentException("Given arrays must be non-null and non-empty");

			int n = Math.min(y.length, x.length);

			// (n - 2) is an int, but the division by a double makes it floating point. For r = 0.5
			// and n = 6: 0.5*sqrt(4/0.75) = 1.155. r = 1 or r = -1 divides by zero.
			return r * Math.sqrt((n - 2) / (1 - sqr(r)));
		} // 'significance' implementation method

		// helper methods
			
		private static double sqr(double value)
		{
			return value * value;
		} // 'sqr' one-param method helper implementation

		/**
		 * NaN, infinite values and a negative scale are returned unchanged. new BigDecimal(double)
		 * uses the exact binary value, and ties round to even. For example, digits(0.125, 2)
		 * returns 0.12.
		 */
		public double digits(double toscale, int to)
		{
			if(Double.isNaN(toscale) || Double.isInfinite(toscale) || to < 0)
			return toscale;
			
			BigDecimal temp = new BigDecimal(toscale);
			return
			temp.setScale(to,BigDecimal.ROUND_HALF_EVEN).doubleValue();
		} // 'digits' helper implementation method

	} // 'CorrelationImplementation' inner class
	
	// DEMO code
	private	static	int	creditsLeft = 650; // number of 'free' requests comprising the predefined package

	/**
	 * creditsLeft is static, so every bean instance in the JVM draws on the same 650 calls. The
	 * count starts again only when the class is loaded afresh. The check runs before the
	 * decrement, so the counter stops at zero.
	 */
	private void payUp()
		throws CorrelationDemoException
	{	// does nothing while there are credits left and throws
		// CorrelationDemoException once the limit is exhausted
		if (creditsLeft == 0)
			throw new CorrelationDemoException("The demo version of the `Correlation'"
			+ " EJB component became unavailable after 650 method invocations."
			+ " In order to pick up where you left off you may either restart your"
			+ " Application Server or redeploy the J2EE Application.");
		--creditsLeft;
	}
} // 'CorrelationBean' class
