/*
 * Shows a modal-style closing screen after a failed deployment, telling the user that the
 * component files were still installed, and offers two checkboxes: one to view the README and one
 * to start browsing the package. The constructor builds the content, centres the window, shows it,
 * and then blocks until the window is disposed. The checkbox states reach the installer only
 * through setFinaleChoice when Finish is pressed. Closing the window instead disposes it without
 * passing any choice to the installer.
 */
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class pops up a dialog to wrap up the installation.
 **/
@SuppressWarnings("serial")
class EFinitoDialog extends JDialog implements ActionListener, WindowListener {

	// The main installer
	private Installer installer;

	// The check boxes and buttons
	JCheckBox readmeBox = new JCheckBox("View the README file");
	JCheckBox launchBox = new JCheckBox("Start browsing the package", true);
	JButton finishButton = new JButton("Finish");

	/**
	 * Popup a dialog to wrap up the installation
	 */
	public EFinitoDialog(Installer installer) {
		// The new Frame becomes this dialog's owner, and getOwner().dispose() releases it after
		// the wait loop ends.
		super(new Frame());
		setTitle("Installation Complete: Final Notes");
		this.installer = installer;
		finishButton.addActionListener(this);
		finishButton.setDefaultCapable(true);
		// With Finish as the root pane's default button, pressing Enter anywhere in the dialog
		// fires actionPerformed.
		getRootPane().setDefaultButton(finishButton);

		String panelMessage = "Deployment under your Enterprise Application Server\nfailed. However the EJB Component specific files have\n"
				+ "been successfully installed.\n\nBefore closing the installer you may want to take a look\n"
				+ "at the short introductory README file, by checking the box\nbelow.\n \n ";
		String tailMessage = "\nPress Finish to end the installation process.\n\nThank you for downloading " + installer.getProductName() + "\n"
				+ " J2EE Application Demo.\n ";

		// Arrange checkboxes
		Box checkBoxes = new Box(BoxLayout.Y_AXIS);
		checkBoxes.add(readmeBox);
		checkBoxes.add(launchBox);

		// Pack all pieces into a pane and pop up the dialog box
		try {
			// JOptionPane stacks the array entries vertically: the failure text, then the
			// checkboxes, then the thank-you text. Passing finishButton as the only option stops
			// the pane from adding its own OK button, so clicks go to this dialog's listener.
			JOptionPane finishPane = new JOptionPane(new java.lang.Object[] { panelMessage, checkBoxes, tailMessage },
					JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION, new ImageIcon("Temp" + "/"
							+ "finale.jpg"), new java.lang.Object[] { finishButton }, finishButton);
			// createDialog is used only to lay out the pane. Its content pane is moved into this
			// dialog, and then the helper dialog and its Frame are disposed.
			Frame helperOwner = new Frame();
			JDialog helperDialog = finishPane.createDialog(helperOwner, "Done");
			getContentPane().add(helperDialog.getContentPane());
			helperDialog.dispose();
			helperOwner.dispose();
		} catch (Exception e) {
			// Any exception while building the pane ends the whole JVM, not just this dialog.
			System.exit(0);
		}
		pack();
		Dimension frameSize = getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring example: on a 1024x768 screen, a 400x300 dialog is placed at (312, 234).
		setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		show();
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(this);
		// Polls every 100 ms, so the constructor does not return until Finish or the close box
		// disposes the dialog. The caller can therefore read the installer's choice right after
		// construction.
		while (isVisible()) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
		getOwner().dispose();
	} // Constructor

	/**
	 * Honor button press.
	 */
	public void actionPerformed(ActionEvent objAction) {
		if (objAction.getSource() == finishButton) {
			// Both checkbox states are passed together, with the README flag first and the launch
			// flag second.
			installer.setFinaleChoice(readmeBox.isSelected(), launchBox.isSelected());
			dispose();
		}
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		// Disposing here ends the wait loop in the constructor without calling setFinaleChoice.
		dispose();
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

} // class EFinitoDialog
