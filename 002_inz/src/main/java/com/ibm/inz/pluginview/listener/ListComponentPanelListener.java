/*
 * Connects a list panel's add, remove and edit commands to a value dialog and to the panel's list.
 * Add shows the empty dialog and appends its value when confirmed. Edit reopens the dialog on the
 * list's current value and replaces it when confirmed. Remove deletes from the list without a
 * dialog.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.singlepanel.ListComponentDialog;
import com.ibm.inz.pluginview.ihm.singlepanel.ListComponentPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ListComponentPanelListener implements ActionListener {

	protected ListComponentDialog listComponentDialog;

	protected ListComponentPanel listComponent;

	/**
	 * Constructor
	 */
	public ListComponentPanelListener(ListComponentDialog listComponentDialog, ListComponentPanel listComponent) {
		this.listComponentDialog = listComponentDialog;
		this.listComponent = listComponent;
	}

	/*
	 * ActionListener interface
	 */
	public void actionPerformed(ActionEvent e) {
		String actionCommand = e.getActionCommand();

		// Three separate ifs, so a command equal to more than one of the panel's commands runs
		// each matching action in turn.
		if(actionCommand.equals(this.listComponent.getAddActionCommand()))
			this.addPerformed();
		if(actionCommand.equals(this.listComponent.getRemoveActionCommand()))
			this.removePerformed();

		if(actionCommand.equals(this.listComponent.getEditActionCommand()))
			this.editPerformed();
	}

	public void addPerformed() {
		// 1 means the dialog was confirmed
		if(this.listComponentDialog.showDialog() == ListComponentDialog.HAS_BEEN_VALIDATED) {

			this.listComponent.getListComponentList().addValue(this.listComponentDialog.getValue());
		}
	}

	public void editPerformed() {

		Object value = this.listComponent.getListComponentList().getValue();

		// The null check comes first, so with no current value the dialog is never shown.
		if((value != null) && (this.listComponentDialog.showDialog(value) == ListComponentDialog.HAS_BEEN_VALIDATED)) {
			this.listComponent.getListComponentList().setValue(this.listComponentDialog.getValue());
		}
	}

	/**
	 * What is removed is decided by the list's remove method; nothing is asked first.
	 */
	public void removePerformed() {
		this.listComponent.getListComponentList().remove();
	}
}
