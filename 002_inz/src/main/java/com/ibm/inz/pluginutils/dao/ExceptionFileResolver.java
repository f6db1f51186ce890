/*
 * Wraps a properties parser built once from the given file name, and getValues hands back that
 * parser's section-less contents as a map on each call.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.dao.utils.PropertiesFileParser;

import java.util.HashMap;

/**
 * ExceptionFileResolver -
 * Implementation of the DaoExceptionResolver interface.
 * Used to resolve values contained in properties file.
 */
public class ExceptionFileResolver implements DaoExceptionResolver {

    PropertiesFileParser propertiesFileParser = null;

    /**
     * The parser is created here, so its parsing and file-manager exceptions surface at
     * construction, and getValues itself declares none.
     */
    public ExceptionFileResolver(String exceptionFileName) throws PropertiesFileParsingException, FileManagerException {
        this.propertiesFileParser = new PropertiesFileParser(exceptionFileName);
    }
    
    public HashMap getValues(){
        HashMap hashMap = null;
        hashMap = this.propertiesFileParser.getPropertiesFileWithoutSection();
        return hashMap;
    }
    
}
