/*
 * Runs the solver in the embedded container two ways: by calling Start.main with its printed
 * output captured, and by looking the bean up directly for a global search.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvodex.ejb.math.optimization.EasySolver;
import com.syvodex.ejb.math.optimization.EasySolverHome;
import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.Test;

public class StartTest {
    @Test
    public void startPrintsTheLocalMinimumNearTen() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes to a buffer while main runs, and the finally puts the console back even if
        // main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Start.main(new String[] {"10"});
        } finally {
            System.setOut(console);
        }
        // Takes the token after "x = " in the printed text. The local minimum near 10 is expected
        // at 11, within 1e-4.
        Matcher x = Pattern.compile("x = (\\S+)").matcher(printed.toString());
        assertTrue(printed.toString(), x.find());
        assertEquals(11.0, Double.parseDouble(x.group(1)), 1e-4);
    }

    @Test
    public void globalSearchFindsTheLeastValueOnAnInterval() throws Exception {
        // This context is built without the properties Start passes, so the lookup relies on the
        // default context configuration.
        InitialContext context = new InitialContext();
        try {
            EasySolverHome home = (EasySolverHome) PortableRemoteObject.narrow(context.lookup("EasySolver"), EasySolverHome.class);
            EasySolver solver = home.create();
            solver.setFunction(new FunctionDelivery(new MyPolynomial()));
            solver.setExtremumType(ExtremumTypes.MINIMUM);
            solver.setGlobal(true);
            solver.setConstraints(3, 12);
            solver.solve();
            assertEquals("UniDimensional.globalExtremeDeriv", solver.getMethodUsed());
            // On [3, 12] the least value lies at 5.02282, not at the local minimum 11 that a
            // search starting from 10 finds.
            assertEquals(5.02282, solver.getUniDimensionalSolution(), 1e-4);
        } finally {
            context.close();
        }
    }
}
