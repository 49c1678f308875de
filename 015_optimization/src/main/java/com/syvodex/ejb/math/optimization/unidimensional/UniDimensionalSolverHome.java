package com.syvodex.ejb.math.optimization.unidimensional;

import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**This is the home interface for the UniDimensionalSolverBean Enterprise Java
Bean.  It allows the client to instantiate the server-side
UniDimensionalSolverBean component in an Enterprise Java Beans container.
*/
public interface UniDimensionalSolverHome extends EJBHome {

////////////////////////////////////////////////////////////////////////////////

/**Instantiates and returns a client-side stub for the server-side
UniDimensionalSolverBean Enterprise Java Bean (EJB) managed by the EJB
container.
@return the stub for the created bean
@throws CreateException if an error occurs while instantiating the
        UniDimensionalSolverBean
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot be instantiated
@throws RemoteException if there are problems coordinating RMI calls
*/
public UniDimensionalSolver create()
  throws CreateException, RemoteException, UniDimensionalSolverDemoException;

////////////////////////////////////////////////////////////////////////////////

/**Instantiates and returns a client-side stub for a UniDimensionalSolverBean
whose objective function is the one delivered by function.
*/
public UniDimensionalSolver create(FunctionDelivery function)
  throws FunctionDeliveryException, CreateException, RemoteException, UniDimensionalSolverDemoException;

////////////////////////////////////////////////////////////////////////////////

}
