/*
 * Reads option definitions from the options definition file under the install path and returns
 * them as a list. Each getOptions call rebuilds the path, creates a new reader and rereads the
 * file, so nothing is cached between calls.
 */
package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.OptionReadingException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.dao.DaoOptionFileReader;
import com.ibm.inz.pluginutils.dao.OptionFileReader;
import com.ibm.inz.pluginutils.dao.PluginFileConfigReader;
import com.ibm.inz.pluginutils.dao.PluginUtilsConstant;

import java.util.ArrayList;

/**
 * Extract elements from the options definition file into ArrayList of options
 *
 */
public class OptionReader {

	/**
	 * Holds the reader from the most recent getOptions call.
	 */
	private DaoOptionFileReader optionFileReader;
	/**
	 * @throws OptionReadingException
	 * @throws PropertiesFileParsingException 
	 * @throws FileManagerException 
	 * @throws ConfigFileReadingException 
	 */
	public ArrayList getOptions() throws OptionReadingException, PropertiesFileParsingException, FileManagerException, ConfigFileReadingException {
		// This empty list is replaced by the reader's result.
		ArrayList arl = new ArrayList();
		String hpuinstallpath = PluginFileConfigReader.getHpuInstallPath();
		String path = hpuinstallpath + PluginUtilsConstant.HPU_OPTIONS_DEF_FILE_NAME;
		
		optionFileReader = new OptionFileReader(path);		
		arl = optionFileReader.getOptionsDescription();		
		return arl;
	}
}
