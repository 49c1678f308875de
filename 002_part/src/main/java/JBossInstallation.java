import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class displays a waiting/progress window with a skip button
 * as the bonds installer is installing the EJBs onto the server.
 *
 */
class JBossInstallation extends JDialog implements ActionListener, WindowListener {

  private Installer installer;
  private JBossServer server = null;

  // Skip button.
  JButton skipButton = new JButton("Skip");

  /**
   * Constructor.
   *
   * @param jBossServer the JBoss Server to deploy onto.
   * @param installer the installer object for bonds.
   */
  public JBossInstallation(JBossServer jBossServer, Installer installer) {

    // The dialog is owned by a new Frame that is never shown, not by an existing installer window.
    super(new Frame());

    this.setTitle("Deploying inside JBoss Application Server");

    this.installer = installer;
    this.server = jBossServer;

    // Add a handler for the skip button.
    skipButton.addActionListener(this);

    // Obtain off-screen rendering of a JPanel.
    String msg =
        "<html><font face=\"Verdana, Arial, Sans-serif\" size=-1>" +
        "<b>Stand by while installing this Enterprise Application inside" +
        "<br>your JBoss Appllication Server. If you decide to skip this step," +
        "<br>press the Skip button. " +
        "<br><br>" +
        "</b></font></html>";

    try {
      JPanel p = new JPanel(new BorderLayout());
      p.add("North", new JLabel(msg));

      Object options[] = {skipButton};
      JOptionPane optionPane = new JOptionPane(
        p, JOptionPane.INFORMATION_MESSAGE,
        JOptionPane.DEFAULT_OPTION, null,
        options, skipButton);

      JDialog dialog = optionPane.createDialog(
        new Frame(), "Done");
      // Only the content pane of the option-pane dialog is reused, so the message and Skip button
      // show inside this dialog. The "Done" dialog itself is never shown.
      getContentPane().add(dialog.getContentPane());
      dialog.dispose();
      dialog.getOwner().dispose();
    } catch (Exception e) {
    }

    pack();

    Dimension s1 = this.getSize();
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension s2 = tk.getScreenSize();
    // Centers on screen. For example, a 400x150 dialog on a 1280x1024 screen is placed at (440,
    // 437).
    this.setLocation(
      (s2.width - s1.width) / 2,
      (s2.height - s1.height) / 2);

    // Close requests go to windowClosing instead of hiding the window.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(this);

    // show() on this non-modal dialog returns at once. The deployment below then runs on the
    // constructing thread while Skip clicks arrive on the event thread.
    this.show();

    File deploymentDir = null;

    boolean result;

    // Versions starting with "3." use the EJB2 deployment directory. Any other value, including
    // the "2.4.x" fallback, uses the "JBoss 2.4.x" subdirectory.
    if (server.getVersion().startsWith("3.")) {
      deploymentDir =
             installer.getDeploymentEJB2Dir("JBoss 3.0.0", "JBoss 2.4.x");
    } else {
      deploymentDir = new File(
             installer.getDeploymentDir(), "JBoss 2.4.x");
    }

    // The archive is named after the packs directory, e.g. "packs" gives "packs.ear". deploy()
    // returns false once Skip has aborted.
    result = server.deploy( new File(deploymentDir, installer.getPacksDirName() + ".ear")
                                 );
    installer.setSuccessful(result);
    this.dispose();
    getOwner().dispose();
  }

  /**
   * JBossInstallation's actions related to this dialog.
   */
  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource() == skipButton) {
      if (JOptionPane.showOptionDialog(
            this,
            "Are you sure you wish to skip deployment inside JBoss?\n\n" +
            "If you choose to skip this step, you will have to manually\n" +
            "deploy this Enterprise JavaBeans component inside your\n"+
            "Application Server.\n ",
            "Cancel Deployment Inside JBoss",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null, null, null) == 0) {
        // Abort the server's deployment.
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
