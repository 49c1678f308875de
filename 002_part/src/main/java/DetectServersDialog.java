import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This class pops up a dialog for the user to choose from a number of
 * supported Application Servers.
 **/
@SuppressWarnings("serial")
class DetectServersDialog extends JDialog implements ActionListener, WindowListener {

	// The main installer
	private Installer installer;

	// The radio buttons that represent the supported servers
	JRadioButton ibmWASButton = new JRadioButton("IBM WebSphere Application Server V4.x/V5.0");
	JRadioButton beaWLButton = new JRadioButton("BEA WebLogic Server 6.1 or 7.0");
	JRadioButton oracleButton = new JRadioButton("Oracle9i Application Server v9.0.2/9.0.3");
	JRadioButton borlandButton = new JRadioButton("Borland AppServer 5.x");
	JRadioButton orionButton = new JRadioButton("Ironflare Orion Server 1.5.x/1.6");
	JRadioButton jBossButton = new JRadioButton("JBoss 2.4.x/3.0.4");
	/**
	 * Holds only the server buttons, not customButton. actionPerformed scans this array in order.
	 */
	JRadioButton[] ejbButtons = { ibmWASButton, beaWLButton, oracleButton, borlandButton, orionButton, jBossButton };
	/**
	 * Selected from the start, so pressing Next without changing anything records no server.
	 */
	JRadioButton customButton = new JRadioButton("I do not wish to deploy in any of the above", true);
	JButton nextButton = new JButton("Next");

	/**
	 * Popup a dialog displaying all the supported Application Servers, and let the user
	 * choose one of them.
	 */
	public DetectServersDialog(Installer installer) {
		// The owner is a fresh Frame that is never shown, so the dialog has no visible parent
		// window.
		super(new Frame());
		setTitle("Start Deploying Inside Your Application Server");
		this.installer = installer;
		nextButton.addActionListener(this);
		nextButton.setDefaultCapable(true);
		getRootPane().setDefaultButton(nextButton);
		String panelMessage = "<html><font face=\"Verdana, Arial\" color=#000000>Please choose one of the following Application "
				+ "Servers,<br>for deployment<br></font></html>";

		// Arrange the buttons and labels
		Box radios = new Box(BoxLayout.Y_AXIS);
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(ibmWASButton);
		buttonGroup.add(beaWLButton);
		buttonGroup.add(oracleButton);
		buttonGroup.add(borlandButton);
		buttonGroup.add(orionButton);
		buttonGroup.add(jBossButton);
		// customButton joins the group, so only one of all seven can be selected. It is left out
		// of the box and placed below the list instead.
		buttonGroup.add(customButton);
		radios.add(ibmWASButton);
		radios.add(beaWLButton);
		radios.add(oracleButton);
		radios.add(borlandButton);
		radios.add(orionButton);
		radios.add(jBossButton);

		// Disable WAS unless we are running on Windows or as root
		if (System.getProperty("os.name").indexOf("Windows") == -1
				&& !System.getProperty("user.name").equals("root")) {
			ibmWASButton.setText(ibmWASButton.getText() + " (only as root)");
			ibmWASButton.setEnabled(false);
		}

		// Disable WLS if no servers detected at all
		if (BEAServer.getInstalledBEAServers().length == 0) {
			beaWLButton.setText(beaWLButton.getText() + " (not installed)");
			beaWLButton.setEnabled(false);
		}

		// Pack all pieces into a pane and pop up the dialog box
		try {
			JPanel bottomPanel = new JPanel(new BorderLayout());
			String imageHome = "Temp";
			bottomPanel.add("North", new JLabel(panelMessage));
			bottomPanel.add("Center", radios);
			bottomPanel.add("South", customButton);
			// The icon is loaded from Temp/appserv.gif, relative to the working directory.
			JOptionPane servPane = new JOptionPane(bottomPanel, JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, new ImageIcon(imageHome + "/" + "appserv.gif"), new java.lang.Object[] { nextButton },
					nextButton);
			// Only the content pane of the dialog built by createDialog is moved into this dialog.
			// That other dialog is never shown.
			JDialog servDialog = servPane.createDialog(new Frame(), "");
			getContentPane().add(servDialog.getContentPane());
			servDialog.getOwner().dispose();
		} catch (Exception e) {
		}
		pack();
		Dimension frameSize = getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// This centres the dialog on the screen. For example, a 400x300 dialog on a 1024x768
		// screen is placed at (312, 234).
		setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		show();
		// With this setting, closing the window does nothing except reach windowClosing below.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(this);
		// The constructor returns only once the dialog is no longer visible, so the caller can act
		// on the choice right after construction.
		while (isVisible()) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
		getOwner().dispose();
	} // Constructor

	/**
	 * Honor button presses on this dialog.
	 */
	public void actionPerformed(ActionEvent objAction) {
		if (objAction.getSource() == nextButton) {
			if (!customButton.isSelected()) {
				for (int i = 0; i < ejbButtons.length; i++) {
					if (ejbButtons[i].isSelected()) {
						// The button's label text itself is passed to the installer, so editing a
						// label changes the value the installer receives.
						installer.setApplicationServer(ejbButtons[i].getText());
					}
				}
			}
			dispose();
		}
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		// Closing the window calls confirmExit and records no server choice.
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
} // class DetectServersDialog
