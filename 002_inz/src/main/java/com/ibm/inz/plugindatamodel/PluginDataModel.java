/*
 * Builds and keeps the plugin's data model, a Datastorage, for one Control Center context string
 * and unload level, and can swap it for a previously saved one. The constructor runs initialize,
 * which fills the storage in a fixed order: plugin configuration and resource bundles, option
 * descriptions, a control file record for the context, an instance with its databases, user
 * credentials, the tablespace name and the partition list. The HPU daemon and DatabaseConfigReader
 * supply most of these values. loadBinaryObject takes a saved Datastorage, re-checks its instance,
 * database and credentials through dialogs, and installs it only when every check passes. During
 * construction most failures are shown to the user and rethrown as PluginFatalException, while a
 * cancelled login comes out as CancelledException.
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.pluginexception.CancelledException;
import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.ExceptionResolvingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.JNIException;
import com.ibm.inz.pluginexception.LabelResolvingException;
import com.ibm.inz.pluginexception.OptionReadingException;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginexception.PluginExceptionConstant;
import com.ibm.inz.pluginexception.PluginFatalException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.pluginutils.ControlCenterContextReader;
import com.ibm.inz.pluginutils.DatabaseConfigReader;
import com.ibm.inz.pluginutils.DatabaseStructureReader;
import com.ibm.inz.pluginutils.ExceptionResolver;
import com.ibm.inz.pluginutils.HelpFinder;
import com.ibm.inz.pluginutils.HpuDaemonCommunication;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginutils.MessageDisplayer;
import com.ibm.inz.pluginutils.OptionReader;
import com.ibm.inz.pluginutils.PluginConfigReader;
import com.ibm.inz.pluginutils.UserIdReader;
import com.ibm.inz.pluginutils.ValuesAsker;
import com.ibm.inz.pluginview.PluginViewConstant;

import java.util.ArrayList;
import java.util.HashMap;

public class PluginDataModel
{
	/**
	 * The model in use. initialize creates it, and loadBinaryObject replaces it on success;
	 * getDatastorage and getBinaryObjectToSave hand out this same object.
	 */
	private Datastorage datastorage;
	private PluginDataModelFront pluginDataModelFront;
	/**
	 * Set true just before initialize and cleared only when initialize finishes. The daemon
	 * version check, the option default update and the option description load run only while it
	 * is set.
	 */
	private boolean firstInit;
	
	public PluginDataModel(String ccServerName, int unloadLevel) throws PluginFatalException, CancelledException
	{
		firstInit = true;
		initialize(ccServerName, unloadLevel);
		// The front is created last, so it wraps a model whose initialize has completed; if
		// initialize throws, no front is made.
		pluginDataModelFront = new PluginDataModelFront(this);
	}
	
	/**
	 * Builds the instance key by joining the system name and instance name of the context at
	 * controlFileId, then prompts for credentials. Both values are stored on the instance at the
	 * same index, so databaseConfigInit must already have put an instance there.
	 */
	private void authenticationCheck(String serverAlias, int controlFileId, String ccServerName, Datastorage datastorage)
		throws ConfigFileReadingException, CancelledException
	{
		String ccInstance = datastorage.getFileControlContent(controlFileId).getControlCenterContext().getSystemName()
			+ datastorage.getFileControlContent(controlFileId).getControlCenterContext().getInstanceName();
		String[] loginAndPassword = getUserLoginAndPassword(serverAlias, ccInstance, ccServerName);
		// Both values must be present; a null in either slot counts as a cancel, and the instance
		// keeps its previous login and password.
		if (loginAndPassword[0] != null && loginAndPassword[1] != null)
        {
            datastorage.getInstance(controlFileId).setInstanceUserLogin(loginAndPassword[0]);
            datastorage.getInstance(controlFileId).setInstanceUserPassword(loginAndPassword[1]);
        }
        else
        {
        	throw new CancelledException();
        } 
        
	}
	
	// Referenced from initialize
	private void authenticationInit(String serverAlias, int controlFileId, String ccServerName, Datastorage datastorage)
		throws PluginFatalException, CancelledException
	{
		// A configuration read error is shown and becomes fatal. CancelledException from the
		// prompt passes through unchanged, so the caller can tell a user cancel from a failure.
		try
		{		
			authenticationCheck(serverAlias, controlFileId, ccServerName, datastorage);
		}
		catch (ConfigFileReadingException e)
		{
			e.displayException();
			throw new PluginFatalException();
		}
	}
	
	private void checkRessourcesFiles(String languageCode, String countryCode) throws PluginFatalException
	{
		try
		{
			// Loads exception messages, labels and help for the configured language and country.
			// Each failure kind is shown with a stand-alone dialog and rethrown as
			// PluginFatalException.
			ExceptionResolver.initialize(languageCode, countryCode);
			LabelResolver.initialize(languageCode, countryCode);
			HelpFinder.initialize(languageCode, countryCode);
		}
		catch (ConfigFileReadingException ex)
		{
			ex.displayStandAloneExceptionDialog();
			throw new PluginFatalException(); 	
		}
		catch (ExceptionResolvingException ex)
		{
			ex.displayStandAloneExceptionDialog();
			throw new PluginFatalException();	
		}	
		catch (LabelResolvingException ex)
		{
			ex.displayStandAloneExceptionDialog();
			throw new PluginFatalException();	
		}
		catch (PropertiesFileParsingException ex)
		{
			ex.displayStandAloneExceptionDialog();
			throw new PluginFatalException();
		}
		catch (FileManagerException ex)
		{
			ex.displayStandAloneExceptionDialog();
			throw new PluginFatalException();
		}
	}
	
	// Referenced from initialize
	private void configInit(Datastorage datastorage) throws PluginFatalException
	{
		String previousUnloadSupp = "";
		String stepUnloadSupp = "";
		String countryCode = "";
		String db2version = "";
		String portNumber = "";
		String languageCode = "";
        String hpuInstallPath = "";

        // Reads the plugin configuration file; the generic PluginException is caught last, after
        // its specific kinds. Any failure is shown and made fatal, so the setters below only ever
        // run with values from a successful read.
        try
        {
        	PluginConfigReader configReader = new PluginConfigReader();
        	countryCode = configReader.getCountrycode();
        	db2version = configReader.getDb2version();
        	portNumber = configReader.getPortnumber();
        	languageCode = configReader.getLanguagecode();
            hpuInstallPath = configReader.getHpuInstallPath();
        }
        catch (ConfigFileReadingException ex)
        {
            ex.displayStandAloneExceptionDialog();
            throw new PluginFatalException();
        }
        catch (PropertiesFileParsingException ex)
        {
            ex.displayStandAloneExceptionDialog();
            throw new PluginFatalException(); 
        }
        catch (FileManagerException ex)
        {
        	ex.displayStandAloneExceptionDialog();
        	throw new PluginFatalException();
        }
        catch (PluginException ex)
        {
            ex.displayStandAloneExceptionDialog();
            throw new PluginFatalException();
        }
        
        // The values go into the PluginParameter of the given storage, where later steps read
        // language, country, DB2 version and HPU port. configInit must therefore run before
        // checkRessourcesFiles and contextInit.
        PluginParameter pluginParameter = datastorage.getPluginParameter();
        pluginParameter.setCountryCode(countryCode);
        pluginParameter.setDb2Version(db2version);
        pluginParameter.setHpuPortNumber(portNumber);
        pluginParameter.setLanguageCode(languageCode);
        
        // The install path is stored in static holders of two other classes, so it is shared by
        // the whole process rather than kept per model.
        PluginExceptionConstant.setHpuInstallPath(hpuInstallPath);
        PluginViewConstant.setHpuInstallPath(hpuInstallPath);
	}
	
	// Referenced from initialize									
	private int contextInit(String ccServerName, int unloadLevel, String db2Version, Datastorage datastorage)
		throws PluginFatalException
	{		
		int newRecord = 0;
		String previousUnloadSupp = "";
		String stepUnloadSupp = "";
		String previousUnloadSuppTblSpace = "";
		String stepUnloadSuppTblSpace = "";
		String previousLoadSupp = "";
		String stepLoadSupp = "";
		String[] unloadBlockBundle = new String[3];
		
		// The reader is built from the context string, the unload level as text and the DB2
		// version, and it supplies every name used below. The null checks further down allow any
		// of these names to be missing.
		ControlCenterContextReader contextReader = new ControlCenterContextReader(ccServerName,Integer.toString(unloadLevel), db2Version);
		String systemName = contextReader.getSystemName();
		String instanceName = contextReader.getLocalInstanceName();
		String realInstanceName = contextReader.getInstanceName();
		String databaseAliasName = contextReader.getDatabaseName();
		String tableSpaceName =  contextReader.getTablespace();
		String schemaName = contextReader.getSchemaName();
		String tableName = contextReader.getTableName();
		String tableLongName = contextReader.getTableLongName();
		String databaseName = contextReader.getLocalDatabaseName();
		
		if (PluginDataModelConstant.DEBUG)
		{
			System.out.println("Context = " +ccServerName);
			System.out.println("systemName = " +systemName);
			System.out.println("localInstanceName = " +instanceName);
			System.out.println("instanceName = " +realInstanceName);
			System.out.println("databaseName = " +databaseAliasName);
			System.out.println("tablespaceName = " +tableSpaceName);
			System.out.println("schemaName = " +schemaName);
			System.out.println("tableName = " +tableName);
			System.out.println("tableLongName = " +tableLongName);
			System.out.println("localDatabaseName = " +databaseName);
		}
        
        try
        {
        	// Runs only on first initialization: it resolves the real host for the system and
        	// instance, checks the daemon version, then fetches the daemon's remote configuration
        	// to update option default values. The version check comes first, so a mismatch stops
        	// before any defaults change.
        	if (firstInit)
        	{
        		DatabaseConfigReader dbConfigReader =
					new DatabaseConfigReader(systemName, realInstanceName);
				String hostname = dbConfigReader.getRealHostName().trim();
				verifyVersion(hostname, datastorage.getPluginParameter().getHpuPortNumber());
	            // The port string is parsed again here; a non-numeric port has already failed
	            // inside verifyVersion as PluginFatalException.
	            HpuDaemonCommunication hpuDaemon = new HpuDaemonCommunication(dbConfigReader.getRealHostName().trim(),Integer.parseInt(datastorage.getPluginParameter().getHpuPortNumber()));
	        	BlockElementsFactory.updateOptionsDefaultValues(hpuDaemon.getRemoteDb2hpuCfg());
        	}
        }
        catch (JNIException ex)
        {
            ex.displayStandAloneExceptionDialog();
            throw new PluginFatalException();
        }
        catch (DaemonException ex)
        {
            ex.displayStandAloneExceptionDialog();
            throw new PluginFatalException();
        }
        catch (ConfigFileReadingException ex)
        {
        	ex.displayStandAloneExceptionDialog();
        	throw new PluginFatalException();
        }
		
        // databaseName	
		unloadBlockBundle [0] = databaseAliasName;
		
		// tableSpaceName
		unloadBlockBundle [1] = "";
		// The bundle holds database, tablespace and table long name, in that order. A null
		// tablespace becomes the empty string, and a null table name leaves slot 2 null.
		if (tableSpaceName != null)
		    unloadBlockBundle [1] = tableSpaceName;
		else
		    unloadBlockBundle [1] = "";	
		
		// tableLongName
		if (tableName != null)
			unloadBlockBundle [2] = tableLongName;
		
		// The returned index is used for every later lookup of this context in place of the
		// unloadLevel passed in.
		newRecord = datastorage.addFileControlContent(unloadLevel, unloadBlockBundle);
		
		// Only non-null names overwrite the context, so a missing name leaves the record's
		// existing value. The reader's database name goes to setDatabaseName and its local
		// database name to setDatabaseAliasName; likewise getInstanceName feeds setInstanceName
		// and getLocalInstanceName feeds setLocalInstanceName.
		ControlCenterContext ccContext = datastorage.getFileControlContent(newRecord).getControlCenterContext();
		if (databaseAliasName != null)
			ccContext.setDatabaseName(databaseAliasName);
		if (databaseName != null)	
			ccContext.setDatabaseAliasName(databaseName);
		if (realInstanceName != null)
			ccContext.setInstanceName(realInstanceName);
		if (instanceName != null)
			ccContext.setLocalInstanceName(instanceName);
		if (schemaName != null)
			ccContext.setSchemaName(schemaName);
		if (systemName != null)
			ccContext.setSystemName(systemName);
		if (tableLongName != null)
			ccContext.setTableLongName(tableLongName);
		if (tableName != null)
			ccContext.setTableName(tableName);
		if (tableSpaceName != null)
			ccContext.setTableSpaceName(tableSpaceName);

        return newRecord;
	}
	
	/**
	 * Adds a database-level control file record whose bundle holds only the database name. It
	 * copies the non-null names into that record's context and then ensures an instance exists for
	 * it. Unlike contextInit, it sets no schema, table or tablespace names and does not return the
	 * new index.
	 */
	public void createControlFileDatabase(String systemName, String instanceName, String localInstanceName, String databaseName,  String databaseAlias, int unloadLevel) throws PluginFatalException
	{
		int newRecord = 0;
		String[] unloadBlockBundle = new String[1];
		unloadBlockBundle [0] = databaseName;		
		newRecord = datastorage.addFileControlContent(unloadLevel, unloadBlockBundle);
		
		ControlCenterContext ccContext = datastorage.getFileControlContent(newRecord).getControlCenterContext();
		if (systemName != null)
			ccContext.setSystemName(systemName);
		if (databaseName != null)
			ccContext.setDatabaseName(databaseName);
		if (databaseAlias != null)	
			ccContext.setDatabaseAliasName(databaseAlias);
		if (instanceName != null)
			ccContext.setInstanceName(instanceName);
		if (localInstanceName != null)
			ccContext.setLocalInstanceName(localInstanceName);		
		
		// databaseConfigInit builds an instance only when none is stored at newRecord, so an index
		// that already has one keeps it.
		databaseConfigInit(systemName,instanceName, newRecord, datastorage);
	}
	
	/**
	 * Builds an Instance from the host alias and real instance name. The real host, the Control
	 * Center instance name and the database list each come from their own DatabaseConfigReader
	 * lookup. Login and password are not set here; authenticationCheck fills them in later.
	 */
	private Instance createInstance(String hostAlias, String realInstanceName) throws ConfigFileReadingException, JNIException
	{
    	String realHostName = "";
		String ccInstance = "";
		Instance oneInstance;	
		ArrayList databases;
		
		realHostName = getRealHostName(hostAlias,realInstanceName);
		ccInstance =  getCcInstanceName(hostAlias,realInstanceName);			
		oneInstance = new Instance();
		if (realHostName == null && realHostName.equals(""))
			oneInstance.setRealHostName("");
		else
			oneInstance.setRealHostName(realHostName);
		oneInstance.setRealNodeName(realInstanceName);
		oneInstance.setHostNameAlias(hostAlias);

			// The Control Center instance name is used as the alias. When it is empty after
			// trimming, the real instance name is used instead.
			if (!ccInstance.equals(""))
				oneInstance.setAlias(ccInstance);		
			else
				oneInstance.setAlias(realInstanceName);
			
			if (PluginDataModelConstant.DEBUG)
			{
				System.out.println("Alias = " +oneInstance.getAlias());
				System.out.println("Login = " +oneInstance.getInstanceUserLogin());
				// The password is masked in debug output, which shows only whether one is set.
				System.out.println("Password = " +(oneInstance.getInstanceUserPassword() != null ? "****" : null));
				System.out.println("RealHostName = " +oneInstance.getRealHostName());
				System.out.println("RealNodeName = " +oneInstance.getRealNodeName());	
			}		
			databases =  getDatabasesList(hostAlias,realInstanceName);
			oneInstance.setDatabases(databases);		
		return oneInstance;
	}
	
	// Referenced from initialize
	private void databaseConfigInit(String systemName, String instanceName, int controlFileId, Datastorage datastorage) throws PluginFatalException
	{
		Instance oneInstance = null;
		
		try
		{				
			// An instance is created and added only when getInstance(controlFileId) returns null,
			// so a repeated call for the same record does not add a second one.
			if (datastorage.getInstance(controlFileId) == null)
			{
				oneInstance = createInstance(systemName, instanceName);
				datastorage.addInstance(oneInstance);
			}	
        }
		catch (ConfigFileReadingException ex)
		{
			// Read and JNI failures use displayException, not the stand-alone dialog used before
			// resources load, and both become fatal.
			ex.displayException();
			throw new PluginFatalException();
		}
		catch (JNIException ex)
		{
			ex.displayException();
			throw new PluginFatalException();
		}
	}
	
	// Referenced from initialize
	private void databaseStructureInit(String userLogin, String userPassword, String databaseName, int controlFileId, Datastorage datastorage) throws PluginFatalException
	{
		String tableSpaceName = "";
		try
		{
			// Connects with the credentials gathered by authenticationInit, against the local
			// database alias. A SqlException from connecting or from the lookup is shown and made
			// fatal.
			DatabaseStructureReader databaseStructReader =
				new DatabaseStructureReader(userLogin, userPassword, databaseName);
			// A leading tablespace block takes the tablespace name of its first selected table
			try{
			    
			    // The class of the first unload block is compared exactly with
			    // UnloadTablespaceBlock, so a subclass does not match. The tablespace holding the
			    // table of its first select block becomes the block's name; an empty select list
			    // leaves the name as it was.
			    if(datastorage.getFileControlContent(controlFileId).getUnloadBlockList().get(0).getClass() == Class.forName("com.ibm.inz.plugindatamodel.UnloadTablespaceBlock"))
						{
				    	UnloadTablespaceBlock utbb = (UnloadTablespaceBlock)datastorage.getFileControlContent(controlFileId).getUnloadBlockList().get(0);
						if(utbb.getSelectBlock().size()>0)
						{
							tableSpaceName = databaseStructReader.getTableSpaceName(((SelectBlock)utbb.getSelectBlock().get(0)).getTableName());
							utbb.setName(tableSpaceName);
						}
			    	}
			}
			catch(ClassNotFoundException cls){cls.printStackTrace();}
			// Reached after the tablespace step, including when the class lookup failed and only a
			// stack trace was printed.
			databaseStructReader.closeConnection();
		}
		catch(SqlException ex)
		{
			ex.displayException();
			throw new PluginFatalException();
		}
	}
	
	/**
	 * Returns the live storage object itself for saving; loadBinaryObject casts what it gets back
	 * to Datastorage.
	 */
	public Object getBinaryObjectToSave()
	{
		return datastorage;
	}
	
	/**
	 * Returns the trimmed Control Center instance name for this host alias and instance, read
	 * through a new DatabaseConfigReader. isInstanceCatalogued compares the result with
	 * DatabaseConfigReader.NOT_FOUND.
	 */
	private String getCcInstanceName(String hostAlias, String realInstanceName) throws ConfigFileReadingException, JNIException
	{
		String ccInstance= "";
		DatabaseConfigReader dbConfigReader = new DatabaseConfigReader(hostAlias,realInstanceName);
		ccInstance = dbConfigReader.getCcInstanceName().trim();			
		return ccInstance;
	}
	
	// Used in createInstance
	private ArrayList getDatabasesList(String instanceAlias, String realInstName) throws ConfigFileReadingException, JNIException
	{
		ArrayList databaseList = new ArrayList();
        Database data = null;
        String dataValue = "";
        String dataKey = "";
        DatabaseConfigReader databaseConfigReader = new DatabaseConfigReader(instanceAlias, realInstName);
        HashMap databases;
        databases = databaseConfigReader.getDatabaseList();
        // Each map entry becomes a Database built from the trimmed value and then the trimmed key;
        // for example, key k with value v gives new Database(v, k). The list follows the key order
        // of the HashMap, so it is not sorted.
        Object[] keys = databases.keySet().toArray();
        for (int i = 0; i < keys.length; i++)
        {
            dataKey = (String)(keys[i]);
            dataValue = (String)databases.get(dataKey);
            data = new Database(dataValue.trim(), dataKey.trim());
            databaseList.add(data);
        }
        return databaseList;
	}
	
    public Datastorage getDatastorage()
    {
    	return datastorage;
    }
    
	//_____________________________________Referenced from several inline methods in this class___________________________________________  
	private String getLocalDatabaseName(Datastorage datastorage, int controlFileId)
	{
		String databaseAlias = "";
		ArrayList databases;
		
		// Prefers the alias already set on the context. Otherwise it takes the alias of the first
		// database the instance returns for the context's database name, or the empty string when
		// none is returned. An instance must exist at controlFileId.
		if (datastorage.getFileControlContent(controlFileId).getControlCenterContext().getDatabaseAliasName() != null)
			databaseAlias = datastorage.getFileControlContent(controlFileId).getControlCenterContext().getDatabaseAliasName();
		else
		{
			databases = datastorage.getInstance(controlFileId).getDatabases(datastorage.getFileControlContent(controlFileId).getControlCenterContext().getDatabaseName());
			if (databases.size() > 0)
			{
				databaseAlias = ((Database)databases.get(0)).getAlias();
			}
			else
				databaseAlias = "";
		}
		return databaseAlias;
	}

	/**
	 * Asks the HPU daemon for the node map of the instance and turns each entry into a Partition.
	 * Keys are read as Integer 0 to size minus 1, and a non-numeric port string throws
	 * NumberFormatException here uncaught.
	 */
	private ArrayList getPartitionList(String hostname, String portNumber, String instanceName) throws DaemonException
	{
		ArrayList returnVal = new ArrayList();
		Partition part = null;
		String dataValue = "";
		String dataKey = "";
		int intKey = 0;
		String[] arr = new String[5];
		ArrayList local = null;
        
		HpuDaemonCommunication hpuDaemon = new HpuDaemonCommunication(hostname,Integer.parseInt(portNumber));
		HashMap nodeMap = hpuDaemon.getDb2nodes(instanceName);
		local = new ArrayList();
		for (int i = 0; i<nodeMap.size(); i++)
		{
			// An empty field 2 becomes 0. A non-numeric field 2 shifts the read to fields 0, 1, 3
			// and 4. Example: {"0","h","","x"} gives Partition(0, h, 0, x), and
			// {"1","h","a","2","y"} gives Partition(1, h, 2, y).
			arr = (String[])nodeMap.get(new Integer(i));
			if (arr[2].equals(""))
				arr[2] = "0";
			boolean okInt = true;
			try{Integer.parseInt(arr[2]);}
			catch(NumberFormatException exInt){okInt = false;}
			if(!okInt){
				part = new Partition(Integer.parseInt(arr[0]),arr[1],Integer.parseInt(arr[3]),arr[4]);
			}
			else
				part = new Partition(Integer.parseInt(arr[0]),arr[1],Integer.parseInt(arr[2]),arr[3]);
			local.add(part);
		}	
		return local;
	}

	public PluginDataModelFront getPluginDataModelFront()
	{
		return pluginDataModelFront;
	}
	
	/**
	 * Returns the trimmed real host name for the host alias and instance, read through a new
	 * DatabaseConfigReader.
	 */
	private String getRealHostName(String hostAlias, String realInstanceName) throws ConfigFileReadingException, JNIException
	{
	
		String realHostName = "";
		DatabaseConfigReader dbConfigReader = new DatabaseConfigReader(hostAlias,realInstanceName);
		realHostName = dbConfigReader.getRealHostName().trim();	
		
		return realHostName;
	}
	
    /**
     * Prompts through UserIdReader with the given title and returns login and password in slots 0
     * and 1.
     */
    private String[] getUserLoginAndPassword(String databaseAlias, String ccInstance, String title)
        throws ConfigFileReadingException
    {
        String[] loginAndPassword = new String[2];
        String login;
        String password;
        boolean selectedLogin = true;
        boolean selectedPassword = true;

        // Both flags passed to UserIdReader are the inverse of whether this Control Center
        // instance is already registered, so a new instance gets both set and a known one gets
        // neither.
        selectedLogin = !UserIdReader.hasTheSystemAlreadyBeenRegistered(
            ccInstance);
        selectedPassword = !UserIdReader.hasTheSystemAlreadyBeenRegistered(
            ccInstance);

        UserIdReader userIdReader =
            new UserIdReader(databaseAlias, ccInstance, title, selectedLogin,
                             selectedPassword);

        login = userIdReader.getUserId();
        password = userIdReader.getPasswordId();
        loginAndPassword[0] = login;
        loginAndPassword[1] = password;
        return loginAndPassword;
    }
	
	/**
	 * Resets the static id counters of UnloadBlock and SelectBlock and builds a fresh Datastorage,
	 * so the first model starts numbering blocks from the reset counters. The steps below each
	 * depend on earlier ones: resources need the configured language and country, the context
	 * needs the DB2 version and port, authentication needs the instance, and partitions need the
	 * instance's real host.
	 */
	private void initialize(String ccServerName, int unloadLevel) throws PluginFatalException, CancelledException
	{
		UnloadBlock.resetStaticId();
		SelectBlock.resetStaticId();
		
		datastorage = new Datastorage();	
		
		try
		{
			configInit(datastorage);
			checkRessourcesFiles(datastorage.getPluginParameter().getLanguageCode(), datastorage.getPluginParameter().getCountryCode());
		}
		catch(PluginFatalException ex)
		{
			throw ex;
		}
		
		if (PluginDataModelConstant.DEBUG)
			System.out.println("check ressources ok");
			
		optionsDescriptionInitialize();
		
		// The option availability check runs right after the record is added, before any instance
		// or credential exists.
		int controlFileId = contextInit(ccServerName,unloadLevel, datastorage.getPluginParameter().getDb2Version(), datastorage);
        datastorage.getFileControlContent(controlFileId).checkOptionsAvailability();
		
        
        String systemName = datastorage.getFileControlContent(controlFileId).getControlCenterContext().getSystemName(); 
        String instanceName = datastorage.getFileControlContent(controlFileId).getControlCenterContext().getInstanceName();
        
		// Load databases in the model
        databaseConfigInit(systemName, instanceName, controlFileId, datastorage);
        
        // Authentication
        String serverAlias; 
        
        // This alias serves both as the first argument to the login prompt and as the database
        // that databaseStructureInit connects to.
        serverAlias = getLocalDatabaseName(datastorage, controlFileId);
		   
        authenticationInit(serverAlias, controlFileId, ccServerName, datastorage);
        
        // Read back from the instance, because authenticationCheck stored the prompt results
        // there.
        String realInstanceUser = datastorage.getInstance(controlFileId).getInstanceUserLogin();
        String realInstancePassword = datastorage.getInstance(controlFileId).getInstanceUserPassword();
        
        // Resolve the tablespace name of the unload block
        databaseStructureInit(realInstanceUser, realInstancePassword, serverAlias, controlFileId, datastorage);
        // Load partition list in the model
        setUpPartitionList(datastorage.getInstance(controlFileId).getRealHostName(), datastorage.getPluginParameter().getHpuPortNumber(), 
        		datastorage.getFileControlContent(controlFileId).getControlCenterContext().getInstanceName(), controlFileId, datastorage);	
        
		// Cleared only after every step has succeeded, so a thrown exception leaves it set.
		firstInit = false;
}
	
	// Referenced from some inline methods in this class
    private boolean isDatabaseAliasCatalogued(Datastorage datastorage, int controlFileId, String dbAlias)
    {
        boolean isOk = false;
        // True when the instance at controlFileId returns a database for this alias.
        if ((datastorage.getInstance(controlFileId).getDatabasesFromAlias(dbAlias)) != null)
        	isOk = true;
        return isOk;
    }
	//__________________________________________________________________________________________________________________________________________		
	
	private boolean isHostnameCatalogued(String hostAlias,String realInstanceName, Datastorage datastorage) throws ConfigFileReadingException, JNIException
	{
		// Reports not catalogued when both lookups return NOT_FOUND, and also whenever the real
		// host differs from the real host of instance 0 in the given storage.
		boolean isCatalogued = true;	
		String ccInstance;
		String realHostName;
		ccInstance = getCcInstanceName(hostAlias,realInstanceName);
		realHostName = getRealHostName(hostAlias,realInstanceName);
		if(ccInstance.equals(DatabaseConfigReader.NOT_FOUND) && realHostName.equals(DatabaseConfigReader.NOT_FOUND))
			isCatalogued = false;
		if(!realHostName.equals(datastorage.getInstance(0).getRealHostName()))
			isCatalogued = false;		
		return isCatalogued;
	}
	
	private boolean isInstanceCatalogued(String hostAlias,String realInstanceName, String nodeName) throws ConfigFileReadingException, JNIException
	{
		// Counts as catalogued unless both the Control Center instance name and the real host come
		// back as NOT_FOUND, so one found value is enough. nodeName does not affect the result.
		boolean isCatalogued = true;	
		String ccInstance;
		String realHostName;
		ccInstance = getCcInstanceName(hostAlias,realInstanceName);
		realHostName = getRealHostName(hostAlias,realInstanceName);
		if(ccInstance.equals(DatabaseConfigReader.NOT_FOUND) && realHostName.equals(DatabaseConfigReader.NOT_FOUND))
			isCatalogued = false;	
		return isCatalogued;
	}
	
	private boolean isLoginAndPasswordOk(String userLogin, String userPassword, String databaseName) throws SqlException
	{
		// Only a SqlException that reports a bad user or password gives false; every other
		// SqlException propagates to the caller.
		boolean okUser = true;
		// Connecting through a new DatabaseStructureReader is the test itself, so the reader is
		// closed at once.
		try
		{
			DatabaseStructureReader dbStructReader =
				new DatabaseStructureReader(userLogin, userPassword, databaseName);
			dbStructReader.closeConnection();
		}
		catch(SqlException ex)
		{
			if (ex.isABadUserPasswd())
				okUser = false;
			else
				throw ex;
		}
		return okUser;
	} 
	
	public int loadBinaryObject(Object binaryObject) throws ClassCastException, ConfigFileReadingException, JNIException, DaemonException, SqlException
	{
		Datastorage dataToReplace = null;
		
		// Returns 0 after the saved storage replaces the current one, or 1 when the user declines
		// or cancels any dialog; the current model is then left as it was. A non-Datastorage
		// object throws ClassCastException. Only instance 0 and control file record 0 of the saved
		// data are checked and updated.
		dataToReplace = (Datastorage)binaryObject;
		// The current plugin parameters replace the saved ones, so the loaded model uses this
		// installation's port, language and DB2 version.
		dataToReplace.setPluginParameter(datastorage.getPluginParameter());
		
		String hostAlias = "";
		String realInstanceName = "";
		String realHostName = "";
		
		hostAlias = dataToReplace.getInstance(0).getHostNameAlias();
		realInstanceName = dataToReplace.getInstance(0).getRealNodeName();
		realHostName = dataToReplace.getInstance(0).getRealHostName();
		
		boolean verifyOk = false;
	
		// Loops until the host alias and instance name pass isInstanceCatalogued. An uncatalogued
		// pair first shows a message the user may decline, and the edit dialog then opens empty; a
		// catalogued pair opens the dialog prefilled. Entered values go to both instance 0 and
		// context 0.
		while(!verifyOk)
		{
			String title = "";
			String[] values = new String[2];
			values[0] = "";
			values[1] = "";
			
			if (!isInstanceCatalogued(hostAlias, realInstanceName, realHostName))
			{
				String titleNotCatInst = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_TI_NOTCATALOGUEDINST");
				String[] textVarToAddInst = new String[2];
				textVarToAddInst[0] = "\"" + realInstanceName + "\"";
				textVarToAddInst[1] = "\"" + hostAlias + "\"";								
				title = titleNotCatInst;
				String text = LabelResolver.getLabelWithArgs("HPU_PLUGINDATAMODEL_DI_NOTCATALOGUEDINST", textVarToAddInst);
				text = text + "\n" +LabelResolver.getLabelWithArgs("HPU_PLUGINDATAMODEL_DI_MANUALLYSETVALUES", textVarToAddInst);
				MessageDisplayer msg = new MessageDisplayer(text, title);
				int ans = msg.getAnswer();
				if (ans == MessageDisplayer.DECLINE)
					return 1;
			}	
			else
			{
				title = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_TI_INSTINFO");
				values[0] = hostAlias;
				values[1] = realInstanceName;
			}
					
			String[] columns = new String[2];
			columns[0] = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_LB_HOSTNAMEALIAS");
			columns[1] = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_LB_REALINSTANCENAME");
			String[] values1 = new String[2];
			values1[0] = values[0];
			values1[1] = values[1];
			ValuesAsker userInformations = new ValuesAsker(title, columns, values1);
			Object[] instanceValues = userInformations.getValues();
			if (instanceValues != null)
			{
				dataToReplace.getInstance(0).setHostNameAlias((String)instanceValues[0]);
				dataToReplace.getFileControlContent(0).getControlCenterContext().setSystemName((String)instanceValues[0]);
				dataToReplace.getInstance(0).setRealNodeName((String)instanceValues[1]);	
				dataToReplace.getFileControlContent(0).getControlCenterContext().setInstanceName((String)instanceValues[1]);				
				hostAlias = dataToReplace.getInstance(0).getHostNameAlias();
				realInstanceName = dataToReplace.getInstance(0).getRealNodeName();														
			}
			else
			{
				return 1;
			}
			verifyOk = (isInstanceCatalogued(hostAlias,realInstanceName,realHostName));	
		}
		
		// Once the instance is confirmed, the real host, partitions and databases are fetched
		// fresh instead of kept from the saved data; partitions use the host just resolved.
		realHostName = getRealHostName(hostAlias,realInstanceName);
		dataToReplace.getInstance(0).setRealHostName(realHostName);
		ArrayList partitionList = getPartitionList(dataToReplace.getInstance(0).getRealHostName(),dataToReplace.getPluginParameter().getHpuPortNumber(), realInstanceName);
		ArrayList databasesList = getDatabasesList(hostAlias,realInstanceName);
		dataToReplace.getInstance(0).setPartition(partitionList);
		dataToReplace.getInstance(0).setDatabases(databasesList);
		
		
		String serverAlias = getLocalDatabaseName(dataToReplace, 0);
		
		verifyOk = false;
		
		// Repeats until getLocalDatabaseName gives a non-empty alias that instance 0 knows. The
		// user picks from the aliases of instance 0, with the current alias preselected. The
		// alias-or-name choice below reads this.datastorage, the model currently in use, and not
		// the loaded one.
		while(!verifyOk)
		{
			verifyOk = true;
			Object[] values = null;
			String title = "";
			String text = "";
			String[] textVarToAdd;
			
			String dbSystemName = dataToReplace.getFileControlContent(0).getControlCenterContext().getDatabaseName();
			if (!serverAlias.equals("") && isDatabaseAliasCatalogued(dataToReplace,0,serverAlias))
			{	
				title = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_TI_DBINFORMATIONS");
			}
			else
			{
				title = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_TI_BADDATABASENAME");
				textVarToAdd = new String[3];
				textVarToAdd[0] = "\"" + dbSystemName + "\"";
				textVarToAdd[1] = "\"" + hostAlias + "\"";
				textVarToAdd[2] = "\"" + realInstanceName + "\"";					
				text = LabelResolver.getLabelWithArgs("HPU_PLUGINDATAMODEL_DI_NOTREGITEREDDB", textVarToAdd);
				text = text + "\n" + LabelResolver.getLabelWithArgs("HPU_PLUGINDATAMODEL_DI_MANUALLYSETVALUE", textVarToAdd);
				MessageDisplayer msg = new MessageDisplayer(text, title);
				int ans = msg.getAnswer();
				if (ans == MessageDisplayer.DECLINE)
					return 1;
			}		
			String[] columns = new String[1];
			columns[0] = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_LB_DATABASENAME");
			Object[] values2 = new Object[1];
			ArrayList aList = new ArrayList();
			for (int i = 0; i < dataToReplace.getInstance(0).getDatabases().size(); i++)
			{
				aList.add(((Database)dataToReplace.getInstance(0).getDatabases().get(i)).getAlias());
			}
			values2[0] = aList;
			Object[] values3 = new Object[1];
			values3[0] = serverAlias;
			ValuesAsker userInformations = new ValuesAsker(title, columns, values2, values3);
			values = userInformations.getValues();
			if (values != null)
			{			
				// If the current context has a database alias, only the alias is replaced
				if (this.datastorage.getFileControlContent(0).getControlCenterContext().getDatabaseAliasName() != null)
					dataToReplace.getFileControlContent(0).getControlCenterContext().setDatabaseAliasName((String)values[0]);
				else
				{
					// Without an alias on the context, the chosen alias is mapped back to its
					// database name; an unknown alias leaves the name unchanged and the loop runs
					// again.
					Database dataDb = dataToReplace.getInstance(0).getDatabasesFromAlias((String)values[0]);
					if (dataDb != null)
						dataToReplace.getFileControlContent(0).getControlCenterContext().setDatabaseName(dataDb.getName());
				}
				serverAlias = getLocalDatabaseName(dataToReplace, 0);
				verifyOk = !serverAlias.equals("") && isDatabaseAliasCatalogued(dataToReplace,0,serverAlias); 
			}
			else
			{
				return 1;
			}
		}	
		
		// The stored credentials are tested by connecting. Only a bad user or password triggers a
		// new prompt, whose cancel returns 1; other SQL errors propagate out of loadBinaryObject.
		if (!isLoginAndPasswordOk(dataToReplace.getInstance(0).getInstanceUserLogin(), dataToReplace.getInstance(0).getInstanceUserPassword(), serverAlias))
		{
			String title = LabelResolver.getLabel("HPU_PLUGINDATAMODEL_TI_AUTHTITLE");
			try{
			    authenticationCheck(serverAlias, 0, title, dataToReplace);
			}
			catch(CancelledException ex)
			{
				return 1;
			}
		}
		ArrayList unloadInformationBlocks = dataToReplace.getFileControlContent(0).getUnloadBlockList();
		String blockType = "";
		// The UnloadBlock counter is reset, and every unload block, plus each select block inside
		// a tablespace block, gets a new id in list order. The SelectBlock counter is not reset
		// here.
		UnloadBlock.resetStaticId();
		for(int i = 0; i< unloadInformationBlocks.size(); i++)
		{	
			((UnloadBlock)unloadInformationBlocks.get(i)).setAutoIncrId();
			blockType = ((UnloadBlock)unloadInformationBlocks.get(i)).getTypeOfCurrentObject();
			if (blockType.equals(UnloadBlock.getIS_TABLESPACE_BLOCK()))
			{
				ArrayList selectBlocks = ((UnloadTablespaceBlock)unloadInformationBlocks.get(i)).getSelectBlock();
				for(int j = 0; j< selectBlocks.size(); j++)
					((SelectBlock)selectBlocks.get(j)).setAutoIncrId();
			}
		}
		// The swap happens last, so any earlier return or exception keeps the current storage in
		// use.
		this.datastorage = dataToReplace;
		return 0;	
	}
	
	/**
	 * Builds a model for a sample context string at unload level 7. Errors are only printed.
	 */
	public static void main(String[] args)
	{
		try { PluginDataModel pluginDataModel = new PluginDataModel("dbhost.example - db2inst2 - SAMPLE(SAMPLAI1) - DB2INST2.EMPLOYEE", 7);} catch (PluginFatalException e) {e.printStackTrace();} catch (CancelledException e) {e.printStackTrace();}		
		if (PluginDataModelConstant.DEBUG)
			System.out.println("fini");
	}
	
	/**
	 * Loads the option descriptions into BlockElementsFactory on first initialization only.
	 * initialize calls this before contextInit, which then updates their defaults from the daemon
	 * configuration.
	 */
	private void optionsDescriptionInitialize() throws PluginFatalException
	{
		if (firstInit)
		{
			OptionReader optReader = new OptionReader();
			try
			{
				BlockElementsFactory.initialize(optReader.getOptions());
			}
			catch (OptionReadingException ex)
			{
				ex.displayStandAloneExceptionDialog();
				throw new PluginFatalException();
			}
			catch (PropertiesFileParsingException ex)
			{
				ex.displayStandAloneExceptionDialog();
				throw new PluginFatalException();
			}
			catch (FileManagerException ex)
			{
				ex.displayStandAloneExceptionDialog();
				throw new PluginFatalException();
			}
			catch (ConfigFileReadingException ex)
			{
				ex.displayStandAloneExceptionDialog();
				throw new PluginFatalException();
			}
		}
	}

	// Referenced from initialize
	private void setUpPartitionList(String hostname, String portNumber, String instanceName, int controlFileId, Datastorage datastorage) throws PluginFatalException
	{
		ArrayList partList = new ArrayList();
		try
		{
			// Partitions come from the daemon at the instance's real host and the HPU port. A
			// DaemonException is shown and made fatal.
			partList = getPartitionList(hostname,portNumber,instanceName);
			datastorage.getInstance(controlFileId).setPartition(partList);
		}
		catch(DaemonException ex)
		{
			ex.displayException();
			throw new PluginFatalException();
		}
	}
	
	/**
	 * Replaces each non-overlapping occurrence of source, scanning left to right, and skips past
	 * inserted text so dest is never rescanned. Example: where "aXbX", source "X", dest "YY": a
	 * match at index 1 gives "aYYbX" and resumes at 3, then a match at 4 gives "aYYbYY".
	 */
	private String replaceString(String where, String source, String dest) 
	{
		StringBuffer sb = new StringBuffer(where);
		for(int i=0; i < sb.length(); i++) 
		{
		    int length = source.length();
		    if (i + length <= sb.length())
		    {
			    String substring = sb.substring(i,i+length);
			    if (substring.equals(source))
				{
			       sb.replace(i, i+length, dest);
			       i = i + dest.length() - 1;
				}
		    }
		}
		return sb.toString();
	}
	
	/**
	 * Asks the daemon at this host and port to check its version. A non-numeric port becomes
	 * PluginFatalException with no dialog, while a DaemonException is shown first.
	 */
	private void verifyVersion(String hostname, String portNumber) throws PluginFatalException {
		try
		{
			HpuDaemonCommunication hpuDaemon = null;
			hpuDaemon = new HpuDaemonCommunication(hostname,Integer.parseInt(portNumber));
			hpuDaemon.checkVersion();
		}
		catch(NumberFormatException ex)
		{
			throw new PluginFatalException();
		}
		catch(DaemonException ex)
		{
			ex.displayException();
			throw new PluginFatalException();
		}
	}
	
}
