package com.syvodex.ejb.finance.portfolio;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 *	This is a demo bean. <p>
 *	Demo version of the Volatility EJB component. It contains all the methods and full functionality 
 *	of the original EJB component. <p>
 *	It is NOT a fully functional component since it has a built in restriction, which allows it to be used only for 
 *	a maximum of 600 operations (method invocations) 
 *	When the restriction is exceeded, an exception will be thrown. In order to proceed you have to 
 *	restart the application server or redeploy the EJB component.
 * 	If you are interested in getting a non-restricted version of this EJB component, please contact us.
 *	We have an extensive set of Java packages you may want to look at:<p>
 *	numerical calculus (differentiation, intergration, linear equations solvers, integral transformers),<br>
 *	statistics (descriptive statistics, distributions, hypothesis testing, data series analysis, stochastic processes) <br>
 *	options&futures&interest rates&bond pricing, portfolio optimization, commodity cost of carry, yield equivalents,etc.<p>
 *	These packages have a high functionality and are specially designed to valuate cash flows streams.
 * 	Please do no not hesitate to contact us.
 */

public class VolatilityBean implements SessionBean {
	private SessionContext ctx;
	private VolatilityImplementation innerReference=null;
	
	public void ejbCreate(){
		innerReference=new VolatilityImplementation();
	}
	public void ejbActivate() throws RemoteException{
	}
	public void ejbPassivate() throws RemoteException{
	}
	public void ejbRemove() throws RemoteException{
	}
	
	public void setSessionContext(final SessionContext ctx ) throws RemoteException{
		this.ctx = ctx;
	}
	
	
	/**
	 * The third argument is passed through as the day-count code 0, 1 or 2, not as a number of
	 * days.
	 */
	public double yearDaysRescaling(final double vol, final double days, final int daysInAYear) 
		throws OptionsException, VolatilityDemoException{
		payUp();
		return innerReference.yearDaysRescaling(vol, days, daysInAYear);
	}
	
	public double daysYearRescaling(final double vol, final double days, final int daysInAYear)
		throws OptionsException, VolatilityDemoException{
		payUp();
		return innerReference.daysYearRescaling(vol, days, daysInAYear);
	}
	
	public double historicalEstimate(final double[] assetPrices)
		throws VolatilityDemoException{
		payUp();
		return innerReference.historicalEstimate(assetPrices);
	}
	
	public double historicalEstimateWithDividends(final double[] assetPrices, final double[] dividends) 
		throws OptionsException, VolatilityDemoException{
		payUp();
		return innerReference.historicalEstimateWithDividends(assetPrices, dividends);
	}
	
	public double historicalEstimateStandardError(final double vol,final double observations)
		throws VolatilityDemoException{
		payUp();
		return innerReference.historicalEstimateStandardError(vol,observations);
	}
	
	public double archVolatilityEstimate(final double vLong, final double weightLong, 
						final double[] assetPrices, final double[] weights ) 
		throws OptionsException, VolatilityDemoException{
		payUp();
		return innerReference.archVolatilityEstimate(vLong, weightLong, assetPrices, weights);
	}
	
	public double ewmaVolatilityEstimate(final double lambda, final double lastVariance, 
						final double yesterdaysPrice, final double todaysPrice) 
		throws VolatilityDemoException{
		payUp();
		return innerReference.ewmaVolatilityEstimate(lambda, lastVariance, yesterdaysPrice,todaysPrice);
	}
	
	public double ewmaVolatilityEstimateInduction(final double lambda, final double lastVolatility, 
					final double[] assetPrices, final double[] pricesLagged)
		throws VolatilityDemoException{
		payUp();
		return innerReference.ewmaVolatilityEstimateInduction(lambda, lastVolatility, assetPrices, pricesLagged);
	}
	
	public double returnDuringithDay(final double priceInCurrDay,final double priceInPrevDay) 
		throws VolatilityDemoException{
		payUp();
		return innerReference.returnDuringithDay(priceInCurrDay, priceInPrevDay);
	}
	
	public double variance(final double[] firstSerie, final double[] secondSerie)
		throws VolatilityDemoException{
		payUp();
		return innerReference.variance(firstSerie, secondSerie);
	}
	
	public double variance(final double[] serie)
		throws VolatilityDemoException{
		payUp();
		return innerReference.variance(serie);
	}
	
	public double garchVolatilityEstimate(final double vLong,final double weightLong, final double lastVolatility, final double lastWeight,
			 final double lastPrice, final double currentPrice, final double currentWeight)
		throws OptionsException, VolatilityDemoException{
		payUp();
		return innerReference.garchVolatilityEstimate(vLong, weightLong, lastVolatility, lastWeight, 
								lastPrice, currentPrice, currentWeight);
	}
	
	
		/**
		*	This class contains the actual implementation of the bean's methods
		*/
	private static class VolatilityImplementation implements Serializable{
		
		/**
		*	This function measures a volatility (STANDARD DEVIATION), which has a time span in a set of days, over 1 single year
		*	@param vol is the volatility (=standard deviation) of an asset
		*	@param days is-the number of days until the asset's volatility is calculated
		*	@param dayCountConvention selects the number of days in a year: 0 for 252, 1 for 360, 2 for 365
		*	It returns the volatility annualized by the number of days in a year. The volatility is characterized by the standard deviation.
		*/
		
		public double yearDaysRescaling(final double vol, final double days, final int dayCountConvention) 
				throws OptionsException{
			// Any code other than 0, 1 or 2 throws OptionsException before any calculation is
			// done.
			int myDays=0;
			switch(dayCountConvention){
				case 0: myDays=252; break;
				case 1: myDays=360; break;
				case 2: myDays=365; break;
				default: throw new OptionsException("Invalid annual day count convention. Please refer to the constants specified inside the OptionsConstants class.");
			}
			// myDays is an int but days is a double, so the division is floating point. Example:
			// vol=0.3, days=63, code 0 gives 0.3*sqrt(0.25) = 0.15.
			final double result=vol*Math.sqrt(days/myDays);
			return result;
		}
		
		/**
		*	This function measures a volatility (STANDARD DEVIATION), which has a time span in a whole year, over a set of days
		*	@param vol is the volatility (=standard deviation) of an asset
		*	@param days is the number of days until the asset's volatility is calculated
		*	@param dayCountConvention selects the number of days in a year: 0 for 252, 1 for 360, 2 for 365
		*	The volatility is characterized by the standard deviation.
		*/
		
		public double daysYearRescaling(final double vol, final double days, final int dayCountConvention) 
				throws OptionsException{
			int myDays=0;
			switch(dayCountConvention){
				case 0: myDays=252; break;
				case 1: myDays=360; break;
				case 2: myDays=365; break;
				default: throw new OptionsException("Invalid annual day count convention. Please refer to the constants specified inside the OptionsConstants class.");
			}
			// This is the inverse of yearDaysRescaling. days=0 gives Infinity. Example: vol=0.02,
			// days=1, code 0 gives 0.02*sqrt(252) ≈ 0.3175.
			final double result=vol*Math.sqrt(myDays/days);
			return result;
		}
		/**
		*	This function measures a volatility (STANDARD DEVIATION), which has a time span in a set of days, over 1 single year
		*	@param vol is the volatility (=standard deviation) of an asset
		*	@param days is the number of days until the asset's volatility is calculated
		*	@param dayCountConvention selects the number of days in a year: 0 for 252, 1 for 360, 2 for 365
		*	It returns the volatility annualized by the number of days in a year. The volatility is characterized by the standard deviation.
		*/
		
		public double volatilityTradingYearDaysRescaling(final double vol, final double days, final int dayCountConvention) 
				throws OptionsException{
			int myDays=0;
			switch(dayCountConvention){
				case 0: myDays=252; break;
				case 1: myDays=360; break;
				case 2: myDays=365; break;
				default: throw new OptionsException("Invalid annual day count convention. Please refer to the constants specified inside the OptionsConstants class.");
			}
			// Same formula as yearDaysRescaling.
			final double result=vol*Math.sqrt(days/myDays);
			return result;
		}
		
		
		/*
		*	Estimate the volatility (STANDARD DEVIATION) on an asset based on its daily prices series (historical volatility)
		* 	@param dailyPrices is an array, which contains the daily prices of an asset
		*
		*	NOTE:This method DOES NOT consider the fluctuations due to dividends 
		*	(it means it estimates volatility relying on a set of prices, which does not consider the fluctuations of an asset's prices based on dividends paid)
		*	If you want to consider dividends, use the method historicalEstimateWithDividends().
		*/
		
		public double historicalEstimate(final double[] dailyPrices){
			double sum=0.0D;
			// An empty array throws NegativeArraySizeException. With fewer than 3 prices the
			// result is NaN: one price leaves no ratios, and two prices make the n-1 divisor 0.
			final double[] ratios= new double[dailyPrices.length-1];
			for (int i=0; i<dailyPrices.length-1; i++){
				// Each price is divided by the next one in the array, so the order of the array
				// changes the ratios.
				ratios[i]=(dailyPrices[i]/dailyPrices[i+1]);
			}
			for (int i=0; i<ratios.length; i++){
				sum+=ratios[i];
			}
			final double mean=sum/ratios.length;
			double sum2=0.0D;
			for (int i=0; i<ratios.length; i++){
				sum2+=Math.pow(ratios[i]-mean,2.0D);
			}
			// Sample standard deviation of the ratios, divided by count-1. Example: prices
			// {100,100,50} give ratios 1 and 2, mean 1.5, sum2=0.5, result sqrt(0.5) ≈ 0.707.
			final double result=Math.sqrt((1D/(ratios.length-1D))*(sum2));
			return result;
		}
		
		/**
		* This method estimates the volatility (=STANDARD DEVIATION) on an asset based on its daily prices series (=historical volatility)
		* @param dailyPrices is an array, which contains the daily close prices of an asset
		* @param dailyDividends is an array, which containts the daily dividends paid by the asset (if it does not pay dividends specify 0 for each day)
		* The dividends are added to the prices of the same day before the volatility is estimated.
		*/
		public double historicalEstimateWithDividends(final double[] dailyPrices, final double[] dailyDividends)
			throws OptionsException{
			if (dailyPrices.length != dailyDividends.length) 
				throw new OptionsException("The number of asset prices must be equal to the number of dividends paid");
			final double[] newPrices= new double[dailyPrices.length];
			for (int i=0; i<dailyPrices.length; i++){
				// Each day's dividend is added to the price of the same day before the ratios are
				// taken.
				newPrices[i]=dailyPrices[i]+dailyDividends[i];
			}
			return historicalEstimate(newPrices);
		}
		
		/**
		 * This method gives you a MEASURE of the ERROR made when you estimate volatility using the historical method
		 * @param estimatedVolatility is the estimated volatility according to the historical method
		 * @param numberOfObservations is the number of data points taken into account when calculating volatility
		 * It returns the standard error of the estimated volatility.
		 */
		public double historicalEstimateStandardError(final double estimatedVolatility,  final double numberOfObservations){
			// Example: vol=0.2 and 50 observations give 0.2/sqrt(100) = 0.02.
			return estimatedVolatility/Math.pow(2D*numberOfObservations,0.5D);
		}
		/**
		 * 	This method returns the return during the i-th day (a continuously compounded return)
		 * 	@param currDayPrice is the asset's price until the last moment of the current day
		 * 	@param prevDayPrice is the asset's price until the last moment of the previous day
		 */
		public double returnDuringithDay(final double currDayPrice, final double prevDayPrice){
			// Example: 110 after 100 gives ln(1.1) ≈ 0.0953. A price of 0 gives -Infinity or
			// Infinity, and a negative ratio gives NaN.
			return Math.log(currDayPrice/prevDayPrice);
		}
		
		/**
		 * Estimates the VOLATILITY (STANDARD DEVIATION) of an asset using the ARCH(m) estimation method
		 * @param variance this is the asset's long term variance
		 * @param weight this is this weight assigned to the aset's long term variance
		 * @param prices this is an array filled in with the asset's prices for which you estimate the next day's volatility
		 * @param weights  is an array, which contains the weights assigned to each ith-day return of the asset,
		 * one for each pair of successive prices, so it holds one item less than prices
		 * This method does NOT return the VARIANCE, but instead, the STANDARD DEVIATION of the asset.
		 * Note: the sum of (weights + weight) must be equal to 1
		 */
		public double archVolatilityEstimate(final double variance, final double weight, final double[] prices, final double[] weights) 
			throws OptionsException{
			if (prices.length - 1 != weights.length) throw new OptionsException("The number of returns (one less than the number of prices) is not equal to the number of weights");
			double sumOfWeights=0.0D;
			for (int i=0; i<weights.length; i++){
				sumOfWeights+=weights[i];
			}
			// The sum of the array weights plus weight must equal 1.0 within rounding, or
			// OptionsException is thrown.
			if (Math.abs(sumOfWeights + weight - 1.0D) > 1e-9) throw new OptionsException("The sum of weights must be 1");
			double sum=0.0D;
			for (int i=0; i<prices.length-1; i++){
				// Each term uses the squared log ratio of a price to the price after it.
				sum+=weights[i]*Math.pow(Math.log(prices[i]/prices[i+1]), 2.0D);
			}
			// The long-term variance enters already weighted by weight, and the square root turns
			// the variance into a volatility.
			final double result=Math.sqrt((weight*variance) + sum);
			return result;
		}
		
		/**
		 * 	This method calculates the VOLATILITY of an asset considering the weight assigned to the asset's last price and 
		 *  the previous estimate of the asset's volatility, using the EWMA (exponential weighted moving average) method.
		 * @param lambda is the decay factor
		 * @param lastVolatility is the previous volatility estimate of the asset
		 * @param lastPrice an asset's price in the day when you valuate the est of the asset's volatility
		 * @param previousPrice an asset's price from the day before the day to which you valuate the volatility of the asset
		 */
		public double ewmaVolatilityEstimate(final double lambda, final double lastVolatility, final double lastPrice, 
										final double previousPrice){
			// lastVolatility is squared here, so callers pass a volatility even where the bean
			// calls the parameter lastVariance.
			final double last=Math.pow(lastVolatility,2.0D);
			final double previous= Math.pow(Math.log(lastPrice/previousPrice), 2.0D);
			// Example: lambda=0.94, vol=0.01, prices 101 and 100 give r²≈0.000099, then
			// 0.000094+0.00000594 ≈ 0.0000999, and sqrt gives ≈0.009996.
			final double result=Math.sqrt(lambda*last + (1.0D-lambda)*previous);
			return result;
		}
		
		/**
		 * 	Returns the volatility estimate of an asset by induction
		 * 	Note: the arrays must have the same number of items
		 * 	@param lambda is the decay factor
		 *	@param lastVolatility is the previous volatility estimate of the asset
		 *	@param assetPrices is an array, which contains the historical prices of the asset
		 * 	@param assetDelayedPrices is an array, which contains the prices of the asset lagged wit at least 1 time interval (1 day)
		 * 	NOTE: the volatility estimates prescribes that present days influence future days 
		 * ( the highest influence on the future volatility is given by the most recent day)
		 */
		public double ewmaVolatilityEstimateInduction(final double lambda, final double lastVolatility, final double[] assetPrices, final double[] assetDelayedPrices){
			// The length comes from assetPrices, so assetDelayedPrices must be at least as long.
			final int l=assetPrices.length;
			double sum=0.0D;
			for (int i=0; i<l; i++){
				// The term for index i gets weight (1-lambda)*lambda^i, so index 0 gets the
				// largest weight.
				sum+=(1-lambda)*Math.pow(lambda,i) * Math.pow(Math.log(assetPrices[i]/assetDelayedPrices[i]), 2.0D);
			}
			// The previous volatility is discounted by lambda raised to the full array length l,
			// so the weights add up to 1.
			final double result= Math.sqrt(sum+ Math.pow(lambda,l)*Math.pow(lastVolatility, 2.0D));
			return result;
		}
		
		/**
		 * Calculates the variance of a finance
		 * @param seriesX is an array with the probabilities of the scenarios
		 * @param seriesY is an array of y values
		 */
		public double variance(final double[] seriesX,final double[] seriesY){
			// seriesY is used as both series, so this gives the probability-weighted variance.
			return covariance(seriesX,seriesY,seriesY);
		}
		/**
		 * Calculates the variance of a finance
		 * @param serie a finance's data series
		 */
		public double variance(final double[] serie){
			// Population variance that divides by n; an empty series gives NaN.
			return covariance(serie,serie);
		}
		
		/**
		 * This method estimates the volatility using the GARCH(1,1) model
		 * @param lastVariance is the long term VARIANCE, based on which we estimate daily volatility
		 * @param lastWeight is the weight assigned to the long term variance (last weigh +last vol wight +today's counted price weight should be equal to 1)
		 * @param lastVolatility is the last estimate of the volatility
		 * @param lastWeight2 is the weight assigned to the most recent estimate of the volatility
		 * @param yesterdayPrice is the price of the asset yesterday (or the last day of the series you analyze)
		 * @param todayPrice is the price of the asset today (or any other day of the series you analyze or the day for which you estimate the future volatility)
		 * @param todayWeight  is the weight this method assigns to the squared return between yesterday and today
		 * Note: the weights must sum 1!!!
		 */
		public double garchVolatilityEstimate(final double lastVariance, final double lastWeight,final double lastVolatility, final double lastWeight2,
						final double yesterdayPrice, final double todayPrice, final double todayWeight) 
				throws OptionsException {
			// All three weights are checked together and must add to 1 within rounding, or
			// OptionsException is thrown.
			if (Math.abs(lastWeight+lastWeight2+todayWeight-1D)>1e-9) throw new OptionsException("The sum of weights associated with the long term variance, " +
			"previous estimate of the volatility and the asset price should be 1");
			// The log ratio is squared, so swapping yesterday and today gives the same result.
			// Example: weights 0.1/0.8/0.1, long-term variance 0.0002, vol 0.01, prices 100 and
			// 101 give 0.00002+0.00008+0.0000099, and sqrt gives ≈0.01048.
			final double summ=( lastWeight *lastVariance + todayWeight*Math.pow(Math.log(yesterdayPrice/todayPrice),2D) + lastWeight2*Math.pow(lastVolatility,2D));
			return Math.sqrt(summ);
		}
		
		/**
		 * This method estimates the volatility using the GARCH(1,1) model
		 * @param lastVariance is the long term VARIANCE, based on which we estimate daily volatility
		 * @param lastWeight is the weight assigned to the long term variance (last weigh +last vol wight +today's counted price weight should be equal to 1)
		 * @param lastVolatility is the last estimate of the volatility
		 * @param lastWeight2 is the weight assigned to the most recent estimate of the volatility
		 * @param minusOneSquaredReturn is the return of an asset between the (n-1)-th day and the (n-2)-th day; it is squared by this method
		 * @param minusOneSquaredWeight  is the weight this method assigns to the return of the between asset the (n-1)-th day and the (n-2)-th day
		 * Note: the weights must sum 1
		 */
		public double garchVolatilityEstimate(final double lastVariance, final double lastWeight,final double lastVolatility, final double lastWeight2,
						final double minusOneSquaredReturn, final double minusOneSquaredWeight) 
				throws OptionsException {
			if (Math.abs(lastWeight+lastWeight2+minusOneSquaredWeight-1D)>1e-9) throw new OptionsException("The sum of weights associated with the long term variance," +
			"previous estimate of the volatility and the asset price should be 1");
			// This overload takes the return directly and squares it instead of working it out
			// from two prices.
			final double summ=( lastWeight *lastVariance + minusOneSquaredWeight*Math.pow(minusOneSquaredReturn,2D)+ lastWeight2*Math.pow(lastVolatility,2D));
			return Math.sqrt(summ);
		}
		
		
		
		/*
		*	Helper methods used by the variance methods
		*/
		
		/**
		* This function returns the COVARIANCE of 2 functions(=asset prices).
		* @param p  is an array that contains the probability of a possible scenario.
		* @param x and y are 2 arrays each containing a possible scenario for the variables x and y. (EG: the return of asset x during 10 possible scenarios)
		* It calculates SUM p[i]*(x[i]-E(x))*(y[i]-E(y)), where E(x) and E(y) are the means weighted by the probabilities p.
		*/
		
		private double covariance(final double[] p,final double[] x, final double[] y){
			// The length comes from p, and the weighted means are taken with p as given, without
			// normalising.
			final int n=p.length;
			double sum=0.0D;
			for (int i=0; i<=n-1; i++){
				sum+=p[i]* (x[i]-expectedReturn(p,x)) *(y[i]- expectedReturn(p, y));
			}
			return sum;
		}
		/**
		 * 	Returns the covariance of 2 data series
		 * 	@param x is an array of x values
		 *	@param y is an array of y values
		 * 	this method calculates the covariance of `x' and `y' in form COV= 1/n SUM {i=0,n-1} (x[i]-m[x])*(y[i]-m[y])
		 */
		private double covariance(final double[] x, final double[] y){
			double summ1=0.0D; // local variable for the 1-st SUM
			double summ2=0.0D;  // local variable for the 2-nd SUM
			double summ3=0.0D; // local variable for the 3rd SUM
			// Divides by n, not n-1. An empty x gives NaN, and a shorter y throws.
			final int n=x.length; // the length of the x array
			double meanX;
			double meanY;
			double result;
			for (int i=0; i<=n-1; i++){
				summ1+=x[i];
				summ2+=y[i];
			}
			meanX=summ1/n; //here is the mean value of X
			meanY=summ2/n; //here is the mean value of Y
			for (int i=0; i<=n-1; i++){
				summ3+=(x[i]-meanX) * (y[i]-meanY);
			}
			result=summ3/n;
			return result;
		}
		
		
		private double expectedReturn(final double[] weights, final double[] returns){
			// The length comes from weights; returns must be at least as long.
			final int n=weights.length;
			double summ=0.0D;
			for (int i=0; i<=n-1; i++){
				summ+=weights[i]*returns[i];
			}
			return summ;
		}
		
		/**
		 * Based on the prices of an asset during a sequence of time, this method calculates the expected return of the asset.
		 * The assumption is that the market is efficient and the returns are equally probable. So, the expected return is the
		 * total return divides to the number of elements of the array.
		 */
		private double expectedReturn(final double[] returns){
			final int n=returns.length;
			double summ=0.0D;
			for (int i=0; i<=n-1; i++){
				summ+=returns[i];
			}
			// Plain arithmetic mean; an empty array gives 0/0 = NaN.
			return (summ/n);
		}
		
	} /*End of the VolatilityImplemenentation class */
	
	/*--------------------------------------------------------------------*/
	
	/**
	 * Limits the number of method invocations of this demo component.
	*/
	private static int creditsLeft = 600;
	/**
	 * Static budget shared by every instance of this bean in the class loader. After 600
	 * successful calls every call throws until the class is loaded again.
	 */
	private void payUp() throws VolatilityDemoException {
		if (creditsLeft == 0) {
			throw new VolatilityDemoException(
				"The demo version of the `Volatility' EJB component became unavailable " +
				"after 600 method invocations. In order to pick up where you left " +
				"off you may either restart your Application Server or redeploy the J2EE Application.");
		}
		else creditsLeft--;
	}
} /* Ends the VolatilityBean class*/
