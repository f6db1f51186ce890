/*
 * Table over a caller-supplied list of Object[] rows in which only the first column can be edited.
 * The list is held by reference, so edits made through setValueAt are visible to whoever passed it
 * in, and getData returns that same list.
 */
package com.ibm.inz.pluginview.template;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Select checkbox model
 */
public class MySelectCheckBoxModel extends AbstractTableModel {
    protected String[] columnNames;
    protected ArrayList data;

    public MySelectCheckBoxModel(ArrayList data, String[] columnNames) {
    	this.data = data; 	    	                      
        this.columnNames = columnNames;             
    }
    


	// --- Getting Methods
    public Class getColumnClass(int c) {
        // Uses row 0 to report each column's class, so at least one row must exist.
        return getValueAt(0, c).getClass();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public Object getData() {
        return data;
    }

    public int getRowCount() {
        return data.size();
    }

    public Object getValueAt(int r, int c) {
        return ((Object[])data.get(r))[c];
    }

                               
    // --- Editing Methods
    public boolean isCellEditable(int r, int c) {
    	boolean result = false;
    	if (c ==0) {
    		result = true;
    	}
        return result;
    }
                               
		
	// --- Setting Methods                  
    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;             
    }

	public void setData(ArrayList data) {
		this.data = data;
	}
		

    /**
     * When column col of row 0 holds an Integer and the new value is not one, the value's text is
     * parsed: "42" stores Integer 42 and fires an update, while "4x" prints the
     * NumberFormatException and leaves both the cell and the listeners untouched.
     */
    public void setValueAt(Object value, int row, int col) {
        if (((Object[])data.get(0))[col] instanceof Integer 
                && !(value instanceof Integer)) {
            try {
                ((Object[])data.get(row))[col] = 
                	new Integer(value.toString());
                fireTableCellUpdated(row, col);
            } catch (NumberFormatException e) {
            	e.printStackTrace();
            }
        } else {
            ((Object[])data.get(row))[col] = value;
            fireTableCellUpdated(row, col);
        }
    }
}
