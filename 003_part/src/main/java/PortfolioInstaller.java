/*
 * Runs a full-screen graphical installer. main copies a background image, an icon, the license
 * text, a closing image and a server image from the installer jar into a temporary directory, then
 * the constructor drives a fixed sequence of modal steps: an intro, the license, the choice of
 * destination, a bulk copy of the packs directory, server detection with vendor-specific
 * deployment, and a finish dialog with an optional readme view and browser launch before the JVM
 * exits. The public setters set the fields that the constructor reads after each step returns.
 * Extraction failures are only recorded in the static extractionFailed flag, which the constructor
 * checks after the bulk copy.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A Window painted with the extracted background. The whole installation runs inside the
 * constructor, which ends in System.exit, so constructing it never returns normally.
 */
public class PortfolioInstaller extends Window implements Installer
{
    /**
     * Main program code.
     */
    public static void main(String[] args) {
        // tempDirName is relative, so it is resolved against the working directory; mkdirs reports
        // failure by returning false, not by throwing.
        File tempDir = new File(tempDirName);
        try {
            tempDir.mkdirs();
        } catch (Exception e) {}
        // deleteOnExit removes paths in reverse order of registration, so the directory,
        // registered first, is removed after the files registered below; a directory is only
        // removed if it is empty.
        tempDir.deleteOnExit();
        File background = new File(tempDirName, backgroundOutputName);
        // jarName is also relative, so the jar must sit in the working directory. main never reads
        // extractionFailed, and the constructor resets it before the bulk copy, so failures here
        // do not stop the run.
        extractFromJar(jarName, backgroundFileName, background);
        background.deleteOnExit();
        File icon = new File(tempDirName, iconOutputName);
        extractFromJar(jarName, iconFileName, icon);
        icon.deleteOnExit();
        File license = new File(tempDirName, licenseOutputName);
        // The license comes from inside the packs directory, so the entry name is
        // "PortfolioDemo/LICENSE.TXT", written to Temp as LICENSE.TXT.
        extractFromJar(jarName, packsDirName + licenseOutputName, license);
        license.deleteOnExit();
        File finale = new File(tempDirName, finaleOutputName);
        extractFromJar(jarName, finaleFileName, finale);
        finale.deleteOnExit();
        File apps = new File(tempDirName, applicationServersOutputName);
        extractFromJar(jarName, applicationServersFileName, apps);
        apps.deleteOnExit();
        // All remaining work, up to the JVM exit, happens in the constructor.
        new PortfolioInstaller();
     }

    public PortfolioInstaller()
    {
        // A Window needs an owner; this new Frame is never shown and serves only as that owner.
        super(new Frame());
        try {
            // Takes the third installed look and feel; with fewer than three the index throws, the
            // exception is ignored and the default look and feel stays.
            UIManager.setLookAndFeel(UIManager.getInstalledLookAndFeels()[2].getClassName());
        } catch (Exception e) {}
        try {
            bgImage = new ImageIcon(tempDirName + '/' + backgroundOutputName).getImage();
        } catch (Exception e) { System.exit(0); }
        // The window covers the whole screen from the origin, and show makes it visible so the
        // background sits behind every dialog.
        setSize (Toolkit.getDefaultToolkit().getScreenSize());
        setLocation (0 ,0);
        show ();
        try {
            String introOK = "   OK   ", introExit = "Exit";
            String[] introOptions = new String[] { introOK, introExit };
            int result = 1;
            // Starting at 1 forces the dialog to show once. Only OK (0) leaves the loop. If
            // confirmExit returns, the user chose Continue and the intro is repeated.
            while (result != 0) {
                // The return value is the chosen option's index, 0 for OK and 1 for Exit, or
                // CLOSED_OPTION when the dialog is closed.
                result = JOptionPane.showOptionDialog(
                    this,
                    "This will install the Demo version of the Brightleaf\n" +
                    "Portfolio v4.2 J2EE(TM) Application onto your system.\n" +
                    "\n" +
                    "Press OK to continue or Exit to abort.",
                    "Brightleaf Portfolio Demo Installation",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    new ImageIcon(tempDirName + '/' + iconOutputName),
                    introOptions,
                    introOptions[0]);
                // Both closing the dialog and Exit lead to confirmExit, which either ends the JVM
                // or returns, and then the loop shows the intro again.
                if ((result == JOptionPane.CLOSED_OPTION)  || (result == 1))
                    confirmExit();
            }
        } catch (Exception e) { System.exit(0); }
        //
        // Create a LicenseDialog.
        //
        try {
            // Any failure here, such as a missing LICENSE.TXT or an exception from LicenseDialog,
            // ends the program silently with status 0.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(tempDirName, licenseOutputName))));
            // The row count scales with the screen: a 768-pixel-high screen gives 768 / 32 = 24
            // rows of 47 columns.
            JTextArea license = new JTextArea(Toolkit.getDefaultToolkit().getScreenSize().height / 32, 47);
            license.setFont(new Font("Monospaced", Font.PLAIN, 12));
            String line;
            while ((line = reader.readLine()) != null)
                license.append(line + '\n');
            reader.close();
            // Disabling the area makes the license read-only.
            license.setEnabled(false);
            new LicenseDialog(license, this);
        } catch (Exception e) { System.exit(0); }
        //
        // Select the destination directory and install the J2EE Application.
        //
        String destinationDirName = PortfolioInstaller.destinationDirName;
        // Strips the trailing slash, turning "Portfolio4.2-J2EE-Demo/" into
        // "Portfolio4.2-J2EE-Demo" for messages and File checks. It removes the last character
        // whenever any slash is present, so it relies on the only slash being the last one.
        if (destinationDirName.indexOf('/') >= 0)
            destinationDirName = destinationDirName.substring(0, destinationDirName.length() - 1);
        String next = "Next", exit = "Exit";
        String[] folderOptions = new String[] { next, exit };
        FolderBrowser folderBrowser = new FolderBrowser();
        folderBrowser.setVisibleRowCount(15);
        File start = new File("");
        folderBrowser.browseFile(start);
        // The prompt goes north, the folder tree in the centre and the path field south; the
        // 100-pixel horizontal gap separates the regions.
        JPanel panel = new JPanel(new BorderLayout(100, 0));
        panel.add("North", createTextJPanel("Please select a destination directory for the installation\n"
            + "files. All installation files will be placed within a directory\n"
            + "named `" + destinationDirName + "' under the destination\n"
            + "directory. If this directory does not exist it will be created\n"
            + "for you.\n"
            + " \n"
            + "Press Next when done, or Exit to abort installation.\n" + " "));
        panel.add("Center", folderBrowser.getJScrollPane());
        panel.add("South", folderBrowser.getJTextFieldPanel());
        // Leaves only through the final break; each continue shows the same panel again, so the
        // browser keeps its state between attempts.
        while (true) {
            int value = JOptionPane.showOptionDialog(this,
                panel,
                "Select Installation Directory",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                folderOptions,
                folderOptions[0]);
            // 0 is Next. Exit and a closed dialog (-1) both take the else branch.
            if (value == 0) {
                destination = folderBrowser.getSelectedFolder();
                // A null folder means nothing was chosen, so the user is told and the panel is
                // shown again.
                if (destination == null) {
                    JOptionPane.showMessageDialog(this, "Please select a destination directory for the installation\n"
                        + "of this J2EE Application.", "Unspecified Destination Directory", JOptionPane.INFORMATION_MESSAGE);
                    continue;
                }
                // Three cases for the target directory: if it does not exist, it is accepted; if
                // it is an existing directory, the user must confirm; any other existing entry
                // forces a new choice.
                if (new File(destination, destinationDirName).exists()) {
                    if (new File(destination, destinationDirName).isDirectory()) {
                        // result starts at 0 so the loop runs at least once. Yes breaks out and No
                        // (1) ends the loop; Cancel asks confirmExit and, if the user continues,
                        // the question is asked again, as it is when the dialog is closed (-1).
                        int result = 0;
                        while (result != 1) {
                            result = JOptionPane.showConfirmDialog(
                                this,
                                "The destination path you have just chosen already contains\n"
                                + "a directory called `" + destinationDirName + "'. Are you sure\n"
                                + "you wish to install this J2EE Application in this directory?\n"
                                + " ",
                                "Destination Directory Already Exists",
                                JOptionPane.YES_NO_CANCEL_OPTION,
                                JOptionPane.QUESTION_MESSAGE);
                            if (result == JOptionPane.YES_OPTION)
                                break;
                            if (result == JOptionPane.CANCEL_OPTION)
                                confirmExit();
                        }
                        // Only No can get here without Yes, and it sends the user back to choose a
                        // folder.
                        if (result != JOptionPane.YES_OPTION)
                            continue;
                    } else {
                        if (new File(destination, destinationDirName).isFile()) {
                            JOptionPane.showMessageDialog(
                                this,
                                "The destination path you chose contains a file with the same\n"
                                + "name as the destination directory for this J2EE Application. You\n"
                                + "should either move the file from its current location or choose\n"
                                + "another destination directory.\n"
                                + " ",
                                "Filename Conflict: " + destinationDirName,
                                JOptionPane.INFORMATION_MESSAGE);
                        }
                        // An existing entry that is not a directory always forces a new choice,
                        // even when isFile is false and no message was shown.
                        continue;
                    }
                }
            } else {
                confirmExit();
                continue;
            }
            // Reached only for a new target name or for a confirmed existing directory.
            break;
        }
        // The reset discards failures from main's temporary extractions, so only the bulk copy
        // decides whether to abort.
        extractionFailed = false;
        // Passes the constant with its trailing slash, so an entry "PortfolioDemo/a/b" lands at
        // "Portfolio4.2-J2EE-Demo/a/b" under the chosen destination.
        extractDirFromJar(jarName, packsDirName, PortfolioInstaller.destinationDirName, destination);
        // If any entry failed, abortFailedExtraction runs before server detection.
        if (extractionFailed)
            abortFailedExtraction();
        /*
         * Install the J2EE Application onto the detected Application Server.
         */
        new DetectServersDialog(this);
        // appServerName stays null unless setApplicationServer was called. Each branch tests a
        // vendor-name prefix, and a name that matches none skips deployment while the finish
        // dialog is still shown.
        if (appServerName != null) {
            if (appServerName.startsWith("IBM"))
                installOnWebSphere();
            else if (appServerName.startsWith("BEA"))
                installOnWebLogic();
            else if (appServerName.startsWith("Oracle"))
                installOnOracle9i();
            else if (appServerName.startsWith("Ironflare"))
                installOnOrion();
            else if (appServerName.startsWith("JBoss"))
                installOnJBoss();
            else if (appServerName.startsWith("Borland"))
                installOnBorland();
        }
        /*
         * Conclude the installation with the read-me and launch options.
         */
        if (success)
            new FinishDialog(this);
        else
            new EFinitoDialog(this);
        // readme and launch default to false and are only set through setFinaleChoice.
        if (readme) {
            try {
                // Uses the slash-stripped local name, so the path is
                // destination/Portfolio4.2-J2EE-Demo/README.TXT.
                File readmeFile = new File(new File(destination,
                    destinationDirName), "README.TXT");
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(readmeFile)));
                JTextArea readmeText = new JTextArea(25, 81);
                readmeText.setFont(new Font("Monospaced", Font.PLAIN, 12));
                String line;
                while ((line = reader.readLine()) != null)
                    readmeText.append(line + '\n');
                reader.close();
                readmeText.setEnabled(false);
                // If the readme cannot be read, the exception is ignored and nothing is shown.
                JOptionPane.showMessageDialog(this, new JScrollPane(readmeText),
                    "README: Brightleaf Portfolio Demo", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception e) {}
        }
        if (launch) {
            try {
                // toURL gives a file: URL that each browser command receives as its single
                // argument.
                String url = new File(new File(destination, destinationDirName), "Index.html").toURL().toString();
                // The narrower os.name test must come first, because the broader test below also
                // matches those names.
                if (System.getProperty("os.name").indexOf("Windows 9") >= 0) {
                    // Tries each command in order. exec throws when the program cannot be started,
                    // so the next one is tried, and the first that starts ends the loop; what the
                    // browser then does is not checked.
                    for (int i = 0; i < windowsBrowsers.length; i++) {
                        try {
                            Runtime.getRuntime().exec(new String[] { windowsBrowsers[i], url });
                            break;
                        } catch (Exception e) {}
                    }
                } else if (System.getProperty("os.name").indexOf("Windows") >= 0) {
                    for (int i = 0; i < ntBrowsers.length; i++) {
                        try {
                            Runtime.getRuntime().exec(new String[] { ntBrowsers[i], url });
                            break;
                        } catch (Exception e) {}
                    }
                } else {
                    for (int i = 0; i < otherBrowsers.length; i++) {
                        try {
                            Runtime.getRuntime().exec(new String[] { otherBrowsers[i], url });
                            break;
                        } catch (Exception e) {}
                    }
                }
            } catch (Exception e) {}
        }
        // Ending the JVM here also runs the deleteOnExit removals for the temporary files.
        System.exit(0);
    }

    /**
     * Read by the vendor-prefix dispatch once DetectServersDialog returns.
     */
    public void setApplicationServer(String serverName)
    {
        this.appServerName = serverName;
    }

    /**
     * Read after the finish dialog to decide on the readme view and the browser launch.
     */
    public void setFinaleChoice(boolean readme, boolean launch)
    {
        this.readme = readme;
        this.launch = launch;
    }

    //-----------------PRIVATE DATA ----------------------------------------

    private Image bgImage;
    /**
     * Buffer holding the scaled background, created lazily on the first paint; tg draws into it.
     */
    private Image offscreen = null;
    private Graphics tg;
    private File destination;
    private boolean readme, launch;
    private boolean success = true; // We need to know if the install succeeded or not
    private String appServerName = null;
    /**
     * Static so that the static extraction methods can record a failure; it is never reset to
     * false inside them.
     */
    private static boolean extractionFailed = false; // Set when an extraction from the jar fails

    //-----------------CONSTANTS -------------------------------------------

    public static final String
        tempDirName = "Temp",
        jarName = "PortfolioJ2EEDemo.jar",
        destinationDirName = "Portfolio4.2-J2EE-Demo/",
        backgroundFileName = "Images/background.jpg",
        backgroundOutputName = "background.jpg",
        iconFileName = "Images/comp_ejb.gif",
        iconOutputName = "comp_ejb.gif",
        licenseOutputName = "LICENSE.TXT",
        finaleFileName = "Images/finale.jpg",
        finaleOutputName = "finale.jpg",
        applicationServersFileName = "ejb/appserv.gif",
        applicationServersOutputName = "appserv.gif",
        packsDirName = "PortfolioDemo/"

    ;


    //--- what browsers should we try to launch
    private static final String[] windowsBrowsers = new String[] {
        "start",
        "Iexplore.exe",
        "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
        "netscape",
        "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
        "opera" };
    private static final String[] ntBrowsers = new String[] {
        "Iexplore.exe",
        "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
        "Netscape.exe",
        "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe"
    };
    /**
     * Used for every os.name that matches neither earlier test.
     */
    private static final String[] otherBrowsers = new String[] {
        "Iexplore.exe",
        "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
        "netscape",
        "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
        "/usr/bin/mozilla",
        "/usr/lib/netscape/netscape-communicator" };



    // --- Utilities

    /**
     * This method creates and returns a JPanel that contains all the lines of
     * a supplied string, each on a separate row.
     */
    public static JPanel createTextJPanel(Object object) {
        // Rows stack vertically, one label per line of text.
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // With "\r\n" as delimiters, runs of line breaks merge and empty lines vanish; that is why
        // the messages use lines holding a single space to get blank rows.
        StringTokenizer tokenizer = new StringTokenizer(object.toString(), "\r\n");
        // countTokens is called before any token is consumed, so the array size equals the number
        // of non-empty lines.
        JLabel[] labels = new JLabel[tokenizer.countTokens()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new JLabel((String)tokenizer.nextElement());
            // Uses the look and feel's option-pane text colour so the labels match the rest of the
            // dialog text.
            labels[i].setForeground(UIManager.getColor("OptionPane.messageForeground"));
            panel.add(labels[i]);
        }
        return panel;
    }

    /**
     * This method extracts the entries in the specified source directory
     * from the installer Jar file into the user-selected destination
     * directory. Directory entries are created with mkdirs, file entries
     * are extracted one by one.
     */
    public static void extractDirFromJar(String jarFile,
                                         String sourceDirName,
                                         String destinationDirName,
                                         File destination)
    {
        try {
            // Entries are visited in jar order. A file entry whose parent directory does not exist
            // yet makes FileOutputStream fail inside extractFromJar, which sets the flag.
            JarFile jar = new JarFile(jarFile);
            Enumeration files;
            for (files = jar.entries(); files.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry)files.nextElement();
                // The prefix test also matches the entry "PortfolioDemo/" itself, which maps to
                // the bare destination folder name and is created with mkdirs.
                if (entry.getName().startsWith(sourceDirName)) {
                    String filePath = entry.getName();
                    // Replaces the source prefix: "PortfolioDemo/LICENSE.TXT" becomes
                    // "Portfolio4.2-J2EE-Demo/LICENSE.TXT".
                    filePath = destinationDirName +
                               filePath.substring(sourceDirName.length());
                    File file = new File(destination, filePath);
                    if (entry.isDirectory()) {
                        try {
                            file.mkdirs();
                        } catch (Exception e) {}
                    } else
                        extractFromJar(jarFile, entry.getName(), file);
                }
            }
            jar.close();
        } catch (Exception e) { extractionFailed = true; }
    }

    public void setDestination(File dir)
    {
        this.destination = dir;
    }

    public String getPacksDirName()
    {
        // Returns the packs folder name without its trailing slash, "PortfolioDemo".
        String packsDirName = this.packsDirName;
        if (packsDirName.indexOf('/') >= 0)
            packsDirName = packsDirName.substring(0, packsDirName.length() - 1);
        return packsDirName;
    }

    public File getDeploymentDir()
    {
        // The Deployment folder inside the install directory.
        return new File(new File(destination, destinationDirName), "Deployment");
    }

    public File getDeploymentEJB2Dir(String subDirName, String ejb1DirName)
    {
        // Prefers the "Deployment Ejb2.0" tree with subDirName when that tree exists, and
        // otherwise falls back to Deployment/ejb1DirName.
        File deploymentDir = new File(new File(destination, destinationDirName), "Deployment Ejb2.0");
        if (deploymentDir.exists())
            return new File(deploymentDir,subDirName);
        else
            return new File(getDeploymentDir(), ejb1DirName);
    }

    /** Automatic when update event occurs */
    public void update (Graphics g) {
        // Calls paint directly instead of clearing the area first, so the background is not
        // blanked between redraws.
        paint(g);
    }

    /** Paint the background and images */
    public void paint (Graphics g) {
        // The buffer is built once at the size of the first paint; later paints copy it unchanged.
        if (offscreen == null) {
            offscreen = createImage (getSize().width, getSize().height);
            tg = offscreen.getGraphics();
            tg.drawImage (bgImage, 0, 0, getSize().width, getSize().height, this);
        }
        // Each repaint only copies the prepared buffer instead of scaling the background again.
        g.drawImage (offscreen, 0, 0, this);
    }

    /**
     * This method extracts a specified file from a specified Jar file and
     * places the uncompressed file in a specified output location designated
     * by a specified file.  It catches exceptions and only records that one
     * occurred, without showing anything to the user.
     */
    public static void extractFromJar(String jarFile, String fileName, File outputFile) {
        try {
            JarFile jar = new JarFile(jarFile);
            try {
                // If the entry is absent, this throws before the output stream is opened, so no output
                // file is created. Every failure in this method is only recorded in extractionFailed.
                InputStream input = jar.getInputStream(jar.getEntry(fileName));
                FileOutputStream output = new FileOutputStream(outputFile);
                try {
                    // read returns -1 at the end of the stream, which ends the loop.
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = input.read(buffer)) > 0)
                        output.write(buffer, 0, read);
                } finally {
                    // The finally blocks close the output and the jar even when copying fails,
                    // before the outer catch records the failure.
                    output.close();
                }
            } finally {
                jar.close();
            }
        } catch (Exception e) { extractionFailed = true; }
    }

    /**
     * This method asks the user if he/she really wants to exit this program.
     * If this is confirmed then the program exits.
     */
    public void confirmExit() {
        // Named Continue because continue is a keyword.
        String exit = "Exit", Continue = "Continue";
        String[] exitOptions = new String[] { exit, Continue };
        int result = JOptionPane.showOptionDialog(
            this,
            "Do you really want to exit?\n"
            + "\n"
            + "If you wish to abort the installation, press\n"
            + "again the Exit button. To resume the installation\n"
            + "process, please click the Continue button.\n"
            + " ",
            "Exit Installation",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            exitOptions,
            exitOptions[1]
        );
        // 0 is Exit. Continue or a closed dialog returns to the caller, which then repeats its own
        // prompt.
        if (result == 0)
            System.exit(0);
    }

    /**
     * Instance form bound to the installer's own jar.
     */
    public void extractFromJar(String fileName, File outputFile)
    {
        extractFromJar(jarName, fileName, outputFile);
    }

    /**
     * Picks FinishDialog when true and EFinitoDialog when false; it defaults to true.
     */
    public void setSuccessful(boolean success)
    {
        this.success = success;
    }

    private void installOnWebLogic()
    {
        // With no servers found, deployment is skipped; with one, it is used without asking; with
        // more, the user chooses.
        BEAServer[] servers = BEAServer.getInstalledBEAServers();
        BEAServer       weblogic = null;
        if (servers.length > 1)
            weblogic = chooseBEAServer(servers);
        else if (servers.length == 1)
            weblogic = servers[0];
        else
            return;
        // chooseBEAServer returns null when the user confirms skipping.
        if (weblogic == null)
            return;

        new WebLogicInstallation(weblogic, this);
    }

    private BEAServer chooseBEAServer(final BEAServer[] servers)
    {
        // ------------- get choice from User ----------------

        String skip = "Skip",   // Skip leaves deployment to the user
               next = "Next";   // Next deploys on the chosen server
        String[]    options = new String[] { skip, next };

        // Labels are built in the same order as servers, so the combo's selected index indexes
        // servers directly.
        String[]    labels = new String[servers.length];
        for (int i=0; i<servers.length; ++i) {
            labels[i] = "Version " + servers[i].getLevel() + " - "
                              + servers[i].getInstallDir();
        }
        JComboBox   combo = new JComboBox(labels);

        int         result = 1;
        while (true) {
            // If the installer window is no longer visible, the first server is taken without
            // asking.
            if (isVisible() == false)
                return servers[0];

            Object[]    objects = new Object[] {
                            "Please choose your BEA WebLogic Server for deployment from\n"
                            + "the drop-down list below. These are the BEA Servers currently\n"
                            + "installed on your machine.",
                            combo };
            // Option 0 is Skip and 1 is Next, with Next as the default.
            result = JOptionPane.showOptionDialog(this,
                objects,
                "Select BEA WebLogic Server",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                options,
                options[1]);

            if (result == 1) {  // Next
                return servers[combo.getSelectedIndex()];
            }
            // Skip or closing the dialog leads here; Yes returns null, while No or closing shows
            // the server choice again.
            int answer = JOptionPane.showOptionDialog(
                this,
                "Are you sure you wish to cancel the deployment of this J2EE\n" +
                "Application on the BEA WebLogic Server?\n" +
                "\n" +
                "If you choose to skip this step, please refer to the included\n" +
                "PDF documentation on how to manually deploy this J2EE\n" +
                "Application on your Application Server.\n" +
                " ",
                "Cancel Deployment on BEA WebLogic",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                null,
                null );
            if (answer == JOptionPane.YES_OPTION)
                return null;
        }
    }

    public void installOnWebSphere()
    {
        // The server image extracted by main is passed to the lookup; a null result skips
        // deployment. Each installOn method below follows the same pattern.
        IBMServer ibmWebSphere = IBMServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if (ibmWebSphere == null)
            return;
        new WebSphereInstallation(ibmWebSphere, this );
    }

    public void installOnOracle9i()
    {
        Oracle9iServer oracle9i = Oracle9iServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if (oracle9i == null)
            return;
        new Oracle9iInstallation(oracle9i, this );
    }

    public void installOnBorland()
    {
        BorlandServer borlandEnterpriseServer = BorlandServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if (borlandEnterpriseServer == null)
            return;
        new BorlandInstallation(borlandEnterpriseServer, this );
    }

    public void installOnOrion()
    {
        OrionServer orionEnterpriseServer = OrionServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if (orionEnterpriseServer == null)
            return;
        new OrionInstallation(orionEnterpriseServer, this );
    }

    public void installOnJBoss()
    {
        JBossServer jBossServer = JBossServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if (jBossServer == null)
            return;
        new JBossInstallation(jBossServer, this );
    }

}
