import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Finds each application-server stand-in of target/servers as the installer does (the folder
 * dialog answered with the stand-in's folder, or the BEA home list) and deploys a small EAR onto
 * it through the server's installation dialog. Needs a display (xvfb-run in .ci/run).
 */
public class ServerDeploymentTest {

    private static final File SERVERS = new File("target/servers").getAbsoluteFile();

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    private TestInstaller installer;

    @BeforeClass
    public static void needsDisplay() {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
    }

    @Before
    public void smallEar() throws Exception {
        File ears = Files.createTempDirectory("ears").toFile();
        try (JarOutputStream ear = new JarOutputStream(new FileOutputStream(new File(ears, "Small.ear")))) {
            ear.putNextEntry(new ZipEntry("META-INF/application.xml"));
            ear.write("<application><display-name>Small</display-name></application>".getBytes());
        }
        installer = new TestInstaller(ears);
    }

    @Test
    public void jBoss() throws Exception {
        new JBossInstallation(chooseFolder("jboss", () -> JBossServer.getInstalledServer(null)), installer);
        assertDeployed("jboss/server/default/deploy/Small.ear");
    }

    @Test
    public void webLogic() throws Exception {
        System.setProperty("user.home", new File(SERVERS, "weblogic/home").getPath());
        BEAServer[] servers = BEAServer.getInstalledBEAServers();
        assertEquals(1, servers.length);
        new WebLogicInstallation(servers[0], installer);
        assertDeployed("weblogic/applications/Small.ear");
        assertFalse("stopped again", new File(SERVERS, "weblogic/server.running").exists());
    }

    @Test
    public void webSphere() throws Exception {
        new WebSphereInstallation(chooseFolder("websphere", () -> IBMServer.getInstalledServer(null)), installer);
        assertDeployed("websphere/installedApps/Small.ear");
    }

    @Test
    public void oracle9i() throws Exception {
        new Oracle9iInstallation(chooseFolder("oracle9i", () -> Oracle9iServer.getInstalledServer(null)), installer);
        assertDeployed("oracle9i/applications/Small.ear");
        assertTrue(new String(Files.readAllBytes(new File(SERVERS, "oracle9i/config/server.xml").toPath()))
                   .contains("<application name=\"Small\""));
    }

    @Test
    public void orion() throws Exception {
        new OrionInstallation(chooseFolder("orion", () -> OrionServer.getInstalledServer(null)), installer);
        assertDeployed("orion/applications/Small.ear");
    }

    @Test
    public void borland() throws Exception {
        new BorlandInstallation(chooseFolder("borland", () -> BorlandServer.getInstalledServer(null)), installer);
        assertDeployed("borland/partitions/standard/deploy/Small.ear");
        assertFalse("stopped again", new File(SERVERS, "borland/server.running").exists());
    }

    @Test
    public void licenseNamesTheProduct() throws Exception {
        installer.packsDirName = "StatisticsDemo";
        String[] title = {null};
        answerWhenShown(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof LicenseDialog && window.isShowing()) {
                    title[0] = ((LicenseDialog) window).getTitle();
                    ((LicenseDialog) window).acceptBox.setSelected(true);
                    ((LicenseDialog) window).nextButton.doClick();
                }
            }
            return title[0] != null;
        });
        new LicenseDialog(new JTextArea("Terms"), installer);
        assertEquals("SyvoDex Statistics Demo: License Agreement", title[0]);
    }

    private void assertDeployed(String path) {
        assertTrue("deployment reported successful", installer.successful);
        assertTrue(path, new File(SERVERS, path).isFile());
    }

    /**
     * Runs find on the event thread, answering the folder dialog it shows with the stand-in's folder
     * and Next. There the answer comes only once the dialog's own event loop runs, so no hide falls
     * between the dialog showing and its wait.
     */
    private static <T> T chooseFolder(String server, Callable<T> find) throws Exception {
        boolean[] answered = {false};
        answerWhenShown(() -> {
            for (Window window : Window.getWindows()) {
                JTextField field = (JTextField) find(window, c -> c instanceof JTextField && c.isShowing());
                JButton next = (JButton) find(window, c -> c instanceof JButton && "Next".equals(((JButton) c).getText()));
                if (!answered[0] && field != null && next != null) {
                    field.setText(new File(SERVERS, server).getPath());
                    next.doClick();
                    answered[0] = true;
                }
            }
            return answered[0];
        });
        FutureTask<T> found = new FutureTask<>(find);
        SwingUtilities.invokeAndWait(found);
        return found.get();
    }

    /**
     * Runs answer on the event thread every 200 ms, from a thread of its own, until it returns true.
     */
    private static void answerWhenShown(BooleanSupplier answer) {
        boolean[] answered = {false};
        Thread answering = new Thread(() -> {
            while (!answered[0]) {
                try {
                    Thread.sleep(200);
                    SwingUtilities.invokeAndWait(() -> answered[0] = answer.getAsBoolean());
                } catch (Exception e) {
                }
            }
        });
        answering.setDaemon(true);
        answering.start();
    }

    private static Component find(Container container, Predicate<Component> wanted) {
        for (Component component : container.getComponents()) {
            if (wanted.test(component)) return component;
            Component inside = component instanceof Container ? find((Container) component, wanted) : null;
            if (inside != null) return inside;
        }
        return null;
    }

    /**
     * The installer side of a deployment: the EAR lies in one folder, and the result is kept.
     */
    private static class TestInstaller implements Installer {
        private final File ears;
        boolean successful;
        String packsDirName = "Small";

        TestInstaller(File ears) {
            this.ears = ears;
        }

        public void confirmExit() {
        }

        public void setApplicationServer(String appServerName) {
        }

        public void setFinaleChoice(boolean readme, boolean launch) {
        }

        public void setSuccessful(boolean success) {
            successful = success;
        }

        public String getPacksDirName() {
            return packsDirName;
        }

        public File getDeploymentDir() {
            return ears;
        }

        public File getDeploymentEJB2Dir(String ejb2DirName, String deploymentDirName) {
            return ears;
        }

        public void setDestination(File destination) {
        }

        public void extractFromJar(String fileEntry, File outputFile) {
        }
    }
}
