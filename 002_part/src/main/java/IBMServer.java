/*
 * Drives an IBM WebSphere installation by running the scripts in its bin directory as child
 * processes. DrAdmin is used to read the version and test whether the server runs; startServer,
 * stopServer and SEAppInstall are also run. Each call picks the quoted .bat path on Windows or the
 * .sh path elsewhere, runs it with bin as its working directory, and decides the outcome by
 * matching lines of the script's standard output. abort sets the shared skip flag, which makes the
 * read loops in start, stop and deploy stop and return false, and it destroys the startServer
 * process kept in the process field. The static getInstalledServer asks the user for the home
 * directory and returns null when the user confirms skipping.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class IBMServer {

	private File serverDir = null;
	private File serverDirNoBin = null;
	/**
	 * Both fields are volatile so that a change made by abort on one thread is seen by read loops
	 * running on another.
	 */
	private volatile Process process = null;
	private volatile boolean skip = false;
	private FolderBrowser browser = null;

	public static void main(String[] args) {
		// A sample run: it starts and then stops a server at the default Unix location.
		IBMServer s = new IBMServer(new File("/opt/WebSphere/AppServer"));
		s.start();
		s.stop();
		System.exit(0);
	}

	// Constructor
	public IBMServer(File h) {
		serverDirNoBin = h;
		// Every script is looked up in, and run from, home/bin. If that directory is missing,
		// serverDir stays null and getWASHome returns null.
		serverDir = new File(serverDirNoBin, "bin");
		if (!serverDir.exists()) {
			serverDir = null;
		}
	}

	public File getWASHome() {
		return serverDir;
	}

	public static IBMServer getInstalledServer(Icon icon) {
		int returnVal;
		String[] answers = new String[] { "Skip", "Next" };
		FolderBrowser browser = new FolderBrowser();
		browser.setVisibleRowCount(10);
		// The browser opens at the default install location for the platform, which the user may
		// change.
		if (System.getProperty("os.name").indexOf("Windows") != -1) {
			browser.browseFile(new File("C:\\WebSphere\\AppServer"));
		} else {
			browser.browseFile(new File("/opt/WebSphere/AppServer"));
		}

		Container thePanel = new JPanel(new BorderLayout(100, 0));
		thePanel
				.add(
						"North",
						new JLabel(
								"<html>Please point out the home directory of your IBM<br>WebSphere Application Server, Advanced<br>Edition.<br></html>"));
		thePanel.add("Center", browser.getJScrollPane());
		thePanel.add("South", browser.getJTextFieldPanel());

		// Keep asking until a valid directory is chosen or the user confirms skipping
		while (true) {
			// The result 1 means "Next". "Skip" and closing the dialog both leave this loop.
			while ((returnVal = JOptionPane.showOptionDialog(null, thePanel, "Obtaining IBM WebSphere Installation Home Directory", JOptionPane.DEFAULT_OPTION,
					JOptionPane.QUESTION_MESSAGE, icon, answers, answers[1])) == 1) {
				// A folder counts as a WebSphere home only if bin/startServer.bat (on Windows) or
				// bin/startServer.sh (elsewhere) exists beneath it. If not, an explanation is
				// shown and the directory dialog reappears.
				File serverRoot = browser.getSelectedFolder();
				if (serverRoot != null) {
					if (System.getProperty("os.name").indexOf("Windows") != -1) {
						try {
							if ((new File(new File(serverRoot, "bin"), "startServer.bat")).exists()) {
								return new IBMServer(serverRoot);
							}
						} catch (Exception ex) {
						}
					} else {
						try {
							if ((new File(new File(serverRoot, "bin"), "startServer.sh")).exists()) {
								return new IBMServer(serverRoot);
							}
						} catch (Exception ex) {
						}
					}
					JOptionPane
							.showMessageDialog(
									null,
									"The directory you chose does not seem to be an IBM WebSphere\n"
											+ "Application Server, Advanced Edition installation directory. It is\n"
											+ "possible that you either did not pick the home directory of your\n"
											+ "Application Server but a subdirectory, or that this installer cannot\n"
											+ "detect the version of your Application Server.\n\n"
											+ "Note that this installer can deploy this J2EE Application only onto\n"
											+ "an IBM WebSphere Application Server, Advanced Edition V4.x,\n"
											+ "V5.0 Technology Preview, or compatible. Please click OK to return\n"
											+ "to the previous screen.\n ", "Invalid IBM WebSphere Home Directory",
									JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(null,
							"Please select the installation home directory of your\n" + "IBM WebSphere Application Server.\n ",
							"Invalid IBM WebSphere Home Directory", JOptionPane.INFORMATION_MESSAGE);
				}
			}
			// This is reached after Skip (0) or after closing the dialog (-1). A Yes answer (0)
			// returns null. No or closing the confirmation restarts the outer loop and shows the
			// directory dialog again.
			if (JOptionPane.showOptionDialog(null, "Are you sure you wish to cancel the deployment of this J2EE\n"
					+ "Application on the IBM WebSphere Server?\n\n" + "If you choose to skip this step, please refer to the included\n"
					+ "PDF documentation on how to manually deploy this J2EE\n" + "Application on your Application Server.\n ",
					"Cancel Deployment on IBM WebSphere", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null,
					null) == 0) {
				return null;
			}
		}
	}

	public String getVersion() {
		// This is the fallback when the script fails, cannot run, or prints an unrecognised second
		// line.
		String version = "V4.0";
		try {
			String exe = null;
			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				exe = "\"" + (new File(serverDir, "DrAdmin.bat").getCanonicalPath()) + "\"";
			} else {
				exe = (new File(serverDir, "DrAdmin.sh")).getCanonicalPath();
			}
			Process process = Runtime.getRuntime().exec(new String[] { exe, "-version" }, null, serverDir);
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// The first output line is skipped, and only the second is examined.
			in.readLine();
			String line = in.readLine();
			release(process);
			if (line.equals("WebSphere Technology for Developers V5.0")) {
				version = "V5.0";
			} else if (line.startsWith("WebSphere Application Server, Advanced") && line.indexOf("Edition V4") != -1) {
				// The version is taken from the "V" onwards. For example, "WebSphere Application
				// Server, Advanced Single Server Edition V4.0.1" gives the index of "Edition V4"
				// plus 8, which yields "V4.0.1".
				version = line.substring(line.indexOf("Edition V4") + "Edition ".length());
			}
		} catch (Exception ex) {
		}
		return version;
	}

	public boolean isStarted() {
		try {
			String exe = null;
			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				exe = "\"" + (new File(serverDir, "DrAdmin.bat").getCanonicalPath()) + "\"";
			} else {
				exe = (new File(serverDir, "DrAdmin.sh")).getCanonicalPath();
			}
			// Output is read until the exact running message appears. If output ends without it,
			// or the command throws, the method returns false.
			Process process = Runtime.getRuntime().exec(new String[] { exe, "-defaultConfiguration", "-testConnection" }, null, serverDir);
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			while ((line = in.readLine()) != null) {
				if (line.equals("The runtime utility server is running.")) {
					release(process);
					return true;
				}
			}
			release(process);
		} catch (Exception ex) {
		}
		return false;
	}

	public boolean start() {
		// Returns at once if the server already answers the connection test, without running
		// startServer.
		if (isStarted()) {
			return true;
		}
		try {
			String exe = null;
			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				exe = "\"" + (new File(serverDir, "startServer.bat").getCanonicalPath()) + "\"";
			} else {
				exe = (new File(serverDir, "startServer.sh")).getCanonicalPath();
			}
			Process process = Runtime.getRuntime().exec(new String[] { exe }, null, serverDir);
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// Standard error is passed to StreamDrainer.drain, while standard output is read line
			// by line below.
			StreamDrainer.drain(new InputStreamReader(process.getErrorStream()));
			// The process is kept in the field so that abort can destroy it while this loop is
			// blocked reading.
			this.process = process;
			String line = null;
			while (((skip == false) && ((line = in.readLine()) != null))) {
				// A failure message is not final: the connection test decides, since the server
				// may already be running.
				if (line.endsWith("The server launch failed.")) {
					if (isStarted()) {
						return true;
					} else {
						return false;
					}
				}
			}
			// If output ends without a failure line, this counts as success. If abort set skip,
			// the method returns false instead.
			if (!skip) {
				return true;
			}
		} catch (Exception ex) {
		}
		return false;
	}

	public boolean start(JTextArea ta) {
		if (isStarted()) {
			return true;
		}
		try {
			String exe = null;
			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				exe = "\"" + (new File(serverDir, "startServer.bat").getCanonicalPath()) + "\"";
			} else {
				exe = (new File(serverDir, "startServer.sh")).getCanonicalPath();
			}
			Process process = Runtime.getRuntime().exec(new String[] { exe }, null, serverDir);
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			StreamDrainer.drain(new InputStreamReader(process.getErrorStream()));
			this.process = process;
			String line = null;
			while (((skip == false) && ((line = in.readLine()) != null))) {
				// Lines are trimmed from the top before each append while the count is at least
				// rows minus 2, so the area shows a rolling tail of the output.
				while (ta.getLineCount() >= (ta.getRows() - 2)) {
					ta.replaceRange(null, 0, ta.getLineEndOffset(0));
				}
				ta.append(line + "\n");
				if (line.endsWith("The server launch failed.")) {
					if (isStarted()) {
						return true;
					} else {
						return false;
					}
				}
			}
			if (!skip) {
				return true;
			}
		} catch (Exception ex) {
		}
		return false;
	}

	public boolean restart() {
		// stop runs first. If the server still answers the test afterwards, start returns true
		// without relaunching.
		stop();
		return start();
	}

	public boolean restart(JTextArea ta) {
		stop();
		return start(ta);
	}

	public boolean stop() {
		try {
			String exe = null;
			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				exe = "\"" + (new File(serverDir, "stopServer.bat").getCanonicalPath()) + "\"";
			} else {
				exe = (new File(serverDir, "stopServer.sh")).getCanonicalPath();
			}
			Process process = Runtime.getRuntime().exec(new String[] { exe }, null, serverDir);
			// If skip is already set, the output is not read and the method returns false.
			// Otherwise all output is consumed and the method waits for the script to exit,
			// returning true whatever the exit code is.
			if (!skip) {
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
				while (in.readLine() != null) {
				}
				process.waitFor();
			} else {
				return false;
			}
			return true;
		} catch (Exception ex) {
		}
		return false;
	}

	public boolean deploy(File ear) {
		try {
			String exe = null;
			String filename = ear.getCanonicalPath();
			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				exe = "\"" + (new File(serverDir, "SEAppInstall.bat").getCanonicalPath()) + "\"";
				// On Windows, the EAR path is quoted as well as the script path.
				filename = "\"" + filename + "\"";
			} else {
				exe = (new File(serverDir, "SEAppInstall.sh")).getCanonicalPath();
			}

			// SEAppInstall runs with interactive prompts and JSP precompilation both turned off.
			String cmdArray[] = new String[] { exe, "-install", filename, "-interactive", "false", "-precompileJsp", "false" };

			Process process = Runtime.getRuntime().exec(cmdArray, null, serverDir);

			BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			while ((skip == false) && ((line = out.readLine()) != null)) {
				// Either of two output lines counts as success. If output ends without one, the
				// method returns false.
				if (line.equals("Installation Completed Successfully")) {
					return true;
				}
				if (line.endsWith("Installation Stopping: Return Code 0.")) {
					return true;
				}
			}
		} catch (Exception ex) {
		}
		return false;
	}

	public boolean deploy(File ear, JTextArea ta) {
		try {
			String exe = null;
			String filename = ear.getCanonicalPath();
			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				exe = "\"" + (new File(serverDir, "SEAppInstall.bat").getCanonicalPath()) + "\"";
				filename = "\"" + filename + "\"";
			} else {
				exe = (new File(serverDir, "SEAppInstall.sh")).getCanonicalPath();
			}

			String cmdArray[] = new String[] { exe, "-install", filename, "-interactive", "false", "-precompileJsp", "false" };

			Process process = Runtime.getRuntime().exec(cmdArray, null, serverDir);

			BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			while ((skip == false) && ((line = out.readLine()) != null)) {
				// The text area is trimmed from the top in the same way as in start(JTextArea)
				// before each line is appended.
				while (ta.getLineCount() >= (ta.getRows() - 2)) {
					ta.replaceRange(null, 0, ta.getLineEndOffset(0));
				}
				ta.append(line + "\n");
				if (line.equals("Installation Completed Successfully")) {
					return true;
				}
				if (line.endsWith("Installation Stopping: Return Code 0.")) {
					return true;
				}
			}
		} catch (Exception ex) {
		}
		return false;
	}

	public void abort() {
		// Setting skip first makes running loops exit on their next check, even when no process is
		// stored.
		skip = true;
		if (process != null) {
			try {
				process.destroy();
			} catch (Exception ex) {
			}
			// The field is cleared so that a later abort does not destroy the same process twice.
			process = null;
		}
	}

	private static void release(Process p) {
		try {
			// Closing each pipe separately means a failure on one close skips the remaining
			// closes, but destroy still runs.
			p.getInputStream().close();
			p.getErrorStream().close();
			p.getOutputStream().close();
		} catch (Exception ex) {
		}
		p.destroy();
	}
}
