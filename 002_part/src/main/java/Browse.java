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
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A handy interface for selecting a destination directory for the installation of the solution.
 *
 * Folder creation from the file chooser goes through a dialog asking for the folder name.
 */
class Browse
    extends JDialog
    implements ActionListener, WindowListener
{
    private Installer installer;

    /**
     * Browsing starts from the JVM working directory.
     */
    JFileChooser chooser = new JFileChooser(new File("."));
    
    JButton nextButton = new JButton("Next");
    JButton exitButton = new JButton("Exit");


    /**
     * Display a dialog in which the end-user may pick a destination directory, starting
     * from the current directory. Returns once the dialog is closed.
     *
     * @param installer - the installer to notify
     */
    public Browse(Installer installer) {
        super(new Frame());
        setTitle("Select a destination directory");

        this.installer = installer;

        // Set up the file chooser to select directories only

        chooser.setMultiSelectionEnabled(false);
        chooser.setFileFilter(null);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setApproveButtonText("Next");
        chooser.setApproveButtonToolTipText("Accept to install SyvoDex Bonds Demo in the selected directory");
        // The wrapping view routes the chooser's new-folder action to a dialog that asks for the
        // name.
        chooser.setFileSystemView(new BrowseFileSystemView(chooser, chooser.getFileSystemView()));
        // The chooser's own buttons are hidden. The Next and Exit buttons below take their place.
        chooser.setControlButtonsAreShown(false);

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add("Center", chooser);

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(nextButton);
        buttonGroup.add(exitButton);
        
        nextButton.addActionListener(this);
        exitButton.addActionListener(this);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(nextButton);
        buttonsPanel.add(exitButton);

        nextButton.setDefaultCapable(true);
        // As the default button, Next is pressed by Enter.
        getRootPane().setDefaultButton(nextButton);

        mainPanel.add("South", buttonsPanel);

        Object[] options = { mainPanel };
        JOptionPane optionPane = new JOptionPane("Select the destination directory for the installation files.\n" +
                                                 "Press Next when done, or Exit to abort installation.",
                                                 JOptionPane.QUESTION_MESSAGE,
                                                 JOptionPane.DEFAULT_OPTION,
                                                 null,
                                                 options,
                                                 options[0]);

        Frame helperOwner = new Frame();
        JDialog helperDialog = optionPane.createDialog(helperOwner, "Select a directory");
        getContentPane().add(helperDialog.getContentPane());
        helperDialog.dispose();
        helperOwner.dispose();

        pack();
        // Resize and position
        Dimension size = getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);

        nextButton.requestFocus();

        show();

        // Closing the window calls installer.confirmExit instead of disposing the dialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        // Wait until the dialog is closed
        while(isVisible()) {
            try { Thread.sleep(100); } catch (InterruptedException e) {}
        };
        getOwner().dispose();
    }

    /**
     * Invoked when the user presses the Next/Exit buttons.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == exitButton) {
            installer.confirmExit();
        }
        if(e.getSource() == nextButton) {
            // With nothing selected, the directory being shown is used. A missing directory is
            // created along with its parents. If it still does not exist, the shown directory is
            // used instead.
            File f = chooser.getSelectedFile();
            if(f == null) {
                f = chooser.getCurrentDirectory();
            }

            // Check if the file is there. If it isn't it will be created by default
            if(!f.exists()) {
                try {
                  f.mkdirs();
                } catch(Exception ex) {
                }
                if(!f.exists()) {
                    f = chooser.getCurrentDirectory();
                }
            }

            // The destination is set before dispose. Once dispose hides the dialog, the
            // constructor's isVisible loop ends and the value is already in place.
            installer.setDestination(f);
            dispose();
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
