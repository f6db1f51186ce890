/*
 * Presents a list of output option rows as a read-only five-column Swing table, and keeps for each
 * row a detail panel bound to the same row object. One of the initializeModel overloads must run
 * first: it stores the controller, fetches the row list from it, and builds the panel array by
 * reflection from each row's runtime class. After that, addRow, removeRow and setRow change the
 * rows, keep the panel array aligned with the list index for index, and fire a data-changed event
 * so the table repaints.
 */
package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.plugintypes.OutputType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.singlepanel.OutputTypePanel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Output model
 */
public class MyOutputModel extends AbstractTableModel {
	/**
	 * Row objects, read back as OutputType; null until an initializeModel call assigns it.
	 */
	private ArrayList optionTable;
	/**
	 * Detail panels in the same order as optionTable, so entry i is attached to row i; a new array
	 * replaces it on every add or remove.
	 */
	private OutputTypePanel[] outputPanelTable ;
	private String[] columnNames;
	/**
	 * Set by initializeModel and handed to every panel this model creates.
	 */
	private PluginControllerFront pluginControllerFront;

	public MyOutputModel() {
		String colName1= LabelResolver.getLabel("HPU_MYOUTPUTMODEL_CO_HOST");
		String colName2= LabelResolver.getLabel("HPU_MYOUTPUTMODEL_LB_FILENAME");
		String colName3= LabelResolver.getLabel("HPU_MYOUTPUTMODEL_CO_FILEACCESSMODE");
		String colName4= LabelResolver.getLabel("HPU_MYOUTPUTMODEL_CO_PARTITIONS");
		String colName5= LabelResolver.getLabel("HPU_MYOUTPUTMODEL_CO_PATH");
		
		this.columnNames = new String[] {colName1,colName2,colName3,colName4,colName5}; 
	}
	
	
	/**
	 * Copies the existing panels into an array one longer, then fills the last slot with a new
	 * panel wired to the controller and attached to the added row, so the row and its panel share
	 * the last index. Both tables are read here, so initializeModel must have run.
	 */
	public void addRow(OutputType outputType) {
		OutputTypePanel[] tempTable = new OutputTypePanel[this.outputPanelTable.length + 1];
		this.optionTable.add(outputType);
		
		for (int i = 0; i < this.outputPanelTable.length; i++) {
			tempTable[i] = this.outputPanelTable[i];	
		}
		if(PluginViewConstant.DEBUG) System.out.println(tempTable.length);
		tempTable[tempTable.length - 1] = new OutputTypePanel();
		tempTable[tempTable.length - 1].setPluginControllerFront(pluginControllerFront);
		tempTable[tempTable.length - 1].attachOptionType(outputType);

		this.outputPanelTable = tempTable;

		this.fireTableDataChanged();
	}
	
	/**
	 * Returns the panel built for that row; the slot is null if its class could not be loaded
	 * during initialization.
	 */
	public OutputTypePanel getAssociatedDetailPanel(int index) {	
		return this.outputPanelTable[index];
	}
	
	public int getColumnCount() {	return this.columnNames.length;	}
	public String getColumnName(int column) {	return this.columnNames[column];	}
	public OutputType getRow(int i) {	return (OutputType) this.optionTable.get(i);	}
	public int getRowCount() {	return this.optionTable.size();	}
	
	/**
	 * Columns 0 to 4 read the row's target, file name, access mode, partition list and path list;
	 * any other column yields null.
	 */
	public Object getValueAt(int row, int col) {
		String result = null;


		switch(col) {
		case 0: result = ((OutputType) this.optionTable.get(row)).getTarget().getValue();	break;
		case 1:	result = ((OutputType) this.optionTable.get(row)).getFileName().getValue();	break;
		case 2: result = ((OutputType) this.optionTable.get(row)).getFileAccessMode().getValue(); break;	
		case 3: result = ((OutputType) this.optionTable.get(row)).getPartList().getValue(); break;
		case 4: result = ((OutputType) this.optionTable.get(row)).getPathList().getValue(); break;

		}
		return result;
	}
	
	/**
	 * Fetches the rows for the given control file, unload block and select block, then rebuilds
	 * every panel; blocType is not consulted here.
	 */
	public void initializeModel(String blocType, int controlfileID,int unloadblocID, int selectblocID, PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		
		this.optionTable = this.pluginControllerFront.getOutputOptionList(controlfileID, unloadblocID,selectblocID);
	
		this.initializeOutputPanelTable();
	}
	
	
	public void initializeModel(String blocType, int controlfileID,int unloadblocID, PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		// Only an "OB" block type loads rows; for any other type the list keeps whatever it held
		// before, and the panels are rebuilt from that.
		if (blocType.equals("OB")){this.optionTable = this.pluginControllerFront.getOutputOptionList(controlfileID, unloadblocID);}
		this.initializeOutputPanelTable();
	}
	
	
	private void initializeOutputPanelTable() {
		
		StringBuffer localBuffer = null;
		this.outputPanelTable = new OutputTypePanel[this.optionTable.size()];
		for (int i = 0; i < this.outputPanelTable.length; i++) {
			try {
				try {
					
					// The panel class comes from the row's runtime class: toString gives "class
					// com.ibm.inz.plugintypes.OutputType", the text from the last dot is
					// ".OutputType", and the result is
					// "com.ibm.inz.pluginview.ihm.singlepanel.OutputTypePanel".
					localBuffer = new StringBuffer(this.optionTable.get(i).getClass().toString());
					StringBuffer localStringBuffer = new StringBuffer("com.ibm.inz.pluginview.ihm.singlepanel");
					localStringBuffer.append(localBuffer.substring(localBuffer.toString().
							lastIndexOf(".")));
					localStringBuffer.append("Panel");
					this.outputPanelTable[i] = ((OutputTypePanel) Class.forName(localStringBuffer.toString()).newInstance());
					this.outputPanelTable[i].setPluginControllerFront(this.pluginControllerFront);
					this.outputPanelTable[i].attachOptionType((OutputType) this.optionTable.get(i));
				} catch (Exception e) {
					// Any failure to load, create or attach the panel is wrapped in a
					// PluginException and displayed; that slot stays null and the loop continues
					// with the next row.
					throw new PluginException("INZGRERR", 
							new StringBuffer("Class com.ibm.inz.pluginview.ihm.singlepanel").append(
									localBuffer.substring(localBuffer.toString().lastIndexOf("."))).append(
							"Panel not found in MyOutputModel").toString());
				}
			} catch (PluginException e) {
				e.displayException();
			}
		}
	}
	
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	
	/**
	 * Drops row linenumber, then copies the panels while skipping that index: with p0, p1, p2 and
	 * linenumber 1, j becomes 1 at i=1 and the result is p0, p2.
	 */
	public void removeRow(int linenumber) {
		  		
		OutputTypePanel[] tempTable = new OutputTypePanel[this.outputPanelTable.length -1]; 

		int j = 0;
		
		if(PluginViewConstant.DEBUG) System.out.println("linenumber = " + linenumber);
		if(PluginViewConstant.DEBUG) System.out.println ("this.outputPanelTable.length = " + this.outputPanelTable.length);	

		this.optionTable.remove(linenumber);
		
		for (int i = 0; i < this.outputPanelTable.length; i++) {
			if (i == linenumber){ 
				
				j = 1;
			}
			else {
				tempTable[i-j] = this.outputPanelTable[i];	
			}
			
		}

		this.outputPanelTable = tempTable;
		
		this.fireTableDataChanged();
	}
	
	/**
	 * Copies the five fields into the row object already in the list instead of replacing it, so
	 * the panel attached to that object keeps the same instance.
	 */
	public void setRow(OutputType outputType, int i) {
		OutputType localOutputType = (OutputType) this.optionTable.get(i);
		localOutputType.setTarget(outputType.getTarget());
		localOutputType.setFileAccessMode(outputType.getFileAccessMode());
		localOutputType.setFileName(outputType.getFileName());
		localOutputType.setPartList(outputType.getPartList());
		localOutputType.setPathList(outputType.getPathList());
		this.fireTableDataChanged();
	}
	
	/**
	 * Writes the value's string form into the matching field of the row without firing a change
	 * event; since isCellEditable returns false, a table edit never reaches this.
	 */
	public void setValueAt(Object value, int row, int col) {		
		switch(col){
		case 0: ((OutputType)this.optionTable.get(row)).getTarget().setValue(value.
				toString()); break;
		case 1: ((OutputType)this.optionTable.get(row)).getFileName().setValue(value.
				toString()); break;
		case 2: ((OutputType)this.optionTable.get(row)).getFileAccessMode().setValue(value.
				toString()); break;
		case 3: ((OutputType)this.optionTable.get(row)).getPartList().setValue(value.
				toString()); break;
		case 4: ((OutputType)this.optionTable.get(row)).getPathList().setValue(value.
				toString()); break;
		}
	}
}
