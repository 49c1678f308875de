package com.syvodex.ejb.statistics.hypothesis;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for Student t confidence intervals. Each business method spends one
 * credit in payUp before delegating, so arguments the implementation rejects still use up the
 * allowance.
 */
public class StudentConfidenceBean implements SessionBean {
	private SessionContext ctx;	
	private StudentConfidenceImplementation innerReference=null;
	
	/*Initializes the stateless bean...*/
	public void ejbCreate() { 
		// Built in ejbCreate, before any business method can reach this instance. The
		// implementation has no fields, so one object serves every call.
		innerReference=new StudentConfidenceImplementation();
	}
	/*Called by the container when the bean is activated*/
	public void ejbActivate() throws RemoteException{}
	/*Called by the container when the inner container deems the bean `inactive'*/
	public void ejbPassivate() throws RemoteException{}
	/*Called by the container when the bean requested to be terminated*/
	public void ejbRemove() throws RemoteException{}
	/*Set the bean's context*/
	public void setSessionContext(SessionContext c) throws RemoteException { ctx = c; }
	
	/*(Local) Access to inner reference...*/
	public double[] meanConfidence(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException { payUp();
		return innerReference.meanConfidence(n,m,sigma,alfa); }
	public double[] meansDifference(int n1, int n2, double m1, double m2, double sx, double sy, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException { payUp();
		return innerReference.meansDifference(n1, n2, m1, m2, sx, sy, alfa); }
	public double[] sideMean(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException { payUp(); 
		return innerReference.sideMean(n,m,sigma,alfa); }
	public double sideMeanUp(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException { payUp();
		return innerReference.sideMeanUp(n,m,sigma,alfa); }
	public double sideMeanDown(int n, double m, double sigma, double alfa) throws StudentConfidenceException, StudentConfidenceDemoException { payUp();
		return innerReference.sideMeanDown(n,m,sigma,alfa); }
	
	/*Internal implementation (and actual tools to be used, rather than mere bridges)*/
	private static class StudentConfidenceImplementation implements Serializable {
		
		/* This method implements the calculation at the basis of a Student's t-distribution CONFIDENCE-INTERVAL or "chart". 
		   Specifically, it provides the following pair of values:
		   LOWER $m - {\sigma \over {\sqrt{(n)}}} \lambda$  and UPPER $m + {\sigma \over {\sqrt{(n)}}} \lambda$ 
		   where $\lambda$ is the quantile associated with ${{\alpha \over 2} + 1} \over 2$ 
		   for ${\alpha \over 2}$ falling between $0$ and $100$. $\lambda$ is evaluated through a deviate value returned 
		   by the routine <CODE>t</CODE>, where the Student's t-distribution is assumed with $n-1 DOF$. In the case of ALPHA=0,
		   LOWER and UPPER values are designed to coincide.
		   The size of the sample, $n$, may be specified by the caller and is WHATEVER VALUE. This routine doesn't need
		   large-numbers fitting the normal distribution. Moreover, its amount, $n$, is typically very limited to the point that it is unicalistic
		   - yet feasible - to have sample-set that are extracted from binary distributions (in more detail, though, that occurrence is unlikely
		   to happen, but still possible, for $n$ sufficiently small).
		   ***
	          The Student's t-distribution is basically derived from the normal distribution provided $n$ is large enough.
		  A procedure much like the one developed by $Student$ allows statistics to normalize (it's the task of the <CODE>t</CODE> variable, indeed)
		  different samples so that the same distribution can be used for a great variety of parameters. Those samples are most commonly extracted
		  from normal populations.
		   ***
		   The Normalized probability of obtaining $X(mu)$-values between $-x$ and $x$, with $n$ observed DOFs and
	           sampled from  a $N(0, \sigma^2)$ normal distribution, is fulfilled as follows:
	
		   $P(\mu_x,x) \equiv \intop_{-x}^x {f(x)}\,{\rm d}x = \int_{\mu}^{\infty}
		   S\left({1 \over {2}} - {t \over {2 \sqrt{(n)}}}\right) {H({1 \over {2}} - {t \over {2 \sqrt{(n)}}})
		   - H({1 \over {2}} + {t \over {2 \sqrt{(n)}}})} {\rm d}t$
		   ]
		   with $f(x)$ representing the normal, $N(0, \sigma^2)$, distributed samples within the boundaries $\pm x$$
		   for the sake of t.
		   
		   This establishes the so-called "normalized deviate", $t = {{{x} \over {\sigma}} - W(\mu_x)}$.
		   Since the mean value of x is zero, $W(\mu)$ equates zero as well and so $t = {{x} \over {\sigma}}$  
		   follows.
		   Along with the condition $9 \gt 9(9 - 1) t^2/n$  this assures $n$ and $n-1$ DOFs are practically identical,
		   i.e. the higher $n$'s value, the closer $n$ DOFs and the $n-1$ DOFs they represent: the notable asymptotic
		   result is that large $n$'s make the Student's t-distribution and the normal distibution identical.
		   The $S(\mu)$-term in the formula is dubbed the "Student's t-distribution" and can be defined
		   as follows:
		   
		   $S({x}) =  {{(n-1)!} \over {\sqrt{( \pi n ) } (n/2 - 1)!} } n^{n/2}
		   {{1} \over {( n + t^2 )^{n/2}} }$
		   See, e.g., Rozanov: "Teoria della probabilita', delle variabili aleatorie e dei
		   processi stocastici", ???Elips 1979 and Ellis: "Standard Math Tables", CRC 1977.*/
		public double[] meanConfidence(int n, double m, double sigma, double alfa) throws StudentConfidenceException{
			// alfa is a confidence percentage here, and both 0 and 100 are accepted. The level is
			// checked first, so a call with both a bad level and a bad size reports the level.
			if(alfa<0.0||alfa>100.0)throw new StudentConfidenceException("The significance level must be a positive number smaller than 100");
			// The distribution has n - 1 degrees of freedom, so at least two samples are required.
			if(n<=1)throw new StudentConfidenceException("The sample size must be greater than 1");
			/*We now know the sample's DOFs (and properties...), so we can go and set up a new StudentD instance with that peculiar DF...*/
			StudentD distribution=new StudentD(n-1);
	
			/*lambda is the quantile at ${{\alpha \over 100} + 1} \over 2$ 
			   for $\alpha$ falling between $0$ and $100$...*/
			double lambda;
			// For alfa = 95 the argument is (1 + 0.95)/2 = 0.975. Any failure of tInverse is
			// rethrown as StudentConfidenceException, carrying only its text.
			try{ lambda=distribution.tInverse((1.0+alfa/100.0)/2.0); }catch(Exception stdE) { throw new StudentConfidenceException(stdE); }
	
			double res[]=new double[2];
			// The half-width is lambda·sigma/sqrt(n). For m = 10, sigma = 3, n = 9 it equals
			// lambda, giving [10 - lambda, 10 + lambda]. Index 0 is the lower end whenever
			// lambda·sigma is non-negative.
			res[0]=m-lambda*sigma/Math.sqrt(n);
			res[1]=m+lambda*sigma/Math.sqrt(n);
			return res;
		}
		
		/* This method implements the calculation at the basis of a Student's t-distribution CONFIDENCE-INTERVAL or "chart" about
		   the DIFFERENCE BETWEEN TWO MEAN VALUES. 
		   Specifically, it provides the following pair of values:
		   LOWER $m_1 - m_2 - \lamda \cdot {\delta}$  and UPPER $m_1 - m_2 + \lamda \cdot {\delta}$ 
		   where $\lambda$ is the quantile associated with ${ALFA+1}\over 2$, with a function for $\delta$.
		   $\lambda$ is obtained through the routine <CODE>tInverse</CODE> of the class <CODE>StudentD</CODE>.
		   The size of the sample, $n_1$ and $n_2$, may be explicitly and independently specified by the caller.
		   ***
		   The Student's t-distribution is basically derived by the normal distribution, provided its samples' DOFs have enough. 
		   The Student's normalization process allows different samples from the same, given population to be compared together. 
		   Those samples are most commonly extracted from normally distributed populations. 
		   ***
		   The Normalized probability of obtaining $X(mu)$-values between $-x$ and $x$, with $n$ observed DOFs and sampled from
		   a $N(0, \sigma^2)$ normal distribution, is as follows:
		   
		   $P(\mu_x,x) \equiv \intop_{-x}^x {f(x)}\,{\rm d}x = \int_{\mu}^{\infty}
		   S\left({1 \over {2}} - {t \over {2 \sqrt{(n)}}}\right) {H({1 \over {2}} - {t \over {2 \sqrt{(n)}}})
		   - H({1 \over {2}} + {t \over {2 \sqrt{(n)}}})} {\rm d}t$ 
		   with $f(x)$ representing the normal, $N(0, \sigma^2)$, distributed samples within the $\pm x$
		   boundaries for the sake of t. 
		   
		   This establishes the so-called "normalized deviate", $t = {{{x} \over {\sigma}} - W(\mu_x)}$.
		   Since the mean value of x is zero, $W(\mu)$ equates zero as well and so $t = {{x} \over {\sigma}}$
		   follows. 
		   Along with the condition $n \gt n(n - 1) t^2/n$  this assures $n$ and $n-1$ DOFs are practically
		   identical, i.e. the higher $n$'s value, the closer those $n$ DOFs and the $n-1$ DOFs they represent:
		   the notable asymptotic result is that large $n$'s make the Student's t-distribution and the normal 
		   distribution identical. 
		   The $S(\mu)$-term in the formula is dubbed the "Student's t-distribution" and can be defined
		   as follows:
		   $S({x}) =  {{(n-1)!} \over {\sqrt{( \pi n ) } (n/2 - 1)!} } n^{n/2}
		   {{1} \over {( n + t^2 )^{n/2}} }$
		   See, e.g., Rozanov: "Teoria della probabilita', delle variabili aleatorie e dei
		   processi stocastici", ???Elips 1979 and Ellis: "Standard Math Tables", CRC 1977.*/
		public double[] meansDifference(int n1, int n2, double m1, double m2, double sx, double sy, double alfa) throws StudentConfidenceException{
			// Same level and size limits as meanConfidence, checked in the same order.
			if(alfa<0.0||alfa>100.0)throw new StudentConfidenceException("The significance level must be a positive number smaller than 100");
			if(n1<=0||n2<=0)throw new StudentConfidenceException("The sample size must be a positive number");
			if(n1+n2<=2)throw new StudentConfidenceException("The combined sample size must be greater than 2");
			StudentD distribution=new StudentD(n1+n2-2);// (n1-1)+(n2-1)=n1+n2-2
	
			/*lambda is the quantile at ${{ALFA \over 100} + 1} \over 2$; teta is the pooled standard error of the difference...*/
			double lambda=distribution.tInverse((1.0+alfa/100.0)/2.0), teta=Math.sqrt(((n1-1)*sx*sx+(n2-1)*sy*sy)/(n1+n2-2)*(1.0/n1+1.0/n2));
			double res[]=new double[2];
			// The interval is centred on m1 - m2, and index 0 holds the smaller end when
			// lambda·teta is non-negative.
			res[0]=m1-m2-lambda*teta;
			res[1]=m1-m2+lambda*teta;
			return res;
		}
		
		/* This method implements the calculation at the basis of a one-sided Student's t-distribution CONFIDENCE-INTERVAL or "chart". 
		   Specifically, it provides the following pair of values:
		   LOWER $m - {\sigma \over {\sqrt{(n)}}} \lambda$  and UPPER $m + {\sigma \over {\sqrt{(n)}}} \lambda$ 
		   where $\lambda$ is the quantile associated with ALFA for ALFA falling between
		   $0$ and $100$. $\lambda$ is evaluated through a deviate value returned by the routine <CODE>t</CODE>,
		   where the Student's t-distribution is assumed with $n-1 DOF$. The size of the sample, $n$, may be
		   specified by the caller.
		   ***
		   The Student's t-distribution is basically derived by the normal distribution, provided its samples' DOFs have enough. 
		   The Student's normalization process allows different samples from the same, given population to be compared together. 
		   Those samples are most commonly extracted from normally distributed populations. 
		   ***
		   The Normalized probability of obtaining $X(mu)$-values between $-x$ and $x$, with $n$ observed DOFs and sampled from
		   a $N(0, \sigma^2)$ normal distribution, is as follows:
		   
		   $P(\mu_x,x) \equiv \intop_{-x}^x {f(x)}\,{\rm d}x = \int_{\mu}^{\infty}
		   S\left({1 \over {2}} - {t \over {2 \sqrt{(n)}}}\right) {H({1 \over {2}} - {t \over {2 \sqrt{(n)}}})
		   - H({1 \over {2}} + {t \over {2 \sqrt{(n)}}})} {\rm d}t$
		   with $f(x)$ representing the normal, $N(0, \sigma^2)$, distributed samples within the $\pm x$
		   boundaries for the sake of t. 
		   This establishes the so-called "normalized deviate", $t = {{{x} \over {\sigma}} - W(\mu_x)}$.
		   Since the mean value of x is zero, $W(\mu)$ equates zero as well and so $t = {{x} \over {\sigma}}$
		   follows. 
		   Along with the condition $n \gt n(n - 1) t^2/n$  this assures $n$ and $n-1$ DOFs are practically
		   identical, i.e. the higher $n$'s value, the closer those $n$ DOFs and the $n-1$ DOFs they represent:
		   the notable asymptotic result is that large $n$'s make the Student's t-distribution and the normal 
		   distribution identical. 
		   The $S(\mu)$-term in the formula is dubbed the "Student's t-distribution" and can be defined
		   as follows:
		   $S({x}) =  {{(n-1)!} \over {\sqrt{( \pi n ) } (n/2 - 1)!} } n^{n/2}
		   {{1} \over {( n + t^2 )^{n/2}} }$
		   See, e.g., Rozanov: "Teoria della probabilita', delle variabili aleatorie e dei
		   processi stocastici", ???Elips 1979 and Ellis: "Standard Math Tables", CRC 1977.*/
		public double[] sideMean(int n, double m, double sigma, double alfa) throws StudentConfidenceException{
			// Same argument checks as meanConfidence.
			if(alfa<0.0||alfa>100.0)throw new StudentConfidenceException("The significance level must be a positive number smaller than 100");
			if(n<=1)throw new StudentConfidenceException("The sample size must be greater than 1");
			
			double res[]=new double[2];
			StudentD distribution=new StudentD(n-1);
			// lambda is the quantile at alfa/100; the instance is created with the sample's DOFs...
			double lambda;
			
			// One-sided level: the quantile is taken at alfa/100 itself, 0.95 for alfa = 95, with
			// the same exception wrapping as meanConfidence.
			try { lambda=distribution.tInverse(alfa/100.0); }catch(Exception stdE) { throw new StudentConfidenceException(stdE); }
				
			// Both ends use the same one-sided lambda, so the pair is symmetric about m with
			// half-width lambda·sigma/sqrt(n).
			res[0]=m-lambda*sigma/Math.sqrt(n);
			res[1]=m+lambda*sigma/Math.sqrt(n);
			return res;
		}
		
		/*Returns the upper (second) bound of the pair computed by sideMean...*/
		public double sideMeanUp(int n, double m, double sigma, double alfa) throws StudentConfidenceException {
			double res[]=new double[2];
			// Runs the full sideMean, so its checks and exceptions apply. Only the bean wrapper
			// charges a credit, so this call spends one credit, not two.
			return sideMean(n,m,sigma,alfa)[1];
		}
		
		/*Returns the lower (first) bound of the pair computed by sideMean...*/
		public double sideMeanDown(int n, double m, double sigma, double alfa) throws StudentConfidenceException {
			double res[]=new double[2];
			// Same as sideMeanUp, but reads index 0.
			return sideMean(n,m,sigma,alfa)[0];
		}
	}
	
	/*For demo version only...*/
	private static int creditsLeft=250;
	/**
	 * creditsLeft is static, so the 250 calls are shared by every instance of this class in the
	 * same class loader. The count stops at zero because the check comes before the decrement.
	 * After that every call throws until the class is loaded again.
	 */
	private void payUp() throws StudentConfidenceDemoException { if(creditsLeft==0) throw new StudentConfidenceDemoException("The demo version of the `StudentConfidence' EJB component"+
	" became unavailable after 250 method invocations. In order to pick up where you left off you may either restart your Application Server"+
	" or redeploy the J2EE Application."); else creditsLeft--;}
}
