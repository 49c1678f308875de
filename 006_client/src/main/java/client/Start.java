package client;

import com.syvodex.ejb.math.optimization.EasySolver;
import com.syvodex.ejb.math.optimization.EasySolverHome;
import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Starts the suite: boots the embedded EJB container, which deploys every component on the class
 * path that has a META-INF/ejb-jar.xml under its bean name, then, as a client, asks EasySolver for
 * the local minimum of MyPolynomial near the starting point given as the first argument (default
 * 10), prints it and the function value there, and closes the container.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.LocalInitialContextFactory");
        properties.put("openejb.jndiname.format", "{ejbName}{interfaceType.openejbLegacyName}");
        properties.put("openejb.embedded.initialcontext.close", "DESTROY");
        double start = args.length > 0 ? Double.parseDouble(args[0]) : 10.0;
        InitialContext context = new InitialContext(properties);
        try {
            EasySolverHome home = (EasySolverHome) PortableRemoteObject.narrow(context.lookup("EasySolver"), EasySolverHome.class);
            EasySolver solver = home.create();
            solver.setFunction(new FunctionDelivery(new MyPolynomial()));
            solver.setExtremumType(ExtremumTypes.MINIMUM);
            solver.setInitialPoint(start);
            solver.solve();
            System.out.println("Local minimum of MyPolynomial near " + start + ": x = " + solver.getUniDimensionalSolution());
            System.out.println("MyPolynomial(x) = " + solver.getValueAtExtremum());
            solver.remove();
        } finally {
            context.close();
        }
    }
}
