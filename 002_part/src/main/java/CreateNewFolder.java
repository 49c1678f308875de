/*
 * Asks the user for a new folder name, prefilled with New Folder and fully selected, and hands the
 * absolute path of that name inside the given directory to BrowseFileSystemView.setName, which
 * creates the folder and selects it in the file chooser. The dialog is modeless: the constructor
 * shows it and returns at once, and the OK or Cancel button, or closing the window, disposes it
 * later, after which windowClosed disposes the hidden owner frame.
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

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog asking for the name of a new folder.
 */
class CreateNewFolder
    extends JDialog
    implements ActionListener, WindowListener
{
    BrowseFileSystemView view;

    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("Cancel");
    JTextField name = new JTextField("New Folder");
    
    private File dir;

    public CreateNewFolder(File dir, BrowseFileSystemView view) {
        super(new Frame());
        setTitle("Create New Folder");

        this.dir = dir;
        this.view = view;

        JPanel panel = new JPanel(new BorderLayout());
        panel.add("Center", name);

        ButtonGroup group = new ButtonGroup();
        group.add(okButton);
        group.add(cancelButton);

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(okButton);
        buttonsPanel.add(cancelButton);

        okButton.setDefaultCapable(true);
        getRootPane().setDefaultButton(okButton);

        panel.add("South", buttonsPanel);

        Object[] options = { panel };
        JOptionPane optionPane =
            new JOptionPane("Please choose a name for the new folder.\nPress OK to continue or Cancel to abort.",
                            JOptionPane.QUESTION_MESSAGE,
                            JOptionPane.DEFAULT_OPTION,
                            null,
                            options,
                            options[0]);

        // The option pane supplies only its layout; its content pane is moved into this dialog and
        // the helper's owner frame is disposed.
        JDialog helper = optionPane.createDialog(new Frame(), "Create New Folder");
        getContentPane().add(helper.getContentPane());
        helper.getOwner().dispose();

        pack();

        // Resize and position
        Dimension size = getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);

        show();
        // The close operation and listener are set after show, so closing goes through
        // windowClosing and dispose.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        name.requestFocus();
        name.selectAll();
    }

    /**
     * Invoked when the user presses the OK/Cancel buttons.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == cancelButton) {
            dispose();
        }
        if(e.getSource() == okButton || e.getSource() == name) {
            // e.g. dir /home/u with the text Reports gives /home/u/Reports, which setName then
            // creates.
            view.setName(new File(dir, name.getText()).getAbsolutePath());
            dispose();
        }
    }


    /**
     * Window event listener methods.
     */
    public void windowClosed(WindowEvent e) {
        // Disposes the hidden Frame created in the constructor once this dialog has closed.
        getOwner().dispose();
    }

    public void windowClosing(WindowEvent e) {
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
}
