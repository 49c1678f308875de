/*
 * Runs a full-screen setup wizard that unpacks a demo application from a jar in the working
 * directory and can then deploy it to an application server picked by name. main first copies
 * images and a license text from the jar into a Temp folder. The constructor then runs every step
 * in a fixed order: welcome prompt, license, destination choice, extraction of the pack folder,
 * server choice, per-server installation, closing dialog, optional readme and browser launch, and
 * finally System.exit. The public setters let objects handed this installer fill the instance
 * fields that the constructor reads afterwards. The static extract methods share the static
 * extractionFailed flag, and confirmExit is where every Exit or close choice ends up.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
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

public class FunctionsInstaller extends Window implements Installer
{

    /**
     * Paths here are relative, so the Temp folder and the jar are both resolved against the
     * working directory the installer is started from.
     */
    public final static String tempDirName = "Temp";
    public final static String jarName = "FunctionsJ2EEDemo"+".jar";
    public final static String backgroundFileName = "Images/background.jpg";
    public final static String backgroundOutputName = "background.jpg";
    public final static String iconFileName = "Images/comp_ejb.gif";
    public final static String iconOutputName = "comp_ejb.gif";
    public final static String licenseOutputName = "LICENSE"+".TXT";
    public final static String finaleFileName = "Images/finale.jpg";
    public final static String finaleOutputName = "finale.jpg";
    public final static String applicationServersFileName = "ejb/appserv.gif";
    public final static String applicationServersOutputName = "appserv.gif";
    /**
     * Prefix of the jar entries that make up the installed pack; extractDirFromJar swaps it for
     * destinationDirName.
     */
    public final static String packsDirName = "FunctionsDemo"+"/";
    public final static String destinationDirName = "Functions2.0-J2EE-Demo"+"/";

    /**
     * The background image is scaled once into offscreen, and tg draws on that buffer; see paint.
     */
    private Image bgImage;
    private Image offscreen = null;
    private Graphics tg;

    public static void main(String[] argv)
    {
        // Any failure to create the folder is ignored, so a missing Temp folder only shows up
        // later when the extracted files cannot be read.
        File tempDir = new File(tempDirName);
        try { tempDir.mkdirs(); } catch(Exception ex) {}
        // The directory is registered for deletion before its files because deleteOnExit removes
        // entries in reverse order of registration, so the files go first and the folder is empty
        // when it is deleted.
        tempDir.deleteOnExit();
        File background = new File(tempDirName, backgroundOutputName);
        extractFromJar(jarName, backgroundFileName, background);
        background.deleteOnExit();
        File icon = new File(tempDirName, iconOutputName);
        extractFromJar(jarName, iconFileName, icon);
        icon.deleteOnExit();
        File license = new File(tempDirName, licenseOutputName);
        extractFromJar(jarName, packsDirName+licenseOutputName, license);
        license.deleteOnExit();
        File finale = new File(tempDirName, finaleOutputName);
        extractFromJar(jarName, finaleFileName, finale);
        finale.deleteOnExit();
        File appServers = new File(tempDirName, applicationServersOutputName);
        extractFromJar(jarName, applicationServersFileName, appServers);
        appServers.deleteOnExit();
        // The constructor runs the whole installation and ends the process itself, so main never
        // gets control back.
        new FunctionsInstaller();
    }

    public FunctionsInstaller()
    {
        super(new Frame());
        try
        {
            // The third installed look and feel is picked by position; if there are fewer than
            // three, or setting it fails, the exception is swallowed and the default look stays.
            UIManager.setLookAndFeel(UIManager.getInstalledLookAndFeels()[2].getClassName());
        }
        catch(Exception ex)
        {
        }
        try
        {
            // Any exception while loading the background ends the program quietly before the
            // window is shown.
            bgImage = (new ImageIcon(tempDirName+"/"+backgroundOutputName)).getImage();
        }
        catch(Exception ex)
        {
            System.exit(0);
        }
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension dim = tk.getScreenSize();
        // The window covers the whole screen so the background acts as a backdrop behind every
        // later dialog.
        setSize(dim);
        setLocation(0, 0);
        show();
        try
        {
            String OKexit[] = {
                "   OK   ", "Exit"
            };
            int exitOrOk;
            // Repeats until OK (0). Exit (1) or closing the dialog (-1) asks through confirmExit().
            // If the user chooses Continue there, the break leaves only the switch and the prompt
            // is shown again.
            for(exitOrOk = 1; exitOrOk != 0;)
                switch(exitOrOk = JOptionPane.showOptionDialog(this, "This will install the Demo version of the SyvoDex\nFunctions v2.0 J2EE(TM) Application onto\nyour system.\n\nPress OK to continue or Exit to abort.", "SyvoDex Functions Demo Installation", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(tempDirName+"/"+iconOutputName), OKexit, OKexit[0]))
                {
                default:
                    continue;

                case 1:
                case JOptionPane.CLOSED_OPTION:
                    confirmExit();
                    break;
                }

        }
        catch(Exception ex)
        {
            System.exit(0);
        }
        try
        {
            // Reads the license that main extracted into Temp; a missing or unreadable file exits
            // without a message.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(tempDirName, licenseOutputName))));
            // The row count follows screen height, e.g. a 768-pixel-high screen gives 768 / 32 =
            // 24 rows of 47 columns.
            JTextArea text = new JTextArea(Toolkit.getDefaultToolkit().getScreenSize().height / 32, 47);
            text.setFont(new Font("Monospaced", Font.PLAIN, 12));
            String line;
            while((line = reader.readLine()) != null) 
                text.append(line+"\n");
            reader.close();
            // Disabling the area keeps the license text read-only while it is shown.
            text.setEnabled(false);
            new LicenseDialog(text, this);
        }
        catch(Exception ex)
        {
            System.exit(0);
        }
        String destinationDir = destinationDirName;
        // The trailing slash is dropped for display, e.g. "Functions2.0-J2EE-Demo/" becomes
        // "Functions2.0-J2EE-Demo".
        if(destinationDir.indexOf('/') >= 0)
            destinationDir = destinationDir.substring(0, destinationDirName.length() - 1);
        String nextExit[] = {
            "Next", "Exit"
        };
        // One browser and panel are built once and reused, so a folder chosen on an earlier pass
        // stays selected when the dialog is shown again.
        FolderBrowser browse = new FolderBrowser();
        browse.setVisibleRowCount(15);
        browse.browseFile(new File(""));
        JPanel panel = new JPanel(new BorderLayout(100, 0));
        // Blank lines are written as "\n \n" because createTextJPanel skips empty tokens, and only
        // a line holding a space survives as an empty label.
        panel.add("North", createTextJPanel("Please select a destination directory for the installation\nfiles. All installation files will be placed within a directory\nnamed `"+destinationDir+"' under the destination\ndirectory. If this directory does not exist it will be created\nfor you.\n \nPress Next when done, or Exit to abort installation.\n "));
        panel.add("Center", browse.getJScrollPane());
        panel.add("South", browse.getJTextFieldPanel());
        // Loops until a usable destination is chosen. continue jumps to the always-true condition,
        // which shows the dialog again. Anything other than Next falls through to confirmExit() and
        // then loops.
        do
        {
            if(JOptionPane.showOptionDialog(this, panel, "Select Installation Directory", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, nextExit, nextExit[0]) == 0)
            {
                // A null result means nothing was chosen, which reprompts after the notice.
                destination = browse.getSelectedFolder();
                if(destination == null)
                {
                    JOptionPane.showMessageDialog(this, "Please select a destination directory for the installation\nof this J2EE Application.", "Unspecified Destination Directory", JOptionPane.INFORMATION_MESSAGE);
                    continue;
                }
                // If no entry of that name exists in the chosen folder, the destination is
                // accepted straight away.
                if(!(new File(destination, destinationDirName)).exists())
                    break;
                // The path exists but is not a directory. The file-conflict notice is shown only
                // when it is a plain file; either way the user is sent back to choose again.
                if(!(new File(destination, destinationDirName)).isDirectory())
                {
                    if((new File(destination, destinationDirName)).isFile())
                        JOptionPane.showMessageDialog(this, "The destination path you chose contains a file with the same\nname as the destination directory for this J2EE Application. You\nshould either move the file from its current location or choose\nanother destination directory.\n ", "Filename Conflict: "+destinationDir, JOptionPane.INFORMATION_MESSAGE);
                    continue;
                }
                // Yes (0) accepts the existing directory. No (1) ends this loop and then goes back
                // to the folder choice. Cancel (2) asks through confirmExit and, if the user
                // continues, asks again. Closing the box (-1) also asks again.
                int theChoice = 0;
                while(theChoice != 1)
                {
                    theChoice = JOptionPane.showConfirmDialog(this, "The destination path you have just chosen already contains\na directory called `"+destinationDir+"'. Are you sure\nyou wish to install this J2EE Application in this directory?\n ", "Destination Directory Already Exists", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if(theChoice == 0)
                        break;
                    if(theChoice == 2)
                        confirmExit();
                }

                if(theChoice != 0)
                    continue;
                break;
            }
            confirmExit();
        } while(true);
        // Resetting the flag means that failures while extracting the Temp files in main do not
        // count as a failed pack extraction.
        extractionFailed = false;
        // With the default names, the entry "FunctionsDemo/x" ends up at
        // destination/Functions2.0-J2EE-Demo/x.
        extractDirFromJar(jarName, packsDirName, destinationDirName, destination);
        if(extractionFailed)
            abortFailedExtraction();
        new DetectServersDialog(this);
        // appServerName stays null unless setApplicationServer was called, in which case no server
        // deployment runs. A name whose prefix matches none of the six checks also skips
        // deployment.
        if(appServerName != null)
            if(appServerName.startsWith("IBM"))
                installOnWebSphere();
            else
            if(appServerName.startsWith("BEA"))
                installOnWebLogic();
            else
            if(appServerName.startsWith("Oracle"))
                installOnOracle9i();
            else
            if(appServerName.startsWith("Ironflare"))
                installOnOrion();
            else
            if(appServerName.startsWith("JBoss"))
                installOnJBoss();
            else
            if(appServerName.startsWith("Borland"))
                installOnBorland();
        // success starts true, so the success dialog is shown unless an installation step called
        // setSuccessful(false).
        if(success)
            new FinishDialog(this);
        else
            new EFinitoDialog(this);
        // showReadme and launchDemo stay false unless setFinaleChoice was called. Errors while
        // showing the readme are ignored so the installer still reaches exit.
        if(showReadme)
            try
            {
                File readmeFile = new File(new File(destination, destinationDirName), "README"+".TXT");
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(readmeFile)));
                JTextArea text = new JTextArea(25, 81);
                text.setFont(new Font("Monospaced", Font.PLAIN, 12));
                String line;
                while((line = reader.readLine()) != null) 
                    text.append(line+"\n");
                reader.close();
                text.setEnabled(false);
                JOptionPane.showMessageDialog(this, new JScrollPane(text), "README: SyvoDex Functions Demo", JOptionPane.INFORMATION_MESSAGE);
            }
            catch(Exception ex) {}
        if(launchDemo)
            try
            {
                String url = (new File(new File(destination, destinationDirName), "Index"+".html")).toURL().toString();
                // An os.name containing "Windows 9", such as "Windows 98", uses winBrowsers; other
                // Windows names use ntBrowsers; every other system uses otherBrowsers.
                if(System.getProperty("os.name").indexOf("Windows 9") >= 0)
                {
                    int i = 0;
                    do
                    {
                        // Each candidate is run with the URL as its argument. The first one whose
                        // exec does not throw ends the search, and a throw moves i to the next
                        // entry. After the last entry the loop gives up silently.
                        if(i >= winBrowsers.length)
                            break;
                        try
                        {
                            Runtime.getRuntime().exec(new String[] {
                                winBrowsers[i], url
                            });
                            break;
                        }
                        catch(Exception ex)
                        {
                            i++;
                        }
                    } while(true);
                } else
                if(System.getProperty("os.name").indexOf("Windows") >= 0)
                {
                    int i = 0;
                    do
                    {
                        if(i >= ntBrowsers.length)
                            break;
                        try
                        {
                            Runtime.getRuntime().exec(new String[] {
                                ntBrowsers[i], url
                            });
                            break;
                        }
                        catch(Exception ex)
                        {
                            i++;
                        }
                    } while(true);
                } else
                {
                    int i = 0;
                    do
                    {
                        if(i >= otherBrowsers.length)
                            break;
                        try
                        {
                            Runtime.getRuntime().exec(new String[] {
                                otherBrowsers[i], url
                            });
                            break;
                        }
                        catch(Exception ex)
                        {
                            i++;
                        }
                    } while(true);
                }
            }
            catch(Exception ex) {}
        // The process is ended explicitly because the window and the dialogs it owns would
        // otherwise keep the program alive.
        System.exit(0);
    }

    public void setApplicationServer(String appServerName)
    {
        this.appServerName = appServerName;
    }

    public void setFinaleChoice(boolean showReadme, boolean launchDemo)
    {
        this.showReadme = showReadme;
        this.launchDemo = launchDemo;
    }

    /**
     * Each line of body becomes one label, stacked vertically in the label color used by option
     * panes.
     */
    public static JPanel createTextJPanel(Object body)
    {
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
        JLabel msgLabel[] = null;
        // Both \r and \n act as separators, and runs of them produce no empty tokens, so "a\n\nb"
        // gives two labels, not three.
        StringTokenizer tk = new StringTokenizer(body.toString(), "\r\n");
        msgLabel = new JLabel[tk.countTokens()];
        for(int i = 0; i < msgLabel.length; i++)
        {
            msgLabel[i] = new JLabel((String)tk.nextElement());
            msgLabel[i].setForeground(UIManager.getColor("OptionPane.messageForeground"));
            jPanel.add(msgLabel[i]);
        }

        return jPanel;
    }

    /**
     * Copies every entry whose name starts with directory, swapping that prefix for newdirectory.
     * For example, "FunctionsDemo/a/b.txt" becomes "Functions2.0-J2EE-Demo/a/b.txt". A file is
     * written only if its parent directory exists by then, so directory entries must come before
     * their contents in the jar. An error sets extractionFailed.
     */
    public static void extractDirFromJar(String jarname, String directory, String newdirectory, File destinationDir)
    {
        try
        {
            JarFile f = new JarFile(jarname);
            for(Enumeration entries = f.entries(); entries.hasMoreElements();)
            {
                ZipEntry e = (ZipEntry)entries.nextElement();
                // Entries are matched by name prefix only, so an entry that merely starts with the
                // same text as the prefix would also be copied.
                if(e.getName().startsWith(directory))
                {
                    String origName = e.getName();
                    String newName = newdirectory+origName.substring(directory.length());
                    File target = new File(destinationDir, newName);
                    // Directory entries only create folders. A failed mkdirs is not caught as an
                    // error here; it surfaces when a file beneath it cannot be opened, which sets
                    // extractionFailed.
                    if(e.isDirectory())
                        try
                        {
                            target.mkdirs();
                        }
                        catch(Exception ex) {}
                    else
                        extractFromJar(jarname, e.getName(), target);
                }
            }

            f.close();
        }
        catch(Exception ex)
        {
            // Only errors while opening or reading the jar land here, because extractFromJar
            // catches its own errors and sets the flag itself.
            extractionFailed = true;
        }
    }

    public void setDestination(File destination)
    {
        this.destination = destination;
    }

    /**
     * Drops the trailing slash, e.g. "FunctionsDemo/" becomes "FunctionsDemo", which callers use
     * to build the archive file name.
     */
    public String getPacksDirName()
    {
        String packsDirName = FunctionsInstaller.packsDirName;
        if(packsDirName.indexOf('/') >= 0)
            packsDirName = packsDirName.substring(0, FunctionsInstaller.packsDirName.length() - 1);
        return packsDirName;
    }

    /**
     * The path depends on destination, so this is meaningful only after a destination has been
     * chosen or set.
     */
    public File getDeploymentDir()
    {
        return new File(new File(destination, destinationDirName), "Deployment");
    }

    /**
     * Prefers the "Deployment Ejb2.0" folder when it exists and uses ejb2DirName under it.
     * Otherwise it falls back to deploymentDirName under Deployment.
     */
    public File getDeploymentEJB2Dir(String ejb2DirName, String deploymentDirName)
    {
        File newer_ejb2 = new File(new File(destination, destinationDirName), "Deployment Ejb2.0");
        if(newer_ejb2.exists())
            return new File(newer_ejb2, ejb2DirName);
        else
            return new File(getDeploymentDir(), deploymentDirName);
    }

    /**
     * Painting directly, without the default clear to the background color, avoids a flash before
     * the buffered image is drawn.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
        // The buffer is built once, at the window size of the first paint. The window is already
        // full screen by then, because setSize runs before show.
        if(offscreen == null)
        {
            offscreen = createImage(getSize().width, getSize().height);
            tg = offscreen.getGraphics();
            tg.drawImage(bgImage, 0, 0, getSize().width, getSize().height, this);
        }
        g.drawImage(offscreen, 0, 0, this);
    }

    /**
     * Copies one jar entry to outfile in 4 KB chunks. Any failure, including a missing entry, sets
     * extractionFailed and can leave outfile absent or partly written.
     */
    public static void extractFromJar(String jarname, String filename, File outfile)
    {
        try
        {
            JarFile f = new JarFile(jarname);
            try
            {
                // A missing entry gives a null entry, which makes the stream lookup fail and lands
                // in the catch below.
                InputStream in = f.getInputStream(f.getEntry(filename));
                FileOutputStream out = new FileOutputStream(outfile);
                try
                {
                    // Copies until read returns 0 or -1. The output stream is closed in the
                    // finally, but the input stream is left to the closing of the jar.
                    byte buf[] = new byte[4096];
                    int count;
                    while((count = in.read(buf)) > 0) 
                        out.write(buf, 0, count);
                }
                finally
                {
                    out.close();
                }
            }
            finally
            {
                f.close();
            }
        }
        catch(Exception ex)
        {
            extractionFailed = true;
        }
    }

    /**
     * Exit is index 0 and the default button is Continue, so only an explicit Exit ends the
     * process; any other answer, including closing the box, returns to the caller.
     */
    public void confirmExit()
    {
        String exit[] = {
            "Exit", "Continue"
        };
        if(JOptionPane.showOptionDialog(this, "Do you really want to exit?\n\nIf you wish to abort the installation, press\nagain the Exit button. To resume the installation\nprocess, please click the Continue button.\n ", "Exit Installation", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, exit, exit[1]) == 0)
            System.exit(0);
    }

    /**
     * Instance form for objects holding the installer; it always reads from jarName.
     */
    public void extractFromJar(String filename, File outfile)
    {
        extractFromJar(jarName, filename, outfile);
    }

    /**
     * Stored for the choice between the finish dialog and the failure dialog at the end of the
     * constructor.
     */
    public void setSuccessful(boolean success)
    {
        this.success = success;
    }

    private void installOnWebLogic()
    {
        BEAServer servers[] = BEAServer.getInstalledBEAServers();
        BEAServer server = null;
        // Several installs lead to a chooser, none means no deployment, and exactly one is used
        // without asking.
        if(servers.length > 1)
            server = chooseBEAServer(servers);
        else
        if(servers.length != 1)
            return;
        else
            server = servers[0];
        if(server != null)
            new WebLogicInstallation(server, this);
    }

    /**
     * Option 1 (Next) returns the highlighted server; Skip asks for confirmation and returns null
     * on Yes, otherwise the chooser is shown again.
     */
    private BEAServer chooseBEAServer(BEAServer servers[])
    {
        String skipNext[] = {
            "Skip", "Next"
        };
        // Each label shows the server level and install directory, so entries keep the same order
        // and index as servers.
        String chooseFrom[] = new String[servers.length];
        for(int i = 0; i < servers.length; i++)
            chooseFrom[i] = "Version "+servers[i].getLevel()+" - "+servers[i].getInstallDir();

        JComboBox serverList = new JComboBox(chooseFrom);
        do
        {
            // If the installer window is no longer visible, the first server is returned without
            // asking.
            if(!isVisible())
                return servers[0];

            if(JOptionPane.showOptionDialog(this, new Object[] {
        "Please choose your BEA WebLogic Server for deployment from\nthe drop-down list below. These are the BEA Servers currently\ninstalled on your machine.", serverList
            }, "Select BEA WebLogic Server", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, skipNext, skipNext[1]) == 1)
                return servers[serverList.getSelectedIndex()];

            if(JOptionPane.showOptionDialog(this, "Are you sure you wish to cancel the deployment of this J2EE\nApplication on the BEA WebLogic Server?\n\nIf you choose to skip this step, please refer to the included\nPDF documentation on how to manually deploy this J2EE\nApplication on your Application Server.\n ", "Cancel Deployment on BEA WebLogic", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null) == 0)
                return null;
        } while(true);
    }

    public void installOnWebSphere()
    {
        // A null server means none was found or chosen, and deployment is skipped; the same holds
        // for each installOn method below.
        IBMServer server = IBMServer.getInstalledServer(new ImageIcon(tempDirName+"/"+applicationServersOutputName));
        if(server != null)
            new WebSphereInstallation(server, this);
    }

    public void installOnOracle9i()
    {
        Oracle9iServer server = Oracle9iServer.getInstalledServer(new ImageIcon(tempDirName+"/"+applicationServersOutputName));
        if(server != null)
            new Oracle9iInstallation(server, this);
    }

    public void installOnBorland()
    {
        BorlandServer server = BorlandServer.getInstalledServer(new ImageIcon(tempDirName+"/"+applicationServersOutputName));
        if(server != null)
            new BorlandInstallation(server, this);
    }

    public void installOnOrion()
    {
        OrionServer server = OrionServer.getInstalledServer(new ImageIcon(tempDirName+"/"+applicationServersOutputName));
        if(server != null)
            new OrionInstallation(server, this);
    }

    public void installOnJBoss()
    {
        JBossServer server = JBossServer.getInstalledServer(new ImageIcon(tempDirName+"/"+applicationServersOutputName));
        if(server != null)
            new JBossInstallation(server, this);
    }

    /**
     * Destination folder chosen by the user; the install directory is created as
     * destinationDirName beneath it.
     */
    private File destination;
    private boolean showReadme;
    private boolean launchDemo;
    private boolean success = true;
    private static boolean extractionFailed = false; // Set when an extraction from the jar fails
    private String appServerName = null;
    /**
     * Browser commands tried in order to open the demo page; the first one that launches wins.
     */
    private static final String winBrowsers[] = {
        "start", "Iexplore.exe", "C:\\Program Files\\Internet Explorer\\Iexplore.exe", "netscape", "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe", "opera"
    };
    private static final String ntBrowsers[] = {
        "Iexplore.exe", "C:\\Program Files\\Internet Explorer\\Iexplore.exe", "Netscape.exe", "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe"
    };
    private static final String otherBrowsers[] = {
        "Iexplore.exe", "C:\\Program Files\\Internet Explorer\\Iexplore.exe", "netscape", "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe", "/usr/bin/mozilla", "/usr/lib/netscape/netscape-communicator"
    };

}
