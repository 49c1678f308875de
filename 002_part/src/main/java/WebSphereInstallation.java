/*
 * Shows a dialog while the product EAR is deployed into an IBM WebSphere server, with a text area
 * handed to the server's deploy and restart calls. Everything runs in the constructor. The window
 * is built and shown, the EAR is deployed, and if that worked and the server is running, the user
 * may choose a restart. installer.setSuccessful gets the deploy result before the dialog is
 * disposed. The Skip button asks for confirmation and then calls server.abort().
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
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class WebSphereInstallation extends JDialog implements ActionListener, WindowListener
{
    private Installer installer;
    private IBMServer server = null;

    JButton skipButton = new JButton("Skip");

    public WebSphereInstallation(IBMServer server, Installer installer)
    {
        super(new Frame());
        setTitle("IBM WebSphere Application Server, Advanced Edition Deployment");

        // Set up GUI
        this.installer = installer;
        this.server = server;
        skipButton.addActionListener(this);

        JTextArea feedbackArea = new JTextArea(15,20);
        feedbackArea.setEditable(false);
        JScrollPane feedbackAreaPane = new JScrollPane(feedbackArea);
        feedbackAreaPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        String bigMsg = "<html>Stand by while installing this Enterprise Application inside your<br>" +
            "IBM&reg; WebSphere&reg; Application Server.<br><br></html>";

        try {
            JPanel panel = new JPanel(new BorderLayout());
            panel.add("North", new JLabel(bigMsg));
            panel.add("Center", feedbackAreaPane);
            panel.add("South", new JLabel("<html>Skip deployment inside WebSphere by clicking the Skip button</html>"));

            // The option pane supplies the layout, the IBM screen image from Temp and the Skip
            // button; only its content pane is kept, and the temporary dialog's owner frame is
            // disposed.
            JOptionPane op = new JOptionPane(panel, JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION,
                new ImageIcon("Temp" + "/" +
                ResourceBundle.getBundle("ejb.installer").getString("Installer.ibmScreenImageName")),
                new Object[] {skipButton}, skipButton);
            JDialog dialog = op.createDialog(new Frame(), "Done");
            getContentPane().add(dialog.getContentPane());
            dialog.getOwner().dispose();
        }
        catch(Exception e) { }
        pack();
        Dimension size = getSize(), screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);

        // show() returns at once since the dialog is not modal, letting the deployment run with
        // the window visible.
        show();

        File deploymentDir = null;

        // Version "V5.0" uses getDeploymentEJB2Dir with both folder names; any other version reads
        // the EAR from "IBM WebSphere V4.x" under the deployment directory.
        if (server.getVersion().equals("V5.0"))
            deploymentDir = installer.getDeploymentEJB2Dir("WebSphere V5.0", "IBM WebSphere V4.x");
        else deploymentDir = new File(installer.getDeploymentDir(), "IBM WebSphere V4.x");

        // Deploy application
        boolean deployed = server.deploy(new File(deploymentDir, installer.getPacksDirName()+".ear"), feedbackArea);
        // Skip is disabled once deploy has returned, before the restart question is asked.
        skipButton.setEnabled(false);

        // A restart is offered only when the deploy succeeded and the server is running; its
        // outcome is not checked and does not change the result passed to setSuccessful.
        if (deployed && server.isStarted()) {
            // Restart server?
            int yesno = JOptionPane.showOptionDialog(this,
                "Do you wish to restart the IBM Websphere Application Server?\n\n" +
                "The server requires to be restarted in order to activate the changes.\n" +
                "Note that restarting the server may take a few minutes, during this\n" +
                "time applications will be down and all client connections will be\n" +
                "cut off. Unless you are working under a development environment,\n" +
                "it is recommended that you perform this operation manually.\n " +
                "\nPress 'No' if you would like to manually restart the server.\n ",
                "Restart IBM WebSphere Application Server",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
            if (yesno == JOptionPane.YES_OPTION) server.restart(feedbackArea);
        }

        installer.setSuccessful(deployed);
        dispose();
        getOwner().dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == skipButton) {
            int yesno = JOptionPane.showOptionDialog(this,
                "Are you sure you wish to skip deployment inside WebSphere?\n\n" +
                "If you choose to skip this step, you will have to manually\n" +
                "deploy this Enterprise JavaBeans component inside your\n" +
                "Application Server.\n ",
                "Cancel Deployment Inside WebSphere",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                null, null, null);
            // Disabling the button after abort keeps the confirmation from being shown again.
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
