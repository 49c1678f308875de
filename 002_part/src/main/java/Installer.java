import java.io.File;

/**
 * Installer.java
 *
 * What the shared dialogs and application server installations call on the installer program
 * that runs them.
 */
public interface Installer {

    public void geddout();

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
}
