/*
 * Gives option-file entry points taking a path; each method builds its own PluginDataModelFront
 * instead of sharing the instance used by the other controllers, and loadOptionFile returns null
 * for every path.
 */
package com.ibm.inz.plugincontroller;

import com.ibm.inz.plugindatamodel.PluginDataModelFront;

import javax.swing.text.Document;

public class OptionsManager {

	public OptionsManager() {
		PluginDataModelFront pluginDataModelFront = new PluginDataModelFront();
		
	}
	
	public Document loadOptionFile(String path) {
		return null;
	}
	
	/**
	 * Reads the database, host, instance, local instance, schema, system, table and tablespace
	 * names of currentDataBlock; the values are not kept and path is not read.
	 */
	public void saveOptionFile(String path, int currentDataBlock) {
		PluginDataModelFront pluginDataModelFront = new PluginDataModelFront();
		pluginDataModelFront.getContextDatabaseName(currentDataBlock);
		pluginDataModelFront.getContextHostName(currentDataBlock);
		pluginDataModelFront.getInstanceName(currentDataBlock);
		pluginDataModelFront.getLocalInstanceName(currentDataBlock);
		pluginDataModelFront.getSchemaName(currentDataBlock);
		pluginDataModelFront.getSystemName(currentDataBlock);
		pluginDataModelFront.getTableLongName(currentDataBlock);
		pluginDataModelFront.getTableName(currentDataBlock);
		pluginDataModelFront.getTablespaceName(currentDataBlock);
	}
	
}
