/*
 * Handles the four buttons of a checkbox selection dialog by matching the action command against
 * each button's current text. OK stores the selected row ids in the panel and closes it, while
 * Cancel stores null and closes it, so a null result marks a cancel. Select all and Deselect all
 * only change the checks and leave the dialog open.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.SelectCheckboxFromJTabPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the selectCheckBoxFromJTabPanel
 * This panel allows the user to choose various items from a tab
 *
 */
public class SelectCheckboxFromJTabPanelListener implements ActionListener {
	private SelectCheckboxFromJTabPanel selectPanel;

	public SelectCheckboxFromJTabPanelListener(SelectCheckboxFromJTabPanel myPanel) {
		selectPanel = myPanel;
	}

	public void actionPerformed(ActionEvent e) {
		String buttonPressed = e.getActionCommand();

		if(buttonPressed.equals(selectPanel.getOkButton().getText())) {
			selectPanel.setSelectedArray(selectPanel.getSelectedRowsIds());
			selectPanel.dispose();
		}

		else if(buttonPressed.equals(selectPanel.getCancelButton().getText())) {
			selectPanel.setSelectedArray(null);
			selectPanel.dispose();
		}

		else if(buttonPressed.equals(selectPanel.getSelectAllButton().getText())) {
			selectPanel.selectAllItems();
		}

		else if(buttonPressed.equals(selectPanel.getDeselectAllButton().getText())) {
			selectPanel.deselectAllItems();
		}
	}

}
