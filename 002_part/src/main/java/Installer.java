import java.io.File;

import javax.swing.JOptionPane;

/**
 * Installer.java
 *
 * What the shared dialogs and application server installations call on the installer program
 * that runs them, and what the installer programs share.
 */
public interface Installer {

    public void confirmExit();

    public void setApplicationServer(String appServerName);

    public void setFinaleChoice(boolean readme, boolean launch);

    public void setSuccessful(boolean success);

    public String getPacksDirName();

    /**
     * The product's name for the dialogs, from the packs folder: "BondsDemo" gives "SyvoDex Bonds".
     */
    public default String getProductName() {
        return "SyvoDex " + getPacksDirName().replaceFirst("Demo$", "");
    }

    public File getDeploymentDir();

    public File getDeploymentEJB2Dir(String ejb2DirName, String deploymentDirName);

    public void setDestination(File destination);

    /**
     * Extracts an entry of the installer's own jar into outputFile.
     */
    public void extractFromJar(String fileEntry, File outputFile);

    /**
     * Tells the user that the installation files could not be extracted and ends the program.
     */
    public default void abortFailedExtraction() {
        JOptionPane.showMessageDialog(null,
            "The installation files could not be extracted.\n" +
            "The installation has been aborted.",
            "Installation Error",
            JOptionPane.ERROR_MESSAGE);
        System.exit(0);
    }
}
