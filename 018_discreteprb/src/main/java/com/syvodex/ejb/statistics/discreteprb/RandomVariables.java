package com.syvodex.ejb.statistics.discreteprb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Stateless Session Bean Interface implementing a service for evaluating
 * discrete random variables.
 */

public interface RandomVariables extends EJBObject {

	/**
	 * Adds a function of a random variable and its probability to the end of the
	 * current lists.
	 * 
	 * @param values the collection of values
	 *  		  of the defined function
	 *  
	 * @param events the collection of corresponding events
	 *  
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure 
	 *  		  occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public void addRandomVariable(double[] values, int[] events) 
	  throws RandomVariablesDemoException, RemoteException;
	
	/**
	 * Inserts a function of a random variable and its probability into the lists at
	 * the place of the specified index.
	 * 
	 * @param index the index of the subject randomvariable
	 *  
	 * @param values the collection of values
	 *  		  of the defined function
	 *  
	 * @param events the collection of corresponding events
	 *  
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure 
	 *  		  occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public void insertRandomVariable(int index, double[] values, int[] events)
	throws RandomVariablesDemoException, RemoteException;
	
	/**
	 * Removes the specified function of a random variable and its probability from the
	 * lists.
	 * 
	 * @param index the index of the subject randomvariable 
	 * 
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public void removeRandomVariable(int index)
	throws RandomVariablesDemoException, RemoteException;
	

	/**
	 * Returns the array of values
	 * 
	 * @param index the position of the function of the random variable in the 
	 * 		  list of functions of the random variables defined	   
	 * 
	 * @return the array of values
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double[] getFunctionOfRandomVariable(int index)
	throws RandomVariablesDemoException, RemoteException;

	/**
	 * Returns the array of probabilities
	 * 
	 * @param index the position of the function of the random variable in the 
	 * 		  list of functions of the random variables defined	   
	 * 
	 * @return the array of probabilities
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double[] getProbabilityOfRandomVariable(int index)
  		throws RandomVariablesDemoException, RemoteException;
	
	
	/**
	 * Calculates the measures of probability of the given events.
	 *  			  
	 * @param events the array of events
	 * 
	 * @return the resulting measures of probability
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double[] probabilityOfEvents(int[] events)
		throws RandomVariablesDemoException, RemoteException;
	
	/**
	 * Calculates the measure of probability that a value which is less than or
	 * equal to an argument is to be assumed.
	 *  			  
	 * @param setOfRandomVariable the set of random variable to be used in the calculation
	 *
	 * @param x the argument to assume
	 * 			
	 * @return the cumulative distribution function for the argument
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double cumulativeDistFunc(int setOfRandomVariable, double x)
		throws RandomVariablesDemoException, RemoteException;

	/**
	 * Calculates the cumulative measure of probability that a value which is less than or
	 * equal to an argument is to be assumed.
	 *  			  
	 * @param sequenceOfDoubles the array of values
	 * 
	 * @param probability the array of probabilities corresponding to the values
	 *
	 * @param x the argument to assume in the calculation
	 * 			
	 * @return the cumulative distribution function for the argument
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double cumulativeProbDistFunc(double[] sequenceOfDoubles, int[] probability, double x)
	throws RandomVariablesDemoException, RemoteException;

	
	/**
	 * Calculates the expected value of a random variable:
	 * <p>
	 * <code> expected value = [E(function of random variable * probability of 
	 * 	     outcome)] </code>
	 * 
	 * @param setOfRandomVariable the set of random variable, the expected value 
	 * 		  of which is to be calculated
	 *  
	 * @return the expected value of the specified random variable
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double expectedValue(int setOfRandomVariable) throws RandomVariablesDemoException, RemoteException;

	/**
	 * Calculates the expected value of a random variable:
	 * <p>
	 * <code> expected value = [E(function of random variable * probability of 
	 * 	     outcome)] </code>
	 *
	 * @param values the array of values
	 *  		  of the defined function of a random variable 	   
	 * 
	 * @param probability the array of the probability
	 *  
	 * @return the expected value of the specified random variable
	 * 
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double expectedValue(double[] values, int[] probability) throws
		RandomVariablesDemoException, RemoteException;

	
	/**
	 * Calculates the variance of a random variable:
	 * <p>
	 * <code> the variance = E((random variable)squared) - 
	 * (E(function of random variable * probability of outcome))
	 * squared </code>
	 * </p>
	 *
	 * @param setOfRandomVariable the set of random variable, the variance of which 
	 * 		  is to be calculated.
	 * 
	 * @return the resulting the variance of the random variable
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double variance(int setOfRandomVariable) throws RandomVariablesDemoException, RemoteException;
	
	/**
	 * Calculates the variance of a random variable:
	 * <p>
	 * <code> the variance = E((random variable)squared) - 
	 * (E(function of random variable * probability of outcome))
	 * squared </code> 	
	 * </p>
	 * @param values the array of the function of a random variable 
	 *     
	 * @param probability the array of the probability
	 *
	 * @return the variance of the random variable
	 * @exception RandomVariablesDemoException if any unforseen failure occurs
	 * @exception RemoteException if the remote invocation fails
	 */
	public double variance(double[] values, int[] probability) throws RandomVariablesDemoException, RemoteException;
}
