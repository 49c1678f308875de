/*
 * Serves a uniform distribution over a closed interval as a session bean. Each business method
 * first spends one credit from a counter shared by every instance of the class, then delegates to
 * a private serializable inner object that holds the bounds. An ejbCreate overload must run before
 * any business method, because it is what builds that inner object; the no-argument form gives the
 * interval 0 to 1. Once the counter reaches zero, every business method throws the demo exception
 * until the class is loaded again. Callers may pass the bounds in either order, since the inner
 * object sorts them.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class UniformProbabilityDistributionBean implements SessionBean {

	private SessionContext ctx;

	public UniformProbabilityDistributionBean() {}

	/**
	 * Stays null until an ejbCreate overload runs, and every business method dereferences it after
	 * payUp.
	 */
	private UniformProbabilityDistributionImplementation innerReference = null;

	public void ejbActivate() throws RemoteException {}
	public void ejbPassivate() throws RemoteException {}
	public void ejbRemove() throws RemoteException {}

	public void setSessionContext(SessionContext ctx) throws RemoteException{
		this.ctx = ctx;
	}


	public void ejbCreate() {
		innerReference = new UniformProbabilityDistributionImplementation();
	}


	public void ejbCreate(double lowerBound, double upperBound) {
		innerReference = new UniformProbabilityDistributionImplementation(lowerBound, upperBound);
	}


	public void setInterval(double lowerBound, double upperBound) throws UniformProbabilityDistributionDemoException {
		// payUp runs before the delegate, so a call that is refused for lack of credits leaves the
		// interval unchanged.
		payUp();
		innerReference.setInterval( lowerBound, upperBound );
	}


	public double getLowerBound() throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.getLowerBound();
	}


	public double getUpperBound() throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.getUpperBound();
	}


	public double probability(double lowerBound, double upperBound) throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.probability( lowerBound, upperBound );
	}


	public double probabilityDown(double upperBound) throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.probabilityDown( upperBound );
	}


	public double probabilityUp(double lowerBound) throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.probabilityUp( lowerBound );
	}


	public double densityFunction(double point) throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.densityFunction( point );
	}


	public double getMean() throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.getMean();
	}


	public double getVariance() throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.getVariance();
	}

	public double getRandomValue() throws UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.getRandomValue();
	}

	/**
	 * A credit is spent even when howMany is below 1 and the inner object then throws.
	 */
	public double[] getRandomValues(int howMany) throws NormalProbabilityDistributionException, UniformProbabilityDistributionDemoException {
		payUp();
		return innerReference.getRandomValues( howMany );
	}


	/**
	 * Holds the support [lowerBound, upperBound] with lowerBound <= upperBound, and every
	 * probability below divides by its width.
	 */
	static private class UniformProbabilityDistributionImplementation implements Serializable {

		private double lowerBound;
		private double upperBound;


		public UniformProbabilityDistributionImplementation() {
			lowerBound = 0.0;
			upperBound = 1.0;
		}


		public UniformProbabilityDistributionImplementation(double lowerBound, double upperBound) {
			setInterval(lowerBound, upperBound);
		}


		public void setInterval(double lowerBound, double upperBound) {
			// Sorting with min and max keeps the bounds ordered, so (5, 2) is stored as [2, 5].
			this.lowerBound = Math.min( lowerBound, upperBound );
			this.upperBound = Math.max( lowerBound, upperBound );
		}


		public double getLowerBound() {
			return lowerBound;
		}


		public double getUpperBound(){
			return upperBound;
		}


		public double densityFunction(double point) {
			// Both ends count as inside, and the density is the reciprocal of the width; on [2,
			// 6], point 3 gives 1/4 = 0.25.
			if( point >= lowerBound && point <= upperBound )
				return 1.0 / (upperBound - lowerBound);
			else
				return 0.0;
		}


		/**
		 * Orders the query bounds and returns 0 when the query lies wholly outside the support.
		 * Otherwise it clips the query to the support and divides the overlap by the width. For
		 * example, query (7, 3) on [2, 6] becomes a = 3, b = 7, is clipped to [3, 6], and gives
		 * 3/4 = 0.75.
		 */
		public double probability(double lowerBound, double upperBound) {

			double a = Math.min( lowerBound, upperBound );
			double b = Math.max( lowerBound, upperBound );

			if(b < this.lowerBound)
				return 0.0;
			if(a > this.upperBound)
				return 0.0;

			double c = Math.max( a, this.lowerBound );
			double d = Math.min( b, this.upperBound );

			return (d-c) / (this.upperBound-this.lowerBound);

		}


		/**
		 * Gives the probability of a value at or below upperBound: 0 below the support, otherwise
		 * the clipped length from lowerBound over the width. On [2, 6], 4 gives 0.5 and 9 gives 1.
		 */
		public double probabilityDown(double upperBound) {
			if( upperBound < this.lowerBound )
				return 0.0;
			return (Math.min( upperBound, this.upperBound ) - this.lowerBound) / (this.upperBound-this.lowerBound);
		}


		/**
		 * Mirrors probabilityDown for values at or above lowerBound; on [2, 6], 5 gives 0.25 and 0
		 * gives 1.
		 */
		public double probabilityUp(double lowerBound) {
			if( lowerBound > this.upperBound )
				return 0.0;
			return (this.upperBound-Math.max( lowerBound, this.lowerBound )) / (this.upperBound-this.lowerBound);
		}


		public double getMean() {
			return (lowerBound+upperBound) / 2;
		}


		public double getVariance(){
			// Squares the width and divides by 12, so [2, 6] gives 16/12 ≈ 1.333.
			return (upperBound-lowerBound)*(upperBound-lowerBound) / 12.0;
		}


		public double getRandomValue() {
			try {
				// Any exception from the one-value draw is turned into NaN rather than passed on.
				return getRandomValues(1)[0];
			} catch (Exception e) {
				return Double.NaN;
			}
		}


		public double[] getRandomValues(int howMany) throws NormalProbabilityDistributionException {

			// Counts below 1 are rejected before the array is allocated.
			if(howMany < 1)
				throw new NormalProbabilityDistributionException("You must choose a strictly positive interger number of random numbers.");

			double[] X = new double[howMany];

			for(int i=0; i<howMany; i++)
				X[i] = lowerBound + (upperBound - lowerBound)*Math.random();
				
			return X;

		}


	} // inner class


	/**
	 * Static, so one count is shared by every instance of this class rather than kept per session.
	 * It starts at 1100, and the shown code only ever decrements it.
	 */
	private static int creditsLeft = 1100;

	private void payUp() throws UniformProbabilityDistributionDemoException {

		// The check comes before the decrement, so exactly 1100 business calls succeed; every
		// later call throws and the count stays at 0.
		if( creditsLeft == 0){

			StringBuffer Buffer = new StringBuffer();
			Buffer.append("The demo version of the `UniformProbabilityDistribution' EJB component ");
			Buffer.append("became unavailable after 1100 method invocations. In order to ");
			Buffer.append("pick up where you left off you may either restart your ");
			Buffer.append("Application Server or redeploy the J2EE Application.");
			throw( new UniformProbabilityDistributionDemoException(Buffer.toString()) );
		}

		creditsLeft--;

	}


}
