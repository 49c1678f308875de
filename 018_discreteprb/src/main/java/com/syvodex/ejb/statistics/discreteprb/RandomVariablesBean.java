package com.syvodex.ejb.statistics.discreteprb;

import java.io.Serializable;
import java.util.Vector;

import javax.ejb.SessionBean;

/**
 *  This is the bean class for the RandomVariables enterprise bean.<br/>
 *  A random variable is a pair of arrays: its values and, for each value, the events that give
 *  it, read as frequencies f<sub>i</sub>, so that the probability of value i is
 *  p<sub>i</sub> = f<sub>i</sub> / (sum of f). The expected value is the sum of
 *  v<sub>i</sub>p<sub>i</sub>, the variance the sum of v<sub>i</sub><sup>2</sup>p<sub>i</sub>
 *  less the squared expected value, and the cumulative distribution at x the sum of the
 *  p<sub>i</sub> whose value is at most x.
 */
public class RandomVariablesBean implements SessionBean 
{

	/**
	 * Set by the container; nothing else in this class reads it.
	 */
	private javax.ejb.SessionContext ctx;
	/**
	 * Holds the random variables. Null until ejbCreate, which the container always calls
	 * before any business method.
	 */
	private RandomVariablesImplementation innerReference ;

	public void ejbActivate() throws java.rmi.RemoteException 
	{
	}

	public void ejbPassivate() throws java.rmi.RemoteException 
	{
	}

	public void ejbRemove() throws java.rmi.RemoteException 
	{
	}

	public void setSessionContext(javax.ejb.SessionContext ctx) throws java.rmi.RemoteException 
	{
		this.ctx = ctx;
	}

	public void ejbCreate() 
	{
		innerReference = new RandomVariablesImplementation();
	}

	public void ejbCreate(double[] arrayOfRandomVariables, int[] probTable) 
	{
		innerReference = new RandomVariablesImplementation();
		innerReference.insertRandomVariable(0, arrayOfRandomVariables, probTable);
	}

	public void addRandomVariable(double[] values, int[] events) throws RandomVariablesDemoException 
	{
		payUp(); 
		innerReference.insertRandomVariable(innerReference.values.size(), values, events);
	}

	public void insertRandomVariable(int index, double[] values, int[] events)
		throws RandomVariablesDemoException 
	{
		payUp(); 
		innerReference.insertRandomVariable(index, values, events);
	}

	public void removeRandomVariable(int index) throws RandomVariablesDemoException 
	{
		payUp(); 
		innerReference.removeRandomVariable(index);
	}

	public double[] getFunctionOfRandomVariable(int index) throws RandomVariablesDemoException 
	{
		payUp(); 
		return innerReference.valuesAt(index);
	}

	public double[] getProbabilityOfRandomVariable(int index) throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.probabilityOfEvents(
			innerReference.eventsAt(index));
	}

	public double[] probabilityOfEvents(int[] events) throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.probabilityOfEvents(events);
	}

	public double cumulativeDistFunc(int setOfRandomVariable, double x)
		throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.cumulativeProbDistFunc(
			innerReference.valuesAt(setOfRandomVariable),
			innerReference.eventsAt(setOfRandomVariable), x);
	}

	public double cumulativeProbDistFunc(double[] sequenceOfDoubles, int[] probability, double x)
		throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.cumulativeProbDistFunc(sequenceOfDoubles, probability, x);
	}

	public double expectedValue(int setOfRandomVariable) throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.moment(
			innerReference.valuesAt(setOfRandomVariable),
			innerReference.eventsAt(setOfRandomVariable), 1);
	}

	public double expectedValue(double[] values, int[] probability)
		throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.moment(values, probability, 1);
	}

	public double variance(int setOfRandomVariable) throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.variance(
			innerReference.valuesAt(setOfRandomVariable),
			innerReference.eventsAt(setOfRandomVariable));
	}

	public double variance(double[] values, int[] probability) throws RandomVariablesDemoException 
	{
		payUp(); 
		return RandomVariablesImplementation.variance(values, probability);
	}



   /* *************** inner implementation */
	
	private static class RandomVariablesImplementation implements Serializable
	{
		/**
		 * Values of each random variable, in list order
		 */
		private Vector values = new Vector();

		/**
		 * Events (frequencies) matching the values
		 */
		private Vector events = new Vector();

		public void insertRandomVariable(int index, double[] values, int[] events)
		{
			this.values.insertElementAt(values, index);
			this.events.insertElementAt(events, index);
		}

		public double[] valuesAt(int index)
		{
			return (double[]) values.elementAt(index);
		}

		public int[] eventsAt(int index)
		{
			return (int[]) events.elementAt(index);
		}

		public void removeRandomVariable(int index)
		{
			values.removeElementAt(index);
			events.removeElementAt(index);
		}

		/**
		 * p<sub>i</sub> = f<sub>i</sub> / (sum of f)
		 */
		static double[] probabilityOfEvents(int[] events)
		{
			double total = 0;
			for (int i = 0; i < events.length; i++)
			{
				total += events[i];
			}
			double[] probability = new double[events.length];
			for (int i = 0; i < events.length; i++)
			{
				probability[i] = events[i] / total;
			}
			return probability;
		}

		static double cumulativeProbDistFunc(double[] values, int[] events, double x)
		{
			double[] probability = probabilityOfEvents(events);
			double sum = 0;
			for (int i = 0; i < values.length; i++)
			{
				if (values[i] <= x)
				{
					sum += probability[i];
				}
			}
			return sum;
		}

		/**
		 * Sum of v<sub>i</sub><sup>power</sup>p<sub>i</sub>
		 */
		static double moment(double[] values, int[] events, int power)
		{
			double[] probability = probabilityOfEvents(events);
			double sum = 0;
			for (int i = 0; i < values.length; i++)
			{
				sum += Math.pow(values[i], power) * probability[i];
			}
			return sum;
		}

		static double variance(double[] values, int[] events)
		{
			double mean = moment(values, events, 1);
			return moment(values, events, 2) - mean * mean;
		}
	}

   /* *************** DEMO VERSION CODE FOLLOWS */

    private static int creditsLeft = 500;
	 
   private void payUp() throws RandomVariablesDemoException 
   {
      if (creditsLeft == 0) 
		{
			throw new RandomVariablesDemoException(
				"The demo version of the `RandomVariables' EJB " +
				"component became unavailable after 500 method invocations. " +
				"In order to pick up where you left off you may either " +
				"restart your Application Server or redeploy the J2EE Application." );
      }
      else 
		{
			creditsLeft--;
		}		
   }
	 
}
