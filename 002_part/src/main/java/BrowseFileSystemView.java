import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

/**
 * Create a new FileSystemView which reflects the behaviour of the one it is built around
 * but preventing for creating new folders. If a folder creation is detected, then a
 * dialog will be uttered asking for its name.
 */
class BrowseFileSystemView
    extends FileSystemView
{
    /**
     * Every method except createNewFolder and setName forwards to this delegate, which is the
     * chooser's original view.
     */
    private FileSystemView delegate;
    private JFileChooser fc;

    public BrowseFileSystemView(JFileChooser fc, FileSystemView delegate) {
        this.delegate = delegate;
        this.fc = fc;
    }

    public File createFileObject(File dir, String filename) {
        return delegate.createFileObject(dir, filename);
    }

    public File createFileObject(String path) {
        return delegate.createFileObject(path);
    }

    /**
     * Ask for the name of the new folder in a dialog; the folder is created from there.
     */
    public File createNewFolder(File containingDir) throws IOException {
        // The name dialog is not modal, so this returns null at once. The folder is created later,
        // through setName, when the user presses OK.
        new CreateNewFolder(containingDir, this);
        return null;
    }

    public File [] getFiles(File dir, boolean filesOnly) {
        return delegate.getFiles(dir,filesOnly);
    }

    public File getHomeDirectory() {
        return delegate.getHomeDirectory();
    }

    public File getParentDirectory(File dir) {
        return delegate.getParentDirectory(dir);
    }

    public File [] getRoots() {
        return delegate.getRoots();
    }

    public boolean isHiddenFile(File f) {
        return delegate.isHiddenFile(f);
    }

    public boolean isRoot(File f) {
        return delegate.isRoot(f);
    }

    /**
     * Creates the folder at path along with any missing parents. It then rescans and selects the
     * folder so Next in Browse picks it up.
     */
    public void setName(String path) {
        File newFolder = new File(path);
        try {
            if (!newFolder.mkdirs() && !newFolder.isDirectory()) {
                JOptionPane.showMessageDialog(fc, "Could not create folder " + path,
                    "New Folder", JOptionPane.ERROR_MESSAGE);
                return;
            }
            fc.rescanCurrentDirectory();
            fc.setSelectedFile(newFolder);
        } catch(Exception e) {
        }
    }
}
