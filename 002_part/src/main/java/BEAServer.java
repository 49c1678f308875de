/*
 * Finds the WebLogic installations recorded under a bea home and controls them through external
 * processes: it runs a domain's start script, pings, shuts down and deploys archives.
 * getBEAServers reads the list of bea homes and turns each release tag of every registry.xml into
 * an instance, and getInstalledBEAServers keeps only those with status "installed" and level "6.1"
 * or "7.0". Instance actions share the cached username and password: each action first calls
 * findLoginInfo, which scans the domain's start script, and falls back to the askForLogin dialog.
 * start and isStarted build a temporary copy of the start script through makeCopy with the
 * credentials written in. The volatile process and skip fields let abort, called from another
 * thread, end any wait on server output.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

/**
 * Each instance stands for one release entry; level, installDir, javaHome and status are set only
 * by getBEAServers, while domain can also be replaced through setDomain.
 */
public class BEAServer {

   // Tokens that are read from the registry.xml:
   private String level = null;
   private String installDir = null;
   private String javaHome = null;
   private String status = null;

   // Other internal variables:
   private String domain = null;
   private String libDir = null;
   /**
    * The cached credentials, filled from the start script by findLoginInfo or from the dialog by
    * askForLogin; once both are non-null, findLoginInfo returns at once without reading the script
    * again.
    */
   private String username = null;
   private String password = null;
   /**
    * True when the original Windows script assigns the value itself, so makeCopy rewrites that
    * assignment instead of putting a SET line first; the Unix branch of makeCopy does not read
    * these flags.
    */
   private boolean scriptSetsUsername = false;
   private boolean scriptSetsPassword = false;

   // The real server process when started via the start() method.
   private volatile Process process = null;

   // Set by abort() to stop waiting on server output.
   private volatile boolean skip = false;

   /**
    * Reads beahomelist from C:\bea on Windows or from ~/bea elsewhere; each line may name several
    * homes separated by ';'. If the list is missing, the IOException is swallowed and an empty
    * array comes back.
    */
   public static BEAServer[] getBEAServers() {
      File  beahome      = new File(System.getProperty("user.home"), "bea");
      File  beahomeWin   = new File("C:\\bea");
      String         xml = null;
      Vector    beahomes = null;
      Vector     servers = new Vector();
      StringTokenizer  st1 = null;
      StringTokenizer  st2 = null;
      BufferedReader   br1 = null;
      BufferedReader   br2 = null;
      int           index1 = 0;
      int           index2 = 0;
      int            quote = 0;
      String       release = null;
      String           tok = null;
      String        tmpstr = null;
      boolean more_matches = false;
      String[]      values = null;
      BEAServer     server = null;

      beahomes = new Vector(0);
      try {

         if (System.getProperty("os.name").startsWith("Windows")) {
            br1 = new BufferedReader(new InputStreamReader(new FileInputStream(
               new File(beahomeWin, "beahomelist"))));
         }
         else {
            br1 = new BufferedReader(new InputStreamReader(new FileInputStream(
               new File(beahome, "beahomelist"))));
         }
         
         while ((tmpstr = br1.readLine()) != null) {
            st1 = new StringTokenizer(tmpstr, ";");
            while (st1.hasMoreTokens()) {
               beahomes.addElement(st1.nextToken());
            }
         }
         br1.close();

      } catch (IOException e) { }
         

      for (int i = 0; i < beahomes.size(); i++) {

         more_matches = true;
         // The registry is joined into one string with a space for each line break, so a release
         // tag that spans lines still matches; a home whose registry.xml can't be read is skipped.
         xml = "";
         try {
            br1 = new BufferedReader(new InputStreamReader(new FileInputStream(
               new File((String)beahomes.elementAt(i), "registry.xml"))));
            while ((tmpstr = br1.readLine()) != null) {
               xml += tmpstr + " ";
            }
            br1.close();
         } catch (Exception e) {
            more_matches = false;
         }

         while (more_matches) {
            values = new String[4];
            try {
               // Every pass searches from the start of xml; after each tag the string is cut back
               // to begin at that tag's closing '>', so the next pass finds the following tag.
               index1  = xml.indexOf("<release");
               index2  = xml.indexOf(">", index1+1);

               // If there are no more matches, break the loop.
               if ((index1 == -1) || (index2 == -1)) break;      

               // Holds only the attribute text, for example ` level="7.0" InstallDir="/opt/w"
               // Status=""`, taken from just after "<release" up to but not including '>'.
               release = xml.substring(index1 + "<release".length(), index2);

               // Need to make StringTokenizer parse tags without values:
               // insert a space between adjacent quotes so an empty value still yields a token.
               StringBuffer b = new StringBuffer(release);
               tok = release;
               // For example, `Status=""` becomes `Status=" "`, so splitting on quotes gives " "
               // as the value instead of treating the next attribute name as the value; tok is
               // rebuilt after each insert so the next search sees the shifted text.
               while ((quote = tok.indexOf("\"\"")) > -1) {
                  b.insert(quote+1, ' ');
                  tok = b.toString();
               }
               st1 = new StringTokenizer(tok, "\"");

               // Now finally the values:
               values[0] = "";
               values[1] = "";
               values[2] = "";
               values[3] = "";
               // Tokens alternate between a name part such as ` level=` and its value `7.0`. A
               // name must begin with a single space and match case exactly, and the value of an
               // unknown name is consumed so that the pairing stays aligned.
               while (st1.hasMoreTokens()) {
                  tok = st1.nextToken();

                  if (tok.startsWith(" level="))
                     values[0] = st1.nextToken();
                  else if (tok.startsWith(" InstallDir="))
                     values[1] = st1.nextToken();
                  else if (tok.startsWith(" JavaHome="))
                     values[2] = st1.nextToken();
                  else if (tok.startsWith(" Status="))
                     values[3] = st1.nextToken();
                  else if (st1.hasMoreTokens()) st1.nextToken();  // Ignore this token.
               }

               server = new BEAServer();
               server.level = values[0];
               server.installDir = values[1];
               server.javaHome = values[2];
               server.status = values[3];

               // Only levels "6.1" and "7.0" get derived directories; entries at other levels are
               // still added, with domain and libDir left null.
               if (server.level.equals("6.1")) {
                  // Try to find the domain directory to cd into.
                  File configDir = new File(server.installDir, "config");
                  if (configDir.isDirectory()) {
                     File dirList[] = configDir.listFiles();
                     File file = null;
                     File startScript = null;

                     if (System.getProperty("os.name").startsWith("Windows"))
                        startScript = new File("startWebLogic.cmd");
                     else
                        startScript = new File("startWebLogic.sh");

                     // Look at each subdir until we find the "startWebLogic[.sh | .cmd]" file.
                     for (int j = 0; j < dirList.length; j++) {
                        // The first match in listFiles order wins, and that order is not specified
                        // by File; if no subdirectory holds the script, domain stays null.
                        if (dirList[j].isDirectory()
                            && (new File(dirList[j], startScript.getName())).exists()) {
                              server.domain = dirList[j].getCanonicalPath();
                              break;
                        }
                     }
                  }

                  server.libDir = new File(server.installDir, "lib").getCanonicalPath();
                  // Level "6.1" starts with the fixed username "system"; the password must still
                  // come from the script or the dialog.
                  server.username = "system";

               } else if (server.level.equals("7.0")) {
                  server.domain = new File(new File(server.installDir, "server"), "bin").getCanonicalPath();
                  server.libDir = new File(new File(server.installDir, "server"), "lib").getCanonicalPath();
               }


               // Add this new BEAServer to our list.
               servers.add(server);

               // Continue searching after this release tag.
               xml = xml.substring(index2);

            } catch (IOException e) { e.printStackTrace(); break; }
         }
      }

      if (servers.size() == 0) return new BEAServer[0];
      return (BEAServer[])servers.toArray( new BEAServer[servers.size()] );
   }

   /**
    * status must equal "installed" exactly and level must be exactly "6.1" or "7.0"; for example,
    * an entry with level "8.1" is dropped.
    */
   public static BEAServer[] getInstalledBEAServers() {
      BEAServer[] servers = BEAServer.getBEAServers();
      Vector validServers = new Vector();
      int count = 0;

      for (int i = 0; i < servers.length; i++) {
         if ((servers[i].status.equals("installed")) 
             && ((servers[i].level.equals("6.1"))
                 || (servers[i].level.equals("7.0")))) {
            validServers.add(servers[i]);
         } 
      }

      if (validServers.size() == 0) return new BEAServer[0];
      return (BEAServer[])validServers.toArray( new BEAServer[validServers.size()] );
   }

   public void setDomain(String d) {
      domain = d;
   }
   public String getDomainDir() {
      return domain;
   }
   public String getLevel() { 
      return level;
   }
   public String getStatus() { 
      return status;
   }
   public String getJavaHome() { 
      return javaHome;
   }
   public String getInstallDir() { 
      return installDir;
   }
   public String getDomain() { 
      return domain;
   }
   public String getLibDir() {
      return libDir;
   }

   /**
    * The result of stop is ignored, so restart reports only whether the new start succeeded.
    */
   public boolean restart() {
      stop();
      return start();
   }

   /**
    * Runs weblogic.Admin PING from installDir and reads its error stream: a line that starts with
    * "Failed to connect" means the server is not running, and otherwise the method returns true
    * once that stream ends. It needs credentials and a successful makeCopy, and it deletes the
    * copy on both paths.
    */
   public boolean isStarted() {

      String weblogic = null;
      Process p = null;
      BufferedReader br = null;
      String tmpstr = null;

      try {
         weblogic = (new File(libDir, "weblogic.jar")).getCanonicalPath();
         if (!findLoginInfo() && !askForLogin()) return false;

         if (System.getProperty("os.name").indexOf("Windows") != -1) {
            // On Windows, exec joins the array into one command line, so the quotes keep a path
            // that contains spaces as a single argument.
            weblogic = "\"" + weblogic + "\"";
         }

         File startupScript = null;

         startupScript = makeCopy();
         if (startupScript == null) return false;

         p = Runtime.getRuntime().exec(new String[] { "java", "-classpath", weblogic,
            "weblogic.Admin", "PING" }, null, new File(installDir));
         br = new BufferedReader(new InputStreamReader(p.getErrorStream()));

         while (!skip && (tmpstr = br.readLine()) != null) {
            if (tmpstr.startsWith("Failed to connect")) {
               startupScript.delete();
               return false;
            }
         }

         startupScript.delete();
         return true;

      } catch (Exception e) { 
         return false; 
      }
   }

   /**
    * Runs the copied start script with domain as the working directory and echoes its standard
    * output. It returns true on the first line that contains "Started WebLogic Admin Server". The
    * error stream is passed to StreamDrainer.drain before standard output is read.
    */
   public boolean start() {

      BufferedReader out = null;
      BufferedReader err = null;
      String tmpstr = null;
      Process p = null;
      File startupScript = null;

      try {
 
         if (!findLoginInfo() && !askForLogin()) return false;
         startupScript = makeCopy();
         if (startupScript == null) return false;

         p = Runtime.getRuntime().exec(new String[] { startupScript.getCanonicalPath() }, null,
            new File(domain));
         out = new BufferedReader(new InputStreamReader(p.getInputStream()));
         err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
         StreamDrainer.drain(err);

         // Save the process in case it needs to be shut down.
         process = p;

         while (!skip && (tmpstr = out.readLine()) != null) {
            System.out.println(tmpstr);
            // On success the copy is deleted, the rest of standard output goes to
            // StreamDrainer.drain, and the process stays in the process field so that stop and
            // abort can reach it.
            if (tmpstr.indexOf("Started WebLogic Admin Server") != -1) {
               startupScript.delete();
               StreamDrainer.drain(out);
               return true;
            }
         }

         // Standard output ended, or abort set skip, before the start message appeared, so the
         // call counts as a failure.
         startupScript.delete();
         return false;

      } catch (Exception e) { 
         return false; 
      }
   }

   /**
    * Shows a modal OK/Cancel dialog prefilled with the cached values. OK overwrites both cached
    * fields, even with empty strings, and Cancel leaves them as they were. The result is whether
    * both are now non-null, so cancelling at level "6.1" with no password yet returns false.
    */
   private boolean askForLogin() {

      JTextComponent userField = null;
      JPasswordField pwField = null;
      JPanel loginPanel = null;
      JLabel userlabel = null;
      JLabel pwlabel = null;
      int rc = JOptionPane.CANCEL_OPTION;

      userField = new JTextField(10);
      pwField = new JPasswordField(10);

      loginPanel = new JPanel(new GridLayout(2, 2, 10, 0));
      userlabel = new JLabel("Administrator: ");
      pwlabel = new JLabel("Password: ");

      userlabel.setHorizontalAlignment(SwingConstants.RIGHT);
      pwlabel.setHorizontalAlignment(SwingConstants.RIGHT);
      
      loginPanel.add(new JLabel("Administrator: "));
      loginPanel.add(userField);
      loginPanel.add(new JLabel("Password: "));
      loginPanel.add(pwField);

      if (username != null) userField.setText(username);
      if (password != null) pwField.setText(password);

      if ((rc = JOptionPane.showOptionDialog(null ,
         new Object[] { "Please fill out the WebLogic Server Administrator\ncredentials and press OK to continue.", 
         loginPanel }, "BEA WebLogic " + level + " Administrator Login", JOptionPane.OK_CANCEL_OPTION,
         JOptionPane.QUESTION_MESSAGE, null, null, null)) == JOptionPane.OK_OPTION) {

         username = userField.getText();
         password = new String(pwField.getPassword());

      }

      if ((username == null) || (password == null)) return false;
      return true;
   }

   /**
    * Reads the level's start script in domain and keeps the last non-empty WLS_USER= (level "7.0"
    * only) and WLS_PW= values verbatim, quotes included, for example `set WLS_PW=secret` gives
    * "secret". Any exception, such as a missing script or a null domain, is swallowed, and the
    * result depends only on what is cached afterward.
    */
   private boolean findLoginInfo() {

      File startScript = null;
      BufferedReader br = null;
      String tmpstr = null;

      if ((username != null) && (password != null)) return true;

      try {

      if (System.getProperty("os.name").indexOf("Windows") != -1) {

         if (level.equals("7.0"))
            startScript = new File(domain, "startWLS.cmd");
         else
            startScript = new File(domain, "startWebLogic.cmd");

         br = new BufferedReader(new InputStreamReader(new FileInputStream(startScript)));
         // The flags are cleared before each scan so they describe only this script; an empty
         // assignment such as `SET WLS_PW=` leaves its flag false.
         scriptSetsUsername = false;
         scriptSetsPassword = false;

         while ((tmpstr = br.readLine()) != null) {
            tmpstr = tmpstr.trim();

            if (tmpstr.toUpperCase().startsWith("SET ")) {

               tmpstr = tmpstr.substring("SET ".length()).trim();

               if (level.equals("7.0") && tmpstr.startsWith("WLS_USER=")
                   && !tmpstr.equals("WLS_USER=")) {
                  username = tmpstr.substring("WLS_USER=".length());
                  scriptSetsUsername = true;
               }
               else if (tmpstr.startsWith("WLS_PW=")
                   && !tmpstr.equals("WLS_PW=")) {
                  password = tmpstr.substring("WLS_PW=".length());
                  scriptSetsPassword = true;
               }
            }
         }
         br.close();

      } else {

         if (level.equals("7.0"))
            startScript = new File(domain, "startWLS.sh");
         else
            startScript = new File(domain, "startWebLogic.sh");

         br = new BufferedReader(new InputStreamReader(new FileInputStream(startScript)));
         scriptSetsUsername = false;
         scriptSetsPassword = false;

         while ((tmpstr = br.readLine()) != null) {
            tmpstr = tmpstr.trim();

            // The prefix test ignores case, and the prefix is removed by length, so `Export
            // WLS_PW=x` becomes `WLS_PW=x`; lines without export are checked as well.
            if (tmpstr.toUpperCase().startsWith("EXPORT ")) {
               tmpstr = tmpstr.substring("export ".length()).trim();
            }

            if (level.equals("7.0") && tmpstr.startsWith("WLS_USER=")
                && !tmpstr.equals("WLS_USER=")) {
               username = tmpstr.substring("WLS_USER=".length());
               scriptSetsUsername = true;
            }
            else if (tmpstr.startsWith("WLS_PW=")
                && !tmpstr.equals("WLS_PW=")) {
               password = tmpstr.substring("WLS_PW=".length());
               scriptSetsPassword = true;
            }
         }
         br.close();

      }

      } catch (Exception e) { }

      if ((username == null) || (password == null)) return false;
      return true;
   }

   /**
    * Writes an edited copy next to the level's start script in domain, overwriting any earlier
    * copy, and returns that file or null on any exception. The Windows branch puts SET lines first
    * for values the script doesn't set and replaces its non-empty assignments. The Unix branch
    * replaces every matching assignment, empty ones included, and then runs chmod.
    */
   private File makeCopy() {

      File startScript = null;
      File startupScript = null;
      BufferedReader br = null;
      PrintWriter out = null;
      String tmpstr = null;

      try {

         if (System.getProperty("os.name").indexOf("Windows") != -1) {

            if (level.equals("7.0")) {
               startScript = new File(domain, "startWLS.cmd");
               startupScript = new File(domain, "startWLS_SyvoDex.cmd");
            }
            else {
               startScript = new File(domain, "startWebLogic.cmd");
               startupScript = new File(domain, "startWebLogic_SyvoDex.cmd");
            }
            br = new BufferedReader(new InputStreamReader(new FileInputStream(startScript)));
            out = new PrintWriter(new FileOutputStream(startupScript));

            // Manually inject the username and password into the cmd file.
            if (!scriptSetsUsername) out.println("SET WLS_USER=" + username);
            // Because these lines come first, later lines in the script can use them; the flags
            // keep the values from the most recent findLoginInfo scan that read the script.
            if (!scriptSetsPassword) out.println("SET WLS_PW=" + password);

            while ((tmpstr = br.readLine()) != null) {
               String line = tmpstr;

               tmpstr = tmpstr.trim();
               if (tmpstr.toUpperCase().startsWith("SET ")) {
                  tmpstr = tmpstr.substring("SET ".length()).trim();

                  if (level.equals("7.0") && tmpstr.startsWith("WLS_USER=")
                      && !tmpstr.equals("WLS_USER=")) {
                     out.println("SET WLS_USER=" + username);
                  }
                  else if (tmpstr.startsWith("WLS_PW=")
                      && !tmpstr.equals("WLS_PW=")) {
                     out.println("SET WLS_PW=" + password);
                  }
                  else out.println(line);
               }
               else out.println(line);
            }

            out.close();
            br.close();
         }
         else {
            if (level.equals("7.0")) {
               startScript = new File(domain, "startWLS.sh");
               startupScript = new File(domain, "startWLS_SyvoDex.sh");
            }
            else {
               startScript = new File(domain, "startWebLogic.sh");
               startupScript = new File(domain, "startWebLogic_SyvoDex.sh");
            }

            br = new BufferedReader(new InputStreamReader(new FileInputStream(startScript)));
            out  = new PrintWriter(new FileOutputStream(startupScript));

            while ((tmpstr = br.readLine()) != null) {
               String line = tmpstr;

               tmpstr = tmpstr.trim();
               if (tmpstr.toUpperCase().startsWith("EXPORT ")) {
                  tmpstr = tmpstr.substring("export ".length()).trim();
               }

               // No lines are put first in this branch, so credentials reach the copy only through
               // existing WLS_USER= or WLS_PW= lines, which are written back without any export
               // prefix.
               if (level.equals("7.0") && tmpstr.startsWith("WLS_USER=")) {
                  out.println("WLS_USER=" + username);
               }
               else if (tmpstr.startsWith("WLS_PW=")) {
                  out.println("WLS_PW=" + password);
               }
               else out.println(line);
            }
            out.close();
            br.close();

            // The copy is a new file, so it has to be made executable before exec() can run it
            // directly; start() runs it at once, so wait for chmod to finish.
            Runtime.getRuntime().exec(new String[] { "chmod", "a+x", startupScript.getCanonicalPath() })
               .waitFor();
         }

      } catch (Exception e) { return null; }

      return startupScript;
   }

   public boolean deploy(File archive) {
      String[]    command      = null;
      Vector      list         = null;
      Process     p            = null;
      BufferedReader stderr    = null;
      BufferedReader stdout    = null;
      String          tmpstr   = null;
      String      serverName   = null;
      StringTokenizer tokens   = null;
      String      weblogic     = null;
      String      filename     = null;
      String      basename     = null;
      String      username     = null;
      String      password     = null;
      String      sourcepath   = null;
      boolean       statusSeen = false;
      boolean       isArchive  = false;

      try {
         weblogic = (new File(libDir, "weblogic.jar")).getCanonicalPath();
         filename = archive.getName();
         basename = filename.substring(0, filename.lastIndexOf("."));

         if (!findLoginInfo() && !askForLogin()) return false;

         username = this.username;
         password = this.password;
         sourcepath = archive.getCanonicalPath();

         if (System.getProperty("os.name").indexOf("Windows") != -1) {
            // Only the local copies are quoted for the Windows command line; the cached fields
            // keep their plain values.
            username = "\"" + username + "\"";
            password = "\"" + password + "\"";
            sourcepath = "\"" + sourcepath + "\"";
            weblogic   = "\"" + weblogic + "\"";
         }

         // Quit if abort() has been called.
         if (skip) return false;

         // First asks the server for its name through weblogic.Admin GET and parses the first
         // output line, for example text holding "{Name=myserver}" gives "myserver"; if there is
         // no output line, the NullPointerException leads to false.
         if (!level.equals("7.0")) {
            JarFile jar   = null;
            String[] args = new String[15];
            args[0] = "java";
            args[1] = "-cp";
            args[2] = weblogic;
            args[3] = "weblogic.Admin";
            args[4] = "-url";
            args[5] = "t3://localhost:7001";
            args[6] = "-username";
            args[7] = username;
            args[8] = "-password";
            args[9] = password;
            args[10] = "GET";
            args[11] = "-type";
            args[12] = "Server";
            args[13] = "-property";
            args[14] = "Name";

            p = Runtime.getRuntime().exec(args, null, new File(installDir));

            // Get the data back; reuse existing objects.
            stdout  = new BufferedReader(new InputStreamReader(p.getInputStream()));
            tmpstr = stdout.readLine();

            tmpstr = tmpstr.substring(tmpstr.indexOf("{Name=") + "{Name=".length());
            serverName = tmpstr.substring(0, tmpstr.indexOf("}"));
            p = null;

            list = new Vector();
            list.add("java");
            list.add("-cp");
            list.add(weblogic);
            list.add("weblogic.deploy");
            list.add("-url");
            list.add("t3://localhost:7001");

            // Each entry longer than four characters that ends in .war, .jar or .ear, in any case,
            // adds a -component argument; for example "web/app.war" becomes "web/app:myserver".
            jar = new JarFile(archive);
            Enumeration en = jar.entries();
            while (en.hasMoreElements()) {
               isArchive = false;
               String entry = ((ZipEntry)en.nextElement()).getName();
               if (entry.length() > 4) {
                  tmpstr = entry.substring(entry.length() - 4);
                  if (tmpstr.equalsIgnoreCase(".war")) { isArchive = true; }
                  else if (tmpstr.equalsIgnoreCase(".jar")) { isArchive = true; }
                  else if (tmpstr.equalsIgnoreCase(".ear")) { isArchive = true; }

                  if (isArchive) {
                     list.add("-component");
                     tmpstr = entry.substring(0, entry.length() - 4) + ":" + serverName;
                     list.add(tmpstr);
                  }
               }
            }

            jar.close();
            // After the "deploy" keyword, the order of the arguments matters: password,
            // application name, then source path.
            list.add("deploy");
            list.add(password);
            list.add(basename);
            list.add(sourcepath);

            command = (String[])list.toArray(new String[0]);
            p = Runtime.getRuntime().exec(command, null, new File(installDir));

            // Get the data back; reuse existing objects.
            stdout  = new BufferedReader(new InputStreamReader(p.getInputStream()));
            stderr = new BufferedReader(new InputStreamReader(p.getErrorStream()));

            // Drains the error stream until standard output has data or the tool has exited, so the
            // child cannot block on a full error pipe before it prints its result.
            while (!skip && !stdout.ready() && p.isAlive()) {
               while (stderr.ready()) {
                  stderr.read();
               }
            }

            // Only the first line of standard output decides the result, and it must begin with
            // "Done deploying ".
            if (!skip && (tmpstr = stdout.readLine()) != null && tmpstr.startsWith("Done deploying ")) {
               return true;
            }
            return false;
         }

         // Level "7.0" uploads and activates the archive in one weblogic.Deployer call; the output
         // is then scanned for a header line that contains "Status".
         list = new Vector();
         list.add("java");
         list.add("-cp");
         list.add(weblogic);
         list.add("weblogic.Deployer");
         list.add("-user");
         list.add(username);
         list.add("-password");
         list.add(password);
         list.add("-name");
         list.add(basename);
         list.add("-source");
         list.add(sourcepath);
         list.add("-activate");
         list.add("-upload");

         command = (String[])list.toArray(new String[0]);
         p = Runtime.getRuntime().exec(command, null, new File(installDir));
         stdout  = new BufferedReader(new InputStreamReader(p.getInputStream()));

         while (!skip && (tmpstr = stdout.readLine()) != null) {          

            // After the header, a line succeeds when its third whitespace-separated token is
            // exactly "Success", for example "1 shop Success"; lines with fewer tokens are
            // skipped.
            if (statusSeen) {
               try {
                  tokens = new StringTokenizer(tmpstr, " \t");
                  tmpstr = tokens.nextToken();
                  tmpstr = tokens.nextToken();
                  tmpstr = tokens.nextToken();
                  if (tmpstr.equals("Success")) return true;
               } catch (NoSuchElementException e) { }
            }

            if (tmpstr.indexOf("Status") != -1) {
               statusSeen = true;
            }
         }
      } catch (Exception e) {
          return false;
      }

      return false;
   }

   /**
    * Sends SHUTDOWN through weblogic.Admin. If this object did not start the server, it waits for
    * that tool and returns true whatever its exit code; otherwise it reads the started server's
    * output until the stream closes, clears process, and returns true unless abort set skip.
    */
   public boolean stop() {
      String weblogic = null;
      Process p = null;
      BufferedReader br = null;
      String tmpstr = null;

      try {
         weblogic = (new File(libDir, "weblogic.jar")).getCanonicalPath();
         if (!findLoginInfo() && !askForLogin()) return false;

         String username = this.username;
         String password = this.password;

         if (System.getProperty("os.name").indexOf("Windows") != -1) {
            username = "\"" + username + "\"";
            password = "\"" + password + "\"";
            weblogic = "\"" + weblogic + "\"";
         }

         p = Runtime.getRuntime().exec(new String[] { "java", "-classpath", weblogic,
            "weblogic.Admin", "SHUTDOWN", "-username", username, "-password", password }, null,
            new File(installDir));

         if (process == null) {
            try {
               p.waitFor();
               return true;
            } catch (InterruptedException e) { return false; }
         } else {
            br = new BufferedReader(new InputStreamReader(process.getInputStream()));

            while (!skip && (tmpstr = br.readLine()) != null) {
            }
            process = null;
            if (!skip) return true;
         }

      } catch (Exception e) { 
      }

      return false;
   }

   /**
    * skip is never cleared in this class, so after abort every later wait loop on this instance
    * ends at once; a server started by start is killed and the reference to it dropped.
    */
   public void abort() {
      skip = true;
      if (process != null) {
         try {
            process.destroy();
            process = null;
         } catch (Exception e) { }
      }
   }
}
