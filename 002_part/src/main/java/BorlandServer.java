/*
 * Controls an application server by running its command-line programs (ias and iastool, with .exe
 * on Windows) from the server's bin directory and parsing their output. getInstalledServer asks
 * the user for the home directory and returns a BorlandServer only if bin/ias exists there.
 * isStarted or start records the server name, which stop, retrievePartitionName and deploy pass on
 * the command line, and deploy fetches the partition name on first use, so isStarted or start must
 * succeed before the other commands. abort may be called from another thread: it sets the volatile
 * skip flag and destroys the process kept from start, and the read loops in start and deploy check
 * that flag before each line.
 */
import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * API allowing to control a Borland AppServer server.
 *
 * All methods are synchronous and are suitable for invocation within an interactive application.
 *
 * @see BorlandInstallation
 */
public class BorlandServer
{
    /**
     * Every command is resolved inside this bin directory and launched with it as working
     * directory.
     */
    private File serverDir = null;  // Borland AppServer bin/ directory
    private File serverDirNoBin = null;  // Borland AppServer directory
    /**
     * Name of the running server, parsed from iastool -listservers or from the start output; null
     * until one of them succeeds.
     */
    private String serverName = null;
    /**
     * Partition name read from iastool -listpartitions; filled on the first deploy and reused
     * after that.
     */
    private String partitionName = null;
    /**
     * Process launched by start, kept so abort can destroy it from another thread.
     */
    private volatile Process process = null;
    /**
     * Set by abort and never cleared, so after an abort the read loops in start and deploy end at
     * once and stop returns false without waiting.
     */
    private volatile boolean skip = false;
    private FolderBrowser browser = null;
    
    /**
     * Show the interactive dialog for locating the installation home, then exit.
     */
    public static void main(String[] args) {
        // Runs only the directory dialog with no icon; the chosen server is discarded.
        BorlandServer.getInstalledServer(null);
        System.exit(0);
    }

    /**
     * Create an BorlandServer object by having it remember its working directory.
     *
     * @param serverDirNoBin home directory of the server. The 'bin' directory within the home
     *                       directory must exist.
     */
    public BorlandServer(File serverDirNoBin) {
        this.serverDirNoBin = serverDirNoBin;
        // Commands are resolved against home/bin; e.g. a home of /opt/X gives /opt/X/bin.
        this.serverDir = new File(serverDirNoBin, "bin");
    }

    /**
     * Provide an interactive dialog for obtaining the Borland AppServer installation home directory.
     */
    public static BorlandServer getInstalledServer(Icon icon) {
        String[] buttonLabels = { "Skip", "Next" };
        FolderBrowser browser = new FolderBrowser();
        browser.setVisibleRowCount(10);
        // Preselects a default home directory, chosen by whether os.name contains Windows.
        if(System.getProperty("os.name").indexOf("Windows") != -1) {
            browser.browseFile(new File("C:\\BorlandEnterpriseServer"));
        } else {
            browser.browseFile(new File("/opt/BorlandEnterpriseServer"));
        }
        JPanel mainPanel = new JPanel(new BorderLayout(100, 0));
        mainPanel.add("North", new JLabel("<html>Please indicate the installation home of your<br>" +
                                          "Borland Enterprise Server AppServer Edition.<br></html>"));
        mainPanel.add("Center", browser.getJScrollPane());
        mainPanel.add("South", browser.getJTextFieldPanel());

        // Loops until the user picks a directory containing bin/ias (bin/ias.exe on Windows) or
        // confirms cancelling; every other outcome shows a message and then this dialog again.
        while(true) {
            int choice = JOptionPane.showOptionDialog(null,
                                                      mainPanel,
                                                      "Obtaining Borland AppServer Installation Home Directory",
                                                      JOptionPane.DEFAULT_OPTION,
                                                      JOptionPane.QUESTION_MESSAGE,
                                                      icon,
                                                      buttonLabels,
                                                      buttonLabels[1]);
            // Index 1 is Next in buttonLabels; Skip (0) and closing the dialog (-1) both lead to
            // the cancel confirmation.
            if (choice == 1) {
                // The user pressed Next, then we make sure the picked directory looks
                // like the proper one (we at least check for the existence of the 'bin/ias' file)
                File selectedDir = browser.getSelectedFolder();
                if(selectedDir != null) {
                    String serverName = "ias";
                    if(System.getProperty("os.name").indexOf("Windows") != -1) {
                        serverName = "ias.exe";
                    }
                    // Only the launcher file is checked; e.g. picking /opt/X/bin itself fails
                    // because /opt/X/bin/bin/ias does not exist.
                    if((new File(new File(selectedDir, "bin"), serverName)).exists()) {
                        return new BorlandServer(selectedDir);
                    }
                    JOptionPane.showMessageDialog(null,
                                                  "The directory you chose does not seem to be a Borland Enterprise\n" +
                                                  "Server AppServer Edition installation directory. It is possible that\n" +
                                                  "you either did not pick the home directory of your Application\n" +
                                                  "Server but a subdirectory, or that this installer cannot detect the\n" +
                                                  "version of your Application Server.\n\n" +
                                                  "Note that this installer can deploy this J2EE Application only onto\n" +
                                                  "a Borland Enterprise Server AppServer Edition 5.0, 5.02, 5.1 and 5.2\n" +
                                                  "or compatible. Please click OK to return to the previous screen.\n ",
                                                  "Invalid Borland AppServer Home Directory",
                                                  JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(null,
                                                  "Please select the installation home directory of your\n" +
                                                  "Borland Enterprise Server AppServer Edition.\n ",
                                                  "Invalid Borland AppServer Home Directory",
                                                  JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                int option = JOptionPane.showOptionDialog(null,
                                                          "Are you sure you wish to cancel the deployment of this J2EE\n" +
                                                          "Application on the Borland Enterprise Server?\n\n" +
                                                          "If you choose to skip this step, please refer to the included\n" +
                                                          "PDF documentation on how to manually deploy this J2EE\n" +
                                                          "Application on your Application Server.\n ",
                                                          "Cancel Deployment on Borland AppServer",
                                                          JOptionPane.YES_NO_OPTION,
                                                          JOptionPane.WARNING_MESSAGE,
                                                          null,
                                                          null,
                                                          null);
                if(option == JOptionPane.YES_OPTION) {
                    // null tells the caller the user chose to skip deployment.
                    return null;
                }
            }
        }
    }

    /**
     * Indicate whether the server is already started.
     */
    public boolean isStarted() {
        // Runs iastool -listservers: the first output line is discarded, standard error is read to
        // its end, and the second line is taken as the server name unless it is exactly No servers
        // found. Any exception, including a missing second line read as null, makes the result
        // false.
        try {
            String serverBinName = "iastool";
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                serverBinName = "iastool.exe";
            }

            Process p = Runtime.getRuntime().exec(new String[]
                                                  { new File(serverDir, serverBinName).getCanonicalPath(),
                                                    "-listservers" },
                                                  null,
                                                  serverDir);

            // Parse the output to check if the server is running.

            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));

            String line = null;
            out.readLine();

            while((line = err.readLine()) != null) {
            }

            line = out.readLine();  // getting the server name
            if(line.equals("No servers found")) {
                return false;
            }
            // Side effect: the name is kept for stop, retrievePartitionName and deploy.
            serverName = line;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Start the Borland AppServer server in the working directory.
     *
     * @return <code>true</code> is everything went OK <code>false</code> otherwise.
     */
    public boolean start() {
        Process p = null;

        // When no name is known yet, an already running server is detected and reused rather than
        // launched again; once a name is set this check is skipped.
        if (serverName == null && isStarted()) return true;

        try {
            String serverBinName = "ias";
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                serverBinName = "ias.exe";
            }

            p = Runtime.getRuntime().exec(new String[] { new File(serverDir, serverBinName).getCanonicalPath() },
                                          null,
                                          serverDir);

            // Parse the output to check if the server started
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Standard error is handed to StreamDrainer.drain while standard output is parsed
            // here.
            StreamDrainer.drain(new InputStreamReader(p.getErrorStream()));

            // Stored before the read loop so abort can destroy it while readLine is blocked.
            process = p;
            String line = null;
            while (!skip && (line = out.readLine()) != null) {
                // A line such as Server foo started gives serverName foo: the text between the
                // Server prefix and started, trimmed.
                if(line.endsWith("started") && line.startsWith("Server")) {
                    serverName = line.substring("Server".length(), line.indexOf("started")).trim();
                    // The rest of standard output goes to StreamDrainer, and the launched server
                    // process keeps running after true is returned.
                    StreamDrainer.drain(out);
                    return true;
                }
            }
            // Reached when output ends, or abort is requested, before the started line appears.
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Restart the server.
     */
    public boolean restart() {
        // The stop result is ignored; restart reports only whether start succeeded.
        stop();
        return start();
    }

    /**
     * Stop the Borland AppServer server.
     *
     * @return <code>true</code> is everything went OK <code>false</code> otherwise.
     */
    public boolean stop() {
        try {
            String serverToolBinName = "iastool";
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                serverToolBinName = "iastool.exe";
            }

            // Uses serverName as recorded by isStarted or start; the tool is launched before the
            // skip flag is checked.
            Process p = Runtime.getRuntime().exec(new String[]
                                                  { new File(serverDir, serverToolBinName).getCanonicalPath(),
                                                    "-server",
                                                    serverName,
                                                    "-stop" },
                                                  null,
                                                  serverDir);

            // After an abort the stop tool is left running without waiting for it, and false is
            // returned.
            if(skip) {
                return false;
            }

            // Success means only that the stop tool exited; its exit code and output are not read.
            p.waitFor();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Retrieve the partition name.
     *
     * @return <code>true</code> is everything went OK <code>false</code> otherwise.
     */
    public boolean retrievePartitionName() {
        try {
            String serverToolBinName = "iastool";
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                serverToolBinName = "iastool.exe";
            }

            // Same output pattern as isStarted: first line discarded, standard error read to its
            // end, second line kept as the partition name unless it starts with Server not found;
            // a missing line ends in the catch and false.
            Process p = Runtime.getRuntime().exec(new String[]
                                                  { new File(serverDir, serverToolBinName).getCanonicalPath(),
                                                    "-server",
                                                    serverName,
                                                    "-listpartitions" },
                                                  null,
                                                  serverDir);

            // Parse the output to obtain the partition name.
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));

            String line = null;
            out.readLine();

            while((line = err.readLine()) != null) {
            }

            line = out.readLine();
            if(line.startsWith("Server not found")) {
                return false;
            }
            partitionName = line;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Deploys the EAR file (having the proper J2EE Application format) provided.
     *
     * @param ear - file (.ear) to deploy in the instantiated server
     *
     * @return <code>true</code> is everything went OK <code>false</code> otherwise
     */
    public boolean deploy(File ear) {
        try {
            // On Windows the path is wrapped in double quotes before being passed as the -jars
            // argument.
            String fileName = ear.getCanonicalPath();
            String serverToolBinName = "iastool";
            if (System.getProperty("os.name").indexOf("Windows") != -1) {
                serverToolBinName = "iastool.exe";
                fileName = "\"" + fileName + "\"";
            }

            // The partition is fetched only once; later deploy calls reuse the stored name.
            if (partitionName == null) {
                if(!retrievePartitionName() || partitionName == null) {
                    return false;
                }
            }

            Process p = Runtime.getRuntime().exec(new String[]
                                                  { new File(serverDir, serverToolBinName).getCanonicalPath(),
                                                    "-deploy",
                                                    "-server",
                                                    serverName,
                                                    "-partition",
                                                    partitionName,
                                                    "-jars",
                                                    fileName },
                                                  null,
                                                  serverDir);

            // Parse the output to check if the deployment was successful
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StreamDrainer.drain(new InputStreamReader(p.getErrorStream()));

            String line = null;
            // Only an exact Deployed successfully line counts as success; any other output, end of
            // stream or an abort falls through to false.
            while (!skip && (line = out.readLine()) != null) {
                if(line.equals("Deployed successfully")) {
                    StreamDrainer.drain(out);
                    return true;
                }
            }
            // On this failure path the process is destroyed only after an abort, and the method
            // waits for it to exit before returning false.
            out.close();
            if(skip) {
                p.destroy();
            }
            p.waitFor();
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Abort an existing process in relation with this object.
     */
    public void abort() {
        // The flag is set before the process is destroyed so the read loops in start and deploy
        // see it once their current readLine returns; clearing process means a later abort only
        // sets the flag again.
        skip = true;
        if(process != null) {
            try {
                process.destroy();
            } catch(Exception e) {
            }
            process = null;
        }
    }
}
