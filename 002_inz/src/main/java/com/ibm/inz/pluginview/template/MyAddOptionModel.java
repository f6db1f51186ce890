package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * This class is the model for the add checkbox option preference.
 * It is a subclass of AbstractTableModel which implements the
 * TableModel Interface.
 */

public class MyAddOptionModel extends AbstractTableModel {

	//ArrayList of option type including all options from the plugin
	
	private ArrayList optionList;
	/**
	 * Column 0 is the activation checkbox, column 1 the option name and column 2 the value used
	 * when the option is not selected.
	 */
	private int COLUMN_NUMBER = 3;
	private String selected = "";
	private String optionName = "";
	private String valueIfNotSel = "";
	
	//ArrayList of option type including option which are already activated for the unload or the backup block
	
	protected ArrayList previousSelectedOptions;

	/**
	 * Builds the model with no previously selected option.
	 * @param optionList the list of option type to display
	 */
	public MyAddOptionModel(ArrayList optionList) {
		this.optionList = optionList;
		this.selected = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_SELECTED");
		this.optionName = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_OPTIONNAME");
		this.valueIfNotSel = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_VALIFNOTSEL");
		previousSelectedOptions = new ArrayList();
	}
	
	/**
	 * Builds the model with options already selected.
	 * @param optionList the list of option type to display
	 * @param previousSelectedOptions the list of option type whose values are displayed
	 * in the user interface of the popup window. 
	 */
	
	public MyAddOptionModel(ArrayList optionList, ArrayList previousSelectedOptions) {
		this.optionList = optionList;
		this.selected = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_SELECTED");
		this.optionName = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_OPTIONNAME");
		this.valueIfNotSel = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_VALIFNOTSEL");
		this.previousSelectedOptions = previousSelectedOptions;
	}
	
	/**
	 * Builds the model with options already selected, completed with the options
	 * of backupList whose name is not yet in previousSelectedOptions.
	 * @param optionList the list of option type to display 
	 * @param backupList the list of option type added to the selected options
	 * @param previousSelectedOptions the list of option type whose values are displayed
	 * in the user interface of the popup window
	 */
	public MyAddOptionModel(ArrayList optionList, ArrayList backupList, ArrayList previousSelectedOptions) {
		// Options from backupList are appended to a copy of the caller's previousSelectedOptions
		// list (the parent block's own option list), and only when no entry of the same name is
		// already there, so an existing entry wins. Names are checked only against the sizek
		// entries present before the loop, so two backupList entries sharing a new name are both
		// added.
		this.optionList = optionList;
		this.selected = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_SELECTED");
		this.optionName = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_OPTIONNAME");
		this.valueIfNotSel = LabelResolver.getLabel("HPU_MYADDOPTIONMODEL_CO_VALIFNOTSEL");
		previousSelectedOptions = new ArrayList(previousSelectedOptions);
		this.previousSelectedOptions = previousSelectedOptions;
		boolean contains;
		int sizek = previousSelectedOptions.size();
		
		for(int i=0;i<backupList.size();i++){
			contains=false;
			
			for(int k=0;k<sizek;k++){
				
				if(((OptionType)previousSelectedOptions.get(k)).getOptionName().equals(((OptionType)backupList.get(i)).getOptionName())){
					
					contains=true;
				}
			}
			
			if(!contains){
				
				previousSelectedOptions.add(backupList.get(i));
			}
		}
	}
	
	/**
	 * Types are taken from row 0: Boolean for column 0, so JTable draws a checkbox, and String for
	 * the other columns.
	 */
	public Class getColumnClass(int col) {
		
		return getValueAt(0,col).getClass();
	}
	
	public int getColumnCount() {
		
		return this.COLUMN_NUMBER;
	}
	
	/**
	 * Any column other than 1 or 2 gets the "selected" label.
	 */
	public String getColumnName(int col) {
		String columnName = this.selected;
		if (col==1) {
			columnName = this.optionName;
		}
		if (col==2) {
			columnName = this.valueIfNotSel;
		}
		return columnName;
	}
	
	
	/**
	 * Get the description for an option.
	 * This description is a full description
	 * the user can use to know what this option does.
	 * @param  row  the index of row
	 * @return       the description of the option
	 */
	public String getOptionDescription(int row) {

		return new String(((OptionType)optionList.get(row)).getDescription());
	}

	
	public ArrayList getOptionList() {
		
		return this.optionList;
	}
	
	public int getRowCount() {
		
		return optionList.size();
	}
	
	/**
	 * Get the value of an option at the row.
	 * @param  row  the index of row
	 * @param  col  the index of column
	 */
	public Object getValueAt(int row, int col) {
		
		// Column 1 returns the option name. Column 2 returns the text of the previously selected
		// option with the same name, where the last match wins. If there is no match or its text
		// is empty, the option's default value string is used instead.
		Object optionValue = null;
		String tmpOptionValue = "";
		if (col==0) {
			optionValue = new Boolean(((OptionType)optionList.get(row)).isActivated());
		}
		else {
			optionValue = new String(((OptionType)optionList.get(row)).getOptionName());
			for (int i=0; i<previousSelectedOptions.size(); i++) {
				if ((((OptionType)optionList.get(row)).getOptionName()).equals(
						((OptionType)previousSelectedOptions.get(i)).getOptionName())
					) {
					tmpOptionValue=((OptionType)previousSelectedOptions.get(i)).toString();
				}
			}
			if (tmpOptionValue.equals("")) {
				tmpOptionValue=((OptionType)optionList.get(row)).getStringDefaultValue();
			}
		}
		if (col==2) {
			optionValue = tmpOptionValue;
		}
		return optionValue;
	}
	
	/**
	 * Only the checkbox of an available option can be edited. Name and value cells are always
	 * read-only.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean isCellEditable = false;
		if (columnIndex==0) {
			if (((OptionType)optionList.get(rowIndex)).isAvailable()) {
				isCellEditable = true;
			}
		}
		
		return isCellEditable;
	}

	
	/**
	 * Only column 0 is stored, and the value must be a Boolean, which matches getColumnClass(0).
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		
		if (columnIndex==0) { 
			((OptionType)optionList.get(rowIndex)).setActivated (
				((Boolean)value).booleanValue()
			);
		}
	}	
}
