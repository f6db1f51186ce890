/*
 * Wraps a properties parser over the named file and exposes, as label values, the map that the
 * parser's getPropertiesFileWithoutSection returns.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.dao.utils.PropertiesFileParser;

import java.util.HashMap;

public class LabelFileResolver implements
		DaoLabelResolver {
	PropertiesFileParser propertiesFileParser = null;

	public LabelFileResolver(String name) throws PropertiesFileParsingException, FileManagerException {
		propertiesFileParser = new
		PropertiesFileParser(name);
	}
	
	public HashMap getValues() {
		Object o = null;
		return propertiesFileParser.getPropertiesFileWithoutSection();
	}
}
