/*
 * Reacts to the radio buttons and load-file buttons of a FormatTypePanel by matching the action
 * command against labels and commands the panel supplies. Choosing a format radio first disables
 * every format-specific input, then enables that format's inputs and focuses its first field. The
 * two load-file buttons open a file browser and write the chosen absolute path into the matching
 * field. Any other command only disables the specific inputs.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;
import com.ibm.inz.pluginview.ihm.singlepanel.FormatTypePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FormatListener implements ActionListener {

	private FormatTypePanel	formatTypePanel	= null;

	public FormatListener(FormatTypePanel formatTypePanel) {
		this.formatTypePanel = formatTypePanel;
	}

	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		if(actionCommand.equals(this.formatTypePanel.getDelimitedRadioLabel())) {
			this.formatTypePanel.disableSpecifyValue();
			this.formatTypePanel.enableSpecifyDelimValue();
			this.formatTypePanel.getDelimField().requestFocus();
		} else if((actionCommand.equals(this.formatTypePanel.getDsntiaulRadioLabel())) && (this.formatTypePanel.getFormatType().getDisponibility().equals("TABLE"))) {
			this.formatTypePanel.disableSpecifyValue();
			this.formatTypePanel.enableSpecifyDsntiaulValue();
			this.formatTypePanel.getTableNameFieldDsntiaul().requestFocus();
		} else if(actionCommand.equals(this.formatTypePanel.getAscRadioLabel())) {
			this.formatTypePanel.disableSpecifyValue();
			this.formatTypePanel.enableSpecifyAscValue();
			this.formatTypePanel.getTableNameFieldAsc().requestFocus();
		} else if(actionCommand.equals(this.formatTypePanel.getLoadFileNameButtonDsnTiaulAction()) || actionCommand.equals(this.formatTypePanel.getLoadFileNameButtonAscAction())) {

			String title = LabelResolver.getLabel("HPU_FORMATLISTENER_TI_LOADFILEDIALOGTITLE");

			PluginFileBrowser fileChooser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.ADD_BROWSER, null, "", title);

			int returnVal = fileChooser.showOpenDialog(this.formatTypePanel);

			// Cancelling the browser leaves both load-file fields unchanged.
			if(returnVal == PluginFileBrowser.APPROVE_OPTION) {
				if(PluginViewConstant.DEBUG) {
					System.out.println("You chose to open this file: " + fileChooser.getSelectedFile().getName());
					System.out.println("In the directory : " + fileChooser.getCurrentDirectory().getAbsolutePath());
				}

				// The original action command decides which of the two fields receives the path.
				if(actionCommand.equals(this.formatTypePanel.getLoadFileNameButtonDsnTiaulAction())) {
					this.formatTypePanel.getLoadFileFieldDsntiaul().setText(fileChooser.getSelectedFile().getAbsolutePath());				
				}

				if(actionCommand.equals(this.formatTypePanel.getLoadFileNameButtonAscAction())) {
					this.formatTypePanel.getLoadFileFieldAsc().setText(fileChooser.getSelectedFile().getAbsolutePath());
				}
			}
		} else
			this.formatTypePanel.disableSpecifyValue();

	}
}
