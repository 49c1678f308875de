package com.syvodex.ejb.statistics.correlation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

import javax.ejb.SessionBean;

/**
 *  This is the bean class for the CorrelationStatefulBean enterprise bean.<br/>
 *
 */
public class CorrelationStatefulBean implements SessionBean 
{

	/**
	 * Set by the container; nothing else in this class reads it.
	 */
	private javax.ejb.SessionContext ctx;
	/**
	 * Holds all data and running sums. Null until ejbCreate, which the container always calls
	 * before any business method.
	 */
	private CorrelationStatefulImplementation innerReference ;

	public CorrelationStatefulBean() 
	{
		innerReference = null;
	}

	/**
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() throws java.rmi.RemoteException 
	{
	}

	/**
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate() throws java.rmi.RemoteException 
	{
	}

	/**
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove() throws java.rmi.RemoteException 
	{
	}

	/**
	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	public void setSessionContext(javax.ejb.SessionContext ctx) throws java.rmi.RemoteException 
	{
		this.ctx = ctx;
	}

	/**
	 * Starts with no data: n is 0, so every mean, coefficient or regression result is NaN until
	 * values are added.
	 */
	public void ejbCreate() 
	{
		innerReference = new CorrelationStatefulImplementation();
	}

	/**
	 * The container calls this for the matching create(double[], double[]). It does not consume a
	 * demo credit.
	 */
	public void ejbCreate(double[] _x, double[] _y) 
	{
		innerReference = new CorrelationStatefulImplementation(_x, _y);
	}

	public void addValue(double xValue, double yValue) throws CorrelationStatefulDemoException 
	{
		// The credit is taken before delegating, so a call that then throws still uses one up.
		payUp(); 
		innerReference.addValue(xValue,yValue);
	}

	public void addValues(double[] xValues, double[] yValues) throws CorrelationStatefulDemoException 
	{
		payUp(); 
		innerReference.addValues(xValues, yValues);
	}

	public double pearsonCorrelationCoefficient() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.pearsonCorrelationCoefficient();
	}

	public double spearmanRankTest() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.spearmanRankTest();
	}

	public double kendallCorrelationCoefficient() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.kendallCorrelationCoefficient();
	}

	public double significance(double _correlation) throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.significance(_correlation);
	}

	public double meanX() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.meanX();
	}

	public double meanY() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.meanY();
	}

	public double sampleVarianceX() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.sampleVarianceX();
	}

	public double sampleVarianceY() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.sampleVarianceY();
	}

	public double[] leastSquaresRegressionLineY() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.leastSquaresRegressionLineY();
	}

	public double estimateY(double xValue) throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.estimateY(xValue);
	}

	public double[] leastSquaresRegressionLineX() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.leastSquaresRegressionLineX();
	}

	public double estimateX(double yValue) throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.estimateX(yValue);
	}

	public double coefficientOfDetermination() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.coefficientOfDetermination();
	}

	/**
	 * index is 0-based and must be below the number of pairs; otherwise Vector.elementAt throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public double residuals(int index) throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.residuals(index);
	}

	public double residualsAverage() throws CorrelationStatefulDemoException 
	{
		payUp(); 
		return innerReference.residualsAverage();
	}



   /* *************** inner implementation */
	
	private static class CorrelationStatefulImplementation implements Serializable
	{
	
		/**
		 * Number of known values
		 */
		private int n = 0;
		
		/**
		 * X-values vector
		 */
		private Vector x;
		
		/**
		 * Y-values vector
		 */
		private Vector y;
		
		/** 
		 * Sum of x-values
		 */
		private double sx = 0;
	
		/**
		 * Sum of y-values
		 */
		private double sy = 0;
			
		/**
		 * Sum of the products of x and y values
		 */ 
		private double sxy = 0;
		
		/**
		 * Sum of the squares of the x-values
		 */
		private double sx2 = 0;
		
		/**
		 * Sum of the squares of the y-values
		 */
		private double sy2 = 0;
	
		
		/**
		 * Used for statistic values: a representasion of how many digits you want to see when, for instance, printing
		 * out the correlation coefficient
		 */
		private int significantDigits = -1;
		
		
		/**
		 * Constructor
		 *
		 */
		public CorrelationStatefulImplementation()
		{
			n = 0;
			x = new Vector();
			y = new Vector();
		}
		
		/**
		 * Constructor
		 *
		 */
		public CorrelationStatefulImplementation(double[] _x, double[] _y)
		{
			n = 0;
			x = new Vector();
			y = new Vector();
			// Only pairs up to the shorter array's length are stored.
			addValues(_x, _y);
		}
	
		/**
		 * Adds an x,y value pair. The values may be added in any order; the
		 * actual correlation coefficient calculation is only done on request.
		 */
		public void addValue(double _x, double _y) 
		{
			// Each pair is stored at the same index in both vectors; the rank methods and
			// residuals rely on that pairing.
			Double xObj = new Double(_x);
			Double yObj = new Double(_y);
			x.addElement(xObj);
			y.addElement(yObj);
			
			// Running sums let Pearson, the means, the variances and the regression lines be
			// computed without rescanning the vectors.
			n++;
			sx += _x;
			sy += _y;
			sxy += _x*_y;
			sx2 += sqr(_x);
			sy2 += sqr(_y);
		}
		
		/**
		 * Adds a vector of x and y values 
		 */
		public void addValues(double[] _x, double[] _y) 
		{
			// Extra elements in the longer array are ignored. A null array throws
			// NullPointerException.
			int l = Math.min(_x.length, _y.length);	
			for (int i = 0; i < l; i++) 
			{
				addValue(_x[i], _y[i]);
			}
		}
		
		/**
		 * Computes Pearson's correlation coefficient, which is also 
		 * know as a measure of linear correspondence of two data sets.
		 * Pearson's correctation coefficient can range from -1.0 to 1.0. 
		 * A value of -1.0 indicates a perfect linear correspondence 
		 * with negative slope, 1.0 positive slope, 0.0 indicates no correlation.
		 */	
		public double pearsonCorrelationCoefficient() 
		{
			// Example: x={1,2,3}, y={2,4,6} gives sx=6, sy=12, sxy=28, sx2=14, sy2=56. Then
			// numerator=12, xSpread=sqrt(6), ySpread=sqrt(24), and r=12/12=1. Constant x or y, or
			// fewer than 2 pairs, gives a zero denominator, so r is NaN.
			double numerator = sxy * n - sx * sy;
			double xSpread = Math.sqrt(sx2 * n - sx * sx);
			double ySpread = Math.sqrt(sy2 * n - sy * sy);
			double r = numerator / (xSpread * ySpread);
			
			return digits(r);
		}
	
		/**
		 * Spearman's rank correlation test
		 */
		public double spearmanRankTest() 
		{
			// Ranks:
			double[] x = new double[n];
			double[] y = new double[n];
			
			int[] rankx = new int[n];
			int[] ranky = new int[n];
				
			for (int i = 0; i < n; i++) 
			{
				x[i] = ((Double) this.x.elementAt(i)).doubleValue();
				y[i] = ((Double) this.y.elementAt(i)).doubleValue();
				// These ranks are 1-based. The sort below reorders them along with the values.
				rankx[i] = (i + 1);
				ranky[i] = (i + 1);
			}
				
			while (true == true) 
			{
				// sorted stays true only when a pass makes no swap; that ends the sort.
				boolean sorted = true;
						
				for (int j = 0; j < n - 1; j++) 
				{
					// The comparison is strict, so equal values keep their insertion order instead
					// of sharing a tied rank.
					if (x[j] > x[j + 1]) 
					{
						double s1 = x[j];
						x[j] = x[j + 1];
						x[j + 1] = s1;
									
						int s2 = rankx[j];
						rankx[j] = rankx[j + 1];
						rankx[j + 1] = s2;    
				
						sorted = false;
					}
				}
			
				if (sorted == true) 
				{
					break;
				}
			}
			
			while (true == true) 
			{
				boolean sorted = true;
								
				for (int j = 0; j < n - 1; j++) 
				{
					if (y[j] > y[j + 1]) 
					{
						double s1 = y[j];
						y[j] = y[j + 1];
						y[j + 1] = s1;
									
						int s2 = ranky[j];
						ranky[j] = ranky[j + 1];
						ranky[j + 1] = s2;  
						
						sorted = false;
					}
				}
			
				if (sorted == true)
				{
					break;
				}
			}
											
			// each pair's ranks: the pair first at rankx[j]-1 has x rank j+1
			for (int j = 0; j < n; j++)
			{
				x[rankx[j] - 1] = j + 1;
				y[ranky[j] - 1] = j + 1;
			}

			// Get ready for classic linear correlation coefficient algoritm :
			double SRx = 0; // Sum of rankings of x.
			double SRy = 0; // Sum of rankings of y.
			double SRxRy = 0; // Sum of products of rankings of x and y.
			double SRx2 = 0; // Sum of squared rankings of x.
			double SRy2 = 0; // Sum of squared rankings of y.
									
			for (int j = 0; j < n; j++) 
			{
				double rx = x[j];
				double ry = y[j];
              
				SRx += rx;
				SRy += ry;
				SRxRy += (rx * ry);
				SRx2 += rx * rx;
				SRy2 += ry * ry;
			}
	
			double rankNumerator = SRxRy * n - SRx * SRy;
			double xRankSpread = Math.sqrt(SRx2 * n - SRx * SRx);
			double yRankSpread = Math.sqrt(SRy2 * n - SRy * SRy);
			
			double rs = rankNumerator / (xRankSpread * yRankSpread);
			
			return digits(rs);
		}
		
		/**
		 * Kendall's rank correlation coefficient k (tau). 
		 * The coefficient returned by this method ranges from -1.0 to 1.0. 
		 * A value near 1.0 indicates a strong similarity. A value near -1.0 
		 * indicates a strong contrast.
		 */
		public double kendallCorrelationCoefficient() 
		{
			// Ranks:
			double[] x = new double[n];
			double[] y = new double[n];
			
			int[] rankx = new int[n];
			int[] ranky = new int[n];
			
			int[] x_ys = new int[n];
			int[] y_xs = new int[n];
				
			for (int i = 0; i < n; i++) 
			{
				x[i] = ((Double) this.x.elementAt(i)).doubleValue();
				y[i] = ((Double) this.y.elementAt(i)).doubleValue();
				// These are 0-based because they are used directly as indexes into x_ys and y_xs
				// below.
				rankx[i] = i;
				ranky[i] = i;
			}
				
			while (true == true) 
			{
				boolean sorted = true;
						
				for (int j =  0; j < n - 1; j++) 
				{
					if (x[j] > x[j + 1]) 
					{
						double s1 = x[j];
						x[j] = x[j + 1];
						x[j + 1] = s1;
						
						int s2 = rankx[j];
						rankx[j] = rankx[j + 1];
						rankx[j + 1] = s2;     
						
						sorted = false;
					}
				}
			
				if (sorted == true) 
				{
					break;
				}
			}
				
			while (true == true) 
			{
				boolean sorted = true;
								
				for (int j =  0; j < n - 1; j++) 
				{
					if (y[j] > y[j + 1]) 
					{
						double s1 = y[j];
						y[j] = y[j + 1];
						y[j + 1] = s1;
						
						int s2 = ranky[j];
						ranky[j] = ranky[j + 1];
						ranky[j + 1] = s2;  
						
						sorted = false;   
					}
				}
			
				if (sorted == true) 
				{
					break;
				}
			}
			
			for (int j = 0; j < n; j++) 
			{
				int s1 = rankx[j];
				int s2 = ranky[j];
			
				x_ys[s1] = j;
				y_xs[s2] = j;
			}
					
			double sum_tmp = 0;
			for (int l = 0; l < n; l++) 
			{
				for (int m = l + 1; m < n; m++) 
				{
					if (x_ys[l] < x_ys[m] && y_xs[l] < y_xs[m]) 
					{
						continue;
					}
				
					if (x_ys[l] > x_ys[m] && y_xs[l] > y_xs[m]) 
					{
						continue;
					}
				
					if (x_ys[l] == y_xs[l] && x_ys[m] == y_xs[m])
					{
						continue;
					}
				
					sum_tmp += 1;		
				}
			}

			// With no ties this equals (concordant - discordant) / (n(n-1)/2). Example: n=4 with
			// one counted pair gives 1 - 4/12 = 0.667. n below 2 gives 0/0 = NaN.
			double kendall = 1 - (4 * sum_tmp / (n * (n - 1)));
		      
			return digits(kendall);
		}
		
		/**
		 * Least Squares Regression Line; how y depends of x. The current values
		 * are used to construct a least squares regression line. The method 
		 * return an array containing two values; the first is the slope, 
		 * the second the intersection coefficient.A value for one dependent value
		 * can be estimated in the following way: y = a*x+b if [a, b] is
		 * the returned array. [a,b] is the leastSquaresRegressionLineY.
		 */
		public double[] leastSquaresRegressionLineY() 
		{			
			// Example: for x={1,2,3}, y={2,4,6}, a=(84-72)/(42-36)=2 and b=(12-12)/3=0. Constant x
			// gives a zero denominator.
			double a = (n*sxy - sx*sy) / (n*sx2 - sx*sx);
			double b = (sy - a*sx) / n;			
			
			double[] tmp = new double[2];
			tmp[0] = digits(a);
			tmp[1] = digits(b);
			
			return tmp;		
		}
		
		/**
		 * Uses the leastSquaresRegressionLineY to return an estimated y-value.
		 */
		public double estimateY(double x) 
		{
			double[] tmp = new double[2];
			// Uses the coefficients after digits() has rounded them. The estimate itself is not
			// rounded.
			tmp = leastSquaresRegressionLineY();
			
			double y = tmp[0] * x + tmp[1];
		
			return y;	
		}
		
		/**
		 * Least Squares Regression Line; how x depends of y. The current values
		 * are used to construct a least squares regression line. The method 
		 * return an array containing two values; the first is the slope of
		 * the line, the second the intersection coefficient. A value for one dependent value
		 * can be estimated in the following way: x = a*y+b if [a, b] is
		 * the returned array. [a,b] is the leastSquaresRegressionLineX.
		 */
		public double[] leastSquaresRegressionLineX() 
		{
			// This is the same numerator as the y-on-x slope, divided by the spread of y instead
			// of x.
			double a = (n*sxy - sy*sx) / (n*sy2 - sy*sy);
			double b = (sx - a*sy) / n;			
			
			double[] tmp = new double[2];
			tmp[0] = digits(a);
			tmp[1] = digits(b);
		
			return tmp;		
		}
		
		/**
		 * Uses the leastSquaresRegressionLineX to return an estimated x-value.
		 */
		public double estimateX(double y) 
		{
			double[] tmp = new double[2];
			tmp = leastSquaresRegressionLineX();
			
			double x = tmp[0] * y + tmp[1];
		
			return x;	
		}
		
		/**
		 * Returns the sample variance for x values.
		 */
		public double sampleVarianceX() 
		{					
			// Equals sum((x-mean)^2)/n, so the divisor is n. Example: x={1,2,3} gives (42-36)/9 =
			// 0.667.
			return digits(((n*sx2 - sx*sx) / (n*n)));		
		}
		
		/**
		 * Returns the sample variance for y values.
		 */
		public double sampleVarianceY() 
		{					
			return digits(((n*sy2 - sy*sy) / (n*n)));		
		}
		
		/**
		 * Returns the mean for x values.
		 */
		public double meanX() 
		{					
			return digits((sx / n));		
		}
		
		/**
		 * Returns the mean for y values.
		 */
		public double meanY() 
		{					
			return digits((sy / n));		
		}
		
		/**
		 * Returns the coefficient of determination, e.g. the square
		 * of the correlation coefficient and a measure of how
		 * dependent y is to x.
		 */
		public double coefficientOfDetermination() 
		{
			// Ratio of the spread of the fitted values around mean y to the spread of the observed
			// y. A perfect line gives 1.
			double[] tmp = new double[2];
			tmp = leastSquaresRegressionLineY();
			
			double[] ty = new double[n];
			double[] tx = new double[n];
			
			double explainedSquares = 0;
			double totalSquares = 0;
			double sumY = 0;
			
			for (int j = 0; j < n; j++)
			{
				double tmpy = ((Double) this.y.elementAt(j)).doubleValue();
				ty[j] = tmpy;
				sumY += tmpy;
				
				double tmpx = ((Double) this.x.elementAt(j)).doubleValue();
				tx[j] = tmpx;
		
				double tmpcalc = (tmp[0]*tmpx + tmp[1]);
				// tx[j] is overwritten with the fitted y for that x. The loop below reads this
				// fitted value.
				tx[j] = tmpcalc;		
			}
			
			for (int k = 0; k < n; k++) 
			{
				totalSquares += sqr(ty[k] - sumY / n);
				explainedSquares += sqr(tx[k] - sumY / n);
			}
			
			double cod = explainedSquares / totalSquares;
	
			return digits(cod);
		}
		
		/**
		 * Constructs a confidence interval and returns
		 * an estimated y value Ye for a certain value x and a 
		 * certain confidence alpha.
		 * Ye + (alpha, n) * sr * ( sqrt ((x - meanX)^2/(sum(x ^ 2)-sum(x) ^2/n) + 1/n)). (alpha, n)
		 * is taken from a table of t distribution.
		 * sr = sqrt( ( sum(y^2) - b*sum(y) - a*sum(xy) ) / (n-2) ) where a and b are
		 * the gradient and y axis intersection which defines the least squares
		 * regression line.
		 */
		public double[] confidenceInterval(double x, double _alpha) 
		{
			double[] tmp = new double[2];
			tmp = leastSquaresRegressionLineY();
			
			// Estimated value:
			double ye = tmp[0] * x + tmp[1]; 
			
			// sqrt( ( sum(y^2) - b*sum(y) - a*sum(xy) ) / (n-2) ) where a and y are
			// the "a" and "b" for the least squares regression line.
			double sr = Math.sqrt((sy2 - tmp[1]*sy - tmp[0]*sxy) / (n-2));

			// Db = sqrt( (x - meanX )^2 / (sum(x^2)- sum(x)^2/n) + 1/n )
			double Db = Math.sqrt( ( sqr( x - (sx/n) ) / (sx2 - sqr(sx)/n) ) + 1.0/n);
			
			// db is the allowed divergence from the value ye.
			double db = _alpha*sr*Db;
			
			// Returns [estimate, half-width]. The interval is estimate plus or minus half-width.
			// _alpha is the t-table value.
			double[] interval = new double[2];
			interval[0] = digits(ye);
			interval[1] = digits(db);
			
			return interval;
		}

		/**
		 * Returns the regression error average
		 * (ye = a*xm + b) +- t * sr * ( sqrt ((xm - meanX)^2/(sum(x ^ 2)-sum(x) ^2/n) + 1/n)) where
		 * t is taken from a table. The return value is the average of t * sr * ( sqrt ((xm - meanX)^2/(sum(x ^ 2)-sum(x) ^2/n) + 1/n)).
		 */
		public double regressionErrorAverage(double t) 
		{			
			double a = 0;
			double xm = 0;
			double b = 0;
			double fs = 0;
			double err = 0;
			
			double[] tmp = new double[2];
			tmp = leastSquaresRegressionLineY();
			
			a = tmp[0];
			b = tmp[1];
				
			// sqrt( ( sum(y^2) - b*sum(y) - a*sum(xy) ) / (n-2) ) where a and y are
			// the "a" and "b" for the least squares regression line.
			double sr = Math.sqrt((sy2 - b*sy - a*sxy) / (n-2));
			
			// Averages the half-width t*sr*Db over every stored x. fs is computed but not used.
			for (int i = 0; i < n; i++) 
			{
				xm = ((Double) this.x.elementAt(i)).doubleValue();
				fs = a*xm + b;
											
				err += t * sr * Math.sqrt((( sqr(xm - sx / n)) / (sx2 - sqr(sx) / n)) + 1.0/n);
			}
			
			return digits((err / n));		
		}
		
		/**
		 * Returns the y-axis residual for a certain x,y coordinate, e.g. ydatapoint - ycalculated.
		 */
		public double residuals(int i) 
		{	
			double[] tmp = new double[2];
			tmp = leastSquaresRegressionLineY();
			
			// Estimated value:
			double xm = ((Double) this.x.elementAt(i)).doubleValue();
			double ye = tmp[0] * xm + tmp[1]; 
			double y = ((Double) this.y.elementAt(i)).doubleValue();
			
			return digits((y - ye));
		}
		
		/**
		 * Returns the y-axis residual average calculated.
		 */
		public double residualsAverage() 
		{						
			double y = 0;
			double ye = 0;		
			double xm = 0;
		
			double[] tmp = new double[2];
			tmp = leastSquaresRegressionLineY();
			
			double fs = 0;
				
			for (int i = 0; i < n; i++) 
			{
				y = ((Double) this.y.elementAt(i)).doubleValue();
				xm = ((Double) this.x.elementAt(i)).doubleValue();				
				ye = tmp[0] * xm + tmp[1]; 				
				fs += (y - ye);
			}
			
			return digits((fs / n));		
		}
		
		/**
		 * Returns the test value r * sqrt((n-2)/(1-r^2)) for the Pearson correlation
		 * coefficient r. The correlation can be considered significant (probably not
		 * by chance) when this value exceeds the value taken from a significance table
		 * for the given sample size.
		 */
		public double significance(double r) 
		{					
			// Example: r=0.5, n=6 gives 0.5*sqrt(4/0.75) = 1.155. r of plus or minus 1 divides by
			// zero and gives an infinite result.
			double s = r * Math.sqrt((n-2) / (1- sqr(r)));	
			
			return digits(s);
		}
		
		public int setSignificantDigits(int digits)
		{
			// The accepted range is -1 to 8. Values outside it leave the setting unchanged, and
			// the current value is returned.
			if (digits < -1) 
			{
            return this.significantDigits;
			}
			if (digits > 8)
			{
            return this.significantDigits;
			}
				
			this.significantDigits = digits;
			
			return this.significantDigits;
				
		}
			
		/**
		 * Returns the square of a double value
		 */
		private double sqr(double _in) 
		{
			return _in * _in;
		}

		/**
		 * Rounds the last decimals off
		 */
		private double digits(double r) 
		{
			double a = r;
			
			// -1 (the default) turns rounding off.
			if (significantDigits < 0) 
			{
				return r;
			}
			
			// BigDecimal cannot represent NaN or infinity, so these pass through unchanged.
			if (Double.isNaN(a) || Double.isInfinite(a)) 
			{
				return a;
			}
			
			// Example: with 2 digits, 0.12345 becomes 0.12. Ties round to the even neighbour of
			// the exact binary value.
			a = new BigDecimal(a).setScale(significantDigits, BigDecimal.ROUND_HALF_EVEN).doubleValue();
		
			return a;		
		}
	
	}

   /* *************** DEMO VERSION CODE FOLLOWS */

    private static int creditsLeft = 1700;
	 
   private void payUp() throws CorrelationStatefulDemoException 
   {
      // After 1700 successful decrements every business call throws.
      if (creditsLeft == 0) 
		{
			throw new CorrelationStatefulDemoException(
				"The demo version of the `CorrelationStateful' EJB " +
				"component became unavailable after 1700 method invocations. " +
				"In order to pick up where you left off you may either " +
				"restart your Application Server or redeploy the J2EE Application." );
      }
      else 
		{
			creditsLeft--;
		}		
   }
	 
}
