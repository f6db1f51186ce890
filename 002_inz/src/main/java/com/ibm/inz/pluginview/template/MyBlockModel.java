package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.singlepanel.LobInTypePanel;
import com.ibm.inz.pluginview.ihm.singlepanel.PartitionTypePanel;
import com.ibm.inz.pluginview.ihm.singlepanel.RequestTypePanel;
import com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel;
import com.ibm.inz.pluginview.ihm.singlepanel.TablespacesListTypePanel;
import com.ibm.inz.pluginview.ihm.singlepanel.TargetTypePanel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * This class is the model for a table which upadte the Summary Panel. It is a subclass of AbstractTableModel which implement TableModel.
 */

public class MyBlockModel extends AbstractTableModel{
	

	/**
	 * optionTable holds every option of the block, and singlePanelTable holds one panel per option
	 * at the same index. activatedOptionTypeTable holds only the options that are both activated
	 * and available, kept in optionTable order, and it backs the table rows.
	 */
	private ArrayList optionTable;
	
	private SinglePanel[] singlePanelTable;
	
	private String[] columnNames;
	
	//Plugin controller front
	private PluginControllerFront pluginControllerFront;
	
	//Table of OptionType who must be displayed in the summary Panel
	
	private ArrayList activatedOptionTypeTable;
	
	//Database name in backup block
	
	private String backupDatabaseRealName;
	
	public MyBlockModel() {
		
		String option = LabelResolver.getLabel("HPU_MYBLOCKMODEL_LB_OPTION");
		String value = LabelResolver.getLabel("HPU_MYBLOCKMODEL_LB_VALUE");
		
		columnNames = new String[2];
		
		columnNames[0]=option;
		columnNames[1]=value;
		
		activatedOptionTypeTable = new ArrayList();
	}
	
	/**
	 * The row list is rebuilt before listeners are notified, so they read the new filtered rows.
	 */
	public void fireTableDataChanged() {
		
		initializeActivatedOptionTypeTable();
		super.fireTableDataChanged();
	}
	
	public ArrayList getActivatedOptionTypeTable() {
		
		return activatedOptionTypeTable;
	}
	//If a selected row contain a value so we have to return the associated panel for this row
	
	public SinglePanel getAssociatedDetailPanel(int row) {

		// Indexed by position in optionTable, not by summary table row.
		return singlePanelTable[row];
	}

	/**
	 * Maps a row to the panel of the (row+1)-th option that is both activated and available. For
	 * example, with activations [false, true, true] and all available, row 1 stops at i = 2.
	 */
	public SinglePanel getAssociatedVisibleDetailPanel(int row) {

		int i=0;
		int j=0;
		SinglePanel result=null;
		for (i=0; i<singlePanelTable.length; i++)
		{
			if (((OptionType)optionTable.get(i)).isActivated() && ((OptionType)optionTable.get(i)).isAvailable())
			{
				j++;
			}
			//Stop on the panel of the (row+1)-th activated option
			if (j-1==row)
			{
				break;
			}
		}

		if (j!=0 && i<=singlePanelTable.length)
		{
			result=singlePanelTable[i];
		}

		return result;
	}

	
	public int getColumnCount() {
		
		return columnNames.length;

	}
	
	public String getColumnName(int column) {

		return columnNames[column];
	}

	
	public ArrayList getOptionTable() {
		
		return this.optionTable;
	}
	
	/**
	 * Uses the same filter as initializeActivatedOptionTypeTable but counts live from optionTable.
	 * It agrees with the row list only once that list has been rebuilt, for example through
	 * fireTableDataChanged.
	 */
	public int getRowCount() {
		
		int cpt=0;
		
		for(int i=0;i<this.optionTable.size();i++)
		{
			if(((OptionType)optionTable.get(i)).isActivated() && ((OptionType)optionTable.get(i)).isAvailable())
			{
				cpt++;
			}
		}
		
		return cpt;
	}
	
	
	/**
	 * Row indexes refer to activatedOptionTypeTable, not to optionTable.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {

		Object obj;
		
		if (columnIndex==0) {
			
			obj = ((OptionType)activatedOptionTypeTable.get(rowIndex)).getOptionName(); 
		}
		else {
			obj = ((OptionType)activatedOptionTypeTable.get(rowIndex)).toString();
		}

		return obj;
	}

	public void initializeActivatedOptionTypeTable() {
		
		// A new list is created instead of clearing the old one, so a list obtained earlier from
		// getActivatedOptionTypeTable keeps its contents.
		activatedOptionTypeTable = new ArrayList();
		
		for(int i=0;i<optionTable.size();i++){
			
			if(((OptionType)optionTable.get(i)).isActivated() && ((OptionType)optionTable.get(i)).isAvailable())
			{
				activatedOptionTypeTable.add(optionTable.get(i));
			}
		}
	}
	
	private void initializeDetailPanelTable() {

		StringBuffer optionTypePackageName = null;
			
		// One slot per option. A slot stays null when its panel cannot be created, because the
		// error is displayed and the loop moves on.
		singlePanelTable = new SinglePanel[optionTable.size()];

		for (int i = 0; i < singlePanelTable.length; i++) {

			try {
				try {
					
					// Class.toString() gives "class com.ibm.inz.plugintypes.RequestType". The
					// substring from the last "." is ".RequestType", which yields
					// com.ibm.inz.pluginview.ihm.singlepanel.RequestTypePanel. Each panel class
					// therefore needs that name and a public no-argument constructor.
					optionTypePackageName = new StringBuffer(optionTable.get(i).getClass().toString());
					
					//The panel class is named after the simple name of the option type class
					singlePanelTable[i] = (SinglePanel)(Class.forName("com.ibm.inz.pluginview.ihm.singlepanel" +optionTypePackageName.substring(optionTypePackageName.toString().lastIndexOf("."))+"Panel").newInstance());
					
					//Special case, we must add a reference on PluginControllerFront
					if(singlePanelTable[i].getClass().getName().equals("com.ibm.inz.pluginview.ihm.singlepanel.LobInTypePanel")){
						
						((LobInTypePanel)singlePanelTable[i]).setPluginControllerFront(pluginControllerFront);
					}
					
					//Special case, we must add a reference on PluginControllerFront
					if(singlePanelTable[i].getClass().getName().equals("com.ibm.inz.pluginview.ihm.singlepanel.PartitionTypePanel")){
						
						((PartitionTypePanel)singlePanelTable[i]).setPluginControllerFront(pluginControllerFront);
					}
					
					//Special case, we must add a reference on PluginControllerFront
					if(singlePanelTable[i].getClass().getName().equals("com.ibm.inz.pluginview.ihm.singlepanel.RequestTypePanel")){
						
						((RequestTypePanel)singlePanelTable[i]).setPluginControllerFront(pluginControllerFront);
					}
					
					//Special case, we must add a reference on PluginControllerFront and the name of the backup database
					if(singlePanelTable[i].getClass().getName().equals("com.ibm.inz.pluginview.ihm.singlepanel.TargetTypePanel")){
							
						((TargetTypePanel)singlePanelTable[i]).setPluginControllerFront(pluginControllerFront);
						((TargetTypePanel)singlePanelTable[i]).setCurrentDatabaseName(backupDatabaseRealName);
					}
					
					//Special case, we must add a reference on PluginControllerFront and the name of the backup database
					if(singlePanelTable[i].getClass().getName().equals("com.ibm.inz.pluginview.ihm.singlepanel.TablespacesListTypePanel")){
							
						((TablespacesListTypePanel)singlePanelTable[i]).setPluginControllerFront(pluginControllerFront);
						((TablespacesListTypePanel)singlePanelTable[i]).setDatabaseRealName(backupDatabaseRealName);
					}
					
					singlePanelTable[i].attachOptionType((OptionType)optionTable.get(i));
					
				}
				catch (ClassNotFoundException e) {
					
					throw new PluginException("INZGRERR", "Class com.ibm.inz.pluginview.ihm.singlepanel" +optionTypePackageName.substring(optionTypePackageName.toString().lastIndexOf(".")) +"Panel not found in MyBlockModel");
				}
				catch(IllegalAccessException e) {
					
					throw new PluginException("INZGRERR", "IllegalAccessException in MyBlockModel");
				}
				catch(InstantiationException e) {
					
					throw new PluginException("INZGRERR", "InstantiationException in MyBlockModel");
				}
			}
			catch(PluginException e) {
				
				// The failure is reported to the user and the remaining options are still
				// processed.
				e.displayException();
			}
		}
	}
	
	/**
	 * This method is used to initialize ArrayList of OptionType thanks to the option list for
	 * a select database block or a select table space block.
	 * @param blocType the type of block to initialize model
	 * @param idControlFile the identifier for the parent control file
	 * @param idSelectDatabase the identifier for the select database block
	 * @param idSelectTablespace the identifier for the select tablespace block
	 * @param pluginControllerFront the plugincontroller front inherited from settings
	 */
	
	public void initializeModel(String blocType, int  idControlFile, int idSelectDatabase, int idSelectTablespace, PluginControllerFront pluginControllerFront)
	{
		
		// The controller must be stored before initializeDetailPanelTable, which hands it to some
		// panels.
		this.pluginControllerFront = pluginControllerFront;

		//Specific query for a select tablespace block or a select database block
		
		optionTable = (this.pluginControllerFront.getSelectOptionBlock(idControlFile, idSelectDatabase, idSelectTablespace));
		
		//Initialize singlePanelTable
		
		this.initializeDetailPanelTable();
		
		//Initialize the ArrayList of OptionType already activated, it will be used to intialize the SummaryPanel Table.
		
		this.initializeActivatedOptionTypeTable();
	}
	
	/**
	 * This method is used to initialize ArrayList of OptionType thanks to the option list for
	 * an unload datase/tablespace block or a backup block.
	 * @param blocType the type of block for which we want to add options
	 * @param idControlFile the identifier for the parent control file
	 * @param idBlock the identifier of the block inside the control file
	 * (not used for UDTB)
	 * @param pluginControllerFront the plugincontroller front inherited from settings
	 */

	public void initializeModel(String blocType, int idControlFile, int idBlock, PluginControllerFront pluginControllerFront)
	{
		
		this.pluginControllerFront = pluginControllerFront;

		// Any other blocType keeps the optionTable from the previous call.
		if (blocType.equals("UDTB"))
		{
			//Specific query

			optionTable = this.pluginControllerFront.getUnloadDatabaseOptionBlock(idControlFile);
		}
		
		else if(blocType.equals("UTBSB")){
			
			optionTable = this.pluginControllerFront.getUnloadTablespaceOptionBlock(idControlFile,idBlock);
		}
		
		else if(blocType.equals("BACKB")){
			
			//This method return the ArrayList for a backup block
			
			optionTable = this.pluginControllerFront.getBackupOptionList(idControlFile, idBlock);
			
			//The backup database real name is used to intialize panels in singlePanelTable
			
			this.backupDatabaseRealName = this.pluginControllerFront.getBackupDatabaseName(idControlFile, idBlock);
		}

		//Initialize singlePanelTable
		this.initializeDetailPanelTable();

		//Initialize the ArrayList of OptionType already activated, it will be used to intialize the SummaryPanel Table
		this.initializeActivatedOptionTypeTable();
	}
	
	/**
	 * This method is used to initialize ArrayList of OptionType thanks to the option list for
	 * a global block or a backup block.
	 * @param blocType the type of block we want to add options
	 * @param idControlFile the identifier for the parent control file
	 * @param pluginControllerFront the plugincontroller front inherited from settings
	 */
	
	public void initializeModel(String blocType, int idControlFile, PluginControllerFront pluginControllerFront)
	{
		
		this.pluginControllerFront = pluginControllerFront;

		
		// Any other blocType keeps the optionTable from the previous call.
		if (blocType.equals("GLOBAL"))
		{
			//Specific query for the global block
			optionTable = (this.pluginControllerFront.getGlobalOptionBlock(idControlFile));
		}
		else if(blocType.equals("BACKB")){
			
			optionTable = this.pluginControllerFront.getBackupOptionList(idControlFile);
			//The backup database real name is used to intialize panels in singlePanelTable
			
			this.backupDatabaseRealName = this.pluginControllerFront.getBackupDatabaseName(idControlFile);
		}

		
		//Initialize singlePanelTable
		this.initializeDetailPanelTable();
		

	// Initialize the ArrayList of OptionType already activated, it will be used to intialize the SummaryPanel Table
		this.initializeActivatedOptionTypeTable();
	
	}
	
	/**
	 * The summary table is read-only, and setValueAt ignores every write.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		
		//the cells in the table aren't editable
		return false;
	}
	
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		
	}

}
