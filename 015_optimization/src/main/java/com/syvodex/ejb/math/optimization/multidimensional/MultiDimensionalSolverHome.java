package com.syvodex.ejb.math.optimization.multidimensional;

import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**This is the home interface for the MultiDimensionalSolverBean Enterprise Java
Bean.  It allows the client to instantiate the server-side MultiDimensionalSolverBean
component in an Enterprise Java Beans container.
*/
public interface MultiDimensionalSolverHome extends EJBHome {

////////////////////////////////////////////////////////////////////////////////

/**Instantiates and returns a client-side stub for the server-side
MultiDimensionalSolverBean Enterprise Java Bean (EJB) managed by the EJB
container.
@return the stub for the created bean
@throws CreateException if an error occurs while instantiating the MultiDimensionalSolverBean
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and its inner reference cannot be instantiated
@throws RemoteException if there are problems coordinating RMI calls
*/
public MultiDimensionalSolver create()
  throws CreateException, RemoteException, MultiDimensionalSolverDemoException;

////////////////////////////////////////////////////////////////////////////////

public MultiDimensionalSolver create(FunctionDelivery function)
  throws FunctionDeliveryException, CreateException, RemoteException, MultiDimensionalSolverDemoException;

////////////////////////////////////////////////////////////////////////////////

}
