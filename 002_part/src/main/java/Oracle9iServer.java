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

public class Oracle9iServer {

    private File serverDir = null;
    private volatile Process process = null;
    private volatile boolean skip = false;
    private FolderBrowser browser = null;
    double j2ee13Build = 20725.1695;

    /**
     * Asks the user for the installation directory, then prints whether a server answers there; it
     * prints nothing when the user skips.
     */
    public static void main(String[] args) {
        Oracle9iServer srv = getInstalledServer(null);
        if(srv != null)
            System.out.println(srv.isStarted());
        System.exit(0);
    }

    /**
     * A directory that does not exist leaves serverDir null, so every later command then runs in
     * the current working directory instead.
     */
    public Oracle9iServer(File serverDir) {
        this.serverDir = serverDir;
        if(!this.serverDir.exists()) {
            this.serverDir = null;
        }
    }
    
    public File getOracle9iHome() {
        return serverDir;
    }

    /**
     * Loops until a valid directory is found or skipping is confirmed. Result 1 is the index of
     * "Next" in buttonLabel. Any other result, including -1 when the dialog is closed, leads to
     * the cancel confirmation. The folder browser starts at c:\oracle on Windows and at the
     * working directory elsewhere.
     */
    public static Oracle9iServer getInstalledServer(Icon icon) {
        String[] buttonLabel = { "Skip", "Next" };

        FolderBrowser browser = new FolderBrowser();
        browser.setVisibleRowCount(10);
        if (System.getProperty("os.name").indexOf("Windows") != -1)
            browser.browseFile(new File("c:\\oracle"));
        else
            browser.browseFile(new File(System.getProperty("user.dir")));

        Container panel = new JPanel(new BorderLayout(100, 0));
        panel.add("North", new JLabel("<html>Please indicate the home directory of your<br>Oracle9<i>i</i> Application Server.<br></html>"));
        panel.add("Center", browser.getJScrollPane());
        panel.add("South", browser.getJTextFieldPanel());

        while(true) {
            int retVal = JOptionPane.showOptionDialog(null, panel,
                                                      "Obtaining Oracle9i Application Server Installation Home Directry",
                                                      JOptionPane.DEFAULT_OPTION,
                                                      JOptionPane.QUESTION_MESSAGE,
                                                      icon, buttonLabel, buttonLabel[1]);

            // Two layouts are accepted: oc4j.jar directly in the chosen folder, or in its
            // j2ee/home subfolder. In the second case the instance is bound to j2ee/home, not to
            // the folder the user picked.
            if(retVal == 1) {
                File selected = browser.getSelectedFolder();
                if(selected != null) {
                    //check if this is the right directory
                    try {
                        if(new File(selected,"oc4j.jar").exists())
                            return new Oracle9iServer(selected);
                    }
                    catch(Exception ex1) {
                    }
                    try {
                        if(new File(new File(new File(selected, "j2ee"),"home"), "oc4j.jar").exists())
                            return new Oracle9iServer(new File(new File(selected, "j2ee"),"home"));
                    }
                    catch(Exception ex1) {
                    }
                    
                    JOptionPane.showMessageDialog(null, "The directory you chose does not seem to be an Oracle9i\nApplication Server installation directory. It is possible\nthat you either did not pick the home directory of your\nApplication Server but a subdirectory, or that this\ninstaller cannot detect the version of your Application\nServer.\n\nNote that this installer can deploy this J2EE Application\nonly onto an Oracle9i Application Server v9.0.2, v9.0.3\nor compatible. Please click OK to return to the previous\nscreen\n ",
                                                  "Invalid Oracle9i Application Server Home Directory",
                                                  JOptionPane.INFORMATION_MESSAGE);
                }
                else
                    JOptionPane.showMessageDialog(null, "Please select the installation home directory of your\nOracle9i Application Server.\n ",
                                                   "Invalid Oracle9i Application Server Home Directory",
                                                   JOptionPane.INFORMATION_MESSAGE);
                // After either error message the folder dialog is shown again with the same
                // browser, so the previous selection is kept.
                continue;
            }

            int option = JOptionPane.showOptionDialog(null, "Are you sure you wish to cancel the deployment of this J2EE\nApplication on the Oracle9i Application Server?\n\nIf you choose to skip this step, please refer to the included\nPDF documentation on how to manually deploy this J2EE\nApplication on your Application Server.\n ",
                                                      "Cancel Deployment on Oracle9i Application Server",
                                                      JOptionPane.YES_NO_OPTION,
                                                      JOptionPane.WARNING_MESSAGE, null, null, null);

            // Answering No, or closing the confirmation, falls through to the top of the loop and
            // the folder dialog reappears.
            if(option == JOptionPane.YES_OPTION)
                return null;
        }
    }

    /**
     * Runs "java -jar oc4j.jar -version" and classifies only its first output line. A 9.0.2 line,
     * a 9.0.3 line without "(build ", and a 9.0.3 build below j2ee13Build all give "v9.0.2". For
     * example "(build 30000.5)" yields 30000.5, which counts as "v9.0.3" only if it is at least
     * j2ee13Build. Any exception, such as a null line when nothing is printed or a build that is
     * not a number, keeps the default.
     */
    public String getVersion() {
        String version = "v9.0.2";
        try {
            Process p = Runtime.getRuntime().exec("java -jar oc4j.jar -version", null, serverDir);
            BufferedReader stdout = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = stdout.readLine();
            stdout.close();
            p.getErrorStream().close();
            p.getOutputStream().close();
            p.waitFor();
            if(line.startsWith("Oracle9iAS (9.0.2")) {
                // version 9.0.2
                version = "v9.0.2";
            }
            else if(line.startsWith("Oracle9iAS (9.0.3")) {
                // version 9.0.3, but only builds from j2ee13Build on count as such
                int index1 = line.indexOf("(build ");
                if(index1 == -1)
                    version = "v9.0.2";
                else {
                    String build = line.substring(index1 + "(build ".length());
                    build = build.substring(0,build.indexOf(")"));
                    if(new Double(build).doubleValue() >= j2ee13Build)
                        version = "v9.0.3";
                    else
                        version = "v9.0.2";
                }
            }
        }
        catch(Exception ex) {
        }

        return version;
    }

    /**
     * Blocks until the server reports readiness: it returns true on the first stdout line ending
     * with "initialized". If stdout ends without such a line and skip is not set, it also returns
     * true. Once abort sets skip, the loop stops and the method returns false.
     */
    public boolean start() {
        BufferedReader stdout = null;
        String line = null;
        try {
            Process p = Runtime.getRuntime().exec("java -jar oc4j.jar", null, serverDir);
            stdout = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StreamDrainer.drain(new InputStreamReader(p.getErrorStream()));

            // Stored before reading output so that abort, called from another thread while this
            // one blocks in readLine, can destroy the server process.
            this.process = p;

            while(!skip && (line = stdout.readLine()) != null) {
                if(line.endsWith("initialized")) {
                    // After readiness, the rest of stdout is passed to StreamDrainer.drain so the
                    // reader is not left unread while the server keeps running.
                    StreamDrainer.drain(stdout);
                    return true;
                }
            }
            if(!skip)
                return true;
        }
        catch(Exception ex1) {
        }

        return false;
    }

    /**
     * The result of stop is ignored; only the result of the new start is reported.
     */
    public boolean restart() {
        // call stop's
        stop();
        
        // call start();
        return start();
    }

    /**
     * Sends a forced shutdown through admin.jar, waits for that command to finish, then destroys
     * the process started by start, if any. It returns false when skip is already set, or when any
     * step throws. On Windows each credential is wrapped in double quotes; elsewhere the array is
     * only copied.
     */
    public boolean stop() {
        try {
            String[] credentials = getUserAndPass();
            if (System.getProperty("os.name").indexOf("Windows") != -1)
                credentials = new String[] { '"' + credentials[0] + '"', '"' + credentials[1] + '"' };
            else
                credentials = new String[] { credentials[0], credentials[1] };

            Process p = Runtime.getRuntime().exec(new String[] { "java", "-jar", 
                                                                 "admin.jar", 
                                                                 "ormi://localhost", 
                                                                 credentials[0], credentials[1], "-shutdown", "force"
                                                  }, null, serverDir);
            // Waits for the shutdown command and then kills the process from start(), if there is
            // one.
            if(!skip) {
                p.waitFor();
                Process started = this.process;
                if(started != null)
                    started.destroy();
                return true;
            }
        }
        catch(Exception ex) {
        }

        return false;
    }

    /**
     * Deploys an archive under a name equal to its file name without extension, for example
     * "shop.ear" becomes "shop". A name without a dot makes substring throw, which is printed and
     * gives false. Success is judged by config/server.xml: if its last-modified time is unchanged
     * after admin.jar ends, the method returns false. After a deployment, the same name is bound
     * as a web app on http-web-site; a failure of that binding still gives true.
     */
    public boolean deploy(File file) {
        File serverXml = new File(new File(serverDir, "config"), "server.xml");
        // Taken before admin.jar runs, so any rewrite of server.xml by the deployment shows up as
        // a different timestamp.
        long oldStamp = serverXml.lastModified();
        try {
            String fName = file.getName();
            String app = fName.substring(0,fName.lastIndexOf("."));

            String[] credentials = getUserAndPass();
            String filePath;
            filePath = file.getCanonicalPath();
            
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                credentials = new String[] { '"' + credentials[0] + '"', '"' + credentials[1] + '"' };
                filePath = '"' + filePath + '"';
            }
            else
                credentials = new String[] { credentials[0], credentials[1] };

            Process p = Runtime.getRuntime().exec(new String[] { "java", "-jar", "admin.jar", "ormi://localhost", credentials[0], credentials[1], "-deploy", "-file", filePath, "-deploymentName", app }, null, serverDir);
            StreamDrainer.drain(new InputStreamReader(p.getInputStream()));
            BufferedReader stderr = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            String line = null;
            // The admin tool's error output is echoed to standard output line by line; this loop
            // ends only when the tool closes its error stream.
            while((line = stderr.readLine()) != null) {
                System.out.println(line);
            }
            stderr.close();
            p.getOutputStream().close();

            if(!skip) {
                p.waitFor();
                // an unchanged server.xml means the deployment did not take place
                if(oldStamp == serverXml.lastModified())
                    return false;
                try {
                    Process p2 = Runtime.getRuntime().exec(new String[] { "java", "-jar", "admin.jar", "ormi://localhost", credentials[0], credentials[1], "-bindWebApp", app, app, "http-web-site", app }, null, serverDir);
                    p2.getOutputStream().close();
                    StreamDrainer.drain(new InputStreamReader(p2.getInputStream()));
                    StreamDrainer.drain(new InputStreamReader(p2.getErrorStream()));
                    p2.waitFor();
                }
                catch(Exception ex) {
                }
                
                return true;
            }
        }
        catch(Exception ex1) {
            ex1.printStackTrace();
        }

        return false;
    }

    /**
     * Called from the UI thread to cancel work running on another thread. Setting skip first makes
     * a blocked start see it as soon as its readLine returns after the process is destroyed.
     * Clearing process stops a later stop from destroying it again.
     */
    public void abort() {
        skip = true;
        if(process != null) {
            try {
                process.destroy();
            }
            catch(Exception ex) {
            }
           
            process = null;
        }
    }

    /**
     * Returns {"admin", password} for the first <user> element whose username attribute is
     * "admin", or null if there is none or the file cannot be read. The file is joined into one
     * string with spaces between lines. Only the first two attributes of each tag are read, and in
     * either order. For example <user username="admin" password="pw"> gives attr1 "username",
     * attrVal1 "admin", attr2 "password" and returns {"admin", "pw"}.
     */
    public String[] getUserAndPass() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(new File(new File(serverDir, "config"), "principals.xml"))));
            String all = "";
            String line = null;
            while((line = in.readLine()) != null)
                all += line + " ";
            in.close();

            int indexUsers = all.indexOf("<users>");
            int endindexUsers = all.indexOf("</users>");
            

            int index1, index2, index3;
            String user = all.substring(indexUsers + "<users>".length(), endindexUsers);
            while(user.indexOf("<user") != -1) {
                index1 = user.indexOf("<user");
                index2 = user.indexOf("</user>");
                String attributes = user.substring(index1 + "<user".length(), user.indexOf(">"));
                
                // first attribute of the <user> tag
                index3 = attributes.indexOf("=");
                int indexStartQuote = attributes.indexOf("\"");
                // The value is the text between the first pair of double quotes; the name is
                // everything before the first "=", trimmed.
                String attrVal1 = attributes.substring(indexStartQuote + 1, attributes.indexOf("\"", indexStartQuote + 1));
                String attr1 = attributes.substring(0, index3).trim();

                // second attribute of the <user> tag
                attributes = attributes.substring(attributes.indexOf("\"", indexStartQuote + 1) + 1);
                index3 = attributes.indexOf("=");
                indexStartQuote = attributes.indexOf("\"");
                String attrVal2 = attributes.substring(indexStartQuote + 1, attributes.indexOf("\"", indexStartQuote + 1));
                String attr2 = attributes.substring(0, attributes.indexOf("=")).trim();

                if(attr1.equals("username") && attrVal1.equals("admin") && attr2.equals("password"))
                    return new String[] { "admin", attrVal2 };
                else if(attr2.equals("username") && attrVal2.equals("admin") && attr1.equals("password"))
                    return new String[] { "admin", attrVal1 };
                
                // Moves past this element's closing tag so the next iteration examines the
                // following <user>.
                user = user.substring(index2 + "</user>".length());
            }
        }
        catch(IOException ex) {
            return null;
        }

        return null;
    }

    /**
     * Runs admin.jar with only the URL and credentials and decides from its first error line.
     * "Connection refused" means no server is listening and gives false. No error output, or any
     * other message, counts as started, while an exception gives false.
     */
    public boolean isStarted() {
        try {
            String[] credentials = getUserAndPass();
            if (System.getProperty("os.name").indexOf("Windows") != -1)
                credentials = new String[] { '"' + credentials[0] + '"', '"' + credentials[1] + '"' };
            else
                credentials = new String[] { credentials[0], credentials[1] };

            Process p = Runtime.getRuntime().exec(new String[] { "java", "-jar", 
                                                                 "admin.jar", 
                                                                 "ormi://localhost", 
                                                                 credentials[0], credentials[1]
                                                  }, null, serverDir);
            BufferedReader stderr = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            String line = null;
            // wait until there is error output or the process has ended
            while(!stderr.ready()) {
                try {
                    Thread.sleep(200);
                    p.exitValue();
                    break;
                }
                catch(Exception ex) {
                }
            }
            if(stderr.ready()) {
                String msg = stderr.readLine();
                if(msg.indexOf("Connection refused") != -1) {
                    stderr.close();
                    p.getInputStream().close();
                    p.getOutputStream().close();
                    return false;
                }
            }

            stderr.close();
        }
        catch(Exception ex) {
            return false;
        }

        return true;
    }
}
