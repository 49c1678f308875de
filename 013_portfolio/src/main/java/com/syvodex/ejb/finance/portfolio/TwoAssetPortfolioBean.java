package com.syvodex.ejb.finance.portfolio;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This a demo bean. <p>
 * This bean contains exactly the same methods as the original one <p>
 * but it is not fully functional.<p>
 * You can use this bean for 450 operations (method invocations).
 * When this number is exceeded, the bean will throw a `fake' exception.
 * In order to perform operations again you have to restart the application server or redeploy the bean. 
 * If you are interested in getting a fully functional version of this 
 * bean, please contact us. 
 * We have a large variety of java packages you may want to turn to:<p>
 * matrix algebra, statistics, differential equations, integral transforms, etc.
 */

public class TwoAssetPortfolioBean implements SessionBean {
	private SessionContext ctx;
	private TwoAssetPortfolioImplementation innerReference=null;
	/**
	 * The implementation holds no fields, so one instance per bean is enough and every call made
	 * after creation is handed to it.
	 */
	public void ejbCreate(){
		innerReference= new TwoAssetPortfolioImplementation();
	}
	public void ejbActivate() throws RemoteException{
	}
	public void ejbPassivate() throws RemoteException{
	}
	public void ejbRemove() throws RemoteException{
	}
	
	public void setSessionContext(final SessionContext ctx) throws RemoteException{
		this.ctx=ctx;
	}
	
	public double correlationCoef(final double covariance,final double sigmaX, final double sigmaY)
		throws TwoAssetPortfolioDemoException{
		// The credit is charged before any work is done, so a call rejected by payUp does no
		// calculation. Argument errors in the calculation still use up a credit.
		payUp();
		return innerReference.correlationCoef(covariance,sigmaX,sigmaY);
	}
	
	public double covariance(final double[] returns, final double[] seriesX, final double[] seriesY) 
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.covariance(returns, seriesX, seriesY);
	}
	
	public double covariance(final double[] seriesX, final double[] seriesY)
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.covariance(seriesX, seriesY);
	}
	
	public double standardDeviation(final double[] serieX, final double[] serieY) 
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.standardDeviation(serieX, serieY);
	}
	
	public double standardDeviation(final double[] serie) 
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.standardDeviation(serie);
	}
	
	public double portfolio2Variance(final double weightStock,final double sigmaStock, 
				final double sigmaBond, final  double correlationCoef) 
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.portfolio2Variance(weightStock, sigmaStock, sigmaBond, correlationCoef);
	}
	
	public double portfolio2Risk(final double weightStock,final double sigmaStock, 
				final double sigmaBond, final double covariance) 
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.portfolio2Risk(weightStock, sigmaStock, sigmaBond, covariance);
	}
	
	public double portfolio2Return( final double weightStock, final double retStock, 
					final double retBond) 
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.portfolio2Return(weightStock, retStock, retBond);
	}
	
	public double weight2MinimizeRisk(final double sigmaStock, final double sigmaBond, 
					final double correlationCoef) 
		throws TwoAssetPortfolioDemoException{
		payUp();
		return innerReference.weight2MinimizeRisk(sigmaStock,sigmaBond, correlationCoef);
	}
	
	
	/**
	*	This class contains the actual implementation of the bean's methods
	*/
	private static class TwoAssetPortfolioImplementation implements Serializable{
		
		/*
		*	Returns the correlation coefficient of 2 stocks
		* 	@param covariance the covariance of the 2 stocks
		* 	@param sigmaX the volatility of the `x' stock
		* 	@param sigmaY the volatility of the `y' stock
		*/
	
		public double correlationCoef(final double covariance, final double sigmaX, final double sigmaY){
			// Division by zero volatility does not throw in double arithmetic; it gives Infinity,
			// or NaN when covariance is also 0. Example: 0.01/(0.2*0.25) = 0.2.
			return covariance/(sigmaX*sigmaY);
		}
		
		
		/*
		*	Returns the covariance of 2 data series
		*	@param returns the probability of a scenario among a set of possible scenarios
		* 	@param seriesX an array filled with `x' values (e.g. the return of some asset during `n' scenarios)
		* 	@param seriesY an array filled with `y' values (e.g. the return of some asset during `n' scenarios)
		* 	this method calculates the covariance of `x' and `y' in form SUM(i=0; n-1) p[i]*(x[i]-E(x))*(y[i]-E(y))
		*/
		
		public double covariance(final double[] returns, final double[] seriesX, final double[] seriesY){
			// The loop length comes from the probability array, so seriesX and seriesY must be at
			// least as long or an ArrayIndexOutOfBoundsException is thrown. Example: p={0.5,0.5},
			// x={0.1,0.3}, y={0.2,0.0} gives E(x)=0.2, E(y)=0.1, sum=0.5*(-0.1)*0.1+0.5*0.1*(-0.1)
			// = -0.01.
			final int n=returns.length;
			double summ=0.0D;
			for (int i=0; i<=n-1; i++){
				summ+=returns[i]* (seriesX[i]- expectedReturn(returns,seriesX)) * (seriesY[i]- expectedReturn(returns, seriesY));
			}
			return summ;
			
		}
		
		/**
		 * A probability-weighted sum. The weights are not normalised, so the result is a true mean
		 * only when the probabilities add to 1.
		 */
		private double expectedReturn(final double[] returns, final double[] serie){
			final int n=returns.length;
			double summ=0.0D;
			for (int i=0; i<=n-1; i++){
				summ+=returns[i]*serie[i];
			}
			return summ;
		}
		/**
		 * 	Returns the covariance of 2 data series
		 * 	@param seriesX is an array of x values
		 *	@param seriesY is an array of y values
		 * 	this method calculates the covariance of `x' and `y' in form COV= 1/n SUM {i=0,n-1} (x[i]-m[x])*(y[i]-m[y])
		 */
		
		public double covariance(final double[] seriesX, final double[] seriesY){
			double summ1=0.0D; // local variable for the 1-st SUM
			double summ2=0.0D;  // local variable for the 2-nd SUM
			double summ3=0.0D; // local variable for the 3rd SUM
			// Divides by n, not n-1 (population covariance). An empty seriesX gives 0/0 = NaN, and
			// a shorter seriesY throws.
			final int n=seriesX.length; // the length of the seriesX array
			double meanX;
			double meanY;
			double result;
			for (int i=0; i<=n-1; i++){
				summ1+=seriesX[i];
				summ2+=seriesY[i];
			}
			meanX=summ1/n; //here is the mean value of X
			meanY=summ2/n; //here is the mean value of Y
			for (int i=0; i<=n-1; i++){
				summ3+=(seriesX[i]-meanX) * (seriesY[i]-meanY);
			}
			// Example: x={1,2,3}, y={2,4,6} gives means 2 and 4, summ3=2+0+2=4, result 4/3 ≈
			// 1.333.
			result=summ3/n;
			return result;
		}
		
		/*
		*	This function returns the STANDARD DEVIATION (SIGMA=sqrt(VARIANCE)) of an asset
		*	@param X is an array with the probabilities of the scenarios
		*	@param Y is a data series of an asset
		*/
		
		public double standardDeviation(final double[] X, final double[] Y){
			// The series is passed as both x and y, which turns the weighted covariance into the
			// weighted variance. A negative variance gives NaN from Math.pow(...,0.5).
			return Math.pow(covariance(X,Y,Y), 0.5D);
		}
		/**
		 * Calculates the standard deviation of a finance
		 * @param serie a finance's data series
		 */
		
		public double standardDeviation(final double[] serie){
			return Math.pow(covariance(serie,serie),0.5D);
		}
		/**
		 * This method returns the VARIANCE of a 2 asset portfolio
		 * @param b the weight of the stocks in the portfolio (weight of bonds will be 1-b)
		 * @param x is the STANDARD DEVIATION (=sigma) of an stock asset
		 * @param y is the STANDARD DEVIATION (=sigma) of a bond asset
		 * @param p is the correlation COEFFICIENT betwen the stocka and bonds
		 */
		public double  portfolio2Variance(final double b, final double x, final double y, final double p){
			// Example: b=0.6, x=0.2, y=0.1, p=0.5 gives 0.0144+0.0016+0.0048 = 0.0208.
			final double result=b*b*x*x  + (1-b)*(1-b)*y*y + (2D*b*(1D-b)*x*y*p );
			return result;
		}
		/**
		 * This method returns the RISK (=STANDARD DEVIATION) of a 2 asset portfolio
		 * @param b the weight of the stocks in the total portfolio (e.g. 0.3 means that 30% of the portfolio is invested in stocks)
		 * @param x is the STANDARD DEVIATION of the stock portion of the portfolio (e.g. 0.25 means the stocks have a standard deviation of 25%)
		 * @param y is the STANDARD DEVIATION of the bonds portion of the portfolio
		 * @param c is the covariance between the stocks and bonds
		 */
		public double portfolio2Risk(final double b, final double x, final double y, final double c){
			// Unlike portfolio2Variance, c is already a covariance, so the cross term has no x*y.
			// Example: b=0.5, x=0.2, y=0.1, c=0.01 gives 0.01+0.0025+0.005 = 0.0175, and sqrt
			// gives ≈0.1323.
			final double variance=b*b*x*x  + (1.0D-b)*(1.0D-b)*y*y + (2.0D*b*(1.0D-b)*c );
			return Math.sqrt(variance);
		}
		
		/**
		 * This method returns the return of a portfolio of 2 assets(e.g.stock and bonds)
		 * @param b is the proportion of the assets in the portfolio (e.g 0.3 means that 30% of the portfolio consists of assets of type x)
		 * @param x is the return of an asset
		 * @param y is the return of the other asset
		 * The return this method gives is between x and y (or equal to)
		 */
		
		public double portfolio2Return(final double b, final double x, final double y){
			// The result lies between x and y only when b is in [0,1]; b itself is not checked.
			// Example: b=0.3, x=0.1, y=0.04 gives 0.03+0.028 = 0.058.
			final double result=b*x + (1.0D-b)*y;
			return result;
		}
		/**
		 * This method returns the weight of STOCKS for which the risk of a portfolio (STOCKS+BONDS) portfolio is minimized
		 * @param x is the VARIANCE of the stock portion of the portfolio 
		 * @param y is the VARIANCE of the bond portion of the portfolio
		 * @param p is the CORRELATION COEFFICIENT between the stock and bond portions of the portfolio
		 * To get the weight of the bonds in the portfolio just substract the result from 1 (the sum of the weights must be 1)
		 */
		public double weight2MinimizeRisk(final double x, final double y, final double p){
			// x and y are square-rooted here, so they are read as variances. Example: x=0.04,
			// y=0.01, p=0 gives 0.01/0.05 = 0.2.
			final double numerator = y - (p * Math.sqrt(x) * Math.sqrt(y));
			// The denominator is 0 when x equals y and p is 1, which gives NaN or Infinity rather
			// than an exception.
			final double denominator= x + y -(2D*p*Math.sqrt(x)*Math.sqrt(y));
			final double result= numerator/denominator;
			return result;
		}
		
		
		
		
		/*
		The below methods are not used by the above methods.
		*/
		/**
		 *	Returns the weight assigned to a stock (characterized by x, the standard deviation of its price changes) in a 2 assets portfolio (1 stock and 1 bond),
		 *	if the correlation coefficient between the respective stock and bond is 0.
		 *	@param x is the STANDARD DEVIATION of a 1 asset you invest in
		 *	@param y is the STANDARD DEVIATION of an other asset you invest in
		 */
	
		public double weight2Uncorrelated(final double x, final double y){
			// Example: x=0.2, y=0.1 gives 0.01/(0.04+0.01) = 0.2.
			final double result= (y*y) / (x*x + y*y);
			return result;
		}
		/**
		 *	Returns the weight assigned to an asset in a 2 asset PERFECTLY NEGATIVELY CORRELATED portfolio (e.g. 1 stock and 1 bond)
		 *	@param x is the standard deviation (=volatility) of of an asset you invest in (e.g. a stock)
		 *	@param y is the standard deviation (=volatility) of an other asset you invest in (e.g a bond)
		 */
		public double weight2NCorrelated(final double x, final double y){
			// Example: x=0.2, y=0.1 gives 0.1/0.3 ≈ 0.333.
			final double result=y/ (x+y);
			return result;
		}
		
		
		
	} /* ends the TwoAssetPortfolioImplementation class */
	
	
	/*--------------------------------------------------------------------*/
	
	/**
	 * Limits the number of method invocations of this demo component.
	*/
	private static int creditsLeft = 450;
	/**
	 * creditsLeft is static, so every instance of this bean class in the same class loader shares
	 * the one budget. After 450 successful calls every later call throws until the class is loaded
	 * again.
	 */
	private void payUp() throws TwoAssetPortfolioDemoException {
		if (creditsLeft == 0) {
			throw new TwoAssetPortfolioDemoException(
				"The demo version of the `TwoAssetPortfolio' EJB component became unavailable " +
				"after 450 method invocations. In order to pick up where you left " +
				"off you may either restart your Application Server or redeploy the J2EE Application.");
		}
		else creditsLeft--;
	}
} /* Ends the TwoAssetPortfolioBean class */
