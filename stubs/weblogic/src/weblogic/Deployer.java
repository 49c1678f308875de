// Stand-in, not the real server's code: see the class comment below.
package weblogic;

import java.io.IOException;

/**
 * Stand-in for the WebLogic 7.0 deployment tool (not WebLogic):
 * "-user U -password P -name N -source S -activate -upload" copies S into the applications folder
 * of the running stand-in server and prints the task status table.
 */
public class Deployer {

    public static void main(String[] args) throws IOException {
        String user = null, password = null, name = null, source = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-user")) user = args[++i];
            else if (args[i].equals("-password")) password = args[++i];
            else if (args[i].equals("-name")) name = args[++i];
            else if (args[i].equals("-source")) source = args[++i];
        }
        String[] server = Admin.runningServer();
        Admin.login(server, user, password);
        Admin.install(source);
        System.out.println("Deployment of " + name + " to " + server[2] + " completed.");
        System.out.println("Id  Action    Status   Target");
        System.out.println("0   Activate  Success  " + server[2]);
    }
}
