/*
 * Serves a Weibull distribution as a session bean. Each business method spends one credit from a
 * class-wide counter, then forwards to a private serializable inner object that holds shape, scale
 * and location. An ejbCreate overload must run first to build that object. Constructors store
 * their arguments unchecked, whereas setShape and setGeneral reject values of 0 or less. The Gen
 * methods either standardize a point as (x - location) / scale and pass it to their standard
 * counterparts, or map a standard quantile back through location + scale * q. Mean, standard
 * deviation and coefficient of variation go through a log-gamma series.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class WeibullProbabilityDistributionBean implements SessionBean {

	private SessionContext ctx;

	public WeibullProbabilityDistributionBean() {}

	/**
	 * Null until an ejbCreate overload runs, and each business method dereferences it after payUp.
	 */
	private WeibullProbabilityDistributionImplementation innerReference = null;

	public void ejbActivate() throws RemoteException {}
	public void ejbPassivate() throws RemoteException {}
	public void ejbRemove() throws RemoteException {}

	public void setSessionContext(SessionContext ctx)throws RemoteException {
		this.ctx = ctx;
	}


	/**
	 * The shape stays at its default 0 until setShape is called, with scale 1 and location 0.
	 */
	public void ejbCreate() throws WeibullProbabilityDistributionException {
		innerReference = new WeibullProbabilityDistributionImplementation();
	}


	public void ejbCreate(double shape) throws WeibullProbabilityDistributionException {
		innerReference = new WeibullProbabilityDistributionImplementation(shape);
	}


	/**
	 * Argument order is shape, scale, location, and the values are stored without the checks that
	 * setShape and setGeneral apply.
	 */
	public void ejbCreate(double shape, double scale, double location) throws WeibullProbabilityDistributionException {
		innerReference = new WeibullProbabilityDistributionImplementation(shape,scale,location);
	}


	public void setShape(double shape) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		// payUp comes first, so a credit is spent even when the shape is then rejected.
		payUp();
		innerReference.setShape( shape );
	}

	
	public double getShape() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.getShape();
	}


	public void setGeneral(double location, double scale) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		innerReference.setGeneral( location, scale );
	}


	public double getLocation() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.getLocation();
	}


	public double getScale() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.getScale();
	}


	public double probDensity(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.probDensity(point);
	}


	public double probDensityGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.probDensityGen(point);
	}


	public double cumulativeDist(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.cumulativeDist(point);
	}


	public double cumulativeDistGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.cumulativeDistGen(point);
	}


	public double percentPoint(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.percentPoint(percent);
	}


	public double percentPointGen(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.percentPointGen(percent);
	}


	public double hazard(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.hazard(point);
	}


	public double hazardGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.hazardGen(point);
	}


	public double cumulHazard(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.cumulHazard(point);
	}


	public double cumulHazardGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException{
		payUp();
		return innerReference.cumulHazardGen(point);
	}


	public double survival(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.survival(point);
	}


	public double survivalGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.survivalGen(point);
	}


	public double inverseSurvival(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.inverseSurvival(percent);
	}


	public double inverseSurvivalGen(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.inverseSurvivalGen(percent);
	}


	public double mean() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.mean();
	}


	public double median() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.median();
	}


	public double mode() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.mode();
	}


	public double standardDeviation() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.standardDeviation();
	}


	public double coeffVariation() throws WeibullProbabilityDistributionDemoException {
		payUp();
		return innerReference.coeffVariation();
	}


	/**
	 * Holds the three parameters; only setShape and setGeneral require shape and scale to be
	 * positive.
	 */
	static private class WeibullProbabilityDistributionImplementation implements Serializable {

		private double shape;
		private double scale;
		private double location;


		public WeibullProbabilityDistributionImplementation() throws WeibullProbabilityDistributionException {
			scale 		= 1.0;
			location 	= 0.0;
		}


		public WeibullProbabilityDistributionImplementation(double shape) throws WeibullProbabilityDistributionException {	
			this.shape	= shape;
			scale 		= 1.0;
			location 	= 0.0;
		}


		public WeibullProbabilityDistributionImplementation(double shape, double scale, double location) throws WeibullProbabilityDistributionException {	
			this.shape		= shape;
			this.scale 		= scale;
			this.location 	= location;
		}


		public void setShape(double shape) throws WeibullProbabilityDistributionException {

			// The test amounts to shape <= 0; a NaN passes both comparisons and is stored.
			if(shape == 0 || shape < 0)
				throw new WeibullProbabilityDistributionException("The Shape parameter must the strictly positive.");

			this.shape = shape;

		}


		public double getShape() {
			return shape;
		}


		public void setGeneral(double location, double scale) throws WeibullProbabilityDistributionException {

			// Only scale is checked, so location may take any value; both fields change only after
			// the check passes.
			if(scale == 0 || scale < 0)
				throw new WeibullProbabilityDistributionException("The Scale parameter must the strictly positive.");

			this.location	= location;
			this.scale		= scale;

		}


		public double getLocation() {
			return location;
		}


		public double getScale() {
			return scale;
		}


		/**
		 * Computes the density directly instead of delegating, so the standardized point is checked
		 * against 0. With shape 1, scale 2, location 0 and point 2: (1/2) * 1 * e^-1 ≈ 0.184.
		 */
		public double probDensityGen(double point) throws WeibullProbabilityDistributionException {

			// The check divides by scale, so with a positive scale it amounts to requiring point
			// >= location.
			if((point - location) / scale < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double b = shape;
			double s = scale;
			double u = location;
			double x = point;

			// For a shape below 1, the power term is infinite at x equal to location, so the
			// density there is infinite.
			return ( b/s )*Math.pow( ((x-u)/s), (b-1) )*Math.exp( -1.0*Math.pow( ((x-u)/s), b ) );

		}


		/**
		 * Standard density with scale 1 and location 0; shape 2 at point 1 gives 2 * 1 * e^-1 ≈
		 * 0.736.
		 */
		public double probDensity(double point) throws WeibullProbabilityDistributionException {

			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double b = shape;
			double s = 1.0;
			double u = 0.0;
			double x = point;

			return ( b/s )*Math.pow( ((x-u)/s), (b-1) )*Math.exp( -1.0*Math.pow( ((x-u)/s), b ) );

		}


		public double cumulativeDist(double point) throws WeibullProbabilityDistributionException {

			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double b = shape;
			double x = point;

			// Standard CDF; shape 2 at point 1 gives 1 - e^-1 ≈ 0.632, and point 0 gives 0 for any
			// positive shape.
			return 1.0 - Math.exp( -1.0*Math.pow( x, b ) );

		}


		/**
		 * Standardizes with z = (x - u) / s and delegates. A point below location gives a negative
		 * z and throws. Location 1, scale 2, point 5 and shape 1 give z = 2 and 1 - e^-2 ≈ 0.865.
		 */
		public double cumulativeDistGen(double point) throws WeibullProbabilityDistributionException {

			if((point - location) / scale < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double x = point;

			return cumulativeDist( (x-location) / scale );

		}


		/**
		 * Inverts cumulativeDist as q = (-ln(1 - p))^(1/b); shape 1 and p = 0.5 give ln 2 ≈ 0.693.
		 * Accepting only 0 < p < 1 keeps the log finite.
		 */
		public double percentPoint(double percent) throws WeibullProbabilityDistributionException {

			if(percent == 0 || percent < 0 || percent > 1 || percent == 1)
				throw new WeibullProbabilityDistributionException("The percent parameter must lie in the interval [0,1).");

			double b = shape;
			double f = percent;

			return Math.pow( (-1.0*Math.log( 1.0-f )), (1.0/b) );

		}


		public double percentPointGen(double percent) throws WeibullProbabilityDistributionException {

			if(percent == 0 || percent < 0 || percent > 1 || percent == 1)
				throw new WeibullProbabilityDistributionException("The percent parameter must lie in the interval [0,1).");

			double s = scale;
			double u = location;
			double f = percent;

			// Maps the standard quantile back to the general form; location 1, scale 2, shape 1
			// and p = 0.5 give 1 + 2 * 0.693 ≈ 2.386.
			return u + s*percentPoint(f);

		}


		public double hazard(double point) throws WeibullProbabilityDistributionException {

			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double b = shape;
			double x = point;

			// Hazard b x^(b-1); shape 1 gives the constant 1, and shape 2 at point 3 gives 6.
			return b*Math.pow( x, (b-1) );

		}


		public double hazardGen(double point) throws WeibullProbabilityDistributionException {

			// Checks the raw point, not (point - location) / scale. A point below location still
			// reaches hazard, which then throws on the negative standardized value.
			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double s = scale;
			double u = location;
			double x = point;


			// The 1/scale factor rescales the standard hazard; scale 2, location 0, shape 2 and
			// point 4 give z = 2, hazard 4 and result 2.
			return (1.0/s)*hazard( ((x-u)/s) );

		}


		public double cumulHazard(double point) throws WeibullProbabilityDistributionException {

			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double b = shape;
			double x = point;

			// Cumulative hazard x^b, which equals -ln of survival; shape 2 at point 3 gives 9.
			return Math.pow( x, b );

		}


		public double cumulHazardGen(double point) throws WeibullProbabilityDistributionException{

			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double s = scale;
			double u = location;
			double x = point;


			// No 1/scale factor here, because the general cumulative hazard is just the standard
			// one evaluated at z.
			return cumulHazard( ((x-u)/s) );

		}


		public double survival(double point)throws WeibullProbabilityDistributionException {

			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double b = shape;
			double x = point;

			// Survival e^(-x^b), which equals 1 - cumulativeDist; shape 1 at point 1 gives e^-1 ≈
			// 0.368.
			return Math.exp( -1*Math.pow( x, b ) );

		}


		public double survivalGen(double point) throws WeibullProbabilityDistributionException {

			if(point < 0)
				throw new WeibullProbabilityDistributionException("The evaluation points given must be a positive real number.");

			double s = scale;
			double u = location;
			double x = point;

			// As in cumulHazardGen, a point below location is caught by survival's own check on
			// the standardized value.
			return survival( ((x-u)/s) );

		}


		public double inverseSurvival(double percent) throws WeibullProbabilityDistributionException {

			if(percent == 0 || percent < 0 || percent > 1 || percent == 1)
				throw new WeibullProbabilityDistributionException("The percent parameter must lie in the interval [0,1).");

			double b = shape;
			double f = percent;


			// Solves e^(-q^b) = p for q. With shape 1 and p = e^-1 ≈ 0.368 it returns 1, so it
			// equals percentPoint(1 - p).
			return Math.pow( (-1.0*Math.log( f )), (1.0/b) );

		}

	
		public double inverseSurvivalGen(double percent) throws WeibullProbabilityDistributionException {

			if(percent == 0 || percent < 0 || percent > 1 || percent == 1)
				throw new WeibullProbabilityDistributionException("The percent parameter must lie in the interval [0,1).");

			double s = scale;
			double u = location;
			double f = percent;

			// Uses the same location + scale * q mapping as percentPointGen.
			return u + s*inverseSurvival(f);

		}


		public double mean(){
			// Gamma(1 + 1/b); shape 1 gives Gamma(2) = 1, and shape 2 gives Gamma(1.5) ≈ 0.886.
			return gamma( (shape+1.0)/shape );
		}


		public double median(){
			// (ln 2)^(1/b); shape 1 gives ln 2 ≈ 0.693.
			return Math.pow( Math.log(2.0), (1.0/shape) );
		}


		public double mode(){
			// Computes (1 - 1/b)^(1/b). Shape 2 gives 0.5^0.5 ≈ 0.707, and shape 1 or below gives 0.
			if(shape < 1)
				return 0.0;
			return Math.pow( 1.0-(1.0/shape), (1.0/shape) );
		}


		public double standardDeviation(){
			// Square root of Gamma(1 + 2/b) - Gamma(1 + 1/b)^2; shape 1 gives sqrt(2 - 1) = 1.
			return Math.sqrt( gamma( (shape+2.0)/shape ) -Math.pow( gamma( (shape+1.0)/shape ), 2.0 ) );
		}


		public double coeffVariation(){
			// Takes the same two gamma values as a ratio, which equals standardDeviation / mean;
			// shape 1 gives sqrt(2/1 - 1) = 1.
			return Math.sqrt( gamma( (shape+2.0)/shape ) / Math.pow( gamma( (shape+1.0)/shape ), 2.0 ) - 1.0 );
		}


		/**
			* Returns the Gamma function for a given real number.
		*/
		private double gamma(double z){
			return Math.exp( gammaIn(z) );
		}


		/**
			* Returns the natural logarithm of the Gamma function for a given real number.
		*/
		private double gammaIn(double z){

			double[] c = new double[6];
			c[0] = 76.18009172947146;
			c[1] = -86.50532032941678;
			c[2] = 24.01409824083091;
			c[3] = -1.231739572450155;
			c[4] = 0.001208650973866179;
			c[5] = -0.000005395239384953;

			double x		= z;
			double y		= z;
			double tempTwo	= x +5.500000000000;
			// tempOne is (z + 5.5) - (z + 0.5) ln(z + 5.5), and the result subtracts it.
			double tempOne	= tempTwo - (x +0.500000000000)*Math.log(tempTwo);
			double ser		= 1.000000000190015;

			// y is incremented before each division, so the six terms use z + 1 through z + 6.
			for(int k=0; k<=5; k++)
				ser += c[k]/(++y);

			// For z = 1 this comes out at about 0, so gamma(1) is about 1.
			return  -tempOne + Math.log( (2.5066282746310007*ser) / x );

		}


	} // inner class


	/**
	 * Static and shared by every instance of the class, starting at 2400; ejbCreate and the
	 * lifecycle methods do not spend it.
	 */
	private static int creditsLeft = 2400;

	private void payUp() throws WeibullProbabilityDistributionDemoException {

		// Throws without decrementing once the count is 0, so exactly 2400 business calls succeed
		// across all instances before each later one fails.
		if(creditsLeft == 0){

			StringBuffer Buffer = new StringBuffer();
			Buffer.append("The demo version of the `WeibullProbabilityDistribution' EJB component ");
			Buffer.append("became unavailable after 2400 method invocations. In order to ");
			Buffer.append("pick up where you left off you may either restart your ");
			Buffer.append("Application Server or redeploy the J2EE Application.");
			throw( new WeibullProbabilityDistributionDemoException(Buffer.toString()) );
		}

		creditsLeft--;
	}

}
