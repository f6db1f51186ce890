/*
 * Builds and wires the main window: a separate control-file preview frame, a split pane holding
 * the tree and block panels, a menu bar, a toolbar and two popup menus. Nearly every menu, toolbar
 * and popup action goes to one shared MenuBarListener, while tree and tab selection go to their
 * own listeners. Closing the window always runs the overridden dispose, which offers to save,
 * closes the preview frame, shows a log-off dialog and may reset the selected control file's
 * credentials. The title is rebuilt from the controller's system, instance and user data plus the
 * current file name.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.listener.MenuBarListener;
import com.ibm.inz.pluginview.listener.TabPanelListener;
import com.ibm.inz.pluginview.listener.TabPopupListener;
import com.ibm.inz.pluginview.listener.TreePanelListener;
import com.ibm.inz.pluginview.listener.TreePopupListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Creation de la fenetre principale
 */
public class PluginJFrame extends JFrame {
	private JPanel contentPane;
	private BorderLayout borderLayout;
	// Listener
	private TabPanelListener tabListener;
	private TreePanelListener treeListener;
	private MenuBarListener menuBarListener;
	// JSplitPane
	private PluginJSplitPanel myPluginJSplitPane;
	// SubPanel
	private PluginMenuBar myPluginMenuBar;
	private PluginIconPanel myPluginIconPanel;
	private PluginControllerFront pluginControllerFront;
	// Popup panel
	private TreePopupMenuItem treePopupMenuItem;
	private TabPopupMenuItem tabPopupMenuItem;
	// Control file preview frame
	private ControlFilePreviewFrame controlFilePreviewFrame;
	// Title
	private String fileName;
	/**
	 * Read by dispose only after the LogOffDialog has been constructed, so only a value set by
	 * that point decides whether the selected control file's password information is reset.
	 */
	private boolean logOffBeforeClosing;

	/**
	 * The look and feel is installed before initializeUI so that every component created there
	 * picks up the system look and the 25-pixel tree row height.
	 */
	public PluginJFrame(PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		logOffBeforeClosing = false;
		makeAGoodLook();
		initializeUI();
	}
	
	/**
	 * Prompts only when menuBarListener reports unsaved changes; Yes saves through
	 * savePerformed(false), while No or closing the dialog returns without saving. menuBarListener
	 * must already exist, so this only works after initializeUI.
	 */
	public void confirmSave(String labelTitle, String labelMsg) {
		if(menuBarListener.hasProjectChanged()) {
			int answer = JOptionPane.showConfirmDialog(this, labelMsg, labelTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	
			if (answer == JOptionPane.YES_OPTION) {
				menuBarListener.savePerformed(false);
			}
		}
	}

	/**
	 * Overrides JFrame.dispose so that the window-close handler and direct calls both pass through
	 * the save prompt. The steps run in order: save prompt while the UI is still intact, preview
	 * frame closed, log-off dialog, optional credential reset, then the real dispose.
	 */
	public void dispose() {

		String labelTitle = LabelResolver.getLabel("HPU_PLUGINJFRAME_TI_SAVEFILE");
		String labelMsg = LabelResolver.getLabel("HPU_PLUGINJFRAME_DI_SAVEFILE");

		confirmSave(labelTitle, labelMsg);

		// The preview frame is its own top-level window and is not closed by disposing this frame,
		// so it is disposed explicitly here.
		controlFilePreviewFrame.dispose();
		
		new LogOffDialog(this, pluginControllerFront);
	    int buttonModali = 0;
	    
	    if(logOffBeforeClosing) {
	 	 	// The selected control file is looked up at close time, so the reset applies to
	 	 	// whichever file is selected when the window closes.
	 	 	int selectedControlFileID = PluginViewConstant.getSelectedControlFileID();

	 	 	pluginControllerFront.resetCurrentSystemUserPasswordInfos(selectedControlFileID);
	    }

		super.dispose();
	}
	
	public ControlFilePreviewFrame getControlFilePreviewFrame() {
		return controlFilePreviewFrame;
	}

	public MenuBarListener getMenuBarListener() {
		return menuBarListener;
	}

	/**
	 * Construction order matters: the preview frame comes first because the split pane and its
	 * panels receive it, and menuBarListener is created after every panel it references. The title
	 * is refreshed only once that listener exists, because refreshTitle calls it.
	 */
	private void initializeUI() {
		contentPane = (JPanel)this.getContentPane();

		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		// Center the window
		this.setSize(new Dimension(1024, 768));
		// Centers the fixed 1024x768 window: on a 1920x1080 screen the top-left corner lands at
		// (448, 156). On a screen smaller than the window, the coordinates become negative.
		this.setLocation(screenWidth/2 - 512, screenHeight/2 - 384);
		borderLayout = new BorderLayout();
		// ##### Preview frame #####
		controlFilePreviewFrame = new ControlFilePreviewFrame(LabelResolver.getLabel("HPU_PLUGINJFRAME_TI_CONTROLFILEPREVIEWTITLE"), ControlFilePreviewFrame.RUN_SAVE_CLOSE, false, pluginControllerFront);
		// ##### Main panel #####
		myPluginJSplitPane = new PluginJSplitPanel(controlFilePreviewFrame, pluginControllerFront);
		// The preview frame gets the tree only after the split pane has built it, because the
		// preview frame existed before the tree did.
		controlFilePreviewFrame.setTheTree(myPluginJSplitPane.getMyTreePanel().getMyJTree());
		// ##### Icon panel #####
		myPluginIconPanel = new PluginIconPanel();
		// ##### Menu panel #####
		myPluginMenuBar = new PluginMenuBar();
		// ##### Popup panel #####
		treePopupMenuItem = new TreePopupMenuItem();
		tabPopupMenuItem = new TabPopupMenuItem();
	
		tabListener = new TabPanelListener(myPluginJSplitPane.getBlockPanel());
		// The tree listener also receives the tab listener, block panel and menu bar, so a tree
		// selection can update the tab panel and the menu state.
		treeListener = new TreePanelListener(myPluginJSplitPane.getMyTreePanel(), tabListener, myPluginJSplitPane.getBlockPanel(), myPluginMenuBar);

		// Controller
		menuBarListener = new MenuBarListener(this, myPluginJSplitPane, myPluginMenuBar, myPluginIconPanel, treePopupMenuItem, tabPopupMenuItem, controlFilePreviewFrame, pluginControllerFront);
		// Set the menu bar pointer
		controlFilePreviewFrame.setMenuBarListener(menuBarListener);
		// Title
		fileName = "";
		// fileName starts empty, so the first title has no file part and no asterisk unless the
		// project already counts as changed.
		this.refreshTitle();
		
		// Set the layout
		contentPane.setLayout(borderLayout);
		
		this.setJMenuBar(myPluginMenuBar);
		contentPane.add(myPluginIconPanel, BorderLayout.NORTH);
		contentPane.add(myPluginJSplitPane, BorderLayout.CENTER);
		
		
		// Refresh the preview panle
		controlFilePreviewFrame.refreshPreviewContent();
		
		// Set a list selection listener for a selection on the JList of TabPanelListener
		myPluginJSplitPane.getBlockPanel().getOptionPanel().getTabPanel().getRowSM().addListSelectionListener(tabListener);

		// Set an event listenr on the JTree panel
		myPluginJSplitPane.getMyTreePanel()
			.getMyJTree()
			.addTreeSelectionListener(treeListener);
		
		// Add a listener to have a popup menu on the JTree panel
		myPluginJSplitPane.getMyTreePanel()
			.getMyJTree()
			.addMouseListener(new TreePopupListener(treePopupMenuItem, myPluginJSplitPane.getMyTreePanel()
			.getMyJTree(), pluginControllerFront));
		// Add a listener to have a popup menu on the JTab panel
		myPluginJSplitPane.getBlockPanel().getOptionPanel().getTabPanel().getTab()
			.addMouseListener(new TabPopupListener(tabPopupMenuItem, myPluginJSplitPane.getBlockPanel().getOptionPanel().getTabPanel().getTab()));
			
		// ##### RUN ITEM MENU #####
		myPluginMenuBar.getRunItem().addActionListener(menuBarListener);
		// ##### EXIT ITEM MENU #####
		myPluginMenuBar.getExitItem().addActionListener(menuBarListener);
		// ##### SAVE BIN ITEM MENU #####
		myPluginMenuBar.getSaveBinItem().addActionListener(menuBarListener);
		// ##### SAVE AS ITEM MENU #####
		myPluginMenuBar.getSaveAsItem().addActionListener(menuBarListener);
		// ##### OPEN ITEM MENU #####
		myPluginMenuBar.getOpenItem().addActionListener(menuBarListener);
		// ##### ADD UNLOAD FILE ITEM MENU #####
		myPluginMenuBar.getAddUnloadItem().addActionListener(menuBarListener);
		// ##### ADD BACKUP FILE ITEM MENU #####
		myPluginMenuBar.getAddBackupItem().addActionListener(menuBarListener);
		// ##### REMOVE FILE ITEM MENU #####
		myPluginMenuBar.getRemoveItem().addActionListener(menuBarListener);
		// ##### OPTION ITEM MENU #####
		myPluginMenuBar.getOptionsItem().addActionListener(menuBarListener);
		// ##### NEW ITEM MENU #####
		myPluginMenuBar.getNewItem().addActionListener(menuBarListener);
		// ##### SHOW CONTROL FILE MENU #####
		myPluginMenuBar.getShowControlFileItem().addItemListener(menuBarListener);
		// ##### LOGOFF ITEM MENU #####
		myPluginMenuBar.getLogOffItem().addItemListener(menuBarListener);
		// ##### Change User ITEM MENU #####
		myPluginMenuBar.getChangeUserItem().addActionListener(menuBarListener);
		// ##### General Index ITEM MENU #####
		myPluginMenuBar.getGeneralIndexItem().addActionListener(menuBarListener);
		// ##### Product Info ITEM MENU #####
		myPluginMenuBar.getProductInfoItem().addActionListener(menuBarListener);
		// ##### RUN ITEM TOOLBAR #####
		myPluginIconPanel.getRunButton().addActionListener(menuBarListener);
		// ##### SAVE ITEM TOOLBAR #####
		myPluginIconPanel.getSaveButton().addActionListener(menuBarListener);
		// ##### OPTIONS ITEM TOOLBAR #####
		myPluginIconPanel.getOptionButton().addActionListener(menuBarListener);
		// ##### SHOW CONTROL FILE TOOLBAR #####
		myPluginIconPanel.getShowControlFileButton().addItemListener(menuBarListener);
		
		// ##### ADD UNLOAD FILE POPUP MENU #####
		treePopupMenuItem.getAddUnloadItem().addActionListener(menuBarListener);
		// ##### ADD BACKUP FILE POPUP MENU #####
		treePopupMenuItem.getAddBackupItem().addActionListener(menuBarListener);
		// ##### REMOVE FILE POPUP MENU #####
		treePopupMenuItem.getRemoveItem().addActionListener(menuBarListener);
		// ##### OPTIONS POPUP MENU #####
		treePopupMenuItem.getOptionItem().addActionListener(menuBarListener);
		
		// ##### SHOW OPTION POPUP MENU #####
		tabPopupMenuItem.getShowOptionItem().addActionListener(menuBarListener);
		// ##### REMOVE OPTION POPUP MENU #####
		tabPopupMenuItem.getRemoveOptionItem().addActionListener(menuBarListener);
		
		// Create an ImageIcon which will contain the INZ Logo image. 
		ImageIcon imageLogoINZ = new ImageIcon(PluginViewConstant.getHpuInstallPath() + PluginViewConstant.LOGOIMAGE);
		// The logo path is the install path followed by the logo constant, so the icon depends on
		// the install path being set before the frame is built.
		controlFilePreviewFrame.setIconImage(imageLogoINZ.getImage());
		
		// The show-all-options button is routed through the same listener as the menus, so one
		// actionPerformed must tell all these sources apart.
		myPluginJSplitPane.getBlockPanel().getOptionPanel().getShowAllOptionButton().addActionListener(menuBarListener);
		
		// Add a WindowAdapter to the main frame
		this.addWindowListener(new WindowAdapter() {
												// Because the default close operation is
												// DO_NOTHING_ON_CLOSE, the close button does nothing
												// on its own, and this handler is the only route to
												// the save prompt and log-off logic.
												public void windowClosing(WindowEvent e) {
													PluginJFrame.this.dispose();
												}
										});

		this.addComponentListener(new ComponentListener() {
											public void componentHidden(ComponentEvent e) {
												
											}
											public void componentMoved(ComponentEvent e) {
												
											}
											// On every resize, the divider locations are
											// recomputed first for the option panel and then for
											// the block panel.
											public void componentResized(ComponentEvent e) {
												PluginJFrame.this.myPluginJSplitPane.getBlockPanel().getOptionPanel().updatePreferredDividerLocation();
												PluginJFrame.this.myPluginJSplitPane.getBlockPanel().updatePreferredDividerLocation();

											}
											public void componentShown(ComponentEvent e) {
												
											}
										});
		
		// Both show-control-file controls, the menu item and the toolbar button, are registered
		// with the preview frame, so it can change their state when its own visibility changes.
		controlFilePreviewFrame.addTogglableComponent(myPluginMenuBar.getShowControlFileItem());
		controlFilePreviewFrame.addTogglableComponent(myPluginIconPanel.getShowControlFileButton());
		
		// Selecting the first row fires the tree selection listener registered above, so the
		// initial right-hand content goes through treeListener. This must come after that listener
		// is added.
		myPluginJSplitPane.getMyTreePanel().getMyJTree().setSelectionRow(0);
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * A standalone launcher that passes null as the controller; closing its window ends the JVM
	 * through System.exit.
	 */
	public static void main(String[] args) {
		try {
			PluginJFrame frame = new PluginJFrame(null);
			// Add a WindowAdapter to the frame
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setTitle("Fenêtre de test du Date Panel");
			frame.setSize(770, 435);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Any failure while setting the look and feel is wrapped in a PluginException and shown to the
	 * user; construction then carries on with whatever look and feel is active.
	 */
	private void makeAGoodLook() {
		try {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				UIManager.put("Tree.rowHeight", Integer.valueOf(25));
			} catch (Exception exception) {
				throw new PluginException("INZGPCER", "The look and feel can not be instanciated");
			}
		} catch (PluginException pluginException) {
			pluginException.displayException();
		}
	}
	
	/**
	 * The title is built from label templates: the file name gets a trailing asterisk when the
	 * project has changed (for example "job.ctl" becomes "job.ctl*"). An empty controller user is
	 * replaced by the operating-system user.name property. The with-user template takes four
	 * arguments: system, instance, user and file.
	 */
	public void refreshTitle() {
		String usr = pluginControllerFront.getUserId(PluginViewConstant.getSelectedControlFileID());
		String modifiedTitle = "";
		String fName = "";
		
		// Detect the * character
		if(menuBarListener.hasProjectChanged()) {
			fName = new StringBuffer(String.valueOf(fileName)).append("*").toString();
		} else {
			fName = fileName;
		}
		if(usr.equals("")) {
			usr = System.getProperty("user.name");
		}
		String systemName = pluginControllerFront.getSystemName(PluginViewConstant.getSelectedControlFileID());
		String instanceName = pluginControllerFront.getInstanceName(PluginViewConstant.getSelectedControlFileID());
		String newTitle = "";
		
		// The template without a user is used only if the user is still empty after the fallback
		// to user.name, and it takes three arguments: system, instance and file.
		if(usr.equals("")) {
			newTitle = LabelResolver.getLabelWithArgs("HPU_PLUGINJFRAME_TI_FASTUNLOADWITHOUTUSER", new String[]{systemName, instanceName, fName});
		} else {
			newTitle = LabelResolver.getLabelWithArgs("HPU_PLUGINJFRAME_TI_FASTUNLOADWITHUSER", new String[]{systemName, instanceName, usr, fName});
		}
		
		
		modifiedTitle = newTitle;
				
		this.setTitle(modifiedTitle);
	}
	
	
	public void setLogOffBeforeClosing(boolean logOffBeforeClosing) {
		this.logOffBeforeClosing = logOffBeforeClosing;
	}
	
	/**
	 * Stores the new name and immediately rebuilds the title, so the asterisk state is re-read
	 * from menuBarListener at the same time.
	 */
	public void updateTitleFileName(String fileName) {
		this.fileName = fileName;
		this.refreshTitle();
	}
}
