package com.ibm.inz.plugindatamodel;

import java.io.Serializable;

/**
 * Class which regroups all context position in DB HIERARCHICAL MODEL : 
 * [system->Instance->Database->tableSpace->Table]+[hostName]+[schemaName]
 */
public class ControlCenterContext implements Serializable {
	
	// --------------------------------------------------
	//     Var
	// --------------------------------------------------
	private String systemName; 		 // system name
	/**
	 * Datastorage.getInstance matches this against an Instance's real node name, and
	 * getCommandLine writes it after -instance. The system name is matched against the host name
	 * alias.
	 */
	private String instanceName; 	 // instance name
	private String localInstanceName; // local instance name
	/**
	 * Written after -database in the command line.
	 */
	private String databaseName; 	 // database name
	private String tableSpaceName; 	 // tablespace name
	private String tableName; 		 // table name
	private String databaseAliasName; // database alias name
	private String hostName; 		 // host name of the system
	private String schemaName; 		 // table schema
	/**
	 * Kept apart from tableName, so both forms of the table name stay available.
	 */
	private String tableLongName; 	 // long table name
	
	// --------------------------------------------------
	//     Constructor
	// --------------------------------------------------
	public ControlCenterContext(){
	}

	// --------------------------------------------------
	//     GETTER
	// --------------------------------------------------
	/**
	 * @return Returns the databaseAliasName.
	 */
	public String getDatabaseAliasName() {
		return databaseAliasName;
	}
	/**
	 * @return Returns the databaseName.
	 */
	public String getDatabaseName() {
		return databaseName;
	}
	/**
	 * @return Returns the hostName.
	 */
	public String getHostName() {
		return hostName;
	}
	/**
	 * @return Returns the instanceName.
	 */
	public String getInstanceName() {
		return instanceName;
	}
	/**
	 * @return Returns the localInstanceName.
	 */
	public String getLocalInstanceName() {
		return localInstanceName;
	}
	/**
	 * @return Returns the schemaName.
	 */
	public String getSchemaName() {
		return schemaName;
	}
	/**
	 * @return Returns the systemName.
	 */
	public String getSystemName() {
		return systemName;
	}
	/**
	 * @return Returns the tableLongName.
	 */
	public String getTableLongName() {
		return tableLongName;
	}
	/**
	 * @return Returns the tableName.
	 */
	public String getTableName() {
		return tableName;
	}
	/**
	 * @return Returns the tableSpaceName.
	 */
	public String getTableSpaceName() {
		return tableSpaceName;
	}
	
	// --------------------------------------------------
	//     SETTER
	// --------------------------------------------------
	public void setDatabaseAliasName(String databaseAliasName) {
		this.databaseAliasName = databaseAliasName;
	}
	/**
	 * Setters check nothing. A null name ends up as the text "null" in the command line.
	 */
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	public void setLocalInstanceName(String localInstanceName) {
		this.localInstanceName = localInstanceName;
	}
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	public void setTableLongName(String tableLongName) {
		this.tableLongName = tableLongName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public void setTableSpaceName(String tableSpaceName) {
		this.tableSpaceName = tableSpaceName;
	}
}
