package com.ibm.inz.plugincontroller;

import com.ibm.inz.plugindatamodel.PluginDataModelFront;
import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.JNIException;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.pluginutils.DatabaseConfigReader;
import com.ibm.inz.pluginutils.DatabaseStructureReader;
import com.ibm.inz.pluginutils.HelpFinder;
import com.ibm.inz.pluginutils.UserIdReader;
import com.ibm.inz.pluginutils.dao.JdbcDatabaseStructureReader;
import com.ibm.inz.pluginutils.dao.StandardFileManager;

import db2_udb.DB2System;

import java.io.OptionalDataException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * This is the only access to the datamodel. It contains all the necessary methods to change the
 * data model and all the necessary for the user interface to update the view
 * The exceptions are raised when appears to the user interface and will handle all the display
 * to the user
 *
 */
public class PluginControllerFront {
	/**
	 * The constructor will create the concerned model member for the current instance
	 * @param pluginDataModelFront - the model member that should be used
	 */
	public PluginControllerFront(PluginDataModelFront pluginDataModelFront) {
		// Both helpers get this same model instance, so unloads and binary saves see the edits
		// made through this front.
		this.pluginDataModelFront = pluginDataModelFront;
		this.fastUnloadLauncher = new FastUnloadLauncher(this.pluginDataModelFront);
		this.optionsManager = new BinaryFileManager(this.pluginDataModelFront);
	}

	/**
	 * A new HelpFinder is created on each call, and a PluginException is passed to the caller.
	 */
	public void callHelp() throws PluginException {
		HelpFinder helpManager = new HelpFinder();
		helpManager.callHelp();
	}
	/**
	 *  This function will check the properties disabled and enabled for the options connected to the current block
	 * @param index - int, the data block to query
	 * @return HashMap - disable and enable options listed from the property file
	 */
	public HashMap checkOptionsAvailability(int index) {
		return pluginDataModelFront.checkOptionsAvailability(index);
	}
	/**
	 * This function will check a sql select statement
	 * @param hostName - host containing the database
	 * @param systemManufacturer - the system manufacturer
	 * @param systemName - the system name (from jni or manual)
	 * @param statement - the user select statement
	 * @throws SqlException - if an exception occur when accesing the system manufacturer database
	 */
	public void checkStatement(String hostName, String systemManufacturer, String systemName, String statement) throws SqlException{
		//First get the database associated to the statement
		DatabaseStructureReader databaseStructureReader = new DatabaseStructureReader(hostName, systemManufacturer, systemName);
		
		// A new reader is opened for each check and closed after it; a SqlException is not
		// caught and reaches the caller.
		try {
			databaseStructureReader.checkStatement(statement);
		} finally {
			databaseStructureReader.closeConnection();
		}

	}

	public void createNewBackupBlock(int index) {
		pluginDataModelFront.createNewBackupBlock(index);
	}
	
	public void createNewBackupBlock(int index, int subIndex) {
		pluginDataModelFront.createNewBackupBlock(index, subIndex);
	}
	
	public void createNewSelectBlock(int index, int backupBlockId,
			String selectName) {
		pluginDataModelFront.createNewSelectBlockForTablespaceBlock(index, backupBlockId, selectName);
	}
	
	public void createNewUnloadTablespaceBlock(int dataBlock, String backupName,
			String backupDatabaseName) {
		pluginDataModelFront.createNewUnloadTablespaceBlock(dataBlock, backupName, backupDatabaseName);
	}
	
	public void createNewUnloadTablespaceBlock(int dataBlock, String backupName,
			String backupDatabaseName, String selectName) {
		pluginDataModelFront.createNewUnloadTablespaceBlock(dataBlock, backupName, backupDatabaseName, selectName);
	}
	
	public void eraseBackupBlock(int index) {
		pluginDataModelFront.eraseBackupBlock(index);
	}
	
	public void eraseBackupBlock(int index, int subIndex) {
		pluginDataModelFront.eraseBackupBlock(index, subIndex);
	}
	
	public void eraseSelectBlock(int index, int backupBlockId, int selectBlockId) {
		pluginDataModelFront.eraseSelectBlock(index, backupBlockId, selectBlockId);
	}
	
	public void eraseUnloadTablespaceBlock(int index, int currentBlockId) {
		pluginDataModelFront.eraseUnloadTablespaceBlock(index, currentBlockId);
	}
	
	public String getBackupDatabaseName(int index) {
		String backupDatabaseName = "";
		backupDatabaseName = pluginDataModelFront.getBackupDatabaseName(index);
		
		return backupDatabaseName;
	}
	
	public String getBackupDatabaseName(int index, int subIndex) {
		String backupDatabaseName = "";
		backupDatabaseName = pluginDataModelFront.getBackupDatabaseName(index, subIndex);
		
		return backupDatabaseName;
	}
	
	public ArrayList getBackupOptionList(int index) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getBackupOptionList(index);
		// The caller gets a new sorted list, not the model's own list, so editing it does not
		// change the model.
		arrayList = sortOptionTypeArray(arrayList);
		
		return arrayList;
	}
	
	public ArrayList getBackupOptionList(int index, int subIndex) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getBackupOptionList(index, subIndex);
		arrayList = this.sortOptionTypeArray(arrayList);
		
		return arrayList;
	}
	
	public String[] getColumnNameList(String databaseName, int partitionNbr,
			String tableName) {
		return null;
	}
	
	public String getCommandLine(int index) {
		String commandLine = "";
		
		commandLine = pluginDataModelFront.getCommandLine(index);
		
		return commandLine;
	}
	public String getContextDatabaseAliasName(int index) {
		String databaseName = null;
		
		databaseName = pluginDataModelFront.getContextDatabaseAliasName(index);
		
		return databaseName;
	}
	public String getContextDatabaseName(int index) {
		String databaseName = null;
		
		databaseName = pluginDataModelFront.getContextDatabaseName(index);
		
		return databaseName;
	}

	public int[] getControlFileIds() {
		return pluginDataModelFront.getControlFileIds();
	}
	
	public String getCurrentInstanceAliasName() {
		return null;
	}
	
	public String getCurrentInstanceName(int index) {
		return pluginDataModelFront.getInstanceName(index);
	}
	
	/**
	 * Keys come back in HashMap iteration order, unsorted and trimmed. On a config or JNI error
	 * the exception is displayed and the list built so far, often empty, is returned.
	 */
	public ArrayList getDatabaseAliasArrayFromJni(String dbHost, String systemId) {
		HashMap temporaryHashMap = null;
		String temporaryValue = "";
		String hashMapKey = "";
		String hashMapValue = "";
		Object[] objectArray = null;
		ArrayList arrayList = new ArrayList();
		try {
			temporaryHashMap = new DatabaseConfigReader(dbHost, systemId).getDatabaseList();
			objectArray = temporaryHashMap.keySet().toArray();
			
			for(int i = 0; i < objectArray.length; i++) {
				hashMapKey = (String) objectArray[i];
				hashMapValue = (String) temporaryHashMap.get(hashMapKey);
				// Only the keys are collected and they are trimmed. getDatabaseFromAlias trims
				// both sides as well, so either list form matches.
				arrayList.add(hashMapKey.trim());
			}
		} catch (ConfigFileReadingException e) {
			e.displayException();
		} catch (JNIException e) {
			e.displayException();
		}
			
		return arrayList;
	}
	
	public ArrayList getDatabaseAliasNames(int index) {
		ArrayList arrayList = new ArrayList();
		
		arrayList = pluginDataModelFront.getDatabaseAliasNames(index);
		
		return arrayList;
	}
	
	/**
	 * This method used in conjunction with the HashMap to get the correct database name and is used by
	 * calling the getDatabaseHashMapFromJni to get as an hashMap and then testing for each entry if the key is equal
	 * to the aliasName argument
	 * @param dbHost
	 * @param systemId
	 * @param aliasName
	 * @return the database name of the alias, or an empty string if the alias is not found
	 */
	public String getDatabaseFromAlias(String dbHost, String systemId, String aliasName) {
		HashMap temporaryHashMap = new HashMap();
		
		String temporaryValue = "";
		String hashMapKey = "";
		String hashMapValue = "";
		String foundDatabaseName = "";
		
		//Call the hashmap method
		temporaryHashMap = getDatabaseHashMapFromJni(dbHost, systemId);
		//Get in a table all the possible values
		Object[] objectArray = temporaryHashMap.keySet().toArray();
		
		//Test for equality with the entry
		for(int i = 0; i < objectArray.length; i++) {
			hashMapKey = (String) objectArray[i];
			// aliasName must not be null. Both sides are trimmed before comparing, so "SAMPLE  "
			// matches "SAMPLE". If two keys trim to the same text, the first one in iteration
			// order wins.
			if(hashMapKey.trim().equals(aliasName.trim())) {
				//Found the entry, get the value
				foundDatabaseName = (String) temporaryHashMap.get(hashMapKey);
				//Exit from the loop
				break;
			}
		}
		
		
		
		//If then the alias is not found, it's normal that returned value is an empty string
		//Otherwise is returned the database name concerning the alias
		
		return foundDatabaseName;
	}
	
	/**
	 * Errors are displayed rather than thrown; the caller then gets the empty map created here.
	 */
	public HashMap getDatabaseHashMapFromJni(String dbHost, String systemId) {
		HashMap temporaryHashMap = new HashMap();
		try {
			temporaryHashMap = new DatabaseConfigReader(dbHost, systemId).getDatabaseList();
		} catch (ConfigFileReadingException e) {
			e.displayException();
		} catch (JNIException e) {
			e.displayException();
		}
		
		return temporaryHashMap;
	}
	public String getFormated(int index) {
		return pluginDataModelFront.getFormated(index);
	}
	
	public ArrayList getGlobalOptionBlock(int index) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getGlobalOptionBlock(index);
		// Global, backup, select, unload-database and unload-tablespace option lists are all
		// returned sorted; the output option lists are not.
		arrayList = sortOptionTypeArray(arrayList);
		
		return arrayList;
	}
	
	public String getHostPartitionName(int partitionNbr, String databaseName,
			String tableName) {
		return null;
	}
	
	public int getHostPartitionNumber(int partitionNbr, String databaseName,
			String tableName) {
		return 0;
	}
	
	public String getInstanceName(int index) {
		String instanceName = pluginDataModelFront.getInstanceName(index);
		
		return instanceName;
	}
	public String getLocalDatabaseNameFromJdbc(int index) {
		String localDatabaseName = null;
		
		localDatabaseName = pluginDataModelFront.getLocalDatabaseNameForJdbc(index);
		
		return localDatabaseName;
	}
	
	public String getLocalInstanceName(int index) {
		String localInstanceName = null;
		
		localInstanceName = pluginDataModelFront.getLocalInstanceName(index);
		
		return localInstanceName;
	}
	
	public String[] getOptionValueList(String optionName) {
		return null;
	}
	
	public ArrayList getOutputOptionList(int index, int subIndex) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getOutputOptionList(index, subIndex);
		//Do not sort the arrayList
		return arrayList;
	}
	
	/**
	 * Like the two-argument overload, the partition-specific output list keeps the model's order.
	 */
	public ArrayList getOutputOptionList(int index, int subIndex, int partitionId) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getOutputOptionList(index, subIndex, partitionId);
		
		return arrayList;
	}
	
	public ArrayList getPartitionDescription(int dataBlockId) {
		ArrayList arrayList = null;
		arrayList = pluginDataModelFront.getPartitionDescription(dataBlockId);
		return arrayList;
	}
	
	public int[] getPartitionNumberList(String hostname, String tablename) {
		return null;
	}
	
	public String getPreferences() {
		return null;
	}
	
	public String getRealHostName(int index) {
		String realHostName = "";
		realHostName = pluginDataModelFront.getRealHostName(index);
		
		return realHostName;
	}
	
	public ArrayList getSchemaTableNameListFromJdbc(String url, String hostName,
			String password, String schemaName) {
		ArrayList arrayList = new ArrayList();
		try {
			// JDBC errors are displayed and an empty list is returned, so the caller cannot tell a
			// failure from a schema with no tables.
			JdbcDatabaseStructureReader reader = new JdbcDatabaseStructureReader(url, hostName, password);
			arrayList = reader.getSchemaTableNameList(schemaName);
			reader.closeConnection();
		} catch (SqlException e) {
			e.displayException();
		}
		
		return arrayList;
	}
	
	public ArrayList getSelectBlockIdList(int index, int subIndex) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getSelectBlockIdList(index, subIndex);
		return arrayList;
	}
	
	public ArrayList getSelectOptionBlock(int index, int subIndex, int selectBlockId) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getSelectOptionBlock(index, subIndex, selectBlockId);
		arrayList = this.sortOptionTypeArray(arrayList);
		
		return arrayList;
	}
	
	public String getSelectTableName(int index, int primalIndex,
			int secondarySelectIndex) {
		String selectname ="";
		
		selectname = pluginDataModelFront.getSelectTableName(index, primalIndex, secondarySelectIndex);
		
		return selectname;
	}
	public String getSystemName(int index) {
		String systemName = "";
		
		systemName = pluginDataModelFront.getSystemName(index);
		
		return systemName;
	}

	public String getTableName(int index) {
		String tableName = null;
		
		tableName = pluginDataModelFront.getTableName(index);
		
		return tableName;
	}
	
	public String[] getTableNameList(String database, String arg) {
		return null;
	}
	
	public ArrayList getTablesListFromDatabaseWthJdbc(String url, String hostName,
			String password) {
		ArrayList arrayList = new ArrayList();
		try {
			JdbcDatabaseStructureReader reader = new JdbcDatabaseStructureReader(url, hostName, password);
			arrayList = reader.getTableNameListFromDatabase(password);
			reader.closeConnection();
		} catch (SqlException e) {
			e.displayException();
		}
		
		return arrayList;
	}
	
	public String getTablespaceBlockTypeConstantValue() {
		String returnValue = "";
		// The model returns the tablespace block type constant as a String through
		// isAnUnloadTablespaceBlock.
		returnValue = pluginDataModelFront.isAnUnloadTablespaceBlock();
		
		return returnValue;
	}
	
	public ArrayList getTablespaceListFromJdbc(String url, String hostName,
			String password) {
		ArrayList arrayList = new ArrayList();
		try {
			// As with the other JDBC readers, a SqlException is displayed and an empty list is
			// returned.
			JdbcDatabaseStructureReader reader = new JdbcDatabaseStructureReader(url, hostName, password);
			arrayList = reader.getTableSpaceList();
			reader.closeConnection();
		} catch (SqlException e) {
			e.displayException();
		}
		
		return arrayList;
	}
	
	public String getTablespaceName(int index) {
		return null;
	}
	
	public String[] getTablespaceNameList(String database) {
		return null;
	}
	
	public String getTypeOfCurrentBlock(int index, int subIndex) {
		return pluginDataModelFront.getTypeOfCurrentBlock(index, subIndex);
	}
	
	public int getUnloadDatabaseBlockId(int index) {
		return 0;
	}
	
	public ArrayList getUnloadDatabaseOptionBlock(int index) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getUnloadDatabaseOptionBlock(index);
		arrayList = this.sortOptionTypeArray(arrayList);
	
		return arrayList;
	}
	
	public String getUnloadOptionFile(String hostName) {
		return null;
	}
	
	public ArrayList getUnloadTablespaceBlockIdList(int index) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getUnloadTablespaceBlockIdList(index);
		
		return arrayList;
	}
	
	public String getUnloadTablespaceName(int index, int subIndex) {
		String tablespaceName = "";
		tablespaceName = pluginDataModelFront.getUnloadTablespaceName(index, subIndex);
		
		return tablespaceName;
	}
	
	public ArrayList getUnloadTablespaceOptionBlock(int index, int subIndex) {
		ArrayList arrayList = null;
		
		arrayList = pluginDataModelFront.getUnloadTablespaceOptionBlock(index, subIndex);
		arrayList = this.sortOptionTypeArray(arrayList);
		
		return arrayList;
	}
	
	public String getUserId(int index) {
		String userId = "";
		userId = pluginDataModelFront.getUserId(index);
		
		return userId;
	}
	
	public String getUserPassword(int index) {
		String userPassword = "";
		userPassword = pluginDataModelFront.getUserPassword(index);
		
		return userPassword;
	}
	
	public boolean hasABackupBlock(int index) {
		return pluginDataModelFront.hasABackupBlock(index);
	}
	
	public boolean hasABackupBlock(int index, int subIndex) {
		return pluginDataModelFront.hasABackupBlock(index, subIndex);
	}
	
	public boolean hasAnUnloadDatabaseBlock(int index) {
		return pluginDataModelFront.hasAnUnloadDatabaseBlock(index);
	}
	
	public boolean isSystemLocal(int index) {
		boolean returnValue = false;
		DB2System db2System = null;
		
		// When there is no unique local system, this method returns false.
		db2System = DB2System.getUniqueLocalSystem();
		if(db2System != null) {
			// getName() is the receiver, so a null system name for the block just gives false.
			if(db2System.getName().equals(this.getSystemName(index))) {
				returnValue = true;
			}
		}

		
		return returnValue;
	}
	
	public boolean isUnloadTablespaceBlockErasable(int blockId,
			int backupBlockId) {
		return pluginDataModelFront.isUnloadTablespaceBlockErasable(blockId, backupBlockId);
	}
	/**
	 * This method is used to load a binary file from the local file manager system.
	 * @param path - string filename with the path
	 * @return int - the result given by the binary file manager
	 * @throws OptionalDataException - when getting the object from the binary file there is an error
	 * @throws ClassNotFoundException - when the system try to instanciate the object, the class may not be found
	 * @throws FileManagerException - when the occuring file is not valid for the current file controller
	 * @throws ClassCastException - is raised when the current class receive an object not correctly formated
	 * @throws ConfigFileReadingException - if no error at the calling the file is raised, an error may be encoutered if the configuration file is not properly installed
	 * @throws JNIException - if an error occur while trying to access to the jni file to resolve the system and subsystem names
	 * @throws DaemonException - if an error occur with the HPU daemon connection
	 * @throws SqlException - if an error occur with accessing to the database and get the list of servable subsystems and their respective users
	 */
	public int loadBinaryFile(String path)  throws OptionalDataException, ClassNotFoundException, FileManagerException, ClassCastException, ConfigFileReadingException, JNIException, DaemonException, SqlException {
		// Every exception from the read and the model load passes straight to the caller for
		// display.
		return optionsManager.loadBinaryFile(path);
	}
	/**
	 * This method will reset the current user id and password to prepare the future unload
	 * @param datablock - the current db2load or db2unload block to consider
	 */
	public void resetCurrentSystemUserPasswordInfos(int datablock) {
		String hostName = "";
		String instanceName = "";
	
		// The value stored in hostName is the block's system name, not its real host name.
		hostName = pluginDataModelFront.getSystemName(datablock);
		instanceName = pluginDataModelFront.getInstanceName(datablock);
		
		// The key is system name plus instance name with no separator, e.g. "HOSTA" and "DB2INST1"
		// give "HOSTADB2INST1".
		UserIdReader.resetCurrentSystemUserPasswordInfos(hostName + instanceName);
	}
	
	/**
	 * This overload throws DaemonException. The String overload below catches it and returns an
	 * empty list.
	 */
	public ArrayList runUnload(int index) throws DaemonException {
		return fastUnloadLauncher.runUnload(index);
	}
	/**
	 * This method will run the unload with the given options content
	 * @param unloadOptionsContent - the formated options to send to the hpu daemon
	 * @return ArrayList - the result of the unload execution
	 */
	public ArrayList runUnload(String unloadOptionsContent){
		// The options text runs against the host and thread id of block 0, whatever block it came
		// from.
		return fastUnloadLauncher.runUnload(unloadOptionsContent);
	}
	
	public void saveBinaryFile(String path) throws FileManagerException {
		optionsManager.saveBinaryFile(path);
	}
	
	public int saveControlFile(int currentDataBlockId, String optionFileName) {
		return 0;
	}
	
	/**
	 * This overload saves locally. A FileManagerException is displayed, not thrown, so the caller
	 * gets no failure signal.
	 */
	public void saveControlFile(String path, String fileContent) {
		StandardFileManager standardFileManager = null;
		standardFileManager = new StandardFileManager();
		try {
			standardFileManager.saveObject(path, fileContent);
		} catch (FileManagerException e) {
			e.displayException();
		}
	}
	
	public void saveControlFile(String path, String fileContent, int index) {
		String hostParameter = "";
		StandardFileManager standardFileManager = null;
		// The layout is fixed: element 0 is the host, element 1 is the HPU port as text.
		String[] remoteParameters = new String[2];
		
		hostParameter = getRealHostName(index);
		remoteParameters[0] = hostParameter;
		//Get the port number from the current panel context
		remoteParameters[1] = new Integer(pluginDataModelFront.getHpuPortNumber()).toString();
		
		standardFileManager = new StandardFileManager();
		try {
			standardFileManager.saveObject(path, fileContent, remoteParameters);
		} catch (DaemonException e) {
			e.displayException();
		}
	}
	
	public int saveUnloadReport(String path, String fileContent) {
		return 0;
	}
	
	public void setBackupDatabaseName(int index, int subIndex, String backupDatabase) {
		pluginDataModelFront.setBackupDatabaseName(index, subIndex, backupDatabase);
	}
	
	public void setBackupDatabaseName(int index, String backupDatabase) {
		pluginDataModelFront.setBackupDatabaseName(index, backupDatabase);
	}
	
	public int setDatabaseBlockValue(int databaseBlockId, String keyName,
			String keyValue) {
		return 0;
	}
	public void setDatabaseName(int index, int subIndex, String dbName) {
		pluginDataModelFront.setDatabaseName(index, subIndex, dbName);
	}
	
	public int setGlobalBlockValue(int globalBlockId, String keyName,
			String keyValue) {
		return 0;
	}
	
	public void setNewUserLoginPasswordValues(int index, String userId, String userPassword) {
		pluginDataModelFront.setNewUserLoginPasswordValues(index, userId, userPassword);
	}
	
	public int setPreferences(String preferences) {
		return 0;
	}
	
	public void setRequestBlock(int index, int subIndex, int optionType,
			String requestValue) {
		pluginDataModelFront.setRequestBlock(index, subIndex, optionType, requestValue);
	}
	
	public int setSelectBlockValue(int backupBlockId, int selectBlockId,
			int selectBlockId2, String keyName, String keyValue) {
		return 0;
	}
	
	public void setTableLongName(int index, int subIndex, int currentBlockId, String longName) {
		pluginDataModelFront.setTableLongName(index, subIndex, currentBlockId, longName);
	}
	public int setTablespaceBlockValue(int singleTablespaceId, int backupBlockId,
			String keyName, String keyValue) {
		return 0;
	}
	public void setTablespaceName(int index, int subIndex, String currentTablespaceName) {
		pluginDataModelFront.setTablespaceName(index, subIndex, currentTablespaceName);
	}
	
	public int setUnloadOptionFile(String hostName, String unloadOptionFile) {
		return 0;
	}
	
	/**
	 * This returns a new list in natural order and leaves the input list untouched. The elements
	 * must be mutually Comparable or Arrays.sort throws ClassCastException, and a null list throws
	 * NullPointerException. Example: [3, 1, 2] becomes [1, 2, 3]. Arrays.sort on objects is
	 * stable, so equal elements keep their order.
	 */
	private ArrayList sortOptionTypeArray(ArrayList arrayList) {
		ArrayList sortedArrayList = new ArrayList();
		
		Object[] objectArray = null;
		
		objectArray = arrayList.toArray();
		
		Arrays.sort(objectArray);
		
		for(int i = 0; i < objectArray.length; i++) {
			sortedArrayList.add(objectArray[i]);
		}
		
		return sortedArrayList;
	}
	
	/**
	 * This object is used to perform the unload operation
	 */
	private FastUnloadLauncher fastUnloadLauncher = null;
	/**
	 * This object is used to externalize the management of the binary files like whole options file
	 */
	private BinaryFileManager optionsManager = null;
	
	private PluginDataModelFront pluginDataModelFront = null;
}
