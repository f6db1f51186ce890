/*
 * Single-column read-only table whose rows are the String entries of a caller-supplied list; the
 * column header comes from one string given to the constructor.
 */
package com.ibm.inz.pluginview.template;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Table list model
 */
public class MyTablesListModel extends AbstractTableModel {
    protected String[] columnNames;
    protected ArrayList data;

    public MyTablesListModel(ArrayList data, String columnNames) {
    	this.data = data; 	    	           		
        this.columnNames = new String[1];
        // The header string is wrapped into a one-element array because getColumnName indexes it
        // by column.
        this.columnNames[0]= columnNames ;             
    }
    


	// --- Getting Methods
    public Class getColumnClass(int c) {
        // Takes the class from row 0, so the list must not be empty.
        return getValueAt(0, c).getClass();
    }

    public int getColumnCount() {
        return 1;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Returns the same list the model reads, not a copy.
     */
    public ArrayList getData() {
        return data;
    }

    public int getRowCount() {
        return data.size();
    }

    public Object getValueAt(int r, int c) {
        // Ignores c because there is only one column; each list entry is cast to String.
        return  (String) data.get(r);
    }

                               
    // --- Editing Methods
    public boolean isCellEditable(int r, int c) {
    	boolean result = false;
    	
        return result;
    }
                               
		
	// --- Setting Methods                  
    public void setColumnNames(String columnNames) {
    }

	public void setData(ArrayList data) {
		this.data = data;
	}
		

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
