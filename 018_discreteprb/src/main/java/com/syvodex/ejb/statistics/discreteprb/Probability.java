package com.syvodex.ejb.statistics.discreteprb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Stateless Session Bean Interface implementing a service for evaluating
 * probabilities over discrete sets of events.
 */

public interface Probability extends EJBObject {

	/**
	 * Defines a probability. 
	 * This can be used before calling probabilistic functions.
	 * 
	 * @param set an array of indices to be mapped onto an array of probabilities
	 * 
	 * @param probability the array of probabilities for the set of indices
	 * 
	 * @exception WrongProbabilityException if any of the probabilities lie outside the closed interval [0,1]
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public void setProbability(int[] set, double[] probability)
			throws WrongProbabilityException, ProbabilityDemoException,
			RemoteException;

	/**
	 * Changes one of the previously defined probabilities.
	 * 
	 * @param position the position of the previously defined probability to 
	 * be changed
	 * @param set the array of indices identifying the new probability
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public void setProbability(int position, int[] set)
			throws ProbabilityDemoException, RemoteException;


	/**
	 * Returns the set of indices of the probability currently in use.
	 * 
	 * @return the current probability set
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public int[] getSetOfProbability() throws ProbabilityDemoException, 
		RemoteException;


	/**
	 * Returns the probabilities currently in use.
	 * 
	 * @return the current probabilities
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double[] getProbability() throws ProbabilityDemoException, 
	RemoteException;

	/**
	 * Returns the measure of probability of an event, determined from the present
	 * set of probabilities.
	 * 
	 * @param event the array of indices contained in the event considered.
	 * 
	 * @return the probability of the selected event
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception IncompatibleEventException if the event is not correctly defined
	 * @exception ProbabilityNotSetException if no probability has been defined
	 * @exception RemoteException if the remote invocation fails
	 */
	public double getProbability(int[] event) throws ProbabilityNotSetException,
		IncompatibleEventException,	ProbabilityDemoException, RemoteException;


	/**
	 * Returns the measure of probability of the union of two events, determined 
	 * from the present set of probabilities.
	 * 
	 * @param eventA the first event in union
	 * @param eventB the second event in union
	 * 
	 * @return the probability of the union
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception IncompatibleEventException if an event is not correctly defined
	 * @exception ProbabilityNotSetException if no probability has been defined
	 * @exception RemoteException if the remote invocation fails
	 */
	public double probabilityUnion(int[] eventA, int[] eventB)
			throws IncompatibleEventException, ProbabilityNotSetException,
			ProbabilityDemoException, RemoteException;


	/**
	 * Returns the measure of probability of the intersection of two events, 
	 * determined from the present set of probabilities.
	 * 
	 * @param eventA the first event in intersection
	 * @param eventB the second event in intersection
	 * 
	 * @return the probability of the intersection
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception IncompatibleEventException if an event is not correctly defined
	 * @exception ProbabilityNotSetException if no probability has been defined
	 * @exception RemoteException if the remote invocation fails
	 */
	public double probabilityIntersection(int[] eventA, int[] eventB)
			throws IncompatibleEventException, ProbabilityNotSetException,
			ProbabilityDemoException, RemoteException;


	/**
	 * Returns the conditional measure of probability of one event given another. 
	 * The probability is calculated from the present set of probabilities. 
	 * 
	 * @param eventA the event in the nominator of the conditional probability
	 * @param eventB the event in the denominator of the conditional probability
	 * 
	 * @return the conditional probability
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception IncompatibleEventException if an event is not correctly defined
	 * @exception ProbabilityNotSetException if no probability has been defined
	 * @exception RemoteException if the remote invocation fails
	 */
	public double conditionalProbability(int[] eventA, int[] eventB)
		throws IncompatibleEventException, ProbabilityNotSetException,
		ProbabilityDemoException, RemoteException;


	/**
	 * Returns the measure of probability of the complementary of the considered event. 
	 * The probability is calculated from the present set of probabilities. 
	 * 
	 * @param event the event which is to be complemented
	 * 
	 * @return the complementary probability
	 * 
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 * @exception IncompatibleEventException if the event is not correctly defined
	 * @exception ProbabilityNotSetException if no probability has been defined
	 * @exception RemoteException if the remote invocation fails
	 */
	public double complementaryProbability(int[] event)
			throws IncompatibleEventException, ProbabilityNotSetException,
			ProbabilityDemoException, RemoteException;


	/**
	 * Returns the probability of an event computed from three given
	 * measures of probability.
	 *
	 * @param P1 the first measure of probability
	 * @param P2 the second measure of probability
	 * @param P3 the third measure of probability
	 * 
	 * @return the measure of probability of the given event happening
	 * 
	 * @exception WrongProbabilityException if not all probabilities lie within the closed interval [0,1]
	 * @exception RemoteException if the remote invocation fails
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 */
	public double eventProbability(double P1, double P2, double P3)
			throws WrongProbabilityException, ProbabilityDemoException,
			RemoteException;

	/**
	 * Returns the total probability of the union of three events.
	 *
	 * @param P1 the probability that a first event occurs
	 * @param P2 the probability that the second event occurs
	 * @param P3 the probability that the third event occurs
	 * 
	 * @return the measure of probability that either event 1, or event 2 or event 3 occur
	 * 
	 * @exception WrongProbabilityException if not all probabilities lie within the closed interval [0,1]
	 * @exception RemoteException if the remote invocation fails
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 */
	public double probabilityOfUnion(double P1, double P2, double P3)
			throws WrongProbabilityException, ProbabilityDemoException,
			RemoteException;

	/**
	 * Returns the total probability of the intersection of three events.
	 *
	 * @param P1 the probability that a first event occurs
	 * @param P2 the probability that the second event occurs
	 * @param P3 the probability that the third event occurs
	 * 
	 * @return the measure of probability that the event 1, the event 2 and the event 3 in intersection occur
	 * 
	 * @exception WrongProbabilityException if not all probabilities lie within the closed interval [0,1]
	 * @exception RemoteException if the remote invocation fails
	 * @exception ProbabilityDemoException if an unforeseen failure occurs
	 */
	public double probabilityOfIntersection(double P1, double P2, double P3)
			throws WrongProbabilityException, ProbabilityDemoException,
			RemoteException;
}
