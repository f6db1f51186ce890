/*
 * Contract for reading option descriptions as a list, failing with OptionReadingException.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.OptionReadingException;

import java.util.ArrayList;

public interface DaoOptionFileReader
{

public ArrayList getOptionsDescription() throws OptionReadingException;

}
