package com.ibm.inz.pluginview.template;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Generic read-only table model backed by a list of string arrays
 *
 */
public class MyGenericTableModel extends AbstractTableModel {

	protected String[] columnNames;

	protected ArrayList data;

	/**
	 * the constructor with the array of column label names
	 * @param columnNames
	 */
	public MyGenericTableModel(ArrayList data, String[] columnNames) {
		super();
		this.data = data;
		this.columnNames = columnNames;
	}

	public Class getColumnClass(int columnIndex) {
		// Reads the class from row 0, so at least one row must exist. Cells are Strings, so this
		// reports String for every column.
		return getValueAt(0, columnIndex).getClass();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	/**
	 * this getter gets the curent data arrayList
	 * @return the arrayList data
	 */
	public ArrayList getData() {
		// Returns the live list, not a copy.
		return this.data;
	}

	public int getRowCount() {
		return this.data.size();
	}

	/**
	 * Each row must be a String[] with at least getColumnCount() entries.
	 */
	public Object getValueAt(int rowIndex, int colIndex) {
		String[] tmparray;
		tmparray = (String[]) this.data.get(rowIndex);
		return tmparray[colIndex];
	}

	public boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	/**
	 * this setter sets the curent data arrayList
	 * @param data
	 *            The arrayList to set into the model
	 */
	public void setData(ArrayList data) {
		// Replaces the list without firing a table event. Callers must notify listeners
		// themselves.
		this.data = data;
	}
}
