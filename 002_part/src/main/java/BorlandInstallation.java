/*
 * Shows a progress dialog while an enterprise archive is deployed to an application server, and
 * runs the whole deployment inside its constructor. The constructor extracts icon images named in
 * a resource bundle, builds three status labels, shows the dialog and then calls
 * startInstallation. That method starts the server if needed, deploys the archive, stops the
 * server again if this code started it, and returns the outcome, which the constructor passes to
 * the Installer through setSuccessful. activateStep and deactivate restyle the labels from the
 * shared steps array as the work moves on, and the Skip button asks the BorlandServer to abort
 * whatever it is running.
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

/**
 * Dialog to display while deploying on the application server.
 */
class BorlandInstallation
    extends JDialog
    implements ActionListener, WindowListener
{
    /**
     * HTML wrappers for the three label styles: bold dark blue for the step in progress, black for
     * steps not yet reached, grey for finished steps; every label text is built as prefix +
     * steps[i] + suffix.
     */
    private String workingPrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#000088 size=-1><b>";
    private String workingSuffix = "</b></font></html>";
    private String futurePrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#000000>";
    private String futureSuffix = "</font></html>";
    private String pastPrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#888888>";
    private String pastSuffix = "</font></html>";
    /**
     * Suffixes appended to a step text once its outcome is known; index 0 marks success and index
     * 1 failure.
     */
    private String[] endMessage = { " (Done)", " (Failed)" };

    private Installer installer;

    /**
     * Server controller used for every start, deploy, stop and abort call; it is set once in the
     * constructor.
     */
    private BorlandServer server = null;  // Borland AppServer reference

    JLabel startLabel = new JLabel(" ");
    JLabel deployLabel = new JLabel(" ");
    JLabel stopLabel = new JLabel(" ");

    /**
     * Labels in display order; index i here matches index i of steps, so both arrays must keep the
     * same length and order.
     */
    JLabel[] labels = { startLabel, deployLabel, stopLabel };

    /**
     * Step texts, filled in the constructor and extended with an end message as each step
     * finishes.
     */
    String[] steps = new String[labels.length];
    ImageIcon arrowImage = null;
    ImageIcon noArrowImage = null;


    /**
     * Sole option of the embedded option pane; its listener lets the user abort the running server
     * command.
     */
    JButton skipButton = new JButton("Skip");
    
    
    /**
     * Create the dialog, display it and deploy on Borland AppServer. Upon return of this
     * constructor, the deployment has been accomplished and the installer has been notified
     * of the outcome.
     *
     * @param server - the Borland AppServer reference
     * @param installer - the installer to notify
     */
    public BorlandInstallation(BorlandServer server,
                              Installer installer)
    {
        // The dialog is owned by a fresh hidden Frame, which is disposed at the end of the
        // constructor through getOwner().
        super(new Frame());
        setTitle("Borland AppServer Deployment");

        this.installer = installer;
        this.server = server;

        skipButton.addActionListener(this);

        String header = "<html>" +
                        "<font face=\"Verdana, Arial, Sans-serif\" size=-1><b>" +
                        "Stand by while installing this Enterprise Application inside<br>" +
                        "your Oracle9i Application Server. In case you decide to<br>" +
                        "skip this step press the Skip button and allow a few seconds<br>" +
                        "for the window to close." +
                        "<br><br>" +
                        "</b></font>" +
                        "</html>";

        // Each bundle key ending in Image names a resource inside the jar, and its paired key
        // ending in ImageName gives the file name under Temp; e.g. Installer.arrowImage pairs with
        // Installer.arrowImageName. Every such image is extracted and marked for deletion when the
        // JVM exits; a missing bundle or paired key ends the loop at the catch.
        ResourceBundle bundle = null;
        try {
            bundle = ResourceBundle.getBundle("ejb.installer");
            Enumeration keys = bundle.getKeys();
            String key;
            while(keys.hasMoreElements()) {
                key = (String)keys.nextElement();
                if(key.endsWith("Image")) {
                    String fileName = bundle.getString(key);
                    // Swaps the trailing Image for ImageName, so the same key prefix selects the
                    // file name to write.
                    key = key.substring(0, key.length()-"Image".length()) + "ImageName";
                    String name = bundle.getString(key);
                    File destination = new File("Temp", name);
                    installer.extractFromJar(fileName, destination);
                    destination.deleteOnExit();
                }
            }
        } catch(MissingResourceException e) {
            // do nothing
        }
        
        // Prepare the description labels
        arrowImage = new ImageIcon("Temp" + "/" + bundle.getString("Installer.arrowImageName"));
        noArrowImage = new ImageIcon("Temp" + "/" + bundle.getString("Installer.noArrowImageName"));

        // Step texts in the same order as labels; step 1 includes the product name reported by the
        // installer.
        steps[0] = "Preparing Borland AppServer for deployment";
        steps[1] = "Deploying " + installer.getProductName();
        steps[2] = "Finalizing deployment";

        Box b = new Box(BoxLayout.Y_AXIS);
        b.add(startLabel);
        b.add(deployLabel);
        b.add(stopLabel);
        // Blank HTML label that adds space below the three step lines.
        b.add(new JLabel("<html> </html>"));

        // The option pane is built inside a throwaway dialog only for its layout; its content pane
        // is moved into this dialog, then the helper and its owner frame are disposed. Any
        // exception while doing so is swallowed.
        try {
            JPanel mainPanel = new JPanel(new BorderLayout());
            mainPanel.add("North", new JLabel(header));
            mainPanel.add("Center", b);
            JOptionPane optionPane = new JOptionPane(mainPanel,
                                                     JOptionPane.INFORMATION_MESSAGE,
                                                     JOptionPane.DEFAULT_OPTION,
                                                     null,
                                                     new Object[] { skipButton },
                                                     skipButton);
            JDialog helperDialog = optionPane.createDialog(new Frame(), "Done");
            getContentPane().add(helperDialog.getContentPane());
            helperDialog.dispose();
            helperDialog.getOwner().dispose();
        } catch(Exception e) {
        }

        // Step 0 is shown as in progress before pack so the computed size includes the styled text
        // and the arrow icon.
        activateStep(0);
        pack();

        // Resize and position
        Dimension size = getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the dialog: e.g. a 400x300 dialog on a 1280x1024 screen lands at (440, 362).
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);

        // Closing the window does not dispose it. windowClosing hands control to
        // installer.confirmExit instead.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        
        // show() on this modeless dialog returns at once, so the deployment below runs on the
        // calling thread while the dialog stays visible and Skip events arrive on the event
        // thread.
        show();

        // The overall result reaches the installer before the dialog and its owner frame are
        // disposed.
        boolean status = startInstallation();
        installer.setSuccessful(status);

        dispose();
        getOwner().dispose();
    }

    /**
     * Perform the Borland AppServer installation.
     */
    private boolean startInstallation() {
        // success reflects only the start and deploy steps; a failed stop marks step 2 as failed
        // but leaves the returned value unchanged.
        boolean success = true;
        boolean wasAlreadyStarted = false;

        boolean started;
        if(server.isStarted()) {
            started = true;
            // Remembers the server was already running so the final step leaves it running.
            wasAlreadyStarted = true;
        } else {
            started = server.start();
        }

        // If the server could not be started, every step, including the ones never attempted, is
        // marked failed and nothing is deployed.
        if(!started) {
            for(int i=0; i<steps.length; i++) {
                steps[i] = steps[i] + endMessage[1];
            }
            success = false;
        } else {
            steps[0] = steps[0] + endMessage[0];
            activateStep(1);
            // The archive is looked up as <packs dir name>.ear inside the directory the installer
            // returns for these two server labels.
            File deploymentEJB2Dir = installer.getDeploymentEJB2Dir("Borland AppServer 5", "Borland AppServer 5.0");

            boolean deployed;
            deployed = server.deploy(new File(deploymentEJB2Dir, installer.getPacksDirName() + ".ear"));
            if(deployed) {
                steps[1] = steps[1] + endMessage[0];
            } else {
                steps[1] = steps[1] + endMessage[1];
                success = false;
            }

            // Step 2 runs even after a failed deploy, so a server started here is stopped again.
            activateStep(2);
            boolean stopped = false;
            // A server found already running is not stopped, and its stop step is reported as
            // done.
            if(wasAlreadyStarted) {
                stopped = true;
            } else {
                stopped = server.stop();
            }
            if(stopped) {
                steps[2] = steps[2] + endMessage[0];
            } else {
                steps[2] = steps[2] + endMessage[1];
            }
        }

        // Every label, the last step included, ends in the grey finished style with no icon.
        deactivate();

        return success;
    }

    /**
     * Make all displayed text inactive.
     */
    private void deactivate() {
        for(int i=0; i<labels.length; i++) {
            labels[i].setText(pastPrefix + steps[i] + pastSuffix);
            labels[i].setIcon(null);
        }
    }

    /**
     * Activate the indicated step, deactivating the others.
     */
    private void activateStep(int step) {
        // Labels before step get the finished style, the label at step the bold style with the
        // arrow icon, later ones the pending style; step must lie in 0..labels.length-1, or
        // labels[step] throws ArrayIndexOutOfBoundsException.
        for(int i=0; i<step; i++) {
            labels[i].setText(pastPrefix + steps[i] + pastSuffix);
            labels[i].setIcon(noArrowImage);
        }
        labels[step].setText(workingPrefix + steps[step] + workingSuffix);
        labels[step].setIcon(arrowImage);
        for(int i=step+1; i<labels.length; i++) {
            labels[i].setText(futurePrefix + steps[i] + futureSuffix);
            labels[i].setIcon(noArrowImage);
        }
    }

    /**
     * Interactive callback.
     */
    public void actionPerformed(ActionEvent e) {
        // Skip asks for confirmation; on Yes the server sets its skip flag and destroys any
        // process kept from start, and the button is disabled so it cannot be pressed again. The
        // start or deploy call running in startInstallation then stops reading output and returns
        // false.
        if(e.getSource() == skipButton) {
            int choice = JOptionPane.showOptionDialog(this,
                                                      "Are you sure you wish to skip deployment inside Borland AppServer?\n\n" +
                                                      "If you choose to skip this step, you will have to manually\n" +
                                                      "deploy this Enterprise JavaBeans component inside your\n" +
                                                      "Application Server.\n ",
                                                      "Cancel Deployment Inside Borland AppServer",
                                                      JOptionPane.YES_NO_OPTION,
                                                      JOptionPane.WARNING_MESSAGE,
                                                      null,
                                                      null,
                                                      null);
            if(choice == JOptionPane.YES_OPTION) {
                server.abort();
                skipButton.setEnabled(false);
            }
        }
    }

    /**
     * Window event listener methods.
     */
    public void windowClosed(WindowEvent e) {
    }

    public void windowClosing(WindowEvent e) {
        installer.confirmExit();
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }
}
