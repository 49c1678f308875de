/*
 * Shows a status dialog while the packed application is deployed into a server, then reports the
 * result to the installer. The constructor builds and shows the dialog, picks the deployment
 * folder from the server version, and runs server.deploy; because the dialog is not modal, show
 * returns first. The Skip button can abort the deployment after confirmation, and closing the
 * window goes through the installer's confirmExit. The deploy result is passed to setSuccessful
 * before the dialog is disposed.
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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class JBossInstallation extends JDialog
    implements ActionListener, WindowListener
{

    public JBossInstallation(JBossServer server, final FunctionsInstaller installer)
    {
        super(new Frame());
        this.server = null;
        skipButton = new JButton("Skip");
        setTitle("Deploying inside JBoss Application Server");
        this.installer = installer;
        this.server = server;
        skipButton.addActionListener(this);
        String statusMessage = "<html><font face=\"Verdana, Arial, Sans-serif\" size=-1><b>Stand by while installing this Enterprise Application inside<br>your JBoss Appllication Server. If you decide to skip this step,<br>press the Skip button. <br><br></b></font></html>";
        try
        {
            JPanel jp = new JPanel(new BorderLayout());
            jp.add("North", ((java.awt.Component) (new JLabel(statusMessage))));
            // A plain option pane lays out the message with the Skip button as its single option;
            // 1 is the information message type and -1 is the default option type.
            JOptionPane jop = new JOptionPane(((Object) (jp)), 1, -1, null, new Object[] {
                ((Object) (skipButton))
            }, ((Object) (skipButton)));
            new JPanel(new BorderLayout());
            Frame paneOwner = new Frame();
            // The pane is wrapped in a temporary dialog so that its laid-out content pane can be
            // moved into this dialog. The temporary dialog and its owner frame are then disposed.
            JDialog paneDialog = jop.createDialog(paneOwner, "Done");
            getContentPane().add(((java.awt.Component) (paneDialog.getContentPane())));
            paneDialog.dispose();
            paneOwner.dispose();
        }
        catch(Exception ex) {}
        pack();
        Dimension d1 = getSize();
        Dimension d0 = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the packed dialog, e.g. a 400x200 dialog on a 1024x768 screen lands at (312,
        // 284).
        setLocation((d0.width - d1.width) / 2, (d0.height - d1.height) / 2);
        // 0 leaves closing to windowClosing, which asks through confirmExit() whether to quit.
        setDefaultCloseOperation(0);
        addWindowListener(((WindowListener) (this)));
        show();
        File jbossDir = null;
        // A version starting with "3." uses getDeploymentEJB2Dir, which prefers the EJB 2.0
        // deployment tree when it exists; other versions always use the 2.4.x folder under
        // Deployment.
        if(server.getVersion().startsWith("3."))
            jbossDir = installer.getDeploymentEJB2Dir("JBoss 3.0.0", "JBoss 2.4.x");
        else
            jbossDir = new File(installer.getDeploymentDir(), "JBoss 2.4.x");
        // The archive is named from the pack folder, e.g. "FunctionsDemo.ear".
        boolean installed = server.deploy(new File(jbossDir, installer.getPacksDirName()+".ear"));
        installer.setSuccessful(installed);
        dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        // The confirmation uses yes/no options (0) with a warning icon (2). Only Yes aborts the
        // server, and the button is then disabled so the abort is not requested twice.
        if(e.getSource() == skipButton && JOptionPane.showOptionDialog(this, "Are you sure you wish to skip deployment inside JBoss?\n\nIf you choose to skip this step, you will have to manually\ndeploy this Enterprise JavaBeans component inside your\nApplication Server.\n ", "Cancel Deployment Inside JBoss", 0, 2, null, null, null) == 0)
        {
            server.abort();
            skipButton.setEnabled(false);
        }
    }

    public void windowActivated(WindowEvent windowevent)
    {
    }

    public void windowClosed(WindowEvent windowevent)
    {
    }

    public void windowClosing(WindowEvent windowevent)
    {
        installer.confirmExit();
    }

    public void windowDeactivated(WindowEvent windowevent)
    {
    }

    public void windowDeiconified(WindowEvent windowevent)
    {
    }

    public void windowIconified(WindowEvent windowevent)
    {
    }

    public void windowOpened(WindowEvent windowevent)
    {
    }

    private FunctionsInstaller installer;
    private JBossServer server;
    JButton skipButton;
}
