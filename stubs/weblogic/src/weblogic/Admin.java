// Stand-in, not the real server's code: see the class comment below.
package weblogic;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the WebLogic admin tool (not WebLogic), run with the install folder as working
 * folder. The stand-in start script records the running server in server.running as
 * "user password name". PING answers whether it runs, GET -property Name gives its name and
 * SHUTDOWN removes the record, which ends the start script.
 */
public class Admin {

    public static void main(String[] args) throws IOException {
        String command = null, user = null, password = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-username")) user = args[++i];
            else if (args[i].equals("-password")) password = args[++i];
            else if (args[i].startsWith("-")) i++;
            else if (command == null) command = args[i];
        }
        String[] server = runningServer();
        if ("PING".equals(command)) {
            System.out.println("Sending 1 ping of 100 bytes to t3://localhost:7001. Server " + server[2] + " answered.");
            return;
        }
        login(server, user, password);
        if ("GET".equals(command)) {
            System.out.println("{MBeanName=\"mydomain:Name=" + server[2] + ",Type=Server\"{Name=" + server[2] + "}}");
        } else if ("SHUTDOWN".equals(command)) {
            new File("server.running").delete();
            System.out.println("Server " + server[2] + " is shutting down.");
        } else {
            System.err.println("Unknown command: " + command);
            System.exit(1);
        }
    }

    /**
     * The "user password name" record of the running server; without one the tool ends with
     * "Failed to connect".
     */
    static String[] runningServer() throws IOException {
        File record = new File("server.running");
        if (!record.isFile()) {
            System.err.println("Failed to connect to t3://localhost:7001: no server is running.");
            System.exit(1);
        }
        return new String(Files.readAllBytes(record.toPath())).trim().split(" ");
    }

    /**
     * Ends the tool unless user (null takes the server's own) and password are the server's.
     */
    static void login(String[] server, String user, String password) {
        if (!server[0].equals(user == null ? server[0] : user) || !server[1].equals(password)) {
            System.err.println("Failed to log in as " + user + ": wrong user name or password.");
            System.exit(1);
        }
    }

    /**
     * Copies an application into the applications folder of the install folder.
     */
    static File install(String source) throws IOException {
        File applications = new File("applications");
        applications.mkdirs();
        File target = new File(applications, new File(source).getName());
        Files.copy(new File(source).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }
}
