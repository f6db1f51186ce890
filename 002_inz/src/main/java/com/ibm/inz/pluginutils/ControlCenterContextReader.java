package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.PluginFatalException;
import com.ibm.inz.pluginutils.dao.ControlCenterContextDecoder;
import com.ibm.inz.pluginutils.dao.DaoControlCenterContextReader;

import java.util.HashMap;

/**
 * Permet de recuperer les info du context control center
 *
 */
public class ControlCenterContextReader {
	/**
	 * The context string, unload level and DB2 version are kept unchanged and are only passed to
	 * the decoder on first use.
	 */
	private String contextCommand;
	private String unloadLevel;
	private String db2version;
	/**
	 * Stays null until the first getter runs, then holds the decoded map for the rest of this
	 * reader's life.
	 */
	private HashMap results = null;
	private DaoControlCenterContextReader controlCenterContextReader;
	
	/**
	 * @param contextCommand
	 * @param unloadLevel
	 * @param db2version
	 */
	public ControlCenterContextReader(String contextCommand, String unloadLevel, String db2version) {
		this.contextCommand = contextCommand;
		this.unloadLevel = unloadLevel;
		this.db2version = db2version;
	}
	
	/**
	 * Retourne la valeur d'un element du context
	 * @param element cle stockee dans la hashmap
	 * @return valeur associee a la cle specifiee
	 * @throws PluginFatalException leve si erreur a l'appel de context decode.
	 */
	private String getContextFields(String element) throws PluginFatalException {
		// If the decoder returns null, every getter returns "". If the map lacks the key, the
		// getter returns null.
		String result = "";
		String contextCommand = "";
		String unloadLevel = "";
		String db2version = "";
		// appel contextDecode si ca ne l'a pas deja ete fait
		if (results == null)
		{
			// Decoding runs at most once per reader once it yields a map. If contextDecode returns
			// null, the next getter call decodes again.
			db2version = this.db2version;
			unloadLevel = this.unloadLevel;
			contextCommand = this.contextCommand;
			controlCenterContextReader = new ControlCenterContextDecoder();
			results = controlCenterContextReader.contextDecode(contextCommand, unloadLevel, db2version);
		}
		if (results != null)
		{
			// The value is cast to String, so a non-String value under the key throws
			// ClassCastException.
			result = (String)results.get(element);
		}
		return result;
	}

	/**
	 * Retourne le nom de la database
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getDatabaseName() throws PluginFatalException{
		return getContextFields("DatabaseName"); 
	}

	/**
	 * Retourne le nom de l'instance
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getInstanceName() throws PluginFatalException{
		return getContextFields("InstanceName"); 
	}

	/**
	 * Retourne le nom de la base de donnees sur le poste local
	 * @return String
	 * @throws PluginFatalException
	 */	
	public String getLocalDatabaseName() throws PluginFatalException{
		return getContextFields("LocalDatabaseName"); 
	}

	/**
	 * Retourne le nom de l'instance sur le poste local
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getLocalInstanceName() throws PluginFatalException{
		return getContextFields("LocalInstanceName"); 
	}

	/**
	 * Retourne le nom du schema
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getSchemaName() throws PluginFatalException{
		return getContextFields("SchemaName"); 
	}
	
	/**
	 * Retourne le nom du systeme
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getSystemName() throws PluginFatalException{
		return getContextFields("SystemName");
	}
		
	/**
	 * Retourne le nom possible de la table
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getTableLongName() throws PluginFatalException{
		return getContextFields("TableLongName"); 
	}

	/**
	 * Retourne le nom fourni de la table
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getTableName() throws PluginFatalException{
		return getContextFields("TableName"); 
	}

	/**
	 * Retourne le nom fourni du tablespace
	 * @return String
	 * @throws PluginFatalException
	 */
	public String getTablespace() throws PluginFatalException{
		return getContextFields("TablespaceName"); 	
	}
	
		/**
		 * permet de faire le test fonctionnel
		 * @param args
		 */
		public static void main(String[] args) {
			// The reader is built but no getter is called, so contextDecode never runs here.
			ControlCenterContextReader test = new ControlCenterContextReader("TOP44 - DB2(toto) - DBTHIER(tyty) - SYSIBM.SYSABAUTH", "7", "V7");
			System.out.println("TWA - systeme name");
		}
}
