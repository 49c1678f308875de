/*
 * Shows a progress dialog and runs three deployment steps against an OrionServer: start or reuse
 * the server, deploy the product's .ear archive, then stop the server unless it was already
 * running. The constructor builds the dialog, shows it and runs startInstallation on the calling
 * thread, since the dialog is not modal. It then passes the result to installer.setSuccessful and
 * disposes the dialog. activateStep and deactivate restyle the three labels as each step runs. The
 * Skip button, through actionPerformed, calls server.abort from the event thread so that a blocked
 * server call returns false.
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

class OrionInstallation extends JDialog implements ActionListener, WindowListener {
    /**
     * The HTML prefixes and suffixes set the style of the current step (bold, dark blue), pending
     * steps (black) and finished steps (grey).
     */
    private String workingPrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#000088 size=-1><b>";
    private String workingSuffix = "</b></font></html>";
    private String futurePrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#000000>";
    private String futureSuffix = "</font></html>";
    private String pastPrefix = "<html>&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"Verdana, Arial, Sans-serif\" color=#888888>";
    private String pastSuffix = "</font></html>";
    /**
     * Index 0 is appended to a step that succeeded, index 1 to one that failed.
     */
    private String endMessage[] = {" (Done)", " (Failed)"};

    private OrionServer server = null;
    
    private Installer installer;
    
    JLabel startLabel = new JLabel(" ");
    JLabel deployLabel = new JLabel(" ");
    JLabel stopLabel = new JLabel(" ");
    /**
     * Kept parallel to steps: labels[i] shows steps[i], so both arrays must stay the same length
     * and in the same order.
     */
    JLabel[] labels = {startLabel, deployLabel, stopLabel};
    String[] steps = new String[labels.length];
    ImageIcon arrowImage = null, noArrowImage = null;
    
    JButton skipButton = new JButton("Skip");
    
    /**
     * Does all the work, including the deployment, before returning.
     */
    public OrionInstallation(OrionServer server, Installer installer) {
        super(new Frame());
        setTitle("Ironflare Orion Application Server Deployment");

        this.installer = installer;
        this.server = server;
        
        skipButton.addActionListener(this);
        
        String standByText = "<html><font face=\"Verdana, Arial, Sans-serif\" size=-1><b>Stand by while installing this Enterprise Application inside<br>your Orion Application Server. In case you decide to<br>skip this step press the Skip button and allow a few seconds<br>for the window to close.<br><br></b></font></html>";
        
        ResourceBundle installerResource = null;
        // For each bundle key ending in "Image", its value is the resource to extract and the key
        // with "Name" appended gives the file name under Temp. For example "Installer.arrowImage"
        // is paired with "Installer.arrowImageName". Extracted files are deleted when the JVM
        // exits.
        try {
            installerResource = ResourceBundle.getBundle("ejb.installer");
            Enumeration e = installerResource.getKeys();
            //it contains all images of Installer
            while(e.hasMoreElements()) {
                String key = (String)e.nextElement();
                if(!key.endsWith("Image"))
                    continue;
                String val = installerResource.getString(key);
                String imageName  = installerResource.getString(key.substring(0, key.length() - "Image".length()) + "ImageName");
                File file = new File("Temp", imageName);
                installer.extractFromJar(val, file);
                file.deleteOnExit();
            }
        }
        catch(MissingResourceException ex) {
        }
        arrowImage = new ImageIcon("Temp" + "/" + installerResource.getString("Installer.arrowImageName"));
        noArrowImage = new ImageIcon("Temp" + "/" + installerResource.getString("Installer.noArrowImageName"));

        steps[0] = "Preparing Orion Server for deployment";
        steps[1] = "Deploying " + installer.getProductName();
        steps[2] = "Finalizing deployment";
        
        Box box = new Box(BoxLayout.Y_AXIS);

        box.add(startLabel);
        box.add(deployLabel);
        box.add(stopLabel);
        box.add(new JLabel("<html> </html>"));
        
        try {
            JPanel jp = new JPanel(new BorderLayout());
            jp.add("North", new JLabel(standByText));
            jp.add("Center", box);
            // A JOptionPane is used only for its layout, with the Skip button as its sole option.
            // Its dialog's content pane is moved into this dialog and the temporary owner frame is
            // disposed.
            JOptionPane jop = new JOptionPane(jp, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new Object[] {skipButton}, skipButton);
            
            JDialog jDialog = jop.createDialog(new Frame(), "Done");
            getContentPane().add(jDialog.getContentPane());
            jDialog.getOwner().dispose();
        }
        catch(Exception ex) {
        }
        
        activateStep(0);
        
        pack();
        Dimension size = getSize();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
        
        // Closing the window does not hide it; windowClosing() hands off to
        // installer.confirmExit().
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        
        show();
        
        installer.setSuccessful(startInstallation());
        dispose();
        getOwner().dispose();
    }
    
    /**
     * Returns false if the server could not be started or the deployment failed. A failed stop
     * only marks the last step as failed. If the start fails, every step is marked as failed and
     * nothing is deployed. A version of "1.6" selects the EJB2 deployment directory; any other
     * version uses the plain deployment directory. Both use the same subfolder name.
     */
    private boolean startInstallation() {
        boolean ret = true;
        boolean succeed = false;
        boolean isStarted = false;
        
        if(server.isStarted()) {
            isStarted = true;
            succeed = true;
        }
        else
            succeed = server.start();
        
        if(succeed == false) {
            for(int i = 0; i < steps.length; i++)
                steps[i] += endMessage[1];

            ret = false;
        }
        else {
            steps[0] += endMessage[0];
            
            activateStep(1);

            File deploymentDir = null;
            if(server.getVersion().equals("1.6"))
                deploymentDir = installer.getDeploymentEJB2Dir("Orion 1.6", "Ironflare Orion 1.5.x");
            else
                deploymentDir = new File(installer.getDeploymentDir(), "Ironflare Orion 1.5.x");
            
            succeed = server.deploy(new File(deploymentDir, installer.getPacksDirName() + ".ear"));
            if(succeed)
                steps[1] += endMessage[0];
            else {
                steps[1] += endMessage[1];
                ret = false;
            }
            
            activateStep(2);
            
            // a server that was already running is left running
            if(isStarted)
                succeed = true;
            else
                succeed = server.stop();
            if(succeed)
                steps[2] += endMessage[0];
            else
                steps[2] += endMessage[1];
        }

        deactivate();
        return ret;
    }
    
    /**
     * Called once at the end: every step is shown as finished and all arrow icons are removed.
     */
    private void deactivate() {
        for(int i = 0; i < labels.length; i++) {
            labels[i].setText(pastPrefix + steps[i] + pastSuffix);
            
            labels[i].setIcon(null);
        }
    }
    
    /**
     * Steps before current are shown as finished, current as working with the arrow icon, and
     * later steps as pending. All steps other than current get noArrowImage. current must be a
     * valid index into labels.
     */
    private void  activateStep(int current) {
        for(int i = 0; i < current; i++) {
            labels[i].setText(pastPrefix + steps[i] + pastSuffix);
            
            labels[i].setIcon(noArrowImage);
        }
        
        labels[current].setText(workingPrefix + steps[current] + workingSuffix);
        
        labels[current].setIcon(arrowImage);
        
        for(int i = current + 1; i < labels.length; i++) {
            labels[i].setText(futurePrefix + steps[i] + futureSuffix);
            
            labels[i].setIcon(noArrowImage);
        }
    }
    /**
     * Confirmation is needed before aborting. After Yes, the button is disabled, so abort runs at
     * most once from this dialog.
     */
    public void actionPerformed(ActionEvent ev) {
        if(ev.getSource() == skipButton) {
            int option = JOptionPane.showOptionDialog(this, "Are you sure you wish to skip deployment inside Orion?\n\nIf you choose to skip this step, you will have to manually\ndeploy this Enterprise JavaBeans component inside your\nApplication Server.\n ",
            "Cancel Deployment Inside Orion",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE, null, null, null);
            
            if(option == JOptionPane.YES_OPTION) {
                server.abort();
                
                skipButton.setEnabled(false);
            }
        }
    }
    public void windowClosed(WindowEvent ev) {}
    
    public void windowClosing(WindowEvent ev) {
        installer.confirmExit();
    }
    
    public void windowOpened(WindowEvent ev) {}
    public void windowActivated(WindowEvent ev) {}
    public void windowDeactivated(WindowEvent ev) {}
    
    public void windowIconified(WindowEvent ev) {}
    public void windowDeiconified(WindowEvent ev) {}
}
