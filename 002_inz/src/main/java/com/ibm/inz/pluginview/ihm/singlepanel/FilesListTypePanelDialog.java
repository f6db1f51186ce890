/*
 * Modal dialog that asks for one file or directory path, typed into a text field or picked with a
 * browse button that opens a plugin file chooser. Each constructor stores the title, label,
 * chooser title, selection mode and optional extension, then initializeUI builds the components,
 * the listeners and the window geometry. A caller runs showDialog, which blocks until OK, Cancel
 * or the window close hides the dialog, and returns the choice; getValue then reads the path from
 * the field. An empty extend panel sits between the path row and the buttons, where callers can
 * add their own components.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;
import com.ibm.inz.pluginview.utils.ForbiddenCharacterDocument;
import com.ibm.inz.pluginview.utils.MandatoryFieldDocumentListener;
import com.ibm.inz.pluginexception.MainJFrame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FilesListTypePanelDialog extends JDialog implements ListComponentDialog {

	protected JTextField filePathField;
	protected JLabel filePathLabel;
	protected JButton browseButton;
	protected JButton okButton;
	protected JButton cancelButton;

	protected JPanel mainPanel;
	protected JPanel buttonPanel;
	protected JPanel extendPanel;

	protected static int BT_WIDTH = 75;
	// 1 when confirmed with OK, 2 otherwise
	protected int choice = HAS_BEEN_CANCELED;
	/**
	 * Compared against this class's FILES_ONLY and DIRECTORIES_ONLY; any other value makes the
	 * browser accept both files and directories.
	 */
	protected int selectionMode;
	protected String fieldName;
	protected String fileChooserTitle;
	protected GridBagLayout gridLayout;
	protected GridBagConstraints gridConstraint;
	/**
	 * File extension without the dot; null means the chooser gets no extension and an empty filter
	 * pattern.
	 */
	protected String saveBrowserExtension;

	public static int FILES_ONLY = 0;
	public static int DIRECTORIES_ONLY = 1;
	public static int FILES_AND_DIRECTORIES = 2;

	public FilesListTypePanelDialog(String title, String fieldName, String fileChooserTitle, String initialValue, int selectionMode) {
		super();
		setTitle(title);
		this.fieldName = fieldName; 
		this.fileChooserTitle = fileChooserTitle;
		this.selectionMode = selectionMode;
		saveBrowserExtension = null;
		this.initializeUI(initialValue);
	}

	public FilesListTypePanelDialog(String title, String fieldName, String fileChooserTitle, String initialValue, int selectionMode, String saveBrowserExtension) {
		super();
		setTitle(title);
		this.fieldName = fieldName; 
		this.fileChooserTitle = fileChooserTitle;
		this.selectionMode = selectionMode;
		this.saveBrowserExtension = saveBrowserExtension;
		this.initializeUI(initialValue);
	}

	/**
	 * Exposes the panel placed between the path row and the OK/Cancel row, so callers can add
	 * components before the dialog is shown.
	 */
	public JPanel getExtendPanel() {
		return extendPanel;
	}

	public Object getValue() {
		return filePathField.getText();
	}

	protected void initializeUI(String initialValue) {

		mainPanel = new JPanel();
		buttonPanel = new JPanel();
		extendPanel = new JPanel();

		filePathField = new JTextField(20);
		// The document is given the comma and the double quote as the characters it must forbid in
		// the path.
		filePathField.setDocument(new ForbiddenCharacterDocument(new char[] {',','"'}));
		filePathLabel = new JLabel(fieldName);

		cancelButton = new JButton(LabelResolver.getLabel("HPU_FILESLISTTYPEPANELDIALOG_BT_CANCEL"));

		// The natural preferred size is pinned as minimum, maximum and preferred, so the layout
		// cannot stretch or shrink the button.
		int width = new Double(cancelButton.getPreferredSize().getWidth()).intValue();
		int height = new Double(cancelButton.getPreferredSize().getHeight()).intValue();
		cancelButton.setPreferredSize(new Dimension(width,height));
		cancelButton.setMaximumSize(new Dimension(width,height));
		cancelButton.setMinimumSize(new Dimension(width,height));

		okButton = new JButton(LabelResolver.getLabel("HPU_FILESLISTTYPEPANELDIALOG_BT_OK"));

		width = new Double(okButton.getPreferredSize().getWidth()).intValue();
		height = new Double(okButton.getPreferredSize().getHeight()).intValue();
		okButton.setPreferredSize(new Dimension(width,height));
		okButton.setMaximumSize(new Dimension(width,height));
		okButton.setMinimumSize(new Dimension(width,height));

		browseButton = new JButton(LabelResolver.getLabel("HPU_FILESLISTTYPEPANEL_BT_NEXTSCREEN"));		

		// Added after setDocument, so it listens to the restricting document and not to the
		// default one the field was built with.
		filePathField.getDocument().addDocumentListener(new MandatoryFieldDocumentListener(filePathField, new Component[] {okButton}));

		// One GridBagLayout serves both the main panel and the button panel; its constraints are
		// stored per component, so each panel places only its own children.
		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();

		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.insets = new Insets(5,5,5,5);

		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 2;
		gridConstraint.anchor = GridBagConstraints.WEST;
		gridLayout.setConstraints(filePathLabel,gridConstraint);

		gridConstraint.gridx = 2;
		gridConstraint.gridy = 0;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 3;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridLayout.setConstraints(filePathField,gridConstraint);

		gridConstraint.gridx = 6;
		gridConstraint.gridy = 0;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 1;
		gridConstraint.anchor = GridBagConstraints.EAST;
		gridConstraint.fill = GridBagConstraints.NONE;
		gridLayout.setConstraints(browseButton,gridConstraint);

		// The buttons take grid columns 1-2 and 4-5 of the second row.
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 1;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 2;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridLayout.setConstraints(okButton,gridConstraint);

		gridConstraint.gridx = 4;
		gridConstraint.gridy = 1;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 2;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridLayout.setConstraints(cancelButton,gridConstraint);

		mainPanel.setLayout(gridLayout);
		mainPanel.add(filePathLabel);
		mainPanel.add(filePathField);
		mainPanel.add(browseButton);

		buttonPanel.setLayout(gridLayout);

		buttonPanel.add(okButton); 
		buttonPanel.add(cancelButton);

		getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));
		getContentPane().add(mainPanel);
		getContentPane().add(extendPanel);
		getContentPane().add(buttonPanel);

		// Cancel leaves choice untouched, so showDialog reports the value it was reset to.
		cancelButton.addActionListener(new ActionListener() {
	        
			public void actionPerformed(ActionEvent e)
			{
				hide();
			}
		});

		okButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) 
			{
				// Set before hide because, with the dialog modal, hide is what lets the blocked
				// show call in showDialog return.
				choice = HAS_BEEN_VALIDATED;
				hide();
			}			
		});

		browseButton.addActionListener(new ActionListener() {
	        
			public void actionPerformed(ActionEvent e) 
			{
				// The pattern is "*." plus the extension, so "xml" gives "*.xml".
				String title = fileChooserTitle;
				int fileSelectionMode = PluginFileBrowser.FILES_AND_DIRECTORIES;
				String fileExtensions = "";
				if (saveBrowserExtension != null)
					fileExtensions = "*." + saveBrowserExtension;
				PluginFileBrowser fileBrowser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.ADD_BROWSER, 
																					saveBrowserExtension, fileExtensions, title);

				// For FILES_ONLY a file browser is built and switched to file-only selection; for
				// DIRECTORIES_ONLY a directory browser is built instead. Any other mode keeps the
				// browser created above with FILES_AND_DIRECTORIES.
				if (selectionMode == FILES_ONLY) {					

					fileSelectionMode = PluginFileBrowser.FILES_ONLY;
					fileBrowser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.ADD_BROWSER, 
							saveBrowserExtension, fileExtensions, title);

				} else if (selectionMode == DIRECTORIES_ONLY) {

					fileSelectionMode = PluginFileBrowser.DIRECTORIES_ONLY;
					fileBrowser = PluginFileBrowser.createDirectoryBrowser(PluginFileBrowser.ADD_BROWSER, 
							saveBrowserExtension, fileExtensions, title);
				}

				fileBrowser.setFileSelectionMode(fileSelectionMode);
            
				// The result is the absolute path of the selected file.
				if (fileBrowser.showOpenDialog(MainJFrame.getMainJFrame()) == PluginFileBrowser.APPROVE_OPTION)
					filePathField.setText(fileBrowser.getSelectedFile().getAbsolutePath());
			}
        
		});

		// Modal, so show blocks the caller of showDialog until the dialog is hidden.
		setModal(true);
		setName("FilesListTypePanelDialog");
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		setResizable(false);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;

		// pack must run first so the preferred size read below reflects the laid-out content.
		pack();

		height = new Double(getPreferredSize().getHeight()).intValue();
		width = new Double(getPreferredSize().getWidth()).intValue();
		// Forces a minimum width of 400 pixels while keeping the packed height.
		if (width < 400)
			width = 400;

		setSize(width,height);
		// Centers the dialog on the screen: on a 1920x1080 screen a 400x150 dialog is placed at
		// (760, 465).
		setLocation(screenWidth/2 - width/2, screenHeight/2 - height/2);
	}

	public static void main(String args[]) {	

	}	

	/**
	 * Opens the dialog with an empty path field.
	 */
	public int showDialog() 
	{
		return showDialog("");
	}

	public int showDialog(Object value) 
	{
		// The value must be a String or null, since it is cast before being put in the field.
		filePathField.setText((String)value);
		filePathField.requestFocus();

		// Blocks here because the dialog is modal, and returns once an OK or Cancel click or a
		// window close hides it.
		this.show();
		int res = choice;
		// Resets the choice so the next showing reports canceled unless OK is clicked again.
		choice = HAS_BEEN_CANCELED;

		return res;
	}
}
