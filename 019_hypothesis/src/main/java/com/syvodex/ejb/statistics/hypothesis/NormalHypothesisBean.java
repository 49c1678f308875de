package com.syvodex.ejb.statistics.hypothesis;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean offering two-sided and one-sided large-sample tests built on normal
 * quantiles. Every business method spends one credit in payUp before it delegates, so a call that
 * the argument checks reject still uses up a credit. Each test returns true when its statistic
 * stays in the acceptance region, that is, when the null hypothesis is kept.
 */
public class NormalHypothesisBean implements SessionBean {	
	private SessionContext ctx;
	private NormalHypothesisImplementation innerReference=null;
	
	/*Initializes the stateless bean...*/
	public void ejbCreate() {
		// The container calls ejbCreate before any business method reaches this instance, so
		// innerReference is set before the wrappers below use it.
		innerReference=new NormalHypothesisImplementation();
	}
	/*Called by the container when the bean is activated*/
	public void ejbActivate() throws RemoteException{}
	/*Called by the container when the inner container deems the bean `inactive'*/
	public void ejbPassivate() throws RemoteException{}	
	/*Called by the container when the bean requested to be terminated*/
	public void ejbRemove() throws RemoteException{}
	/*Set the bean's context*/
	public void setSessionContext(SessionContext c) throws RemoteException { ctx = c; }
	
	/*(Local) Access to inner reference*/
	public boolean meansDifference(double sm, double sh, double d, double sx, double sy, int nx, int ny, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.meansDifference(sm,sh,d,sx,sy,nx,ny,alfa); }
	public boolean meanTest(double sm, double sh, double sigma, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.meanTest(sm,sh,sigma,n,alfa); }
	public boolean percentageTest(double sp, double shp, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.percentageTest(sp,shp,n,alfa); }
	public boolean sideMean(boolean toTheRight, double sm, double sh, double sigma, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.sideMean(toTheRight, sm,sh,sigma,n,alfa); }
	public boolean sideMeansDifference(boolean toTheRight, double sm, double sh, double d, double sx, double sy, int nx, int ny, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.sideMeansDifference(toTheRight, sm,sh,d,sx,sy,nx,ny,alfa); }
	public boolean sidePercentage(boolean toTheRight, double sp, double shp, int n, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.sidePercentage(toTheRight, sp,shp,n,alfa); }
	public boolean percentageDifference(double sp, double tp, double d, int nx, int ny, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.percentageDifference(sp, tp, d, nx, ny, alfa); }
	public boolean sidePercentageDifference(boolean toTheRight, double sp, double tp, double d, int nx, int ny, double alfa) throws NormalHypothesisException, NormalHypothesisDemoException { payUp();
		return innerReference.sidePercentageDifference(toTheRight, sp, tp, d, nx, ny, alfa); }

	/*Implements the VERY ESSENCE behind the EJB Component*/
	private static class NormalHypothesisImplementation implements Serializable {
		
		/**
		 * One NormalD per implementation object, shared by every test for its quantile lookups.
		 */
		private NormalD normalDistribution=new NormalD();//to satisfy our forthcoming 'NormalD' lookups...
		
		 /* This method implements hypothesis verification on the difference between two means
			from large samples extracted from respectively two normal or quasi-normal populations
			$X$ and $Y$.  Specifically, it verifies the null hypothesis
			$M = \mu_X - \mu_Y - \delta = 0$ against bilateral $M \ne 0$.
			*** IN THIS METHOD, the values of $\mu_X$ and $\mu_Y$ are REPLACED BY SAMPLE MEAN VALUES
			and $\delta$ is allowed to assume any value on the real axis, rather than being
			constrained to be normalized or non-negative. 
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA
			remainder. It returns a boolean value, which is TRUE if the statistic $M$ falls
			within the interval bounded by the quantile associated with the normal probability
			$\alpha \over {100}$ about the mean-value. Each value of ${\alpha \over {100}}$
			falling between $0$ and $100$ is assigned a distinct quantile through the routine
			<CODE>nInverse</CODE> in class <CODE>NormalD</CODE>. 
			The size of the samples extracted from populations $X$ and $Y$ is VARIABLE and explicitly provided
			by the caller.  The standard deviations of distributions $X$ and $Y$ are provided
			by the caller but no assumption is made on their equality. 
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.  */
		public boolean meansDifference(double sm, double sh, double d, double sx, double sy, int nx, int ny, double alfa) throws NormalHypothesisException {
			// The checks run in this order, so when several arguments are bad the sample-size
			// message is reported. A standard deviation of zero passes. If sx and sy are both zero
			// the denominator below is zero, and M becomes infinite, or NaN when sm-sh-d is also
			// zero. Against a finite Z either case returns false.
			if(nx<=0||ny<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(sx<0.0||sy<0.0)throw new NormalHypothesisException("The standard deviation must be a positive number.");
			// alfa is the significance level in percent, and both ends, 0 and 100, are accepted.
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			
			// Two-sided quantile: for alfa = 5 the argument is (1 + 0.95)/2 = 0.975. M is the
			// sample mean difference less d, divided by sqrt(sx²/nx + sy²/ny). With sx = 2, nx =
			// 4, sy = 3, ny = 9 that error is sqrt(1 + 1) ≈ 1.414, so sm = 10, sh = 8, d = 0 give
			// M ≈ 1.414.
			double Z = normalDistribution.nInverse((1+(100-alfa)/100)/2), M = (sm-sh-d)/Math.sqrt((sx*sx)/nx+(sy*sy)/ny);
			// Acceptance is the closed band [-Z, Z], so a statistic exactly on a bound keeps the
			// null hypothesis.
			if (-Z<=M&&Z>=M)return true; else return false;
		}

		/* This method implements hypothesis verification on the mean $\mu$  of a large sample
			extracted from a normal or quasi-normal population.  Specifically, it verifies the
			null hypothesis
			${\mu - \mu_H \over {\sigma \over {\sqrt{(n)}}}} = 0$  
			against bilateral ${\mu - \mu_H \over {\sigma \over {\sqrt{(n)}}}} \ne 0$.
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA remainder.  
			It returns a boolean value, which is TRUE if the normalized statistic of the standard
			normal variate falls within the interval bounded by the $100 - \alpha \over 2$  
			and $\alpha \over 2$ quantiles of the normal probability.  
			Each value of $\alpha \over 2$ falling between $0$ and $100$ is assigned a distinct 
			quantile through the routine <CODE>nInverse</CODE> in class <CODE>NormalD</CODE>. 
			The size of the sample is VARIABLE and explicitly provided by the caller.  The
			standard deviation of the population is provided as well.  The caller also provides
			the hypothesized and actual mean values. 
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.*/
		public boolean meanTest(double sm, double sh, double sigma, int n, double alfa) throws NormalHypothesisException{
			// Here the level is checked before the sample size, the reverse of meansDifference.
			// This changes which message a doubly invalid call reports.
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			if(n<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(sigma<0.0)throw new NormalHypothesisException("The standard deviation must be a positive number");
			
			// (2 - alfa/100)/2 is the same argument as in meansDifference: 0.975 for alfa = 5. M
			// is sh minus sm. With sigma = 4 and n = 16 the standard error is 1, so M is simply sh
			// - sm.
			double Z = normalDistribution.nInverse((2-alfa/100)/2), M = (sh-sm)/(sigma/Math.sqrt(n));
			// The comparisons are strict, so a statistic exactly equal to Z or -Z rejects the null
			// hypothesis here, unlike the closed band of the other two-sided tests.
			if(-Z<M&&Z>M)return true; else return false;
		}
		
		/*This method implements hypothesis verification on the percentage $P$  value from 
			a large sample extracted from a binary distribution with $n DOF$.  
			Specifically, it verifies the null hypothesis
			$D = [P(n) - P] = 0$  against bilateral $D \ne 0$.
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA remainder.  
			It returns a boolean value, which is TRUE if the normalized statistic of the standard
			normal variate falls within the interval bounded by the $100 - \alpha \over 2$  
			and $\alpha \over 2$ quantiles of the normal probability.
			Each value of $\alpha \over 2$ falling between $0$ and $100$ is assigned a distinct 
			quantile through the routine <CODE>nInverse</CODE> in class <CODE>NormalD</CODE>. 
			The size of the sample is VARIABLE and explicitly provided by the caller.
			The caller also provides the hypothesized and actual percentage values. 
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.*/
		public boolean percentageTest(double sp, double shp, int n, double alfa) throws NormalHypothesisException{
			// No standard deviation is taken; the error comes from sp alone, on a 0..100 scale. sp
			// is not range-checked. sp = 0 or 100 makes the denominator zero, and sp outside
			// 0..100 makes the root NaN; against a finite Z both cases return false.
			if(n<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			
			// Example: sp = 40, shp = 50, n = 100 give a standard error of sqrt(40·60/100) =
			// sqrt(24) ≈ 4.90, so M ≈ 2.04.
			double Z = normalDistribution.nInverse((2.0-alfa/100.0)/2.0), M = (shp-sp)/Math.sqrt(sp*(100.0-sp)/n);
			if(-Z<=M&&Z>=M) return true; else return false;
		}

		/* This method implements hypothesis verification on the mean $\mu$ of a large sample
			extracted from a normal or quasi-normal population.  Specifically, it verifies either
			the null hypothesis
			$H_O:\qquad\mu \le \mu_H$
			against one-sided $\mu > H_O$  or the null hypothesis
			$H_O:\qquad\mu \gt \mu_H$
			against one-sided $\mu < H_O$.  
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA remainder.  
			It returns a boolean value, which is TRUE if the normalized statistic of the standard
			normal variate falls within the interval bounded by the $\alpha \over 2$ quantile
			(in the former case) or by the $100 - \alpha \over 2$ (in the latter case) of 
			the normal probability.  Each value of $\alpha \over 2$ falling between $0$ and 
			$100$ is assigned a distinct quantile through the routine <CODE>nInverse</CODE> in class
			<CODE>NormalD</CODE>. 
			The size of the sample is VARIABLE and explicitly provided by the caller.  The
			standard deviation of the population is provided as well.  The caller also provides
			the hypothesized and actual mean values.
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.*/
		public boolean sideMean(boolean u, double sm, double sh, double sigma, int n, double alfa) throws NormalHypothesisException{
			// Same limits as meanTest, but the sample size is checked first.
			if(n<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(sigma<0.0)throw new NormalHypothesisException("The standard deviation must be a positive number.");
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			
			double Z, M;
			// Both branches look up nInverse at alfa/100 itself, not at a half-level: 0.05 for
			// alfa = 5. The false branch only flips the sign of that value.
			if(u==true)Z=normalDistribution.nInverse(alfa/100); else Z = -normalDistribution.nInverse(alfa/100);
			M=(sh-sm)/(sigma/Math.sqrt(n));
			 
			// With u true the null hypothesis is kept when M is at or above Z; with u false, when
			// M is at or below Z. Both bounds count as acceptance. M is sh - sm as in meanTest,
			// and sigma = 0 passes the check above.
			if(u==true){if(Z<=M)return true; else return false;} else if(Z>=M)return true; else return false;
		}

		/* This method implements hypothesis verification on the difference between two means
			from large samples extracted from respectively two normal or quasi-normal populations
			$X$ and $Y$.  Specifically, it verifies either the null hypothesis
			$M = \mu_X - \mu_Y - \delta \le 0$
			against one-sided
			$\mu_X - \mu_Y - \delta > 0$ 
			or the null hypothesis
			$M = \mu_X - \mu_Y - \delta \ge 0$
			against one-sided
			$\mu_X - \mu_Y - \delta < 0$.  
			*** IN THIS METHOD, the values of $\mu_X$ and $\mu_Y$ are REPLACED BY SAMPLE MEAN VALUES
			and $\delta$ is allowed to assume any value on the real axis, rather than being
			constrained to be normalized or non-negative. 
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA remainder.  
			It returns a boolean value, which is TRUE if the normalized statistic of the standard
			normal variate falls within the interval bounded by the $\alpha \over 2$ quantile
			(in the former case) or by the $100 - \alpha \over 2$ (in the latter case) of 
			the normal probability.  Each value of $\alpha \over 2$ falling between $0$ and 
			$100$ is assigned a distinct quantile through the routine <CODE>nInverse</CODE> in class
			<CODE>NormalD</CODE>. 
			The size of the samples extracted from populations $X$ and $Y$ is VARIABLE and explicitly provided
			by the caller.  The standard deviations of distributions $X$ and $Y$ are provided
			by the caller but no assumption is made on their equality. 
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.*/
		public boolean sideMeansDifference(boolean u, double sm, double sh, double d, double sx, double sy, int nx, int ny, double alfa) throws NormalHypothesisException{
			// Same validation order and limits as meansDifference.
			if(nx<=0||ny<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(sx<0.0||sy<0.0)throw new NormalHypothesisException("The standard deviation must be a positive number.");
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			
			double Z, M;
			// The cut-off is chosen exactly as in sideMean; only the statistic differs.
			if(u==true)Z = normalDistribution.nInverse(alfa/100); else Z = -normalDistribution.nInverse(alfa/100);
			// Same standard error as meansDifference. M is sh - sm + d, signed like sh - sm in
			// sideMean, so the direction chosen by u applies to sm - sh - d.
			M = (sh-sm+d)/Math.sqrt((sx*sx)/nx+(sy*sy)/ny);
				
			// u true keeps the null hypothesis for M ≥ Z, and u false for M ≤ Z, bounds included.
			if (u==true){if (Z<=M)return true; else return false;} else if (Z>=M)return true; else return false;
		}

		/* This method implements hypothesis verification on the percentage $P$  value from 
			a large sample extracted from a binary distribution with $n DOF$.  
			Specifically, it verifies either the null hypothesis
			$D = [P(n) - P] \ge 0$ against one-sided $P(n) \ge P$ or verifies the null hypothesis
			$D = [P(n) - P] \ge 0$ against one-sided $P(n) < P$.
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA remainder.  
			It returns a boolean value, which is TRUE if the normalized statistic of the standard
			normal variate falls within the interval bounded by the $100 - \alpha \over 2$  
			or $\alpha \over 2$ quantiles of the normal probability.
			Each value of $\alpha \over 2$ falling between $0$ and $100$ is assigned a distinct 
			quantile through the routine <CODE>nInverse</CODE> in class <CODE>NormalD</CODE>. 
			The size of the sample is VARIABLE and explicitly provided by the caller.
			The caller also provides the hypothesized and actual percentage values. 
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.*/
		public boolean sidePercentage(boolean u, double sp, double shp, int n, double alfa) throws NormalHypothesisException{
			// sp sets the standard error and is not range-checked, so the zero and NaN cases of
			// percentageTest apply here too.
			if(n<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			
			double Z, M; 
			// Same cut-off as sideMean: nInverse(alfa/100), negated when u is false.
			if(u==true)Z=normalDistribution.nInverse(alfa/100); else Z=-normalDistribution.nInverse(alfa/100);
			// The statistic is the same as in percentageTest: shp - sp over sqrt(sp(100 - sp)/n).
			M=(shp-sp)/Math.sqrt(sp*(100.0-sp)/n);
	
			if(u==true){if (Z<=M) return true; else return false;} else if (Z>=M) return true; else return false;
		}
		
		/* This method implements hypothesis verification on the difference between two percentages
			from large samples extracted from respectively two binary distributions.
			Specifically, it verifies the null hypothesis
			$D = [P(n_X) - P(n_Y)] - \delta = 0$
			against bilateral $D \ne 0$.
			*** IN THIS METHOD, $\delta$ is allowed to assume any value on the real axis, rather 
			than being constrained to be normalized or non-negative. 
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA remainder.  
			It returns a boolean value, which is TRUE if the statistic $D$ falls
			within the interval bounded by the quantile associated with the normal probability
			$\alpha \over 2$ about the mean-value. Each value of ${\alpha \over 2}$
			falling between $0$ and $100$ is assigned a distinct quantile through the routine
			<CODE>nInverse</CODE> in class <CODE>NormalD</CODE>. 
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.
			The size of the samples assumed by the binary distributions is VARIABLE and explicitly
			variable by the caller.*/
		public boolean percentageDifference(double shp1, double shp2, double d, int nx, int ny, double alfa) throws NormalHypothesisException {
			// Percentages are on a 0..100 scale and are not checked. Each sample adds its own
			// variance term, so the denominator is zero only when both percentages sit at 0 or
			// 100.
			if(nx<=0||ny<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			
			// Same two-sided quantile as meansDifference. Example: shp1 = 60, shp2 = 50, nx = ny =
			// 100 give sqrt(24 + 25) = 7, so d = 0 yields M ≈ 1.43.
			double Z = normalDistribution.nInverse((1+(100-alfa)/100)/2), M = (shp1-shp2-d)/Math.sqrt(shp1*(100-shp1)/nx+shp2*(100-shp2)/ny);
			// Closed band: a statistic exactly on ±Z keeps the null hypothesis.
			if(-Z<=M&&Z>=M)return true; else return false;
		}
		
		/* This method implements hypothesis verification on the difference between two percentages
			from large samples extracted from respectively two binary distributions.
			Specifically, it verifies either the null hypothesis
			$D = [P(n_X) - P(n_Y)] - \delta \le 0$
			against one-sided $D > 0$
			or the null hypothesis
			$D = [P(n_X) - P(n_Y)] - \delta \ge 0$
			against one-sided $D < 0$.
			*** IN THIS METHOD, $\delta$ is allowed to assume any value on the real axis, 
			rather than being constrained to be normalized or non-negative. 
			The method tests less-than-or-equal-to probability against a 100-minus-ALPHA remainder.  
			It returns a boolean value, which is TRUE if the normalized statistic of the standard
			normal variate falls within the interval bounded by the $\alpha \over 2$ quantile
			(in the former case) or by the $100 - \alpha \over 2$ (in the latter case) of 
			the normal probability.  Each value of $\alpha \over 2$ falling between $0$ and 
			$100$ is assigned a distinct quantile through the routine <CODE>nInverse</CODE> in class
			<CODE>NormalD</CODE>. 
			See, e.g., Trivedi: "Probability, Statistics, Queueing and Reliability with Applications",
			Prentice-Hall 1982 and Kobayashi: "Modeling and Analysis: an introduction to system
			performance evaluation", Addison-Wesley 1981.
			The size of the samples assumed by the binary distributions is VARIABLE and explicitly
			variable by the caller.*/
		public boolean sidePercentageDifference(boolean u, double shp1, double shp2, double d, int nx, int ny, double alfa) throws NormalHypothesisException {
			// Same validation as percentageDifference; no standard deviations are taken.
			if(nx<=0||ny<=0)throw new NormalHypothesisException("The sample size must be a positive integer.");
			if(alfa<0.0||alfa>100.0)throw new NormalHypothesisException("The significance level must be a positive number smaller than 100.");
			
			double Z, M;
			// Cut-off as in the other one-sided tests; statistic as in percentageDifference, negated.
			if(u==true){Z=normalDistribution.nInverse(alfa/100);} else Z=-normalDistribution.nInverse(alfa/100);
			M = (shp2-shp1+d)/Math.sqrt(shp1*(100-shp1)/nx+shp2*(100-shp2)/ny);
			
			// u true keeps the null hypothesis for M ≥ Z, and u false for M ≤ Z.
			if (u==true) {if(Z<=M)return true; else return false;} else if(Z>=M)return true; else return false;
		}
	}
	
	/*For demo version only...*/
	private static int creditsLeft=400;
	/**
	 * creditsLeft is static, so the 400 calls are counted across every instance of this class in
	 * the same class loader, not per client or per instance. The check comes before the decrement,
	 * so the counter stops at zero. After that every call throws until the class is loaded again,
	 * which is what a restart or redeploy does.
	 */
	private void payUp() throws NormalHypothesisDemoException { if(creditsLeft==0) throw new NormalHypothesisDemoException("The demo version of the `NormalHypothesis' EJB component"+
	" became unavailable after 400 method invocations. In order to pick up where you left off you may either restart your Application Server"+
	" or redeploy the J2EE Application."); else creditsLeft--;}
}
