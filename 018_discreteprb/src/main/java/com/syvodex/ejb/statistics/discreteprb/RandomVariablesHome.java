package com.syvodex.ejb.statistics.discreteprb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Stateless Session Bean Home Interface implementing a service for evaluating
 * discrete random variables.
 */


public interface RandomVariablesHome extends EJBHome {

    /**
     * Creates a <code>RandomVariables</code> bean with an initial function of
     * a random variable and its probability.
     *
     * @param arrayOfRandomVariables the values of the function of the random variable
     * @param probTable the corresponding events
     *  
     * @exception CreateException if the bean cannot be created
     * @exception RemoteException if the remote invocation fails
     * @exception RandomVariablesDemoException if any unforseen failure occurs
     * 
     * @return the EJB object defined in the <code>RandomVariables</code> interface
     */

    public RandomVariables create(double[] arrayOfRandomVariables, int[] probTable) 
    throws CreateException, RemoteException, RandomVariablesDemoException;

    /**
     * Creates a <code>RandomVariables</code> bean.
     * 
     * @exception CreateException if the bean cannot be created
     * @exception RemoteException if the remote invocation fails
     * @exception RandomVariablesDemoException if any unforseen failure occurs
     * 
     * @return the EJB object defined in the <code>RandomVariables</code> interface
     */

    public RandomVariables create() throws CreateException, RandomVariablesDemoException, RemoteException;

}
