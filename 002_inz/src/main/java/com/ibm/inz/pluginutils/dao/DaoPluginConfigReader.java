/*
 * Reads plugin configuration under an HPU install path into a map, from which PluginConfigReader
 * takes its locale and setting keys.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;

import java.util.HashMap;

public interface DaoPluginConfigReader{
public HashMap getValues( Object hpuInstallPath ) throws ConfigFileReadingException , PropertiesFileParsingException , FileManagerException;
}
