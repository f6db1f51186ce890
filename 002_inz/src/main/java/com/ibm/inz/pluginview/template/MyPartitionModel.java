/*
 * Read-only table of partition descriptions for the control file selected in PluginViewConstant,
 * with four localized column headers. The constructor loads the headers and rows once, nothing
 * here refreshes them afterwards, and setValueAt discards any edit.
 */
package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Partition model
 */
public class MyPartitionModel extends AbstractTableModel {
    protected String[] columnNames;
    /**
     * Each entry is one row as an Object[] indexed by column; setData replaces this empty list
     * during construction.
     */
    protected ArrayList data = new ArrayList();
	
	private PluginControllerFront pluginControllerFront;
                

    public MyPartitionModel(PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		this.setColumns();
		this.setData();
    }

    /**
     * Reports the class of the value in row 0, so the table must hold at least one row when this
     * is asked; with none, data.get(0) throws IndexOutOfBoundsException.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }
    
    public int getRowCount() {
        return data.size();
    }

    public Object getValueAt(int r, int c) {
        return ((Object[])data.get(r))[c];
    }

                               
    // --- Editing Methods
    public boolean isCellEditable(int r, int c) {
        return false;
    }
                               
		
	// --- Setting Methods                  
    protected void setColumns() {
		String column1= LabelResolver.getLabel("HPU_MYPARTITIONMODEL_CO_COL1");
		String column2= LabelResolver.getLabel("HPU_MYPARTITIONMODEL_CO_COL2");
		String column3= LabelResolver.getLabel("HPU_MYPARTITIONMODEL_CO_COL3");
		String column4= LabelResolver.getLabel("HPU_MYPARTITIONMODEL_CO_COL4");
         
		this.columnNames = new String[] {column1,column2,column3, column4}; 
	}  

	/**
	 * Rows are taken for whichever control file ID is selected at the moment of construction.
	 */
	protected void setData() {
		this.data = this.pluginControllerFront.getPartitionDescription(
				PluginViewConstant.getSelectedControlFileID());
	}
		

    public void setValueAt(Object value, int row, int column) {
    }
}
