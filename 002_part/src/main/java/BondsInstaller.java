/*
 * A full-screen installer that unpacks a demo application from a jar into a chosen directory and
 * can then deploy it to a detected application server. main extracts the images and license text
 * into a temporary directory, and the constructor then runs the whole flow as a chain of modal
 * dialogs: intro, license, destination choice, unpacking, server detection, deployment and a final
 * dialog. Helper dialogs report back through the public setters, which fill the fields the
 * constructor reads next. The static extraction helpers share the extractionFailed flag, which
 * records any failed copy. The process always ends with System.exit.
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
 * BondsInstaller.java
 *
 * Installation of the Bonds J2EE demo.
 */
public class BondsInstaller extends Window implements Installer {
    /**
     * Relative to the working directory, so the temporary files land wherever the installer was
     * started.
     */
    public final static String tempDirName = "Temp";
    /**
     * Opened by relative name, so the installer finds its own archive only when started from the
     * directory that holds it.
     */
    public final static String jarName = "BondsJ2EEDemo.jar";
    /**
     * The *FileName constants are entry paths inside the jar, and the matching *OutputName
     * constants are the file names they get in the temporary directory.
     */
    public final static String backgroundFileName = "Images/background.jpg";
    public final static String backgroundOutputName = "background.jpg";
    public final static String iconFileName = "Images/comp_ejb.gif";
    public final static String iconOutputName = "comp_ejb.gif";
    public final static String licenseOutputName = "LICENSE.TXT";
    public final static String finaleFileName = "Images/finale.jpg";
    public final static String finaleOutputName = "finale.jpg";
    public final static String applicationServersFileName = "ejb/appserv.gif";
    public final static String applicationServersOutputName = "appserv.gif";
    /**
     * The trailing slash matters: extractDirFromJar uses it as a prefix test and cuts exactly this
     * many characters from each entry name.
     */
    public final static String packsDirName = "BondsDemo/";
    /**
     * Ends in a slash so that extractDirFromJar can join it with the rest of an entry name; the
     * text shown to the user has the slash stripped.
     */
    public final static String destinationDirName = "BondsJ2EE-Demo/";

    /**
     * bgImage is the scaled background, and offscreen with its Graphics tg is a buffer that paint
     * draws once and then reuses.
     */
    private Image bgImage;
    private Image offscreen = null;
    private Graphics tg;

    /**
     * Null until the destination loop accepts a folder or setDestination is called, and every
     * install path is built from it.
     */
    private File destination;
    /**
     * readme and launch stay false unless setFinaleChoice is called, so by default the finale
     * neither shows the README nor opens a browser.
     */
    private boolean readme;
    private boolean launch;
    /**
     * Starts true; only setSuccessful(false) makes the finale show EFinitoDialog instead of
     * FinishDialog.
     */
    private boolean success = true;
    private String appServerName = null;
    /**
     * Static because the static extraction methods write it, so it is shared by every call in the
     * process, not held per window.
     */
    private static boolean extractionFailed = false; // Set when an extraction from the jar fails

    /**
     * Application Entry point
     */
    public static void main(String[] args) {
        // Create temporary directory

        File tempDir = new File(tempDirName);
        // mkdirs reports failure through its return value, not an exception, so an existing
        // directory leaves the flow unchanged.
        try {
            tempDir.mkdirs();
        } catch (Exception e) {
        }
        // deleteOnExit removes paths in reverse order of registration, so the files registered
        // below are deleted first and the directory is empty when its turn comes.
        tempDir.deleteOnExit();

        // Extract necessary files from jar

        File bgFile = new File(tempDirName, backgroundOutputName);
        // A failed extraction only sets extractionFailed and main carries on; a missing background
        // or license file is caught later when the constructor cannot load it and exits.
        extractFromJar(jarName, backgroundFileName, bgFile);
        bgFile.deleteOnExit();

        File iconFile = new File(tempDirName, iconOutputName);
        extractFromJar(jarName, iconFileName, iconFile);
        iconFile.deleteOnExit();

        File licenseFile = new File(tempDirName, licenseOutputName);
        extractFromJar(jarName, packsDirName + licenseOutputName, licenseFile);
        licenseFile.deleteOnExit();

        File finaleFile = new File(tempDirName, finaleOutputName);
        extractFromJar(jarName, finaleFileName, finaleFile);
        finaleFile.deleteOnExit();

        File serversFile = new File(tempDirName, applicationServersOutputName);
        extractFromJar(jarName, applicationServersFileName, serversFile);
        serversFile.deleteOnExit();

        // The constructor runs the whole installer and ends the process itself, so nothing after
        // this call would run.
        new BondsInstaller();
    }


    /**
     * BondsInstaller
     */
    public BondsInstaller() {
        // A Window needs an owner Frame, so an unshown Frame is made only to own this full-screen
        // backdrop.
        super(new Frame());
        try {
            // Takes the third installed look and feel; if fewer than three are installed the index
            // throws, the exception is swallowed and the default stays.
            UIManager.setLookAndFeel(UIManager.getInstalledLookAndFeels()[2].getClassName());
        } catch (Exception e) {
        }

        // Any exception while loading the extracted background ends the process quietly with
        // status 0.
        try {
            bgImage = new ImageIcon(tempDirName + "/" + backgroundOutputName).getImage();
        } catch (Exception e) {
            System.exit(0);
        }

        // Covers the whole screen from the top-left corner, so the background acts as a backdrop
        // behind every dialog that follows.
        setSize(Toolkit.getDefaultToolkit().getScreenSize());
        setLocation(0, 0);
        show();

        try
        {
            // Installer Intro dialog

            String[] buttons = {
                "   OK   ", "Exit"
            };

            // Starting at 1, which is not OK, makes the loop show the intro at least once.
            int selectedValue = 1;
            // The intro is shown until OK (index 0) is chosen. Exit (1) or closing the dialog (-1)
            // asks confirmExit, which either exits or returns so the intro reappears.
            while (selectedValue != 0) {
                selectedValue = JOptionPane.showOptionDialog(this,
                                "This will install the Demo version of the Examplesoft\n" +
                                "Bonds J2EE(TM) Application\n" +
                                " onto your system.\n\n" +
                                "Press OK to continue or Exit to abort.",
                                "Examplesoft Bonds Demo Installation",
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.INFORMATION_MESSAGE,
                                // Optional icon below
                                new ImageIcon(tempDirName + "/" + iconOutputName),
                                buttons, buttons[0]);
                if (selectedValue == -1 || selectedValue == 1) confirmExit();
            }
        }
        catch (Exception e) {
            System.exit(0);
        }

        // License Dialog

        try
        {
         // Reads the license copied into the temporary directory by main; if that file is missing
         // or unreadable, the catch ends the installer.
         BufferedReader reader = new BufferedReader(
         new InputStreamReader(
         new FileInputStream(
         new File(tempDirName, licenseOutputName))));
         // The row count follows the screen height, for example 1024 / 32 = 32 rows on a
         // 1024-pixel-high screen, with a fixed width of 47 columns.
         JTextArea licenseText = new JTextArea(
         Toolkit.getDefaultToolkit().getScreenSize().height / 32, 47);
         licenseText.setFont(new Font("Monospaced", Font.PLAIN, 12));
         String inLine;
         while ((inLine = reader.readLine()) != null)
         {
         licenseText.append(inLine + "\n");
         }
         reader.close();
         // Disabling the area keeps the user from editing the license text shown in the dialog.
         licenseText.setEnabled(false);

         new LicenseDialog(licenseText, this);
         }
         catch (Exception e)
         {
         System.exit(0);
         }

        // Select Destination Directory dialog box

        String dirDestinationName = BondsInstaller.destinationDirName;
        // destinationDirName holds a slash, so its last character is cut for display:
        // "BondsJ2EE-Demo/" becomes "BondsJ2EE-Demo".
        if ((dirDestinationName.indexOf('/') >= 0) )
        {
            dirDestinationName = BondsInstaller.destinationDirName.substring(0, BondsInstaller.destinationDirName.length()-1);
        }


        String[] buttons = {"Next", "Exit"};

        FolderBrowser browser = new FolderBrowser();
        browser.setVisibleRowCount(15);
        browser.browseFile(new File(""));
        // The panel and its browser are built once and the same objects are passed to every dialog
        // in the loop below, so each retry shows the same components again.
        JPanel destinationPanel = new JPanel(new BorderLayout(100, 0));
        // The "\n \n" holds a space so createTextJPanel keeps a blank line there instead of
        // dropping the empty token.
        destinationPanel.add(
            "North", createTextJPanel(
            "Please select a destination directory for the installation\n" +
            "files. All installation files will be placed within a directory\n" +
            "named `" + dirDestinationName + "' under the destination\n" +
            "directory. If this directory does not exist it will be created\n" +
            "for you.\n \n" +
            "Press Next when done, or Exit to abort installation.\n "));
        destinationPanel.add("Center", browser.getJScrollPane());
        destinationPanel.add("South", browser.getJTextFieldPanel());

        // Accept Destination dialog box

        while (true) {
            int selectedValue = JOptionPane.showOptionDialog(this, destinationPanel,
                            "Select Installation Directory",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null, buttons, buttons[0]);
            // Exit or closing the dialog leads to confirmExit; if the user continues, the selection
            // is shown again.
            if (selectedValue != 0) {
                confirmExit();
                continue;
            }
            // A null selection shows a hint and goes back to the selection dialog.
            destination = browser.getSelectedFolder();
            if (destination == null) {
                JOptionPane.showMessageDialog(this,
                                "Please select a destination directory for the " +
                                "installation\n" +
                                "of this J2EE Application.",
                                "Unspecified Destination Directory",
                                JOptionPane.INFORMATION_MESSAGE);
                continue;
            }
            // The three File objects all name destination/BondsJ2EE-Demo; if that path exists but
            // is not a directory, the loop always starts over, and a message is shown only when it
            // is a plain file.
            if ((new File(destination, destinationDirName)).exists()) {
                if (!(new File(destination, destinationDirName)).isDirectory()) {
                    if ((new File(destination, destinationDirName)).isFile()) {
                        JOptionPane.showMessageDialog(this,
                                        "The destination path you chose contains a file with the same\n" +
                                        "name as the destination directory for this J2EE Application. You\n" +
                                        "should either move the file from its current location or choose\n" +
                                        "another destination directory.\n ",
                                        "Filename Conflict: " + dirDestinationName,
                                        JOptionPane.INFORMATION_MESSAGE);
                    }
                    continue;
                }

                // Confirmation dialog, if directory already exists

                selectedValue = 0;
                // YES_NO_CANCEL returns 0 for Yes, 1 for No, 2 for Cancel and -1 when closed. Yes
                // breaks out, No ends the loop, Cancel asks confirmExit and closing asks again.
                while (selectedValue != 1)
                {
                    selectedValue = JOptionPane.showConfirmDialog(this,
                                    "The destination path you have just chosen already contains\n" +
                                    "a directory called `" + dirDestinationName + "'. Are you sure\n" +
                                    "you wish to install this J2EE Application in this directory?\n "
                                    , "Destination Directory Already Exists",
                                    JOptionPane.YES_NO_CANCEL_OPTION,
                                    JOptionPane.QUESTION_MESSAGE);
                    if (selectedValue == 0) break;
                    if (selectedValue == 2) confirmExit();
                }
                // "No" returns to the directory selection
                if (selectedValue != 0) continue;
            }
            // Reached only when the target directory does not exist yet or the user pressed Yes to
            // reuse it.
            break;
        }

        // Unpack files

        extractionFailed = false;
        // Resetting the flag just before this means the earlier extractions in main do not count.
        // Each entry under BondsDemo/ is written under destination with the prefix renamed, for
        // example BondsDemo/README.TXT becomes destination/BondsJ2EE-Demo/README.TXT.
        extractDirFromJar(jarName, packsDirName, destinationDirName,
                          destination);
        if (extractionFailed)
            abortFailedExtraction();

        // Detect installed application servers

        new DetectServersDialog(this);
        // appServerName stays null unless setApplicationServer was called during detection, and
        // then no deployment runs.
        if (appServerName != null)
        {
            // The first matching name prefix picks one of six install methods; a name that matches
            // none leaves the files unpacked with no deployment.
            if (appServerName.startsWith("IBM"))
                installOnWebSphere();
            else
                if (appServerName.startsWith("BEA"))
                installOnWebLogic();
            else
                if (appServerName.startsWith("Oracle"))
                installOnOracle9i();
            else
                if (appServerName.startsWith("Ironflare"))
                installOnOrion();
            else
                if (appServerName.startsWith("JBoss"))
                installOnJBoss();
            else
                if (appServerName.startsWith("Borland"))
                installOnBorland();

        }

        // Finale dialog box

        if (success) {
            // success is still true unless an install step called setSuccessful(false).
            new FinishDialog(this);
        } else new EFinitoDialog(this);
        // Reads README.TXT from the unpacked tree; any failure, such as a missing file, is
        // swallowed and the installer goes on to the launch step.
        if (readme) {
            try {
                File readmeFile = new File(new File(destination, destinationDirName),
                                    "README.TXT");
                BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                    new FileInputStream(readmeFile)));
                // A fixed area of 25 rows by 81 columns, wrapped in a scroll pane so longer files
                // can still be read.
                JTextArea readmeText = new JTextArea(25, 81);
                readmeText.setFont(new Font("Monospaced", Font.PLAIN, 12));
                String inLine;
                while ((inLine = reader.readLine()) != null) {
                    readmeText.append(inLine + "\n");
                }
                reader.close();
                readmeText.setEnabled(false);

                JScrollPane scrollPane = new JScrollPane(readmeText);

                JOptionPane.showMessageDialog(this, scrollPane,
                                              "README: Examplesoft Bonds Demo",
                                              JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception e) {
            }
        }
        if (launch) {
            try {
                // Turns destination/BondsJ2EE-Demo/Index.html into a file URL string that is
                // passed to the browser command.
                String url = (new File(new File(destination,
                        destinationDirName),
                        "Index.html")).toURL().
                        toString();

                // os.name values containing "Windows 9", such as "Windows 98", use the first list,
                // any other Windows name uses ntBrowsers, and every other system uses
                // otherBrowsers.
                if (System.getProperty("os.name").indexOf("Windows 9") >= 0) {
                    int i = 0;
                    while (i < windowsBrowsers.length) {
                        try {
                            // exec throws when the program cannot be started, and that moves on to
                            // the next candidate; the first command that starts breaks out, so at
                            // most one browser process is run.
                            Runtime.getRuntime().
                                    exec(new String[] {
                                         windowsBrowsers[i], url});
                            break;
                        } catch (Exception e) {
                            i++;
                        }
                    }
                } else if (System.getProperty("os.name").indexOf("Windows") >=
                           0) {
                    int i = 0;
                    while (i < ntBrowsers.length) {
                        try {
                            Runtime.getRuntime().
                                    exec(new String[] {
                                         ntBrowsers[i], url});
                            break;
                        } catch (Exception e) {
                            i++;
                        }
                    }
                } else {
                    int i = 0;
                    while (i < otherBrowsers.length) {
                        try {
                            Runtime.getRuntime().
                                    exec(new String[] {
                                         otherBrowsers[i], url});
                            break;
                        } catch (Exception e) {
                            i++;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Always reached after the finale, so the process ends even if a browser was started or
        // the README failed.
        System.exit(0);
    }


    /**
     * Read by the constructor just after DetectServersDialog to choose which install method to
     * call.
     */
    public void setApplicationServer(String appServerName)
    {
        this.appServerName = appServerName;
    }

    /**
     * Both flags are read by the constructor right after the finale dialog.
     */
    public void setFinaleChoice(boolean readme, boolean launch)
    {
        this.readme = readme;
        this.launch = launch;
    }

    /**
     * createTextJPanel. Method useful when creating dynamic labels of JPanels
     *                   so as to be able write labels on JOptionPanes using
     *                   more than one line.
     */
    public static JPanel createTextJPanel(Object message) {
        // Splits on both \r and \n, and StringTokenizer skips empty tokens, so "a\n\nb" gives two
        // labels. A line with only a space, as in "\n \n", is what keeps a blank row.
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        StringTokenizer lines = new StringTokenizer(message.toString(), "\r\n");
        // countTokens is taken before any token is read, so the array matches the number of
        // non-empty lines.
        JLabel[] content = new JLabel[lines.countTokens()];
        for (int i = 0; i < content.length; i++) {
            content[i] = new JLabel((String) lines.nextElement());
            content[i].
                    setForeground(UIManager.
                                  getColor("OptionPane.messageForeground"));
            panel.add(content[i]);
        }
        return panel;
    }

    /**
     * extractDirFromJar() - Extract directories as tree structure files from jar archive
     */

    public static void extractDirFromJar(String jarName,
                                         String fromFileName,
                                         String toFileName,
                                         File toDirectory) {
        // Goes through every entry and keeps those whose names start with fromFileName. For
        // example, with "BondsDemo/" and "BondsJ2EE-Demo/", the entry "BondsDemo/ejb/a.jar"
        // becomes toDirectory/BondsJ2EE-Demo/ejb/a.jar.
        try {
            JarFile jar = new JarFile(jarName);
            Enumeration entries = jar.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) (entries.nextElement());
                if (entry.getName().startsWith(fromFileName)) {
                    String name = entry.getName();
                    String newName = toFileName +
                                     name.substring(fromFileName.length());
                    File newFile = new File(toDirectory, newName);
                    // Parent directories are created only from directory entries. A file entry
                    // whose directory was not created earlier fails in extractFromJar.
                    if (entry.isDirectory()) {
                        try {
                            newFile.mkdirs();
                        } catch (Exception e) {
                        }
                    } else {
                        // Each file entry calls extractFromJar, which opens the jar again by name
                        // and copies that one entry.
                        extractFromJar(jarName, entry.getName(), newFile);
                    }

                }
            }
            jar.close();
        } catch (Exception e) {
            // An error while opening the jar or going through its entries sets the shared flag,
            // and the rest of the entries are not visited.
            extractionFailed = true;
        }
    }

    /**
     * Lets a caller set the base directory that getDeploymentDir and getDeploymentEJB2Dir build
     * on.
     */
    public void setDestination(File destination)
    {
        this.destination = destination;
    }

    /**
     * With the current constant it returns "BondsDemo", the pack directory name without its
     * trailing slash.
     */
    public String getPacksDirName()
    {
        String dirPackName = BondsInstaller.packsDirName;
        if ((dirPackName.indexOf('/') >= 0) )
        {
            dirPackName = BondsInstaller.packsDirName.substring(0, BondsInstaller.packsDirName.length()-1);
        }

        return dirPackName;
    }

    public File getDeploymentDir()
    {
        // The result is destination/BondsJ2EE-Demo/Deployment, where extractDirFromJar unpacked the
        // packs.
        return new File(new File(destination, destinationDirName), "Deployment");
    }

    /**
     * Depends on destination being set, either by the constructor's selection loop or by
     * setDestination.
     */
    public File getDeploymentEJB2Dir(String ejb2DirName, String deploymentDirName)
    {
        File dirDeployment = new File(new File(destination, destinationDirName), "Deployment Ejb2.0");
        // If destination/BondsJ2EE-Demo/Deployment Ejb2.0 exists, ejb2DirName is resolved inside it;
        // otherwise deploymentDirName is resolved inside getDeploymentDir().
        if (dirDeployment.exists()) dirDeployment = new File(dirDeployment, ejb2DirName);
        else
            dirDeployment = new File(getDeploymentDir(), deploymentDirName);

        return dirDeployment;
    }

    /**
     * update() -  Override update method to omit unnecessary repainting
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * paint(): Override method of java.awt.Window to paint background image
     *          to the window, & let anything else drawn to be drawn above the background image.
     */
    public void paint(Graphics g) {
        // The buffer is created and filled with the background scaled to the current size only on
        // the first paint. Later paints copy that buffer, so a later change in size does not
        // rescale it.
        if (offscreen == null) {
            offscreen = createImage(getSize().width, getSize().height);
            tg = offscreen.getGraphics();
            tg.drawImage(bgImage, 0, 0, getSize().width, getSize().height,
                         this);
        }
        g.drawImage(offscreen, 0, 0, this);
    }

    /**
     * extractFromJar() - Extract files from jar archive
     */

    public static void extractFromJar(String jarName, String fileEntry,
                                      File outputFile) {
        JarFile jar = null;
        FileOutputStream fo = null;
        try {
            jar = new JarFile(jarName);
            InputStream inputStream;

            // A missing entry makes getEntry return null and getInputStream throw. The exception
            // is recorded in extractionFailed before the output stream is opened, so no output
            // file is created.
            inputStream = jar.getInputStream(jar.getEntry(fileEntry));
            fo = new FileOutputStream(outputFile);

            byte[] buf = new byte[4096];
            int read = 0;
            while ((read = inputStream.read(buf)) > 0) {
                fo.write(buf, 0, read);
            }
        } catch (Exception ex) {
            extractionFailed = true;
        } finally {
            // Both closes run whether or not the copy failed, and each swallows its own exception
            // so that one failed close does not skip the other.
            try { if (fo != null) fo.close(); } catch (Exception e) {}
            try { if (jar != null) jar.close(); } catch (Exception e) {}
        }
    }


    /**
     * confirmExit - Exit installation
     */
    public void confirmExit() {
        // The default button is Continue. Only Exit (index 0) ends the process; Continue or
        // closing the dialog (-1) returns to the caller, whose loop shows its own dialog again.
        String[] buttons = {"Exit", "Continue"};
        int selectedValue = JOptionPane.showOptionDialog(this,
                "Do you really want to exit?\n\n" +
                "If you wish to abort the installation, press\n" +
                "again the Exit button. To resume the installation\n" +
                "process, please click the Continue button.\n ",
                "Exit Installation",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                buttons,
                buttons[1]);
        if (selectedValue == 0) System.exit(0);
    }

    /**
     * Always reads from the installer's own jarName, so callers only pass the entry path and the
     * target file.
     */
    public void extractFromJar(String fileEntry, File outputFile)
    {
        extractFromJar(jarName, fileEntry, outputFile);
    }

    /**
     * Called with false to make the finale show the failure dialog instead of the finish dialog.
     */
    public void setSuccessful(boolean success)
    {
        this.success = success;
    }


    // Launch Browser:
    private final static String[] windowsBrowsers = {"start", "Iexplore.exe",
                                            "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
                                            "netscape",
                                            "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
                                            "opera"};

    /**
     * Like the other two lists, these names are tried in order by the launch code, and the first
     * one that exec can start is used.
     */
    private final static String[] ntBrowsers = {"Iexplore.exe",
                                            "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
                                            "Netscape.exe",
                                            "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe"};

    /**
     * Used for any os.name without "Windows", so it also holds the Windows program names along
     * with Unix paths.
     */
    private final static String[] otherBrowsers = {"Iexplore.exe",
                                            "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
                                            "netscape",
                                            "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
                                            "/usr/bin/mozilla", "/usr/lib/netscape/netscape-communicator"};

	/**
	 * Several installed servers lead to a choice dialog, one is used directly, and none means no
	 * deployment at all.
	 */
	private void installOnWebLogic()
    {
        BEAServer servers[] = BEAServer.getInstalledBEAServers();
        BEAServer weblogicServer = null;
        if(servers.length > 1)
        {
            weblogicServer = chooseBEAServer(servers);
        } else
        if(servers.length == 1)
        {
            weblogicServer = servers[0];
        }
        if(weblogicServer != null)
        {
            new WebLogicInstallation(weblogicServer, this);
        }
    }

	/**
	 * Next (index 1) returns the server at the selected combo index. Skip or closing asks for
	 * confirmation: Yes (0) returns null and skips deployment, while No or closing the
	 * confirmation goes back to the choice.
	 */
	private BEAServer chooseBEAServer(BEAServer servers[])
    {
        String aButtons[] = {
            "Skip", "Next"
        };
        String aNames[] = new String[servers.length];
        for(int i = 0; i < servers.length; i++)
        {
            // Each label reads "Version <level> - <install dir>", in the same order as servers so the
            // combo index maps back to the array.
            aNames[i] = "Version ".concat(String.valueOf(servers[i].getLevel())).concat(" - ").concat(String.valueOf(servers[i].getInstallDir()));
        }

        // Built once outside the loop, so the user's selection is kept when the choice is shown
        // again after declining to skip.
        JComboBox jserverlist = new JComboBox(aNames);
        int i;
        do
        {

            // If the backdrop window is no longer visible, no dialog is shown and the first server
            // is returned as is.
            if(!isVisible())
            {
                return servers[0];
            }
            Object message[] = {
                "Please choose your BEA WebLogic Server for deployment from\nthe drop-down list below. These are the BEA Servers currently\ninstalled on your machine.", jserverlist
            };
            i = JOptionPane.showOptionDialog(this, message, "Select BEA WebLogic Server", 
                                                 JOptionPane.DEFAULT_OPTION,
                                                 JOptionPane.INFORMATION_MESSAGE, null,
                                                 aButtons, aButtons[1]);
            if(i == 1)
            {
                return servers[jserverlist.getSelectedIndex()];
            }

            Object confirmMessage = "Are you sure you wish to cancel the deployment of this J2EE\nApplication on the BEA WebLogic Server?\n\nIf you choose to skip this step, please refer to the included\nPDF documentation on how to manually deploy this J2EE\nApplication on your Application Server.\n ";

            i = JOptionPane.showOptionDialog(this, confirmMessage, "Cancel Deployment on BEA WebLogic", 
                                                             JOptionPane.YES_NO_OPTION, 
                                                             JOptionPane.WARNING_MESSAGE, 
                                                             null, null, null);
        } while(i != 0);
        return null;
    }

    /**
     * Each installOn method passes the extracted server image to its server class's lookup. When
     * the lookup returns null, nothing is deployed and the finale still runs.
     */
    public void installOnWebSphere()
    {
        IBMServer ibmServer = IBMServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if(ibmServer != null)
            new WebSphereInstallation(ibmServer, this);
    }

    /**
     * Same pattern as installOnWebSphere: the lookup gets the server image, and a null result
     * skips deployment.
     */
    public void installOnOracle9i()
    {
        Oracle9iServer oserver = Oracle9iServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if (oserver!= null)
            new Oracle9iInstallation(oserver, this);
    }

    /**
     * Same pattern: a found server gets an installation object built with this installer, so that
     * object can call back the public setters.
     */
    public void installOnBorland()
    {
        BorlandServer borlandServer = BorlandServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if(borlandServer != null)
            new BorlandInstallation(borlandServer, this);
    }

    /**
     * Same pattern: deploys only when the lookup returns a server.
     */
    public void installOnOrion()
    {
        OrionServer oserver = OrionServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if(oserver != null)
            new OrionInstallation(oserver, this);
    }

    /**
     * Same pattern as the other install methods; with no server found, the constructor goes
     * straight on to the finale.
     */
    public void installOnJBoss()
    {
        JBossServer jserver = JBossServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
        if(jserver != null)
            new JBossInstallation(jserver, this);
    }

}
