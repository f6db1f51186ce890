/*
 * Shows a list of strings in a one-column JTable whose scroll pane always shows the vertical bar.
 * The list passed in goes to the table model; each edit changes that list and then calls
 * fireModelChanged so the table rereads it.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.pluginview.template.MyTablesListModel;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 
 * Liste de fichiers affichée dans un JTable.
 * Gère l'ajout, la modification et la suppression de la ligne sélectionnée.
 *
 */

public class ListComponentFilesList implements ListComponentList {

	private JTable tab;
	private JScrollPane tableScrollPanel; // La scrollBar

	private MyTablesListModel model;
	/**
	 * Handed to the model at construction and again in setList, so both work on the list given.
	 */
	private ArrayList list;

	public ListComponentFilesList(ArrayList lst, String columnName) {
		super();

		list = lst;

		model = new MyTablesListModel(list, columnName);
		tab = new JTable(model);

		tableScrollPanel = new JScrollPane(tab);
		tableScrollPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		tableScrollPanel.setViewportView(tab);
	}


	public void addValue(Object value) {
		// A value that is not a String throws ClassCastException before the list changes.
		list.add((String) value);
		fireModelChanged();
	}

	public void fireModelChanged() {
		model.fireTableDataChanged();
	}

	public JComponent getComponent() {
		return tableScrollPanel;
	}

	public ArrayList getList() {
		return model.getData();
	}

	public Object getValue() {
		String value = null;
		// The selected view row is used directly as the list index; with no selection, getValue
		// returns null, and remove and setValue change nothing but still refresh the table.
		int selection = tab.getSelectedRow();

		if (selection != -1)
			value =  (String) list.get(selection);

		return value;

	}

	public void remove() {
		int selection = tab.getSelectedRow();
		if (selection != -1)
			list.remove(selection);

		fireModelChanged();
	}

	public void setList(ArrayList lst) {
		list = lst;
		model.setData(list);
	}

	public void setValue(Object value) {
		int selection = tab.getSelectedRow();

		if (selection != -1)
			list.set(selection, value);

		fireModelChanged();
	}


}
