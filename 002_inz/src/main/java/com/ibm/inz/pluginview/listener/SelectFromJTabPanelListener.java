/*
 * Tracks row selection in a choice table and closes the dialog on OK or Cancel. Each selection
 * change rebuilds the panel's selected-item text from the first column of the selected rows, and
 * OK is enabled only while something is selected. OK copies that text into the panel's result,
 * while Cancel sets the result to an empty string.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.SelectFromJTabPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listener for SelectFromJTabPanel
 * This panel allows the user to choose various item from a tab, and only one tab
 *
 */
public class SelectFromJTabPanelListener implements ListSelectionListener, ActionListener {
	
	private SelectFromJTabPanel selectFromJTabPanel;

	
	public SelectFromJTabPanelListener(SelectFromJTabPanel myPanel) {
		selectFromJTabPanel = myPanel;
	}



	public void actionPerformed(ActionEvent e) {
		String buttonPressed = e.getActionCommand();

		if(buttonPressed.equals(selectFromJTabPanel.getCancelButton().getText())) {
			selectFromJTabPanel.setSelectedString("");
			selectFromJTabPanel.dispose();
		}

		if(buttonPressed.equals(selectFromJTabPanel.getOkButton().getText())) {
			selectFromJTabPanel.setSelectedString(selectFromJTabPanel.getSelectedItem().getText());
			selectFromJTabPanel.dispose();
		}

	}



	public void valueChanged(ListSelectionEvent e) {

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();

		if (!lsm.isSelectionEmpty()) {

			int minIndex = lsm.getMinSelectionIndex();
			int maxIndex = lsm.getMaxSelectionIndex();
			String result="";
			// Walks from the lowest to the highest selected index, skipping unselected gaps, and
			// joins first-column values with commas: rows 1 and 3 holding A and C give "A,C".
			for (int i = minIndex; i <= maxIndex; i++) {
				if (lsm.isSelectedIndex(i)) {

					if(result.equals("")) {
						result = (String)selectFromJTabPanel.getChoiceTable().getModel().getValueAt(i, 0);

					} else {
						result = new
						StringBuffer(result).append(",").append( (String)selectFromJTabPanel.getChoiceTable().getModel().getValueAt(i, 0)).toString();
					}
				}
			}

			selectFromJTabPanel.getSelectedItem().setText(result);
			selectFromJTabPanel.getOkButton().setEnabled(true);

		}
		else {
			selectFromJTabPanel.getOkButton().setEnabled(false);		
		}

	}


}
