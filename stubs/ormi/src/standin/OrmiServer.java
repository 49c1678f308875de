// Stand-in, not the real server's code: see the class comment below.
package standin;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the Oracle9iAS Containers for J2EE and Orion server programs (not either product),
 * built as oc4j.jar and orion.jar with the product banner in the jar's manifest, and run with the
 * server folder as working folder. "-version" prints the banner; run without arguments it records
 * itself running in server.running, prints "... initialized" and runs until "admin.jar ... -shutdown"
 * removes the record.
 */
public class OrmiServer {

    public static void main(String[] args) throws IOException, InterruptedException {
        Package banner = OrmiServer.class.getPackage();
        if (args.length > 0 && args[0].equals("-version")) {
            System.out.println(banner.getImplementationTitle() + " " + banner.getImplementationVersion());
            return;
        }
        File running = new File("server.running");
        running.createNewFile();
        running.deleteOnExit();
        System.out.println(banner.getImplementationTitle() + " initialized");
        while (running.exists()) {
            Thread.sleep(500);
        }
    }
}
