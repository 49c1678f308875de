import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class displays a waiting/progress window with a skip button. This
 * window is displayed as the installer is installing the application
 * onto the server.
 *
 */
class Oracle9iInstallation extends JDialog
    implements ActionListener, WindowListener {

  private Installer installer;
  private Oracle9iServer server = null;

  // Different strings to specify the current stage of installation.
  private String workingPrefix =
          "<html>&nbsp;&nbsp;&nbsp;&nbsp;" +
          "<font face=\"Verdana, Arial, Sans-serif\" color=#000088 size=-1>" +
          "<b>";

  private String workingSuffix =
          "</b></font></html>";
  private String futurePrefix =
          "<html>&nbsp;&nbsp;&nbsp;&nbsp;" +
          "<font face=\"Verdana, Arial, Sans-serif\" color=#000000>";

  private String futureSuffix =
          "</font></html>";

  private String pastPrefix =
          "<html>&nbsp;&nbsp;&nbsp;&nbsp;" +
          "<font face=\"Verdana, Arial, Sans-serif\" color=#888888>";

  private String pastSuffix =
          "</font></html>";

  // Text to describe the deployment checked status.
  private String endMessage[] = {" (Done)", " (Failed)"};

  // Labels to be used to describe the current state of deployment.
  JLabel startLabel = new JLabel(" ");

  JLabel deployLabel = new JLabel(" ");

  JLabel stopLabel = new JLabel(" ");

  /**
   * labels and steps share indexes: 0 start, 1 deploy, 2 stop.
   */
  JLabel labels[] = {startLabel, deployLabel, stopLabel};

  /**
   * Sized from labels so that both arrays always have the same length.
   */
  String[] steps = new String[labels.length];

  ImageIcon arrowImage = null;
  ImageIcon noArrowImage = null;

  // Skip button.
  JButton skipButton = new JButton("Skip");

  /**
   * Constructor
   *
   * @param server the server object for Oracle9i.
   * @param installer the installer that runs this deployment.
   */
  public Oracle9iInstallation(Oracle9iServer server,
      Installer installer) {

    super(new Frame());

    this.setTitle("Oracle9i Application Server Deployment");

    this.installer = installer;
    this.server = server;

    // Add a handler for the skip button.
    skipButton.addActionListener(this);

    // Obtain off-screen rendering of a JPanel.
    String msg =
        "<html><font face=\"Verdana, Arial, Sans-serif\" size=-1>" +
        "<b>Stand by while installing this Enterprise Application inside" +
        "<br>your Oracle9i Application Server. In case you decide to" +
        "<br>skip this step press the Skip button and allow a few seconds" +
        "<br>for the window to close." +
        "<br><br>" +
        "</b></font></html>";

    ResourceBundle resource = null;

    // Obtain the arrow icons which will be used to show the state of the
    // current installation process.
    try {
      // Each key ending in "Image" names a jar entry. The matching "...ImageName" key gives the
      // file name under Temp, e.g. "Installer.arrowImage" pairs with "Installer.arrowImageName".
      resource = ResourceBundle.getBundle("ejb.installer");
      Enumeration allKeys = resource.getKeys();
      while( allKeys.hasMoreElements() ) {
        String key = (String) allKeys.nextElement();
        if( key.endsWith("Image") ) {
          String entryName = resource.getString(key);
          String fileName = resource.getString(
              key.substring(0,
                  key.length() - "Image".length() ) +
              "ImageName" );

          File destination = new File("Temp", fileName);
          installer.extractFromJar(entryName, destination);
          // The extracted files are removed when the JVM exits.
          destination.deleteOnExit();
        }
      }
    } catch( MissingResourceException ex ) {
    }

    // Loads the arrow that was extracted to Temp under the name given by Installer.arrowImageName.
    arrowImage = new ImageIcon(new StringBuffer(
        "Temp").append("/").append(
        resource.getString("Installer.arrowImageName")).toString() );

    noArrowImage = new ImageIcon(new StringBuffer(
        "Temp").append("/").append(
        resource.getString("Installer.noArrowImageName")).toString() );

    // Must be filled in before activateStep(0), which builds the label text from these strings.
    steps[0] = "Preparing Oracle9i AS for deployment";
    steps[1] = "Deploying " + installer.getProductName();
    steps[2] = "Finalizing deployment";

    Box box = new Box(BoxLayout.Y_AXIS);
    box.add(startLabel);
    box.add(deployLabel);
    box.add(stopLabel);

    // An empty HTML label adds spacing below the step list.
    box.add(new JLabel("<html> </html>"));

    try {
      JPanel p = new JPanel(new BorderLayout());
      p.add("North", new JLabel(msg));
      p.add("Center", box);

      Object options[] = {skipButton};
      JOptionPane optionPane = new JOptionPane(
        p, JOptionPane.INFORMATION_MESSAGE,
        JOptionPane.DEFAULT_OPTION, null,
        options, skipButton);

      JDialog dialog = optionPane.createDialog(
        new Frame(), "Done");
      // Only the content pane is reused. The "Done" dialog is never shown.
      getContentPane().add(dialog.getContentPane());
      dialog.getOwner().dispose();
    } catch (Exception e) {
    }

    // Begin with the first step.
    activateStep(0);

    pack();

     // Center the dialog.
    Dimension s1 = this.getSize();
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension s2 = tk.getScreenSize();
    this.setLocation(
      (s2.width - s1.width) / 2,
      (s2.height - s1.height) / 2);

    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(this);

    // Show the created dialog.
    this.show();

    // Start installation process of SyvoDex Bonds.
    installer.setSuccessful( startInstallation() );

    // Disposed only after startInstallation() returns. The whole install runs on the constructing
    // thread while the non-modal dialog is visible.
    this.dispose();
    getOwner().dispose();
  }

  /**
   * This method starts the installation of SyvoDex Bonds.
   */
  private boolean startInstallation() {

    boolean result = true;
    boolean started = false;
    boolean running = false;

    // A server that is already running is neither started nor stopped here, and running records
    // that.
    if( server.isStarted() ) {
      started = true;
      running = true;
    } else {
      started = server.start();
    }

    if(!started) {
      // If the server cannot be started, every step is marked Failed and nothing is deployed.
      for(int i=0; i<steps.length; i++)
        steps[i] = steps[i]+endMessage[1];

      result = false;

    } else {

      steps[0] = steps[0]+endMessage[0];
      activateStep(1);

      boolean deployed = true;

      File deploymentDir = null;
      // Only "v9.0.3" uses the EJB2 deployment directory.
      if( server.getVersion().equals("v9.0.3") )
        deploymentDir =
               installer.getDeploymentEJB2Dir("Oracle9i v9.0.3", "Oracle9i");
      else
        deploymentDir = new File(
               installer.getDeploymentDir(), "Oracle9i");

      // Deploy the installed application inside the server.
      deployed = server.deploy( new File(deploymentDir, installer.getPacksDirName() + ".ear")
                                 );

      // A failed deploy makes the result false, but the stop step still runs.
      if(deployed == false) {
        steps[1] = steps[1]+endMessage[1];

        result = false;
      } else {
        steps[1] = steps[1]+endMessage[0];
      }

      boolean stopped = false;

      // Now stop the server and finish installation.
      activateStep(2);
      if( running == true ) {
        stopped = true;
      } else {
        // The stop outcome only changes the label text and never the returned result.
        stopped = server.stop();
      }

      // Record whether the server could be stopped.
      if(!stopped) {
        steps[2] = steps[2]+endMessage[1];
      } else {
        steps[2] = steps[2]+endMessage[0];
      }
    }

    // All steps are shown grey with their Done or Failed suffix and without arrows.
    deactivate();
    return result;

  }

  /**
   * This method resets all state messages. It is called when installation
   * is complete and the dialog is terminated.
   */
  private void deactivate() {
    for( int i=0; i<labels.length; i++ ) {
      labels[i].setText(pastPrefix + steps[i] + pastSuffix);
      labels[i].setIcon(null);
    }
  }

  /**
   * This method switches the current showing deployment stage. If n-1
   * stages were complete, then the n th stage will be colored and the
   * others will be gray.
   */
  private void activateStep(int n) {
    // n must be in 0..labels.length-1. For example, activateStep(1) greys step 0, highlights step
    // 1 with the arrow and shows step 2 as upcoming.
    for( int i=0; i<n; i++ ) {
      labels[i].setText(pastPrefix + steps[i] + pastSuffix);
      labels[i].setIcon(noArrowImage);
    }
    labels[n].setText(workingPrefix + steps[n] + workingSuffix);
    labels[n].setIcon(arrowImage);

    for( int i=n+1; i<labels.length; i++ ) {
      labels[i].setText(futurePrefix + steps[i] + futureSuffix);
      labels[i].setIcon(noArrowImage);
    }
  }

  /**
   * Oracle9iInstallation's actions related to this dialog.
   */
  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource() == skipButton) {
      if( JOptionPane.showOptionDialog(
            this,
            "Are you sure you wish to skip deployment inside Oracle9i AS?\n\n" +
            "If you choose to skip this step, you will have to manually\n" +
            "deploy this Enterprise JavaBeans component inside your\n"+
            "Application Server.\n ",
            "Cancel Deployment Inside Oracle9i AS",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null, null, null) == 0) {
        // Abort the ejb deployment.
        server.abort();
        // After an abort, Skip is disabled so the confirmation cannot be asked again.
        skipButton.setEnabled(false);
      }
    }
  }

  /** Required method */
  public void windowClosed(WindowEvent ev) {};

  /**
   * This method is called when the user attempts to exit out of this
   * dialog pane.  The action is passed to the installer.
   */
  public void windowClosing(WindowEvent ev) {
    installer.confirmExit();
  }

  /** Required method */
  public void windowOpened(WindowEvent ev) {};

  /** Required method */
  public void windowActivated(WindowEvent ev) {};

  /** Required method */
  public void windowDeactivated(WindowEvent ev) {};

  /** Required method */
  public void windowIconified(WindowEvent ev) {};

  /** Required method */
  public void windowDeiconified(WindowEvent ev) {};

}
