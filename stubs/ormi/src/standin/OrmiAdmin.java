// Stand-in, not the real server's code: see the class comment below.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Oracle9iAS and Orion admin tool admin.jar (not either product), run with the
 * server folder as working folder: "admin.jar ormi://host user password [command]". It connects
 * only while the stand-in server runs, accepts the admin user of config/principals.xml, and
 * answers "-shutdown", "-deploy -file F -deploymentName N" (copies F into applications and records
 * the application in config/server.xml) and "-bindWebApp".
 */
public class OrmiAdmin {

    public static void main(String[] args) throws IOException {
        if (!new File("server.running").exists()) {
            fail("Error: java.net.ConnectException: Connection refused");
        }
        if (args.length < 3 || !isAdmin(args[1], args[2])) {
            fail("Error: invalid username or password");
        }
        if (args.length == 3) return;
        if (args[3].equals("-shutdown")) {
            new File("server.running").delete();
            System.out.println("Shutting down the server");
        } else if (args[3].equals("-deploy") && args.length == 8) {
            deploy(new File(args[5]), args[7]);
        } else if (args[3].equals("-bindWebApp")) {
            fail("Error: application " + args[4] + " has no web module " + args[5]);
        } else {
            fail("Error: unknown command " + args[3]);
        }
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(1);
    }

    private static boolean isAdmin(String user, String password) throws IOException {
        String principals = new String(Files.readAllBytes(new File("config", "principals.xml").toPath()));
        Matcher users = Pattern.compile("<user\\s+username=\"([^\"]*)\"\\s+password=\"([^\"]*)\"").matcher(principals);
        while (users.find()) {
            if (users.group(1).equals(user) && users.group(2).equals(password)) return true;
        }
        return false;
    }

    private static void deploy(File ear, String name) throws IOException {
        File applications = new File("applications");
        applications.mkdirs();
        Files.copy(ear.toPath(), new File(applications, name + ".ear").toPath(), StandardCopyOption.REPLACE_EXISTING);
        File serverXml = new File("config", "server.xml");
        String config = new String(Files.readAllBytes(serverXml.toPath()));
        String entry = "  <application name=\"" + name + "\" path=\"../applications/" + name + ".ear\" />\n";
        config = config.replace(entry, "").replace("</application-server>", entry + "</application-server>");
        Files.write(serverXml.toPath(), config.getBytes());
        System.out.println("Deployed " + name + " from " + ear);
    }
}
