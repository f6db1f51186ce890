/*
 * Presents a list of outputs as a scrollable table backed by a MyOutputModel of OutputType rows.
 * Adding, editing and removing act on the table's selected row and then call fireModelChanged,
 * which refreshes the table, the control file preview frame and the tree. setModel must run before
 * any other operation, since the model starts out null.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OutputType;
import com.ibm.inz.pluginview.ihm.ControlFilePreviewFrame;
import com.ibm.inz.pluginview.template.MyOutputModel;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;

public class ListComponentOutputList implements ListComponentList {
	private MyOutputModel model = null;
	private JTable tab = new JTable();
	private JScrollPane tableScrollPanel;
	private ControlFilePreviewFrame controlFilePreviewFrame;
	private JTree tree;

	/**
	 * Builds the scrollable table of outputs.
	 */
	public ListComponentOutputList(ControlFilePreviewFrame controlFilePreviewFrame,JTree tree) {
		super();
		this.tree=tree;
		
		this.tableScrollPanel = new JScrollPane(this.tab);
		this.controlFilePreviewFrame = controlFilePreviewFrame;
		this.tableScrollPanel
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		this.tableScrollPanel.setViewportView(tab);
	}

	public void addValue(Object value) {
		// The value is appended as a new row and must be an OutputType.
		model.addRow((OutputType) value);
		this.fireModelChanged();
	}

	/**
	 * this method is called every time the model changes the state;
	 */
	public void fireModelChanged() {

		this.model.fireTableDataChanged();
		this.controlFilePreviewFrame.refreshPreviewContent();
		this.tree.treeDidChange();
	}

	public JComponent getComponent() {

		return this.tableScrollPanel;
	}

	public Object getValue() {
		OutputType rep = null;
		int selectedrow = this.tab.getSelectedRow();
		// Returns null when no row is selected, which getSelectedRow reports as -1.
		if (selectedrow != -1) {
			rep = this.model.getRow(selectedrow);
		}
		return rep;

	}

	public void remove() {

		int selectedrow = this.tab.getSelectedRow();
		if (selectedrow != -1) {
			this.model.removeRow(selectedrow);
		}
		// With no selection nothing is removed, but the refresh still runs.
		this.fireModelChanged();
	}

	/**
	 * 
	 * @param model
	 *            The model to set.
	 */
	public void setModel(MyOutputModel model) {
		this.model = model;
		this.tab.setModel(this.model);
		this.fireModelChanged();
	}

	public void setValue(Object value) {
		int selectedrow = this.tab.getSelectedRow();
		if (selectedrow != -1) {
			// Replaces the selected row in place; with no selection the value is dropped and only
			// the refresh happens.
			this.model.setRow((OutputType) value, selectedrow);
		}

		this.fireModelChanged();

	}

}
