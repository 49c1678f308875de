/*
 * Serves the binomial-to-normal approximation as a session bean. Each business method first spends
 * one unit from a static credit counter shared by all instances, then delegates to a serializable
 * inner object. That inner object keeps n and p, derives the mean n*p and the variance n*p*(1-p),
 * and pushes both into a remote NormalProbabilityDistribution bean that it looks up through JNDI
 * and creates when it is constructed. That remote bean answers the probability queries, and
 * ejbRemove destroys it. One of the ejbCreate methods must run before any business call, since
 * they are what set innerReference.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class NormalApproximationOfTheBinomialDistributionBean implements SessionBean {

	/**
	 * Holds the distribution state and all delegation to the remote normal bean; the outer bean
	 * adds only the credit check.
	 */
	private static class NormalApproximationOfTheBinomialDistributionImplementation implements Serializable {

		private int n; // The number of trials
		private double p; // The probability of a success for each trial
		/**
		 * m and v are never set directly. Each constructor and setter recomputes them from n and p
		 * before pushing them to npd.
		 */
		private double m; // mean = n * p
		private double v; // variance = n * p * (1 - p);
		/**
		 * Remote normal-distribution object created in each constructor and removed in ejbRemove.
		 * Every probability query goes to it.
		 */
		private NormalProbabilityDistribution npd = null;

		/**
		 * Default state is n=1, p=1, which gives m=1 and v=1*(1-1)=0, so the remote normal bean is
		 * created with zero variance.
		 */
		public NormalApproximationOfTheBinomialDistributionImplementation() throws ReferencedServiceException {
			n = 1;
			p = 1;
			m = n * p;
			v = m * (1 - p);
			npd = createNormalProbabilityDistributionInstance(m, v);
		}

		/**
		 * Checks n and p before touching any field, so a rejected call creates no remote object.
		 * Example: n=20, p=0.25 gives m=5 and v=5*0.75=3.75.
		 */
		public NormalApproximationOfTheBinomialDistributionImplementation(int n, double p) throws BinomialProbabilityDistributionException, ReferencedServiceException {

			if(n <= 0)
				throw new BinomialProbabilityDistributionException("Please specify a positive non-zero number of elements.");

			if(p < 0 || p > 1)
				throw new BinomialProbabilityDistributionException("The probability of a success is not within 0 and 1. Please specify a value between 0 and 1 for the probability of a success.");

			this.n = n;
			this.p = p;
			m = n * p;
			// m*(1-p) equals n*p*(1-p), the binomial variance.
			v = m * (1 - p);
			npd = createNormalProbabilityDistributionInstance(m, v);

		}

		/**
		 * Looks up the home in the component's environment naming context and narrows it as
		 * RMI-IIOP requires. It then creates a new remote instance with the given mean and
		 * variance. Any Exception or Error, including naming and create failures, becomes a
		 * ReferencedServiceException that carries only its toString text.
		 */
		private NormalProbabilityDistribution createNormalProbabilityDistributionInstance(double mean, double variance) throws ReferencedServiceException {

			try {
				InitialContext context = new InitialContext();
				Object lookup = context.lookup("java:comp/env/ejb/reference/NormalProbabilityDistribution");
				// The home Class is resolved on first use and cached in the outer static field;
				// later calls reuse it.
				NormalProbabilityDistributionHome home = (NormalProbabilityDistributionHome)PortableRemoteObject.narrow(lookup, normalProbabilityDistributionHomeClass == null ? (normalProbabilityDistributionHomeClass = classForName("com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionHome")) : normalProbabilityDistributionHomeClass);
				return home.create(mean, variance);
			}
			catch(Exception exception) {
				throw new ReferencedServiceException("Exception caught while creating the NormalProbabilityDistribution EJB component. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while creating the NormalProbabilityDistribution EJB component. Nested error is: " + error.toString());
			}
		}

		/**
		 * Destroys the given remote object and rewraps failures the same way creation does.
		 */
		private void removeNormalProbabilityDistributionInstance(NormalProbabilityDistribution npdInstance) throws ReferencedServiceException {
			try {
				npdInstance.remove();
			}
			catch(Exception exception) {
				throw new ReferencedServiceException("Exception caught while destroying a NormalProbabilityDistribution EJB object. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while destroying a NormalProbabilityDistribution EJB object. Nested error is: " + error.toString());
			}
		}

		/**
		 * Validates n, recomputes m and v from the new n and the current p, then updates the
		 * remote mean before its variance. Example: p=0.5 and n=8 give m=4 and v=2.
		 */
		public void setNumberOfTrials(int n) throws BinomialProbabilityDistributionException, ReferencedServiceException {

			try {
				if(n <= 0)
					throw new BinomialProbabilityDistributionException("Please specify a positive non-zero number of elements.");

				this.n = n;
				m = n * p;
				v = m * (1 - p);

				npd.setMean(m);
				// A NormalProbabilityDistributionException from setVariance is caught here and not
				// reported, so the method returns normally in that case.
				try {
					npd.setVariance(v);
				}
				catch(NormalProbabilityDistributionException nvpdexception) {}
			}
			catch(BinomialProbabilityDistributionException bpdexception) {
				// Rethrown as is. Without this clause, the generic Exception handler below would
				// wrap the validation error into a ReferencedServiceException.
				throw bpdexception;
			}
			catch(Exception exception) {
				// A RemoteException from npd is wrapped, and a ReferencedServiceException passes
				// through unchanged. Anything else, such as a demo exception from the remote bean,
				// is wrapped too.
				if(exception instanceof RemoteException)
					throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
				else if(exception instanceof ReferencedServiceException)
					throw(ReferencedServiceException)exception;
				else
					throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + error.toString());
			}
		}

		public int getNumberOfTrials() {
			return n;
		}

		/**
		 * Follows the same sequence as setNumberOfTrials but changes p instead of n. p=0 and p=1
		 * both pass the range check and give v=0.
		 */
		public void setProbabilityOfASuccess(double p) throws BinomialProbabilityDistributionException, ReferencedServiceException {

			try {
				if(p < 0 || p > 1)
					throw new BinomialProbabilityDistributionException("The probability of a success is not within 0 and 1. Please specify a value between 0 and 1 for the probability of a success or a failure.");

				this.p = p;
				m = n * p;
				v = m * (1 - p);

				npd.setMean(m);
				try {
					npd.setVariance(v);
				}
				catch(NormalProbabilityDistributionException nvpdexception) {}
			}
			catch(BinomialProbabilityDistributionException bpdexception) {
				throw bpdexception;
			}
			catch(Exception exception) {
				if(exception instanceof RemoteException)
					throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
				else if(exception instanceof ReferencedServiceException)
					throw(ReferencedServiceException)exception;
				else
					throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + error.toString());
			}
		}

		public double getProbabilityOfASuccess() {
			return p;
		}

		/**
		 * Converts q to p=1-q and reuses the success setter; for example, q=0.4 sets p=0.6. The
		 * catch clauses repeat the success setter's error mapping.
		 */
		public void setProbabilityOfAFailure(double q) throws BinomialProbabilityDistributionException, ReferencedServiceException {
			try {
				setProbabilityOfASuccess(1 - q);
			}
			catch(BinomialProbabilityDistributionException bpdexception) {
				throw bpdexception;
			}
			catch(Exception exception) {
				if(exception instanceof RemoteException)
					throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
				else if(exception instanceof ReferencedServiceException)
					throw(ReferencedServiceException)exception;
				else
					throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + error.toString());
			}
		}

		/**
		 * Derived from p on each call; no separate failure field is stored.
		 */
		public double getProbabilityOfAFailure() {
			return 1 - p;
		}

		/**
		 * Bounds are passed to npd unchanged. The result is the normal-curve probability for that
		 * range under the current m and v.
		 */
		public double probability(double min, double max) throws ReferencedServiceException {
			try {
				return npd.probability(min, max);
			}
			catch(Exception exception) {
				if(exception instanceof RemoteException)
					throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
				else if(exception instanceof ReferencedServiceException)
					throw(ReferencedServiceException)exception;
				else
					throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + error.toString());
			}
		}

		/**
		 * Forwards max to npd.probabilityDown with the same error mapping as probability.
		 */
		public double probabilityDown(double max) throws ReferencedServiceException {
			try {
				return npd.probabilityDown(max);
			}
			catch(Exception exception) {
				if(exception instanceof RemoteException)
					throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
				else if(exception instanceof ReferencedServiceException)
					throw(ReferencedServiceException)exception;
				else
					throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + error.toString());
			}
		}

		/**
		 * Forwards min to npd.probabilityUp with the same error mapping as probability.
		 */
		public double probabilityUp(double min) throws ReferencedServiceException {
			try {
				return npd.probabilityUp(min);
			}
			catch(Exception exception) {
				if(exception instanceof RemoteException)
					throw new ReferencedServiceException("RemoteException caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
				else if(exception instanceof ReferencedServiceException)
					throw(ReferencedServiceException)exception;
				else
					throw new ReferencedServiceException("Exception caught while accessing another EJB component in this module. Nested exception is: " + exception.toString());
			}
			catch(Error error) {
				throw new ReferencedServiceException("An unexpected Error occured while accessing another EJB component in this module. Nested error is: " + error.toString());
			}
		}

		/**
		 * Returns the cached m without asking npd.
		 */
		public double getMean() {
			return m;
		}

		public double getVariance() {
			return v;
		}

	}

	private SessionContext ctx; // The context

	/**
	 * Null until one of the ejbCreate methods runs. Every business method and ejbRemove
	 * dereference it.
	 */
	private NormalApproximationOfTheBinomialDistributionImplementation innerReference = null;
	/**
	 * Static, so the 1100 calls are shared by all bean instances that use this loaded class. Only
	 * reloading the class resets the counter.
	 */
	private static int creditsLeft = 1100; // 1100 invocations.

	/**
	 * Nothing is done on activation or passivation; the inner object is Serializable.
	 */
	public void ejbActivate() throws RemoteException {}
	public void ejbPassivate() throws RemoteException {}
	/**
	 * Frees the remote normal bean owned by this instance and reports a failure to the container
	 * as a RemoteException.
	 */
	public void ejbRemove() throws RemoteException {
		try {
			innerReference.removeNormalProbabilityDistributionInstance(innerReference.npd);
		}
		catch(ReferencedServiceException rsexception) {
			throw new RemoteException(rsexception.toString());
		}
	}

	public void setSessionContext(SessionContext ctx) throws RemoteException {
		this.ctx = ctx;
	}

	/**
	 * Matches the home's no-argument create and builds the default n=1, p=1 state.
	 */
	public void ejbCreate() throws ReferencedServiceException {
		innerReference = new NormalApproximationOfTheBinomialDistributionImplementation();
	}

	/**
	 * Matches the home's create(n, p). A validation error here stops the creation.
	 */
	public void ejbCreate(int n, double p) throws BinomialProbabilityDistributionException, ReferencedServiceException {
		innerReference = new NormalApproximationOfTheBinomialDistributionImplementation(n, p);
	}

	// end ejb methods

	public void setNumberOfTrials(int n) throws BinomialProbabilityDistributionException, ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException {
		// The credit is charged before the delegate runs, so even a call rejected for a bad n uses
		// one credit. Every business method below follows this order.
		payUp();
		innerReference.setNumberOfTrials(n);
	}

	public int getNumberOfTrials() throws NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.getNumberOfTrials();
	}

	public void setProbabilityOfASuccess(double p) throws BinomialProbabilityDistributionException, ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		innerReference.setProbabilityOfASuccess(p);
	}

	public double getProbabilityOfASuccess() throws NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.getProbabilityOfASuccess();
	}

	public void setProbabilityOfAFailure(double q) throws NormalProbabilityDistributionException, BinomialProbabilityDistributionException, ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		innerReference.setProbabilityOfAFailure(q);
	}

	public double getProbabilityOfAFailure() throws NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.getProbabilityOfAFailure();
	}

	public double probability(double min, double max) throws ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.probability(min, max);
	}

	public double probabilityDown(double max) throws ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.probabilityDown(max);
	}

	public double probabilityUp(double min) throws ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.probabilityUp(min);
	}

	public double getMean() throws NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.getMean();
	}

	public double getVariance() throws NormalApproximationOfTheBinomialDistributionDemoException {
		payUp();
		return innerReference.getVariance();
	}

	/**
	 * Throws once the counter reaches zero and otherwise decrements it. Starting at 1100, calls 1
	 * to 1100 succeed, and call 1101 and every later call fail.
	 */
	private void payUp() throws NormalApproximationOfTheBinomialDistributionDemoException {

		if(creditsLeft == 0)
			throw new NormalApproximationOfTheBinomialDistributionDemoException("The demo version of the `NormalApproximationOfTheBinomialDistribution\' EJB component became unavailable after 1100 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");

		--creditsLeft;

	}

	/**
	 * Cache for the normal home's Class, filled on its first lookup.
	 */
	static Class normalProbabilityDistributionHomeClass;

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers need no
	 * checked-exception handling. The resulting Error is caught by the Error clause in
	 * createNormalProbabilityDistributionInstance.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
