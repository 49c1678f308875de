/*
 * Shows a progress dialog for deploying the product EAR into a BEA WebLogic server, and runs the
 * whole sequence inside the constructor. The dialog is built and shown, then startInstallation()
 * starts the server unless it is already running, deploys the EAR and stops the server again. The
 * result goes to installer.setSuccessful before the dialog is disposed. Three labels track the
 * steps and are restyled by activateStep() and deactivate(). The Skip button, after confirmation,
 * calls server.abort().
 */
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

class WebLogicInstallation extends JDialog implements ActionListener, WindowListener
{
    /**
     * HTML wrappers for the three label states: the current step bold in dark blue, pending steps
     * black, finished steps grey.
     */
    private String workingPrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#000088 size=-1><b>";
    private String workingSuffix = "</b></font></html>";
    private String futurePrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#000000>";
    private String futureSuffix = "</font></html>";
    private String pastPrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#888888>";
    private String pastSuffix = "</font></html>";
    /**
     * Appended to a step's text; index 0 marks success and index 1 failure.
     */
    private String[] endMessage = { " (Done)", " (Failed)" };

    private Installer installer;
    private BEAServer server = null;

    JLabel startLabel = new JLabel(" ");
    JLabel deployLabel = new JLabel(" ");
    JLabel stopLabel = new JLabel(" ");
    JLabel[] labels = new JLabel[] {startLabel, deployLabel, stopLabel};
    /**
     * Step texts, indexed like labels; startInstallation appends an endMessage to each step once
     * its outcome is known.
     */
    String[] steps = new String[labels.length];
    ImageIcon arrowImage = null;
    ImageIcon noArrowImage = null;

    JButton skipButton = new JButton("Skip");

    public WebLogicInstallation(BEAServer server, Installer installer)
    {
        // A fresh hidden Frame owns this dialog and is disposed at the end of the constructor.
        super(new Frame());
        setTitle("BEA WebLogic Application Server Deployment");

        // Set up GUI
        this.installer = installer;
        this.server = server;
        skipButton.addActionListener(this);

        String bigMsg = "<html><font face=\"Verdana, Arial, Sans-serif\" size=-1><b>" +
            "Stand by while installing this Enterprise Application inside<br>" +
            "your BEA WebLogic Application Server. In case you decide to<br>" +
            "skip this step press the Skip button and allow a few seconds<br>" +
            "for the window to close.<br><br></b></font></html>";
        ResourceBundle bundle = null;

        // Every key ending in "Image" names a resource in the installer's own jar. The same key with
        // "ImageName" in place of "Image" names the file it is written to under Temp, e.g.
        // "Installer.arrowImage" pairs with "Installer.arrowImageName". The copies are deleted on
        // JVM exit.
        try {
            bundle = ResourceBundle.getBundle("ejb.installer");
            Enumeration k = bundle.getKeys();
            while (k.hasMoreElements()) {
                String key = (String)k.nextElement();
                if (key.endsWith("Image")) {
                    String resource = bundle.getString(key);
                    String tempName = bundle.getString(key.substring(0,
                        key.length() - "Image".length())+"ImageName");
                    File tempFile = new File("Temp", tempName);
                    installer.extractFromJar(resource, tempFile);
                    tempFile.deleteOnExit();
                }
            }
        }
        catch(MissingResourceException e) {}

        // Icons are loaded from the Temp copies written by the loop above.
        arrowImage = new ImageIcon("Temp" + "/" + bundle.getString("Installer.arrowImageName"));
        noArrowImage = new ImageIcon("Temp" + "/" + bundle.getString("Installer.noArrowImageName"));

        steps[0] = "Preparing BEA WebLogic for deployment";
        steps[1] = "Deploying " + installer.getProductName();
        steps[2] = "Finalizing deployment";

        Box labelBox = new Box(BoxLayout.Y_AXIS);
        labelBox.add(startLabel);
        labelBox.add(deployLabel);
        labelBox.add(stopLabel);
        labelBox.add(new JLabel("<html> </html>"));

        try {
            JPanel panel = new JPanel(new BorderLayout());
            panel.add("North", new JLabel(bigMsg));
            panel.add("Center", labelBox);

            // The JOptionPane is used only for its layout: a dialog is created from it, its
            // content pane is moved into this dialog, and the temporary dialog's owner frame is
            // disposed.
            JOptionPane op = new JOptionPane(panel, JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION, null, new Object[] {skipButton}, skipButton);
            JDialog dialog = op.createDialog(new Frame(), "Done");
            getContentPane().add(dialog.getContentPane());
            dialog.getOwner().dispose();
        }
        catch(Exception e) { }
        // Step 0 is styled as current before the window appears.
        activateStep(0);

        pack();
        Dimension size = getSize(), screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
        // Closing the window does not hide it; windowClosing calls installer.confirmExit instead.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);

        // show() returns because this JDialog is not modal, so the deployment below runs while the
        // window is visible.
        show();

        installer.setSuccessful(startInstallation());
        dispose();
        getOwner().dispose();
    }

    /**
     * Returns true only if the server was running or started and the deployment succeeded; a
     * failed stop is shown in its label but does not change the result.
     */
    private boolean startInstallation()
    {
        boolean ok = true;

        // Start server
        boolean started, wasStarted=false;
        // A server that is already running is neither started nor later stopped, so it is left as
        // it was found.
        if (server.isStarted()) {
            started = true;
            wasStarted = true;
        }
        else started = server.start();

        if (!started) {
            // Without a running server no step is attempted, and all three are marked failed.
            for (int i=0; i<steps.length; i++) steps[i] = steps[i] + endMessage[1];
            ok = false;
        } else {
            steps[0] = steps[0] + endMessage[0];
            activateStep(1);

            File deploymentDir = null;

            // Level "7.0" takes its EAR from getDeploymentEJB2Dir with both folder names; every
            // other level uses the "BEA WebLogic 6.1" folder under the deployment directory.
            if (server.getLevel().equals("7.0"))
                deploymentDir = installer.getDeploymentEJB2Dir("WebLogic 7.0", "BEA WebLogic 6.1");
            else deploymentDir = new File(installer.getDeploymentDir(), "BEA WebLogic 6.1");

            // E.g. a packs directory name of "shop" gives shop.ear in that folder.
            File earFile = new File(deploymentDir, installer.getPacksDirName()+".ear");

            if (server.deploy(earFile)) {
                steps[1] = steps[1] + endMessage[0];
            } else {
                steps[1] = steps[1] + endMessage[1];
                ok=false;
            }

            // stop server
            activateStep(2);
            boolean stopped;
            if (wasStarted) stopped = true;
            else stopped = server.stop();
            if (stopped) steps[2] = steps[2] + endMessage[0];
            else steps[2] = steps[2] + endMessage[1];
        }

        deactivate();
        return ok;
    }

    /**
     * After the run every step is grey and loses its icon, failed ones included.
     */
    private void deactivate()
    {
        // deactivate all
        for (int i=0; i<labels.length; i++) {
            labels[i].setText(pastPrefix + steps[i] + pastSuffix);
            labels[i].setIcon(null);
        }
    }

    /**
     * which must be 0 to 2. For activateStep(1), label 0 turns grey with the blank icon, label 1
     * gets the bold style and arrow, and label 2 stays black with the blank icon.
     */
    private void activateStep(int which)
    {
        for (int i=0; i<which; i++) {
            labels[i].setText(pastPrefix + steps[i] + pastSuffix);
            labels[i].setIcon(noArrowImage);
        }
        labels[which].setText(workingPrefix + steps[which] + workingSuffix);
        labels[which].setIcon(arrowImage);
        for (int i=which+1; i<labels.length; i++) {
            labels[i].setText(futurePrefix + steps[i] + futureSuffix);
            labels[i].setIcon(noArrowImage);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == skipButton) {
            int yesno = JOptionPane.showOptionDialog(this,
                "Are you sure you wish to skip deployment inside BEA WebLogic?\n\n" +
                "If you choose to skip this step, you will have to manually\n" +
                "deploy this Enterprise JavaBeans component inside your\n" +
                "Application Server.\n ",
                "Cancel Deployment Inside BEA WebLogic",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                null, null, null);
            // The button is disabled after abort so the confirmation can't be raised again.
            if (yesno == JOptionPane.YES_OPTION) {
                server.abort();
                skipButton.setEnabled(false);
            }
        }
    }

    public void windowClosed(WindowEvent e) { }
    public void windowClosing(WindowEvent e) {installer.confirmExit();}
    public void windowDeiconified(WindowEvent e) { }
    public void windowIconified(WindowEvent e) { }
    public void windowOpened(WindowEvent e) { }
    public void windowActivated(WindowEvent e) { }
    public void windowDeactivated(WindowEvent e) { }
}
