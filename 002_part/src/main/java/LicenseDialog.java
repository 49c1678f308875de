import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class displays the License Agreement to be installed.
 *
 */
class LicenseDialog extends JDialog implements ActionListener, WindowListener {

  /** Radio button to accept the license agreement.  */
  JRadioButton acceptBox = new JRadioButton("I accept the agreement");
  
  /** Radio button to decline the license agreement.  */
  JRadioButton declineBox = new JRadioButton("I do not accept the agreement");

  /** "Next" button.  */
  JButton nextButton = new JButton("Next");

  /** "Exit" button.  */
  JButton exitButton = new JButton("Exit");

  private Installer installer;
  
  /**
   * Constructor.
   *
   * @param licenseArea the text area messages to be displayed on the
   *        license agreement.
   * @param installer the installer object for bonds.
   */
  public LicenseDialog(
    JTextArea licenseArea, Installer installer) {
    super(new Frame());

    JPanel licensePanel = new JPanel(new BorderLayout());

    licensePanel.add("Center", new JScrollPane(licenseArea));

    this.installer = installer;

    // Create radio buttons group and add buttons to panel.
    ButtonGroup acceptGroup = new ButtonGroup();
    acceptGroup.add(acceptBox);
    // The group makes the two choices exclusive. Neither starts selected, so Next without a choice
    // is handled as declining.
    acceptGroup.add(declineBox);

    // Add action listener to buttons.
    nextButton.addActionListener(this);
    exitButton.addActionListener(this);

    // Create button group and add buttons.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(nextButton);
    buttonGroup.add(exitButton);

    // Set default button to "next".
    nextButton.setDefaultCapable(true);

    // Create radio button panel using a GridLayout manager.
    JPanel acceptPanel = new JPanel(new GridLayout(2,1));
    acceptPanel.add(acceptBox);
    acceptPanel.add(declineBox);

    // Create button panel and add "next" and "exit" buttons.
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(nextButton);
    buttonPanel.add(exitButton);

    // Add button panel to license panel.
    licensePanel.add("South", buttonPanel );
    
    // Pressing Enter triggers Next.
    this.getRootPane().setDefaultButton(nextButton);

    JPanel buttonsPanel = new JPanel(new BorderLayout());
    buttonsPanel.add("Center", acceptPanel );
    // Adding buttonPanel here takes it out of licensePanel, since a component has only one parent.
    // The next "South" add then places both rows together.
    buttonsPanel.add("South", buttonPanel );

    // Add button panel to license panel.
    licensePanel.add("South", buttonsPanel );

    String message = "Please read the following license agreement.\n" +
        "You must agree with the license agreement"+
        "\n in order to proceed with the installation.";

    // Obtain off-screen rendering of a JPanel.
    String title = installer.getProductName() + " Demo: License Agreement";
    setTitle(title);
    // The whole license panel is the single option, so it appears where the option pane would put
    // its buttons.
    Object options[] = {licensePanel};
    JOptionPane dp = new JOptionPane(message,
                           JOptionPane.QUESTION_MESSAGE,
                           JOptionPane.DEFAULT_OPTION,
                           null, options, options[0]);

    JDialog dialog = dp.createDialog(new Frame(), title);
    // Only the content pane of the option-pane dialog is reused. That dialog is never shown.
    this.getContentPane().add(dialog.getContentPane());
    dialog.dispose();
    dialog.getOwner().dispose();

    // Size the dialog to its contents.
    pack();
    
    // Center the dialog.
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension s2 = tk.getScreenSize();
    Dimension s1 = this.getSize();
    setLocation(
      (s2.width - s1.width) / 2,
      (s2.height - s1.height) / 2);
    
    // show() on this non-modal dialog returns at once. The close handling is attached right after.
    this.show();

    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(this);
    // Loops until the dialog is disposed, so the constructor returns only after Next with the
    // agreement accepted.
    while(this.isShowing()) {
      try { Thread.sleep(100); } catch (InterruptedException e) {}
    }
    getOwner().dispose();
  }

  /**
   * LicenseDialog's actions related to this dialog.
   */
  public void actionPerformed(ActionEvent ev) {
    // Exit, Next without acceptance and window closing all call installer.confirmExit(). Only Next
    // with acceptance disposes the dialog.
    if( ev.getSource() == exitButton ) {
      // Exit the application immediately.
      installer.confirmExit();

    } else if (ev.getSource() == nextButton && !acceptBox.isSelected()) {
      // Exit the application immediately.
      installer.confirmExit();

    } else if( ev.getSource() == nextButton ) {
      // Proceed to the next dialog.
      this.dispose();
    }
  }

  /** Required method */
  public void windowClosed(WindowEvent ev) {};

  /**
   * This method is called when the user attempts to exit out of this
   * dialog pane.  The action is passed to the installer.
   */
  public void windowClosing(WindowEvent ev) {
    // Exit the installer immediately.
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
