package com.syvodex.ejb.statistics.discreteprb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Stateless Session Bean Home Interface implementing a service for evaluating
 * probabilities over discrete sets of events.
 */


public interface ProbabilityHome extends EJBHome {

    /**
     * Creates a <code>Probability</code> bean with the given probability defined.
     *
     * @param set an array of indices to be mapped onto an array of probabilities
     * 
     * @param probtable an array of probabilities corresponding to the parameter 
     * 		  <code>set</code>
     * 
     * @return the EJB object defined in the <code>Probability</code> interface
     * 
     * @exception WrongProbabilityException if any of the probabilities
     *  		  passed is outside the closed interval [0,1]
     * @exception CreateException thrown if the bean cannot be created
     * @exception RemoteException if the remote invocation fails
     * @exception ProbabilityDemoException if any unforseen failure occurs 
     *  		  besides the previous 		
     */
    public Probability create(int[] set, double[] probtable)
    		throws WrongProbabilityException, CreateException, 
    		RemoteException, ProbabilityDemoException;
    

    /**
     * Creates a <code>Probability</code> bean with no probability defined.
     * 
     * @return an EJB object defined in the <code>Probability</code> interface
     * @exception CreateException thrown if the bean cannot be created
     * @exception RemoteException if the remote invocation fails
     * @exception ProbabilityDemoException if any other unforseen failure occurs 
     *  		  besides the previous 				  
     */
    public Probability create() throws CreateException, RemoteException, 
    		ProbabilityDemoException;


}
