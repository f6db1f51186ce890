/*
 * Builds the USING BACKUP clause of a database from the BACKUP options. The constructor stores the
 * real database name and block type, then takes its own deep copy of the BACKUP option list from
 * BlockElementsFactory, so activating options here leaves the factory's master list untouched.
 * Callers activate and set options through getBackupBlockOptionsList. getFormated then turns the
 * activated options, in list order, into one clause.
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.plugintypes.OptionType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Backup block of a database : formats the USING BACKUP part from the
 * activated BACKUP options.
 */
public class BackupBlock implements Serializable{
	
	//-------------------------------------------------------------
	//     VAR
	//-------------------------------------------------------------
	private String databaseRealName 		= ""; // real database name hosted in instance
	/**
	 * Picks the header: BACKUP_BLOCK (0) writes USING BACKUP DATABASE and CATALOG_BLOCK (1) writes
	 * USING BACKUP CATALOG. Any other value writes the options with no header.
	 */
	private int typeOfBlock 				= 0;
	
	/**
	 * OptionType elements owned by this block, filled once by the constructor with a serialized
	 * copy.
	 */
	private ArrayList	backupBlockOptionsList	= null;
	public static final int BACKUP_BLOCK			= 0;
	public static final int CATALOG_BLOCK			= 1;

	//-------------------------------------------------------------
	//     Constructor
	//-------------------------------------------------------------
	public BackupBlock ( String databaseRealName, int blockType)
	{
	    this.databaseRealName = databaseRealName;
	    this.typeOfBlock = blockType;
		// Recuperer les elements du block generalise BACKUP
		this.backupBlockOptionsList = BlockElementsFactory.getBlockelements("BACKUP");
	} 
	
	//-------------------------------------------------------------
	//     GETTER
	//-------------------------------------------------------------
	/**
	 * @return Returns the backupBlockOptionsList.
	 */
	public ArrayList getBackupBlockOptionsList() {
		return backupBlockOptionsList;
	}
	/**
	 * @return Returns the databaseRealName.
	 */
	public String getDatabaseRealName() {
		return databaseRealName;
	}
	/**
	 * Skips inactive options and writes a newline and the header just before the first active one.
	 * Example: a catalog block for SAMPLE whose only active option is NB BUFFERS set to 4 gives
	 * "\nUSING BACKUP CATALOG SAMPLE WITH 4 BUFFERS  ;". With no active option it returns "".
	 */
	public String getFormated(){
		StringBuffer backupBlockFormated	= new StringBuffer("");
		OptionType option 					= null;
		int numberOfActiveOptions			= 0; // the USING BACKUP header is written
										     // once, before the first active option
		if (backupBlockOptionsList != null) {
		    for (int i=0; i<backupBlockOptionsList.size(); i++) {
			    option = (OptionType)backupBlockOptionsList.get(i);
			    // recuperation du format d'une option et concatenation
			    if (option.isActivated()){
			        numberOfActiveOptions ++;
			        if (numberOfActiveOptions == 1){
		            	backupBlockFormated.append("\n"); 
		            	
		            	if (this.typeOfBlock == CATALOG_BLOCK){
		            		backupBlockFormated.append("USING BACKUP CATALOG " + this.databaseRealName + " " );
		            	}
		            	if (this.typeOfBlock == BACKUP_BLOCK){
		            		backupBlockFormated.append("USING BACKUP DATABASE " + this.databaseRealName + " " );
		            	}
	                    // NB BUFFERS gets its own wording unless its value is "0". In that case,
	                    // and for every other option, the option's own getFormated text is used.
	                    if (option.getOptionName().equals("NB BUFFERS") && !option.toString().equals("0")){
		            	    backupBlockFormated.append("WITH " + option.toString() + " BUFFERS " );
	              	    }
	                    else{
		            	    backupBlockFormated.append(option.getFormated());
	            	    }
		            }
		            else{
		                // Same rendering as for the first option, without the header.
		                if (option.getOptionName().equals("NB BUFFERS") && !option.toString().equals("0")){
			                backupBlockFormated.append("WITH " + option.toString() + " BUFFERS " );
		           	    }
	                    else{
			                backupBlockFormated.append(option.getFormated());
		           	    }
		            }
		        }
		    }
		    // terminate with ";" only if we have option ACTIVE
			if (numberOfActiveOptions > 0){
			    backupBlockFormated.append(" " + ";");
			}
		}
		return backupBlockFormated.toString();
	}
	public int getTypeOfBlock ( ){
	    return this.typeOfBlock;
	}
	//-------------------------------------------------------------
	//     SETTER
	//-------------------------------------------------------------
	public void setDatabaseRealName(String name ) {
		// Only changes the name written by later getFormated calls; the option list is not
		// reloaded.
		databaseRealName = name;
	}
}
