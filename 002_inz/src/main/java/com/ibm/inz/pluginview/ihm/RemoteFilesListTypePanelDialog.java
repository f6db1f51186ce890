package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.singlepanel.FilesListTypePanelDialog;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * @packageName com.ibm.inz.pluginview.ihm
 * @description This usefull class is used to enable users to choose files type from the JFileChooser
 * and to select it if the files should be saved locally
 */
public class RemoteFilesListTypePanelDialog extends FilesListTypePanelDialog
{
	protected JCheckBox checkBox;
	
	/**
	 * @param title
	 * The title to be displayed on the dialog
	 * @param message
	 * The message to display on the dialog
	 */
	public RemoteFilesListTypePanelDialog(String title, String message, String label1, String label2, int JLabelWidth, String defaultRemoteDirectory)
	{
	    super(title, message, label1, label2, JLabelWidth, defaultRemoteDirectory);
		// This runs after the superclass constructor, so the inherited extend panel already
		// exists.
		initializeExtendPanel();
	}
	
	/**
	 * Initialize the panel implementing the differences
	 * between the inherited panels
	 */
	private void initializeExtendPanel()
	{
		Container extendPanel = super.getExtendPanel();
		
		checkBox = new JCheckBox();
		JLabel label = new JLabel(LabelResolver.getLabel("HPU_REMOTEFILESLISTTYPEPANEL_LB_LOCALSAVE"));

		extendPanel.setLayout(new BoxLayout(extendPanel, javax.swing.BoxLayout.X_AXIS));
		// The panel holds a 30 px indent, the label, glue that separates the label from the
		// checkbox, and a 175 px strut that keeps the checkbox off the right edge.
		extendPanel.add(Box.createHorizontalStrut(30));
		extendPanel.add(label);
		extendPanel.add(Box.createGlue());
		extendPanel.add(checkBox);
		extendPanel.add(Box.createHorizontalStrut(175));
		
		checkBox.setSelected(false);
		
		// Get the screen size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidht = screenSize.width;
		
		// Get optimum dialog size
		this.pack();
		// The fixed 400x150 size replaces what pack computed. The offsets of 200 and 75 are half
		// of it, so the dialog is centred. For example, a 1280x1024 screen gives (440, 437).
		setSize(400, 150);

		// Optimize size and position
		this.setLocation(screenWidht/2 - 200, screenHeight/2 - 75);
	}
	
	/**
	 * Inform if the user want to save the files locally
	 * @return
	 * True if the user wants to save the files locally
	 * False if not
	 */
	public boolean isSaveLocallyCheckboxSelected()
	{
		// This reads the state at call time. The box always starts unchecked.
		return checkBox.isSelected();
	}
}
