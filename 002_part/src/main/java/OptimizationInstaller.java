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

  /*____________________________________________________________________________
  // Class:       OptimizationInstaller
  //--------------------------------------------------------------------------
  // Entry point for the program
  //__________________________________________________________________________*/

public class OptimizationInstaller extends Window implements Installer
{
  // Name of temporary directory  where stuff gets extracted
  public final static String tempDirName = "Temp";

  // Name of JAR file
  public final static String jarName = "OptimizationJ2EEDemo.jar";

  // Name of image to pop up on splash screen
  public final static String backgroundFileName = "Images/background.jpg";

  // Name of image to dump in temporary directory
  public final static String backgroundOutputName = "background.jpg";

  // Name of image to use on simple screen dialogs
  public final static String iconFileName = "Images/comp_ejb.gif";

  // Name of image to dump in temporary directory
  public final static String iconOutputName = "comp_ejb.gif";

  // Name of license file dumped in temporary directory
  public final static String licenseOutputName = "LICENSE.TXT";

  // Name of image to pop up on finale
  public final static String finaleFileName = "Images/finale.jpg";

  // Name of image to dump in temporary directory
  public final static String finaleOutputName = "finale.jpg";

  // Name of image to pop up on application server detection
  public final static String applicationServersFileName = "ejb/appserv.gif";

  // Name of image dumped in temporary directory
  public final static String applicationServersOutputName = "appserv.gif";

  // Name of directory within .jar file containing all packs
  public final static String packsDirName = "OptimizationDemo/";

  // Name of subdirectory to be created if it does not exist
  public final static String destinationDirName = "Optimization2.6-J2EE-Demo/";

  /**
   * Drawn scaled over the whole window on the first paint.
   */
  private Image bgImage;
       private Image offscreen  = null;
       private         Graphics offscreenGraphics;
       private         File destination;
       private         boolean readme;
       private         boolean launch;
       /**
        * This starts true, so when no server is chosen, none is found, or deployment is skipped,
        * the finish dialog is still shown. Only setSuccessful changes it.
        */
       private         boolean success = true;
       /**
        * This stays null unless setApplicationServer is called. It is then matched by prefix only.
        */
       private         String  appServerName = null;
       /**
        * Set when an extraction from the jar fails.
        */
       private static  boolean extractionFailed = false;


        /**************************************************************************
        // main
  //-------------------------------------------------------------------------
  // Entry point for the program
  //_________________________________________________________________________*/

  public static void main(String[] args)
  {
    // This path is relative to the working directory, as are the jar and every extracted file.
    File tempDir = new File(tempDirName);
    try
    {
      tempDir.mkdirs();
    } catch (Exception ex) {}

    // deleteOnExit removes files in reverse order of registration. The directory, registered
    // first, is therefore deleted last, after the files below it.
    tempDir.deleteOnExit();

    File backgroundOutput = new File(tempDirName, backgroundOutputName);
    // Extraction failures are ignored here. The constructor later reads these files from the temp
    // directory.
    extractFromJar(jarName, backgroundFileName, backgroundOutput);
    backgroundOutput.deleteOnExit();

    File iconOutput = new File(tempDirName, iconOutputName);
    extractFromJar(jarName, iconFileName, iconOutput);
    iconOutput.deleteOnExit();

    File licenseOutput = new File(tempDirName, licenseOutputName);
    // The license is stored inside the packs directory of the jar, i.e.
    // "OptimizationDemo/LICENSE.TXT".
    extractFromJar(jarName, packsDirName + licenseOutputName, licenseOutput);
    licenseOutput.deleteOnExit();

    File finaleOutput = new File(tempDirName, finaleOutputName);
    extractFromJar(jarName, finaleFileName, finaleOutput);
    finaleOutput.deleteOnExit();

    File applicationServersOutput = new File(tempDirName, applicationServersOutputName);
    extractFromJar(jarName, applicationServersFileName, applicationServersOutput);
    applicationServersOutput.deleteOnExit();

    // The whole installation runs inside the constructor, which ends with System.exit.
    new OptimizationInstaller();
  }


  /**************************************************************************
  // Constructor
  //-------------------------------------------------------------------------
  // Instantiates window and launches dialog boxes.
  //_________________________________________________________________________*/

  public OptimizationInstaller()
  {
    // The owner is a new Frame that is never shown, as in the installation dialogs.
    super(new Frame()); 

    try
    {
      // This picks the third installed look and feel. With fewer than three, the exception is
      // ignored and the default stays.
      UIManager.setLookAndFeel((UIManager.getInstalledLookAndFeels())[2].getClassName());
    } catch (Exception ex) {}

    try
    {
      // This depends on main having extracted the background into the temp directory first.
      bgImage = new ImageIcon(tempDirName + "/" + backgroundOutputName).getImage();
    } catch (Exception ex) { System.exit(0); }

    // A full-screen backdrop window; its contents come only from paint().
    setSize(Toolkit.getDefaultToolkit().getScreenSize());
    setLocation(0,0);
    show();

    int answer;

    // Introductory dialog
    try
    {
      Object[] options = { "   OK   " , "Exit"};
      // The loop only ends on OK (index 0). "Exit" (index 1 = NO_OPTION) or closing asks through
      // confirmExit; if the user continues, the intro is shown again.
      for (answer=JOptionPane.CLOSED_OPTION; answer != JOptionPane.OK_OPTION; )
      {
        answer = JOptionPane.showOptionDialog(this,

            "This will install the Examplesoft Optimization\n" +
            "Demo J2EE Enterprise Application\n" +
            "onto your system.\n" +
            "\n" +
            "Press OK to continue or Exit to abort.",

          "Examplesoft Optimization Demo Installation",
          JOptionPane.DEFAULT_OPTION,
          JOptionPane.INFORMATION_MESSAGE,
          new ImageIcon(tempDirName + "/" + iconOutputName),
          options,
          options[0]);

        // "Exit" is the second option
        if ((answer==JOptionPane.NO_OPTION)||(answer==JOptionPane.CLOSED_OPTION))
          confirmExit();
      }
    } catch (Exception ex) { System.exit(0); }

    // License dialog
    try
    {
      BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(new File(tempDirName, licenseOutputName))));
      // Rows scale with screen height, e.g. 768 / 32 = 24 rows of 47 columns.
      JTextArea licenseText = new JTextArea(Toolkit.getDefaultToolkit().getScreenSize().height/32,47);
      String s;
      licenseText.setFont(new Font("Monospaced",Font.PLAIN,12));
      while ((s = input.readLine()) != null)
        licenseText.append(s + "\n");
      input.close();
      // A disabled text area cannot be edited.
      licenseText.setEnabled(false);
      // Any failure while reading or showing the license ends the program with no message.
      new LicenseDialog(licenseText, this);
    } catch (Exception ex) { System.exit(0); }

    // Installation directory dialog
    String destinationString = destinationDirName;
    // This strips the trailing slash for display, e.g. "Optimization2.6-J2EE-Demo/" becomes
    // "Optimization2.6-J2EE-Demo". It assumes the slash is the last character.
    if (destinationDirName.indexOf('/')>=0)
      destinationString = destinationDirName.substring(0,destinationDirName.length()-1);

    Object[] options = { "Next" , "Exit"};
    FolderBrowser fb;
    fb = new FolderBrowser();
    fb.setVisibleRowCount(15);
    fb.browseFile(new File(""));
    JPanel jPanel = new JPanel(new BorderLayout(100, 0));
    jPanel.add("North", createTextJPanel(
        "Please select a destination directory for the installation\n" +
        "files. All installation files will be placed within a directory\n" +
        "named `" + destinationString + "' under the destination\n" +
        "directory. If this directory does not exist it will be created\n" +
        "for you.\n \n" +
        "Press Next when done, or Exit to abort installation.\n "));
    jPanel.add("Center", fb.getJScrollPane());
    jPanel.add("South", fb.getJTextFieldPanel());

    // This loop ends only at the final break. Every other path shows the folder dialog again.
    while (true)
    {
      answer = JOptionPane.showOptionDialog(this,
        jPanel,
        "Select Installation Directory",
        JOptionPane.DEFAULT_OPTION,
        JOptionPane.QUESTION_MESSAGE,
        null,
        options,
        options[0]);
      // Anything but "Next" (index 0), including closing, asks through confirmExit; if the user
      // continues, the folder dialog returns.
      if (answer != JOptionPane.OK_OPTION)
      {
        confirmExit();
        continue;
      }

      destination = fb.getSelectedFolder();
      if (destination == null)
      {
        JOptionPane.showMessageDialog(this,
          "Please select a destination directory for the installation\n" +
          "of this J2EE Application.",
          "Unspecified Destination Directory",
          JOptionPane.INFORMATION_MESSAGE);
        continue;
      }

      // If directory with the same name exists ...
      if (new File(destination, destinationDirName).exists())
      {
        // ... handle possibility that destination directory is not directory
        if (!new File(destination, destinationDirName).isDirectory())
        {
          // ... and there is a file with the same name
          if (new File(destination, destinationDirName).isFile())
            JOptionPane.showMessageDialog(this,
              "The destination path you chose contains a file with the same\n" +
              "name as the destination directory for this J2EE Application. You\n" +
              "should either move the file from its current location or choose\n" +
              "another destination directory.\n ",
              "Filename Conflict: " + destinationString,
              JOptionPane.INFORMATION_MESSAGE);
          // This also re-prompts when the path exists as something other than a file or directory,
          // but no message is shown then.
          continue;
        }

        // ... and the same name is a directory, I can choose
        // to overwrite or Choose another directory.
        answer = JOptionPane.CLOSED_OPTION;
        // Yes leaves to install here and No chooses another folder. Cancel asks through confirmExit
        // and then repeats the question. Closing the question repeats it without confirmExit.
        while (answer != JOptionPane.NO_OPTION)
        {
          answer = JOptionPane.showConfirmDialog(this,
            "The destination path you have just chosen already contains\n" +
            "a directory called `" + destinationString + "'. Are you sure\n" +
            "you wish to install this J2EE Application in this directory?\n ",
            "Destination Directory Already Exists",
            JOptionPane.YES_NO_CANCEL_OPTION,
            JOptionPane.QUESTION_MESSAGE);
          if (answer==JOptionPane.YES_OPTION)
            break;
          if (answer==JOptionPane.CANCEL_OPTION)
              confirmExit();
        }
        // After No, the user goes back to choosing a folder.
        if (answer!=JOptionPane.YES_OPTION) continue;
      }
      break;
    }

    // Extract the installation files
    extractionFailed = false;
    extractDirFromJar(jarName, packsDirName, destinationString + "/", destination);
    if (extractionFailed)
      abortFailedExtraction();

    // Choose application server dialog
    new DetectServersDialog(this);
    // A name matching none of the prefixes deploys nothing and leaves success true.
    if (appServerName != null)
    {    
      //------------------------------------------------------------------------
      // Deploy on IBM WebSphere
      //------------------------------------------------------------------------
      if (appServerName.startsWith("IBM"))
        installOnWebSphere();

      //------------------------------------------------------------------------
      // Deploy on BEA WebLogic
      //------------------------------------------------------------------------
      else if (appServerName.startsWith("BEA"))
        installOnWebLogic();

      //------------------------------------------------------------------------
      // Deploy on Oracle 9i
      //------------------------------------------------------------------------
      else if (appServerName.startsWith("Oracle"))
        installOnOracle9i();

      //------------------------------------------------------------------------
      // Deploy on Ironflare Orion Application Server
      //------------------------------------------------------------------------
      else if (appServerName.startsWith("Ironflare"))
        installOnOrion();

      //------------------------------------------------------------------------
      // Deploy on JBoss Application Server
      //------------------------------------------------------------------------
      else if (appServerName.startsWith("JBoss"))
        installOnJBoss();

      //------------------------------------------------------------------------
      // Deploy on Borland
      //------------------------------------------------------------------------
      else if (appServerName.startsWith("Borland"))
        installOnBorland();
    }

    // success is false only if an installation dialog reported a failed deploy through
    // setSuccessful.
    if (success)
      new FinishDialog(this);
    else
      new EFinitoDialog(this);

    // Displays the README.TXT
    if (readme)
    {
      try
      {
        // This is the same directory that the extraction step filled (destination plus
        // destinationString).
        File readmeFile = new File(new File(destination, destinationDirName), "README.TXT");
        BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(readmeFile)));
        JTextArea readmeText = new JTextArea(25,81);
        String s;
        readmeText.setFont(new Font("Monospaced",Font.PLAIN,12));
        while ((s = input.readLine()) != null)
          readmeText.append(s + "\n");
        input.close();
        readmeText.setEnabled(false);
        // Any failure here skips the README silently.
        JOptionPane.showMessageDialog(this, new JScrollPane(readmeText),
         "README: Examplesoft Optimization Demo",
          JOptionPane.INFORMATION_MESSAGE);
      } catch (Exception ex) {}
    }

    // Starts the browser.
    if (launch)
    {
      try
      {
        // A file: URL of the installed Index.html, passed as the browser's argument.
        String indexUrl = new File(new File(destination, destinationDirName), "Index.html").toURL().toString();
        // os.name containing "Windows 9" selects the first list, any other "Windows" the second,
        // and all other systems the third.
        if(System.getProperty("os.name").indexOf("Windows 9") >= 0)
        {
          for (int i=0; i<windowsBrowsers.length; i++)
          {
            try
            {
              // exec throws when the command cannot be started, so the first candidate that starts
              // wins. A browser that starts but fails later is not detected.
              Runtime.getRuntime().exec(new String[]{windowsBrowsers[i], indexUrl});
              break;
            }
            catch (Exception ex) {}
          }
        }
        else if(System.getProperty("os.name").indexOf("Windows") >= 0)
        {
          for (int i=0; i<ntBrowsers.length; i++)
          {
            try
            {
              Runtime.getRuntime().exec(new String[]{ntBrowsers[i], indexUrl});
              break;
            }
            catch (Exception ex) {}
          }
        }
        else
        {
          for (int i=0; i<otherBrowsers.length; i++)
          {
            try
            {
              Runtime.getRuntime().exec(new String[]{otherBrowsers[i], indexUrl});
              break;
            }
            catch (Exception ex) {}
          }
        }
      } catch (Exception ex) {}
    }

    // The program always exits here; deleteOnExit then removes the temp files.
    System.exit(0);
  }


  /**************************************************************************
  // Creates a non-selectable non-editable non-focusable JPanel made up of
  // JLabels where each Label represents a single line in the argument textbox.
  //
  // Useful for displaying a textbox for a JOptionPane where one doesn't
  // wnat to use a JTextArea.
  //-------------------------------------------------------------------------
  // Creates a non-selectable non-editable non-focusable JPanel
  //__________________________________________________________________________*/

  public static JPanel createTextJPanel(Object textbox)
  {
    // Each line becomes its own JLabel, so the text can't be selected, edited or focused.
    JPanel jPanel = new JPanel();
    jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));

    // StringTokenizer skips empty tokens, so an empty line vanishes. The messages use "\n \n" so
    // that a one-space line keeps a blank row.
    StringTokenizer st = new StringTokenizer(textbox.toString(), "\r\n");
    JLabel[] labels = new JLabel[st.countTokens()];
    for (int i=0; i<labels.length; i++ )
    {
      labels[i] = new JLabel((String)st.nextElement());
      // The label colour is taken from the option pane message colour so the labels match other
      // dialog text.
      labels[i].setForeground(UIManager.getColor("OptionPane.messageForeground"));
      jPanel.add(labels[i]);
    }

    return jPanel;
  }


  /**************************************************************************
  // Sets the name of the chosen application server.
  //-------------------------------------------------------------------------
  // Sets the name of the chosen application server.
  //__________________________________________________________________________*/

  public void setApplicationServer(String appServerName)
  {
    this.appServerName = appServerName;
  }


  /**************************************************************************
  // Sets the values of the two checkboxes
  //-------------------------------------------------------------------------
  // Sets the values of the two checkboxes
  //__________________________________________________________________________*/

  public void setFinaleChoice(boolean readme, boolean launch)
  {
    // readme asks for the README to be shown and launch for the browser to be launched, both after
    // the final dialog.
    this.readme = readme;
    this.launch = launch;
  }


  /**************************************************************************
  // Extracts a directory from the argument .jar file.
  //-------------------------------------------------------------------------
  // Extracts a directory from the argument .jar
  //_________________________________________________________________________*/

  public static void extractDirFromJar(String jarName,
                                       String zipDir, String destDirName, File dest)
  {
    ZipEntry zipEntry;
    try
    {
      JarFile jarFile = new JarFile(jarName);
      for (Enumeration e=jarFile.entries(); e.hasMoreElements(); )
      {
        zipEntry = (ZipEntry)e.nextElement();
        // This keeps only entries under zipDir and swaps that prefix for destDirName. For example,
        // "OptimizationDemo/Deployment/a.ear" becomes "Optimization2.6-J2EE-Demo/Deployment/a.ear"
        // under dest.
        if (zipEntry.getName().startsWith(zipDir))
        {
          String entryName = zipEntry.getName();
          String destName=destDirName + entryName.substring(zipDir.length());
          File destFile = new File(dest, destName);
          // extractFromJar creates no directories, so a file is only written if its directory
          // entry came earlier in the jar.
          if (zipEntry.isDirectory())
          {
            try
            {
              destFile.mkdirs();
            } catch (Exception ex) {}
          }
          else
            extractFromJar(jarName, zipEntry.getName(), destFile);
        }
      }
      // Any exception ends the scan; the remaining entries are not extracted and extractionFailed
      // is set.
      jarFile.close();
    } catch (Exception ex) { extractionFailed = true; }
  }


  /**************************************************************************
  // setDestination
  //-------------------------------------------------------------------------
  // Sets destination
  //_________________________________________________________________________*/

  public void setDestination(File dest)
  {
    this.destination = dest;
  }


  /**************************************************************************
  // getPacksDirName
  //-------------------------------------------------------------------------
  // Returns name of directory within .jar file containing all packs
  //_________________________________________________________________________*/

  public String getPacksDirName()
  {
    String packsDirString = packsDirName;
    // This strips the trailing slash, so "OptimizationDemo/" becomes "OptimizationDemo".
    if (packsDirName.indexOf('/') >= 0)
      packsDirString = packsDirName.substring(0,packsDirName.length()-1);

    return packsDirString;
  }


  /**************************************************************************
  // getDeploymentDir
  //-------------------------------------------------------------------------
  // Returns deployment directory
  //__________________________________________________________________________*/

  public File getDeploymentDir()
  {
    return new File(new File(destination, destinationDirName), "Deployment");
  }


  /**************************************************************************
  // getDeploymentEJB2Dir
  //-------------------------------------------------------------------------
  // Returns the EJB 2.0 deployment directory if it exists, otherwise the
  // legacy deployment directory
  //__________________________________________________________________________*/

  public File getDeploymentEJB2Dir(String ejb2String, String legacyString)
  {
    // If destination/Optimization2.6-J2EE-Demo/Deployment Ejb2.0 exists, the result is that directory
    // plus ejb2String. Otherwise it is destination/Optimization2.6-J2EE-Demo/Deployment plus
    // legacyString.
    File ejb2Dir = new File(new File(destination, destinationDirName), "Deployment Ejb2.0");
    if (ejb2Dir.exists())
      return new File(ejb2Dir, ejb2String);
    else
      return new File(getDeploymentDir(), legacyString);
  }


  /**************************************************************************
  // update
  //-------------------------------------------------------------------------
  // Paints without clearing the background first
  //_________________________________________________________________________*/

  public void update(Graphics g)
  {
    // Skipping the background clear avoids flicker, since paint() covers the whole window.
    paint(g);
  }


  /**************************************************************************
  // paint
  //-------------------------------------------------------------------------
  // Redefines paint...
  //__________________________________________________________________________*/

  public void paint(Graphics g)
  {
    // The offscreen image is built once, at the first paint, with the window's size at that
    // moment.
    if (offscreen == null)
    {
      offscreen = createImage(this.getSize().width,this.getSize().height);
      offscreenGraphics = offscreen.getGraphics();
      // The background is scaled to the full window size.
      offscreenGraphics.drawImage(bgImage, 0, 0, this.getSize().width,this.getSize().height, this);
    }
    g.drawImage(offscreen, 0, 0, this);
  }


  /**************************************************************************
  // extractFromJar
  //-------------------------------------------------------------------------
  // extract single file from the .jar
  //_________________________________________________________________________*/

  public static void extractFromJar(String jarName, String entry, File dest)
  {
    try
    {
      JarFile jarFile = new JarFile(jarName);
      try
      {
        // A missing entry makes the next steps fail; that failure, like every other one here, sets
        // extractionFailed.
        ZipEntry zipEntry = jarFile.getEntry(entry);
        InputStream in = jarFile.getInputStream(zipEntry);
        FileOutputStream out = new FileOutputStream(dest);
        try
        {
          byte[] buffer = new byte[4096];
          // read returns -1 at the end of the stream; with a non-empty buffer it never returns 0.
          for (int k; (k = in.read(buffer)) > 0; )
            out.write(buffer,0,k);
        }
        finally
        {
          out.close();
        }
      }
      finally
      {
        jarFile.close();
      }
    } catch (Exception ex) { extractionFailed = true; }
  }


  /**************************************************************************
  // confirmExit
  //-------------------------------------------------------------------------
  // Pops a dialog, asking the user if he really wishes to exit.
  //__________________________________________________________________________*/

  public void confirmExit()
  {
    Object[] options = { "Exit" , "Continue"};
    // The default is "Continue" (index 1).
    int answer = JOptionPane.showOptionDialog(this,
        "Do you really want to exit?\n" +
        "\n" +
        "If you wish to abort the installation, press\n" +
        "again the Exit button. To resume the installation\n" +
        "process, please click the Continue button.\n ",
      "Exit Installation",
      JOptionPane.DEFAULT_OPTION,
      JOptionPane.WARNING_MESSAGE,
      null,
      options,
      options[1]);

    // Closing the question counts as Continue.
    if (answer==JOptionPane.CLOSED_OPTION) return;
    // Index 1 is "Continue", so only "Exit" (index 0) reaches System.exit.
    if (answer==JOptionPane.NO_OPTION) return;

    System.exit(0);
  }


  /**************************************************************************
  // setSuccessful
  //-------------------------------------------------------------------------
  // sets success.
  //__________________________________________________________________________*/

  public void extractFromJar(String entry, File dest)
  {
    extractFromJar(jarName, entry, dest);
  }

  public void setSuccessful(boolean success)
  {
    this.success = success;
  }


  /**************************************************************************
  // installOnWebLogic
  //__________________________________________________________________________*/

  private void installOnWebLogic()
  {
    BEAServer[] beaServers = BEAServer.getInstalledBEAServers();
    BEAServer server = null;

    // With several servers the user chooses; with one it is used directly; with none nothing is
    // deployed and success stays true.
    if (beaServers.length>1)
      server = chooseBEAServer(beaServers);
    else if (beaServers.length==1)
      server = beaServers[0];
    else
      return;

    if (server != null)
      new WebLogicInstallation(server, this);
  }


  /**************************************************************************
  // chooseBeaServer
  //-------------------------------------------------------------------------
  // Lets the user choose one of several installed BEA Servers
  //_________________________________________________________________________*/

  private BEAServer chooseBEAServer(BEAServer[] beaServers)
  {
    int answer;
    Object[] options = {"Skip", "Next"};
    String[] servers = new String[beaServers.length];
    for(int i = 0; i<servers.length; i++)
      servers[i] = "Version " + beaServers[i].getLevel() + " - " +
                             beaServers[i].getInstallDir();
    JComboBox serverList = new JComboBox(servers);
    // This window stays visible until exit, so in practice the loop ends only through a return
    // inside it.
    while (isVisible())
    {
      // "Next" is the second option
      if ((answer=JOptionPane.showOptionDialog(this,
           new Object[] {
            "Please choose your BEA WebLogic Server for deployment from\n" +
            "the drop-down list below. These are the BEA Servers currently\n" +
            "installed on your machine.",
            serverList},
            "Select BEA WebLogic Server",
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.INFORMATION_MESSAGE,
            null,
            options,
            options[1]))==1)
             return beaServers[serverList.getSelectedIndex()];
      else
      {
        // Only Yes cancels; No or closing shows the server list again.
        if (JOptionPane.showOptionDialog(this,
          "Are you sure you wish to cancel the deployment of this J2EE\n" +
          "Application on the BEA WebLogic Server?\n" +
          "\n" +
          "If you choose to skip this step, please refer to the included\n" +
          "PDF documentation on how to manually deploy this J2EE\n" +
          "Application on your Application Server.\n ",
          "Cancel Deployment on BEA WebLogic",
          JOptionPane.YES_NO_OPTION,
          JOptionPane.WARNING_MESSAGE,
          null,
          null,
          null)==JOptionPane.YES_OPTION)
          return null;
      }
    }

    // Reached only if this window is no longer visible; the first server is then returned.
    return beaServers[0];
  }


  /**************************************************************************
  // installOnWebSphere
  //-------------------------------------------------------------------------
  // install on IBM WebSphere Server
  //_________________________________________________________________________*/

  public void installOnWebSphere()
  {
    // Each server lookup receives the image that main extracted. A null result deploys nothing and
    // leaves success true.
    IBMServer ibmServer = IBMServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
    if (ibmServer != null)
      new WebSphereInstallation(ibmServer, this);
  }


  /**************************************************************************
  // installOnOracle9i
  //-------------------------------------------------------------------------
  // install on Oracle 9i Application Server
  //_________________________________________________________________________*/

  public void installOnOracle9i()
  {
    Oracle9iServer oracleServer = Oracle9iServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
    if (oracleServer != null)
      new Oracle9iInstallation(oracleServer, this);
  }


  /**************************************************************************
  // installOnBorland
  //-------------------------------------------------------------------------
  // install on Borland Application Server
  //_________________________________________________________________________*/

  public void installOnBorland()
  {
    BorlandServer borlandServer = BorlandServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
    if (borlandServer != null)
      new BorlandInstallation(borlandServer, this);
  }


  /**************************************************************************
  // installOnOrion
  //-------------------------------------------------------------------------
  // install on Orion Application Server
  //_________________________________________________________________________*/

  public void installOnOrion()
  {
    OrionServer orionServer = OrionServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
    if (orionServer != null)
      new OrionInstallation(orionServer, this);
  }


  /**************************************************************************
  // installOnJBoss
  //-------------------------------------------------------------------------
  // install on JBoss
  //__________________________________________________________________________*/

  public void installOnJBoss()
  {
    JBossServer jbossServer = JBossServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));
    if (jbossServer != null)
      new JBossInstallation(jbossServer, this);
  }


  //--------------------------------------------------------------------------
  // WebBrowsers supported
  //--------------------------------------------------------------------------

  private static final String windowsBrowsers[] = {
  "start",         "Iexplore.exe",                        "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
  "netscape",      "C:\\Program " + "Files\\Netscape\\Communicator\\Program\\Netscape.exe",
  "opera"
  };

  /**
   * Candidates are tried in order and the first that starts is used.
   */
  private static final String ntBrowsers[]      = {
  "Iexplore.exe",  "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
  "Netscape.exe",   "C:\\Program " + "Files\\Netscape\\Communicator\\Program\\Netscape.exe"
  };

  /**
   * The Windows paths at the front fail to start on other systems, so the later Unix paths are
   * tried next.
   */
  private static final String otherBrowsers[]   = {
  "Iexplore.exe",  "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
  "netscape",      "C:\\Program " + "Files\\Netscape\\Communicator\\Program\\Netscape.exe",
  "/usr/bin/mozilla",
  "/usr/lib/netscape/netscape-communicator"
  };
}
