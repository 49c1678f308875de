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

/*
**  Class: StatisticsInstaller
**
**   This is the main class of the Statistics v3.3 J2EE(TM) Application 
**   Installer. It is a window sized to the current screen with a background
**   image of the installer. Dialogs and information flow through this window.
**  
*/
public class StatisticsInstaller extends Window implements Installer {
	/* Installation Directories and Filenames */
	public  static final String tempDirName = "Temp";
	public  static final String jarName = "StatisticsJ2EEDemo.jar";
	public  static final String backgroundFileName = "Images/background.jpg";
	public  static final String backgroundOutputName = "background.jpg";
	public  static final String iconFileName = "Images/comp_ejb.gif";
	public  static final String iconOutputName = "comp_ejb.gif";
	public  static final String licenseOutputName = "LICENSE.TXT";
	public  static final String finaleFileName = "Images/finale.jpg";
	public  static final String finaleOutputName = "finale.jpg";
	public  static final String applicationServersFileName = "ejb/appserv.gif";
	public  static final String applicationServersOutputName = "appserv.gif";
	
	public  static final String packsDirName = "StatisticsDemo/";
	public  static final String destinationDirName = "Statistics3.3-J2EE-Demo/";
	
	private Image bgImage;
	private Image offscreen = null;
	private Graphics tg;
	private File destination;
	private boolean readme;
	private boolean launch;
	private boolean success = true;
	private String appServerName = null;
	private static boolean extractionFailed = false; // Set when an extraction from the jar fails
	
	private static final String[] windowsBrowsers = {
		"start", "Iexplore.exe", "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
		"netscape", "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
		"opera",
	};
	
	private static final String[] ntBrowsers = {
		"Iexplore.exe", "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
		"Netscape.exe", "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
	};
	
	private static final String[] otherBrowsers = {
		"Iexplore.exe", "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
		"netscape", "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
		"/usr/bin/mozilla", "/usr/lib/netscape/netscape-communicator",
	};
	
	
	public static void main( String argv[] )
	{
		// create the temp directory
		File tempDir = new File( tempDirName );
		try {
			tempDir.mkdirs();  
		} catch (Exception e) {}
		// Files registered later with deleteOnExit are deleted first, so the extracted files go
		// before this directory and it is empty when its turn comes.
		tempDir.deleteOnExit();
			
		// extract the installer background image
		File file = new File( tempDir, backgroundOutputName );
		// The jar and the Temp directory are both resolved against the working directory. The
		// constructor and the install methods later read these extracted files by the same
		// relative path.
		extractFromJar( jarName, backgroundFileName, file );
		file.deleteOnExit();
		
		// extract the installer icon
		file = new File( tempDir, iconOutputName );
		extractFromJar( jarName, iconFileName, file );
		file.deleteOnExit();
		
		// extract the license
		file = new File( tempDir, licenseOutputName );
		extractFromJar( jarName, packsDirName+licenseOutputName, file );
		file.deleteOnExit();
		
		// extract the installation completed image
		file = new File( tempDir, finaleOutputName );
		extractFromJar( jarName, finaleFileName, file );
		file.deleteOnExit();
		
		// extract the application servers image
		file = new File( tempDir, applicationServersOutputName );
		extractFromJar( jarName, applicationServersFileName, file );
		file.deleteOnExit();
		
		// draw the main window
		new StatisticsInstaller();
	}
	
	
	/*
	**  Constructor: StatisticsInstaller
	**
	**   In: None
	**  Out: None
	**  
	**   This is the explicit constructor that creates the installer window.
	**   The window is sized to the screen. Several panels are displayed
	**   and the contents extracted onto the selected disk. Installers created
	**   for various J2EE server are initiated here.
	**  
	*/
	public StatisticsInstaller()
	{
		// A Window needs an owner Frame. This frame is never shown and only serves as that owner.
		super( new Frame() );
		
		// set the look and feel to the third installed look-and-feel
		try { UIManager.setLookAndFeel( UIManager.getInstalledLookAndFeels()[2].getClassName() ); }
		catch (Exception e) {}
		
		// get the installer background
		try { bgImage = (new ImageIcon(tempDirName+"/"+backgroundOutputName)).getImage(); }
		catch (Exception e) { System.exit(0); }
		
		// make the frame size of the screen and place it at the top left corner
		
		setSize( Toolkit.getDefaultToolkit().getScreenSize() );
		setLocation( 0, 0 );
		
		// The window is shown before any dialog so that dialogs are placed over it.
		// chooseBEAServer also prompts only while this window is visible.
		show();
		
		// first confirm that the user wants to continue
		try {
			
			String[] introButtons = { "   OK   ", "Exit", };
			int introChoice = 1;
			// introChoice starts at 1 so the dialog shows at least once. The loop ends only on OK
			// (0). Exit or closing calls confirmExit, which returns only if the user continues, and
			// then the question is asked again.
			while (introChoice != 0) {
				
				// display the dialog and get the user's response
				introChoice = JOptionPane.showOptionDialog( this,
															"This will install the Demo version of the Examplesoft\n"+
															"Probability and Statistics v3.3 J2EE(TM)\n"+
															"Application onto your system.\n\n"+
															"Press OK to continue or Exit to abort.",
															"Examplesoft Probability and Statistics Demo Installation",
															JOptionPane.DEFAULT_OPTION,
															JOptionPane.INFORMATION_MESSAGE,
															new ImageIcon( tempDirName+"/"+iconOutputName ),
															introButtons,
															introButtons[0] );
				
				// check if an exit was clicked
				if (introChoice == JOptionPane.CLOSED_OPTION || introChoice == 1)
					confirmExit();
			}
		}
		catch (Exception e) {
			// we encountered a problem with the installer
			System.exit(0);
		}
		
		// show the license text in a dialog
		try {
			// open the license file
			BufferedReader dataRead = new BufferedReader( new InputStreamReader( new FileInputStream( new File( tempDirName, licenseOutputName ) ) ) );
			
			// create a text area for the license
			JTextArea textarea = new JTextArea( Toolkit.getDefaultToolkit().getScreenSize().height/32, 47 );
			textarea.setFont( new Font( "Monospaced", Font.PLAIN, 12 ) );
			
			// read the license from the file
			String s;
			while ((s = dataRead.readLine()) != null)
				textarea.append( s+"\n" );
			dataRead.close();
			
			// display the license in a modal dialog
			textarea.setEnabled( false );
			
			new LicenseDialog( textarea, this );
			
		} catch (Exception e) { System.exit(0); }
		
		
		// show the directories on the machine and get the destination
		
		String destinationName = destinationDirName;
		// The constant ends in '/', and dropping the last character gives the display name, e.g.
		// "Statistics3.3-J2EE-Demo/" becomes "Statistics3.3-J2EE-Demo".
		if (destinationName.indexOf('/') >= 0)
			destinationName = destinationName.substring( 0, destinationName.length()-1 );
		 
		String[] navButtons = { "Next", "Exit", };
		FolderBrowser browser = new FolderBrowser();
		browser.setVisibleRowCount( 15 );
		browser.browseFile( new File("") );

		JPanel thePanel = new JPanel( new BorderLayout( 100, 0 ) );
		thePanel.add( "North",
					createTextJPanel(
						"Please select a destination directory for the installation\n"+
						"files. All installation files will be placed within a directory\n"+
						"named `"+destinationName+"' under the destination\n"+
						"directory. If this directory does not exist it will be created\n"+
						"for you.\n \n"+
						"Press Next when done, or Exit to abort installation.\n "
					) );
		thePanel.add( "Center", browser.getJScrollPane() );
		thePanel.add( "South", browser.getJTextFieldPanel() );
		
		// This loop is left only through System.exit, either after the install or from confirmExit.
		// "continue" sends the user back to the directory dialog.
		while (true) {
			int option = JOptionPane.showOptionDialog( this,
													thePanel,
													"Select Installation Directory",
													JOptionPane.DEFAULT_OPTION,
													JOptionPane.QUESTION_MESSAGE,
													null,
													navButtons,
													navButtons[0] );
													
			// Anything but Next, including closing the dialog (-1), asks about exiting. If the
			// user continues, the directory dialog is shown again.
			if (option != 0)
				confirmExit();
			else {
				destination = browser.getSelectedFolder();
				if (destination == null) {
					JOptionPane.showMessageDialog( this,
													"Please select a destination directory for the installation\n"+
													"of this J2EE Application.",
													"Unspecified Destination Directory",
													JOptionPane.INFORMATION_MESSAGE );
				}
				else {
					if (new File( destination, destinationDirName ).exists()) {
						if (new File( destination, destinationDirName ).isDirectory()) {
							int choice = 0;
							// Yes is 0, No is 1 and Cancel is 2. Yes ends the prompt. Cancel asks
							// about exiting and shows the prompt again if the user continues. No
							// ends the loop, and closing the dialog (-1) shows the prompt again.
							while (choice != 1) {
								choice = JOptionPane.showConfirmDialog(  this,
											"The destination path you have just chosen already contains\n"+
											"a directory called `"+destinationName+"'. Are you sure\n"+
											"you wish to install this J2EE Application in this directory?\n ",
											"Destination Directory Already Exists",
											JOptionPane.YES_NO_CANCEL_OPTION,
											JOptionPane.QUESTION_MESSAGE );
								if (choice == 0)
									break;
								if (choice == 2)
									confirmExit();
							}
							// Only Yes goes on to install. No returns to the directory dialog.
							if (choice != 0) continue;
						}
						else {
							if (new File( destination, destinationDirName ).isFile()) {
								JOptionPane.showMessageDialog(	this,
																"The destination path you chose contains a file with the same\n"+
																"name as the destination directory for this J2EE Application. You\n"+
																"should either move the file from its current location or choose\n"+
																"another destination directory.\n ",
																"Filename Conflict: "+destinationName,
																JOptionPane.INFORMATION_MESSAGE );
							}
							// Any existing path that is not a directory sends the user back to
							// choose again. The message is shown only when the path is a plain
							// file.
							continue;
						}
					}
					
					// extract the contents of the Jar file into the specified directory
					extractionFailed = false;
					extractDirFromJar( jarName, packsDirName, destinationDirName, destination );
					if (extractionFailed)
						abortFailedExtraction();
					
					// detect the application servers installed on the machine
					new DetectServersDialog( this );
					
					// if a server was chosen install onto it
					if (appServerName != null) {
						// The chosen name is dispatched by its prefix. A name matching none
						// installs nothing but still reaches the final dialog.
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
					
					// display the final notification screen
					if (success)
						new FinishDialog( this );
					else
						new EFinitoDialog( this );
					
					// readme and launch start false and are set only through setFinaleChoice.
					if (readme) {
						try {
							// open the readme file
							File readmeFile = new File( new File( destination, destinationDirName ), "README.TXT" );
							BufferedReader dataRead = new BufferedReader( new InputStreamReader( new FileInputStream( readmeFile ) ) );
							
							// create a text area for the readme
							JTextArea textarea = new JTextArea( 25, 81 );
							textarea.setFont( new Font( "Monospaced", Font.PLAIN, 12 ) );
							
							// read the readme from the file
							String s;
							while ((s = dataRead.readLine()) != null)
								textarea.append( s+"\n" );
							dataRead.close();
							
							// display the readme in a dialog
							textarea.setEnabled( false );
							JOptionPane.showMessageDialog(	this,
															new JScrollPane( textarea ),
															"README: Examplesoft Probability and Statistics Demo",
															JOptionPane.INFORMATION_MESSAGE );
							
						} catch (Exception e) { }
					}
					
					if (launch) {
						try {
							// open the demo's index page in the first browser that starts
							File startUrl = new File( new File( destination, destinationDirName ), "Index.html" );
							
							String url = startUrl.toURL().toString();
							
							// This test must come before the general "Windows" one, since that one
							// also matches values such as "Windows 98".
							if (System.getProperty("os.name").indexOf("Windows 9") >= 0) {
								// Candidates are tried in order, and the loop stops at the first
								// exec that does not throw, e.g. when the program is found.
								for (int i=0; i<windowsBrowsers.length; i++)
									try { Runtime.getRuntime().exec( new String[]{ windowsBrowsers[i], url }); break; }
									catch(Exception e1) {}
							}
							else if (System.getProperty("os.name").indexOf("Windows") >= 0) {
								for (int i=0; i<ntBrowsers.length; i++)
									try { Runtime.getRuntime().exec( new String[]{ ntBrowsers[i], url }); break; }
									catch(Exception e1) {}
							}
							else {
								for (int i=0; i<otherBrowsers.length; i++)
									try { Runtime.getRuntime().exec( new String[]{ otherBrowsers[i], url }); break; }
									catch(Exception e1) {}
							}
						} catch (Exception e) {}
					}
					
					// This exit is normal, so the temporary files registered with deleteOnExit are
					// removed.
					System.exit(0);
				}
			}
		}
	}
	
	
	public void setApplicationServer( String appServerName )
	{
		this.appServerName = appServerName;
	}
	
	
	public void setFinaleChoice( boolean readme, boolean launch )
	{
		this.readme = readme;
		this.launch = launch;
	}
	
	
	/*
	**  Function: createTextJPanel
	**
	**   In: o - the string to create the panel for
	**  Out: JPanel - the panel holding one label per line
	**  
	**   This method converts a string object to a JPanel that contains one
	**   line per label. This converted panel is then used to display text
	**   when it comes to dialogs and whatnot.
	**  
	*/
	public static JPanel createTextJPanel( Object o )
	{
		JPanel thePanel = new JPanel();
		thePanel.setLayout( new BoxLayout( thePanel, BoxLayout.Y_AXIS ) );
		// StringTokenizer treats '\r' and '\n' as separate delimiters and never returns empty
		// tokens, so an empty line is dropped. Callers write "\n \n" so that a line holding only a
		// space keeps the blank row.
		StringTokenizer st = new StringTokenizer( o.toString(), "\r\n" );
		JLabel[] labelArray = new JLabel[st.countTokens()];
		for (int i=0; i<labelArray.length; i++) {
			labelArray[i] = new JLabel( (String) st.nextElement() );
			labelArray[i].setForeground( UIManager.getColor( "OptionPane.messageForeground" ) );
			thePanel.add( labelArray[i] );
		}
		
		return thePanel;
	}
	
	
	public static void extractDirFromJar( String jarFilename, String jarDir, String destDir, File destBase )
	{
		try {
			JarFile installationJAR = new JarFile( jarFilename );
			Enumeration en = installationJAR.entries();
			while (en.hasMoreElements()) {
				ZipEntry ze = (ZipEntry) en.nextElement();
				// Only entries under jarDir are copied, and the jarDir prefix is replaced by
				// destDir. For example, "StatisticsDemo/Images/a.gif" becomes
				// "Statistics3.3-J2EE-Demo/Images/a.gif" under destBase.
				if (ze.getName().startsWith( jarDir )) {
					String name = ze.getName();
					name = destDir + name.substring( jarDir.length() );
					File outputFile = new File( destBase, name );
					if (ze.isDirectory()) {
						try {
							outputFile.mkdirs();
						} catch (Exception e) {}
					}
					else extractFromJar( jarFilename, ze.getName(), outputFile );
				}
			}
			installationJAR.close();
		} catch (Exception e) { extractionFailed = true; }
	}
	
	
	public void setDestination( File dest )
	{
		destination = dest;
	}
	
	
	public String getPacksDirName()
	{
		// A trailing '/' is stripped the same way, so "StatisticsDemo/" becomes "StatisticsDemo".
		String packsName = packsDirName;
		if (packsName.indexOf('/') >= 0)
			packsName = packsName.substring( 0, packsName.length()-1 );
		return packsName;
	}
	
	
	public File getDeploymentDir()
	{
		File packsDir = new File( destination, destinationDirName );
		return new File( packsDir, "Deployment" );
	}
	
	
	public File getDeploymentEJB2Dir( String newShortName, String deploymentShortName )
	{
		File packsDir = new File( destination, destinationDirName );
		File depDir = new File( packsDir, "Deployment Ejb2.0" );
		// The "Deployment Ejb2.0" directory is preferred when it exists, with newShortName under
		// it. Otherwise the path is deploymentShortName under "Deployment".
		if (depDir.exists()) {
			return new File( depDir, newShortName );
		}
		else {
			return new File( getDeploymentDir(), deploymentShortName );
		}
	}
	
	
	/**
	 * update is overridden to paint without clearing first, so the background is not wiped before
	 * it is redrawn.
	 */
	public void update( Graphics g )
	{
		paint( g );
	}
	
	
	public void paint( Graphics g )
	{
		// The offscreen image is built once, at the window size at first paint, and reused
		// afterwards.
		if (offscreen == null) {
			// draw the offscreen image
			offscreen = createImage( getSize().width, getSize().height );
			tg = offscreen.getGraphics();
			
			// draw background image
			tg.drawImage( bgImage, 0, 0, getSize().width, getSize().height, this );
		}
		
		// draw the image to the screen.
		g.drawImage( offscreen, 0, 0, this );
	}
	
	
	/*
	**  Function: extractFromJar
	**
	**   In: jarFilename - the jar file to extract from
	**			fileToGet - the file to look for in the jar
	**			outputFile - the file to be created
	**  Out: None
	**  
	**   This method copies a single entry of the jar file into the given
	**   output file. An error sets extractionFailed.
	**  
	*/
	public static void extractFromJar( String jarFilename, String fileToGet, File outputFile )
	{
		try {
			JarFile installationJAR = new JarFile( jarFilename );
			try {
				
				// extract the input stream from the jar
				InputStream is = installationJAR.getInputStream( installationJAR.getEntry( fileToGet ) );
				
				// create, open and close the file stream using a buffer
				FileOutputStream fos = new FileOutputStream( outputFile );
				try {
					byte[] b = new byte[4096];
					int n;
					while ((n = is.read( b )) > 0)
						fos.write( b, 0, n );
				} finally {
					fos.close();
				}
				
			} finally {
				installationJAR.close();
			}
		} catch (Exception e) { extractionFailed = true; }
	}
	
	
	/*
	**  Function: confirmExit
	**
	**   In: None
	**  Out: None
	**  
	**   This method quits the installer on user request
	**  
	*/
	public void confirmExit()
	{
		String[] optionButtons = { "Exit", "Continue", };
		// Continue (1) is the default. Only Exit (0) quits. Continue or closing the dialog returns
		// to the caller.
		int answer = JOptionPane.showOptionDialog( this,
												"Do you really want to exit?\n\n"+
												"If you wish to abort the installation, press\n"+
												"again the Exit button. To resume the installation\n"+
												"process, please click the Continue button.\n ",
												"Exit Installation",
												JOptionPane.DEFAULT_OPTION,
												JOptionPane.WARNING_MESSAGE,
												null,
												optionButtons,
												optionButtons[1] );
		if (answer == 0)
			System.exit(0);
	}
	
	
	public void extractFromJar( String fileToGet, File outputFile )
	{
		extractFromJar( jarName, fileToGet, outputFile );
	}
	
	
	public void setSuccessful( boolean success )
	{
		this.success = success;
	}
	
	
	/* Methods installOnWebLogic, chooseBEAServer, installOnWebSphere,
	** installOnOracle9i, installOnOrion, installOnJBoss and installOnBorland
	** start the installers for the supported application servers
	*/
	
	private void installOnWebLogic()
	{
		BEAServer[] servers = BEAServer.getInstalledBEAServers();
		
		// let the user choose if more than one server is installed
		BEAServer chosenServer = null;
		// With no server nothing is deployed, and with a single server it is used without asking.
		if (servers.length > 1)
			chosenServer = chooseBEAServer( servers );
		else if (servers.length == 1)
			chosenServer = servers[0];
		else return;
		
		// create the installation object
		if (chosenServer != null)
			new WebLogicInstallation( chosenServer, this );
	}
	
	
	private BEAServer chooseBEAServer( BEAServer[] servers )
	{
		String[] skipNextButtons = { "Skip", "Next",};
		String[] strings = new String[servers.length];
		for (int i=0; i<servers.length; i++)
			strings[i] = "Version " + servers[i].getLevel() + " - " +
						servers[i].getInstallDir();
		JComboBox serverList = new JComboBox( strings );
		
		int option = 1;
		while (true) {
			// While the installer window is hidden, the first server is returned without
			// prompting.
			if (!isVisible())	// return the first server when the installer window is not shown
				return servers[0];
			else {
				option = JOptionPane.showOptionDialog( this, 
									new Object[] {
										"Please choose your BEA WebLogic Server for deployment from\n"+
										"the drop-down list below. These are the BEA Servers currently\n"+
										"installed on your machine.",
										serverList,
									},
									"Select BEA WebLogic Server",
									JOptionPane.DEFAULT_OPTION,
									JOptionPane.INFORMATION_MESSAGE,
									null,
									skipNextButtons,
									skipNextButtons[1] );

				// Next is 1 and returns the selected server. Skip or closing the dialog asks for
				// confirmation.
				if (option == 1) return servers[serverList.getSelectedIndex()] ;
				option = JOptionPane.showOptionDialog( this,
									"Are you sure you wish to cancel the deployment of this J2EE\n"+
									"Application on the BEA WebLogic Server?\n\n"+
									"If you choose to skip this step, please refer to the included\n"+
									"PDF documentation on how to manually deploy this J2EE\n"+
									"Application on your Application Server.\n ",
									"Cancel Deployment on BEA WebLogic",
									JOptionPane.YES_NO_OPTION,
									JOptionPane.WARNING_MESSAGE,
									null,
									null,
									null );

				// Yes returns null, which skips deployment. No or closing shows the server list
				// again.
				if (option == 0) return null;
			}
		}
	}
	
	
	public void installOnWebSphere()
	{
		// create the installation object
		IBMServer installedServer = IBMServer.getInstalledServer( new ImageIcon( tempDirName+"/"+applicationServersOutputName ) );
		// A null server means nothing is deployed. The same rule applies in each install method
		// below.
		if (installedServer != null)
			new WebSphereInstallation( installedServer, this );
	}
	
	
	public void installOnOracle9i()
	{
		// create the installation object
		Oracle9iServer installedServer = Oracle9iServer.getInstalledServer( new ImageIcon( tempDirName+"/"+applicationServersOutputName ) );
		if (installedServer != null)
			new Oracle9iInstallation( installedServer, this );
	}
	
	
	public void installOnBorland()
	{
		// create the installation object
		BorlandServer installedServer = BorlandServer.getInstalledServer( new ImageIcon( tempDirName+"/"+applicationServersOutputName ) );
		if (installedServer != null) {
			new BorlandInstallation( installedServer, this );
		}
	}
	
	
	public void installOnOrion()
	{
		// create the installation object
		OrionServer installedServer = OrionServer.getInstalledServer( new ImageIcon(tempDirName+"/"+applicationServersOutputName) );
		if (installedServer != null)
			new OrionInstallation( installedServer, this );
	}
	
	
	public void installOnJBoss()
	{
		// create the installation object
		JBossServer installedServer = JBossServer.getInstalledServer( new ImageIcon( tempDirName+"/"+applicationServersOutputName ) );
		if (installedServer != null)
			new JBossInstallation( installedServer, this );
	}
}
