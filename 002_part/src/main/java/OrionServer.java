/*
 * Locates an Orion application server installation through a folder-picker dialog, then drives it
 * by spawning external java processes in its home directory. orion.jar runs the server or reports
 * its version, and admin.jar shuts it down, deploys and binds an EAR, or probes whether the server
 * answers. Admin commands use the admin credentials read as plain text from config/principals.xml.
 * The spawned server process and the skip flag are shared with abort(). Once abort() is called, a
 * waiting start() gives up, and later stop() and deploy() calls return false without waiting.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OrionServer {

    /**
     * Home directory used as the working directory of every spawned command; null when the folder
     * given to the constructor did not exist.
     */
    private File serverDir = null;
    /**
     * Server process launched by start(); volatile so that a thread calling abort() or stop() sees
     * the process that start() stored on another thread.
     */
    private volatile Process process = null;
    /**
     * Set only by abort() and never cleared, so once set, start() stops reading and stop() and
     * deploy() return false after launching their command, without waiting for it.
     */
    private volatile boolean skip = false;

    private FolderBrowser browser = null;

    public static void main(String[] args)
    {
         // Runs the chooser on its own; System.exit is needed because the Swing dialogs leave the
         // AWT event thread running, which would keep the JVM alive.
         getInstalledServer(null);
         System.exit(0);
    }

    public OrionServer(File folder)
    {
        this.serverDir = folder;
        // A missing folder leaves serverDir null, so getOrionHome() returns null and Runtime.exec
        // runs commands in the JVM's current directory.
        if (!this.serverDir.exists()) serverDir = null;
    }

    public File getOrionHome() { return serverDir; }

    /**
     * Shows the folder chooser, starting at the JVM working directory. It repeats until the user
     * picks a folder containing orion.jar, which yields a new OrionServer, or confirms skipping,
     * which yields null.
     */
    public static OrionServer getInstalledServer(Icon icon)
    {
        String[] options = { "Skip", "Next" };
        FolderBrowser browser = new FolderBrowser();
        browser.setVisibleRowCount(10);

        File currentDir = new File(System.getProperty("user.dir"));
        browser.browseFile(currentDir);
        Container panel = new JPanel(new BorderLayout(100,0));
        panel.add("North", new JLabel("<html>Please choose the home directory of your<br>" +
                "Ironflare Orion Application Server.<br>" +
                "</html>"));
        panel.add("Center", browser.getJScrollPane());
        panel.add("South", browser.getJTextFieldPanel());

        // The modal dialog is shown again after each rejected choice, reusing the same panel each
        // round.
        while (true) {
            int choice = JOptionPane.showOptionDialog(null, panel,
                "Obtaining Orion Application Server Installation Home Directory",
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
                icon, options, options[1]);
            // Index 1 is "Next" in options; "Skip" (0) and closing the dialog (CLOSED_OPTION, -1)
            // both fall through to the cancel confirmation.
            if (choice == 1) {
                File folder = browser.getSelectedFolder();
                if (folder != null) {
                    try {
                        File orion_jar = new File(folder, "orion.jar");
                        // Only the presence of orion.jar in the chosen folder is checked, so
                        // picking a subfolder of the installation fails here and reaches the
                        // message below.
                        if (orion_jar.exists()) return new OrionServer(folder);
                    }
                    catch(Exception e) {}
                    JOptionPane.showMessageDialog(null,
                        "The directory you chose does not seem to be an Orion\n" +
                        "Application Server installation directory. It is possible\n" +
                        "that you either did not pick the home directory of your\n" +
                        "Application Server but a subdirectory, or that this\n" +
                        "installer cannot detect the version of your Application\n" +
                        "Server.\n\n" +
                        "Note that this installer can deploy this J2EE Application\n" +
                        "only onto an Orion Application Server version 1.5.2,\n" +
                        "1.5.4, 1.6.0 or compatible. Please click OK to return to\n" +
                        "the previous screen\n ", "Invalid Orion Application Server Home Directory",
                        JOptionPane.INFORMATION_MESSAGE);

                } else JOptionPane.showMessageDialog(null,
                        "Please select the installation home directory of your\n" +
                        "Orion Application Server.\n ", "Invalid Orion Application Server Home Directory",
                        JOptionPane.INFORMATION_MESSAGE);
            } else {
                int confirm = JOptionPane.showOptionDialog(null,
                    "Are you sure you wish to cancel the deployment of this J2EE\n" +
                    "Application on the Orion Application Server?\n\n" +
                    "If you choose to skip this step, please refer to the included\n" +
                    "PDF documentation on how to manually deploy this J2EE\n" +
                    "Application on your Application Server.\n ",
                    "Cancel Deployment on Orion Application Server",
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                    null, null, null);
                // Any answer other than Yes, including closing the confirmation, returns to the
                // folder dialog.
                if (confirm == JOptionPane.YES_OPTION) return null;
            }
        }
    }

    /**
     * Runs orion.jar -version and reads only the first stdout line. The result is "1.6" for a line
     * starting "Orion/1.6" and "1.5.x" otherwise, including when the command fails or prints
     * nothing, since a null line throws into the empty catch.
     */
    public String getVersion()
    {
        String version = "1.5.x";

        try {
            Process proc = Runtime.getRuntime().exec("java -jar orion.jar -version", null, serverDir);
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line = reader.readLine();
            if (line.startsWith("Orion/1.5")) version = "1.5.x";
            if (line.startsWith("Orion/1.6")) version = "1.6";
        }
        catch(Exception e) {}

        return version;
    }

    /**
     * Launches the server and blocks reading its stdout. It returns true when a line ends with
     * "initialized" or when the output ends unskipped; it returns false once abort() sets skip or
     * on any launch or read error.
     */
    public boolean start()
    {
        String line = null;
        BufferedReader reader = null;
        Process proc = null;

        try {
            proc = Runtime.getRuntime().exec("java -jar orion.jar",
            null, serverDir);
            reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            StreamDrainer.drain(new InputStreamReader(proc.getErrorStream()));

            // Stored before the read loop so that abort() or stop() can destroy the server while
            // this thread is still waiting for startup.
            process = proc;
            line = null;
            while (!skip && ((line = reader.readLine()) != null)) {
                if (line.endsWith("initialized")) {
                    // Once startup is seen, the remaining stdout goes to StreamDrainer, as stderr
                    // already did, and this method returns.
                    StreamDrainer.drain(reader);
                    return true;
                }
            }

            return !skip;
        }
        catch(Exception e) { }
        return false;
    }

    /**
     * Runs stop() then start(); the result of stop() is ignored.
     */
    public boolean restart()
    {
        stop();
        return start();
    }

    /**
     * Asks the server to shut down with admin.jar -shutdown force, waits for that command, then
     * destroys the process held from start(), if any. Returns false when skip is set, when no
     * admin credentials are found (userPass is null and indexing it throws into the catch), or on
     * any exec error.
     */
    public boolean stop()
    {
        try {

            // Stop Orion Application Server
            String[] userPass = getUserAndPass();

            // Quote the arguments on Windows
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                // Runtime.exec on Windows joins the array into one command line, so each
                // credential is wrapped in quotes there.
                userPass[0] = "\"" + userPass[0] + "\"";
                userPass[1] = "\"" + userPass[1] + "\"";
            }

            Process proc = Runtime.getRuntime().exec(
                    new String[] { "java", "-jar", "admin.jar", "ormi://localhost",
                                   userPass[0], userPass[1], "-shutdown","force" },
                    null, serverDir);
            if (!skip) {
                proc.waitFor();
                Process p = process;
                if (p != null) p.destroy();
                return true;
            } else return false;
        }
        catch(Exception e) { }
        return false;
    }

    /**
     * Deploys the EAR through admin.jar under a deployment name taken from the file name, then
     * binds its web module to default-web-site. The deploy counts as failed when config/server.xml
     * has the same modification time after the deploy command exits.
     */
    public boolean deploy(File earFile)
    {
        File configDir = new File(serverDir, "config");
        File orionServerXmlFile = new File(configDir, "server.xml");
        // Read before the deploy command runs, as the baseline for the server.xml check below.
        long origServerModTime = orionServerXmlFile.lastModified();

        Process proc;
        try {
            String name = earFile.getName();
            // Drops the last extension, e.g. "shop.ear" gives "shop"; a name without a dot makes
            // lastIndexOf return -1, substring throws, and deploy returns false.
            String appName = name.substring(0, name.lastIndexOf("."));

            String[] userPass = getUserAndPass();
            String fileName = earFile.getCanonicalPath();

            // Quote the arguments on Windows
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                userPass[0] = "\"" + userPass[0] + "\"";
                userPass[1] = "\"" + userPass[1] + "\"";
                // The canonical path may contain spaces, so on Windows it is quoted like the
                // credentials.
                fileName = "\"" + fileName + "\"";
            }

            proc = Runtime.getRuntime().exec(
                    new String[] { "java", "-jar", "admin.jar", "ormi://localhost",
                                   userPass[0], userPass[1], "-deploy","-file",fileName,
                                   "-deploymentName",appName },
                    null, serverDir);
            if (!skip) {
                proc.waitFor();
                // An unchanged server.xml means the deployment did not happen
                if (origServerModTime == orionServerXmlFile.lastModified()) return false;
                try {
                    // Binds web module appName of application appName to default-web-site at
                    // context "/"+appName, e.g. "/shop"; a failure here is ignored and deploy
                    // still returns true.
                    proc = Runtime.getRuntime().exec(
                        new String[] { "java", "-jar", "admin.jar", "ormi://localhost",
                            userPass[0], userPass[1],
                            "-bindWebApp", appName,
                            appName, "default-web-site", "/"+appName }, null, serverDir);
                    proc.waitFor();
                }
                catch(Exception e) { }
                return true;
            } else return false;
        }
        catch(Exception e) { }
        return false;
    }

    /**
     * Sets skip before destroying the process so that start() sees the flag when its pending read
     * returns.
     */
    public void abort()
    {
        skip = true;
        if (process != null) {
            try {process.destroy();} catch (Exception e) { }
            process = null;
        }
    }

    /**
     * Scans config/principals.xml as plain text and returns {"admin", password}. Returns null when
     * no user element pairs username "admin" with a password attribute, or when the file can't be
     * read.
     */
    public String[] getUserAndPass()
    {
        BufferedReader reader = null;
        try {
            File configDir = new File(serverDir, "config");
            File principalsXmlFile = new File(configDir, "principals.xml");

            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(principalsXmlFile)));
            String content = "";
            String line = null;
            while ((line = reader.readLine()) != null) content += line + " ";

            // Only IOException is caught in this method, so a file lacking <users> or the expected
            // quotes throws StringIndexOutOfBoundsException to the caller, whose own catch turns
            // it into false.
            int usersBegin = content.indexOf("<users>");
            int usersEnd = content.indexOf("</users>");
            String users = content.substring(usersBegin + "<users>".length(), usersEnd);
            // Each pass parses the first remaining <user element, then cuts the text after its
            // </user>.
            while (users.indexOf("<user") != -1) {
                int userBegin = users.indexOf("<user");
                int userEnd = users.indexOf("</user>");
                int equalSign, doubleQuoteBegin, doubleQuoteEnd;
                // Text between "<user" and the next ">", e.g. ' username="admin" password="x"';
                // only the first two attributes are parsed, in either order.
                String statement = users.substring(userBegin + "<user".length(), users.indexOf(">"));

                equalSign = statement.indexOf("=");
                doubleQuoteBegin = statement.indexOf('"');
                String value = statement.substring(doubleQuoteBegin + 1, statement.indexOf('"',
                    doubleQuoteBegin + 1));
                String name = statement.substring(0, equalSign).trim();

                // For that example the first pair gave name "username" and value "admin". This cut
                // leaves ' password="x"', giving name1 "password" and value1 "x", so {"admin",
                // "x"} is returned.
                statement = statement.substring(statement.indexOf('"', doubleQuoteBegin + 1) + 1);
                equalSign = statement.indexOf("=");
                doubleQuoteBegin = statement.indexOf('"');
                String value1 = statement.substring(doubleQuoteBegin + 1, statement.indexOf('"',
                    doubleQuoteBegin + 1));
                String name1 = statement.substring(0, statement.indexOf("=")).trim();

                if (name.equals("username") && value.equals("admin") &&
                    name1.equals("password")) return new String[] { "admin", value1 };
                if (name1.equals("username") && value1.equals("admin") &&
                    name.equals("password")) return new String[] { "admin", value };

                users = users.substring(userEnd + "</user>".length());
            }
        }
        catch (IOException ioe) { }
        finally {
            if (reader != null) try { reader.close(); } catch (IOException e) { }
        }

        return null;
    }

    /**
     * Reports whether admin.jar can reach the server by connecting with the admin credentials and
     * no command. Silence on stderr counts as running, and so does a first stderr line without
     * "Connection refused".
     */
    public boolean isStarted()
    {
        Process proc = null;
        try {
            String[] userPass = getUserAndPass();

            // Quote the arguments on Windows
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                userPass[0] = "\"" + userPass[0] + "\"";
                userPass[1] = "\"" + userPass[1] + "\"";
            }

            // Try to connect to the Orion Application Server
            proc = Runtime.getRuntime().exec(
                    new String[] { "java", "-jar", "admin.jar", "ormi://localhost",
                                   userPass[0], userPass[1] },
                    null, serverDir);
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getErrorStream()));

            String line = null;
            // Polls every 200 ms until stderr has data or the admin process exits; exitValue()
            // throws IllegalThreadStateException while the process still runs, which continues the
            // loop.
            while (!reader.ready()) {
                try {
                    Thread.sleep(200);
                    proc.exitValue();
                    break;
                }
                catch(Exception e) {continue;}
            }
            if (!reader.ready() || (reader.readLine().indexOf("Connection refused") == -1))
                return true;
            return false;
        }
        catch(Exception e) { }
        finally {
            // The admin client is destroyed on every path so it does not keep running after the
            // check.
            if (proc != null) proc.destroy();
        }
        return false;
    }

}
