/*
 * Builds a JFileChooser whose button, label, tooltip and accessible-name texts come from the
 * caller, and exposes a few of its operations. The constructor puts those texts into the shared
 * UIManager FileChooser keys, creates the chooser, then puts the previous values back, so only
 * this chooser gets them. The two static factories pick LabelResolver keys by browser type, build
 * an instance with them and, when a file type is given, add a PluginFileFilter. Callers then set
 * the selection mode, show a dialog and read the chosen file.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.template.PluginFileFilter;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public class PluginFileBrowser
{
	/**
	 * Created once in the constructor and never replaced; every instance method delegates to it.
	 */
	private JFileChooser fileChooser;

	/**
	 * Assigned 0 by the constructor, matching JFileChooser.APPROVE_OPTION, so the int returned by
	 * showDialog or showOpenDialog can be compared with it; before any instance exists it still
	 * reads 0 as the int default.
	 */
	public static int APPROVE_OPTION;

	/**
	 * Browser types read by the two factories: 0 picks the open labels, 1 the save labels and 3
	 * the add labels; any other value, such as 2, leaves the approve button, open tooltip and open
	 * button texts as empty strings.
	 */
	public static int OPEN_BROWSER = 0;

	public static int SAVE_BROWSER = 1;

	public static int ADD_BROWSER = 3;

	/**
	 * This and the next two fields are set by the constructor to 0, 1 and 2, the values
	 * JFileChooser uses for its selection modes, and are meant for setFileSelectionMode; until a
	 * first instance is built all three hold 0.
	 */
	public static int FILES_ONLY;

	public static int DIRECTORIES_ONLY;

	public static int FILES_AND_DIRECTORIES;

	public PluginFileBrowser(String dialogTitle, String cancelButtonText,
			String cancelButtonToolTipText, String approveButtonText,
			String openButtonToolTipText, String openButtonText,
			String lookInLabelText, String fileNameLabelText,
			String filesOfTypeLabelText, String upFolderToolTipText,
			String upFolderAccessibleName, String homeFolderToolTipText,
			String homeFolderAccessibleName, String newFolderToolTipText,
			String newFolderAccessibleName, String listViewButtonToolTipText,
			String listViewButtonAccessibleName,
			String detailsViewButtonToolTipText,
			String detailsViewButtonAccessibleName,
			String acceptAllFileFilterText)
	{
		// Rewritten on every construction with the same values each time, so building more
		// instances changes nothing here.
		APPROVE_OPTION = 0;
		FILES_ONLY = 0;
		DIRECTORIES_ONLY = 1;
		FILES_AND_DIRECTORIES = 2;
		// The chooser reads its labels from UIManager when it is created,
		// so the given texts are set temporarily and the old ones restored
		String oldCancelButtonText = (String) UIManager
				.get("FileChooser.cancelButtonText");
		String oldCancelButtonToolTipText = (String) UIManager
				.get("FileChooser.cancelButtonToolTipText");
		String oldOpenButtonToolTipText = (String) UIManager
				.get("FileChooser.openButtonToolTipText");
		String oldOpenButtonText = (String) UIManager
				.get("FileChooser.openButtonText");
		String oldLookInLabelText = (String) UIManager
				.get("FileChooser.lookInLabelText");
		String oldFileNameLabelText = (String) UIManager
				.get("FileChooser.fileNameLabelText");
		String oldFilesOfTypeLabelText = (String) UIManager
				.get("FileChooser.filesOfTypeLabelText");
		String oldUpFolderToolTipText = (String) UIManager
				.get("FileChooser.upFolderToolTipText");
		String oldUpFolderAccessibleName = (String) UIManager
				.get("FileChooser.upFolderAccessibleName");
		String oldHomeFolderToolTipText = (String) UIManager
				.get("FileChooser.homeFolderToolTipText");
		String oldHomeFolderAccessibleName = (String) UIManager
				.get("FileChooser.homeFolderAccessibleName");
		String oldNewFolderToolTipText = (String) UIManager
				.get("FileChooser.newFolderToolTipText");
		String oldNewFolderAccessibleName = (String) UIManager
				.get("FileChooser.newFolderAccessibleName");
		String oldListViewButtonToolTipText = (String) UIManager
				.get("FileChooser.listViewButtonToolTipText");
		String oldListViewButtonAccessibleName = (String) UIManager
				.get("FileChooser.listViewButtonAccessibleName");
		String oldDetailsViewButtonToolTipText = (String) UIManager
				.get("FileChooser.detailsViewButtonToolTipText");
		String oldDetailsViewButtonAccessibleName = (String) UIManager
				.get("FileChooser.detailsViewButtonAccessibleName");
		String oldAcceptAllFileFilterText = (String) UIManager
				.get("FileChooser.acceptAllFileFilterText");

		// The approve button text is not among these keys; it is applied through
		// setApproveButtonText once the chooser exists.
		UIManager.put("FileChooser.cancelButtonText", cancelButtonText);
		UIManager.put("FileChooser.cancelButtonToolTipText",
				cancelButtonToolTipText);
		UIManager.put("FileChooser.openButtonToolTipText",
				openButtonToolTipText);
		UIManager.put("FileChooser.openButtonText", openButtonText);
		UIManager.put("FileChooser.lookInLabelText", lookInLabelText);
		UIManager.put("FileChooser.filesOfTypeLabelText", filesOfTypeLabelText);
		UIManager.put("FileChooser.fileNameLabelText", fileNameLabelText);

		UIManager.put("FileChooser.upFolderToolTipText",
				upFolderToolTipText);
		UIManager.put("FileChooser.upFolderAccessibleName",
				upFolderAccessibleName);
		UIManager.put("FileChooser.homeFolderToolTipText",
				homeFolderToolTipText);
		UIManager.put("FileChooser.homeFolderAccessibleName",
				homeFolderAccessibleName);
		UIManager.put("FileChooser.newFolderToolTipText",
				newFolderToolTipText);
		UIManager.put("FileChooser.newFolderAccessibleName",
				newFolderAccessibleName);
		UIManager.put("FileChooser.listViewButtonToolTipText",
				listViewButtonToolTipText);
		UIManager.put("FileChooser.listViewButtonAccessibleName",
				listViewButtonAccessibleName);
		UIManager.put("FileChooser.detailsViewButtonToolTipText",
				detailsViewButtonToolTipText);
		UIManager.put("FileChooser.detailsViewButtonAccessibleName",
				detailsViewButtonAccessibleName);
		UIManager.put("FileChooser.acceptAllFileFilterText",
				acceptAllFileFilterText);

		// Must come after the puts above and before the restores below: texts put after this point
		// would not reach this chooser, and restoring earlier would give it the previous texts.
		this.fileChooser = new JFileChooser();
		// Set on the chooser itself, so this value survives the restoring puts that follow; a
		// later showDialog call with its own text replaces it for that dialog.
		this.fileChooser.setApproveButtonText(approveButtonText);
		this.fileChooser.setDialogTitle(dialogTitle);
		// Each key gets back exactly what UIManager.get returned above, so choosers created later
		// elsewhere see the earlier texts rather than this instance's.
		UIManager.put("FileChooser.cancelButtonText", oldCancelButtonText);
		UIManager.put("FileChooser.cancelButtonToolTipText",
				oldCancelButtonToolTipText);
		UIManager.put("FileChooser.openButtonToolTipText",
				oldOpenButtonToolTipText);
		UIManager.put("FileChooser.openButtonText", oldOpenButtonText);
		UIManager.put("FileChooser.lookInLabelText", oldLookInLabelText);
		UIManager.put("FileChooser.filesOfTypeLabelText",
				oldFilesOfTypeLabelText);
		UIManager.put("FileChooser.fileNameLabelText",
				oldFileNameLabelText);

		UIManager.put("FileChooser.upFolderToolTipText",
				oldUpFolderToolTipText);
		UIManager.put("FileChooser.upFolderAccessibleName",
				oldUpFolderAccessibleName);
		UIManager.put("FileChooser.homeFolderToolTipText",
				oldHomeFolderToolTipText);
		UIManager.put("FileChooser.homeFolderAccessibleName",
				oldHomeFolderAccessibleName);
		UIManager.put("FileChooser.newFolderToolTipText",
				oldNewFolderToolTipText);
		UIManager.put("FileChooser.newFolderAccessibleName",
				oldNewFolderAccessibleName);
		UIManager.put("FileChooser.listViewButtonToolTipText",
				oldListViewButtonToolTipText);
		UIManager.put("FileChooser.listViewButtonAccessibleName",
				oldListViewButtonAccessibleName);
		UIManager.put("FileChooser.detailsViewButtonToolTipText",
				oldDetailsViewButtonToolTipText);
		UIManager.put("FileChooser.detailsViewButtonAccessibleName",
				oldDetailsViewButtonAccessibleName);
		UIManager.put("FileChooser.acceptAllFileFilterText",
				oldAcceptAllFileFilterText);
	}

	/**
	 * Adds an entry to the chooser's file type list; the accept-all entry, labelled by
	 * acceptAllFileFilterText, stays in the list as well.
	 */
	public void addChoosableFileFilter(FileFilter filter)
	{
		this.fileChooser.addChoosableFileFilter(filter);
	}

	/**
	 * Builds a chooser labelled for picking directories; it differs from createFileBrowser only in
	 * using the LB_DIRNAME key for both the file name label and the accept-all filter text and
	 * LB_DIROFTYPE for the type label. It does not change the selection mode, so the chooser keeps
	 * JFileChooser's default of files only until the caller passes DIRECTORIES_ONLY to
	 * setFileSelectionMode.
	 */
	public static PluginFileBrowser createDirectoryBrowser(int browserType,
			String fileType, String fileDescription, String title)
	{
		PluginFileFilter pff = null;
		String dialogTitle = title;
		String approveButtonText = "";
		String openButtonToolTipText = "";
		String openButtonText = "";
		// For example browserType 1 fails this test, takes the save keys below and then fails the
		// ADD test, so the approve button reads the SAVEBUTTON label while the open button text
		// still uses OPENBUTTON.
		if (browserType == PluginFileBrowser.OPEN_BROWSER)
		{
			approveButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_APPROVEBUTTON");
			openButtonToolTipText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_TT_OPENBUTTON");
			openButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_OPENBUTTON");
		}
		else if (browserType == PluginFileBrowser.SAVE_BROWSER)
		{
			approveButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_SAVEBUTTON");
			openButtonToolTipText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_TT_SAVEBUTTON");
			openButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_OPENBUTTON");
		}
		// A separate if rather than else-if, but since 0, 1 and 3 differ, at most one of the three
		// branches runs for a given browserType.
		if (browserType == PluginFileBrowser.ADD_BROWSER)
		{
			approveButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_ADDBUTTON");
			openButtonToolTipText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_TT_ADDBUTTON");
			openButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_OPENBUTTON");
		}
		// The remaining labels do not depend on browserType.
		String cancelButtonText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_BT_CANCELBUTTON");
		String cancelButtonToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_CANCELBUTTON");
		String lookInLabelText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_LOOKIN");
		String fileNameLabelText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_DIRNAME");
		String filesOfTypeLabelText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_DIROFTYPE");
		String upFolderToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_UPFOLDER");
		String upFolderAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_UPFOLDER");
		String homeFolderToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_HOME");
		String homeFolderAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_HOME");
		String newFolderToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_NEWFOLDER");
		String newFolderAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_FOLDER");
		String listViewButtonToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_LIST");
		String listViewButtonAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_LIST");
		String detailsViewButtonToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_DETAILS");
		String detailsViewButtonAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_DETAILS");
		String acceptAllFileFilterText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_DIRNAME");
		// All twenty arguments are Strings matched by position, so swapping two of them still
		// compiles but puts a text on the wrong control.
		PluginFileBrowser fileBrowser = new PluginFileBrowser(dialogTitle,
				cancelButtonText, cancelButtonToolTipText, approveButtonText,
				openButtonToolTipText, openButtonText, lookInLabelText,
				fileNameLabelText, filesOfTypeLabelText, upFolderToolTipText,
				upFolderAccessibleName, homeFolderToolTipText,
				homeFolderAccessibleName, newFolderToolTipText,
				newFolderAccessibleName, listViewButtonToolTipText,
				listViewButtonAccessibleName, detailsViewButtonToolTipText,
				detailsViewButtonAccessibleName, acceptAllFileFilterText);
		// With a null fileType no filter is added and fileDescription is ignored, leaving only the
		// accept-all entry.
		if (fileType != null)
		{
			pff = new PluginFileFilter(fileType, fileDescription);
			fileBrowser.addChoosableFileFilter(pff);
		}
		return fileBrowser;
	}

	/**
	 * Same steps as createDirectoryBrowser, but with file-oriented keys for the name label, the
	 * type label and the accept-all filter text.
	 */
	public static PluginFileBrowser createFileBrowser(int browserType,
			String fileType, String fileDescription, String title)
	{
		PluginFileFilter pff = null;
		String dialogTitle = title;
		String approveButtonText = "";
		String openButtonToolTipText = "";
		String openButtonText = "";
		if (browserType == PluginFileBrowser.OPEN_BROWSER)
		{
			approveButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_APPROVEBUTTON");
			openButtonToolTipText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_TT_OPENBUTTON");
			openButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_OPENBUTTON");
		}
		else if (browserType == PluginFileBrowser.SAVE_BROWSER)
		{
			approveButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_SAVEBUTTON");
			openButtonToolTipText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_TT_SAVEBUTTON");
			openButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_OPENBUTTON");
		}
		if (browserType == PluginFileBrowser.ADD_BROWSER)
		{
			approveButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_ADDBUTTON");
			openButtonToolTipText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_TT_ADDBUTTON");
			openButtonText = LabelResolver
					.getLabel("HPU_PLUGINFILEBROWSER_BT_OPENBUTTON");
		}
		String cancelButtonText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_BT_CANCELBUTTON");
		String cancelButtonToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_CANCELBUTTON");
		String lookInLabelText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_LOOKIN");
		String fileNameLabelText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_LABEL");
		String filesOfTypeLabelText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_FILEOFTYPE");
		String upFolderToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_UPFOLDER");
		String upFolderAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_UPFOLDER");
		String homeFolderToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_HOME");
		String homeFolderAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_HOME");
		String newFolderToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_NEWFOLDER");
		String newFolderAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_FOLDER");
		String listViewButtonToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_LIST");
		String listViewButtonAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_LIST");
		String detailsViewButtonToolTipText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_TT_DETAILS");
		String detailsViewButtonAccessibleName = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_DETAILS");
		String acceptAllFileFilterText = LabelResolver
				.getLabel("HPU_PLUGINFILEBROWSER_LB_ALLDESC");
		PluginFileBrowser fileBrowser = new PluginFileBrowser(dialogTitle,
				cancelButtonText, cancelButtonToolTipText, approveButtonText,
				openButtonToolTipText, openButtonText, lookInLabelText,
				fileNameLabelText, filesOfTypeLabelText, upFolderToolTipText,
				upFolderAccessibleName, homeFolderToolTipText,
				homeFolderAccessibleName, newFolderToolTipText,
				newFolderAccessibleName, listViewButtonToolTipText,
				listViewButtonAccessibleName, detailsViewButtonToolTipText,
				detailsViewButtonAccessibleName, acceptAllFileFilterText);
		if (fileType != null)
		{
			pff = new PluginFileFilter(fileType, fileDescription);
			fileBrowser.addChoosableFileFilter(pff);
		}
		return fileBrowser;
	}

	/**
	 * @return the current directory of the file chooser
	 */
	public File getCurrentDirectory()
	{
		return this.fileChooser.getCurrentDirectory();
	}

	/**
	 * @return the file selected in the file chooser
	 */
	public File getSelectedFile()
	{
		// Null when no file is selected.
		return this.fileChooser.getSelectedFile();
	}

	/**
	 * Manual demo: the numbered strings show which constructor parameter feeds which control, a
	 * ctl filter is added and an open dialog shown; the printed line shows the cancel button entry
	 * in UIManager after the constructor restored it.
	 */
	public static void main(String[] args)
	{
		PluginFileBrowser fileBrowser = new PluginFileBrowser("1", "2", "3",
				"4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
				"15", "16", "17", "18", "19", "20");
		fileBrowser.addChoosableFileFilter(new PluginFileFilter("ctl",
				"Control files"));
		fileBrowser.showOpenDialog(new JFrame());
		System.out.println((String) UIManager.get("FileChooser.cancelButtonText"));
	}

	/**
	 * Expects FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES; JFileChooser rejects other
	 * values with IllegalArgumentException.
	 */
	public void setFileSelectionMode(int mode)
	{
		this.fileChooser.setFileSelectionMode(mode);
	}

	public void setSelectedFile(File file)
	{
		this.fileChooser.setSelectedFile(file);
	}

	/**
	 * Shows a modal dialog and blocks until it closes; the result equals APPROVE_OPTION when the
	 * user approved, and a non-null approveButtonText replaces the one set at construction.
	 */
	public int showDialog(Component parent, String approveButtonText)
	{
		return this.fileChooser.showDialog(parent, approveButtonText);
	}

	/**
	 * Blocks the same way using the chooser's open dialog type; its result is compared with
	 * APPROVE_OPTION in the same way.
	 */
	public int showOpenDialog(Component parent)
	{
		return this.fileChooser.showOpenDialog(parent);
	}
}
