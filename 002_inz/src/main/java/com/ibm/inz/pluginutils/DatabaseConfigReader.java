package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.JNIException;
import com.ibm.inz.pluginutils.dao.DaoDatabaseConfigReader;
import com.ibm.inz.pluginutils.dao.JniDatabaseConfigReader;

import java.util.HashMap;

/**
 * permet de recuperer une information provenant du fichier de configuration
 *
 */
public class DatabaseConfigReader {
	private DaoDatabaseConfigReader daoDatabaseConfigReader;
	/**
	 * This is static and every constructor overwrites it with JniDatabaseConfigReader.NOT_FOUND.
	 * Before any reader is built it is the empty string.
	 */
	public static String NOT_FOUND = "";
		
	/**
	 * 
	 * @param filePath
	 * @param keyName
	 * @throws ConfigFileReadingException
	 * @throws JNIException
	 */
	public DatabaseConfigReader(String filePath, String keyName)throws ConfigFileReadingException, JNIException {
		daoDatabaseConfigReader = new JniDatabaseConfigReader(filePath, keyName);
		NOT_FOUND = JniDatabaseConfigReader.NOT_FOUND;
	}
	
	/**
	 * renvoie l'id de l'instance
	 * @return String
	 */
	public String getCcInstanceName() {	    
	    // Index 1 of the parameter array is the instance id. The array is fetched again on each
	    // call.
	    return daoDatabaseConfigReader.getConfigParameter()[1]; //hpuparaminfo[1] = instanceId
	}
		
	/**
	 * renvoie la table de hachage contenant les bases de donnees du file
	 * @return HashMap
	 */
	public HashMap getDatabaseList() {
	    return daoDatabaseConfigReader.getDatabaseList();
	}
			
	/**
	 * renvoie le nom de l'hote
	 * @return String
	 */
	public String getRealHostName() {
	    // Index 0 of the same array is the host name.
	    return daoDatabaseConfigReader.getConfigParameter()[0];  //hpu paramcc[0]= hostname
	}

}
