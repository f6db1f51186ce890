package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.template.MyGenericTableModel;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Two-column table over an untyped list. The model shares the caller's list, so every edit changes
 * it.
 */
public class ListComponentLobInList implements ListComponentList {

	private JTable tab;
	private JScrollPane tableScrollPanel; // La scrollBar


	private MyGenericTableModel model;
	private ArrayList list;

	

	/**
	 * Constructeur
	 * Initialise la this.list à l'array passé et crée le JTable associé
	 * @param lst
	 */
	public ListComponentLobInList(ArrayList lst) {
		super();

		// The list is kept by reference, not copied.
		list = lst;
		
		String[] headernames = new String[2];
		headernames[0]=LabelResolver.getLabel("HPU_LOBINTYPEPANEL_CO_FIRSTCOLNAME");
		headernames[1]=LabelResolver.getLabel("HPU_LOBINTYPEPANEL_CO_SECONDCOLNAME");

		model = new MyGenericTableModel(list, headernames);
		tab = new JTable(model);

		tableScrollPanel = new JScrollPane(tab);
		tableScrollPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		tableScrollPanel.setViewportView(tab);
	}


	public void addValue(Object value) {
		// Any object is accepted, unlike the file list, which requires Strings.
		list.add(value);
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

	/**
	 * Renvoie la valeur sélectionnée
	 * Renvoie null si aucune valeur n'est sélectionnée
	 */
	public Object getValue() {
		Object value = null;
		// The selected row index is used directly as the list index; no sorter is installed.
		int selection = tab.getSelectedRow();

		if (selection != -1)
			value =  list.get(selection);

		return value;

	}

	/**
	 * Enlève l'élement sélectionné de la liste
	 */
	public void remove() {
		int selection = tab.getSelectedRow();
		// With no selection nothing is removed, but the table is still refreshed.
		if (selection != -1)
			list.remove(selection);

		fireModelChanged();
	}

	/**
	 * Change the actual list to a new one
	 * @param lst a new list
	 */
	public void setList(ArrayList lst) {
		list = lst;
		model.setData(list);
	}

	public void setValue(Object value) {
		int selection = tab.getSelectedRow();

		// With no selection the given value is dropped.
		if (selection != -1)
			list.set(selection, value);

		fireModelChanged();
	}


}
