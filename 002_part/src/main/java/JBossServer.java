/*
 * Finds a JBoss installation, detects its version and deploys an ear file into it, optionally
 * starting the server and reading its output to learn the outcome. getInstalledServer asks the
 * user for a folder until a start script is found or the user cancels. start() launches the server
 * and keeps its stdout in jBossReader. deploy() then copies the ear into the deploy folder while
 * run(), on a second thread, reads that same reader for the result. abort() may be called from
 * another thread; it sets skip, which the loops in start, run and deploy check, and destroys the
 * process.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class JBossServer implements Runnable {

  /**
   * Holds the server's stdout from start(). run() keeps reading it after start() has returned, so
   * lines not yet consumed carry over.
   */
  private BufferedReader jBossReader = null;
  /**
   * Name of the ear being deployed. deploy sets it before starting the watcher thread, and run()
   * matches output lines against it.
   */
  private String ear = null;
  /**
   * Written by the watcher thread in run(). deploy reads it only after that thread has ended.
   */
  private boolean deployed = false;
  private File serverDir = null;
  /**
   * Set by start() before it waits for output, so abort() can destroy a server that is still
   * booting. A null value tells deploy not to wait for output.
   */
  volatile Process process = null;
  private volatile boolean skip = false;
  /**
   * Cached by getVersion, so the start script runs with "--version" at most once per successful
   * detection.
   */
  private String version = null;
  
  public static void main(String[] args) {
    // A null icon makes the dialogs show without a custom image.
    JBossServer.getInstalledServer(null);
    System.exit(0);
  }

  public JBossServer(File serverDir) {
    this.serverDir = serverDir;
    // With serverDir null, later calls such as new File(serverDir, "bin") resolve relative to the
    // current directory.
    if( ! this.serverDir.exists() )
      this.serverDir = null;
  }

  /**
   * Loops until a folder holds bin/run.sh (bin/run.bat on Windows), either directly or under a
   * "jboss" subfolder, or until the user confirms cancelling and null is returned. Choosing /opt
   * where /opt/jboss/bin/run.sh exists returns a server for /opt/jboss.
   */
  public static JBossServer getInstalledServer(Icon icon) {
    String options[] = { "Skip", "Next"};

    FolderBrowser browser = new FolderBrowser();
    browser.setVisibleRowCount(10);
    browser.browseFile(new File(System.getProperty("user.dir")));

    Container panel = new JPanel(new BorderLayout(100,0));
    panel.add("North", new JLabel(
        "<html>Please point out the installation directory of your<br>" +
        "JBoss Application Server.<br></html>"));
    panel.add("Center", browser.getJScrollPane());
    panel.add("South", browser.getJTextFieldPanel());

    while(true) {
      // Index 1 is "Next". Skip (0) or closing the dialog (-1) leads to the cancel confirmation.
      if( JOptionPane.showOptionDialog(null, panel,
          "Obtaining JBoss Application Server Installation Home Directory", JOptionPane.DEFAULT_OPTION,
          JOptionPane.QUESTION_MESSAGE, icon,
          options, options[1] ) == 1 ) {
        File f = browser.getSelectedFolder();
        if( f != null ) {

          String startScript = "run.sh";
          if( System.getProperty("os.name").indexOf("Windows") != -1 )
            startScript = "run.bat";

          try {
            if( (new File( new File(f,"bin"), startScript)).exists() )
              return new JBossServer(f);
          } catch (Exception ex) {
          }

          try {
            if( (new File(
                  new File(
                    new File(f,"jboss"),"bin"),
                  startScript)
                 ).exists() )
              return new JBossServer(new File(f,"jboss"));
          } catch (Exception ex) {
          }

          JOptionPane.showMessageDialog(
              null,
              "The directory you chose does not seem to be a JBoss\n" +
              "Application Server installation directory. It is possible\n" +
              "that you either did not pick the home directory of your\n" +
              "Application Server but a subdirectory, or that this\n" +
              "installer cannot detect the version of your Application\n" +
              "Server.\n\n" +
              "Note that this installer can deploy this J2EE Application\n" +
              "only onto a JBoss Application Server version 2.4.4, 3.0.0,\n" +
              "3.0.4 or compatible. Please click OK to return to the\n" +
              "previous screen.\n ",
              "Invalid JBoss Application Server Home Directory",
              JOptionPane.INFORMATION_MESSAGE);
        } else {
          JOptionPane.showMessageDialog(null,
              "Please select the installation home directory of your\n" +
              "JBoss Application Server.\n ",
              "Invalid JBoss Application Server Home Directory",
              JOptionPane.INFORMATION_MESSAGE);
        }
      } else {
        int answer = JOptionPane.showOptionDialog(null,
            "Are you sure you wish to cancel the deployment of this J2EE\n" +
            "Application on the JBoss Application Server?\n\n" +
            "If you choose to skip this step, please refer to the included\n" +
            "PDF documentation on how to manually deploy this J2EE\n" +
            "Application on your Application Server.\n ",
            "Cancel Deployment on JBoss Application Server",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null, null, null);

        // 0 is Yes. No or closing the confirmation goes back to the folder dialog.
        if(answer == 0)
          return null;
      }
    }
  }

  /**
   * Determines the server version by running the start script with
   * "--version"; falls back to "2.4.x" when it cannot be detected.
   */
  public String getVersion() {
    // If no output line matches and no error line starts with "Exception", version stays null and
    // the next call runs the script again.
    if( version == null ) {
      try {

        String startScript = "";
        // On Windows the canonical path is wrapped in quotes so a path with spaces is passed as
        // one command.
        if( System.getProperty("os.name").indexOf("Windows") != -1 )
          startScript = "\"" + 
            new File( new File(serverDir, "bin"),"run.bat").
            getCanonicalPath() + "\"";
        else
          startScript = 
            new File( new File(serverDir, "bin"),"run.sh").
            getCanonicalPath();

        Process jBossProcess = Runtime.getRuntime().exec(
            new String[] { startScript, "--version" }, null, serverDir);

        BufferedReader jBossReader = new BufferedReader(
            new InputStreamReader(jBossProcess.getInputStream()));
        BufferedReader jBossErrorReader = new BufferedReader(
            new InputStreamReader(jBossProcess.getErrorStream()));

        String jBossServerLine = null;

        while ( ( jBossServerLine = jBossReader.readLine()) != null) {
          if( jBossServerLine.startsWith("JBoss 3.") ) {
            // Keeps characters 6 to 10, so "JBoss 3.0.4 (build info)" yields "3.0.4". A line
            // shorter than 11 characters throws and ends in the "2.4.x" fallback.
            version = jBossServerLine.substring("JBoss ".length(), "JBoss 3.0.0".length());
            break;
          }
        }

        // ready() does not block, so only error output already available here is checked, and only
        // its first line.
        if(jBossErrorReader.ready()) {
          String line = jBossErrorReader.readLine();
          if(line.startsWith("Exception"))
            version = "2.4.x";
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        // Any failure, such as a missing script or exec error, is treated as version 2.4.x.
        version = "2.4.x";
      }
    }

    return version;
  }

  /**
   * This method starts the JBoss Server.
   *
   * @return true if the server had a successful start, false otherwise.
   */
  public boolean start() {
    try {
      String startScript = "run.sh";
      if( System.getProperty("os.name").indexOf("Windows") != -1 )
        startScript = "run.bat";

      Process jBossProcess = Runtime.getRuntime().exec(
          new String[] { new File( new File(serverDir, "bin"), startScript).getAbsolutePath() },
          null, serverDir);

      jBossReader = new BufferedReader( new InputStreamReader(jBossProcess.getInputStream()));
      StreamDrainer.drain(new InputStreamReader(jBossProcess.getErrorStream()));

      String jBossServerLine = null;

      boolean started = false;

      // Published before the blocking read loop, so abort() can destroy the process and end
      // readLine.
      process = jBossProcess;

      // Wait until the server has started.
      while ( !skip && (jBossServerLine = jBossReader.readLine()) != null) {

        // Look for the "Started in ..m:..s" line the server prints once up.
        int startedAt = jBossServerLine.indexOf("Started in ");
        // Needs "Started in ", then "m:" and an "s" after it. For example "Started in 0m:12s:40ms"
        // counts as started. End of output or skip returns false.
        if( startedAt != -1 ) {
          int minutesAt = jBossServerLine.indexOf("m:", startedAt+1);
          if( minutesAt != -1 ) {
            minutesAt = jBossServerLine.indexOf("s", minutesAt);
            if( minutesAt != -1 ) {
              started = true;
              break;
            }
          }
        }
      }

      return started;

    } catch (Exception ex) {
      // Covers exec failing, for example when the script is missing.
      return false;
    }
  }

  /**
   * This method stops the JBoss Server.
   */
  public void stop() {
    try {
      process.destroy();
      process = null;
      jBossReader = null;
    } catch (Exception ex) {
    }
  }

  /**
   * Watches the server output until the ear is reported as deployed or failed.
   */
  public void run() {
    try {
      String jBossServerLine = null;
      // Ends on the first line that ends with "<ear> is deployed." (success) or contains
      // "DeploymentInfo failed" and ends with the ear name (failure). End of stream, skip, or an
      // exception such as a null reader leaves deployed false.
      while ( !skip && (jBossServerLine = jBossReader.readLine()) != null) {

        String deployedLine = ear + " is deployed.";
        if(jBossServerLine.endsWith(deployedLine)) {
          deployed = true;
          return;
        }

        if( jBossServerLine.indexOf("DeploymentInfo failed")!=
            -1 && jBossServerLine.endsWith(ear) ) {
          // There was an error trying to deploy the file.
          deployed = false;
          return;
        }
      }
    } catch (Exception ex) {
    }
    deployed = false;
  }

  /**
   * Copies the given file into the server's deploy directory and waits
   * for the server to report the outcome.
   */
  public boolean deploy(File earFile) {
    // Once skip is set, nothing is copied.
    if(skip)
      return false;
    FileInputStream in = null;
    FileOutputStream out = null;
    try {
      in = new FileInputStream(earFile);

      // Every detected 3.x version, such as "3.0.0" or "3.0.4", uses server/default/deploy. The
      // "2.4.x" fallback copies into serverDir/deploy.
      if( getVersion().startsWith("3.") ) {
        out = new FileOutputStream(
            new File(new File(
            new File(new File(serverDir,"server"),"default"),"deploy"),
            earFile.getName()));

      } else {
        out = new FileOutputStream(
            new File(
                new File(serverDir,"deploy"),
                earFile.getName())
            );
      }

      // Must be set before the thread starts, or run() would compare lines against null.
      ear = earFile.getName();

      // Started before the copy so the server's reaction to the new file is not missed.
      Thread checkOutputThread = new Thread(this);
      checkOutputThread.start();

      int BUFFER_SIZE = 4096;
      byte buffer[] = new byte[BUFFER_SIZE];

      int n = -1;
      while( (n = in.read(buffer) ) != -1 )
        out.write(buffer, 0, n);

      in.close();
      out.close();

      // If Skip was pressed during the copy, the copied ear is removed from the deploy folder.
      if(skip) {
        // Delete the file from the "deploy" directory.
        if( getVersion().startsWith("3.") ) {
          new File( new File(
            new File(new File(serverDir,"server"),"default"),"deploy"),
            earFile.getName()).delete();
        } else {
          new File(
              new File(serverDir,"deploy"),
              earFile.getName()).delete();
        }
        checkOutputThread = null;
        return false;
      }

      // With no process being watched there is no output to wait for, so a finished copy counts as
      // success unless Skip was pressed.
      if(process == null) {
        checkOutputThread = null;
        return !skip;
      }

      while(checkOutputThread.isAlive());
      // The watcher thread has ended here, so deployed holds its final value.
      checkOutputThread = null;

      return deployed;
    } catch( Exception ex ) {
      return false;
    } finally {
      try {
        if(in != null)
          in.close();
      } catch (Exception ex) {
      }
      try {
        if(out != null)
          out.close();
      } catch (Exception ex) {
      }
    }
  }

  public void abort() {
    // Set before destroying the process so a loop woken by the closed stream sees skip and stops
    // instead of reporting a result.
    skip = true;

    if(process != null) {
      try {
        process.destroy();
      } catch (Exception ex) {
      }
      process = null;
      jBossReader = null;
    }
  }

}
