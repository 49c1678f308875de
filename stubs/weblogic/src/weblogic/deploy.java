// Stand-in, not the real server's code: see the class comment below.
package weblogic;

import java.io.IOException;

/**
 * Stand-in for the WebLogic 6.1 deployment tool (not WebLogic):
 * "[-url U] [-component C]... deploy PASSWORD NAME SOURCE" copies SOURCE into the applications
 * folder of the running stand-in server.
 */
public class deploy {

    public static void main(String[] args) throws IOException {
        int i = 0;
        while (i < args.length && args[i].startsWith("-")) i += 2;
        if (args.length != i + 4 || !args[i].equals("deploy")) {
            System.err.println("Usage: weblogic.deploy [options] deploy password name source");
            System.exit(1);
        }
        String[] server = Admin.runningServer();
        Admin.login(server, null, args[i + 1]);
        Admin.install(args[i + 3]);
        System.out.println("Done deploying " + args[i + 2]);
    }
}
