/*
 * Holds the model of one control file: a context, a global block built from the factory's GLOBAL
 * elements, and a list of unload blocks that the constructor seeds from a navigator node type.
 * checkOptionsAvailability compares the levels at which each end-of-chain option may appear with
 * the current unload level. It then flips the available flags on the global, unload and select
 * option lists, and returns a map of the options it had to disable. getFormated writes the GLOBAL
 * statement and then each database or tablespace unload block. GlobalBlock's writer skips options
 * not marked available, so running the check before formatting changes the GLOBAL output.
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.plugintypes.OptionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * FileControlContent is the top level class of an hpu file.
 * Inside it there are different classes 
 * that represent logical grouping in a syntax file.
 *
 */
public class FileControlContent implements Serializable {

	/**
	 * Shared by all instances; the constructor copies its current value into fileControlContentId
	 * without changing it, so ids differ only if callers advance it through setSeqId.
	 */
	private static int seqId = 0;
	
	private ControlCenterContext controlCenterContext;
	private String fileControlContent;
	private int fileControlContentId;
	private GlobalBlock globalBlock;
	
	// unload blocks of this file.
	private ArrayList unloadBlockList;

	/**
	 * blockElement must hold one name for UDB_DATABASE, two for UDB_TABLESPACE and three for
	 * UDB_TABLE, or indexing throws ArrayIndexOutOfBoundsException; any other blockType leaves the
	 * unload list empty, so formatting writes only the GLOBAL part.
	 */
	public FileControlContent(int blockType, String[] blockElement) {
		this.controlCenterContext = new ControlCenterContext();
		this.fileControlContentId = seqId;
		this.globalBlock = new GlobalBlock();
		this.unloadBlockList = new ArrayList();
		// at the starting we are in DATABASE
		if (blockType == PluginDataModelConstant.UDB_DATABASE) {
			UnloadDatabaseBlock uDatb = new UnloadDatabaseBlock(blockElement[0]);
			this.unloadBlockList.add(uDatb);
		}
		// at the starting we are in TABLESPACE
		if (blockType == PluginDataModelConstant.UDB_TABLESPACE) {
			UnloadTablespaceBlock uTabsp = new UnloadTablespaceBlock(blockElement[0], blockElement[1]);
			this.unloadBlockList.add(uTabsp);
		}
		// at the starting we are in TABLE
		if (blockType == PluginDataModelConstant.UDB_TABLE) {
			// A TABLE node is modelled as a tablespace block given a third element, so later code
			// handles it through the tablespace branches.
			UnloadTablespaceBlock uTabsp = new UnloadTablespaceBlock(blockElement[0], blockElement[1], blockElement[2]);
			this.unloadBlockList.add(uTabsp);
		}
	}

	/**
	 * Report keys are two-element lists such as [GLOBAL, dbName] or [UNLOAD, blockName]; because
	 * ArrayList compares by content, equal locations built separately share one entry, whose name
	 * list grows by one per call, duplicates included.
	 */
	private void addOptionNameToCheckReport(Object location, String optionName, HashMap checkReport) {
		ArrayList tmpOptNameList = null;
		if (!checkReport.containsKey(location)) {
			tmpOptNameList = new ArrayList();
			checkReport.put(location, tmpOptNameList);
		} else {
			tmpOptNameList = (ArrayList)checkReport.get(location);
		}	
		tmpOptNameList.add(optionName);	
	}
	/**
	 * Works in three passes: collect each distinct end-of-chain option name with a zero mask, OR
	 * in one bit for each level the option is declared for that fits the first unload block's
	 * type, then act on the combined mask. Only masks 3, 5, 12 and 13 change anything; a mask of 1
	 * for a GLOBAL-only option or 4 for a TABLESPACE-only one falls to default and leaves the
	 * flags as they are. The returned map lists, per location, the options that were available
	 * there and have just been disabled.
	 */
	public HashMap checkOptionsAvailability() {
		HashMap checkReport = new HashMap();
		// we get options that have name that can be at the end of a line chain.
		ArrayList optChainEndNameList = BlockElementsFactory.getEndOfChainOptionNames();
		// we make a unique list of names, each with a bit mask of the contexts it is available in.
		HashMap uniqueOpName = new HashMap();
		// This pass only seeds keys, so a name declared at several levels appears once, and the
		// next pass merges its bits.
		for(int i = 0; i < optChainEndNameList.size(); i++){
			if(!uniqueOpName.containsKey((((OptionType)optChainEndNameList.get(i)).getOptionName()))){
				uniqueOpName.put(((OptionType)optChainEndNameList.get(i)).getOptionName(), new Integer(0));
			}
		}
		// bits: 1 = GLOBAL, 2 = DATABASE, 4 = TABLESPACE, 8 = TABLE
		for(int i = 0; i < optChainEndNameList.size(); i++){
			OptionType opType = (OptionType)optChainEndNameList.get(i);
			if(opType.getDisponibility().equals("GLOBAL")){
				int is_available = 1;
				int registerValue = ((Integer)uniqueOpName.get(opType.getOptionName())).intValue();
				uniqueOpName.put(((OptionType)optChainEndNameList.get(i)).getOptionName(), new Integer(registerValue | is_available));
			}
			// The unload level is read from the first block only; with an empty list only the
			// GLOBAL bit can be set. A DATABASE first block allows bit 2, and any other first
			// block allows bits 4 and 8.
			if(this.unloadBlockList.size() > 0){
				// if database is the type of unload statement initial.
				if(((UnloadBlock)this.unloadBlockList.get(0)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_DATABASE_BLOCK())){
					if(opType.getDisponibility().equals("DATABASE")){
						int is_available = 2;
						int registerValue = ((Integer)uniqueOpName.get(opType.getOptionName())).intValue();
						uniqueOpName.put(((OptionType)optChainEndNameList.get(i)).getOptionName(), new Integer(registerValue | is_available));
					}
				} else { // tablespace is the type of unload statement initial
					if(opType.getDisponibility().equals("TABLESPACE")){
						int is_available = 4;
						int registerValue = ((Integer)uniqueOpName.get(opType.getOptionName())).intValue();
						uniqueOpName.put(((OptionType)optChainEndNameList.get(i)).getOptionName(), new Integer(registerValue | is_available));
					}
					if(opType.getDisponibility().equals("TABLE")){
						int is_available = 8;
						int registerValue = ((Integer)uniqueOpName.get(opType.getOptionName())).intValue();
						uniqueOpName.put(((OptionType)optChainEndNameList.get(i)).getOptionName(), new Integer(registerValue | is_available));
					}
				}
			} 
		}
		// Keys come from a HashMap, so they are visited in no set order; each key is handled on
		// its own, but the order decides how names are ordered within one report entry.
		Object[] key = uniqueOpName.keySet().toArray();
		for(int i = 0; i < key.length; i++){
			int availableResult = ((Integer)uniqueOpName.get(key[i])).intValue();
			switch (availableResult) {
				// Mask 3 is GLOBAL plus DATABASE (1|2): an available GLOBAL copy of the option is
				// reported under [GLOBAL, dbName] and then switched off, while the unload block's
				// own copy is left untouched.
				case 3 :
					for(int y = 0; y < this.getGlobalBlock().getOptionTypeList().size(); y++){
						if(((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).getOptionName().equals(key[i])){
							if(((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).isAvailable()){	
								ArrayList location = new ArrayList();
								location.add("GLOBAL");
								location.add(this.getControlCenterContext().getDatabaseName());
								addOptionNameToCheckReport(location, (String)key[i], checkReport);
							}
							((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).setAvailable(false);
						}
					}
					break;
				// Mask 5 is GLOBAL plus TABLESPACE; for example, an option listed once as GLOBAL
				// and once as TABLESPACE gives 1|4 = 5. The GLOBAL copy is reported and disabled,
				// and each unload block's copy is enabled, so the option moves down to the unload
				// level.
				case 5 :
					if(this.unloadBlockList.size() > 0){
						// case modifs global (not available)
						for(int y = 0; y < this.getGlobalBlock().getOptionTypeList().size(); y++){
							if(((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).getOptionName().equals(key[i])){
								if(((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).isAvailable()){	
									ArrayList location = new ArrayList();
									location.add("GLOBAL");
									location.add(this.getControlCenterContext().getDatabaseName());
									addOptionNameToCheckReport(location, (String)key[i], checkReport);
								}
								((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).setAvailable(false);
							}
						}
						// case modifs in unload (available)
						for(int y = 0; y < this.unloadBlockList.size(); y++){
							for(int x = 0; x < ((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().size(); x++){
								if(((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).getOptionName().equals(key[i])){
									((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).setAvailable(true);
								}
							}
						}
					} else{
						// case modifs global (available)
						for(int y = 0; y < this.getGlobalBlock().getOptionTypeList().size(); y++){
							((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).setAvailable(true);
						}
					}
					break;
				// Mask 12 is TABLESPACE plus TABLE (4|8). Each unload block is cast to
				// UnloadTablespaceBlock to reach its select blocks. If it has any, its own copy is
				// reported and disabled and the selects' copies are enabled; otherwise its own
				// copy is enabled.
				case 12: 
					if (this.unloadBlockList.size() > 0) {
						for (int y = 0; y < this.unloadBlockList.size(); y++) {
							// case if unload has a select
							if (((UnloadTablespaceBlock)this.unloadBlockList.get(y)).getSelectBlock().size() > 0 ) {
								// options currently used on the unload are reported.
								for(int x = 0; x < ((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().size(); x++){
									if(((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).getOptionName().equals(key[i])){
										if(((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).isAvailable()){
											ArrayList location = new ArrayList();
											location.add("UNLOAD");
											location.add(((UnloadBlock)this.unloadBlockList.get(y)).getName());
											addOptionNameToCheckReport(location, (String)key[i], checkReport);
										}
										((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).setAvailable(false);
									}
								}
								// then we set them free (because available) on the select block.
								for(int x = 0; x < ((UnloadTablespaceBlock)this.unloadBlockList.get(y)).getSelectBlock().size(); x++){
									SelectBlock selectBlock = (SelectBlock)((UnloadTablespaceBlock)this.unloadBlockList.get(y)).getSelectBlock().get(x);
									for(int z = 0; z < selectBlock.getOptionSelectBlockList().size(); z++){
										if(((OptionType)selectBlock.getOptionSelectBlockList().get(z)).getOptionName().equals(key[i])){
											((OptionType)selectBlock.getOptionSelectBlockList().get(z)).setAvailable(true);
										}
									}
								}
							}else {
								for(int x = 0; x < ((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().size(); x++){
									if(((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).getOptionName().equals(key[i])){
										((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).setAvailable(true);
									}
								}
							}
						}
					}
					break;
				// Mask 13 (1|4|8) runs case 5's GLOBAL step first, reporting and disabling the
				// GLOBAL copy, and then case 12's per-unload step.
				case 13 :  
					if (this.unloadBlockList.size() > 0) {
						// case verify modif in global (we can't change)
						for(int y = 0; y < this.getGlobalBlock().getOptionTypeList().size(); y++){
							if(((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).getOptionName().equals(key[i])){
								if(((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).isAvailable()){
									ArrayList location = new ArrayList();
									location.add("GLOBAL");
									location.add(this.getControlCenterContext().getDatabaseName());
									addOptionNameToCheckReport(location, (String)key[i], checkReport);
								}
								((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).setAvailable(false);
							}
						}
						// then check modif in unload (we can change)
						for (int y = 0; y < this.unloadBlockList.size(); y++) {
							// case if unload has a select
							if (((UnloadTablespaceBlock)this.unloadBlockList.get(y)).getSelectBlock().size() > 0 ) {
								// options currently used on the unload are reported.
								for(int x = 0; x < ((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().size(); x++){
									if(((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).getOptionName().equals(key[i])){
										if(((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).isAvailable()){
											ArrayList location = new ArrayList();
											location.add("UNLOAD");
											location.add(((UnloadBlock)this.unloadBlockList.get(y)).getName());
											addOptionNameToCheckReport(location, (String)key[i], checkReport);
										}
										((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).setAvailable(false);
									}
								}
								// then we set them free (because available) on the select block.
								for(int x = 0; x < ((UnloadTablespaceBlock)this.unloadBlockList.get(y)).getSelectBlock().size(); x++){
									SelectBlock selectBlock = (SelectBlock)((UnloadTablespaceBlock)this.unloadBlockList.get(y)).getSelectBlock().get(x);
									for(int z = 0; z < selectBlock.getOptionSelectBlockList().size(); z++){
										if(((OptionType)selectBlock.getOptionSelectBlockList().get(z)).getOptionName().equals(key[i])){
											((OptionType)selectBlock.getOptionSelectBlockList().get(z)).setAvailable(true);
										}
									}
								}
							}else {
								for(int x = 0; x < ((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().size(); x++){
									if(((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).getOptionName().equals(key[i])){
										((OptionType)((UnloadBlock)this.unloadBlockList.get(y)).getOptionTypeList().get(x)).setAvailable(true);
									}
								}
							}
						}	
					} else {	// no unload block: we set the GLOBAL option available
						for(int y = 0; y < this.getGlobalBlock().getOptionTypeList().size(); y++){
							if(((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).getOptionName().equals(key[i])){
								((OptionType)this.getGlobalBlock().getOptionTypeList().get(y)).setAvailable(true);
							}
						}
					}
					break;
			default : break;	
			}
		}
		return checkReport;
	}
	
	public ControlCenterContext getControlCenterContext() {
		return controlCenterContext;
	}
	public String getFileControlContent() {
		return fileControlContent;
	}
	public int getFileControlContentId() {
		return fileControlContentId;
	}
	/**
	 * Produces "GLOBAL CONNECT TO dbName" directly followed by the global block's text, which ends
	 * in ';', then one new line per unload block; blocks whose type is neither database nor
	 * tablespace are skipped.
	 */
	public String getFormated() {
		StringBuffer formatedStatement = new StringBuffer("");

		formatedStatement.append(PluginDataModelConstant.HPU_KEYWORD_GLOBAL);
		formatedStatement.append(" ");
		formatedStatement.append(PluginDataModelConstant.HPU_KEYWORD_CONNECT_TO);
		formatedStatement.append(" ");
		formatedStatement.append(this.getControlCenterContext().getDatabaseName());
	
		formatedStatement.append(this.globalBlock.getFormated());
		
		for( int uBLoop = 0; uBLoop < unloadBlockList.size(); uBLoop++){
			UnloadBlock unloadBlockIB = (UnloadBlock)unloadBlockList.get(uBLoop);		
			if (unloadBlockIB.getTypeOfCurrentObject().equals(UnloadBlock.getIS_DATABASE_BLOCK())) {
				formatedStatement.append("\n");
				formatedStatement.append(((UnloadDatabaseBlock)unloadBlockList.get(uBLoop)).getFormated());
			}
			if (unloadBlockIB.getTypeOfCurrentObject().equals(UnloadBlock.getIS_TABLESPACE_BLOCK())) {
				formatedStatement.append("\n");
				formatedStatement.append(((UnloadTablespaceBlock)unloadBlockList.get(uBLoop)).getFormated());
			}
		}
	
		return formatedStatement.toString();		
	}

	public GlobalBlock getGlobalBlock() {
		return globalBlock;
	}

	public static int getSeqId() {
		return seqId;
	}

	/**
	 * Linear search by identifier: if several blocks share the id the last one wins, and null is
	 * returned when none match.
	 */
	public UnloadBlock getUnloadBlockFromId(int unloadBlockId) {
		UnloadBlock unloadBlockRet = null;
		for(int i = 0; i < unloadBlockList.size(); i++){
			if( ((UnloadBlock)unloadBlockList.get(i)).getIdentifier() == unloadBlockId ){
				unloadBlockRet = ((UnloadBlock)unloadBlockList.get(i));
			}
		}
		return unloadBlockRet;
	}

	/**
	 * Returns the field itself, so blocks that callers add are seen by the availability check and
	 * by getFormated.
	 */
	public ArrayList getUnloadBlockList() {
		return unloadBlockList;
	}

	public void setFileControlContent(String fileControlContent) {
		this.fileControlContent = fileControlContent;
	}
	
	public void setFileControlContentId(int fileControlContentId) {
		this.fileControlContentId = fileControlContentId;
	}

	/**
	 * Sets the value that the next constructed instance copies as its id.
	 */
	public static void setSeqId(int aSeqId) {
		seqId = aSeqId;
	}
}
