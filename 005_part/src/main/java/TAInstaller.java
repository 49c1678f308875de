import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class TAInstaller extends Window implements Installer {
	
	/** Name of the directory to contain temporary installation data */
	public static final String tempDirName = "Temp";
	
	/** Name of the jar file containing installation data */
	public static final String jarName = "TAJ2EE.jar";

	/** The full name (directory + filename) of the textured background
	 * image file */
	public static final String backgroundFileName = "Images/background.jpg";

	/** The filename of what to name the background image file after it
	 * has been extracted to the temporary directory */
	public static final String backgroundOutputName = "background.jpg";

	/** The full name (directory + filename) of the icon image file */
	public static final String iconFileName = "Images/comp_ejb.gif";
	
	/** The filename of what to name the icon file after it has been
	 * extracted to the temporary directory */
	public static final String iconOutputName = "comp_ejb.gif";	
	
	/** The filename of what to name the license text file after it
	 * has been extracted to the temporary directory. Note that the filename
	 * of this resource within the jar file is different */
	public static final String licenseOutputName = "LICENSE.TXT";

	/** The full name (directory + filename) of the finale image file */
	public static final String finaleFileName = "Images/finale.jpg";
	
	/** The filename of what to name the finale file after it has been
	 * extracted to the temporary directory */
	public static final String finaleOutputName = "finale.jpg";	
	
	/** The full name (directory + filename) of the application servers
	 * image file */
	public static final String applicationServersFileName = "ejb/appserv.gif";
	
	/** The filename of what to name the applicationServers file after it has been
	 * extracted to the temporary directory */
	public static final String applicationServersOutputName = "appserv.gif";	

	/** The name of the directory (within the jar) containing the CDDs and
	 * EJB Jars for deployment */
	public static final String packsDirName = "TA/";


	/**
	 * The name of the directory which will contain the extracted
	 * installation files under the chosen destination */
	public static final String destinationDirName = "TAJ2EE/";


	/** The main background image drawn onto this window. */
	private Image bgImage;

	/** An "image" used to double buffer our background image */
	private Image offscreen = null;

	/** The graphics object used to draw on the offscreen image */	
	private Graphics tg;


	/** The directory containing TAJ2EE_* (to install) */
	private File destination;
	
	/** Whether the user checked the finale panel's 'View README' CheckBox */
	private boolean readme;
	
	/** Whether the user checked the finale panel's 'Execute Index' CheckBox */
	private boolean launch;
	
	/** Whether installation of this package's EJBs on the Application Server
	 * has been successful or not */
	private boolean success = true;
	
	/** The name of the application server detected on the client machine */
	private String appServerName = null;

	/** Whether an extraction from the jar has failed */
	private static boolean extractionFailed = false;


	/** Array of Windows 95/98/ME internet browser programs, tried in order */
	private static final String[] windowsBrowsers = {
		"start",
		"Iexplore.exe",
		"C:\\Program Files\\Internet Explorer\\Iexplore.exe",
		"netscape",
		"C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
		"opera",
	};

	/** Array of Windows NT internet browser programs, tried in order */
	private static final String[] ntBrowsers = {
		"Iexplore.exe",
		"C:\\Program Files\\Internet Explorer\\Iexplore.exe",
		"Netscape.exe",
		"C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
	};

	/** Array of other internet browser programs. */
	private static final String[] otherBrowsers = {
		"Iexplore.exe",
		"C:\\Program Files\\Internet Explorer\\Iexplore.exe",
		"netscape",
		"C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
		"/usr/bin/mozilla",
		"/usr/lib/netscape/netscape-communicator",
	};


	// ********************************************************************
	// Function: main
	// Arguments: String[]
	// Purpose:
	//     Creates a TAInstaller object
	// ********************************************************************
	public static void main(String[] args)
	{
		File tempDir;
		File destFile;
		File license;
		
		// Extract the images and the license text file from the jar
		tempDir = new File(tempDirName);	
		try
		{
			// mkdirs returns false rather than throwing when the directory already exists, so an
			// existing Temp directory is reused.
			tempDir.mkdirs();
		}
		catch(Exception e)
		{
			// Do not handle, if it didn't work it's because it already exists
		}
		// Register the directory before its files: deleteOnExit removes entries in reverse order
		// of registration, so the files go first and the directory is empty when its turn comes.
		tempDir.deleteOnExit();

		destFile = new File(tempDirName, backgroundOutputName);
		// Every extraction below is independent. A failure leaves that file absent and gives the
		// caller no signal. Both the jar name and Temp resolve against the working directory.
		extractFromJar(jarName,
		               backgroundFileName,
		               destFile);
		destFile.deleteOnExit();		

		destFile = new File(tempDirName, iconOutputName);
		extractFromJar(jarName,
		               iconFileName,
		               destFile);
		destFile.deleteOnExit();		

		// The license sits in the jar under packsDirName, so "TA/LICENSE.TXT" is written to
		// Temp/LICENSE.TXT.
		license = new File(tempDirName, licenseOutputName);
		extractFromJar(jarName,
		               packsDirName + licenseOutputName,
		               license);
		license.deleteOnExit();		

		destFile = new File(tempDirName, finaleOutputName);
		extractFromJar(jarName,
		               finaleFileName,
		               destFile);
		destFile.deleteOnExit();		

		destFile = new File(tempDirName, applicationServersOutputName);
		extractFromJar(jarName,
		               applicationServersFileName,
		               destFile);
		destFile.deleteOnExit();		

		// Create installer object
		new TAInstaller();
	}


	// ********************************************************************
	// Function: extractFromJar
	// Arguments: String, String, File
	// Purpose:
	//     A failure sets extractionFailed. If a file couldn't be extracted
	// chances are the whole installation is screwed.
	// ********************************************************************
	public static void extractFromJar(String sourceJarName,
	                                   String sourceFileName,
	                                   File   destinationFile)
	{
		JarFile      jarFile = null;		
		InputStream  in;
		ZipEntry     ze;		
		FileOutputStream out = null;
		byte[]       b;
		int          n;

		// Any exception, such as a missing jar or entry, is swallowed here, and the destination
		// file may not exist afterwards.
		try
		{
			jarFile = new JarFile(sourceJarName);
			ze = jarFile.getEntry(sourceFileName);
			in = jarFile.getInputStream(ze);
			// An existing file at the destination is overwritten.
			out = new FileOutputStream(destinationFile);

			b = new byte[4096];
		
			// read returns -1 at end of stream, which ends the copy. Chunks are at most 4096
			// bytes.
			while((n = in.read(b)) > 0)
				out.write(b, 0, n);
		}
		catch(Exception e) { extractionFailed = true; }
		finally
		{
			try { if(out != null) out.close(); } catch(Exception ce) {}
			try { if(jarFile != null) jarFile.close(); } catch(Exception ce) {}
		}
	}


	// ********************************************************************
	// Function: extractDirFromJar
	// Arguments: String, String, String, File
	// Purpose:
	//     This function extracts a directory from the jar to the given path.
	// Parameters:
	//     sourceJarFile: the jar to extract from
	//     sourceDirPath: the directory to extract in the jar
	//     destinationDirPath: the determined destination directory name. It
	//         is not necessarily the same as the directory in the jar
	//     baseDir: the base path relative to which the destinationDirPath
	//         will be given
	// ********************************************************************
	public static void extractDirFromJar(String sourceJarFile,
	                                     String sourceDirPath,
	                                     String destinationDirPath,
	                                     File baseDir)
	{
		String       outFileName;
		JarFile      jarFile;
		ZipEntry     ze;
		Enumeration  e;
		File         outFile;

		try
		{
			jarFile = new JarFile(sourceJarFile);
			e = jarFile.entries();
			
			// Loop through all the entries in the jar
			while(e.hasMoreElements())
			{
				ze = (ZipEntry)(e.nextElement());
				
				outFileName = ze.getName();

				// If the current entry starts with the sourceDirPath, create
				// the file
				if(outFileName.startsWith(sourceDirPath))
				{
					// Replace the sourceDirPath part by the destinationDirPath
					outFileName = destinationDirPath +
					              outFileName.substring(sourceDirPath.length());
					
					// Example: baseDir C:\x and entry "TA/a/b.txt" with destinationDirPath
					// "TAJ2EE/" give C:\x\TAJ2EE\a\b.txt.
					outFile = new File(baseDir, outFileName);
	
					// If the entry is a directory, create the directory
					if(ze.isDirectory())
					{
						try
						{
							outFile.mkdirs();
						}
						catch(Exception ee)
						{
							// Do not handle, if it didn't work it's because
							// it already exists
						}
					}
					else
					{
						// If the entry is a file, extract the file to the
						// destination path
						extractFromJar(sourceJarFile, ze.getName(), outFile);
					}		
				}
			}
			jarFile.close();
		}
		catch(Exception ee) { extractionFailed = true; }
	}


	// ********************************************************************
	// Function: Constructor
	// Arguments: 
	// Purpose:
	//     Creates the installer window and pops up the window 
	// ********************************************************************
	public TAInstaller()
	{
		// A Window must have an owner Frame. A new, never shown Frame fills that role.
		super(new Frame());

		String[] opt;
		FolderBrowser browser;
		JTextArea licenseArea;
		JPanel destBox;
		BufferedReader licenseReader;
		String s;
		String destinationName;
		File readmeFile;
		JTextArea readmeArea;
		BufferedReader readmeReader;
		String indexUrl;
		int answer;

		// Create a Swing look and feel
		try
		{
			// The look and feel at index 2 depends on the running JVM. With fewer than three
			// installed, the exception keeps the default.
			UIManager.setLookAndFeel(
			UIManager.getInstalledLookAndFeels()[2].getClassName());
		}
		catch(Exception e) { /* No worries, nothing enormously essential */ }

		// Create our image from the background image file
		try
		{
			bgImage = new ImageIcon(tempDirName + "/" + backgroundOutputName).getImage();
		}
		catch(Exception e) { System.exit(0); }

		// Set the window size to the screen size
		setSize(Toolkit.getDefaultToolkit().getScreenSize());
		setLocation(0, 0);

		// Show the window
		show();

		try
		{
			opt = new String[2];
			opt[0] = "   OK   ";
			opt[1] = "Exit";
			
			// Start at 1 so the welcome dialog is shown at least once.
			answer = 1;
			while(answer != 0)
			{
				answer = JOptionPane.showOptionDialog(this, "This will install the SyvoDex Technical\nAnalysis J2EE(TM) Application onto your\nsystem.\n\nPress OK to continue or Exit to abort.",
				                                     "SyvoDex Technical Analysis Installation",
				                                     JOptionPane.DEFAULT_OPTION,
				                                     JOptionPane.INFORMATION_MESSAGE,
				                                     new ImageIcon(tempDirName + "/" +
				                                                  iconOutputName),
				                                     opt,
				                                     opt[0]);
				// -1 means the dialog was closed and 1 means Exit. Both go to the exit
				// confirmation. If the user picks Continue there, the loop shows the welcome
				// again. Only 0 (OK) leaves the loop.
				if((answer == -1) || (answer == 1))
					confirmExit();
			}
		}
		catch(Exception e) { System.exit(0); }

		try
		{
			licenseReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(tempDirName, licenseOutputName))));
			// Rows scale with screen height: 768 pixels / 32 = 24 rows, at 47 columns.
			licenseArea = new JTextArea(Toolkit.getDefaultToolkit().getScreenSize().height / 32, 47);
			licenseArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
			while((s = licenseReader.readLine()) != null)
				licenseArea.append(s + "\n");
			licenseReader.close();
			// Disabling the area makes the license read-only.
			licenseArea.setEnabled(false);

			new LicenseDialog(licenseArea, this);			
		}
		catch(Exception e) { System.exit(0); }

		destinationName = destinationDirName;
		// Removes the last character for display, so "TAJ2EE/" becomes "TAJ2EE". This is correct
		// only while the only '/' is the trailing one.
		if(destinationName.indexOf('/') >= 0)
			destinationName = destinationDirName.substring(0, destinationDirName.length() - 1);

		opt = new String[2];
		opt[0] = "Next";
		opt[1] = "Exit";

		browser = new FolderBrowser();
		browser.setVisibleRowCount(15);
		browser.browseFile(new File(""));

		destBox = new JPanel(new BorderLayout(100, 0));		
		destBox.add("North", createTextJPanel("Please select a destination directory for the installation\nfiles. All installation files will be placed within a directory\nnamed `" + destinationName + "' under the destination\ndirectory. If this directory does not exist it will be created\nfor you.\n \nPress Next when done, or Exit to abort installation.\n "));		
		destBox.add("Center", browser.getJScrollPane());
		destBox.add("South", browser.getJTextFieldPanel());

		while(true)
		{
			if(JOptionPane.showOptionDialog(this,
			                                destBox,
			                                "Select Installation Directory",
			                                JOptionPane.DEFAULT_OPTION,
			                                JOptionPane.QUESTION_MESSAGE,
			                                null,
			                                opt,
			                                opt[0]) != 0)
			{
				// confirmExit returns only if the user chose Continue, and the directory dialog is
				// then shown again.
				confirmExit();
				continue;
			}

			// A null selection shows a hint and loops back to the directory dialog.
			destination = browser.getSelectedFolder();
			if(destination == null)
			{
				JOptionPane.showMessageDialog(this,
			                                   "Please select a destination directory for the installation\nof this J2EE Application.",
			                                   "Unspecified Destination Directory",
			                                   JOptionPane.INFORMATION_MESSAGE);
			}
			else
			{
				if(new File(destination, destinationDirName).exists())
				{
					if(new File(destination, destinationDirName).isDirectory())
					{
						answer = 0;
						while(answer != 1)
						{
							// With YES_NO_CANCEL the result is 0 Yes, 1 No, 2 Cancel, -1 closed.
							// Yes breaks out. No ends the loop. Cancel asks about exiting and, on
							// Continue, asks again, as does closing.
							answer = JOptionPane.showConfirmDialog(this, "The destination path you have just chosen already contains\na directory called `" + destinationName + "'. Are you sure\nyou wish to install this J2EE Application in this directory?\n ", "Destination Directory Already Exists", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
							if(answer == 0)
								break;
							if(answer == 2)
								confirmExit();
						}
						// Any answer but Yes returns to the directory dialog.
						if(answer != 0)
							continue;
					}
					else
					{
						if(new File(destination, destinationDirName).isFile())
							JOptionPane.showMessageDialog(this, "The destination path you chose contains a file with the same\nname as the destination directory for this J2EE Application. You\nshould either move the file from its current location or choose\nanother destination directory.\n ", "Filename Conflict: " + destinationName, JOptionPane.INFORMATION_MESSAGE);
						// A name clash that is not a directory always returns to the directory
						// dialog, with the message shown only for a plain file.
						continue;
					}
				}

				// Jar entries under "TA/" land under destination/"TAJ2EE/", for example
				// "TA/README.TXT" becomes destination/TAJ2EE/README.TXT.
				extractionFailed = false;
				extractDirFromJar(jarName, packsDirName,
				                  destinationDirName, destination);
				if(extractionFailed)
					abortFailedExtraction();
				
				// Detect the application servers
				new DetectServersDialog(this);
				// appServerName is private and set only through setApplicationServer. If it stays
				// null, or matches no known prefix, no deployment runs.
				if (appServerName != null){
					if (appServerName.startsWith("IBM"))
						installOnWebSphere();
					else if (appServerName.startsWith("BEA"))
						installOnWebLogic();
					else if (appServerName.startsWith("Oracle"))
						installOnOracle9i();
					else if (appServerName.startsWith("Ironflare"))
						installOnOrion();
					else if (appServerName.startsWith("JBoss"))
						installOnJBoss();
					else if (appServerName.startsWith("Borland"))
						installOnBorland();
				} 
					
				// success starts true, so the finish dialog appears unless setSuccessful(false)
				// was called.
				if(success)
					new FinishDialog(this);
				else
					new EFinitoDialog(this);
					
				// Show the README and open the HTML interface for TAJ2EE Web
				if(readme)
				{
					try
					{
						readmeFile = new File(new File(destination, destinationDirName), "README.TXT");
						readmeReader = new BufferedReader(new InputStreamReader(new FileInputStream(readmeFile)));
						readmeArea = new JTextArea(25, 81);		
						readmeArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
			
						// Read and append the readme file to the JTextArea we're creating
						while((s = readmeReader.readLine()) != null)
							readmeArea.append(s + "\n");			
			
						readmeReader.close();
						readmeArea.setEnabled(false);
						
						JOptionPane.showMessageDialog(this, new JScrollPane(readmeArea), "README: SyvoDex Technical Analysis", JOptionPane.INFORMATION_MESSAGE);
					} catch(Exception e) {}
				}
								
				if(launch)
				{
					try
					{
						indexUrl = new File(new File(destination, destinationDirName), "Index.html").toURL().toString();
						// An os.name containing "Windows 9" uses the first list. Any other Windows
						// name uses the second, and everything else uses the third.
						if(System.getProperty("os.name").indexOf("Windows 9") >= 0)
						{
							for(int i = 0; i < windowsBrowsers.length; i++)
							{
								try
								{
									// exec throws when the program cannot be started, which moves
									// on to the next entry. The first program that starts ends the
									// search, whether or not it opens the page.
									Runtime.getRuntime().exec(new String[] {windowsBrowsers[i], indexUrl});
									break;
								}
								catch(Exception e) {}
							}
						}
						else if(System.getProperty("os.name").indexOf("Windows") >= 0)
						{
							for(int i = 0; i < ntBrowsers.length; i++)
							{
								try
								{
									Runtime.getRuntime().exec(new String[] {ntBrowsers[i], indexUrl});
									break;
								}
								catch(Exception e) {}
							}
						}
						else
						{
							for(int i = 0; i < otherBrowsers.length; i++)
							{
								try
								{
									Runtime.getRuntime().exec(new String[] {otherBrowsers[i], indexUrl});
									break;
								}
								catch(Exception e) {}
							}
						}
					} catch(Exception e) {}
				}
				// The installer ends after the first completed pass. The outer loop repeats only
				// for choices that send the user back.
				System.exit(0);
				return;
			}
		}
	}

	public void setApplicationServer(String appServerName){
		this.appServerName = appServerName;
	}

	public void setFinaleChoice(boolean readme, boolean launch){
		this.readme = readme;
		this.launch = launch;
	}

	// ********************************************************************
	// Function: createTextJPanel
	// Arguments: Object
	// Purpose:
	//     Create a JPanel containing the text argument as lines, and return
	// the JPanel
	// Arguments:
	//     text: the text to be displayed in the created JPanel
	// ********************************************************************
	public static JPanel createTextJPanel(Object text)
	{
		JPanel 		panel;
		StringTokenizer tokenizer;
		JLabel[] 	labels;
	
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		// Both \r and \n are delimiters, and runs of them yield no empty tokens, so a blank line
		// vanishes. The callers use "\n \n" to get a visible empty row.
		tokenizer = new StringTokenizer(text.toString(), "\r\n");
		// The count is taken before any token is consumed, so the array size matches the lines.
		labels = new JLabel[tokenizer.countTokens()];		
		for(int i = 0; i < labels.length; i++)
		{
			labels[i] = new JLabel((String)(tokenizer.nextElement()));
			labels[i].setForeground(UIManager.getColor("OptionPane.messageForeground"));
			panel.add(labels[i]);
		}

		return panel;
	}


	// ********************************************************************
	// Function: setDestination
	// Arguments: File
	// Purpose:
	//     Sets the destination File
	// ********************************************************************
	public void setDestination(File f)
	{
		destination = f;
	}


	// ********************************************************************
	// Function: getPacksDirName
	// Arguments: 
	// Purpose:
	//     Returns the name of the directory within the destination that
	// will contain all the CMP packs. Strips off the '/' at the end.
	// ********************************************************************
	public String getPacksDirName()
	{
		String s;

		s = packsDirName;

		// Removes the last character, so "TA/" becomes "TA". This is correct only while the only
		// '/' is the trailing one.
		if(s.indexOf('/') >= 0)
			s = packsDirName.substring(0, packsDirName.length() - 1);

		return s;
	}


	// ********************************************************************
	// Function: getDeploymentDir
	// Arguments: 
	// Purpose:
	//     Returns the full path to the Deployment directory
	// ********************************************************************
	public File getDeploymentDir()
	{
		return new File(new File(destination, destinationDirName), "Deployment");
	}


	// ********************************************************************
	// Function: getDeploymentEJB2Dir
	// Arguments: String, String
	// Purpose:
	//     Returns the full path to the deployment directory for EJB2.0
	// servers, or if it doesn't exist, the full path to the deployment
	// directory containing another deployment descriptor.
	// ********************************************************************
	public File getDeploymentEJB2Dir(String ejb2path, String ejb11path)
	{
		// The existence of "Deployment Ejb2.0" decides the result. Example:
		// destination/TAJ2EE/Deployment Ejb2.0/ejb2path if it exists, otherwise
		// destination/TAJ2EE/Deployment/ejb11path.
		File ejb2dir = new File(new File(destination, destinationDirName), "Deployment Ejb2.0");
		if(ejb2dir.exists())
			return new File(ejb2dir, ejb2path);
		else
			return new File(getDeploymentDir(), ejb11path);
	}


	// ********************************************************************
	// Function: update
	// Arguments: Graphics
	// Purpose:
	//     Directs update calls to paint, for the doublebuffering
	// Arguments:
	//     g: the Graphics object
	// ********************************************************************
	public void update(Graphics g)
	{
		// Calling paint directly skips the default clearing of the window, so the buffered image
		// is copied over without a blank flash.
		paint(g);
	}


	// ********************************************************************
	// Function: paint
	// Arguments: Graphics
	// Purpose:
	//     Main drawing routine, uses doublebuffering to all stuff in the
	// offscreen image then copies over
	// Arguments:
	//     g: the Graphics object
	// ********************************************************************
	public void paint(Graphics g)
	{
		// The buffer is built once, on the first paint, at the window size of that moment. A later
		// size change keeps the old buffer.
		if(offscreen == null)
		{
			offscreen = createImage(getSize().width, getSize().height);
			tg = offscreen.getGraphics();
			// The background is scaled to fill the whole window.
			tg.drawImage(bgImage, 0, 0, getSize().width, getSize().height, this);
		}	

		//Now we just have to draw the buffer onto the original Graphics object
		g.drawImage(offscreen, 0, 0, this);
	}
	
	
	// ********************************************************************
	// Function: confirmExit
	// Arguments: 
	// Purpose:
	//     Checks if the user really wants to exit during the installer.
	// ********************************************************************
	public void confirmExit()
	{
		String[]     opt;
		
		opt = new String[2];
		opt[0] = "Exit";
		opt[1] = "Continue";
		// Continue is the default button. Only Exit (0) quits, and closing the dialog (-1) resumes
		// the installation.
		if(JOptionPane.showOptionDialog(this, "Do you really want to exit?\n\nIf you wish to abort the installation, press\nagain the Exit button. To resume the installation\nprocess, please click the Continue button.\n ", "Exit Installation", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, opt, opt[1]) == 0)
			System.exit(0);
	}
	
	
	// ********************************************************************
	// Function: setSuccessful
	// Arguments: boolean
	// Purpose:
	//     The EJB installation tracks whether it was successful or not, and
	// calls this function to report it.
	// ********************************************************************
	public void setSuccessful(boolean b)
	{
		success = b;
	}


	// ********************************************************************
	// Function: extractFromJar
	// Arguments: String, File
	// Purpose:
	//     Extracts one entry of this installer's own jar.
	// ********************************************************************
	public void extractFromJar(String fileName, File outFile)
	{
		extractFromJar(jarName, fileName, outFile);
	}

	private void installOnWebLogic()
	{


		BEAServer[]  beaservers;
		BEAServer  beaserver = null;



		beaservers = BEAServer.getInstalledBEAServers();

		// With several servers the user chooses, with one it is used directly, and with none
		// beaserver stays null and nothing is deployed.
		if(beaservers.length > 1)
			beaserver = chooseBEAServer(beaservers);
		else if(beaservers.length == 1)
			beaserver = beaservers[0];


		if(beaserver != null)
    			new WebLogicInstallation(beaserver, this);
	}


	private BEAServer chooseBEAServer(BEAServer[] beaservers)
	{



		String[] opt;

		opt = new String[2];
		opt[0] = "Skip";
		opt[1] = "Next";
		String[] beastrings = new String[beaservers.length];
		for(int i = 0; i < beaservers.length; i++)
			beastrings[i] = "Version " + beaservers[i].getLevel() + " - " + beaservers[i].getInstallDir();
		JComboBox combo = new JComboBox(beastrings);

		for(;;)
		{
			// If this window is not visible, no dialog is shown and the first server is used.
			if(!isVisible())
				return beaservers[0];
			// 1 is Next. Skip (0) or closing (-1) falls through to the confirmation.
			if(JOptionPane.showOptionDialog(this, new Object[] {"Please choose your BEA WebLogic Server for deployment from\nthe drop-down list below. These are the BEA Servers currently\ninstalled on your machine.", combo}, "Select BEA WebLogic Server", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, opt, opt[1]) == 1)
				return beaservers[combo.getSelectedIndex()];
			// With YES_NO_OPTION and no custom options, 0 is Yes, which skips deployment. No or
			// closing the dialog shows the server choice again.
			if(JOptionPane.showOptionDialog(this, "Are you sure you wish to cancel the deployment of this J2EE\nApplication on the BEA WebLogic Server?\n\nIf you choose to skip this step, please refer to the included\nPDF documentation on how to manually deploy this J2EE\nApplication on your Application Server.\n ", "Cancel Deployment on BEA WebLogic", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null) == 0)
				return null;
		}
	}
	
	public void installOnWebSphere()
{
	IBMServer ibmServer;
	
	// A null result means no server was found or chosen, and deployment is skipped. The other
	// install methods below follow the same rule.
	ibmServer = IBMServer.getInstalledServer(
				new ImageIcon(tempDirName + "/" + applicationServersOutputName));
	
	if (ibmServer != null)
		new WebSphereInstallation(ibmServer, this);
}

	public void installOnOracle9i()
{
	Oracle9iServer oracleServer;
	
	oracleServer = Oracle9iServer.getInstalledServer(
				new ImageIcon(tempDirName + "/" + applicationServersOutputName));
	
	if(oracleServer != null)
		new Oracle9iInstallation(oracleServer, this);
}

	public void installOnBorland()
	{
		BorlandServer borlandServer;

		borlandServer = BorlandServer.getInstalledServer(
				new ImageIcon(tempDirName + "/" + applicationServersOutputName));


		if(borlandServer != null)
			new BorlandInstallation(borlandServer, this);

	}


	public void installOnOrion()
	{
		OrionServer orionServer;



		orionServer = OrionServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));



		if(orionServer != null)
			new OrionInstallation(orionServer, this);

	}

	public void installOnJBoss()
	{


		JBossServer jbossServer;


		jbossServer = JBossServer.getInstalledServer(new ImageIcon(tempDirName + "/" + applicationServersOutputName));



		if(jbossServer != null)
			new JBossInstallation(jbossServer, this);

	}
}
