package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.FileManagerException;

/**
 * This class proposes to get or save an object to the file system
 *
 */
public interface DaoFileManager {

public Object getObject( Object fileName ) throws FileManagerException;

public void saveObject( Object objectToSave, Object fileName ) throws FileManagerException;

/**
 * Takes an extra ssh argument and reports failure as DaemonException, unlike the local variants.
 */
public void saveObject( Object objectToSave, Object ssh, Object fileName ) throws DaemonException;

}
