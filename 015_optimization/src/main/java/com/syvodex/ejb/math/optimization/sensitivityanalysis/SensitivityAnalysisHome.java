package com.syvodex.ejb.math.optimization.sensitivityanalysis;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**This is the home interface for the SensitivityAnalysisBean Enterprise Java
Bean.  It allows the client to instantiate the server-side
SensitivityAnalysisBean component in an Enterprise Java Beans container.
*/
public interface SensitivityAnalysisHome extends EJBHome {

////////////////////////////////////////////////////////////////////////////////

/**Instantiates and returns a client-side stub for the server-side
SensitivityAnalysisBean Enterprise Java Bean (EJB) managed by the EJB
container.
@return the stub for the created bean
@throws CreateException if an error occurs while instantiating the
        SensitivityAnalysisBean
@throws SensitivityAnalysisDemoException if SensitivityAnalysisBean's demo
        version expires and the inner reference cannot be instantiated
@throws RemoteException if there are problems coordinating RMI calls
*/
public SensitivityAnalysis create()
  throws CreateException, RemoteException, SensitivityAnalysisDemoException;

////////////////////////////////////////////////////////////////////////////////

}
