/*
 * Models the GLOBAL part of a control file: its option list comes from the factory's GLOBAL
 * elements, and a backup block can be attached or removed. getFormated writes the backup text,
 * then the plain options, then an OPTIONS group, and ends with a semicolon.
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.plugintypes.OptionType;

import java.io.Serializable;
import java.util.ArrayList;

public class GlobalBlock implements Serializable {
	
	private BackupBlock backupBlock = null;
	private ArrayList optionTypeList;
	
	public GlobalBlock() {
		this.optionTypeList = BlockElementsFactory.getBlockelements(PluginDataModelConstant.HPU_KEYWORD_GLOBAL);
	}
	public void createBackupBlock(String catalogName) {
		// Replaces any existing backup block; the catalog name is passed along with the
		// CATALOG_BLOCK kind.
		this.backupBlock = new BackupBlock(catalogName, BackupBlock.CATALOG_BLOCK);                     
	}
	public BackupBlock getBackupBlock() {
		return backupBlock;
	}
	public String getFormated(){
		StringBuffer formatedStatement = new StringBuffer("");
		OptionType optionTmp;		
		ArrayList optionToShowAlone = new ArrayList();
		ArrayList optionToShowInOption = new ArrayList();
		// check activated 
		// stock options in the two corresponding format.
		for(int i = 0; i < this.optionTypeList.size(); i++){
			optionTmp = (OptionType)this.optionTypeList.get(i);
			// Only options that are both activated and available are written, so flags cleared by
			// FileControlContent.checkOptionsAvailability can hide an activated option.
			if(optionTmp.isActivated() && optionTmp.isAvailable() ){
				if(((OptionType)this.optionTypeList.get(i)).isAnOption()){
					optionToShowInOption.add(optionTmp);
				} else{
					optionToShowAlone.add(optionTmp);
				}
			}
		}

		//start the formating of the output.
		if(this.haveAnBackupBlock()){
			formatedStatement.append(this.backupBlock.getFormated());
			formatedStatement.append("\n");
		}
		for(int j = 0; j < optionToShowAlone.size(); j++){
			formatedStatement.append(((OptionType)optionToShowAlone.get(j)).getFormated());
		}		
		// For options a and b the tail is a newline, "OPTIONS ", a's text, b's text and then ';';
		// when there are no such options, no OPTIONS keyword is written.
		for(int z = 0; z < optionToShowInOption.size(); z++){
			optionTmp = (OptionType)optionToShowInOption.get(z);
			if(z == 0){
				// the OPTIONS keyword precedes the first option only.
				formatedStatement.append("\n");
				formatedStatement.append("OPTIONS");
				formatedStatement.append(" ");
				formatedStatement.append(optionTmp.getFormated());
			} else {
				formatedStatement.append(optionTmp.getFormated());
			}
		}
		formatedStatement.append(";");
		

		return formatedStatement.toString();
	}
	public ArrayList getOptionTypeList() {
		return optionTypeList;
	}
	public boolean haveAnBackupBlock(){
	
		boolean response = true;
		if(this.backupBlock == null){
			response = false;
		}
		return response;
	}
	public void removeBackupBlock() {
		this.backupBlock = null;
	}
	public void setOptionTypeList(ArrayList optionTypeList) {
		this.optionTypeList = optionTypeList;
	}
}
