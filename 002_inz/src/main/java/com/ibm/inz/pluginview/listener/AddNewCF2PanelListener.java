package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.AddNewCF2Panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is the listener for the addNewCF2Panel
 * @see AddNewCF2Panel
 */
public class AddNewCF2PanelListener
	implements ActionListener, ListSelectionListener {

	/**
	 *  the AddNewCF2Panel instance which is the parent
	 */
	private AddNewCF2Panel addNewCF2Panel;

	/** 
	 * Constructor of AddNewCF2PanelListener.
	 * @param addNewCF2Panel the addNewCF2Panel which is the parent
	 */
	public AddNewCF2PanelListener(AddNewCF2Panel addNewCF2Panel) {
		this.addNewCF2Panel = addNewCF2Panel;

	}

	/** 
	 * Invoked when an action occurs.
	 * It enables to react to Back button and Cancel button.
	 * 
	 *@param e   action performed 
	 */
	public void actionPerformed(ActionEvent e) {

		String selectedTable = "";
		int[] ids = null;
		int indice = 0;
		int controlFileId = 0;
		int caller = 0;
		String systemName = "";
		String instanceName = "";
		String command = e.getActionCommand();

		// Back button
		if (command.equals(addNewCF2Panel.getBackButtonLabel())) {

			// Back only closes this dialog and makes no controller call.
			addNewCF2Panel.dispose();
		}

		//Cancel button
		if (command.equals(addNewCF2Panel.getCancelButtonLabel())) {

			ids = addNewCF2Panel.getIds();
			// Like Back, Cancel only closes the dialog; nothing is erased.
			addNewCF2Panel.dispose();
		}

	}

	/** 
	 * 	Next button is disabled when the selection is empty 
	 * @param e  event selected in the list
	 */
	public void valueChanged(ListSelectionEvent e) {
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();

		if (lsm.isSelectionEmpty()) {
			// This only disables Next. A non-empty selection does not enable it again in this
			// listener.
			addNewCF2Panel.getNextButton().setEnabled(false);
		}
		else {
			// to retrieve the selected entry
			int minIndex = lsm.getMinSelectionIndex();

		}
	}

}
