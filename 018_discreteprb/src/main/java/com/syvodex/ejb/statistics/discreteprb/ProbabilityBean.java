package com.syvodex.ejb.statistics.discreteprb;

import java.io.Serializable;
import java.util.Vector;

import javax.ejb.SessionBean;

/**
 *  This is the bean class for the Probability enterprise bean.<br/>
 *  Every probability defined by <code>create(int[], double[])</code> or
 *  <code>setProbability(int[], double[])</code> is kept in order of definition; the one defined
 *  last is in use. <code>setProbability(int position, int[] set)</code> maps the probabilities
 *  defined at <code>position</code> onto the new indices and puts that probability in use.
 *  An event is a set of indices: an index named twice counts once.
 *  <code>eventProbability(P1, P2, P3)</code> applies the law of total probability,
 *  P(A) = P(A|B)P(B) + P(A|not B)(1 - P(B)), with P1 = P(B), P2 = P(A|B) and P3 = P(A|not B).
 *  The union and intersection of three events take the events as independent.
 */
public class ProbabilityBean implements SessionBean 
{

	/**
	 * Set by the container; nothing else in this class reads it.
	 */
	private javax.ejb.SessionContext ctx;
	/**
	 * Holds the defined probabilities. Null until ejbCreate, which the container always calls
	 * before any business method.
	 */
	private ProbabilityImplementation innerReference ;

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
		innerReference = new ProbabilityImplementation();
	}

	public void ejbCreate(int[] set, double[] probtable) throws WrongProbabilityException 
	{
		innerReference = new ProbabilityImplementation();
		innerReference.setProbability(set, probtable);
	}

	public void setProbability(int[] set, double[] probability)
		throws WrongProbabilityException, ProbabilityDemoException 
	{
		payUp(); 
		innerReference.setProbability(set, probability);
	}

	public void setProbability(int position, int[] set) throws ProbabilityDemoException 
	{
		payUp(); 
		innerReference.setProbability(position, set);
	}

	public int[] getSetOfProbability() throws ProbabilityDemoException 
	{
		payUp(); 
		return innerReference.getSetOfProbability();
	}

	public double[] getProbability() throws ProbabilityDemoException 
	{
		payUp(); 
		return innerReference.getProbability();
	}

	public double getProbability(int[] event)
		throws ProbabilityNotSetException, IncompatibleEventException, ProbabilityDemoException 
	{
		payUp(); 
		return innerReference.measure(innerReference.members(event));
	}

	public double probabilityUnion(int[] eventA, int[] eventB)
		throws IncompatibleEventException, ProbabilityNotSetException, ProbabilityDemoException 
	{
		payUp(); 
		return innerReference.combinedProbability(eventA, eventB, true);
	}

	public double probabilityIntersection(int[] eventA, int[] eventB)
		throws IncompatibleEventException, ProbabilityNotSetException, ProbabilityDemoException 
	{
		payUp(); 
		return innerReference.combinedProbability(eventA, eventB, false);
	}

	/**
	 * P(A|B) = P(A and B) / P(B); a B of probability 0 gives NaN.
	 */
	public double conditionalProbability(int[] eventA, int[] eventB)
		throws IncompatibleEventException, ProbabilityNotSetException, ProbabilityDemoException 
	{
		payUp(); 
		return innerReference.combinedProbability(eventA, eventB, false)
			/ innerReference.measure(innerReference.members(eventB));
	}

	public double complementaryProbability(int[] event)
		throws IncompatibleEventException, ProbabilityNotSetException, ProbabilityDemoException 
	{
		payUp(); 
		return 1 - innerReference.measure(innerReference.members(event));
	}

	public double eventProbability(double P1, double P2, double P3)
		throws WrongProbabilityException, ProbabilityDemoException 
	{
		payUp(); 
		ProbabilityImplementation.checkProbabilities(new double[] {P1, P2, P3});
		return P2 * P1 + P3 * (1 - P1);
	}

	public double probabilityOfUnion(double P1, double P2, double P3)
		throws WrongProbabilityException, ProbabilityDemoException 
	{
		payUp(); 
		ProbabilityImplementation.checkProbabilities(new double[] {P1, P2, P3});
		return 1 - (1 - P1) * (1 - P2) * (1 - P3);
	}

	public double probabilityOfIntersection(double P1, double P2, double P3)
		throws WrongProbabilityException, ProbabilityDemoException 
	{
		payUp(); 
		ProbabilityImplementation.checkProbabilities(new double[] {P1, P2, P3});
		return P1 * P2 * P3;
	}



   /* *************** inner implementation */
	
	private static class ProbabilityImplementation implements Serializable
	{
		/**
		 * Index sets of the defined probabilities, in order of definition
		 */
		private Vector sets = new Vector();

		/**
		 * Probability arrays matching the index sets
		 */
		private Vector probabilities = new Vector();

		/**
		 * Position of the probability in use; -1 while none is defined
		 */
		private int current = -1;

		static void checkProbabilities(double[] probability) throws WrongProbabilityException
		{
			for (int i = 0; i < probability.length; i++)
			{
				if (!(probability[i] >= 0 && probability[i] <= 1))
				{
					throw new WrongProbabilityException();
				}
			}
		}

		public void setProbability(int[] set, double[] probability) throws WrongProbabilityException
		{
			checkProbabilities(probability);
			sets.addElement(set);
			probabilities.addElement(probability);
			current = sets.size() - 1;
		}

		public void setProbability(int position, int[] set)
		{
			sets.setElementAt(set, position);
			current = position;
		}

		public int[] getSetOfProbability()
		{
			return current < 0 ? null : (int[]) sets.elementAt(current);
		}

		public double[] getProbability()
		{
			return current < 0 ? null : (double[]) probabilities.elementAt(current);
		}

		/**
		 * Marks, for each position of the index set in use, whether the event holds that index.
		 */
		public boolean[] members(int[] event)
			throws ProbabilityNotSetException, IncompatibleEventException
		{
			if (current < 0)
			{
				throw new ProbabilityNotSetException();
			}
			int[] set = getSetOfProbability();
			boolean[] member = new boolean[set.length];
			for (int e = 0; e < event.length; e++)
			{
				int i = 0;
				while (i < set.length && set[i] != event[e])
				{
					i++;
				}
				if (i == set.length)
				{
					throw new IncompatibleEventException();
				}
				member[i] = true;
			}
			return member;
		}

		public double measure(boolean[] member)
		{
			double[] probability = getProbability();
			double sum = 0;
			for (int i = 0; i < member.length; i++)
			{
				if (member[i])
				{
					sum += probability[i];
				}
			}
			return sum;
		}

		/**
		 * Probability of the union (union true) or of the intersection of two events.
		 */
		public double combinedProbability(int[] eventA, int[] eventB, boolean union)
			throws ProbabilityNotSetException, IncompatibleEventException
		{
			boolean[] a = members(eventA);
			boolean[] b = members(eventB);
			for (int i = 0; i < a.length; i++)
			{
				a[i] = union ? a[i] || b[i] : a[i] && b[i];
			}
			return measure(a);
		}
	}

   /* *************** DEMO VERSION CODE FOLLOWS */

    private static int creditsLeft = 500;
	 
   private void payUp() throws ProbabilityDemoException 
   {
      if (creditsLeft == 0) 
		{
			throw new ProbabilityDemoException(
				"The demo version of the `Probability' EJB " +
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
