import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Unpacks the packs folder of each built installer jar into a destination, as the installer does
 * after the destination dialog, and checks that the EAR every server installation asks for is there.
 */
public class InstallerJarIT {

    private static final String[][] SERVER_FOLDERS = {
        {"JBoss 3.0.0", "JBoss 2.4.x"}, {"WebLogic 7.0", "BEA WebLogic 6.1"},
        {"WebSphere V5.0", "IBM WebSphere V4.x"}, {"Oracle9i v9.0.3", "Oracle9i"},
        {"Orion 1.6", "Ironflare Orion 1.5.x"}, {"Borland AppServer 5", "Borland AppServer 5.0"}};

    @Test
    public void packsUnpackToTheFoldersTheDeploymentReads() throws Exception {
        Class<?>[] installers = {FunctionsInstaller.class, BondsInstaller.class, OptimizationInstaller.class,
                                 PortfolioInstaller.class, StatisticsInstaller.class, TAInstaller.class};
        for (Class<?> type : installers) {
            File jar = new File("target/dist", (String) type.getField("jarName").get(null));
            File destination = Files.createTempDirectory("install").toFile();
            type.getMethod("extractDirFromJar", String.class, String.class, String.class, File.class)
                .invoke(null, jar.getPath(), type.getField("packsDirName").get(null),
                        type.getField("destinationDirName").get(null), destination);

            // The constructor runs the whole dialog sequence, so the installer is made without it.
            Installer installer = (Installer) unsafe().allocateInstance(type);
            installer.setDestination(destination);
            String ear = installer.getPacksDirName() + ".ear";
            for (String[] folders : SERVER_FOLDERS) {
                File ejb2 = new File(installer.getDeploymentEJB2Dir(folders[0], folders[1]), ear);
                File ejb1 = new File(new File(installer.getDeploymentDir(), folders[1]), ear);
                assertTrue(ejb2.getPath(), ejb2.isFile() && ejb2.getPath().contains("Deployment Ejb2.0"));
                assertTrue(ejb1.getPath(), ejb1.isFile());
            }
        }
    }

    private static sun.misc.Unsafe unsafe() throws Exception {
        Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (sun.misc.Unsafe) field.get(null);
    }
}
